/*
 * Immutable record of a frame that the scan engine wrote to a file. It keeps the file name instead
 * of the image bytes, along with the timestamp, width, height, format and capture mode. All of
 * these are set once in the constructor and returned by the getters as stored.
 */
package com.android.decode;

import com.android.decode.configuration.FrameCaptureFormat;
import com.android.decode.configuration.FrameCaptureMode;

/**
 * A frame that the scan engine saved, with the name of its file.
 */
public class SavedFrame {

	private final String mFileName;
	private final long mTimeStamp;
	private final int mWidth;
	private final int mHeight;
	private final FrameCaptureFormat mFormat;
	private final FrameCaptureMode mMode;

	public SavedFrame(String fileName, long timeStamp, int width, int height, FrameCaptureFormat format, FrameCaptureMode mode) {
		mFileName = fileName;
		mTimeStamp = timeStamp;
		mWidth = width;
		mHeight = height;
		mFormat = format;
		mMode = mode;
	}

	public String getFileName() {
		return mFileName;
	}

	public long getTimeStamp() {
		return mTimeStamp;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public FrameCaptureFormat getFormat() {
		return mFormat;
	}

	public FrameCaptureMode getMode() {
		return mMode;
	}
}
