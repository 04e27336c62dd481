/*
 * Unchecked decode error; the two-argument form also records an error number in the base class.
 */
package com.android.decode;

import com.android.device.DeviceException;

public class DecodeException extends DeviceException {

	public DecodeException(String message) {
		super(message);
	}

	public DecodeException(String message, int error_number) {
		super(message, error_number);
	}
}
