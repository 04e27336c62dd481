package com.android.device.configuration;

/**
 * Writes property values by id; they take effect on commitProperties.
 */
public interface PropertyEditor extends PropertyGetter {

	/**
	 * Values go in the order of the ids; nothing applies until commitProperties.
	 */
	int setPropertyInts(int[] propertyIds, int[] values);

	int setPropertyStrings(int[] propertyIds, String[] values);

	int commitProperties();
}
