package com.calranor.scanner;

/**
 * Scanner callback that ScanManager registers; the device supplies it at run time.
 */
public interface IDecodeCallback {
}
