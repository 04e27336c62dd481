package com.android.interfaces.scanner.sdk.decode;

/** Told when a scan session starts. */
interface IStartActionListener {
	void onStartEventReceived();
}
