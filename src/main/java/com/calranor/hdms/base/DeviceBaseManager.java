/*
 * Abstract base for managers that report an HDMSManager.MODULE_TYPE and can be released; every
 * member except the no-argument constructor throws RuntimeException here.
 */
package com.calranor.hdms.base;

import com.calranor.hdms.HDMSManager;

public abstract class DeviceBaseManager {
    protected DeviceBaseManager() {
    }

    protected DeviceBaseManager(HDMSManager.MODULE_TYPE type) {
        throw new RuntimeException("Stub!");
    }

    public HDMSManager.MODULE_TYPE getFeatureType() {
        throw new RuntimeException("Stub!");
    }

    public void release() {
        throw new RuntimeException("Stub!");
    }
}
