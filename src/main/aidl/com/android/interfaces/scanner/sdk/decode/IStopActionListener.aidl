package com.android.interfaces.scanner.sdk.decode;

/** Told when a scan session stops. */
interface IStopActionListener {
	void onStopEventReceived();
}
