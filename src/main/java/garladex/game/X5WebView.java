/*
 * Runs a small state-driven scene on top of a web page. A background loop wakes every 200 ms,
 * applies any state requested through the static changNextState, advances the scene and asks for a
 * redraw. drawChild paints white, draws the page, then adds an overlay chosen by state. The web
 * client keeps every clicked link from loading and shows an interstitial for one address. Page
 * loads and each loop-triggered ad reset showTime, the timer the loop uses for ads.
 */
package garladex.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.common.BitmapUtil;
import com.common.Config;
import com.common.Scene;
import com.common.Tools;
import com.common.XMLLoad;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.CountDownLatch;

public class X5WebView extends WebView implements Runnable {

	/**
	 * logo界面
	 */
	public static final int LOGO = 0;
	/**
	 * 游戏界面
	 */
	public static final int GAME = 1;
	/**
	 * 暂停界面
	 */
	public static final int PAUSE = 2;
	/**
	 * 激活提示界面
	 */
	public static final int ALERT_DIALOG_0 = 3;
	/**
	 * 菜单界面
	 */
	public static final int MENU = 4;

	/**
	 * Starts at -1, which matches no constant, so the first init() after a LOGO request always
	 * builds the logo layer.
	 */
	public int state = -1;

	public Paint paint = new Paint();

	/**
	 * Static, so every instance reads and writes the same pending state.
	 */
	public static int newState = -1;

	public Scene scene = new Scene();

	public long startTime;
	public Context context;
	public long endTime;

	TextView title;
	public long showTime;
	public Thread thread;
	/**
	 * Returning true from shouldOverrideUrlLoading stops the view from navigating, whatever the
	 * link is.
	 */
	private WebViewClient client = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 if(url.equals("http://www.game-site.example/")){
			    FullScreenActivity.myPay.showInterstitialAd();
			    }
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			Config.yPay();
			XMLLoad.openUrl();
			showTime = System.currentTimeMillis();
			
		}

	};

	@SuppressLint("SetJavaScriptEnabled")
	public X5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setWebViewClient(client);
		BitmapUtil.loadGamingUI(context);
		initWebViewSettings();
		this.getView().setClickable(true);


		// The loop sleeps before its first pass, so it first acts at least 200 ms after this
		// point.
		thread = new Thread(this);
		thread.start();
		startTime = System.currentTimeMillis();
		showTime = startTime;
		// Requesting LOGO and then calling init() applies it here instead of waiting for the loop.
		changNextState(LOGO);
		init();
	}

	/**
	 * This constructor sets no client, settings or thread and never calls init(), so state stays
	 * -1 and drawChild uses its default branch.
	 */
	public X5WebView(Context context) {
		super(context);
		this.setBackgroundColor(85621);
	}

	/**
	 * Clears the old layers, then scales from the origin so layers drawn in design coordinates
	 * fill the screen.
	 */
	public void initGame() {
		scene.clear();
		scene.setScaleX(Config.screen_scale_w);
		scene.setScaleY(Config.screen_scale_h);
		scene.setScalePoint(new PointF(0, 0));
	}

	private void initWebViewSettings() {
		WebSettings webSetting = this.getSettings();
		// 设置支持Javascript
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setLoadWithOverviewMode(true);
	}

	int count = 0;
	Bitmap bitmap = null;

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// Clearing and then filling with white gives the page an opaque white backing.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		paint.setColor(Color.WHITE);
		canvas.drawColor(Color.WHITE);
		// The child is drawn before the overlays so they land on top; its result is returned as
		// is.
		boolean c = super.drawChild(canvas, child, drawingTime);
		switch (state) {
		case GAME:
			canvas.save();
			paint.setColor(Color.WHITE);
			paint.setAlpha(0);
			canvas.drawARGB(0, 255, 255, 255);

			paint.setAlpha(255);
			canvas.restore();
			break;
		case ALERT_DIALOG_0:
			canvas.save();
			canvas.scale(Config.screen_scale_w, Config.screen_scale_h, 0, 0);
			// centred on the 800x480 design resolution
			Tools.drawClipBitmap(
					canvas,
					BitmapUtil.jihuo,
					(Config.GAME_WIDTH - BitmapUtil.jihuo.getWidth()) / 2.0F,
					(Config.GAME_HEIGHT - BitmapUtil.jihuo.getHeight()) / 2.0F,
					0,
					0,
					BitmapUtil.jihuo.getWidth(),
					BitmapUtil.jihuo.getHeight(),
					paint);
			canvas.restore();
			break;
		// Covers LOGO, PAUSE, MENU and the initial -1.
		default:
			drawScene(canvas);
			break;
		}
		return c;
	}

	/**
	 * Returns early when no new state is pending. Only LOGO builds anything; other states are just
	 * recorded.
	 */
	public void init() {

		if (newState == state)
			return;
		if (newState == LOGO) {
			initGame();
			LogoLayer layer = new LogoLayer((Activity) context, this);
			scene.addLayer(layer);
		}
		state = newState;

	}

	/**
	 * Only LOGO advances the scene; in the other states it stays still.
	 */
	public void updateScene() {
		switch (state) {
		case LOGO:
			
			scene.update();

			break;
		case GAME:

			break;
		case PAUSE:

			break;
		case MENU:

			break;
		}
	}

	public void drawScene(Canvas canvas) {

		scene.draw(canvas, paint);

	}

	/**
	 * Takes effect on the loop's next pass, within about 200 ms.
	 */
	public static void changNextState(int nextState) {
		newState = nextState;
	}

	/**
	 * Measures the view with no size limits, lays it out at its natural size and returns its
	 * drawing cache. If the wait is interrupted, the bitmap field is returned as it stands, which
	 * may be null or an earlier capture.
	 */
	public Bitmap convertViewToBitmap(final View view){
		final CountDownLatch built = new CountDownLatch(1);
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
		view.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		bitmap = view.getDrawingCache();
		built.countDown();
			}});
	// runOnUiThread only queues the work when called off the UI thread, so this waits until the
	// bitmap is built.
	try {
		built.await();
	} catch (InterruptedException e) {
		Thread.currentThread().interrupt();
	}
	return bitmap;
	}
	
	@Override
	public void run() {
		// Catching the interrupt sets the flag again, so the loop exits after finishing the
		// current pass.
		while (!Thread.currentThread().isInterrupted()) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			init();
			updateScene();
			// postInvalidate is used because this thread is not the UI thread.
			postInvalidate();
			// Shows an interstitial at most once per 40 s. showTime starts when the view is built and
			// is reset on each page load and before each ad, so the timer restarts in each case.
			if(System.currentTimeMillis()-showTime>40*1000){
				showTime=System.currentTimeMillis();
				if(FullScreenActivity.myPay!=null)
				FullScreenActivity.myPay.showInterstitialAd();
			}
		}
	}
  

}
