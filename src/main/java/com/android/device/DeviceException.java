package com.android.device;

/**
 * Base of the SDK's unchecked exceptions; error_number is the code that the managers return.
 */
public class DeviceException extends RuntimeException {

	/**
	 * Public and mutable; stays 0 when the message-only constructor is used.
	 */
	public int error_number;

	public DeviceException(String message) {
		super(message);
	}

	public DeviceException(String message, int error_number) {
		super(message);
		this.error_number = error_number;
	}
}
