/*
 * Names time zones by their IANA tz database identifiers, in the form Region/City, as String
 * constants to pass to java.util.TimeZone.getTimeZone or java.time.ZoneId.of. TimeZone.getTimeZone
 * falls back to GMT for an ID it does not recognise, while ZoneId.of throws. A mistyped value here
 * would therefore go unnoticed with the first and fail loudly with the second.
 */
package com.calranor.hdms.configuration;

public interface TimeZoneConstant {
    String Buenos_Aires = "America/Argentina/Buenos_Aires";
    String Barbados = "America/Barbados";
    String Bogota = "America/Bogota";
    String Caracas = "America/Caracas";
    String Chicago = "America/Chicago";
    String Chihuahua = "America/Chihuahua";
    String CostaRica = "America/Costa_Rica";
    String Denver = "America/Denver";
    /**
     * Godthab is an older name that the tz database keeps as a backward-compatible link to
     * America/Nuuk.
     */
    String Godthab = "America/Godthab";
    String Los_Angeles = "America/Los_Angeles";
    String Manaus = "America/Manaus";
    String Mexico_City = "America/Mexico_City";
    String Montevideo = "America/Montevideo";
    String New_York = "America/New_York";
    String Phoenix = "America/Phoenix";
    String Regina = "America/Regina";
    String Santiago = "America/Santiago";
    String Sao_Paulo = "America/Sao_Paulo";
    String St_Johns = "America/St_Johns";
    String Tijuana = "America/Tijuana";
    String Anchorage = "America/Anchorage";
    String Honolulu = "Pacific/Honolulu";
    String Azores = "Atlantic/Azores";
    String Cape_Verde = "Atlantic/Cape_Verde";
    String South_Georgia = "Atlantic/South_Georgia";
    String Casablanca = "Africa/Casablanca";
    String Harare = "Africa/Harare";
    String Brazzaville = "Africa/Brazzaville";
    String Cairo = "Africa/Cairo";
    String Nairobi = "Africa/Nairobi";
    String Windhoek = "Africa/Windhoek";
    String Almaty = "Asia/Almaty";
    String Baghdad = "Asia/Baghdad";
    String Baku = "Asia/Baku";
    String Bangkok = "Asia/Bangkok";
    /**
     * Asia/Calcutta is a legacy ID, and so are Asia/Katmandu and Asia/Rangoon further down. The tz
     * database keeps them as links to Asia/Kolkata, Asia/Kathmandu and Asia/Yangon, so these
     * values still resolve.
     */
    String Calcutta = "Asia/Calcutta";
    String Colombo = "Asia/Colombo";
    String Kabul = "Asia/Kabul";
    String Dubai = "Asia/Dubai";
    String Irkutsk = "Asia/Irkutsk";
    String Jerusalem = "Asia/Jerusalem";
    String Kuwait = "Asia/Kuwait";
    String Amman = "Asia/Amman";
    String Beirut = "Asia/Beirut";
    String Kuala_Lumpur = "Asia/Kuala_Lumpur";
    String Karachi = "Asia/Karachi";
    String Katmandu = "Asia/Katmandu";
    String Krasnoyarsk = "Asia/Krasnoyarsk";
    String Magadan = "Asia/Magadan";
    String HongKong = "Asia/Hong_Kong";
    String Oral = "Asia/Oral";
    String Rangoon = "Asia/Rangoon";
    String Seoul = "Asia/Seoul";
    String Shanghai = "Asia/Shanghai";
    String Taipei = "Asia/Taipei";
    String Tbilisi = "Asia/Tbilisi";
    String Tehran = "Asia/Tehran";
    String Tokyo = "Asia/Tokyo";
    String Vladivostok = "Asia/Vladivostok";
    String Yakutsk = "Asia/Yakutsk";
    String Yekaterinburg = "Asia/Yekaterinburg";
    String Yerevan = "Asia/Yerevan";
    String Auckland = "Pacific/Auckland";
    String Fiji = "Pacific/Fiji";
    String Guam = "Pacific/Guam";
    String Majuro = "Pacific/Majuro";
    String Midway = "Pacific/Midway";
    String Tongatapu = "Pacific/Tongatapu";
    String Brisbane = "Australia/Brisbane";
    String Adelaide = "Australia/Adelaide";
    String Darwin = "Australia/Darwin";
    /**
     * The field named Australia holds Perth's ID rather than a country-wide zone, since Australia
     * spans several offsets, as the separate Brisbane, Adelaide, Darwin, Hobart and Sydney entries
     * reflect.
     */
    String Australia = "Australia/Perth";
    String Hobart = "Australia/Hobart";
    String Sydney = "Australia/Sydney";
    String London = "Europe/London";
    String Amsterdam = "Europe/Amsterdam";
    String Athens = "Europe/Athens";
    String Belgrade = "Europe/Belgrade";
    String Brussels = "Europe/Brussels";
    String Helsinki = "Europe/Helsinki";
    String Minsk = "Europe/Minsk";
    String Moscow = "Europe/Moscow";
    String Sarajevo = "Europe/Sarajevo";
}
