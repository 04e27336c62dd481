package com.android.decode;

/**
 * Receives the captured frame events of a BarcodeManager.
 */
public interface FrameCaptureListener {

	/**
	 * Called for each captured frame, whether or not it was also saved to a file.
	 */
	void onFrameCapture(CapturedFrame frame);
}
