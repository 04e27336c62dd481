package com.android.definitions;

/**
 * Base of the device's virtual scan code definitions.
 */
public class ScanCode {
}
