package com.calranor.hdms.device;

import com.calranor.hdms.base.DeviceBaseManager;

/**
 * Hardware Restriction Controller
 */
public class DeviceRestrictionManager extends DeviceBaseManager{
    @Override
    public void release() {
        // release() throws on every call.
        throw new RuntimeException("Stub!");
    }

    /**
     * Set Wi-Fi permissions
     * @param enable true to allow
     */
    public void setWifiEnabled(boolean enable) {
        // No set/is pair in this class shares a field. A set*Enabled call stores nothing, and the
        // matching is*Enabled throws rather than reporting the value.
        throw new RuntimeException("Stub!");
    }

    /**
     * Gets the status of the Wi-Fi
     * @return true: enable false: unable
     */
    public boolean isWifiEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the Bluetooth permissions
     * @param enable true to allow
     */
    public void setBluetoothEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of the Bluetooth
     * @return true: enable false: unable
     */
    public boolean isBluetoothEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the WIFI hotspot permissions
     * @param enable true to allow
     */
    public void setWifiApEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the WIFI hotspot status
     * @return true: enable false: unenable
     */
    public boolean isWifiApEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set NFC permissions
     * @param enable true to allow
     */
    public void setNfcEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the NFC status
     * @return true: enable false: unenable
     */
    public boolean isNfcEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the data network permissions Settings
     * @param enable true to allow
     */
    public void setDataConnectivityEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of data network
     * @return true: enable false: unenable
     */
    public boolean isDataConnectivityEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Prohibit/allow data transmission using USB
     * @param enable true to allow
     */
    public void setUsbEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of usb
     * @return true: enable false: unenable
     */
    public boolean isUsbEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * To prohibit/allow the use of StatusBar, it is suggested that it cannot be used in general.
     * @param enable true to allow
     */
    public void setStatusBarEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of StatusBar
     * @return true: enable false: unenable
     */
    public boolean isStatusBarEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Allow ADB commands to be executed. But it also disables the "Android Debugging" option,which can be Setting in "Developer Options"
     * @param enable true to allow
     */
    public void setAdbEnabled(boolean enable) {
        // The enable flag is ignored. Both true and false lead to the same RuntimeException.
        throw new RuntimeException("Stub!");
    }

    /**
     * Obtain the status of Android debugging
     * @return true: enable false: unenable
     */
    public boolean isAdbEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * To prohibit/allow the use of the task button
     * @param enable true to allow
     */
    public void setTaskButtonEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of task button
     * @return true: enable false: unenable
     */
    public boolean isTaskButtonEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * To prohibit/allow the use of the home button
     * @param enable true to allow
     */
    public void setHomeButtonEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Gee the status of home button
     * @return true: enable false: unenable
     */
    public boolean isHomeButtonEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * To prohibit/allow the use of the back button
     * @param enable true to allow
     */
    public void setBackButtonEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of back button
     * @return true: enable false: unenable
     */
    public boolean isBackButtonEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set GPS status
     * @param enable true to allow
     */
    public void setGPSEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of GPS
     * @return true: enable false: unenable
     */
    public boolean isGPSEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * To prohibit/allow the developer mode
     * @param enable true to allow
     */
    public void setDevelopModeEnabled(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the status of developer mode
     * @return true: enable false: unenable
     */
    public boolean isDevelopModeEnabled() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Control the authority of downloading the next level APK in App
     * @param enable true to allow
     */
    public void setInstallPackageEnable(boolean enable) {
        // This setter pairs with isInstallSourceEnabled despite the different names. Neither one
        // stores or reads a shared value.
        throw new RuntimeException("Stub!");
    }

    /**
     * To obtain an innerLevel APK in App
     * @return false: unenable true: enable
     */
    public boolean isInstallSourceEnabled() {
        throw new RuntimeException("Stub!");
    }
}
