/*
 * Client for a key-remapping system service: the constructor looks the service up by name and
 * keeps its proxy, and each method forwards a virtual scan code taken from a VScanEntry, plus key
 * code, meta state or Intent, to that proxy. Remote failures are wrapped in a DeviceException and
 * passed to the error manager. Methods returning int give back that manager's result, or 0 on
 * success. Lookup methods return null or false instead. Key-code calls use 0 as their second
 * service argument, and mapIntent uses the request code there.
 */
package com.android.device.input;

import android.content.Intent;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.android.definitions.ScanCode;
import com.android.device.DeviceException;
import com.android.device.ErrorManager;
import com.android.interfaces.device.IKeyRemapManager;
import com.android.interfaces.device.input.KMEntry;

import java.util.HashMap;
import java.util.Map;

public class KeyboardManager {

	/**
	 * Set once in the constructor; construction fails rather than leave it null, so the other
	 * methods use it without a check.
	 */
	private IKeyRemapManager mKeyRemapManager;
	/**
	 * Receives every remote failure through throwException; its int result becomes the return
	 * value of the int methods.
	 */
	private ErrorManager.EMSingleton mEManager;
	/*设备VirtualScanCode统一定义*/
	public class VScanCode extends ScanCode{}
	/**特殊的扫描键规范*/
	public static final SparseArray<String> ExtraVScanCodes = new SparseArray<String>() {
		{
			//特殊的扫描键
			append(310, "LEFT TRIGGER");
			append(311, "RIGHT TRIGGER");
			append(314, "PISTOL TRIGGER");
			append(315, "FRONT TRIGGER");
			append(304, "AUTOSCAN TRIGGER");
			
			//特殊的功能键
			append(28, "RIGHT ENTER");
			append(96, "LEFT ENTER");
			append(55, "ASTERISK");
			append(78, "PLUS");
			append(179, "LEFT PAREN");
			append(180, "RIGHT PAREN");
			append(99, "PRINT SCREEN");
			
			//特殊的组合键
			append(256, "LESS THAN");
			append(257, "GREATER THAN");
			append(258, "EXCLAMATION MARK");
			append(259, "CARET");
			append(260, "AMPERSAND");
			append(262, "UNDERSCORE");
			append(263, "COLON");
			append(264, "DOUBLE QUOTE");
			append(265, "PERCENT");
			append(266, "VERTICAL BAR");
			append(267, "TILDE");
			append(268, "SHIFT TAB");
			append(269, "ATTN");
			append(270, "FIELD EXIT");
			append(271, "SYMB");
			append(306, "RESET");
			append(312, "FIELD PREVIOUS");
			append(313, "FIELD NEXT");
			append(317, "CIRCLE LEFT");
			append(318, "CIRCLE RIGHT");
			append(512, "AT");
			append(523, "POUND");
		}
	};
	
	/**
	 * The null check's DeviceException is caught by the catch below like any lookup failure and
	 * rethrown with only its message kept, so callers always see the constructor suffix.
	 */
	public KeyboardManager() {
		try {
			mKeyRemapManager = IKeyRemapManager.Stub.asInterface(ServiceManager.getService("keboard_remap"));
			if(mKeyRemapManager == null){
				throw new DeviceException("null reference", -196607);
			}
			mEManager = ErrorManager.EMSingleton.getInstance();
		} catch (Exception e) {
			throw new DeviceException(e.getMessage()
					+ " in KeyboardManager constructor");
		}
	}
	/**
	 * 获取条码键对应的特殊虚拟扫描码
	 * @return      
	 */
	public int getKeyEventBarcode() {
		// A fixed value, returned without asking the service.
		return 293;
	}

	/**
	 * 映射VScanCode到处理类型为KeyCode的按键
	 * @param mapEntry
	 * @param usKeyCodeEntry
	 * @return      
	 */
	public int mapKeyCode(VScanEntry mapEntry, KeyCodeEntry usKeyCodeEntry) {
		try {
			// The 0 matches the second argument used by getKeyCode, clearMapping and disableKey,
			// so an entry written here is the one those calls read, clear or overwrite.
			mKeyRemapManager.mapKeyCode(mapEntry.getVScanCode(),0, usKeyCodeEntry.getKeyCode(),usKeyCodeEntry.getMetaState());
		} catch (RemoteException e) {
			// Returned in place of 0, so a caller can only tell failure by comparing with 0.
			return mEManager.throwException(new DeviceException(e.getMessage()
					+ " in mapKeyCode",-196605));
		}
		return 0;
	}

	/**
	 * 检索VScanCode对应的KeyCode
	 * @param mapEntry
	 * @return Entry(存在返回值, 否则为 null)      
	 */
	public KeyCodeEntry getKeyCode(VScanEntry mapEntry) {
		try {
			// The reply must be exactly [keyCode, metaState] with keyCode non-negative; for
			// example [-1, 0] or a one-element array yields null, the same as no mapping.
			int[] keys = mKeyRemapManager.getKeyCode(mapEntry.getVScanCode(),0);
			if (keys == null || keys.length != 2 || keys[0] < 0)
				return null;
			return new KeyCodeEntry(keys[0], keys[1]);
		} catch (RemoteException e) {
			// Unlike the int methods, the manager's result is dropped and execution falls through
			// to return null.
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " in getKeyCode", -196605));
		}
		return null;
	}

	/**
	 * 映射VScanCode到处理类型为Intent的按键
	 * @param mapEntry
	 * @param usIntent
	 * @param requestCode
	 * @return      
	 */
	public int mapIntent(VScanEntry mapEntry, Intent usIntent, int requestCode) {
		try {
			// Here the request code fills the slot that key-code calls set to 0, so getIntent must
			// be given the same request code to find this mapping.
			mKeyRemapManager.mapIntent(mapEntry.getVScanCode(),requestCode, usIntent);
		} catch (RemoteException e) {
			return mEManager.throwException(new DeviceException(e.getMessage()
					+ " in mapIntent",-196605));
		}
		return 0;
	}

	/**
	 * 检索VScanCode对应的Intent
	 * @param mapEntry
	 * @param requestCode
	 * @return Intent 存在时返回, 否则为null      
	 */
	public Intent getIntent(VScanEntry mapEntry, int requestCode) {
		try {
			return mKeyRemapManager.getIntent(mapEntry.getVScanCode(),requestCode);
		} catch (RemoteException e) {
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " in getIntent", -196605));
		}
		return null;
	}

	/**
	 * 清除所有按键映射关系
	 * 
	 * @return      
	 */
	public int clearAllMappings() {
		try {
			mKeyRemapManager.clearAll();
		} catch (RemoteException e) {
			return mEManager.throwException(new DeviceException(e.getMessage()
					+ " in clearAllMappings", -196605));
		}
		return 0;
	}

	/**
	 * 清除某一个键的MAP
	 * 
	 * @param usMap
	 * @return      
	 */
	public int clearMapping(VScanEntry usMap) {
		try {
			mKeyRemapManager.clearEntry(usMap.getVScanCode(),0);
		} catch (RemoteException e) {
			return mEManager.throwException(new DeviceException(e.getMessage()
					+ " in clearMapping", -196605));
		}
		return 0;
	}

	/**
	 * 获取所有KeyCode MAP集合
	 * @return Map<VScanEntry,KeyCodeEntry> can be null      
	 */
	public Map<VScanEntry, KeyCodeEntry> getMappedKeyCodes() {
		try {
			// Raw map from the service whose keys, and for key codes also values, are expected to
			// be KMEntry objects; anything that is not a HashMap is reported as null.
			Map mapped = mKeyRemapManager.getMappedKeyCodes();
			if (null == mapped || !(mapped instanceof HashMap)) {
				return null;
			}
			HashMap<VScanEntry, KeyCodeEntry> temp = null;
			// With an empty map temp stays null and the loop never runs, so an empty result is
			// returned as null rather than an empty map.
			if (mapped.size() > 0)
				temp = new HashMap<VScanEntry, KeyCodeEntry>();
			for (Object itor : mapped.entrySet()) {
				temp.put(new VScanEntry(((KMEntry) ((Map.Entry) itor).getKey())
						.getCode()),
						new KeyCodeEntry(((KMEntry) ((Map.Entry) itor)
								.getValue()).getCode(),
								((KMEntry) ((Map.Entry) itor).getValue())
										.getMetaCode()));
			}
			return temp;
		} catch (Exception e) {
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " in getMappedKeyCodes", -196605));
		}
		return null;
	}

	/**
	 * 获取所有Intent Map集合
	 * 
	 * @return Map<VScanEntry,Intent> can be null      
	 */
	public Map<VScanEntry, Intent> getMappedIntents() {
		try {
			Map mapped = mKeyRemapManager.getMappedIntents();
			if (null == mapped || !(mapped instanceof HashMap)) {
				return null;
			}
			HashMap<VScanEntry, Intent> temp = null;
			if (mapped.size() > 0)
				temp = new HashMap<VScanEntry, Intent>();
			// Values are cast straight to Intent; only keys go through KMEntry.
			for (Object itor : mapped.entrySet())
				temp.put(new VScanEntry(((KMEntry) ((Map.Entry) itor).getKey())
						.getCode()), (Intent) ((Map.Entry) itor).getValue());
			return temp;
		} catch (Exception e) {
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " in getMappedIntents", -196605));
		}
		return null;
	}

	/**
	 * Passing enable=true disables the key by mapping it to key code -2 with meta state 0, which
	 * replaces any existing key-code mapping. Passing false removes the entry through clearMapping
	 * rather than restoring a previous mapping.
	 */
	public int disableKey(VScanEntry usMap, boolean enable) {
		if (enable) {
			try {
				// 映射到KeyCode -2 即禁用该键
				mKeyRemapManager.mapKeyCode(
						usMap.getVScanCode(),
						0,
						-2,
						0);
			} catch (RemoteException e) {
				return mEManager.throwException(new DeviceException(e
						.getMessage() + " in disableKey",
						-196605));
			}
		} else
			return clearMapping(usMap);
		return 0;
	}

	/**
	 * 判断按键是否处于禁用状态
	 * 
	 * @param usMap
	 * @return 是否禁用      
	 */
	public boolean isKeyDisabled(VScanEntry usMap) {
		try {
			return mKeyRemapManager.isKeyDisabled(usMap.getVScanCode());
		} catch (RemoteException e) {
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " in isKeyDisabled", -196605));
		}
		return false;
	}

	/**
	 * 设置一个全局的标志,来屏蔽按键拦截
	 *
	 * @param value
	 *            true / false
	 */
	public void disableInterception(boolean value) {
		try {
			mKeyRemapManager.disableInterception(value);
		} catch (RemoteException e) {
			// Failures here are reported with the message suffix " isInputLocked" rather than this
			// method's name.
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " isInputLocked", -196605));
		}
	}

	/**
	 * 判断指定按键是否已映射
	 * 
	 * @param scanCode
	 * @param keyCode
	 * @return 是否已映射      
	 */
	public boolean isMapped(int scanCode, int keyCode) {
		try {
			// Takes raw ints rather than entries, and catches any Exception, not only remote
			// failures.
			return mKeyRemapManager.isMapped(scanCode, keyCode);
		} catch (Exception e) {
			mEManager.throwException(new DeviceException(e.getMessage()
					+ " in isMapped", -196605));
		}
		return false;
	}

	/**
	 * 获取metaState的字符串表示
	 * 
	 * @param metaState
	 * @return      
	 */
	public String metaStateToString(int metaState) {
		return KeyEvent.metaStateToString(metaState);
	}
}
