/*
 * Declares the integer codes and String keys used around the scanner: result codes, mode and
 * output selectors, text encodings, barcode format choices, append characters and the parameter
 * names. Everything here is an interface member, so each field is implicitly public static final
 * and each nested interface is implicitly public and static. The values are compile-time constants
 * that get inlined into calling classes, so changing one needs those callers recompiled.
 */
package com.calranor.hdms.configuration;

public interface ScannerConstant {
    /**
     * SUCCESS is 0 and every ERR_ code is negative, so a test of result < 0 picks out the errors.
     * NONE (-1) is negative too but is not one of the ERR_ names, so check for it separately.
     */
    interface ResultCode {
        int NONE = -1;
        int SUCCESS = 0;
        int ERR_DEVICE_BASE = -2;
        int ERR_PARAMETER_ERROR = -3;
        int ERR_NO_INFO = -4;
        int ERR_NO_PERMISSION = -5;
        int ERR_TIMEOUT = -6;
    }

    /**
     * Values run from 0 to 2 without gaps, and a value outside that range matches none of these
     * constants.
     */
    interface ScannerMode {
        int MODE_HAND = 0;
        int MODE_AUTO = 1;
        int MODE_CONTINUE = 2;
    }

    /**
     * The six values run from 0 to 5. FOCUS_AND_BROADCAST is its own value, 4, and is not FOCUS |
     * BROADCAST (1 | 0 = 1, which is FOCUS). Combined delivery has to be chosen through this
     * constant, not by merging the other two.
     */
    interface DecodeMode {
        int BROADCAST = 0;
        int FOCUS = 1;
        int CLIPBOARD = 2;
        int KEYEVENT = 3;
        int FOCUS_AND_BROADCAST = 4;
        int FOCUS_REPLACE = 5;
    }

    /**
     * The values skip 1 and 2 (UTF8 0, GBK 3, UTF16 4), so they are not a dense range and cannot
     * serve directly as array indexes; compare against the named constants.
     */
    interface EncodingFormat {
        int UTF8 = 0;
        int GBK = 3;
        int UTF16 = 4;
    }

    /**
     * PREFIX_AND_SUFFIX equals PREFIX | SUFFIX numerically (1 | 2 = 3), but PATTERN (4) is a
     * separate value. The field None is capitalised differently from the NONE fields elsewhere in
     * ScannerConstant.
     */
    interface BarcodeFormat {
        int None = 0;
        int PREFIX = 1;
        int SUFFIX = 2;
        int PREFIX_AND_SUFFIX = 3;
        int PATTERN = 4;
    }

    /**
     * Most values repeat their field name exactly. Several, however, contain a hyphen where the
     * field name has an underscore, because a Java identifier cannot hold a hyphen. Always take a
     * key from its constant, never rebuild it from the field name.
     */
    interface ParamKey {
        String SCANNER_MODES = "SCANNER_MODES";
        String BROADCAST_INTENT_ACTION_NAME = "BROADCAST_INTENT_ACTION_NAME";
        String BROADCAST_INTENT_EXTRA_NAME = "BROADCAST_INTENT_EXTRA_NAME";
        String KEYBOARD_OUTPUT_TYPE = "KEYBOARD_OUTPUT_TYPE";
        String ENCODING_FORMAT = "ENCODING_FORMAT";
        String FULL_READ_MODE = "FULL_READ_MODE";
        String BARCODE_APPEND_ENTER = "BARCODE_APPEND_ENTER";
        String CONTINUOUS_DECODE_INTERVAL = "CONTINUOUS_DECODE_INTERVAL";
        String SCANNER_INDICATOR_ENABLE = "SCANNER_INDICATOR_ENABLE";
        String SCANNER_BEEP_ENABLE = "SCANNER_BEEP_ENABLE";
        String SCANNER_VIBRATE_ENABLE = "SCANNER_VIBRATE_ENABLE";
        String SCAN_LOCK = "SCAN_LOCK";
        String ESCAPE_CHARACTERS = "ESCAPE_CHARACTERS";
        String BARCODE_FORMAT = "BARCODE_FORMAT";
        String BARCODE_PREFIX = "BARCODE_PREFIX";
        String BARCODE_SUFFIX = "BARCODE_SUFFIX";
        String INVERSE_1D = "INVERSE_1D";
        String DECODE_SAME_CODE_TIMEOUT = "DECODE_SAME_CODE_TIMEOUT";
        String DECODE_PICKLIST_MODE = "DECODE_PICKLIST_MODE";
        String QUIET_ZONE_LEVEL = "QUIET_ZONE_LEVEL";
        String DECODE_MIRROR_IMAGE = "DECODE_MIRROR_IMAGE";
        String DECODE_ILLUM_POWER_LEVEL = "DECODE_ILLUM_POWER_LEVEL";
        String DECODE_UPC_EAN_JAN_SUPPLEMENTALS = "DECODE_UPC_EAN_JAN_SUPPLEMENTALS";
        String BAR_CODES_TO_READ = "BAR_CODES_TO_READ";
        String MULTI_DECODE_MODE = "MULTI_DECODE_MODE";
        String REDUNDANCY_LEVEL = "REDUNDANCY_LEVEL";
        String DELETE_NONPRINT_CHAR = "DELETE_NONPRINT_CHAR";
        String INTERCHARACTER_GAP_SIZE = "INTERCHARACTER_GAP_SIZE";
        String FUZZY_1D_PROCESSING = "FUZZY_1D_PROCESSING";
        String DECODE_OUTPUT_MODE = "DECODE_OUTPUT_MODE";
        String TRANSMIT_CODE_ID = "TRANSMIT_CODE_ID";
        String PHONE_DISPLAY_MODE = "PHONE_DISPLAY_MODE";
        String UCC_COUPON_EXTENDED_CODE = "UCC_COUPON_EXTENDED_CODE";
        String COUPON_REPORT = "COUPON_REPORT";
        String AUSTRALIA_POSTAL_ENABLE = "AUSTRALIA_POSTAL_ENABLE";
        String AUSTRALIA_POSTAL_FORMAT = "AUSTRALIA_POSTAL_FORMAT";
        String CHINESE_2_OF_5_ENABLE = "CHINESE_2_OF_5_ENABLE";
        String US_PLANET_ENABLE = "US_PLANET_ENABLE";
        String US_POSTNET_ENABLE = "US_POSTNET_ENABLE";
        String US_POSTAL_TRANSMIT_CHECK_DIGIT = "US_POSTAL_TRANSMIT_CHECK_DIGIT";
        String UK_POSTAL_ENABLE = "UK_POSTAL_ENABLE";
        String UK_POSTAL_TRANSMIT_CHECK_DIGIT = "UK_POSTAL_TRANSMIT_CHECK_DIGIT";
        String JAPAN_POSTAL_ENABLE = "JAPAN_POSTAL_ENABLE";
        String UPU_FICS_POSTAL_ENABLE = "UPU_FICS_POSTAL_ENABLE";
        String NETHERLANDS_KIX_CODE_ENABLE = "NETHERLANDS_KIX_CODE_ENABLE";
        String USPS_4_STATE_CUSTOM_ENABLE = "USPS_4_STATE_CUSTOM_ENABLE";
        String QR_CODE_ENABLE = "QR_CODE_ENABLE";
        String QR_CODE_INVERSE = "QR_CODE_INVERSE";
        String GRID_MATRIX_ENABLE = "GRID_MATRIX_ENABLE";
        String GRID_MATRIX_INVERSE = "GRID_MATRIX_INVERSE";
        String GRID_MATRIX_MIRROR = "GRID_MATRIX_MIRROR";
        String AZTEC_ENABLE = "AZTEC_ENABLE";
        String AZTEC_INVERSE = "AZTEC_INVERSE";
        String DATA_MATRIX_ENABLE = "DATA_MATRIX_ENABLE";
        String DATA_MATRIX_INVERSE = "DATA_MATRIX_INVERSE";
        String DATA_MATRIX_LENGTH1 = "DATA_MATRIX_LENGTH1";
        String DATA_MATRIX_LENGTH2 = "DATA_MATRIX_LENGTH2";
        String DOTCODE_ENABLE = "DOTCODE_ENABLE";
        String DOTCODE_INVERSE = "DOTCODE_INVERSE";
        String DOTCODE_MIRROR = "DOTCODE_MIRROR";
        String DOTCODE_PRIORITIZE = "DOTCODE_PRIORITIZE";
        String HAN_XIN_ENABLE = "HAN_XIN_ENABLE";
        String HAN_XIN_INVERSE = "HAN_XIN_INVERSE";
        String LINKED_QR_MODE = "LINKED_QR_MODE";
        String MAXICODE_ENABLE = "MAXICODE_ENABLE";
        String MICROPDF417_ENABLE = "MICROPDF417_ENABLE";
        String MICROQR_ENABLE = "MICROQR_ENABLE";
        String PDF417_ENABLE = "PDF417_ENABLE";
        String GS1_QR_CODE_ENABLE = "GS1_QR_CODE_ENABLE";
        /**
         * The value spells DATABAR-14 with a hyphen, unlike the field name, and the LIMITED key on
         * the next line does the same.
         */
        String GS1_DATABAR_14_ENABLE = "GS1_DATABAR-14_ENABLE";
        String GS1_DATABAR_14_LIMITED_ENABLE = "GS1_DATABAR-14_LIMITED_ENABLE";
        String GS1_EXPANDED_ENABLE = "GS1_EXPANDED_ENABLE";
        String GS1_EXPANDED_LENGTH1 = "GS1_EXPANDED_LENGTH1";
        String GS1_EXPANDED_LENGTH2 = "GS1_EXPANDED_LENGTH2";
        String GS1_DATABAR_CONVERT_TO_UPC_EAN = "GS1_DATABAR_CONVERT_TO_UPC_EAN";
        /**
         * From here through EAN_13_BOOKLAND_ISBN_FORMAT, each value hyphenates the symbology as
         * UPC-E1, UPC-A, UPC-E, EAN-8 or EAN-13. Some conversion targets are hyphenated as well
         * ("UPC-E_CONVERT_TO_UPC-A"), while others are not ("EAN-8_CONVERT_TO_EAN13").
         */
        String UPC_E1_ENABLE = "UPC-E1_ENABLE";
        String UPC_A_ENABLE = "UPC-A_ENABLE";
        String UPC_E_ENABLE = "UPC-E_ENABLE";
        String EAN_8_ENABLE = "EAN-8_ENABLE";
        String EAN_13_ENABLE = "EAN-13_ENABLE";
        String EAN_8_CONVERT_TO_EAN13 = "EAN-8_CONVERT_TO_EAN13";
        String UPC_E_CONVERT_TO_UPC_A = "UPC-E_CONVERT_TO_UPC-A";
        String UPC_E1_CONVERT_TO_UPC_A = "UPC-E1_CONVERT_TO_UPC-A";
        String UPC_A_PREAMBLE = "UPC-A_PREAMBLE";
        String UPC_A_TRANSMIT_CHECK_DIGIT = "UPC-A_TRANSMIT_CHECK_DIGIT";
        String UPC_E_PREAMBLE = "UPC-E_PREAMBLE";
        String UPC_E_TRANSMIT_CHECK_DIGIT = "UPC-E_TRANSMIT_CHECK_DIGIT";
        String UPC_E1_PREAMBLE = "UPC-E1_PREAMBLE";
        String UPC_E1_TRANSMIT_CHECK_DIGIT = "UPC-E1_TRANSMIT_CHECK_DIGIT";
        String EAN_8_TRANSMIT_CHECK_DIGIT = "EAN-8_TRANSMIT_CHECK_DIGIT";
        String EAN_13_TRANSMIT_CHECK_DIGIT = "EAN-13_TRANSMIT_CHECK_DIGIT";
        String UPC_A_CONVERT_TO_EAN13 = "UPC-A_CONVERT_TO_EAN13";
        String EAN_13_BOOKLAND_EAN = "EAN-13_BOOKLAND_EAN";
        String EAN_13_BOOKLAND_ISBN_FORMAT = "EAN-13_BOOKLAND_ISBN_FORMAT";
        String COMPOSITE_CC_C_ENABLE = "COMPOSITE_CC_C_ENABLE";
        /**
         * Unlike the keys just above, this value and ISSN_EAN_EN contain underscores only.
         */
        String UPC_COMPOSITE = "UPC_COMPOSITE";
        String ISSN_EAN_EN = "ISSN_EAN_EN";
        String CODE_128_ENABLE = "CODE_128_ENABLE";
        String CODE_32_ENABLE = "CODE_32_ENABLE";
        String CODE_32_PREFIX = "CODE_32_PREFIX";
        String CODE_39_ENABLE = "CODE_39_ENABLE";
        String CODE_39_FULL_ASCII_CONVERSION = "CODE_39_FULL_ASCII_CONVERSION";
        String CODE_39_TRANSMIT_CHECK_DIGIT = "CODE_39_TRANSMIT_CHECK_DIGIT";
        String CODE_93_ENABLE = "CODE_93_ENABLE";
        String DISCRETE_2_OF_5_ENABLE = "DISCRETE_2_OF_5_ENABLE";
        String I_2_OF_5_TRANSMIT_CHECK_DIGIT = "I_2_OF_5_TRANSMIT_CHECK_DIGIT";
        String I_2_OF_5_CONVERT_TO_EAN13 = "I_2_OF_5_CONVERT_TO_EAN13";
        String INTERLEAVED_2_OF_5_ENABLE = "INTERLEAVED_2_OF_5_ENABLE";
        String MATRIX_2_OF_5_ENABLE = "MATRIX_2_OF_5_ENABLE";
        String CODABAR_ENABLE = "CODABAR_ENABLE";
        String CODABAR_NOTIS_EDITING = "CODABAR_NOTIS_EDITING";
        String CODABAR_CLSI_EDITING = "CODABAR_CLSI_EDITING";
        String MSI_ENABLE = "MSI_ENABLE";
        String MSI_CHECK_DIGITS = "MSI_CHECK_DIGITS";
        String MSI_TRANSMIT_CHECK_DIGIT = "MSI_TRANSMIT_CHECK_DIGIT";
        String MSI_CHECK_DIGIT_ALGORITHM = "MSI_CHECK_DIGIT_ALGORITHM";
        String TRIOPTIC_CODE_39_ENABLE = "TRIOPTIC_CODE_39_ENABLE";
        /**
         * The value is COMPOSITE_TLC-39_ENABLE, with a hyphen where the field name has an
         * underscore.
         */
        String COMPOSITE_TLC_39_ENABLE = "COMPOSITE_TLC-39_ENABLE";
        /**
         * Up to CODABAR_LENGTH2, the keys come in LENGTH1/LENGTH2 pairs, one per prefix: CODE_128,
         * I_2_OF_5, DISCRETE_2_OF_5, CODE_39, CODE_93, CODE_11, MSI, MATRIX_2_OF_5 and CODABAR.
         * CODE_11's pair comes right after its ENABLE key.
         */
        String CODE_128_LENGTH1 = "CODE_128_LENGTH1";
        String CODE_128_LENGTH2 = "CODE_128_LENGTH2";
        String I_2_OF_5_LENGTH1 = "I_2_OF_5_LENGTH1";
        String I_2_OF_5_LENGTH2 = "I_2_OF_5_LENGTH2";
        String DISCRETE_2_OF_5_LENGTH1 = "DISCRETE_2_OF_5_LENGTH1";
        String DISCRETE_2_OF_5_LENGTH2 = "DISCRETE_2_OF_5_LENGTH2";
        String CODE_39_LENGTH1 = "CODE_39_LENGTH1";
        String CODE_39_LENGTH2 = "CODE_39_LENGTH2";
        String CODE_93_LENGTH1 = "CODE_93_LENGTH1";
        String CODE_93_LENGTH2 = "CODE_93_LENGTH2";
        String CODE_11_ENABLE = "CODE_11_ENABLE";
        String CODE_11_LENGTH1 = "CODE_11_LENGTH1";
        String CODE_11_LENGTH2 = "CODE_11_LENGTH2";
        String MSI_LENGTH1 = "MSI_LENGTH1";
        String MSI_LENGTH2 = "MSI_LENGTH2";
        String MATRIX_2_OF_5_LENGTH1 = "MATRIX_2_OF_5_LENGTH1";
        String MATRIX_2_OF_5_LENGTH2 = "MATRIX_2_OF_5_LENGTH2";
        String CODABAR_LENGTH1 = "CODABAR_LENGTH1";
        String CODABAR_LENGTH2 = "CODABAR_LENGTH2";
        String CODE_11_TRANSMIT_CHECK_DIGIT = "CODE_11_TRANSMIT_CHECK_DIGIT";
        String CODE_11_CHECK_DIGIT_VERIFICATION = "CODE_11_CHECK_DIGIT_VERIFICATION";
        String I_2_OF_5_CHECK_DIGIT_VERIFICATION = "I_2_OF_5_CHECK_DIGIT_VERIFICATION";
        String MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT = "MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT";
        String MATRIX_2_OF_5_CHECK_DIGIT_VERIFICATION = "MATRIX_2_OF_5_CHECK_DIGIT_VERIFICATION";
        String CODE_39_CHECK_DIGIT_VERIFICATION = "CODE_39_CHECK_DIGIT_VERIFICATION";
        String EMUL_EAN128 = "EMUL_EAN128";
        /**
         * The value ends in GS1-128 with a hyphen, unlike the field name.
         */
        String CODE_128_GS1_128 = "CODE_128_GS1-128";
        String CODE_128_ISBT_128 = "CODE_128_ISBT_128";
        String COMPOSITE_CC_AB_ENABLE = "COMPOSITE_CC_AB_ENABLE";
        String UPC_EAN_SECURITY_LEVEL = "UPC_EAN_SECURITY_LEVEL";
        String OCR_MODE = "OCR_MODE";
        String OCR_TEMPLATE = "OCR_TEMPLATE";
        String MATRIX_25_REDUN = "MATRIX_25_REDUN";
        String K35_ENABLE = "K35_ENABLE";
    }

    /**
     * NONE here is 0, whereas ResultCode.NONE is -1, so always refer to either one through its
     * enclosing interface. Values run from 0 to 3 without gaps.
     */
    interface AppendChar {
        int NONE = 0;
        int ENTER = 1;
        int SPACE = 2;
        int TAB = 3;
    }
}
