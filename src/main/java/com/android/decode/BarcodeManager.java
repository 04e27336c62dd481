package com.android.decode;

import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.android.decode.configuration.FrameCaptureFormat;
import com.android.decode.configuration.FrameCaptureMode;
import com.android.device.ErrorManager;
import com.android.device.configuration.ConfigException;
import com.android.device.configuration.PropertyEditor;
import com.android.interfaces.scanner.sdk.decode.IFrameCaptureActionListener;
import com.android.interfaces.scanner.sdk.decode.IReadActionListener;
import com.android.interfaces.scanner.sdk.decode.IStartActionListener;
import com.android.interfaces.scanner.sdk.decode.IStopActionListener;
import com.android.interfaces.scanner.sdk.decode.ITimeoutActionListener;
import com.android.interfaces.scanner.sdk.server.IScannerService;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class implements the SDK Manager for the Barcode Decode Reader.
 * It is actually an IPC proxy for the ScannerService.
 */

public class BarcodeManager implements PropertyEditor {
	
	
	/**
	 * Barcode Scan Key.
	 * Key Code used by the scan key.
	 */
	public static final int KEYCODE_BARCODE = getBarcodeKeycode();
	/**
	 * intent action to start Decode.
	 *
	 */
	public static final String ACTION_START_DECODE = "com.datalogic.decode.action.START_DECODE";
	/**
	 * A second action name kept alongside ACTION_START_DECODE, under a different prefix.
	 */
	public static final String ACTION_START_DECODE_DEFAULT = "com.android.decode.action.START_DECODE";
	/**
	 * intent action to stop Decode.
	 *
	 */
	public static final String ACTION_STOP_DECODE = "com.datalogic.decode.action.STOP_DECODE";
	/**
	 * A second action name kept alongside ACTION_STOP_DECODE, under a different prefix.
	 */
	public static final String ACTION_STOP_DECODE_DEFAULT = "com.android.decode.action.STOP_DECODE";
	
	private static final String TAG = "BarcodeManager";
	/**
	 * DEBUG is fixed at true, so the Log.d calls guarded by it, including the one that logs
	 * barcode data, always run.
	 */
	private static final boolean DEBUG = true;
	/**
	 * Set once in the constructor and never replaced. Every remote call goes through this proxy.
	 */
	private IScannerService mService;
	/*ReadListeners map<ReadListener, DecodeReadTransport>*/
	private HashMap<ReadListener, DecodeReadTransport> mReadListeners = new HashMap<ReadListener, DecodeReadTransport>();
	/*StartListeners map<StartListener, DecodeStartTransport>*/
	private HashMap<StartListener, DecodeStartTransport> mStartListeners = new HashMap<StartListener, DecodeStartTransport>();
	/*StopListeners map<StopListener, DecodeStopTransport>*/
	private HashMap<StopListener, DecodeStopTransport> mStopListeners = new HashMap<StopListener, DecodeStopTransport>();
	/*TimeoutListeners map<TimeoutListener, DecodeTimeoutTransport>*/
	private HashMap<TimeoutListener, DecodeTimeoutTransport> mTimeoutListeners = new HashMap<TimeoutListener, DecodeTimeoutTransport>();
	/*FrameCaptureListeners map<FrameCaptureListener, DecodeFrameCaptureTransport>*/
	private HashMap<FrameCaptureListener, DecodeFrameCaptureTransport> mFrameCaptureListeners = new HashMap<FrameCaptureListener, DecodeFrameCaptureTransport>();
	/*FrameSaveListeners map<FrameSaveListener, DecodeFrameSaveTransport>*/
	private HashMap<FrameSaveListener, DecodeFrameSaveTransport> mFrameSaveListeners = new HashMap<FrameSaveListener, DecodeFrameSaveTransport>();
	/**
	 * Every error path passes through this singleton, and its throwException result is returned to
	 * the caller as the error code.
	 */
	private ErrorManager.EMSingleton mEManager;
	
	/**
	 * Create an instance of the manager
	 */
	public BarcodeManager() {
		try {
			// The binder for the "scanner" service is looked up once, here. All later calls go
			// through this cached mService proxy.
			IScannerService service = IScannerService.Stub.asInterface(ServiceManager
					.getService("scanner"));
			// A null service means the "scanner" binder could not be found, and the manager is not
			// usable without it.
			if (service == null) 
				throw (new DecodeException("null reference", -65535));			
			mService = service;
			// The error manager is obtained only after the service lookup succeeds. If
			// construction fails, no instance exists to call with a null mEManager.
			mEManager = ErrorManager.EMSingleton.getInstance();
		} catch (Exception e) {
			// Every failure is rethrown as a new DecodeException without an error number. That
			// includes the DecodeException thrown just above for a missing service, so its -65535
			// code is not carried through.
			throw (new DecodeException(e.getMessage() + " in BarcodeManager constructor"));
		}
	}
	
	/**
	 * Check if the Barcode Server api is ready.
	 * 
	 * @return true if the function manager has initialized the decoder.
	 */
	public boolean isInitialized() {
		boolean isInit = false;
		try {
			isInit = mService.isInitialized();
		} catch (RemoteException e) {
		    // When the remote call fails, false is returned after the error is reported to the
		    // error manager.
		    mEManager.throwException(new DecodeException(e.getMessage() + " in isInitialized", -65533));
		}
		return isInit;
	}
	
	/**
	 * Attach a ReadListener instance to the list of listeners that will receive 
	 * barcode events. onRead will be called at the end of each 
	 * barcode scan operation.
	 * 
	 * @param readListener instance implement ReadListener interface.
	 * @return 0 if the successful.
     * @see  com.android.decode.DecodeException
	 */
    public int addReadListener(ReadListener readListener) {
    	if (readListener == null) {
    		// A null listener is reported through the error manager, and its result is returned as
    		// the error code. Nothing is added to the map or the service.
    		return mEManager.throwException(new DecodeException("ReadListener argument is null in addReadListener", -65535));
    	}
		try {
			synchronized(mReadListeners) {
				// A listener added a second time reuses its existing transport, so the map holds
				// one transport per listener. The service is still called again with that same
				// transport.
				DecodeReadTransport transport = mReadListeners.get(readListener);
				if (transport == null){
					transport = new DecodeReadTransport(readListener);
				}
				// The transport is put in the map before the service call. If the service rejects
				// it, the entry stays in the map, and a later remove or release will try to
				// unregister it.
				mReadListeners.put(readListener, transport);
				// The service returns 0 on success; any other value is passed on as the
				// DecodeException error number.
				int er = mService.addReadActionListener(transport);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot add the Read Listener in addReadListener", er));
				else 
					return 0;
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in addReadListener", -65533));
		}
	}
	
	/**
	 * Detach a ReadListener instance to the list of listeners that will receive 
	 * barcode events. 
	 * 
	 * @param readListener instance implement ReadListener interface.
	 * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
	 */
    public int removeReadListener(ReadListener readListener) {
    	if (readListener == null) {
    		return mEManager.throwException(new DecodeException("ReadListener argument is null in removeReadListener", -65535));
    	}
		try {
			// The entry is taken out of the map before the service is asked to unregister it. A
			// listener that was never added returns 0 without any remote call.
			DecodeReadTransport _readListener = mReadListeners.remove(readListener);
			if (_readListener != null) {
				int er = mService.removeReadActionListener(_readListener);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot remove the Read Listener in removeReadListener", er));
			}
			return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in removeReadListener", -65533));
		}
	}
	
	/**
	 * Attach an instance of StartListener to the list of listeners
	 * that will receive decode start events.
	 * 
	 * @param startListener an instance of StartListener implementation
	 * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
	 */
    public int addStartListener(StartListener startListener) {
    	if (startListener == null) {
    		return mEManager.throwException(new DecodeException("StartListener argument is null in addStartListener", -65535));
    	}
		try {
			synchronized(mStartListeners) {
				// Same reuse rule as for read listeners: one DecodeStartTransport per
				// StartListener.
				DecodeStartTransport transport = mStartListeners.get(startListener);
				if (transport == null) {
					transport = new DecodeStartTransport(startListener);
					
				}
				mStartListeners.put(startListener, transport);
				// The transport, not the listener, is what the service calls. It forwards the
				// event to the listener's handler thread.
				int er = mService.addStartActionListener(transport);
				if (er != 0)
					return mEManager.throwException(new DecodeException("Cannot add the Start Listener in addStartListener", er));
				else
					return 0;
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException("Decoder " + "error:" + e.getMessage() + " in addStartListener", -65533));
		}
	}
	
	/**
	 * Detach an instance of StartListener from the list of listeners.
	 * 
	 * @param startListener an instance of StartListener implementation
	 * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
	 */
    public int removeStartListener(StartListener startListener) {
    	if (startListener == null) {
    		return mEManager.throwException(new DecodeException("StartListener argument is null in removeStartListener", -65535));
    	}
		try {
			// An unknown listener is not an error here; the method returns 0.
			DecodeStartTransport _startListener = mStartListeners.remove(startListener);
			if (_startListener != null) {
				int er = mService.removeStartActionListener(_startListener);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot remove the Start Listener in removeStartListener", er));
			}
			return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException("Decoder error:" + e.getMessage() + " in removeStartListener", -65533));
		}
	}
    
    /**
     * Attach an instance of StopListener to the list of listeners
     * that will receive decode stop events
     * 
     * @param stopListener an instance of StopListener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
     */
    public int addStopListener(StopListener stopListener) {
    	if (stopListener == null) {
    		return mEManager.throwException(new DecodeException("StopListener argument is null in addStopListener", -65535));
    	}
		try {
			synchronized(mStopListeners) {
				// Same reuse rule as for read listeners: one DecodeStopTransport per StopListener.
				DecodeStopTransport transport = mStopListeners.get(stopListener);
				if (transport == null){
					transport = new DecodeStopTransport(stopListener);
				}
				mStopListeners.put(stopListener, transport);	
				int er = mService.addStopActionListener(transport);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot add the Stop Listener in addStopListener", er));
				else
					return 0;
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in addStopListener", -65533));
		}
	}

    /**
     * Remove an instance of StopListener to the list of listeners
     * 
     * @param stopListener an instance of StopListener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
    public int removeStopListener(StopListener stopListener) {
    	if (stopListener == null) {
    		return mEManager.throwException(new DecodeException("StopListener argument is null in removeStopListener", -65535));
    	}
		try {
			// An unknown listener returns 0 without a remote call.
			DecodeStopTransport _stopListener = mStopListeners.remove(stopListener);
			if (_stopListener != null) {
				int er = mService.removeStopActionListener(_stopListener);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot remove the Stop Listener in removeStopListener", er));		
			}
			return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in removeStopListener", -65533));
		}
	}
    
    /**
     * Attach an instance of TimeoutListener to the list of listeners
     * that will receive decode timeout events
     * 
     * @param timeoutListener an instance of Timeout Listener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
    public int addTimeoutListener(TimeoutListener timeoutListener) {
    	if (timeoutListener == null) {
    		return mEManager.throwException(new DecodeException("TimeoutListener argument is null in addTimeoutListener", -65535));
    	}
		try {
			synchronized(mTimeoutListeners) {
				// Same reuse rule as for read listeners: one DecodeTimeoutTransport per
				// TimeoutListener.
				DecodeTimeoutTransport transport = mTimeoutListeners.get(timeoutListener);
				if (transport == null){
					transport = new DecodeTimeoutTransport(timeoutListener);
				}
				mTimeoutListeners.put(timeoutListener, transport);
				int er = mService.addTimeoutActionListener(transport);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot add the Timeout Listener in addTimeoutListener", er));
				else
					return 0;
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in addTimeoutListener", -65533));
		}
	}
    
    /**
     * Remove an instance of Timeout Listener from the list of listeners.
     * 
     * @param timeoutListener an instance of Timeout Listener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
    public int removeTimeoutListener(TimeoutListener timeoutListener) {
    	if (timeoutListener == null) {
    		return mEManager.throwException(new DecodeException("TimeoutListener argument is null in removeTimeoutListener", -65535));
    	}
		try {
			// An unknown listener returns 0 without a remote call.
			DecodeTimeoutTransport _timeoutListener = mTimeoutListeners.remove(timeoutListener);
			if (_timeoutListener != null) {
				int er = mService.removeTimeoutActionListener(_timeoutListener);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot remove the Timeout Listener in removeTimeoutListener", er));		
			}
			return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in removeTimeoutListener", -65533));
		}
	}

    /**
     * Attach an instance of FrameCaptureListener to the list of listeners
     * that will receive decode frame capture events
     * 
     * @param frameCaptureListener an instance of FrameCaptureListener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
     */
    public int addFrameCaptureListener(FrameCaptureListener frameCaptureListener) {
    	if (frameCaptureListener == null) {
    		return mEManager.throwException(new DecodeException("FrameCaptureListener argument is null in addFrameCaptureListener", -65535));
    	}
		try {
			synchronized(mFrameCaptureListeners) {
				// Same reuse rule as for read listeners: one DecodeFrameCaptureTransport per
				// FrameCaptureListener.
				DecodeFrameCaptureTransport transport = mFrameCaptureListeners.get(frameCaptureListener);
				if (transport == null){
					transport = new DecodeFrameCaptureTransport(frameCaptureListener);
				}
				mFrameCaptureListeners.put(frameCaptureListener, transport);
				int er = mService.addFrameCaptureActionListener(transport);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot add the Init Listener in addFrameCaptureListener", er));
				else
					return 0;
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in addFrameCaptureListener", -65533));
		}
	}
    
    /**
     * Remove an instance of FrameCaptureListener from the list of listeners.
     * 
     * @param frameCaptureListener an instance of FrameCaptureListener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
     */
    public int removeFrameCaptureListener(FrameCaptureListener frameCaptureListener) {
    	if (frameCaptureListener == null) {
    		return mEManager.throwException(new DecodeException("FrameCaptureListener argument is null in removeFrameCaptureListener", -65535));
    	}
		try {
			// An unknown listener returns 0 without a remote call.
			DecodeFrameCaptureTransport _frameCaptureListener = mFrameCaptureListeners.remove(frameCaptureListener);
			if (_frameCaptureListener != null) {
				int er = mService.removeFrameCaptureActionListener(_frameCaptureListener);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot remove the Init Listener in removeFrameCaptureListener", er));		
			}
			return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in removeFrameCaptureListener", -65533));
		}
	}

    /**
     * Attach an instance of FrameSaveListener to the list of listeners
     * that will receive decode frame save events
     * 
     * @param frameSaveListener an instance of FrameSaveListener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
     */
    public int addFrameSaveListener(FrameSaveListener frameSaveListener) {
    	if (frameSaveListener == null) {
    		return mEManager.throwException(new DecodeException("FrameSaveListener argument is null in addFrameSaveListener", -65535));
    	}
		try {
			synchronized(mFrameSaveListeners) {
				DecodeFrameSaveTransport transport = mFrameSaveListeners.get(frameSaveListener);
				if (transport == null){
					transport = new DecodeFrameSaveTransport(frameSaveListener);
				}
				mFrameSaveListeners.put(frameSaveListener, transport);
				// Frame-save transports implement the same IFrameCaptureActionListener interface
				// as frame-capture transports, so they are registered through the same service
				// call. Each registered transport gets every frame event and filters it itself.
				int er = mService.addFrameCaptureActionListener(transport);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot add the Init Listener in addFrameSaveListener", er));
				else
					return 0;
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in addFrameSaveListener", -65533));
		}
	}
    
    /**
     * Remove an instance of FrameSaveListener from the list of listeners.
     * 
     * @param frameSaveListener an instance of FrameSaveListener implementation
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException
     */
    public int removeFrameSaveListener(FrameSaveListener frameSaveListener) {
    	if (frameSaveListener == null) {
    		return mEManager.throwException(new DecodeException("FrameSaveListener argument is null in removeFrameSaveListener", -65535));
    	}
		try {
			DecodeFrameSaveTransport _frameSaveListener = mFrameSaveListeners.remove(frameSaveListener);
			if (_frameSaveListener != null) {
				// Removal uses the same frame-capture service call that registration used.
				int er = mService.removeFrameCaptureActionListener(_frameSaveListener);
				if (er != 0) 
					return mEManager.throwException(new DecodeException("Cannot remove the Init Listener in removeFrameSaveListener", er));		
			}
			return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in removeFrameSaveListener", -65533));
		}
	}

    /**
     * Detach all of Listeners currently attached.
     * 
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
    public int release() {
    	// Listener kinds are released in a fixed order: read, start, stop, timeout, frame capture,
    	// frame save. The first failing removal stops the whole release, so the later kinds stay
    	// registered.
    	try {
    		int er;
    		// Iterate over copies: the remove methods modify the listener maps.
			if (mReadListeners.size() != 0) {
				// This copy is taken from the live map, so listeners added while the loop runs are
				// not part of it.
				Set<Map.Entry<ReadListener, DecodeReadTransport>> listeners = new HashMap<ReadListener, DecodeReadTransport>(mReadListeners).entrySet();
				if (listeners != null)
					for (Map.Entry<ReadListener, DecodeReadTransport> entry:listeners) {
						ReadListener listener = entry.getKey();
						if (listener != null) {
							er = removeReadListener(listener);
							if (er != 0) 
								return mEManager.throwException(new DecodeException("While removing listener", er));
						}
					}
				// Each successful remove has already taken its entry out of the map; clear() only
				// empties what is left.
				mReadListeners.clear();
			}
			
			if (mStartListeners.size() != 0) {
				Set<Map.Entry<StartListener, DecodeStartTransport>> listeners = new HashMap<StartListener, DecodeStartTransport>(mStartListeners).entrySet();
				if (listeners != null)
					for (Map.Entry<StartListener, DecodeStartTransport> entry:listeners) {
						StartListener listener = entry.getKey();
						if (listener != null) {
							er = removeStartListener(listener);
							if (er != 0) 
								return mEManager.throwException(new DecodeException("While removing listener", er));
						}
					}
				mStartListeners.clear();
			}
			if (mStopListeners.size() != 0) {
				Set<Map.Entry<StopListener, DecodeStopTransport>> listeners = new HashMap<StopListener, DecodeStopTransport>(mStopListeners).entrySet();
				if (listeners != null)
					for (Map.Entry<StopListener, DecodeStopTransport> entry:listeners) {
						StopListener listener = entry.getKey();
						if (listener != null) {
							er = removeStopListener(listener);
							if (er != 0) 
								return mEManager.throwException(new DecodeException("While removing listener", er));
						}
					}
				mStopListeners.clear();
			}
			if (mTimeoutListeners.size() != 0) {
				Set<Map.Entry<TimeoutListener, DecodeTimeoutTransport>> listeners = new HashMap<TimeoutListener, DecodeTimeoutTransport>(mTimeoutListeners).entrySet();
				if (listeners != null)
					for (Map.Entry<TimeoutListener, DecodeTimeoutTransport> entry:listeners) {
						TimeoutListener listener = entry.getKey();
						if (listener != null) {
							er = removeTimeoutListener(listener);
							if (er != 0) 
								return mEManager.throwException(new DecodeException("While removing listener", er));
						}
					}
				mTimeoutListeners.clear();
			}
			if (mFrameCaptureListeners.size() != 0) {
				Set<Map.Entry<FrameCaptureListener, DecodeFrameCaptureTransport>> listeners = new HashMap<FrameCaptureListener, DecodeFrameCaptureTransport>(mFrameCaptureListeners).entrySet();
				if (listeners != null)
					for (Map.Entry<FrameCaptureListener, DecodeFrameCaptureTransport> entry:listeners) {
						FrameCaptureListener listener = entry.getKey();
						if (listener != null) {
							er = removeFrameCaptureListener(listener);
							if (er != 0) 
								return mEManager.throwException(new DecodeException("While removing listener", er));
						}
					}
				mFrameCaptureListeners.clear();
			}
			if (mFrameSaveListeners.size() != 0) {
				Set<Map.Entry<FrameSaveListener, DecodeFrameSaveTransport>> listeners = new HashMap<FrameSaveListener, DecodeFrameSaveTransport>(mFrameSaveListeners).entrySet();
				if (listeners != null)
					for (Map.Entry<FrameSaveListener, DecodeFrameSaveTransport> entry:listeners) {
						FrameSaveListener listener = entry.getKey();
						if (listener != null) {
							er = removeFrameSaveListener(listener);
							if (er != 0) 
								return mEManager.throwException(new DecodeException("While removing listener", er));
						}
					}
				mFrameSaveListeners.clear();
			}
			return 0;
    	} catch (DecodeException e) {
    		// A DecodeException thrown by a remove call is reported again with " in release"
    		// appended, and its original error number is kept.
    		return mEManager.throwException(new DecodeException(e.getMessage() + " in release", e.error_number));
    	}
	}
	
    /**
     * Enable a scanning session.
     * 
     * This call is not blocking. The operation is completed when the Start Listener
     * is called. To stop the reading session use stopDecode method.
     * 
     * @param timeout timeout of the scanning session. 
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
	public int startDecode(int timeout) {
		// Zero is accepted and passed on unchanged, so startDecode(0) behaves the same as
		// startDecode().
		if (timeout < 0) 
			return mEManager.throwException(new DecodeException("Timeout argument is negative in startDecode", -65534));
		try {
			// The call returns as soon as the service accepts the request. The session start is
			// signalled later through the StartListener.
			int er = mService.startDecode(timeout);
			if (er != 0) 
				return mEManager.throwException(new DecodeException("Cannot start a scanning session in startDecode", er));
			else
				return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in startDecode", -65533));
		}
	}
	
	/**
     * Enable a scanning session without a timeout
     * 
     * This call is not blocking. The operation is completed when the Start Listener
     * is called. To stop the reading session use stopDecode method.
     * 
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
	public int startDecode() {
		try {
			// A timeout of 0 is the value the javadoc above describes as no timeout.
			int er = mService.startDecode(0);
			if (er != 0) 
				return mEManager.throwException(new DecodeException("Cannot start a scanning session in startDecode", er));
			else
				return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in startDecode", -65533));
		}
	}
	
	/**
     * Disable a scanning session.
     * 
     * This call is not blocking. The operation is completed when the Stop Listener
     * is called. 
     *  
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
	public int stopDecode() {
		try {
			int er;
			    // Completion is signalled later through the StopListener, not by this return
			    // value.
			    er = mService.stopDecode();
			if (er != 0) 
				return mEManager.throwException(new DecodeException("Cannot stop a scanning session in stopDecode", er));
			else 
				return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in stopDecode", -65533));
		}
	}
	
	/**
     * Enable or disable the specified symbology.
     * 
     *
     * @param symbology the instance of Symbology needed to be enabled or disabled
     * @param value true to enable, false to disable
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
	public int enableSymbology(Symbology symbology, boolean value) {
		if (symbology == null) 
			return mEManager.throwException(new DecodeException("Symbology argument is null in enableSymbology", -65535));
		int er;
		// The property ID is taken before the remote calls, so it is read even when the symbology
		// turns out to be unsupported.
		int propertyID = symbology.toPropertyID();
		try {
			// Only supported symbologies are written. An unsupported one is reported with -65534
			// and its property is left unchanged.
			boolean isSupported = isSymbologySupported(symbology);
			if (isSupported) {
				// The enable flag is stored as an integer property: 1 means enabled and 0 means
				// disabled.
				er = mService.setPropertyInt(propertyID, value ? 1 : 0);
				if (er != 0)
					return mEManager.throwException(new ConfigException("Cannot enable symbology on the scanner in enableSymbology", er));
				else 
					return 0;
			} else {
				return mEManager.throwException(new DecodeException("the scanner does not support passed symbology " + symbology + " in enableSymbology", -65534));
			}
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in enableSymbology", -65533));
		}
	}

	/**
     * Enable all supported symbologies.
     * 
     *
     * @param value boolean defining if the available symbologies needed to be enabled or disabled
     * @return 0 if the successful.
     * @see    com.android.decode.DecodeException

     */
	public int enableAllSymbologies(boolean value) {
		int er;
		 // Unsupported symbologies are skipped silently. The first failing one stops the loop, and
		 // the symbologies before it keep their new state. Support is checked again inside
		 // enableSymbology.
		 Symbology[] allSymbologies = Symbology.values();
		 for (int i=0; i< allSymbologies.length; i++) {
			boolean isSupported = isSymbologySupported(allSymbologies[i]);
				if (isSupported) {
					er = enableSymbology(allSymbologies[i], value);
					if (er != 0)
						return mEManager.throwException(new ConfigException("Cannot enable symbology " + allSymbologies[i].name()+ " on the scanner in enableAllSymbologies", er));
				} 
		 };
		return 0;
	}
	
	/**
	 * Configure the scan engine with default parameters set.
	 * 
	 * @return 0 if the successful.
	 * @see com.android.decode.DecodeException
	 */
    public int setDefaults() {
    	try {
			int er = mService.setDefaults();
			if (er != 0) 
				return mEManager.throwException(new DecodeException("The scanner rejected parameters", er));
			else 
				return 0; 
		} catch (RemoteException e) {
		    return mEManager.throwException(new DecodeException(e.getMessage() + " in setDefaults", -65533));
		}
	}
    
	/**
     * Check if the specified symbology is enabled in the scan engine
     *
     * @param symbology symbology involved in the operation
     * @return true if the symbology is supported and enabled.
     * @see    com.android.decode.DecodeException

     */
	public boolean isSymbologyEnabled(Symbology symbology) {
		boolean result = false;
		// On a null argument or a remote failure, false is returned after the error is reported.
		// Callers cannot tell that apart from "disabled".
		if (symbology == null) {
			mEManager.throwException(new DecodeException("Symbology argument is null in isSymbologyEnabled", -65535));
			return result;
		}
		try {
			boolean isSupported = isSymbologySupported(symbology);
			if (isSupported) {
				int er = mService.getPropertyInt(symbology.toPropertyID());
				// A negative property value is treated as an error. Any value other than 1,
				// including 0 and 2, counts as disabled.
				if (er < 0) {
					mEManager.throwException(new ConfigException("Cannot request symbology status in isSymbologyEnabled", er));
					return result;
				}
				// This reads the property a second time instead of reusing er, so the answer
				// reflects the second read.
				if ( mService.getPropertyInt(symbology.toPropertyID()) == 1) result = true;
				
				return result;
			} else {
					// An unsupported symbology reports false without raising an error.
					return result;
			}
		} catch (RemoteException e) {
		    mEManager.throwException(new DecodeException(e.getMessage() + " in isSymbologyEnabled", -65533));
		    return result;
		}
	}
	
	 /**
	   * Verify if the scanner supports the specified symbology.
	   * 
	   * The enableSymbology method will fail to enable/disable this symbology if
	   * this call returns false;
	   * 
	   * @param symbology the symbology involved in the operation
	   * @return true if the symbology is supported. 
	   * @see com.android.decode.DecodeException
	   */
	public boolean isSymbologySupported(Symbology symbology) {
		boolean result = false; 
		if (symbology == null) {
			mEManager.throwException(new DecodeException("Symbology argument is null in isSymbologySupported", -65535));
			return result;
		}
		try { 
			// The check is by property ID, so support here is the same answer
			// getPropertyAvailability gives for symbology.toPropertyID().
			result = mService.isPropertySupported(symbology.toPropertyID());
			return result;
		} catch (RemoteException e) {
			mEManager.throwException(new DecodeException(e.getMessage() + " in isSymbologySupported", -65533));
			return result;
		}
	}
	
	public Boolean isInAutoScanning() {
		// Defaults to false when the remote call fails.
		Boolean result = false; 
		try { 
			result = mService.isInAutoScanning();
		} catch (RemoteException e) {
			mEManager.throwException(new DecodeException(e.getMessage() + " in isInAutoScanning", -65533));
		}
		return result;
	}
	
	/** 
	   * Retrieve the string values of the specified properties. 
	   * 
	   * @param p_properties array of properties to retrieve
	   * @param p_properties_strings array receiving the property values
	   * @return 0 if the successful. 
	   * @see com.android.device.configuration.ConfigException
	   */
	@Override
	public int getPropertyStrings(final int[] p_properties, String[] p_properties_strings) {
		// Both arrays are checked for null only. Their lengths are passed to the service as they
		// are, with no check here that they match.
		if (p_properties == null || p_properties_strings == null){
			// The -131071 code is used for a null buffer argument in all the property methods of
			// this class.
			return mEManager.throwException(new ConfigException("A buffer argument is null in getPropertyStrings", -131071));
		}
		int p_properties_length = p_properties.length;
		int p_properties_strings_length = p_properties_strings.length;
		try {
			int er = mService.getPropertyStrings(p_properties, p_properties_length, p_properties_strings, p_properties_strings_length);
			if (er != 0) 
				return mEManager.throwException(new ConfigException("While retrieving a result in getPropertyStrings", er));
			else
				return 0;
		} catch (RemoteException e) {
		    // Remote failures in the property methods use -131069 and raise a ConfigException,
		    // whereas the decode methods use -65533.
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertyStrings", -131069));
		}
	}
	/** 
	   * Retrieve the integer values of the specified properties.
	   * 
	   * @param p_properties array of properties to be retrieved
	   * @param p_properties_integers array receiving the property values
	   * @return 0 if the successful. 
	   * @see com.android.device.configuration.ConfigException
	   */
	@Override
	public int getPropertyInts(final int[] p_properties, int[] p_properties_integers) {
		if (p_properties == null || p_properties_integers == null){
			return mEManager.throwException(new ConfigException("A buffer argument is null in getPropertyInts", -131071));
		}
		int p_properties_length = p_properties.length;
		int p_properties_integers_length = p_properties_integers.length;
		try {
			int er = mService.getPropertyInts(p_properties, p_properties_length, p_properties_integers, p_properties_integers_length);
			if (er != 0) 
				return mEManager.throwException(new ConfigException("While retrieving a result in getPropertyInts", er));
			else
				return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertyInts", -131069));
		}
	}
	
	/** 
	   * Retrieve an integer property
	   *
	   *  
	   * @param p_property
	   * @return the property value, 0 on a remote error. 
	   * @see com.android.decode.DecodeException
	   */
	public int getPropertyInt(int p_property) {
		try {
			// This method has no error code to return, so a remote failure gives 0. Callers cannot
			// tell that from a property whose value really is 0.
			return mService.getPropertyInt(p_property);
			
		} catch (RemoteException e) {
		    mEManager.throwException(new DecodeException(e.getMessage() + " in getPropertyInt", -65533));
		    return 0;
		}
	}
	
	/** 
	   * Retrieve a default integer set of parameters
	   *
	   * 
	   * @param p_properties list of properties to return
	   * @param p_properties_integers retrieved properties 
	   * @return 0 if the successful. 
	   * @see com.android.device.configuration.ConfigException
	   */
	public int getDefaultPropertyInts(int[] p_properties, int[] p_properties_integers) {
		if (p_properties == null || p_properties_integers == null){
			return mEManager.throwException(new ConfigException("A buffer argument is null in getDefaultPropertyInts", -131071));
		}
		int p_properties_length = p_properties.length;
		int p_properties_integers_length = p_properties_integers.length;
		try {
			int er = mService.getDefaultPropertyInts(p_properties, p_properties_length, p_properties_integers, p_properties_integers_length);
			if (er != 0) 
				return mEManager.throwException(new ConfigException("While retrieving a result in getDefaultPropertyInts", er));
			else
				return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in getDefaultPropertyInts", -131069));
		}
	}

	/** 
	   * Retrieve a default strings properties
	   *
	   * 
	   * @param p_properties list of properties to return
	   * @param p_properties_strings retrieved properties 
	   * @return 0 if the successful. 
	   * @see com.android.device.configuration.ConfigException
	   */
	public int getDefaultPropertyStrings(int[] p_properties, String[] p_properties_strings) {
		if (p_properties == null || p_properties_strings == null){
			return mEManager.throwException(new ConfigException("A buffer argument is null in getDefaultPropertyStrings", -131071));
		}
		int p_properties_length = p_properties.length;
		int p_properties_strings_length = p_properties_strings.length;
		try {
			int er = mService.getDefaultPropertyStrings(p_properties, p_properties_length, p_properties_strings, p_properties_strings_length);
			if (er != 0) 
				return mEManager.throwException(new ConfigException("While retrieving a result in getDefaultPropertyStrings", er));
			else
				return 0;
		} catch (RemoteException e) {
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in getDefaultPropertyStrings", -131069));
		}
	}
	
	/** 
	   * Set the integer values of the specified properties.
	   * 
	   * @param p_properties array of properties to be set
	   * @param p_properties_integers array of property values
	   * @return 0 if the successful. 
	   * @see com.android.device.configuration.ConfigException
	   */
	@Override
	public int setPropertyInts(int[] p_properties, int[] p_properties_integers) {
		if (p_properties == null || p_properties_integers == null){
			return mEManager.throwException(new ConfigException("A buffer argument is null in setPropertyInts", -131071));
		}
		int p_properties_length = p_properties.length;
		int p_properties_integers_length = p_properties_integers.length;
		try {
			// The values are sent to the service here; commitProperties is the separate step,
			// described in its own javadoc.
			int er = mService.setPropertyInts(p_properties, p_properties_length, p_properties_integers, p_properties_integers_length);
			// Success is tested first in these setters, but the result is the same as in the
			// getters: 0, or the error manager's result.
			if (er == 0) 
				return 0;
			else 
			    return mEManager.throwException(new ConfigException("While configuring in setPropertyInts", er));		
		} catch (RemoteException e) {
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in setParameterInts", -131069));
		}
	}
	
	/** 
	   * Set the string values of the specified properties. 
	   *   
	   * @param p_properties array of properties to be set
	   * @param p_properties_strings array of property values
	   * @return 0 if the successful.
	   * @see com.android.device.configuration.ConfigException
	   */
	@Override
	public int setPropertyStrings(int[] p_properties, String[] p_properties_strings) {
		if (p_properties == null||  p_properties_strings == null){
			return mEManager.throwException(new ConfigException("A buffer argument is null in setPropertyStrings", -131071));
		}
		int p_properties_length = p_properties.length;
		int p_properties_strings_length = p_properties_strings.length;
		try {
			int er = mService.setPropertyStrings(p_properties, p_properties_length, p_properties_strings, p_properties_strings_length);
			if (er == 0) 
				return 0;
			else 
			    return mEManager.throwException(new ConfigException("While configuring in setPropertyStrings", er));		
		} catch (RemoteException e) {
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in setPropertyStrings", -131069));
		}
	}
	
	/**
	 * Commit modified properties.
	 * Ask to commit values modified by the {@link #setPropertyInts(int[], int[]) setPropertyInts} and 
	 * {@link #setPropertyStrings(int[], String[]) setPropertyStrings} methods.
	 * @return 0 if the successful.
	 * @see com.android.device.configuration.ConfigException
	 */
	@Override
	public int commitProperties() {
		try {
			int er = mService.commitProperties();
			if (er == 0) 
				return 0;
			else 
			    return mEManager.throwException(new ConfigException("While committing properties in commitProperties", er));		
		} catch (RemoteException e) {
		    return mEManager.throwException(new ConfigException(e.getMessage() + " in commitProperties", -131069));
		}
	}

	/** 
	   * Retrieve the range of each property. 
	   *
	   *  Every element of ranges must be an array of two integers.
	   *
	   *  @param p_properties array defining the properties to be checked
	   *  @param ranges ranges of the specified properties
	   *  @return 0 if the successful.
	   *  @see com.android.device.configuration.ConfigException
	   */
	@Override
	public int getPropertyRanges(int[] p_properties, int[][] ranges) {
		// All arguments are checked before any remote call, so a malformed ranges array never
		// leaves earlier entries partly filled.
		if (p_properties == null || ranges == null) {
			return mEManager.throwException(new ConfigException("A buffer argument is null in getPropertiesRange", -131071));
		}
		// The length mismatch code -131070 is also used when an inner array does not hold exactly
		// two elements.
		if (p_properties.length != ranges.length)
			return mEManager.throwException(new ConfigException("Array size mismatch in getPropertiesRange", -131070));
		for (int i=0; i < ranges.length; i++) {
			if (ranges[i] == null) {
				return mEManager.throwException(new ConfigException("A property_ranges argument is null in getPropertiesRange", -131071));
			}
			if (ranges[i].length != 2) {
				return mEManager.throwException(new ConfigException("Array size mismatch for property_ranges in getPropertiesRange", -131070));
			}
		}
		int i=0;
		try {
			while (i < p_properties.length) {
				// The service fills ranges[i] in place. If a later property fails, the earlier
				// entries are already filled.
				int er = mService.getPropertyRange(p_properties[i], ranges[i]);
				if (er != 0)
					return mEManager.throwException(new ConfigException("While retrieving ranges for properties in getPropertiesRange", er));
				i++;
			}
			return 0;
		} catch (RemoteException e) {
			return mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertiesRange", -131069));
		}
	}

	/**  
	   * Check whether the device supports the specified properties.
	   * 
	   * 
	   * @param p_properties array defining the items to be checked
	   * @param IsAvailable	list of result for the properties 
	   * @return	0 if the successful.
	   * @see com.android.device.configuration.ConfigException
	   */
	@Override
	public int getPropertyAvailability(int[] p_properties, boolean[] IsAvailable) {
		if (p_properties == null || IsAvailable == null) {
			return mEManager.throwException(new ConfigException("A buffer argument is null in getPropertiyAvailability", -131071));
		}
		
		// Lengths must match exactly, because the result for p_properties[i] is written to
		// IsAvailable[i].
		if (p_properties.length != IsAvailable.length)
			 return mEManager.throwException(new ConfigException("Array size mismatch in getPropertiyAvailability", -131070));
		
		int i=0;
		try {
			while (i < p_properties.length) {
				// A remote failure part way through leaves the entries before index i filled and
				// the rest unchanged.
				IsAvailable[i] = mService.isPropertySupported(p_properties[i]);
				i ++;
			}
			return 0;
		} catch (RemoteException e) {
			return mEManager.throwException(new ConfigException(e.getMessage() + " in getPropertyInts", -131069));
		}
	}
	
	/**
	 * helper method that replaces the bracketed names of non-printable
	 * characters with the characters they stand for.
	 * A null, empty or "None" value gives an empty string.
	 *
	 * Name   value
	 * [NUL]  0 
	 * [SOH]  1 
	 * [STX]  2 
	 * [ETX]  3 
	 * [EOT]  4 
	 * [ENQ]  5 
	 * [ACK]  6 
	 * [BEL]  7 
	 * [BS]   8 
	 * [HT]   9 
	 * [LF]   10 
	 * [VT]   11 
	 * [FF]   12 
	 * [CR]   13 
	 * [SO]   14 
	 * [SI]   15 
	 * [DLE]  16 
	 * [DC1]  17 
	 * [DC2]  18 
	 * [DC3]  19 
	 * [DC4]  20 
	 * [NAK]  21 
	 * [SYN]  22 
	 * [ETB]  23 
	 * [CAN]  24 
	 * [EM]   25 
	 * [SUB]  26 
	 * [ESC]  27 
	 * [FS]   28 
	 * [GS]   29 
	 * [RS]   30 
	 * [US]   31 
	 * [DEL]  127 
	 * [TAB]  128 
	 * [UP]   129 
	 * [DOWN] 130 
	 * [LEFT] 131
	 * [RIGHT] 132 
	 * 
	 * @param value string with bracketed names 
	 * @return string with non-printable values
	 * 
	 */
	public static String convertToNonPrintableChars(String value) {
		// A null, "None" or empty input becomes "" before the loop, so the replace calls never see
		// null. For example, "None" gives "" rather than the literal text "None".
		if ((value == null) || value.equals("None") || value.isEmpty()) value = "";

		// The order of replacements follows HashMap iteration and is not fixed. No bracketed name
		// contains another one, so the result does not depend on that order. Example: "A[CR]B[GS]"
		// becomes 'A', char 13, 'B', char 29.
		for (Map.Entry<String, Integer> entry : nonPrintCharHashmap.entrySet()) {
			// Values above 127, such as 128 to 132, are cast straight to a char with that code
			// unit. They are not encoded as UTF-8.
			char key = (char)(entry.getValue().intValue());
			value = value.replace(entry.getKey(), String.valueOf(key));
		}	
		return value;
	}

	/**
	 * helper method that replaces non-printable characters with their
	 * bracketed names, using the table of convertToNonPrintableChars.
	 * A null or empty value gives an empty string.
	 * 
	 * @param value string with non-printable values 
	 * @return string with bracketed names
	 * 
	 */
	public static String convertFromNonPrintableChars(String value) {
		// Only null and empty input are normalised here; "None" gets no special handling in this
		// direction. Any char whose code is a value in the table is turned back into its bracketed
		// name, so a plain char 9 comes back as "[HT]".
		if ((value == null) || value.isEmpty()) value = "";

		for (Map.Entry<String, Integer> entry : nonPrintCharHashmap.entrySet()) {
			char key = (char)(entry.getValue().intValue());
			value = value.replace(String.valueOf(key), entry.getKey());
		}	

		return value;
	}


	/**
	 * Returns the wedge status, true if the wedge is enabled, false if not
	 * 
	 * @return boolean, true if the wedge is enabled, false if not
	 */
	public boolean isWedgeEnabled() {
		boolean isWedgeEnabled;
		int properties[] = new int[1];
		int integers[] = new int[1];
		// The wedge state is stored in integer property 70000. enableWedge writes the same ID.
		properties[0] = 70000;
		try {
			// A one-element batch read. A value of 1 means enabled, and any other value means
			// disabled.
			int er = mService.getPropertyInts(properties, 1, integers, 1);
			if (er == 0) {
				if (integers[0] == 1)
					isWedgeEnabled = true;
				else
					isWedgeEnabled = false;
			} else {
				mEManager.throwException(new ConfigException("While retrieving a result in  isWedgeEnabled", er));
				return false;
			}
		} catch (RemoteException e) {
			mEManager.throwException(new ConfigException(e.getMessage() + " in isWedgeEnabled", -131069));
			return false;
		}
		return isWedgeEnabled;
	}

	/**
	 * Enable or disable wedge method
	 * 
	 * @param value true to enable the wedge, false to disable it
	 */
	public void enableWedge(boolean value) {
		int er;
		try {
			// This writes through setPropertyInt, as enableSymbology does. Errors go only to the
			// error manager, because the method returns nothing.
			er = mService.setPropertyInt(70000, value ? 1
					: 0);
			if (er != 0)
				mEManager.throwException(new ConfigException("While configuring in enableWedge", er));
		} catch (RemoteException e) {
		    mEManager.throwException(new DecodeException(e.getMessage() + " in enableWedge", -65533));
		}
	}
	
    /**
     * Receives barcode data on a binder thread and hands it to the listener on the thread that
     * created this transport.
     */
    private class DecodeReadTransport extends IReadActionListener.Stub {
		/** Message indicating barcode data has been received */
		protected static final int MSG_BARCODE_DATA = 1;		
		
		private ReadListener mListener;
		
		protected final Handler mListenerHandler;
		
		public DecodeReadTransport(ReadListener readListener) {
			this.mListener = readListener;
			// A Handler built with no arguments binds to the looper of the constructing thread.
			// That thread must have a Looper, and onRead then always runs on it.
			mListenerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MSG_BARCODE_DATA: 
						DecodeResult result = (DecodeResult) msg.obj;
						mListener.onRead(result);
						break;
					}
				}
			};
		}
		
		/**
		 * Called from the  API entry point when the onRead callback of the
		 * listener must be called.
		 * 
		 * @see com.android.interfaces.scanner.sdk.decode.IReadActionListener.Stub#onBarcodeDataReceived(java.lang.String, int, byte[])
		 */
		@Override
		public void onBarcodeDataReceived(String data, int symbology, byte[] rawData) {
			if (DEBUG) Log.d(TAG, "+onBarcodeDataReceived " + data);

			// The Barcode is built on the binder thread, so the listener only receives a finished
			// object.
			Barcode b = new Barcode(data, symbology, rawData);
			
			Message msg = Message.obtain();
			msg.what = MSG_BARCODE_DATA;
			msg.obj = b;
			// Read messages are not collapsed: every barcode received is queued and delivered in
			// order.
			mListenerHandler.sendMessage(msg);
		}
	}
	/**
	 * Forwards scan-start events from the service to the listener's thread.
	 */
	private class DecodeStartTransport extends IStartActionListener.Stub {
		private final int MSG_BARCODE_START = 1;		
		
		private StartListener mListener;
		
		protected final Handler mListenerHandler;
		
		public DecodeStartTransport(StartListener startListener) {
			mListener = startListener;
			mListenerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MSG_BARCODE_START: 
						mListener.onScanStarted();
						break;
					}
				}
			};
		}
		
		
		@Override
		public void onStartEventReceived() {
			Log.i(TAG,"+onStartEventReceived");
			Message msg = Message.obtain();
			msg.what = MSG_BARCODE_START;
			// Any start event still queued is dropped first, so a burst of starts results in one
			// onScanStarted call.
			mListenerHandler.removeMessages(MSG_BARCODE_START);
			mListenerHandler.sendMessage(msg);
			}
	}
	
	/**
	 * Forwards scan-stop events from the service to the listener's thread.
	 */
	private class DecodeStopTransport extends IStopActionListener.Stub {
		private final int MSG_BARCODE_STOP = 1;		
		
		private StopListener mListener;
		
		private Handler mListenerHandler;
		
		public DecodeStopTransport(StopListener stopListener) {
			mListener = stopListener;
			mListenerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MSG_BARCODE_STOP: 
						mListener.onScanStopped();
						break;
					}
				}
			};
		}
		
		@Override
		public void onStopEventReceived() {
			Log.i(TAG,"+onStopEventReceived");
			Message msg = Message.obtain();
			msg.what = MSG_BARCODE_STOP;
			// As with start events, a burst of pending stops is collapsed into one onScanStopped
			// call.
			mListenerHandler.removeMessages(MSG_BARCODE_STOP);
			mListenerHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Forwards scan-timeout events from the service to the listener's thread.
	 */
	private class DecodeTimeoutTransport extends ITimeoutActionListener.Stub {
		private final int MSG_BARCODE_TIMEOUT = 1;		
		
		private TimeoutListener mListener;
		
		private Handler mListenerHandler;
		
		public DecodeTimeoutTransport(TimeoutListener timeoutListener) {
			mListener = timeoutListener;
			mListenerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MSG_BARCODE_TIMEOUT: 
						mListener.onScanTimeout();
						break;
					}
				}
			};
		}
		
		@Override
		public void onTimeoutEventReceived() {
			Log.i(TAG,"+onTimeoutEventReceived");
			Message msg = Message.obtain();
			msg.what = MSG_BARCODE_TIMEOUT;
			// Pending timeout messages are collapsed, so only one onScanTimeout call is queued at
			// a time.
			mListenerHandler.removeMessages(MSG_BARCODE_TIMEOUT);
			mListenerHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Reads a captured frame from the passed file descriptor, closes it, and delivers it as a
	 * CapturedFrame; a frame that can't be read whole is not delivered. The save flag and the
	 * file name are ignored here.
	 */
	private class DecodeFrameCaptureTransport extends IFrameCaptureActionListener.Stub {

		private FrameCaptureListener mListener;
		/** Message indicating a frame has been captured */
		protected static final int MSG_SCANNER_FRAMECAPTURE = 1;		
		
		protected final Handler mListenerHandler;
		
		public DecodeFrameCaptureTransport(FrameCaptureListener frameCaptureListener) {
			mListener = frameCaptureListener;
			mListenerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MSG_SCANNER_FRAMECAPTURE: 
						if (DEBUG) Log.d(TAG,"DecodeFrameCaptureTransport + handleMessage");
						mListener.onFrameCapture ((CapturedFrame) msg.obj);
						break;
					}
				}
			};
		}

		@Override
		public void onFrameCapture(ParcelFileDescriptor fds, int readed_data,
				boolean save, String fileName, long timeStamp, int height, int width, int format, int mode) {
			if (DEBUG) Log.d(TAG,"+onFrameCaptureEventReceived");
			// The buffer is sized from readed_data, the byte count the service reports for this
			// frame.
			byte[] frameData = new byte [readed_data];
			try (FileInputStream fs = new ParcelFileDescriptor.AutoCloseInputStream(fds)) {
				new DataInputStream(fs).readFully(frameData);
				} catch (Exception e) {
					Log.d(TAG,"Can't use retrieveFromAshmem");
					return;} 
			// The format and mode arrive as ordinals and are mapped back to their enum values
			// here.
			CapturedFrame result = new CapturedFrame(frameData, timeStamp, width, height, FrameCaptureFormat.fromOrdinal(format), FrameCaptureMode.fromOrdinal(mode));
			Message msg = Message.obtain();
			msg.what = MSG_SCANNER_FRAMECAPTURE;
			msg.obj = result;
			mListenerHandler.sendMessage(msg);
		}
	}

	/**
	 * Shares the frame-capture callback, but only events with save set and a non-empty file name
	 * become SavedFrame deliveries.
	 */
	private class DecodeFrameSaveTransport extends IFrameCaptureActionListener.Stub {

		private FrameSaveListener mListener;
		/** Message indicating a frame has been saved */
		protected static final int MSG_SCANNER_FRAMESAVE = 1;		
		
		protected final Handler mListenerHandler;
		
		public DecodeFrameSaveTransport(FrameSaveListener frameSaveListener) {
			mListener = frameSaveListener;
			mListenerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case MSG_SCANNER_FRAMESAVE: 
						if (DEBUG) Log.d(TAG,"DecodeFrameSaveTransport + handleMessage");
						mListener.onFrameSave ((SavedFrame) msg.obj);
						break;
					}
				}
			};
		}

		@Override
		public void onFrameCapture(ParcelFileDescriptor fds, int readed_data,
				boolean save, String fileName, long timeStamp, int height, int width, int format, int mode) {
			if (DEBUG) Log.d(TAG,"+onFrameSaveEventReceived");
			// The frame's bytes are read by the capture listeners; this descriptor is only closed.
			try { fds.close(); } catch (Exception e) {}
			// Events without the save flag are ignored without any error.
			if (save) {
			   if ((fileName != null) && (!fileName.isEmpty())) {
				SavedFrame result = new SavedFrame(fileName, timeStamp, width, height, FrameCaptureFormat.fromOrdinal(format), FrameCaptureMode.fromOrdinal(mode));
				Message msg = Message.obtain();
				msg.what = MSG_SCANNER_FRAMESAVE;
				msg.obj = result;
				mListenerHandler.sendMessage(msg);
			  } else {
				  if (DEBUG) Log.d(TAG,"Frame not saved for a error");
				  // A save event without a file name is reported through the outer manager's error
				  // manager, from the binder thread, with -65534.
				  mEManager.throwException(new DecodeException("Can't save the to filesystem, check if the path is writable", -65534));
			  }
			}
		}	
	}

	/**
	 * Unlike the methods above, the methods from here on turn RemoteException into an unchecked
	 * RuntimeException. The remote cause and its message are not kept.
	 */
	public boolean isScannerOpen()
	{
		try {
			return mService.isScannerOpen();
		} catch (RemoteException e) {
			throw new RuntimeException("failed");
		}
	}

	/**
	 * The service's return value is passed to the caller unchanged, with no error-manager check.
	 */
	public int disableScannerPower()
	{
		try {
			return mService.disableScannerPower();
		} catch (RemoteException e) {
			throw new RuntimeException("failed");
		}
	}

	/**
	 * The service's return value is passed to the caller unchanged, with no error-manager check.
	 */
	public int enableScannerPower()
	{
		try {
			return mService.enableScannerPower();
		} catch (RemoteException e) {
			throw new RuntimeException("failed");
		}
	}

	/**
	 * There is no return value; only a remote failure is signalled, as a RuntimeException.
	 */
	public void loadCodeScanLibrary() {
		try {
			mService.loadCodeScanLibrary();
		} catch (RemoteException e) {
			throw new RuntimeException("failed");
		}
	}

	/**
	 * The service's result is returned as it is.
	 */
	public int GdUpgrade()
	{
		try {
			return mService.GdUpgrade();
		} catch (RemoteException e) {
			throw new RuntimeException("failed");
		}
	}

	/**
	 * The service's result is returned as it is.
	 */
	public int GetGdVersion()
	{
		try {
			return mService.GetGdVersion();
		} catch (RemoteException e) {
			throw new RuntimeException("failed");
		}
	}
	
	/**
	 * A method call rather than a literal makes KEYCODE_BARCODE a runtime value instead of a
	 * compile-time constant, so it is not copied into the code that uses it.
	 */
	private static int getBarcodeKeycode() {
		return 0x125;
	}
	
	/**
	 * The position in this array is the character code: index 0 is "[NUL]" and index 31 is "[US]",
	 * 32 entries in all. Reordering or inserting entries changes the mapping.
	 */
	private static final String[] NON_PRINTABLE_CHARS = {"[NUL]", "[SOH]", "[STX]", "[ETX]", "[EOT]", "[ENQ]", "[ACK]", "[BEL]", "[BS]", "[HT]", "[LF]", "[VT]", "[FF]",
		"[CR]", "[SO]", "[SI]", "[DLE]", "[DC1]", "[DC2]", "[DC3]", "[DC4]", "[NAK]", "[SYN]", "[ETB]", "[CAN]", "[EM]", "[SUB]", "[ESC]", "[FS]", "[GS]", "[RS]", "[US]" };
	/**
	 * This field and the array above must be declared before the static block. Static initialisers
	 * run in source order, and the block reads both of them.
	 */
	private static HashMap<String,Integer> nonPrintCharHashmap = new HashMap<String,Integer>();
	static {
		// Codes 0 to 31 come from the array index. The codes added below are outside that range.
		for (int i = 0; i < NON_PRINTABLE_CHARS.length; i++)
			nonPrintCharHashmap.put(NON_PRINTABLE_CHARS[i], i);
		nonPrintCharHashmap.put("[DEL]", 127);
		nonPrintCharHashmap.put("[TAB]", 128);
		nonPrintCharHashmap.put("[UP]", 129);
		nonPrintCharHashmap.put("[DOWN]", 130);
		nonPrintCharHashmap.put("[LEFT]", 131);
		nonPrintCharHashmap.put("[RIGHT]", 132);
	}
	
}
