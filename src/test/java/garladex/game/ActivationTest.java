/*
 * Drives the month-card and full-version dialogs through the web view's touch listener on a
 * 480x800 portrait screen. show opens a dialog, tap presses and releases a point and then calls
 * init, and bought reads the saved purchase flags back through a new GameRecord.
 */
package garladex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.common.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class ActivationTest {

	private FullScreenActivity activity;
	private X5WebView webView;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(FullScreenActivity.class);
		webView = activity.webView;
		// Every test starts from the game state with the exit prompt off.
		Config.isCloseExit = false;
		X5WebView.changNextState(X5WebView.GAME);
		webView.init();
	}

	private void tap(float x, float y) {
		View.OnTouchListener listener = shadowOf((android.webkit.WebView) webView.getView()).getOnTouchListener();
		assertTrue(listener.onTouch(webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
		assertTrue(listener.onTouch(webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)));
		// init runs the state change that the tap requested.
		webView.init();
	}

	private void show(boolean zhengBan) {
		// The show call must succeed; otherwise the dialog state check below fails.
		assertTrue(zhengBan ? Config.showZhengBan() : Config.showYueKa());
		webView.init();
		assertEquals(X5WebView.ALERT_DIALOG_0, webView.state);
	}

	private boolean bought(boolean zhengBan) {
		GameRecord fresh = new GameRecord(activity);
		fresh.readIsTB();
		fresh.readIsTB1();
		return zhengBan ? fresh.isTB1 : fresh.isTB;
	}

	@Test
	public void okBuysTheMonthCardAndTheFullVersion() {
		for (boolean zhengBan : new boolean[] {false, true}) {
			show(zhengBan);
			// The point (240,650) falls on the OK button: it returns to the game and saves the
			// purchase.
			tap(240, 650);
			assertEquals(X5WebView.GAME, webView.state);
			assertTrue(bought(zhengBan));
			// Once bought, the same dialog is no longer offered.
			assertFalse(zhengBan ? Config.showZhengBan() : Config.showYueKa());
			webView.init();
			assertEquals(X5WebView.GAME, webView.state);
		}
	}

	@Test
	public void closeResumesAndSavesNothing() {
		for (boolean zhengBan : new boolean[] {false, true}) {
			show(zhengBan);
			// The point (440,250) closes the dialog without buying.
			tap(440, 250);
			assertEquals(X5WebView.GAME, webView.state);
			assertFalse(bought(zhengBan));
		}
	}
}
