package com.android.decode;

/**
 * A barcode read by the scanner: its text, symbology and raw bytes.
 */
public class Barcode implements DecodeResult {

	private final String mText;
	private final int mSymbology;
	private final byte[] mRawData;

	public Barcode(String text, int symbology, byte[] rawData) {
		mText = text;
		mSymbology = symbology;
		// The array is stored as given, not copied, so getRawData hands back that same array.
		mRawData = rawData;
	}

	@Override
	public String getText() {
		return mText;
	}

	@Override
	public int getSymbology() {
		return mSymbology;
	}

	@Override
	public byte[] getRawData() {
		return mRawData;
	}
}
