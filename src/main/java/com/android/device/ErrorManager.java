package com.android.device;

import android.util.Log;

/**
 * Reports the SDK's errors: the managers pass each DeviceException to the singleton and return
 * its result as their error code.
 */
public class ErrorManager {

	private static final String TAG = "ErrorManager";

	public static class EMSingleton {

		/**
		 * Created when the class loads, so getInstance needs no locking.
		 */
		private static final EMSingleton INSTANCE = new EMSingleton();

		public static EMSingleton getInstance() {
			return INSTANCE;
		}

		/**
		 * Logs the exception and returns its error number.
		 */
		public int throwException(DeviceException e) {
			// Logged at error level under the tag ErrorManager, with the code in parentheses after
			// the message.
			Log.e(TAG, e.getMessage() + " (" + e.error_number + ")");
			// Nothing is thrown here; the caller returns this code.
			return e.error_number;
		}
	}
}
