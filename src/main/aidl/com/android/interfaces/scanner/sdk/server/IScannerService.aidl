package com.android.interfaces.scanner.sdk.server;

import com.android.interfaces.scanner.sdk.decode.IFrameCaptureActionListener;
import com.android.interfaces.scanner.sdk.decode.IReadActionListener;
import com.android.interfaces.scanner.sdk.decode.IStartActionListener;
import com.android.interfaces.scanner.sdk.decode.IStopActionListener;
import com.android.interfaces.scanner.sdk.decode.ITimeoutActionListener;

/** The device's "scanner" system service. Methods that return int give 0 on success. */
interface IScannerService {
	boolean isInitialized();

	int addReadActionListener(IReadActionListener listener);
	int removeReadActionListener(IReadActionListener listener);
	int addStartActionListener(IStartActionListener listener);
	int removeStartActionListener(IStartActionListener listener);
	int addStopActionListener(IStopActionListener listener);
	int removeStopActionListener(IStopActionListener listener);
	int addTimeoutActionListener(ITimeoutActionListener listener);
	int removeTimeoutActionListener(ITimeoutActionListener listener);
	int addFrameCaptureActionListener(IFrameCaptureActionListener listener);
	int removeFrameCaptureActionListener(IFrameCaptureActionListener listener);

	int startDecode(int timeout);
	int stopDecode();
	int setDefaults();
	boolean isInAutoScanning();

	boolean isPropertySupported(int property);
	int getPropertyInt(int property);
	int setPropertyInt(int property, int value);
	int getPropertyInts(in int[] properties, int propertiesLength, out int[] values, int valuesLength);
	int getPropertyStrings(in int[] properties, int propertiesLength, out String[] values, int valuesLength);
	int setPropertyInts(in int[] properties, int propertiesLength, in int[] values, int valuesLength);
	int setPropertyStrings(in int[] properties, int propertiesLength, in String[] values, int valuesLength);
	int commitProperties();
	int getPropertyRange(int property, out int[] range);
	int getDefaultPropertyInts(in int[] properties, int propertiesLength, out int[] values, int valuesLength);
	int getDefaultPropertyStrings(in int[] properties, int propertiesLength, out String[] values, int valuesLength);

	boolean isScannerOpen();
	int enableScannerPower();
	int disableScannerPower();
	void loadCodeScanLibrary();
	int GdUpgrade();
	int GetGdVersion();
}
