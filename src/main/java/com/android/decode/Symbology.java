package com.android.decode;

/**
 * Barcode symbologies; each one is enabled through an integer property of its own.
 */
public enum Symbology {
	/**
	 * The number given to each constant is its property id, which DecodeResult.getSymbology also
	 * reports.
	 */
	EAN13(1),
	EAN8(2),
	UPCA(3),
	UPCE(4),
	CODE128(5),
	CODE39(6),
	QRCODE(7),
	DATAMATRIX(8),
	PDF417(9);

	private final int mPropertyID;

	Symbology(int propertyID) {
		mPropertyID = propertyID;
	}

	/**
	 * @return the id of the property that enables this symbology
	 */
	public int toPropertyID() {
		return mPropertyID;
	}
}
