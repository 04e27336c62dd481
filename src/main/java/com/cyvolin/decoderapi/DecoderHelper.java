/*
 * Client for a separate scanner service, reached over three channels: command broadcasts carrying
 * a "command" and the caller's package name, a receiver for result, failure and status broadcasts,
 * and content-provider queries for scanning and disconnect state. One instance per process is
 * built on the application context. connect registers the receiver and starts the service. When
 * the service answers "onDecoderServiceReady", the receiver replies with a "connect" command.
 * disconnect sends "disconnect", blocks while polling isDisconnect, then unregisters. maxSleepTime
 * is shared between those two as a polling budget.
 */
package com.cyvolin.decoderapi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class DecoderHelper {

	/**
	 * May be null; the receiver checks it before each callback, so broadcasts received before a
	 * listener is set are dropped.
	 */
	private DecoderHelperListener observer;
	private Intent serviceIntent;
	private Context mContext = null;
	private ContentResolver contentResolver;
	/**
	 * Queried by both isScaning and isDisconnect.
	 */
	private Uri scanUri;
	private boolean isScan = false; // 是否正在扫描

	private static DecoderHelper instance = null;
	
	/**
	 * When true, connect and disconnect return at once without touching the receiver or the
	 * service.
	 */
	private boolean isDisableConnAndDisconn = false;
	
	/**
	 * Static time of the last accepted startScanOneTimes call; starting at 0, it lets the first
	 * call through.
	 */
	private static long sTime;
	
	/**
	 * Milliseconds spent polling in isDisconnect. disconnect resets it to 0, and each poll adds
	 * 10. Once it passes 5000, isDisconnect reports true without querying.
	 */
	private static long maxSleepTime ;

	private static String TAG = "DecoderHelper";
	/**
	 * Overwritten by every command method and by the ready handshake; it holds only the last
	 * intent built.
	 */
	private Intent controlIntent;

	public static final int version = 11;

	private static final String versiontime = "2017-11-20 broadcast ContentResolver ";

	/**
	 * Runs for the three actions registered in connect. Results and failures need a listener, but
	 * control commands are handled without one, so the ready handshake completes even before a
	 * listener is set.
	 */
	private BroadcastReceiver mResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if(observer!=null && intent.getAction().equals("com.android.receive_scan_action")){
				Log.d(TAG,"mResultReceiver receive_scan_action receive="+intent.getStringExtra("data"));
				// Missing extras fall back to 0, so a broadcast without "length" produces a result
				// whose isDecodeSuccess is false.
				observer.onDecodeTwoResultCallback(new DecoderHelperResult(intent.getStringExtra("data"), intent.getByteExtra("aimId", (byte) 0), intent.getByteExtra("codeId", (byte) 0), intent.getIntExtra("length", 0),intent.getByteExtra("aimModifier", (byte) 0), intent.getLongExtra("decodeTime", 0l)));
			}
			if(observer!=null && intent.getAction().equals("com.android.receive_scan_fail_action")){
				observer.onDecoderFailed(intent.getIntExtra("failType", 0),intent.getStringExtra("failDetail"));
			}
			if(intent.getAction().equals("com.cyvolin.receive_scan_control_action")){
				String command=intent.getStringExtra("command");
				Log.d(TAG,"mResultReceiver command="+command);
				if(command == null){
					return;
				}
				if(command.equals("isScaning")){
				}
				// Completes the handshake: the service's ready signal triggers the connect command
				// that identifies this package.
				if(command.equals("onDecoderServiceReady")){
					controlIntent = new Intent("com.cyvolin.scan_service_control_action");
					controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
					controlIntent.putExtra("command", "connect");
					controlIntent.putExtra("packageName", mContext.getPackageName());
					 sendBroadcastByuser(controlIntent);
				}
				if(command.equals("onDecoderDisconnected")){
					if(observer!=null) observer.onDecoderDisconnected();

				}
				if(command.equals("onStartDecoderDisconnect")){
					if(observer!=null) observer.onStartDecoderDisconnect();
				}
				if(command.equals("onDecoderConnected")){
					if(observer!=null) observer.onDecoderConnected();
				}
				if(command.equals("onStartDecoderConnect")){
					if(observer!=null) observer.onStartDecoderConnect();
				}
			}

		}
	};

	/**
	 * The first caller's context decides the instance; later contexts are ignored. Using the
	 * application context keeps no Activity alive.
	 */
	public static DecoderHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DecoderHelper(context.getApplicationContext());
		}
		return instance;
	}

	private DecoderHelper(Context context) {
		this.mContext = context;
		serviceIntent = new Intent();
		serviceIntent.setComponent(new ComponentName(
				"com.cyvolin.scandecoderservice",
				"com.cyvolin.scandecoderservice.ScanService"));
		contentResolver = context.getContentResolver();
		scanUri = Uri.parse("content://com.cyvolin.scandecoderservice.ScanServiceContentProvider");
	}

	/**
	 *
	 * @return 是否已发起连接
	 */
	public boolean connect() {
		Log.d(TAG,"connect()"+" sdk version="+version+",sdk versiontime="+versiontime);
		if(isDisableConnAndDisconn){
			return false;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.receive_scan_action");
		filter.addAction("com.android.receive_scan_fail_action");
		filter.addAction("com.cyvolin.receive_scan_control_action");
		// Registered before the service starts, so the service's ready broadcast can reach the
		// receiver.
		mContext.registerReceiver(mResultReceiver, filter);

		mContext.startService(serviceIntent);
		
		try {
			Log.d(TAG,"wait Connecting");
			// Blocks the calling thread for 300 ms; returning true means the connection was
			// started, not that the service is ready.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}

	public void disconnect() {
		if(isDisableConnAndDisconn){
			return;
		}
		Log.d(TAG,"disconnect()");
		controlIntent = new Intent("com.cyvolin.scan_service_control_action");
		controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		controlIntent.putExtra("command", "disconnect");
		controlIntent.putExtra("packageName", mContext.getPackageName());
		sendBroadcastByuser(controlIntent);

		
		maxSleepTime = 0;
		
		try {
			Log.d(TAG,"sleep wait disconnect ");
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Busy-waits with no loop body. Each call sleeps 10 ms while the budget is 0 through 5000,
		// so at most 501 polls, about 5 s plus query time, before the budget at 5010 forces true.
		while (!isDisconnect()) {
		}

		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, which is ignored here.
			mContext.unregisterReceiver(mResultReceiver);
		} catch (IllegalArgumentException e) {
			// not registered: disconnect() again, or without connect()
		}
	}

	public void disableConnAndDisconn(boolean isDisableConnAndDisconn){
		this.isDisableConnAndDisconn = isDisableConnAndDisconn;
	}
	
	/**
	 * 停止服务
	 */
	public void stopScanService() {
		mContext.stopService(serviceIntent);
	}

	/**
	 * 设置监听器
	 * 
	 * @param l
	 */
	public void setDecoderHelperListeners(DecoderHelperListener l) {
		this.observer = l;
	}

	/**
	 * 开始扫描
	 */
	public void startScan()  {
		controlIntent = new Intent("com.cyvolin.scan_service_control_action");
		controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		controlIntent.putExtra("command", "startScan");
		controlIntent.putExtra("packageName", mContext.getPackageName());
		sendBroadcastByuser(controlIntent);
	}

	/**
	 * 恢复默认设置【连续扫描间隔为10，连续扫描超时为5000】
	 */
	public void resetDefaultConfig()  {
		controlIntent = new Intent("com.android.service_settings");
		controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		controlIntent.putExtra("scanner_interval", 10);
		controlIntent.putExtra("scanner_timeout", 5000);
		controlIntent.putExtra("packageName", mContext.getPackageName());
		sendBroadcastByuser(controlIntent);
	}

	/**
	 * 设置扫描间隔
	 *
	 * @param time
	 */
	public void setScanInterval(int time) {
		controlIntent = new Intent("com.android.service_settings");
		controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		controlIntent.putExtra("scanner_interval", time);
		controlIntent.putExtra("packageName", mContext.getPackageName());
		sendBroadcastByuser(controlIntent);


	}

	/**
	 * 单次扫描--可以多次调用，但距上次调用不足300ms时忽略
	 */
	public void startScanOneTimes() {
		// For example, calls at t=1000 and t=1200 send once; a call at t=1300 passes because 300
		// is not below 300.
		if((System.currentTimeMillis() - sTime) < 300) return;
		sTime = System.currentTimeMillis();

		controlIntent = new Intent("com.cyvolin.scan_service_control_action");
		controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		controlIntent.putExtra("command", "startScanOneTimes");
		controlIntent.putExtra("packageName", mContext.getPackageName());
		sendBroadcastByuser(controlIntent);
	}

	/**
	 * 停止扫描
	 */
	public void stopScan() {

		controlIntent = new Intent("com.cyvolin.scan_service_control_action");
		controlIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		controlIntent.putExtra("command", "stopScan");
		controlIntent.putExtra("packageName", mContext.getPackageName());
		sendBroadcastByuser(controlIntent);

	}

	/**
	 * 服务返回类型为"0"时返回false,否则返回true
	 *
	 * @return
	 */
	public boolean isScaning() {

		// The cursor is only opened and closed; the state is read from getType. "0" means idle,
		// and any other value, null included, counts as scanning.
		Cursor cursor = contentResolver.query(scanUri, null, null, null, null);
		if (cursor != null) {
			cursor.close();
		}
		boolean isScan = false;
		if ("0".equals(contentResolver.getType(scanUri))) {
			isScan = false;
		} else {
			isScan = true;
		}



		this.isScan = isScan;
		return isScan;
	}

	/**
	 * 未完全断开返回FALSE,断开了或等待超过5000ms返回TRUE
	 * @return
	 */
	public boolean isDisconnect(){
		// Reports false while the service is scanning, or while the first stream type for "1" is
		// "0". Otherwise, or once the budget is spent, it reports true.
		boolean isDisconnect = true;

		if(maxSleepTime <= 5000){
			try {
				Log.d(TAG,"sleep wait isDisconnect maxSleepTime="+maxSleepTime);
				maxSleepTime += 10;
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if(isScaning()){
				return false;
			}

			String[] isDisconnectCache = contentResolver.getStreamTypes(scanUri, "1");

			if(isDisconnectCache != null && isDisconnectCache.length > 0 && "0".equals(isDisconnectCache[0])){
				isDisconnect = false;
			}
		}

		return isDisconnect;
	}

	/**
	 * All commands and settings go out through this plain sendBroadcast.
	 */
	public void sendBroadcastByuser(Intent intent){

		mContext.sendBroadcast(intent);
	}
}
