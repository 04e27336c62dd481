/*
 * Robolectric tests that drive BarcodeManager and BarcodeDefaults against a ScannerService
 * registered as the "scanner" binder service. Each test gets a fresh service and manager from
 * setUp, then uses the service to place barcodes or push frames and checks what reaches the
 * listeners. Every listener writes into one shared events list, so the list records the order of
 * calls across listener kinds. The tests idle the main looper before checking events, so callbacks
 * delivered through it have run. Results are checked as plain codes: 0 for success, and the
 * negative numbers given back for refused input.
 */
package com.android.decode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.decode.configuration.FrameCaptureFormat;
import com.android.decode.configuration.FrameCaptureMode;
import com.android.interfaces.scanner.sdk.server.IScannerService;
import com.android.interfaces.scanner.sdk.server.ScannerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarcodeManagerTest {

	/**
	 * Property ids are taken from the enum rather than written as numbers; with the values shown,
	 * EAN13 is 1 and QRCODE is 7.
	 */
	private static final int EAN13 = Symbology.EAN13.toPropertyID();
	private static final int QRCODE = Symbology.QRCODE.toPropertyID();

	private ScannerService service;
	private BarcodeManager manager;
	/** Every listener call, in order. */
	private final List<Object> events = new ArrayList<Object>();

	/**
	 * Read and frame listeners add the object they receive, and session listeners add a fixed
	 * string, so assertions can compare the events list directly.
	 */
	private final ReadListener reader = result -> events.add(result);
	private final StartListener starter = () -> events.add("start");
	private final StopListener stopper = () -> events.add("stop");
	private final TimeoutListener timer = () -> events.add("timeout");
	private final FrameCaptureListener capturer = frame -> events.add(frame);
	private final FrameSaveListener saver = frame -> events.add(frame);

	@Before
	public void setUp() {
		service = new ScannerService();
		// The service must be registered before the manager is built, because the constructor
		// looks up "scanner"; constructorsFailWithoutScannerService shows that it throws when that
		// lookup fails.
		ShadowServiceManager.addBinderService("scanner", IScannerService.class, service);
		manager = new BarcodeManager();
	}

	/**
	 * Runs every task already due on the main looper without moving the clock, so delayed tasks
	 * such as timeouts stay pending.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectsToTheScannerService() {
		assertTrue(manager.isInitialized());
		// Building BarcodeDefaults is itself the check here, since its constructor throws a
		// DecodeException when the service cannot be reached.
		new BarcodeDefaults();
	}

	@Test
	public void constructorsFailWithoutScannerService() {
		// Makes the "scanner" lookup fail; both constructors must then throw a DecodeException
		// whose message names the class being built.
		ShadowServiceManager.setServiceAvailability("scanner", false);
		try {
			new BarcodeManager();
			fail();
		} catch (DecodeException e) {
			assertEquals("null reference in BarcodeManager constructor", e.getMessage());
		}
		try {
			new BarcodeDefaults();
			fail();
		} catch (DecodeException e) {
			assertEquals("null reference in BarcodeDefaults constructor", e.getMessage());
		}
	}

	@Test
	public void sessionCallsStartStopAndTimeoutListeners() {
		manager.addStartListener(starter);
		manager.addStopListener(stopper);
		manager.addTimeoutListener(timer);
		// startDecode with no argument starts a session without a timeout; the start and stop
		// events appear only after the looper is idled, in call order.
		assertEquals(0, manager.startDecode());
		assertEquals(0, manager.stopDecode());
		idle();
		assertEquals(List.of("start", "stop"), events);

		events.clear();
		// With a 1000 ms timeout, advancing the clock 999 ms leaves only the start event; the last
		// 1 ms fires the timeout, which reaches the timeout listener and not the stop listener.
		assertEquals(0, manager.startDecode(1000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(List.of("start"), events);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(List.of("start", "timeout"), events);
	}

	@Test
	public void readListenerGetsEachBarcode() throws Exception {
		assertEquals(0, manager.addReadListener(reader));
		manager.addStopListener(stopper);
		// The barcode is placed before the session starts, so that session reads it and ends:
		// events holds the read result followed by "stop".
		service.placeBarcode("4006381333931", EAN13);
		manager.startDecode(500);
		idle();
		// The second session has no timeout, and a barcode placed after it started is still read
		// as the third event; the fourth event is counted but not inspected.
		manager.startDecode();
		service.placeBarcode("hello", QRCODE);
		idle();
		assertEquals(4, events.size());
		DecodeResult first = (DecodeResult) events.get(0);
		assertEquals("4006381333931", first.getText());
		assertEquals(EAN13, first.getSymbology());
		// getBytes uses the default charset; for this all-digit text that gives one byte per
		// character, 13 bytes.
		assertArrayEquals("4006381333931".getBytes(), first.getRawData());
		assertEquals("stop", events.get(1));
		assertEquals("hello", ((DecodeResult) events.get(2)).getText());

		events.clear();
		// After removal, the placed barcode gives no read event while the stop listener still
		// fires, so removal affects only that listener.
		assertEquals(0, manager.removeReadListener(reader));
		service.placeBarcode("again", QRCODE);
		manager.startDecode();
		idle();
		assertEquals(List.of("stop"), events);
	}

	@Test
	public void frameListenersGetCapturedAndSavedFrames() throws Exception {
		// One captureFrame call with a file name gives one captured and one saved event; the test
		// does not rely on their order.
		manager.addFrameCaptureListener(capturer);
		manager.addFrameSaveListener(saver);
		service.captureFrame(new byte[] {1, 2, 3}, 640, 480, FrameCaptureFormat.JPEG.ordinal(), FrameCaptureMode.CONTINUOUS.ordinal(), "/sdcard/frame.jpg");
		idle();
		assertEquals(2, events.size());
		// Picks whichever of the two events is the CapturedFrame, because delivery order between
		// the two listeners is not fixed.
		CapturedFrame captured = (CapturedFrame) events.get(events.get(0) instanceof CapturedFrame ? 0 : 1);
		assertArrayEquals(new byte[] {1, 2, 3}, captured.getData());
		assertEquals(640, captured.getWidth());
		assertEquals(480, captured.getHeight());
		// Format and mode are sent as ordinals (1 and 1 here) and come back as the matching enum
		// constants.
		assertEquals(FrameCaptureFormat.JPEG, captured.getFormat());
		assertEquals(FrameCaptureMode.CONTINUOUS, captured.getMode());
		SavedFrame saved = (SavedFrame) events.get(events.get(0) instanceof SavedFrame ? 0 : 1);
		assertEquals("/sdcard/frame.jpg", saved.getFileName());
		assertEquals(640, saved.getWidth());

		events.clear();
		// A null file name yields only the captured frame (ordinals 0 and 0, RAW and SINGLE), and
		// no saved event.
		service.captureFrame(new byte[] {4}, 1, 1, 0, 0, null);
		idle();
		assertEquals(1, events.size());
		assertTrue(events.get(0) instanceof CapturedFrame);

		events.clear();
		// After both removals, a capture that has a file name reaches no listener.
		manager.removeFrameCaptureListener(capturer);
		manager.removeFrameSaveListener(saver);
		service.captureFrame(new byte[] {5}, 1, 1, 0, 0, "/sdcard/f");
		idle();
		assertTrue(events.isEmpty());
	}

	@Test
	public void saveEventWithoutFileNameIsReportedNotDelivered() throws Exception {
		manager.addFrameSaveListener(saver);
		service.captureFrame(new byte[] {1}, 1, 1, 0, 0, "");
		idle();
		assertTrue(events.isEmpty());
		assertEquals(1, ShadowLog.getLogsForTag("ErrorManager").size());
		assertTrue(ShadowLog.getLogsForTag("ErrorManager").get(0).msg.contains("-65534"));
	}

	@Test
	public void releaseDetachesEveryListener() throws Exception {
		manager.addReadListener(reader);
		manager.addStartListener(starter);
		manager.addStopListener(stopper);
		manager.addTimeoutListener(timer);
		manager.addFrameCaptureListener(capturer);
		manager.addFrameSaveListener(saver);
		// release returns 0 and detaches all six listeners: afterwards a barcode, two sessions and
		// a saved frame produce no events.
		assertEquals(0, manager.release());
		service.placeBarcode("x", QRCODE);
		manager.startDecode();
		manager.startDecode(10);
		service.captureFrame(new byte[] {1}, 1, 1, 0, 0, "/sdcard/f");
		// Advancing 10 ms covers the 10 ms timeout of the second startDecode, so a timeout event
		// would show if that listener were still attached.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertTrue(events.isEmpty());
	}

	@Test
	public void enablesAndChecksSymbologies() {
		// The service marks ScannerService.UNSUPPORTED as unsupported; disabling EAN13 leaves
		// QRCODE enabled, so enableSymbology changes only one symbology.
		assertTrue(manager.isSymbologySupported(Symbology.EAN13));
		assertFalse(manager.isSymbologySupported(ScannerService.UNSUPPORTED));
		assertEquals(0, manager.enableSymbology(Symbology.EAN13, false));
		assertFalse(manager.isSymbologyEnabled(Symbology.EAN13));
		assertTrue(manager.isSymbologyEnabled(Symbology.QRCODE));

		// enableAllSymbologies(false) also turns QRCODE off; enableAllSymbologies(true) then
		// enables every symbology except the unsupported one, which stays disabled.
		assertEquals(0, manager.enableAllSymbologies(false));
		assertFalse(manager.isSymbologyEnabled(Symbology.QRCODE));
		assertEquals(0, manager.enableAllSymbologies(true));
		for (Symbology symbology : Symbology.values())
			assertEquals(symbology != ScannerService.UNSUPPORTED, manager.isSymbologyEnabled(symbology));
	}

	@Test
	public void unsupportedSymbologyIsRefused() {
		// Enabling a symbology that the service does not support returns -65534 instead of 0.
		assertEquals(-65534, manager.enableSymbology(ScannerService.UNSUPPORTED, true));
	}

	@Test
	public void setsCommitsAndReadsProperties() {
		int[] ids = {EAN13, ScannerService.WEDGE_PROPERTY};
		// Writes are pending until commit: after EAN13 is set to 0, getPropertyInt still returns
		// the factory value 1.
		assertEquals(0, manager.setPropertyInts(ids, new int[] {0, 1}));
		assertEquals(1, manager.getPropertyInt(EAN13));
		assertEquals(0, manager.setPropertyStrings(new int[] {EAN13}, new String[] {"ean"}));
		// After commit, the pending int and string writes are read back: 0 and 1 for the two ids,
		// and "ean" for EAN13.
		assertEquals(0, manager.commitProperties());
		int[] ints = new int[2];
		assertEquals(0, manager.getPropertyInts(ids, ints));
		assertArrayEquals(new int[] {0, 1}, ints);
		String[] strings = new String[1];
		assertEquals(0, manager.getPropertyStrings(new int[] {EAN13}, strings));
		assertEquals("ean", strings[0]);

		// Each ranges row is a two-slot array that the call fills with the property's limits; for
		// EAN13 they are 0 and 1.
		int[][] ranges = {new int[2]};
		assertEquals(0, manager.getPropertyRanges(new int[] {EAN13}, ranges));
		assertArrayEquals(new int[] {0, 1}, ranges[0]);
		boolean[] available = new boolean[2];
		// Availability is filled per id: true for EAN13 and false for the property of the
		// UNSUPPORTED symbology.
		assertEquals(0, manager.getPropertyAvailability(new int[] {EAN13, ScannerService.UNSUPPORTED.toPropertyID()}, available));
		assertArrayEquals(new boolean[] {true, false}, available);

		// Default reads ignore committed changes: EAN13 defaults to 1 and the wedge property to 0,
		// while the current values are 0 and 1.
		assertEquals(0, manager.getDefaultPropertyInts(ids, ints));
		assertArrayEquals(new int[] {1, 0}, ints);
		assertEquals(0, manager.getDefaultPropertyStrings(new int[] {EAN13}, strings));
		assertEquals("EAN13", strings[0]);
		// setDefaults restores the factory values, so EAN13 reads 1 again.
		assertEquals(0, manager.setDefaults());
		assertEquals(1, manager.getPropertyInt(EAN13));
	}

	@Test
	public void barcodeDefaultsReadFactoryValues() {
		// The EAN13 change is committed before BarcodeDefaults is built, and BarcodeDefaults still
		// reads the factory value 1.
		manager.setPropertyInts(new int[] {EAN13}, new int[] {0});
		manager.commitProperties();
		BarcodeDefaults defaults = new BarcodeDefaults();
		int[] ints = new int[1];
		assertEquals(0, defaults.getPropertyInts(new int[] {EAN13}, ints));
		assertEquals(1, ints[0]);
		String[] strings = new String[1];
		assertEquals(0, defaults.getPropertyStrings(new int[] {EAN13}, strings));
		assertEquals("EAN13", strings[0]);
		int[][] ranges = {new int[2]};
		assertEquals(0, defaults.getPropertyRanges(new int[] {ScannerService.WEDGE_PROPERTY}, ranges));
		assertArrayEquals(new int[] {0, 1}, ranges[0]);
		boolean[] available = new boolean[1];
		assertEquals(0, defaults.getPropertyAvailability(new int[] {QRCODE}, available));
		assertTrue(available[0]);
	}

	@Test
	public void enablesTheWedge() {
		// The wedge starts disabled; enableWedge(true) writes 1 to the service's WEDGE_PROPERTY,
		// which getPropertyInt reads back directly.
		assertFalse(manager.isWedgeEnabled());
		manager.enableWedge(true);
		assertTrue(manager.isWedgeEnabled());
		assertEquals(1, manager.getPropertyInt(ScannerService.WEDGE_PROPERTY));
		manager.enableWedge(false);
		assertFalse(manager.isWedgeEnabled());
	}

	@Test
	public void convertsNonPrintableChars() {
		// Worked example of the name table: CR is char 13, GS is 29, DEL is 127 and RIGHT is 132,
		// and each bracketed name maps to one char and back.
		String chars = "A" + (char) 13 + "B" + (char) 29 + (char) 127 + (char) 132;
		assertEquals(chars, BarcodeManager.convertToNonPrintableChars("A[CR]B[GS][DEL][RIGHT]"));
		assertEquals("A[CR]B[GS][DEL][RIGHT]", BarcodeManager.convertFromNonPrintableChars(chars));
		// The literal "None" converts to the empty string, and null gives the empty string in
		// either direction.
		assertEquals("", BarcodeManager.convertToNonPrintableChars("None"));
		assertEquals("", BarcodeManager.convertToNonPrintableChars(null));
		assertEquals("", BarcodeManager.convertFromNonPrintableChars(null));
	}

	@Test
	public void controlsEngineAndPower() {
		// disableScannerPower makes isScannerOpen false and enableScannerPower makes it true
		// again; both return 0.
		assertTrue(manager.isScannerOpen());
		assertEquals(0, manager.disableScannerPower());
		assertFalse(manager.isScannerOpen());
		assertEquals(0, manager.enableScannerPower());
		assertTrue(manager.isScannerOpen());

		assertFalse(manager.isInAutoScanning());
		// The auto-scanning state is read from the service, so a change made on the service shows
		// through the manager.
		service.setAutoScanning(true);
		assertTrue(manager.isInAutoScanning());

		manager.loadCodeScanLibrary();
		assertTrue(service.isLibraryLoaded());
		// GdUpgrade returns 0 and raises the version that GetGdVersion reports by exactly one.
		int version = manager.GetGdVersion();
		assertEquals(0, manager.GdUpgrade());
		assertEquals(version + 1, manager.GetGdVersion());
	}

	@Test
	public void nullArgumentsAreRefused() {
		// Null listeners and a null symbology give -65535, while isSymbologyEnabled(null) returns
		// false rather than a code. Null property arrays, or a null row in ranges, give -131071
		// for both the manager and BarcodeDefaults.
		assertEquals(-65535, manager.addReadListener(null));
		assertEquals(-65535, manager.removeStartListener(null));
		assertEquals(-65535, manager.enableSymbology(null, true));
		assertFalse(manager.isSymbologyEnabled(null));
		assertEquals(-131071, manager.getPropertyInts(null, new int[1]));
		assertEquals(-131071, manager.setPropertyStrings(new int[1], null));
		assertEquals(-131071, manager.getPropertyRanges(new int[1], new int[][] {null}));
		assertEquals(-131071, manager.getPropertyAvailability(null, new boolean[1]));
		BarcodeDefaults defaults = new BarcodeDefaults();
		assertEquals(-131071, defaults.getPropertyInts(new int[1], null));
		assertEquals(-131071, defaults.getPropertyRanges(null, new int[1][2]));
		assertEquals(-131071, defaults.getPropertyRanges(new int[1], new int[][] {null}));
		assertEquals(-131071, defaults.getPropertyAvailability(new int[1], null));
	}

	@Test
	public void arraySizesThatDoNotMatchAreRefused() {
		// -131070 comes back when ranges has a row count that differs from the id count, when a
		// row is not two long (3 and 1 are refused), or when the availability length differs. For
		// int and string arrays, the expected code is the service's ERR_SIZE_MISMATCH.
		assertEquals(-131070, manager.getPropertyRanges(new int[] {EAN13}, new int[2][2]));
		assertEquals(-131070, manager.getPropertyRanges(new int[] {EAN13}, new int[][] {new int[3]}));
		assertEquals(-131070, manager.getPropertyAvailability(new int[] {EAN13}, new boolean[2]));
		assertEquals(ScannerService.ERR_SIZE_MISMATCH, manager.getPropertyInts(new int[] {EAN13}, new int[2]));
		BarcodeDefaults defaults = new BarcodeDefaults();
		assertEquals(-131070, defaults.getPropertyRanges(new int[] {EAN13}, new int[][] {new int[1]}));
		assertEquals(-131070, defaults.getPropertyAvailability(new int[2], new boolean[1]));
		assertEquals(ScannerService.ERR_SIZE_MISMATCH, defaults.getPropertyStrings(new int[] {EAN13}, new String[2]));
	}

	@Test
	public void negativeTimeoutIsRefused() {
		manager.addStartListener(starter);
		// A negative timeout is refused with -65534 and no session starts, so the start listener
		// is never called.
		assertEquals(-65534, manager.startDecode(-1));
		idle();
		assertTrue(events.isEmpty());
	}

	@Test
	public void serviceCodesArePassedBack() {
		// Service errors pass through unchanged: a value of 2 for EAN13 is outside its range of 0
		// to 1, and id -1 is unknown even as the second of two ids.
		assertEquals(ScannerService.ERR_OUT_OF_RANGE, manager.setPropertyInts(new int[] {EAN13}, new int[] {2}));
		assertEquals(ScannerService.ERR_UNKNOWN_PROPERTY, manager.setPropertyStrings(new int[] {-1}, new String[] {"x"}));
		assertEquals(ScannerService.ERR_UNKNOWN_PROPERTY, manager.getPropertyRanges(new int[] {EAN13, -1}, new int[2][2]));
		assertEquals(ScannerService.ERR_UNKNOWN_PROPERTY, manager.getPropertyInt(-1));
		assertEquals(ScannerService.ERR_UNKNOWN_PROPERTY, new BarcodeDefaults().getPropertyInts(new int[] {-1}, new int[1]));
		// Commit after the refused writes succeeds and EAN13 still reads 1, so a refused set
		// leaves nothing pending.
		assertEquals(0, manager.commitProperties());
		assertEquals(1, manager.getPropertyInt(EAN13));
	}
}
