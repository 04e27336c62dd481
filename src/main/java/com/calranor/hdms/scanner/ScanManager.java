package com.calranor.hdms.scanner;

import com.calranor.hdms.base.DeviceBaseManager;
import com.calranor.scanner.IDecodeCallback;

/**
 * Barcode scanning
 */
public class ScanManager extends DeviceBaseManager{

    /**
     * Press the scanning key on the side to send the scanning broadcast
     */
    public static final String BROADCAST_BARCODE_ACTION = "com.android.scanner.broadcast";
    /**
     * Type of broadcast
     */
    public static final String BROADCAST_BARCODE_EXTRA_TYPE = "barcode_type";
    /**
     * Length of broadcast
     */
    public static final String BROADCAST_BARCODE_EXTRA_LENGTH = "length";
    /**
     * Broadcast data: bytes[]
     */
    public static final String BROADCAST_BARCODE_EXTRA_DATA = "scandata";

    /**
     * The BROADCAST_* constants above are compile-time String constants, so javac copies their
     * values into the calling classes. Changing one requires recompiling those callers. Reading
     * the constants calls no method, so it never reaches the exceptions thrown below.
     */
    @Override
    public void release() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set the scanning broadcast mode. This property is added by the programmer
     * Need to program the scan data
     * @param mode Scan broadcast mode
     *              0: The scan is disabled
     *            1: Broadcast the scanned value
     *              2: Broadcast the scanned value to the specified app
     * @return      Scan broadcast mode of 0 or 1
     */
    public int setDecodeMode(int mode) {
        // The documented modes are 0 to 2, and the documented return is 0 or 1. No range check
        // exists: any int, negative or out of range, throws.
        throw new RuntimeException("Stub!");
    }

    /**
     * Get the scanning broadcast mode
     * Need to program the scan data
     * @return      Scan broadcast mode of 0 or 1
     */
    public int getDecodeMode() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Turn on the scanning process
     * @return      true: open successfully, false: open failed
     */
    public boolean open() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Close the scanning process
     * @return      true: close successfully，false: close failed
     */
    public boolean close() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Disable or enable the scan button
     * @param disable true: Disable false: Enable
     */
    public boolean disableScanKey(boolean disable) {
        // Here true means disable, the inverse of the enable flags used elsewhere in this SDK.
        // Either value throws.
        throw new RuntimeException("Stub!");
    }

    /**
     * Gets the status of the scan button
     */
    public boolean getScanKeyStatus() {
         throw new RuntimeException("Stub!");
    }

    /**
     * Stop the light on the scanning frame, indicating that the decoding has stopped
     */
    public boolean stopDecode() {
        throw new RuntimeException("Stub!");
    }

    /**
     *
     * Start decoding after stopDecode, in succession mode, which is automatically called after a certain interval during decoding by the program.
     * Enable this method to decode with a callback.In trigger mode, before enabling this method to scan, you need to press the scan button until triggered to be valid, and this method is just to set the scan window light on.
     */
    public boolean startDecode() {
        // startDecode and stopDecode keep no shared state. The order of calls to them cannot
        // matter in this body, since each throws on entry.
        throw new RuntimeException("Stub!");
    }

    /**
     * Reset Parameters
     */
    public boolean reset() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Work mode:
     * @param mode CONTINUOUS_MODE:Continuously read until turn off
     *             SINGLE_MODE:After scanning a code, it will stop at once. If you want to scan again, press scanning button
     *             TIMING_MODE:Automatically stop after reading barcode within 10 seconds
     *             MANUAL_MODE:you can set Timing to stop
     */
    public int setScanMode(int mode) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Work mode:
     * @return CONTINUOUS_MODE:Continuously read until turn off
     *             SINGLE_MODE:After scanning a code, it will stop at once. If you want to scan again, press scanning button
     *             TIMING_MODE:Automatically stop after reading barcode within 10 seconds
     *             MANUAL_MODE:you can set Timing to stop
     *
     */
    public int getScanMode() {
        throw new RuntimeException("Stub!");

    }


    //**************关于条码配置***
    /**
     * Set an integer configuration value
     * @param key Configuration key
     * @param value Value to set
     */
    public int setParameterInt(String key, int value) {
        // Keys are not validated against any known set. An unknown, empty or null key throws just
        // like a valid one.
        throw new RuntimeException("Stub!");
    }

    /**
     * Get an integer configuration value
     * @param key Configuration key
     * @param def Default Value
     */
    public int getParameterInt(String key, int def) {
        // def is never returned, even for a key that has no value. The method throws instead.
        throw new RuntimeException("Stub!");
    }

    /**
     * Write a string configuration value
     * @param key Configuration key
     * @param value Value to set
     */
    public int setParameterString(String key, String value) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Read a string configuration value
     * @param key Configuration key
     */
    public String getParameterString(String key) {
        throw new RuntimeException("Stub!");
    }


    /**
     * Scan buzzer setting 1 open bepp 0 closed bepp
     * @param beep 1 to beep, 0 to stay silent
     */
    public boolean decodeSound(int beep) {
        // beep is an int documented as 1 or 0, while decodeVibration takes a boolean. Other int
        // values are not rejected, because the body throws first.
        throw new RuntimeException("Stub!");
    }

    /**
     * Scan vibration setting true open shake false closed shake
     * @param vibrator true to vibrate
     */
    public boolean decodeVibration(boolean vibrator) {
        throw new RuntimeException("Stub!");

    }

    /**
     * Broadcast settings
     * @param action Broadcast action
     * @param data Broadcast data key
     */
    public boolean broadcastSetting(String action, String data) {
        // Neither action nor data is stored, so the BROADCAST_* constants above stay the only
        // values this class defines.
        throw new RuntimeException("Stub!");
    }

    /**
     * Add a prefix to the barcode
     * @param prefix Prefix to add
     */
    public boolean barcodePrefix(String prefix) {
        throw new RuntimeException("Stub!");

    }

    /**
     * To add a suffix to a barcode
     * @param suffix Suffix to add
     */
    public boolean barcodeSuffix(String suffix) {
        throw new RuntimeException("Stub!");

    }

    /**
     * Registration scanner callback
     * @param callback Callback to register
     */
    public void addDecodeCallback(IDecodeCallback callback) {
        // Callbacks are not stored. Registering the same callback twice, or null, has no effect
        // beyond the exception, and removeDecodeCallback likewise has nothing to remove.
        throw new RuntimeException("Stub!");
    }

    /**
     * Deregister scanner callback
     * @param callback Callback to remove
     */
    public void removeDecodeCallback(IDecodeCallback callback) {
        throw new RuntimeException("Stub!");
    }
}
