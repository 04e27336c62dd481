package com.android.decode.configuration;

/**
 * Image format of a captured frame; the scanner service sends it as an ordinal.
 */
public enum FrameCaptureFormat {
	/**
	 * Declaration order gives the ordinals the service sends: RAW is 0, JPEG is 1.
	 */
	RAW,
	JPEG;

	/**
	 * Returns null for any other ordinal, so callers must check.
	 */
	public static FrameCaptureFormat fromOrdinal(int ordinal) {
		for (FrameCaptureFormat format : values())
			if (format.ordinal() == ordinal)
				return format;
		return null;
	}
}
