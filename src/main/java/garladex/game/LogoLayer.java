/*
 * Splash layer that draws a logo centred in the game area and moves the game on after ten seconds.
 * The first updateAnimation call made more than 10000 ms after construction sets isShow, switches
 * X5WebView to the GAME state and starts a one-shot timer. Ten seconds later that timer shows the
 * interstitial ad, if myPay exists. Once isShow is set, updates do nothing.
 */
package garladex.game;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.common.Animation;
import com.common.BitmapUtil;
import com.common.Config;
import com.common.Tools;

import java.util.Timer;
import java.util.TimerTask;

public class LogoLayer extends Animation {

	public Activity activity;
	public X5WebView x5WebView;
	public long startTime;

	public LogoLayer(Activity activity, X5WebView x5WebView) {
		this.activity = activity;
		startTime = System.currentTimeMillis();
		this.x5WebView = x5WebView;
	}

	public boolean isShow;
	public int lastLogoIndex;

	@Override
	public void updateAnimation() {

		if (isShow) {
			return;
		}

		if (System.currentTimeMillis() - startTime > 1000 * 10) {

			isShow = true;
			startTime = System.currentTimeMillis();

			X5WebView.changNextState(X5WebView.GAME);
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {

					if (FullScreenActivity.myPay != null)
					FullScreenActivity.myPay.showInterstitialAd();
					// Cancelling inside the single task ends the timer's thread once the ad
					// request has been made.
					timer.cancel();

				}
			}, 10000);
		}

	}

	@Override
	public void drawAnimation(Canvas canvas, Paint paint) {

		// Until the logo bitmap has loaded, each frame is cleared to black.
		if (BitmapUtil.logoBitmap == null) {
			paint.setColor(Color.BLACK);
			canvas.drawColor(Color.BLACK);

			return;
		}

		// 在800x480的画面中居中绘制logo
		Tools.drawClipBitmap(canvas, BitmapUtil.logoBitmap, (Config.GAME_WIDTH - BitmapUtil.logoBitmap.getWidth()) / 2.0F, (Config.GAME_HEIGHT - BitmapUtil.logoBitmap.getHeight()) / 2.0F, 0, 0,
				BitmapUtil.logoBitmap.getWidth(), BitmapUtil.logoBitmap.getHeight(), paint);

	}

}
