package com.calranor.hdms.device;

import android.os.Bundle;

import com.calranor.hdms.base.DeviceBaseManager;

import java.util.List;
import java.util.Map;

/**
 * Communication Manager
 */
public class DeviceCommunicationManager extends DeviceBaseManager{
    @Override
    public void release() {
        // release() throws on every call, so cleanup code must catch or expect a RuntimeException.
        throw new RuntimeException("Stub!");
    }

    /**
     * Add an APN
     * @param apnValues APN values
     */
    public void addApn(Bundle apnValues) {
        // The apnValues Bundle is never read, so a missing or wrong key gives no distinct error.
        // Every call throws the same RuntimeException.
        throw new RuntimeException("Stub!");
    }

    /**
     * Delete APN with the specified ID
     * @param apnId The ID of the APN to delete
     */
    public void deleteApn(String apnId) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Query the specified APN information and return the ID list of the matching APN
     * @param apnValues APN values to match
     */
    public List<String> queryApn(Bundle apnValues) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the specified APN information
     * @param apnId The ID of the APN to be obtained
     */
    public Map<String, String> getApnInfo(String apnId) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set a preferred APN
     * @param apnId The ID of the APN to be set
     */
    public void setPreferApn(String apnId) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add network access to the whitelist. For this mode, only the contents of the whitelist can be accessed. The blacklist is invalid.
     * @param urls An array of network addresses,you can add URLS, ip, gateway, DNS. When the form is a URL, the http://or https://protocol does not need to be added to the URL. Both are possible. However, it must include only the website and any path following the forward slash will be ignored.
     */
    public boolean addNetworkAccessWhitelist(List<String> urls) {
        // The URL handling described above is not performed here: an optional scheme, and any path
        // after the first slash being ignored. The urls list is never read.
        throw new RuntimeException("Stub!");
    }

    /**
     * Delete personal website white list
     * @param urls An array of network addresses,you can add URLS, ip, gateway, DNS. When the form is a URL, the http://or https://protocol does not need to be added to the URL. Both are possible. However, it must include only the website and any path following the forward slash will be ignored.
     */
    public boolean removeNetworkAccessWhitelist(List<String> urls) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Gets the contents of the network address whitelist
     */
    public List<String> getNetworkAccessWhitelist() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add network access to the blacklist.
     * @param urls An array of network addresses,you can add URLS, ip, gateway, DNS. When the form is a URL, the http://or https://protocol does not need to be added to the URL. Both are possible. However, it must include only the website and any path following the forward slash will be ignored.
     */
    public boolean addNetworkAccessBlackList(List<String> urls) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Remove the added contents from the blacklist
     * @param urls An array of network addresses,you can add URLS, ip, gateway, DNS. When the form is a URL, the http://or https://protocol does not need to be added to the URL. Both are possible. However, it must include only the website and any path following the forward slash will be ignored.
     */
    public boolean removeNetworkAccessBlackList(List<String> urls) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Gets the contents of the network address blacklist
     */
    public  List<String> getNetworkAccessBlackList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add the SSID of the WiFi network to the whitelist
     * @param ssids An array of AP ssids.
     */
    public boolean addSSIDToWhiteList(List<String> ssids) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Delete WiFi SSID from whitelist
     * @param ssids An array of AP ssids.
     */
    public boolean removeSSIDFromWhiteList(List<String> ssids) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Gets the SSID whitelist contents of the WiFi network
     */
    public List<String> getSSIDWhiteList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add SSID of WiFi network to blacklist
     * @param ssids An array of AP ssids.
     */
    public boolean addSSIDToBlackList(List<String> ssids) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Remove WiFi SSID from blacklist
     * @param ssids An array of AP ssids.
     */
    public boolean removeSSIDFromBlackList(List<String> ssids) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Obtain the SSID blacklist information of WiFi network
     */
    public List<String> getSSIDBlackList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add a default WIFI connection setting instead of wizard setting
     * @param wifi The configuration of the WiFi network to be connected.
     */
    public boolean addDefaultWLANConfig(Bundle wifi) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set a VPN configuration. The device can connect to the VPN according to the configuration. If a VPN with the same name already exists, the new configuration will overwrite the old configuration
     * @param vpn The configuration information of VPN
     * @return true: Configuration success；false: Failure
     */
    public boolean setVpn(Bundle vpn) {
        // Nothing in this object tracks VPNs by name, so the overwrite-on-same-name rule has no
        // effect here. The call throws before returning true or false.
        throw new RuntimeException("Stub!");
    }

    /**
     * Delete the specified VPN configuration
     * @param name VPN name
     * @return name is empty, -1 is returned
     * Name does not exist, -2 is returned, success 1
     */
    public int deleteVpn(String name) {
        // The codes -1, -2 and 1 listed above cannot come from this body, because it never
        // returns. Callers that branch on those codes must also handle the RuntimeException.
        throw new RuntimeException("Stub!");
    }

    /**
     * Obtain the list of configured VPN names
     */
    public List<String> getVpnList() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The information of the specified VPN name
     * @param name VPN name
     * @return null if the name is empty or does not exist
     */
    public Bundle getVpnProfile(String name) {
        // This method never returns null here, even for an empty or unknown name. A null check
        // alone does not cover the failure, which is a thrown exception.
        throw new RuntimeException("Stub!");
    }

    /**
     * Connect to the specified VPN name
     * @param name VPN name
     */
    public boolean connectToVpn(String name) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Disconnect a VPN connection
     */
    public boolean disconnectVpn() {
        // This method throws even when no VPN is connected.
        throw new RuntimeException("Stub!");
    }

}
