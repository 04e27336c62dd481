/*
 * Runs the scanner SDK end to end in one Robolectric test and prints what each part reports, with
 * no assertions. It first registers the stub binder services and the decoder content provider. It
 * then drives three clients in turn: BarcodeManager fed through the ScannerService stub,
 * KeyboardManager, and DecoderHelper paired with ScanService. ScanService answers on a looper of
 * its own, so each DecoderHelper step is followed by settle, which idles that looper and the main
 * looper by turns.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import com.android.decode.BarcodeManager;
import com.android.decode.Symbology;
import com.android.device.input.KeyCodeEntry;
import com.android.device.input.KeyboardManager;
import com.android.device.input.VScanEntry;
import com.android.interfaces.device.IKeyRemapManager;
import com.android.interfaces.device.KeyRemapService;
import com.android.interfaces.scanner.sdk.server.IScannerService;
import com.android.interfaces.scanner.sdk.server.ScannerService;
import com.cyvolin.decoderapi.DecoderHelper;
import com.cyvolin.decoderapi.DecoderHelperListener;
import com.cyvolin.decoderapi.DecoderHelperResult;
import com.cyvolin.scandecoderservice.ScanService;
import com.cyvolin.scandecoderservice.ScanServiceContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * The README's example: uses the SDK as an app would, under Robolectric, with the stand-ins from
 * stubs/ in place of the device. Run it with: mvn -B -q test -Dtest=ScannerExample
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerExample {

	/**
	 * One linear scenario: the steps depend on the order of the services set up above and on the
	 * looper idling between them.
	 */
	@Test
	public void run() throws Exception {
		// The host's part: the device's services, replaced by the stand-ins.
		ScannerService scanner = new ScannerService();
		ShadowServiceManager.addBinderService("scanner", IScannerService.class, scanner);
		ShadowServiceManager.addBinderService("keboard_remap", IKeyRemapManager.class, new KeyRemapService());
		// ScanServiceContentProvider answers from ScanService's static scanning and connected
		// state, so it must be registered before DecoderHelper queries it.
		Robolectric.setupContentProvider(ScanServiceContentProvider.class, ScanServiceContentProvider.AUTHORITY);

		BarcodeManager barcodes = new BarcodeManager();
		barcodes.addReadListener(result -> System.out.println("BarcodeManager read " + result.getText() + ", symbology " + result.getSymbology()));
		// With no session running, the stub service only queues this barcode; the following
		// startDecode finds the queue non-empty and reads it at once, so no timeout is posted.
		scanner.placeBarcode("4006381333931", Symbology.EAN13.toPropertyID());
		barcodes.startDecode();
		scanner.placeBarcode("https://example.com", Symbology.QRCODE.toPropertyID());
		barcodes.startDecode();
		// Robolectric's main looper runs queued tasks only when told to; idle() runs every task
		// that is due now.
		shadowOf(Looper.getMainLooper()).idle();
		// In the stub, EAN13's property has range 0 to 1 and default 1; the 0 passes the range
		// check but is only held pending, so the print below shows 0 because commitProperties ran
		// first, and would show 1 without it.
		barcodes.setPropertyInts(new int[] {Symbology.EAN13.toPropertyID()}, new int[] {0});
		barcodes.commitProperties();
		System.out.println("BarcodeManager property " + Symbology.EAN13.toPropertyID() + " (EAN13 enabled) = " + barcodes.getPropertyInt(Symbology.EAN13.toPropertyID()));

		KeyboardManager keyboard = new KeyboardManager();
		keyboard.mapKeyCode(new VScanEntry(310), new KeyCodeEntry(KeyEvent.KEYCODE_ENTER, 0));
		keyboard.mapKeyCode(new VScanEntry(311), new KeyCodeEntry(KeyEvent.KEYCODE_TAB, KeyEvent.META_SHIFT_ON));
		// Map does not promise an iteration order; copying the entries into a TreeMap prints them
		// by ascending scan code, 310 before 311.
		Map<Integer, String> mapped = new TreeMap<Integer, String>();
		for (Map.Entry<VScanEntry, KeyCodeEntry> entry : keyboard.getMappedKeyCodes().entrySet())
			mapped.put(entry.getKey().getVScanCode(), entry.getValue().getKeyCode() + " " + keyboard.metaStateToString(entry.getValue().getMetaState()));
		for (Map.Entry<Integer, String> entry : mapped.entrySet())
			System.out.println("KeyboardManager scan code " + entry.getKey() + " -> key code " + entry.getValue());

		Application app = RuntimeEnvironment.getApplication();
		DecoderHelper decoder = DecoderHelper.getInstance(app);
		decoder.setDecoderHelperListeners(new DecoderHelperListener() {
			public void onDecodeMultiResultCallback() {}
			public void onDecodeTwoResultCallback(DecoderHelperResult result) {
				System.out.println("DecoderHelper read " + result.barcodeString + ", " + result.length + " bytes");
			}
			public void onDecoderDisconnected() {
				System.out.println("DecoderHelper disconnected");
			}
			public void onDecoderFailed(int failType, String failDetail) {
				System.out.println("DecoderHelper failed: " + failDetail);
			}
			public void onDecoderConnected() {
				System.out.println("DecoderHelper connected");
			}
			public void onStartDecoderDisconnect() {}
			public void onStartDecoderConnect() {}
		});
		decoder.connect();
		// The host starts the service that DecoderHelper asked for.
		ScanService service = Robolectric.buildService(ScanService.class, shadowOf(app).getNextStartedService()).create().get();
		// ScanService answers a connect command with an onStartDecoderConnect broadcast, then
		// onDecoderConnected.
		settle(service);
		// The barcode is posted to the service's looper and waits there, because no scan is
		// running yet.
		service.placeBarcode("ABC-123", 'C', '0', 'j');
		// A one-time scan stops after the first read, so the queued barcode yields exactly one
		// result broadcast.
		decoder.startScanOneTimes();
		settle(service);
		// On disconnect the service stops any scan, drops the package from its connected set and
		// broadcasts onDecoderDisconnected.
		decoder.disconnect();
		settle(service);
	}

	/** Lets the decoder service's thread and the app's main thread handle what each sent the other. */
	private static void settle(ScanService service) {
		// A single pass can leave a broadcast that one side sent while the other was idling;
		// repeating gives each reply a later pass in which to run.
		for (int i = 0; i < 3; i++) {
			shadowOf(service.getLooper()).idle();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
