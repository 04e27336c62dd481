package com.android.interfaces.scanner.sdk.decode;

/** Receives the barcodes that the scanner service reads. */
interface IReadActionListener {
	void onBarcodeDataReceived(String data, int symbology, in byte[] rawData);
}
