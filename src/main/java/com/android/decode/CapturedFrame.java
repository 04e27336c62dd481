/*
 * Immutable holder for one frame that the scan engine captured: the constructor stores the image
 * bytes, timestamp, pixel size, format and capture mode, and the getters return them as stored.
 * The byte array is kept by reference, so a caller that changes it also changes what getData
 * returns.
 */
package com.android.decode;

import com.android.decode.configuration.FrameCaptureFormat;
import com.android.decode.configuration.FrameCaptureMode;

/**
 * A frame captured by the scan engine, with its image bytes.
 */
public class CapturedFrame {

	private final byte[] mData;
	private final long mTimeStamp;
	private final int mWidth;
	private final int mHeight;
	private final FrameCaptureFormat mFormat;
	private final FrameCaptureMode mMode;

	public CapturedFrame(byte[] data, long timeStamp, int width, int height, FrameCaptureFormat format, FrameCaptureMode mode) {
		mData = data;
		mTimeStamp = timeStamp;
		mWidth = width;
		mHeight = height;
		mFormat = format;
		mMode = mode;
	}

	public byte[] getData() {
		return mData;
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
