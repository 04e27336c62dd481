package com.android.device.input;

/**
 * A virtual scan code: the key that a mapping applies to.
 */
public class VScanEntry {

	/**
	 * There is no equals or hashCode, so a new instance with the same code is a different map key.
	 */
	private int mVScanCode;

	public VScanEntry(int vScanCode) {
		mVScanCode = vScanCode;
	}

	public int getVScanCode() {
		return mVScanCode;
	}
}
