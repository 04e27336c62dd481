package com.android.decode;

/**
 * Receives the scan session start events of a BarcodeManager.
 */
public interface StartListener {

	/**
	 * Called when startDecode begins a session, with or without a timeout.
	 */
	void onScanStarted();
}
