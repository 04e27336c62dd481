package com.android.interfaces.scanner.sdk.decode;

/** Receives the frames that the scan engine captures, and their save events. */
interface IFrameCaptureActionListener {
	void onFrameCapture(in ParcelFileDescriptor fds, int readed_data, boolean save, String fileName,
			long timeStamp, int height, int width, int format, int mode);
}
