package com.android.interfaces.scanner.sdk.decode;

/** Told when a scan session times out. */
interface ITimeoutActionListener {
	void onTimeoutEventReceived();
}
