/*
 * Runs the full activity on an 800x480 landscape screen. The tests check screen scaling and the
 * first page load, the logo-to-game switch and the thread stopping on destroy. They also check the
 * no-network dialog, toasts for touch regions, the double-back exit prompt, page-client handling,
 * and the JavaScript bridge with no X5 core.
 */
package garladex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.common.XMLLoad;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AppTest {

	private static android.webkit.WebView page(FullScreenActivity activity) {
		return (android.webkit.WebView) activity.webView.getView();
	}

	@Test
	public void startsWithLogoThenGameAndStopsAtDestroy() throws Exception {
		// Reset to 0 so the test shows that setup computes the scale itself, which is 1 at mdpi.
		com.common.Config.screen_scale_w = 0;
		ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class).setup();
		FullScreenActivity activity = controller.get();
		X5WebView webView = activity.webView;
		assertEquals(1f, com.common.Config.screen_scale_w, 0);
		assertEquals(com.common.Config.screen_scale_w, webView.scene.getScaleX(), 0);
		assertEquals("http://games.example/play/p2-jppdss2/", shadowOf(page(activity)).getLastLoadedUrl());
		assertEquals(X5WebView.LOGO, webView.state);
		LogoLayer logo = (LogoLayer) webView.scene.getLayer(0);
		assertNotNull(com.common.BitmapUtil.logoBitmap);
		// Moving the logo's start time 10 seconds back makes its display time run out on the next
		// update.
		logo.startTime -= 10 * 1000;
		webView.updateScene();
		webView.init();
		assertEquals(X5WebView.GAME, webView.state);
		controller.destroy();
		// Destroying the activity must end the drawing thread within a second.
		webView.thread.join(1000);
		assertFalse(webView.thread.isAlive());
	}

	@Test
	public void noNetworkShowsDialogAndLoadsNothingNorCrashesAfterTheLogo() throws Exception {
		FullScreenActivity.myPay = null;
		List<Throwable> crashes = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions from background threads are collected here, so a crash after the logo fails
		// the assert rather than going unseen.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// No active network makes startup show the warning dialog instead of loading the page.
		shadowOf(cm).setActiveNetworkInfo(null);
		FullScreenActivity activity = Robolectric.setupActivity(FullScreenActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("系统提示", shadowOf(dialog).getTitle().toString());
		assertEquals("没有网络，请打开网络后重新进入游戏！", shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(page(activity)).getLastLoadedUrl());
		((LogoLayer) activity.webView.scene.getLayer(0)).startTime -= 10 * 1000;
		activity.webView.updateScene();
		// This waits long enough for the work that follows the logo to run on its own threads.
		Thread.sleep(10500);
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertEquals(List.of(), crashes);
	}

	@Test
	public void touchesOnAboutAndAddToastOthersReachThePage() {
		FullScreenActivity activity = Robolectric.setupActivity(FullScreenActivity.class);
		View.OnTouchListener listener = shadowOf(page(activity)).getOnTouchListener();
		View v = activity.webView;
		// Touches at (200,440) and (700,440) are consumed and each shows its toast.
		assertTrue(listener.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 440, 0)));
		assertEquals("Thank you for playing our game!", ShadowToast.getTextOfLatestToast());
		assertTrue(listener.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 700, 440, 0)));
		assertEquals("Please look forward to it!", ShadowToast.getTextOfLatestToast());
		// A touch in the middle is not consumed, so it goes on to the page.
		assertFalse(listener.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 240, 0)));
	}

	@Test
	public void backKeyAsksOnceThenStartsOverAfterThreeSeconds() throws Exception {
		FullScreenActivity activity = Robolectric.setupActivity(FullScreenActivity.class);
		// The first back press only shows the prompt and sets isCloseExit.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(com.common.Config.isCloseExit);
		// After about three seconds the flag clears, so a later back press starts the prompt
		// again.
		Thread.sleep(3500);
		assertFalse(com.common.Config.isCloseExit);
	}

	@Test
	public void pageEventsCancelNavigationAndReadTheRates() {
		FullScreenActivity activity = Robolectric.setupActivity(FullScreenActivity.class);
		X5WebView webView = activity.webView;
		// Loading another address is overridden, so the web view does not navigate there.
		assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/"));
		XMLLoad.trate = 7;
		XMLLoad.des = null;
		// Finishing the page reloads the rate settings. With no rate values read, trate and
		// openRate return to -1 and des becomes empty.
		webView.getWebViewClient().onPageFinished(webView, "http://games.example/play/p2-jppdss2/");
		assertEquals(-1, XMLLoad.trate);
		assertEquals(-1, XMLLoad.openRate);
		assertEquals("", XMLLoad.des);
		// showTime is set at page finish.
		assertTrue(System.currentTimeMillis() - webView.showTime < 1000);
	}

	@Test
	public void videoModesDoNothingWithoutTheX5Core() throws Exception {
		FullScreenActivity activity = Robolectric.setupActivity(FullScreenActivity.class);
		Object js = shadowOf(page(activity)).getJavascriptInterface("Android");
		// Each video-mode method is called by reflection through the bridge named "Android".
		for (String name : new String[] {"onX5ButtonClicked", "onCustomButtonClicked", "onLiteWndButtonClicked", "onPageVideoClicked"}) {
			js.getClass().getMethod(name).invoke(js);
		}
		// Idling the main looper runs any posted work; no toast appears.
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getLatestToast());
	}
}
