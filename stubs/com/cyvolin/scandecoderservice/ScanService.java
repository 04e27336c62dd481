/*
 * Stand-in for the service of the device's decoder app com.cyvolin.scandecoderservice, which the
 * device supplies and this project does not rebuild. DecoderHelper starts it and talks to it by
 * broadcasts; in tests and the example the host starts it with Robolectric.buildService. It reads
 * the barcodes that placeBarcode puts before it instead of a scan engine, and runs its receiver on
 * a HandlerThread of its own, as its own process would.
 */
package com.cyvolin.scandecoderservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ScanService extends Service {

	public static final String CONTROL_ACTION = "com.cyvolin.scan_service_control_action";
	public static final String SETTINGS_ACTION = "com.android.service_settings";
	public static final int FAIL_TIMEOUT = 1;

	/** State that the app's content provider reports. */
	static final Set<String> sConnected = ConcurrentHashMap.newKeySet();
	static volatile boolean sScanning;

	private final ArrayDeque<byte[][]> mWaiting = new ArrayDeque<byte[][]>();
	private HandlerThread mThread;
	private Handler mHandler;
	private int mInterval = 10;
	private int mTimeout = 5000;
	private boolean mOneTime;
	private boolean mWaitingForBarcode;
	private long mScanStart;
	private long mLastRead;

	private final Runnable mRead = new Runnable() {
		@Override
		public void run() {
			read();
		}
	};
	private final Runnable mFail = new Runnable() {
		@Override
		public void run() {
			stop();
			Intent fail = new Intent("com.android.receive_scan_fail_action");
			fail.putExtra("failType", FAIL_TIMEOUT);
			fail.putExtra("failDetail", "no barcode within " + mTimeout + " ms");
			sendBroadcast(fail);
		}
	};

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (SETTINGS_ACTION.equals(intent.getAction())) {
				mInterval = intent.getIntExtra("scanner_interval", mInterval);
				mTimeout = intent.getIntExtra("scanner_timeout", mTimeout);
				return;
			}
			String command = intent.getStringExtra("command");
			String packageName = intent.getStringExtra("packageName");
			if ("connect".equals(command)) {
				answer("onStartDecoderConnect");
				sConnected.add(packageName);
				answer("onDecoderConnected");
			} else if ("disconnect".equals(command)) {
				answer("onStartDecoderDisconnect");
				stop();
				sConnected.remove(packageName);
				answer("onDecoderDisconnected");
			} else if ("startScan".equals(command) || "startScanOneTimes".equals(command)) {
				stop();
				mOneTime = "startScanOneTimes".equals(command);
				mScanStart = SystemClock.uptimeMillis();
				mLastRead = mScanStart;
				sScanning = true;
				read();
			} else if ("stopScan".equals(command)) {
				stop();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		sConnected.clear();
		sScanning = false;
		mThread = new HandlerThread("ScanService");
		mThread.start();
		mHandler = new Handler(mThread.getLooper());
		IntentFilter filter = new IntentFilter(CONTROL_ACTION);
		filter.addAction(SETTINGS_ACTION);
		registerReceiver(mReceiver, filter, null, mHandler);
		answer("onDecoderServiceReady");
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		mThread.quitSafely();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** The looper on which the service works. */
	public Looper getLooper() {
		return mThread.getLooper();
	}

	/** Places a barcode before the scanner: a running scan reads it, else the next one does. */
	public void placeBarcode(final String data, char aimId, char aimModifier, char codeId) {
		final byte[][] barcode = {data.getBytes(), {(byte) aimId, (byte) aimModifier, (byte) codeId}};
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mWaiting.add(barcode);
				if (mWaitingForBarcode) {
					mHandler.removeCallbacks(mFail);
					read();
				}
			}
		});
	}

	private void answer(String command) {
		Intent intent = new Intent("com.cyvolin.receive_scan_control_action");
		intent.putExtra("command", command);
		sendBroadcast(intent);
	}

	private void stop() {
		mHandler.removeCallbacks(mRead);
		mHandler.removeCallbacks(mFail);
		mWaitingForBarcode = false;
		sScanning = false;
	}

	/** Reads the next barcode, or waits for one until the timeout has passed since the last. */
	private void read() {
		byte[][] barcode = mWaiting.poll();
		mWaitingForBarcode = barcode == null;
		if (barcode == null) {
			mHandler.postAtTime(mFail, mLastRead + mTimeout);
			return;
		}
		mLastRead = SystemClock.uptimeMillis();
		Intent result = new Intent("com.android.receive_scan_action");
		result.putExtra("data", new String(barcode[0]));
		result.putExtra("aimId", barcode[1][0]);
		result.putExtra("aimModifier", barcode[1][1]);
		result.putExtra("codeId", barcode[1][2]);
		result.putExtra("length", barcode[0].length);
		result.putExtra("decodeTime", SystemClock.uptimeMillis() - mScanStart);
		sendBroadcast(result);
		if (mOneTime)
			stop();
		else
			mHandler.postDelayed(mRead, mInterval);
	}
}
