package com.calranor.hdms;

/**
 * Entry point of the HDMS API; the device supplies it at run time.
 */
public class HDMSManager {

    /**
     * The module that a manager serves.
     */
    public enum MODULE_TYPE {
        SCANNER,
        DEVICE_CONTROL,
        DEVICE_APPLICATION,
        DEVICE_COMMUNICATION,
        DEVICE_RESTRICTION
    }
}
