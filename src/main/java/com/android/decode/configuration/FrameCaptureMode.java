package com.android.decode.configuration;

/**
 * How the scan engine captures frames; the scanner service sends it as an ordinal.
 */
public enum FrameCaptureMode {
	/**
	 * Declaration order gives the ordinals the service sends: SINGLE is 0, CONTINUOUS is 1.
	 */
	SINGLE,
	CONTINUOUS;

	/**
	 * Returns null for any other ordinal, so callers must check.
	 */
	public static FrameCaptureMode fromOrdinal(int ordinal) {
		for (FrameCaptureMode mode : values())
			if (mode.ordinal() == ordinal)
				return mode;
		return null;
	}
}
