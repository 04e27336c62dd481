package com.android.decode;

/**
 * Receives the saved frame events of a BarcodeManager.
 */
public interface FrameSaveListener {

	/**
	 * Called only for a frame with a file name; null or empty names are not delivered.
	 */
	void onFrameSave(SavedFrame frame);
}
