package com.android.device.input;

/**
 * A key code with its meta state: what a mapped key sends.
 */
public class KeyCodeEntry {

	private int mKeyCode;
	/**
	 * Meta state holds KeyEvent META_ flags, for example META_SHIFT_ON.
	 */
	private int mMetaState;

	public KeyCodeEntry(int keyCode, int metaState) {
		mKeyCode = keyCode;
		mMetaState = metaState;
	}

	public int getKeyCode() {
		return mKeyCode;
	}

	public int getMetaState() {
		return mMetaState;
	}
}
