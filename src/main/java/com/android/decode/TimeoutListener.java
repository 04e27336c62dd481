package com.android.decode;

/**
 * Receives the scan session timeout events of a BarcodeManager.
 */
public interface TimeoutListener {

	/**
	 * Called when a timed session ends without a read; stop listeners are not called then.
	 */
	void onScanTimeout();
}
