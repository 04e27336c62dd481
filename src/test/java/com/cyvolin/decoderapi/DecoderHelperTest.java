/*
 * Robolectric tests of the DecoderHelper singleton working with ScanService and
 * ScanServiceContentProvider in the same process. setUp clears the singleton's static state by
 * reflection, registers the provider and attaches one listener that records each callback.
 * connect() plays the host's part: the test builds the service DecoderHelper asked to start, from
 * the intent it sent. settle() then idles the service's looper and the main looper in turn, so
 * messages passed between them are handled. Timing checks move only the main looper's clock
 * through after(), and rely on a 5000 ms scan timeout.
 */
package com.cyvolin.decoderapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.cyvolin.scandecoderservice.ScanService;
import com.cyvolin.scandecoderservice.ScanServiceContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecoderHelperTest {

	/**
	 * events keeps each callback as a string, in order: barcodes by their text, failures as
	 * "failed " plus the fail type, and connection steps by name; results holds each full result.
	 */
	private final List<String> events = new ArrayList<String>();
	private final List<DecoderHelperResult> results = new ArrayList<DecoderHelperResult>();
	private final DecoderHelperListener recorder = new DecoderHelperListener() {
		@Override
		public void onDecodeMultiResultCallback() {
			events.add("multi");
		}

		@Override
		public void onDecodeTwoResultCallback(DecoderHelperResult result) {
			results.add(result);
			events.add(result.barcodeString);
		}

		@Override
		public void onDecoderDisconnected() {
			events.add("disconnected");
		}

		@Override
		public void onDecoderFailed(int failType, String failDetail) {
			events.add("failed " + failType);
		}

		@Override
		public void onDecoderConnected() {
			events.add("connected");
		}

		@Override
		public void onStartDecoderDisconnect() {
			events.add("start disconnect");
		}

		@Override
		public void onStartDecoderConnect() {
			events.add("start connect");
		}
	};

	private Application app;
	private DecoderHelper helper;
	private ScanService service;

	@Before
	public void setUp() throws Exception {
		// DecoderHelper keeps one instance, the time of the last single scan and the time waited
		// for a disconnect, per process.
		for (String name : new String[] {"instance", "sTime", "maxSleepTime"}) {
			Field field = DecoderHelper.class.getDeclaredField(name);
			field.setAccessible(true);
			// instance goes back to null so getInstance builds a new helper; the two time fields
			// go back to 0, boxed as Long to fit long fields.
			field.set(null, name.equals("instance") ? null : (Object) 0L);
		}
		app = RuntimeEnvironment.getApplication();
		// Registers the provider under its authority so the helper's queries reach a real
		// ScanServiceContentProvider; single tests replace it later with registerProviderInternal.
		Robolectric.setupContentProvider(ScanServiceContentProvider.class, ScanServiceContentProvider.AUTHORITY);
		helper = DecoderHelper.getInstance(app);
		helper.setDecoderHelperListeners(recorder);
	}

	/** Connects as an app would, with the host starting the service that DecoderHelper asks for. */
	private void connect() {
		assertTrue(helper.connect());
		Intent started = shadowOf(app).getNextStartedService();
		// Robolectric does not run started services by itself, so the service is built from the
		// exact intent the helper sent. events is cleared so that each test sees only what follows
		// connecting.
		service = Robolectric.buildService(ScanService.class, started).create().get();
		settle();
		events.clear();
	}

	/** Lets the service's thread and the main thread handle what each sent the other. */
	private void settle() {
		// Each round idles the service looper and then the main looper, so up to three hand-offs
		// each way are handled; a longer chain of messages would stay pending.
		for (int i = 0; i < 3; i++) {
			shadowOf(service.getLooper()).idle();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void after(long millis) {
		// Moves only the main looper's clock, so delayed tasks posted there fire, then settles so
		// that their effects come back from the service.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		settle();
	}

	@Test
	public void connectsAndDisconnects() {
		assertTrue(helper.connect());
		Intent started = shadowOf(app).getNextStartedService();
		// The started intent names ScanService's class directly.
		assertEquals(ScanService.class.getName(), started.getComponent().getClassName());
		service = Robolectric.buildService(ScanService.class, started).create().get();
		settle();
		assertEquals(List.of("start connect", "connected"), events);
		// isDisconnect is false while connected and true as soon as disconnect returns, before
		// settling; the disconnect callbacks arrive only after settling.
		assertFalse(helper.isDisconnect());

		helper.disconnect();
		assertTrue(helper.isDisconnect());
		settle();
		assertEquals(List.of("start connect", "connected", "start disconnect", "disconnected"), events);
		// After disconnect, no receiver is left for the scan result broadcast action.
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.android.receive_scan_action")));

		// stopScanService stops the same component that connect started.
		helper.stopScanService();
		assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
	}

	@Test
	public void disconnectGivesUpWhenTheProviderIsMissing() throws InterruptedException {
		// Without the decoder app's provider, no answer says that the scan has ended.
		ShadowContentResolver.registerProviderInternal(ScanServiceContentProvider.AUTHORITY, null);
		connect();
		// disconnect runs on its own daemon thread because it waits when the provider is missing.
		// join bounds the test at 60 s, and the checks show that disconnect gives up and still
		// unregisters the receiver.
		Thread disconnecting = new Thread(helper::disconnect);
		disconnecting.setDaemon(true);
		disconnecting.start();
		disconnecting.join(60000);
		assertFalse(disconnecting.isAlive());
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.android.receive_scan_action")));
	}

	@Test
	public void isScaningClosesTheProvidersCursor() {
		// An empty cursor with no columns: isScaning must report false for it and close it.
		final MatrixCursor cursor = new MatrixCursor(new String[0]);
		ShadowContentResolver.registerProviderInternal(ScanServiceContentProvider.AUTHORITY, new ScanServiceContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
				return cursor;
			}
		});
		assertFalse(helper.isScaning());
		assertTrue(cursor.isClosed());
	}

	@Test
	public void startScanReadsEachBarcodeThenFails() {
		connect();
		// Each placed barcode carries an AIM id, an AIM modifier and a code id, which the result
		// passes on; length 13 matches the text's 13 characters.
		service.placeBarcode("4006381333931", 'E', '0', 'd');
		service.placeBarcode("HELLO", 'Q', '1', 's');
		helper.startScan();
		settle();
		// The first barcode is read at once and HELLO after 10 ms. That read at 10 ms restarts the
		// 5000 ms wait, so the scan is still active at 5009 ms and fails with FAIL_TIMEOUT at 5010
		// ms.
		assertEquals(List.of("4006381333931"), events);
		DecoderHelperResult first = results.get(0);
		assertEquals('E', first.aimId);
		assertEquals('0', first.aimModifier);
		assertEquals('d', first.codeId);
		assertEquals(13, first.length);
		assertTrue(first.isDecodeSuccess);
		after(10);
		assertEquals(List.of("4006381333931", "HELLO"), events);
		after(4999);
		assertTrue(helper.isScaning());
		after(1);
		assertEquals(List.of("4006381333931", "HELLO", "failed " + ScanService.FAIL_TIMEOUT), events);
		assertFalse(helper.isScaning());
	}

	@Test
	public void startScanOneTimesReadsOneBarcode() {
		connect();
		service.placeBarcode("ONE", 'C', '0', 'j');
		service.placeBarcode("TWO", 'C', '0', 'j');
		// startScanOneTimes ends after one barcode, so TWO is never read, even after 6000 ms, and
		// no timeout is reported for the finished scan.
		helper.startScanOneTimes();
		settle();
		after(6000);
		assertEquals(List.of("ONE"), events);
		assertFalse(helper.isScaning());
	}

	@Test
	public void scanFailsWhenNothingIsThere() {
		connect();
		// A single scan with nothing to read stays active, then fails once with FAIL_TIMEOUT at
		// 5000 ms.
		helper.startScanOneTimes();
		settle();
		assertTrue(helper.isScaning());
		after(5000);
		assertEquals(List.of("failed " + ScanService.FAIL_TIMEOUT), events);
	}

	@Test
	public void stopScanEndsTheScan() {
		connect();
		helper.startScan();
		settle();
		assertTrue(helper.isScaning());
		// stopScan ends the scan at once, and no late timeout is reported after 5000 ms.
		helper.stopScan();
		settle();
		assertFalse(helper.isScaning());
		after(5000);
		assertTrue(events.isEmpty());
	}

	@Test
	public void settingsTakeEffect() {
		connect();
		// With a 100 ms interval, B arrives exactly 100 ms after A; resetDefaultConfig brings back
		// the default, under which D follows C within 10 ms.
		helper.setScanInterval(100);
		service.placeBarcode("A", 'C', '0', 'j');
		service.placeBarcode("B", 'C', '0', 'j');
		helper.startScan();
		settle();
		after(99);
		assertEquals(List.of("A"), events);
		after(1);
		assertEquals(List.of("A", "B"), events);
		helper.stopScan();

		helper.resetDefaultConfig();
		service.placeBarcode("C", 'C', '0', 'j');
		service.placeBarcode("D", 'C', '0', 'j');
		helper.startScan();
		settle();
		after(10);
		assertEquals(List.of("A", "B", "C", "D"), events);
	}

	@Test
	public void startScanOneTimesTwiceWithin300msSendsOneCommand() {
		// The same broadcast path, taken once first, so the two calls below are not slowed by loading it.
		helper.stopScan();
		helper.startScanOneTimes();
		// Two back-to-back calls broadcast the command only once, counted by the "command" extra;
		// sTime, which setUp resets, holds the time of the last single scan that this check
		// depends on.
		helper.startScanOneTimes();
		int commands = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if ("startScanOneTimes".equals(intent.getStringExtra("command")))
				commands++;
		assertEquals(1, commands);
	}

	@Test
	public void disabledConnectAndDisconnectDoNothing() {
		// With connect and disconnect disabled, connect returns false without starting a service,
		// and disconnect sends no broadcast.
		helper.disableConnAndDisconn(true);
		assertFalse(helper.connect());
		assertNull(shadowOf(app).getNextStartedService());
		helper.disconnect();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}
}
