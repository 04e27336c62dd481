package com.android.device.configuration;

/**
 * Reads property values by id; every method returns 0 on success or an error code.
 */
public interface PropertyGetter {

	int getPropertyInts(int[] propertyIds, int[] values);

	int getPropertyStrings(int[] propertyIds, String[] values);

	/**
	 * Each inner array must hold exactly two ints; other lengths are refused.
	 */
	int getPropertyRanges(int[] propertyIds, int[][] ranges);

	int getPropertyAvailability(int[] propertyIds, boolean[] supported);
}
