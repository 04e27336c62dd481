/*
 * Stand-in for the device's "keboard_remap" system service, which the device supplies and this
 * project does not rebuild. Tests and the example register it with
 * ShadowServiceManager.addBinderService("keboard_remap", IKeyRemapManager.class, service). It keeps
 * the key mappings in memory; a key mapped to key code -2 is disabled.
 */
package com.android.interfaces.device;

import android.content.Intent;

import com.android.interfaces.device.input.KMEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class KeyRemapService extends IKeyRemapManager.Stub {

	/** The key code that disables a key. */
	public static final int DISABLED = -2;

	/** scan code -> slot -> {key code, meta state} */
	private final Map<Integer, Map<Integer, int[]>> mKeyCodes = new TreeMap<Integer, Map<Integer, int[]>>();
	/** scan code -> request code -> intent */
	private final Map<Integer, Map<Integer, Intent>> mIntents = new TreeMap<Integer, Map<Integer, Intent>>();
	private boolean mInterceptionDisabled;

	private static <T> Map<Integer, T> slots(Map<Integer, Map<Integer, T>> map, int scanCode) {
		Map<Integer, T> slots = map.get(scanCode);
		if (slots == null) {
			slots = new TreeMap<Integer, T>();
			map.put(scanCode, slots);
		}
		return slots;
	}

	@Override
	public synchronized void mapKeyCode(int scanCode, int slot, int keyCode, int metaState) {
		slots(mKeyCodes, scanCode).put(slot, new int[] {keyCode, metaState});
	}

	@Override
	public synchronized int[] getKeyCode(int scanCode, int slot) {
		int[] entry = slots(mKeyCodes, scanCode).get(slot);
		return entry == null ? null : entry.clone();
	}

	@Override
	public synchronized void mapIntent(int scanCode, int requestCode, Intent intent) {
		slots(mIntents, scanCode).put(requestCode, intent);
	}

	@Override
	public synchronized Intent getIntent(int scanCode, int requestCode) {
		return slots(mIntents, scanCode).get(requestCode);
	}

	@Override
	public synchronized void clearEntry(int scanCode, int slot) {
		slots(mKeyCodes, scanCode).remove(slot);
	}

	@Override
	public synchronized void clearAll() {
		mKeyCodes.clear();
		mIntents.clear();
	}

	@Override
	public synchronized Map getMappedKeyCodes() {
		HashMap<KMEntry, KMEntry> mapped = new HashMap<KMEntry, KMEntry>();
		for (Map.Entry<Integer, Map<Integer, int[]>> key : mKeyCodes.entrySet())
			for (int[] entry : key.getValue().values())
				mapped.put(new KMEntry(key.getKey()), new KMEntry(entry[0], entry[1]));
		return mapped;
	}

	@Override
	public synchronized Map getMappedIntents() {
		HashMap<KMEntry, Intent> mapped = new HashMap<KMEntry, Intent>();
		for (Map.Entry<Integer, Map<Integer, Intent>> key : mIntents.entrySet())
			for (Intent intent : key.getValue().values())
				mapped.put(new KMEntry(key.getKey()), intent);
		return mapped;
	}

	@Override
	public synchronized boolean isKeyDisabled(int scanCode) {
		return isMapped(scanCode, DISABLED);
	}

	@Override
	public synchronized void disableInterception(boolean value) {
		mInterceptionDisabled = value;
	}

	public synchronized boolean isInterceptionDisabled() {
		return mInterceptionDisabled;
	}

	@Override
	public synchronized boolean isMapped(int scanCode, int keyCode) {
		for (int[] entry : slots(mKeyCodes, scanCode).values())
			if (entry[0] == keyCode)
				return true;
		return false;
	}
}
