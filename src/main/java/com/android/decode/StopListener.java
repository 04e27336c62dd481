package com.android.decode;

/**
 * Receives the scan session stop events of a BarcodeManager.
 */
public interface StopListener {

	/**
	 * Called when stopDecode ends a session or a read ends it; a timed-out session does not call
	 * this.
	 */
	void onScanStopped();
}
