/*
 * Stand-in for the device's "scanner" system service, which the device supplies and this project
 * does not rebuild. Tests and the example register it with
 * ShadowServiceManager.addBinderService("scanner", IScannerService.class, service). It keeps
 * properties, listeners and engine state in memory; barcodes and frames come from
 * placeBarcode and captureFrame instead of a scan engine.
 */
package com.android.interfaces.scanner.sdk.server;

import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;

import com.android.decode.Symbology;
import com.android.interfaces.scanner.sdk.decode.IFrameCaptureActionListener;
import com.android.interfaces.scanner.sdk.decode.IReadActionListener;
import com.android.interfaces.scanner.sdk.decode.IStartActionListener;
import com.android.interfaces.scanner.sdk.decode.IStopActionListener;
import com.android.interfaces.scanner.sdk.decode.ITimeoutActionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScannerService extends IScannerService.Stub {

	/** The property that enables the keyboard wedge. */
	public static final int WEDGE_PROPERTY = 70000;
	/** A symbology whose property this scanner does not know. */
	public static final Symbology UNSUPPORTED = Symbology.PDF417;

	public static final int ERR_UNKNOWN_PROPERTY = -131068;
	public static final int ERR_SIZE_MISMATCH = -131070;
	public static final int ERR_OUT_OF_RANGE = -131067;
	public static final int ERR_NOT_REGISTERED = -65532;

	private final Map<Integer, Integer> mDefaultInts = new HashMap<Integer, Integer>();
	private final Map<Integer, String> mDefaultStrings = new HashMap<Integer, String>();
	private final Map<Integer, int[]> mRanges = new HashMap<Integer, int[]>();
	private final Map<Integer, Integer> mInts = new HashMap<Integer, Integer>();
	private final Map<Integer, String> mStrings = new HashMap<Integer, String>();
	private final Map<Integer, Integer> mPendingInts = new HashMap<Integer, Integer>();
	private final Map<Integer, String> mPendingStrings = new HashMap<Integer, String>();

	private final List<IReadActionListener> mReadListeners = new ArrayList<IReadActionListener>();
	private final List<IStartActionListener> mStartListeners = new ArrayList<IStartActionListener>();
	private final List<IStopActionListener> mStopListeners = new ArrayList<IStopActionListener>();
	private final List<ITimeoutActionListener> mTimeoutListeners = new ArrayList<ITimeoutActionListener>();
	private final List<IFrameCaptureActionListener> mFrameListeners = new ArrayList<IFrameCaptureActionListener>();

	private final ArrayDeque<Object[]> mWaitingBarcodes = new ArrayDeque<Object[]>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTimeout = new Runnable() {
		@Override
		public void run() {
			synchronized (ScannerService.this) {
				mScanning = false;
				for (ITimeoutActionListener listener : new ArrayList<ITimeoutActionListener>(mTimeoutListeners)) {
					try {
						listener.onTimeoutEventReceived();
					} catch (RemoteException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	};
	private boolean mScanning;
	private boolean mPower = true;
	private boolean mAutoScanning;
	private boolean mLibraryLoaded;
	private int mGdVersion = 1;

	public ScannerService() {
		for (Symbology symbology : Symbology.values()) {
			if (symbology != UNSUPPORTED)
				addProperty(symbology.toPropertyID(), 1, symbology.name(), 0, 1);
		}
		addProperty(WEDGE_PROPERTY, 0, "", 0, 1);
		mInts.putAll(mDefaultInts);
		mStrings.putAll(mDefaultStrings);
	}

	private void addProperty(int id, int intDefault, String stringDefault, int min, int max) {
		mDefaultInts.put(id, intDefault);
		mDefaultStrings.put(id, stringDefault);
		mRanges.put(id, new int[] {min, max});
	}

	/** Places a barcode before the scanner: the current or next decode session reads it. */
	public synchronized void placeBarcode(String text, int symbology) throws RemoteException {
		mWaitingBarcodes.add(new Object[] {text, symbology});
		if (mScanning)
			readWaitingBarcode();
	}

	/**
	 * The engine captures a frame: each frame listener gets a descriptor to read its bytes from.
	 * A saveFileName, empty when the save failed, marks the frame as saved; null means not saved.
	 */
	public synchronized void captureFrame(byte[] data, int width, int height, int format, int mode, String saveFileName) throws IOException, RemoteException {
		File file = File.createTempFile("frame", ".raw");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		long timeStamp = SystemClock.uptimeMillis();
		for (IFrameCaptureActionListener listener : new ArrayList<IFrameCaptureActionListener>(mFrameListeners)) {
			ParcelFileDescriptor fds = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
			listener.onFrameCapture(fds, data.length, saveFileName != null, saveFileName, timeStamp, height, width, format, mode);
		}
	}

	public synchronized void setAutoScanning(boolean autoScanning) {
		mAutoScanning = autoScanning;
	}

	public synchronized boolean isLibraryLoaded() {
		return mLibraryLoaded;
	}

	private void readWaitingBarcode() throws RemoteException {
		mHandler.removeCallbacks(mTimeout);
		mScanning = false;
		Object[] barcode = mWaitingBarcodes.poll();
		String text = (String) barcode[0];
		for (IReadActionListener listener : new ArrayList<IReadActionListener>(mReadListeners))
			listener.onBarcodeDataReceived(text, (Integer) barcode[1], text.getBytes());
		for (IStopActionListener listener : new ArrayList<IStopActionListener>(mStopListeners))
			listener.onStopEventReceived();
	}

	@Override
	public boolean isInitialized() {
		return true;
	}

	private static <T> int add(List<T> listeners, T listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener))
				listeners.add(listener);
			return 0;
		}
	}

	private static <T> int remove(List<T> listeners, T listener) {
		synchronized (listeners) {
			return listeners.remove(listener) ? 0 : ERR_NOT_REGISTERED;
		}
	}

	@Override
	public int addReadActionListener(IReadActionListener listener) {
		return add(mReadListeners, listener);
	}

	@Override
	public int removeReadActionListener(IReadActionListener listener) {
		return remove(mReadListeners, listener);
	}

	@Override
	public int addStartActionListener(IStartActionListener listener) {
		return add(mStartListeners, listener);
	}

	@Override
	public int removeStartActionListener(IStartActionListener listener) {
		return remove(mStartListeners, listener);
	}

	@Override
	public int addStopActionListener(IStopActionListener listener) {
		return add(mStopListeners, listener);
	}

	@Override
	public int removeStopActionListener(IStopActionListener listener) {
		return remove(mStopListeners, listener);
	}

	@Override
	public int addTimeoutActionListener(ITimeoutActionListener listener) {
		return add(mTimeoutListeners, listener);
	}

	@Override
	public int removeTimeoutActionListener(ITimeoutActionListener listener) {
		return remove(mTimeoutListeners, listener);
	}

	@Override
	public int addFrameCaptureActionListener(IFrameCaptureActionListener listener) {
		return add(mFrameListeners, listener);
	}

	@Override
	public int removeFrameCaptureActionListener(IFrameCaptureActionListener listener) {
		return remove(mFrameListeners, listener);
	}

	/** Starts a session: a waiting barcode is read at once; otherwise the timeout, if above 0, runs. */
	@Override
	public synchronized int startDecode(int timeout) throws RemoteException {
		mScanning = true;
		for (IStartActionListener listener : new ArrayList<IStartActionListener>(mStartListeners))
			listener.onStartEventReceived();
		if (!mWaitingBarcodes.isEmpty())
			readWaitingBarcode();
		else if (timeout > 0)
			mHandler.postDelayed(mTimeout, timeout);
		return 0;
	}

	@Override
	public synchronized int stopDecode() throws RemoteException {
		mHandler.removeCallbacks(mTimeout);
		mScanning = false;
		for (IStopActionListener listener : new ArrayList<IStopActionListener>(mStopListeners))
			listener.onStopEventReceived();
		return 0;
	}

	@Override
	public synchronized int setDefaults() {
		mInts.putAll(mDefaultInts);
		mStrings.putAll(mDefaultStrings);
		mPendingInts.clear();
		mPendingStrings.clear();
		return 0;
	}

	@Override
	public synchronized boolean isInAutoScanning() {
		return mAutoScanning;
	}

	@Override
	public synchronized boolean isPropertySupported(int property) {
		return mRanges.containsKey(property);
	}

	/** Returns the value, or a negative code for an unknown property. */
	@Override
	public synchronized int getPropertyInt(int property) {
		Integer value = mInts.get(property);
		return value == null ? ERR_UNKNOWN_PROPERTY : value;
	}

	private int checkInt(int property, int value) {
		int[] range = mRanges.get(property);
		if (range == null)
			return ERR_UNKNOWN_PROPERTY;
		return value < range[0] || value > range[1] ? ERR_OUT_OF_RANGE : 0;
	}

	@Override
	public synchronized int setPropertyInt(int property, int value) {
		int er = checkInt(property, value);
		if (er == 0)
			mInts.put(property, value);
		return er;
	}

	/** Checks the counts against each other and the arrays, and that every id is known. */
	private int checkIds(int[] properties, int propertiesLength, int valuesLength, int arrayLength) {
		if (propertiesLength != valuesLength || propertiesLength != properties.length || valuesLength != arrayLength)
			return ERR_SIZE_MISMATCH;
		for (int property : properties)
			if (!mRanges.containsKey(property))
				return ERR_UNKNOWN_PROPERTY;
		return 0;
	}

	private int readInts(Map<Integer, Integer> from, int[] properties, int propertiesLength, int[] values, int valuesLength) {
		int er = checkIds(properties, propertiesLength, valuesLength, values.length);
		for (int i = 0; er == 0 && i < properties.length; i++)
			values[i] = from.get(properties[i]);
		return er;
	}

	private int readStrings(Map<Integer, String> from, int[] properties, int propertiesLength, String[] values, int valuesLength) {
		int er = checkIds(properties, propertiesLength, valuesLength, values.length);
		for (int i = 0; er == 0 && i < properties.length; i++)
			values[i] = from.get(properties[i]);
		return er;
	}

	@Override
	public synchronized int getPropertyInts(int[] properties, int propertiesLength, int[] values, int valuesLength) {
		return readInts(mInts, properties, propertiesLength, values, valuesLength);
	}

	@Override
	public synchronized int getPropertyStrings(int[] properties, int propertiesLength, String[] values, int valuesLength) {
		return readStrings(mStrings, properties, propertiesLength, values, valuesLength);
	}

	/** Holds the values until commitProperties. */
	@Override
	public synchronized int setPropertyInts(int[] properties, int propertiesLength, int[] values, int valuesLength) {
		int er = checkIds(properties, propertiesLength, valuesLength, values.length);
		for (int i = 0; er == 0 && i < properties.length; i++)
			er = checkInt(properties[i], values[i]);
		for (int i = 0; er == 0 && i < properties.length; i++)
			mPendingInts.put(properties[i], values[i]);
		return er;
	}

	/** Holds the values until commitProperties. */
	@Override
	public synchronized int setPropertyStrings(int[] properties, int propertiesLength, String[] values, int valuesLength) {
		int er = checkIds(properties, propertiesLength, valuesLength, values.length);
		for (int i = 0; er == 0 && i < properties.length; i++)
			mPendingStrings.put(properties[i], values[i]);
		return er;
	}

	@Override
	public synchronized int commitProperties() {
		mInts.putAll(mPendingInts);
		mStrings.putAll(mPendingStrings);
		mPendingInts.clear();
		mPendingStrings.clear();
		return 0;
	}

	@Override
	public synchronized int getPropertyRange(int property, int[] range) {
		int[] known = mRanges.get(property);
		if (known == null)
			return ERR_UNKNOWN_PROPERTY;
		if (range.length != 2)
			return ERR_SIZE_MISMATCH;
		range[0] = known[0];
		range[1] = known[1];
		return 0;
	}

	@Override
	public synchronized int getDefaultPropertyInts(int[] properties, int propertiesLength, int[] values, int valuesLength) {
		return readInts(mDefaultInts, properties, propertiesLength, values, valuesLength);
	}

	@Override
	public synchronized int getDefaultPropertyStrings(int[] properties, int propertiesLength, String[] values, int valuesLength) {
		return readStrings(mDefaultStrings, properties, propertiesLength, values, valuesLength);
	}

	@Override
	public synchronized boolean isScannerOpen() {
		return mPower;
	}

	@Override
	public synchronized int enableScannerPower() {
		mPower = true;
		return 0;
	}

	@Override
	public synchronized int disableScannerPower() {
		mPower = false;
		return 0;
	}

	@Override
	public synchronized void loadCodeScanLibrary() {
		mLibraryLoaded = true;
	}

	@Override
	public synchronized int GdUpgrade() {
		mGdVersion++;
		return 0;
	}

	@Override
	public synchronized int GetGdVersion() {
		return mGdVersion;
	}
}
