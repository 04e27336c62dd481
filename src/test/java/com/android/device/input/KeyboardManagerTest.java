/*
 * Robolectric tests of KeyboardManager against a KeyRemapService registered under the
 * "keboard_remap" binder name, with both built fresh before each test. The tests map two virtual
 * scan codes, 310 and 311, to key codes with a meta state or to intents. They read the mappings
 * back, clear them, disable keys and check the helper lookups. Methods with an int result return 0
 * on success, and lookups of unmapped keys return null.
 */
package com.android.device.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.KeyEvent;

import com.android.decode.BarcodeManager;
import com.android.device.DeviceException;
import com.android.interfaces.device.IKeyRemapManager;
import com.android.interfaces.device.KeyRemapService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KeyboardManagerTest {

	/**
	 * These are the two virtual scan codes used throughout; 310 also has the name "LEFT TRIGGER"
	 * in ExtraVScanCodes.
	 */
	private static final VScanEntry LEFT = new VScanEntry(310);
	private static final VScanEntry RIGHT = new VScanEntry(311);

	private KeyRemapService service;
	private KeyboardManager manager;

	@Before
	public void setUp() {
		service = new KeyRemapService();
		ShadowServiceManager.addBinderService("keboard_remap", IKeyRemapManager.class, service);
		manager = new KeyboardManager();
	}

	/**
	 * Flattens getMappedKeyCodes into scan code to "keyCode/metaState" strings, because VScanEntry
	 * and KeyCodeEntry do not override equals. Callers must map something first, since
	 * getMappedKeyCodes gives null when nothing is mapped.
	 */
	private Map<Integer, String> mappedKeyCodes() {
		Map<Integer, String> codes = new HashMap<Integer, String>();
		for (Map.Entry<VScanEntry, KeyCodeEntry> entry : manager.getMappedKeyCodes().entrySet())
			codes.put(entry.getKey().getVScanCode(), entry.getValue().getKeyCode() + "/" + entry.getValue().getMetaState());
		return codes;
	}

	@Test
	public void mapsKeyCodesAndReadsThemBack() {
		// The meta state travels with the key code: RIGHT maps to A with META_SHIFT_ON, and
		// getKeyCode returns both; isMapped checks one scan code against one key code.
		assertEquals(0, manager.mapKeyCode(LEFT, new KeyCodeEntry(KeyEvent.KEYCODE_ENTER, 0)));
		assertEquals(0, manager.mapKeyCode(RIGHT, new KeyCodeEntry(KeyEvent.KEYCODE_A, KeyEvent.META_SHIFT_ON)));
		KeyCodeEntry right = manager.getKeyCode(RIGHT);
		assertEquals(KeyEvent.KEYCODE_A, right.getKeyCode());
		assertEquals(KeyEvent.META_SHIFT_ON, right.getMetaState());
		assertEquals(Map.of(310, KeyEvent.KEYCODE_ENTER + "/0", 311, KeyEvent.KEYCODE_A + "/" + KeyEvent.META_SHIFT_ON), mappedKeyCodes());
		assertTrue(manager.isMapped(311, KeyEvent.KEYCODE_A));
		assertFalse(manager.isMapped(311, KeyEvent.KEYCODE_B));
		// For a single flag, metaStateToString gives the constant's name.
		assertEquals("META_SHIFT_ON", manager.metaStateToString(right.getMetaState()));
	}

	@Test
	public void mapsIntents() {
		Intent intent = new Intent("com.example.SCAN");
		// The intent is mapped with an int argument, 7 here, and getIntent is called with the same
		// 7; getMappedIntents then holds one entry, keyed by 310.
		assertEquals(0, manager.mapIntent(LEFT, intent, 7));
		assertEquals("com.example.SCAN", manager.getIntent(LEFT, 7).getAction());
		Map<VScanEntry, Intent> intents = manager.getMappedIntents();
		assertEquals(1, intents.size());
		Map.Entry<VScanEntry, Intent> entry = intents.entrySet().iterator().next();
		assertEquals(310, entry.getKey().getVScanCode());
		assertEquals("com.example.SCAN", entry.getValue().getAction());
	}

	@Test
	public void clearsOneMappingAndAll() {
		manager.mapKeyCode(LEFT, new KeyCodeEntry(KeyEvent.KEYCODE_ENTER, 0));
		manager.mapKeyCode(RIGHT, new KeyCodeEntry(KeyEvent.KEYCODE_TAB, 0));
		manager.mapIntent(RIGHT, new Intent("com.example.SCAN"), 1);
		// clearMapping removes only LEFT's key code; clearAllMappings then removes RIGHT's key
		// code and its intent as well.
		assertEquals(0, manager.clearMapping(LEFT));
		assertNull(manager.getKeyCode(LEFT));
		assertEquals(Map.of(311, KeyEvent.KEYCODE_TAB + "/0"), mappedKeyCodes());
		assertEquals(0, manager.clearAllMappings());
		assertNull(manager.getKeyCode(RIGHT));
		assertNull(manager.getIntent(RIGHT, 1));
	}

	@Test
	public void disablesAndEnablesAKey() {
		// A disabled key has no key code mapping; re-enabling it returns 0 and clears the disabled
		// state.
		assertEquals(0, manager.disableKey(LEFT, true));
		assertTrue(manager.isKeyDisabled(LEFT));
		assertFalse(manager.isKeyDisabled(RIGHT));
		assertNull(manager.getKeyCode(LEFT));
		assertEquals(0, manager.disableKey(LEFT, false));
		assertFalse(manager.isKeyDisabled(LEFT));

		// disableInterception(true) reaches the service's interception flag; getKeyEventBarcode
		// returns BarcodeManager.KEYCODE_BARCODE.
		manager.disableInterception(true);
		assertTrue(service.isInterceptionDisabled());
		assertEquals(BarcodeManager.KEYCODE_BARCODE, manager.getKeyEventBarcode());
		assertEquals("LEFT TRIGGER", KeyboardManager.ExtraVScanCodes.get(310));
	}

	@Test
	public void unmappedKeysGiveNull() {
		// With nothing mapped, the single lookups and both whole-map getters return null rather
		// than empty results.
		assertNull(manager.getKeyCode(LEFT));
		assertNull(manager.getIntent(LEFT, 0));
		assertNull(manager.getMappedKeyCodes());
		assertNull(manager.getMappedIntents());
	}

	@Test
	public void constructorFailsWithoutKeyRemapService() {
		// When the binder lookup fails, the constructor throws a DeviceException whose message
		// names KeyboardManager.
		ShadowServiceManager.setServiceAvailability("keboard_remap", false);
		try {
			new KeyboardManager();
			fail();
		} catch (DeviceException e) {
			assertEquals("null reference in KeyboardManager constructor", e.getMessage());
		}
	}
}
