package com.android.decode;

/**
 * Receives the barcode read events of a BarcodeManager.
 */
public interface ReadListener {

	/**
	 * Called once per barcode read, before the stop listeners hear that the session ended.
	 */
	void onRead(DecodeResult result);
}
