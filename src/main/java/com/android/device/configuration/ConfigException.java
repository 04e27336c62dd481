/*
 * Unchecked configuration error that always carries an error number, passed on to DeviceException.
 */
package com.android.device.configuration;

import com.android.device.DeviceException;

public class ConfigException extends DeviceException {

	public ConfigException(String message, int error_number) {
		super(message, error_number);
	}
}
