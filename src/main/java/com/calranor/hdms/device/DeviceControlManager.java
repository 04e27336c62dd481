package com.calranor.hdms.device;

import android.graphics.Bitmap;

import com.calranor.hdms.base.DeviceBaseManager;

import java.util.List;

/**
 * device controller
 */
public class DeviceControlManager extends DeviceBaseManager {
    @Override
    public void release() {
        // release() throws unconditionally, so it cannot serve as an idempotent cleanup call.
        throw new RuntimeException("Stub!");
    }

    /**
     * Shut down the system
     *  It may cause power anomalies.Before calling, you need to save your data and turn off all applications. Note:Root permission is required.
     */
    public void powerOff() {
        // No root check or data save happens before the exception. powerOff and restart both throw
        // without side effects in this body.
        throw new RuntimeException("Stub!");
    }

    /**
     * Restart the system
     * Note:Root permission is required.
     */
    public void restart() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Restore factory settings
     * Restore factory settings of the system and clear all SDK data.
     */
    public void wipeData() {
        throw new RuntimeException("Stub!");
    }

    /**
     * To judge whether it is rooted
     * @return true means root,false meas not root
     */
    public boolean isRooted() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the SN number of the device
     */
    public String getDeviceSN() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set positioning mode
     * Before setting, you must have SetSystemSettings permission that is system permission first.
     * @param mode Refer to Settings.Secure.LOCATION_MODE_OFF and other definitions.
     */
    public void setGpsMode(int mode) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the default Launcher
     * If packageName = null or "",clear the default Launcher
     */
    public void setDefaultLauncher(String packageName, String className) {
        // The rule that a null or "" packageName clears the launcher has no branch here.
        // packageName and className are never read.
        throw new RuntimeException("Stub!");
    }

    /**
     * Clear the default Launcher
     */
    public void clearDefaultLauncher() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Screen capture
     */
    public Bitmap captureScreen() {
        throw new RuntimeException("Stub!");
    }

    /**
     * none
     * It not secure than pin
     */
    public boolean setScreenLockNone(boolean updateCurrent) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the PIN unlock screen and provide a six-digit PIN. It need to clear the lock screen password so that it can be set.
     * @param pin PIN code,
     */
    public boolean setScreenLockPIN(String pin) {
        // The six-digit length is not checked. Any pin, null included, leads to the same
        // RuntimeException.
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the password to unlock the screen.Three types of passwords are supported.
     *      * DevicePolicyManager.PASSWORD_QUALITY_COMPLEX
     *      * DevicePolicyManager.PASSWORD_QUALITY_ALPHANUMERIC
     *      * DevicePolicyManager.PASSWORD_QUALITY_NUMERIC
     *@param pin PASSWORD
     */
    public boolean setScreenLockPassword(String pin) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set Pattern to unlock the screen
     * The Pattern code is determined by the screen size for example:
     * 012
     * 345
     * 678
     * The screen size is 3*3, and the positions coorespond to the left image.The length of the string ranges from 4 to 9, such as the number 123678. Each number cannot be repeated.
     * It not secure than pin
     * @param pin Pattern
     */
    public boolean setScreenLockPattern(String pin) {
        // For example, "123678" has 6 digits, within the 4 to 9 range, with none repeated. The
        // body validates neither the length nor repeats, because it throws first.
        throw new RuntimeException("Stub!");
    }

    /**
     * Hide applications. When a package name is set to an empty list, hidden applications are not supported.
     *      * Note:
     *      * Apps like Launcher,Setting and some no uninstall Apps- Cannot set it as hidden, Can not find it in the App list.
     * @param pkgList Packages to hide
     */
    public boolean setHideAppIcon(List<String> pkgList) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Unhide applications
     * @param pkgList To unhide the list of package names
     */
    public boolean deleteHideAppIcon(List<String> pkgList) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Obtain the list of hidden app names
     */
    public List<String> getHideAppIcon() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set NTP server address, the time is obtained only if the NTP server is set
     * @param url NTP server address, such as "time.android.com"
     */
    public void setNtpServerAdd(String url) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the system time zone
     * Note:The new TimeZone ID must restart to take effect
     * @param timeZone Time zone ID
     */
    public void setTimeZone(String timeZone) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set system time
     * @param timeMillis Time in milliseconds
     */
    public void setSystemTime(long timeMillis) {
        // timeMillis is not range-checked. Negative or far-future values throw the same way as
        // valid ones.
        throw new RuntimeException("Stub!");
    }

    /**
     * Enable/disable the flashlight
     * @param enable true to turn the flashlight on
     */
    public void setTorchEnable(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Write data to a POGO port device
     * For example, when a PC sends instructions to a POGO device, it is displayed as :
     * OPEN\n
     * CLOSE\n
     * @param strWrite Data to write
     */
    public boolean writeToPogo(String strWrite) {
        // The data is not given a trailing "\n" here, and strWrite is never read. The boolean
        // result is never produced.
        throw new RuntimeException("Stub!");
    }

    /**
     * Read data from a POGO device
     * Data read from the device. Data ends with "\n"
     */
    public String readFromPogo() {
        throw new RuntimeException("Stub!");
    }
}
