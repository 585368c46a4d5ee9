/*
 * Full-screen activity that keeps the screen on and hosts the game page in an X5WebView. onCreate
 * publishes itself in static fields, binds the GameRecord singleton and sets the screen scale
 * before it inflates the layout. Only when the network is available does it go on to attach
 * GameOnTouch, load the game URL, expose a JavaScript bridge named "Android" that switches X5
 * video modes, and start the ads through the static myPay. The back key needs two presses within
 * three seconds to exit, and Config.isCloseExit tracks the pending press.
 */
package garladex.game;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.common.Config;
import com.torvatra.pay.MyPay;
import com.garladex.jpps.R;

import java.util.Timer;
import java.util.TimerTask;

public class FullScreenActivity extends Activity {

	public X5WebView webView;
	public static Activity aty;
	public static int[] data;
	public GameOnTouch onTouch;

	public static MyPay myPay;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Static handles let code outside the activity reach it, and each new instance overwrites
		// aty.
		aty = this;
		// Creates the singleton or rebinds it to this activity, so later preference reads and
		// writes use this context.
		GameRecord.getInstance(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// the screen scale is set before the layout builds X5WebView, whose scene takes it
		Config.ConfigScreen(FullScreenActivity.this);
		setContentView(R.layout.fullscreen_web);

		webView = (X5WebView) findViewById(R.id.full_web_webview);

		// Without a network connection onCreate stops here, and no touch handler, page, bridge or
		// ads are set up. On a first launch myPay then stays null, which LogoLayer checks for.
		if (!Config.isNetWork(this)) {
			return;
		}

		// The exception is printed and onCreate carries on. If the GameOnTouch constructor threw,
		// onTouch is still null when it is passed to setOnTouchListener.
		try {
			onTouch = new GameOnTouch(this, webView);
			webView.loadUrl("http://games.example/play/p2-jppdss2/");
		} catch (Exception e) {
			e.printStackTrace();
		}

		webView.setOnTouchListener(onTouch);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS); 
		// 增加JSapi接口，JS利用这些接口和Android通讯
		webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

			@Override
			public void onJsFunctionCalled(String tag) {

			}

			// 我们自定义了几个方法：

			@JavascriptInterface
			public void onX5ButtonClicked() {
				// Page script calls this as Android.onX5ButtonClicked(). Only methods marked
				// @JavascriptInterface are reachable from script.
				enableX5FullscreenFunc();
			}

			@JavascriptInterface
			public void onCustomButtonClicked() {
				disableX5FullscreenFunc();
			}

			@JavascriptInterface
			public void onLiteWndButtonClicked() {
				enableLiteWndFunc();
			}

			@JavascriptInterface
			public void onPageVideoClicked() {
				enablePageVideoFunc();
			}

		}, "Android");

		// Ads start after setContentView so that MyPay.init can find the banner view. myPay is
		// static so that LogoLayer's timer can reach it.
		myPay = new MyPay();
		myPay.init(this);
	}

	public void onConfigurationChanged(Configuration configuration) {
		try {
			super.onConfigurationChanged(configuration);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The four video-mode methods send the same three setVideoParams keys and differ only in their
	 * values: X5 full screen (false, false, 2), standard (true, false, 2), small window (false,
	 * true, 2) and in-page (false, false, 1). When getX5WebViewExtension() returns null, each one
	 * skips both the toast and the call.
	 */
	private void enableX5FullscreenFunc() {

		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();

			data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
			data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	private void disableX5FullscreenFunc() {

		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();

			data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
			data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	private void enableLiteWndFunc() {

		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();

			data.putBoolean("standardFullScreen", false);// true标准全屏，false X5全屏
			data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}

	}

	private void enablePageVideoFunc() {
		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();

			data.putBoolean("standardFullScreen", false);// true标准全屏，false X5全屏
			data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放

			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	@Override
	protected void onStop() {
		// Pairs with webView.onResume in onResume. Because the pause happens in onStop, the page
		// keeps running while the activity is still visible but no longer in front.
		webView.onPause();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Interrupts the thread held by the web view before the activity is torn down.
		webView.thread.interrupt();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		webView.onResume();
		super.onResume();
	}

	/**
	 * The first back press shows a toast and sets isCloseExit, and a timer clears it after 3000
	 * ms. A press inside that window calls Config.exit. With presses at t=0 and t=2s the game
	 * exits; with presses at t=0 and t=4s the flag was cleared at t=3s, so the second press starts
	 * a new window. Returning true consumes the key, so the default back handling never finishes
	 * the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("Config.isCloseExit=" + Config.isCloseExit);
			if (Config.isCloseExit) {
				// 可以退出整个游戏了
				Config.exit();
			} else {
				Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_LONG).show();
				Config.isCloseExit = true;
				// 开启一个新的计时器
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						Config.isCloseExit = false;
					}
				}, 3000);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
