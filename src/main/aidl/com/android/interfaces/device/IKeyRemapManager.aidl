package com.android.interfaces.device;

import android.content.Intent;

/**
 * The device's "keboard_remap" service. A key is mapped in a slot to a key code and meta state, or
 * under a request code to an intent; key code -2 disables the key.
 */
interface IKeyRemapManager {
	void mapKeyCode(int scanCode, int slot, int keyCode, int metaState);
	int[] getKeyCode(int scanCode, int slot);
	void mapIntent(int scanCode, int requestCode, in Intent intent);
	Intent getIntent(int scanCode, int requestCode);
	void clearEntry(int scanCode, int slot);
	void clearAll();
	Map getMappedKeyCodes();
	Map getMappedIntents();
	boolean isKeyDisabled(int scanCode);
	void disableInterception(boolean value);
	boolean isMapped(int scanCode, int keyCode);
}
