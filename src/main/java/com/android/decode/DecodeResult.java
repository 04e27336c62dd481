package com.android.decode;

/**
 * The result of a barcode read.
 */
public interface DecodeResult {

	String getText();

	/**
	 * The symbology's property id, as Symbology.toPropertyID gives it.
	 */
	int getSymbology();

	byte[] getRawData();
}
