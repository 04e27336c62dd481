/*
 * Reads default scanner configuration values from the system "scanner" service. The constructor
 * looks up the service and the error manager once, and every getter reuses them. Each getter
 * checks its buffers, calls the service, and turns a null buffer, a size mismatch, a service
 * status code or a RemoteException into a ConfigException handed to the error manager, returning
 * whatever that manager returns. A return of 0 means the caller's buffers were filled.
 */
package com.android.decode;

import android.os.RemoteException;
import android.os.ServiceManager;

import com.android.device.ErrorManager;
import com.android.device.configuration.ConfigException;
import com.android.device.configuration.PropertyGetter;
import com.android.interfaces.scanner.sdk.server.IScannerService;

public class BarcodeDefaults implements PropertyGetter {
    private ErrorManager.EMSingleton mEManager;
    private IScannerService mService;

    /**
     * The error manager is only fetched after the service lookup succeeds; a missing service
     * raises a DecodeException that the catch rewraps with " in BarcodeDefaults constructor"
     * appended to its message.
     */
    public BarcodeDefaults() {
        try {
            IScannerService service = IScannerService.Stub.asInterface(ServiceManager.getService("scanner"));
            if (service == null) {
                throw new DecodeException("null reference", -65535);
            }
            this.mService = service;
            this.mEManager = ErrorManager.EMSingleton.getInstance();
        } catch (Exception e) {
            throw new DecodeException(e.getMessage() + " in BarcodeDefaults constructor");
        }
    }

    @Override
    public int getPropertyInts(int[] propertyIds, int[] values) {
        if (propertyIds == null || values == null) {
            return this.mEManager.throwException(new ConfigException("Buffer argument is null in getPropertyInts", -131071));
        }
        try {
            // The service gets both array lengths, so it sees each buffer's size; any nonzero
            // status it returns becomes the exception code as-is.
            int er = this.mService.getDefaultPropertyInts(propertyIds, propertyIds.length, values, values.length);
            if (er != 0) {
                return this.mEManager.throwException(new ConfigException("While retrieving a result in getPropertyInts", er));
            }
            return 0;
        } catch (RemoteException e) {
            return this.mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertyInts", -131069));
        }
    }

    @Override
    public int getPropertyStrings(int[] propertyIds, String[] values) {
        if (propertyIds == null || values == null) {
            return this.mEManager.throwException(new ConfigException("Buffer argument is null in getPropertyStrings", -131071));
        }
        try {
            // Values are written into the caller's values array; a nonzero status is forwarded the
            // same way as in getPropertyInts.
            int er = this.mService.getDefaultPropertyStrings(propertyIds, propertyIds.length, values, values.length);
            if (er != 0) {
                return this.mEManager.throwException(new ConfigException("While retrieving a result in getPropertyStrings", er));
            }
            return 0;
        } catch (RemoteException e) {
            return this.mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertyStrings", -131069));
        }
    }

    @Override
    public int getPropertyRanges(int[] propertyIds, int[][] ranges) {
        // Checks run in order: nulls, then matching lengths, then every range buffer. For example,
        // two ids with ranges {new int[2], new int[3]} fail with -131070 before any service call
        // is made.
        if (propertyIds != null && ranges != null) {
            if (propertyIds.length == ranges.length) {
                // Each range buffer must hold exactly two values
                for (int[] range : ranges) {
                    if (range == null) {
                        return this.mEManager.throwException(new ConfigException("A property_ranges argument is null in getPropertiesRange", -131071));
                    } else if (range.length != 2) {
                        return this.mEManager.throwException(new ConfigException("Array size mismatch for property_ranges in getPropertiesRange", -131070));
                    }
                }
                try {
                    // The service is called once per property, each call filling its own two-slot
                    // buffer; a failure at index i stops the loop and leaves the ranges before i
                    // already filled.
                    for (int i = 0; i < propertyIds.length; i++) {
                        int er = this.mService.getPropertyRange(propertyIds[i], ranges[i]);
                        if (er != 0) {
                            return this.mEManager.throwException(new ConfigException("While retrieving ranges for properties in getPropertiesRange", er));
                        }
                    }
                    return 0;
                } catch (RemoteException e) {
                    return this.mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertiesRange", -131069));
                }
            }
            return this.mEManager.throwException(new ConfigException("Array size mismatch in getPropertiesRange", -131070));
        }
        return this.mEManager.throwException(new ConfigException("A buffer argument is null in getPropertiesRange", -131071));
    }

    @Override
    public int getPropertyAvailability(int[] propertyIds, boolean[] supported) {
        if (propertyIds != null && supported != null) {
            if (propertyIds.length == supported.length) {
                // The service returns no status code here, so only a RemoteException can fail the
                // loop, and entries set before that point stay in supported.
                try {
                    for (int i = 0; i < propertyIds.length; i++) {
                        supported[i] = this.mService.isPropertySupported(propertyIds[i]);
                    }
                    return 0;
                } catch (RemoteException e) {
                    return this.mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertyInts", -131069));
                }
            }
            return this.mEManager.throwException(new ConfigException("Array size mismatch in getPropertiyAvailability", -131070));
        }
        return this.mEManager.throwException(new ConfigException("A buffer argument is null in getPropertiyAvailability", -131071));
    }
}
