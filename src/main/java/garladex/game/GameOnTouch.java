/*
 * Touch handler for the game web view. It maps raw touch points into game coordinates by dividing
 * them by Config's screen scale factors. While X5WebView's state is ALERT_DIALOG_0, it consumes
 * every event and passes only finger-up positions, unscaled, to Config.buttonClick. Otherwise a
 * touch inside Config.about or Config.add shows a toast and is consumed, and any other touch
 * returns false so the web view handles it.
 */
package garladex.game;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.common.Config;

public class GameOnTouch implements View.OnTouchListener {

	FullScreenActivity activity;
	X5WebView x5WebView;

	public GameOnTouch(FullScreenActivity activity, X5WebView x5WebView) {
		this.activity = activity;
		this.x5WebView = x5WebView;
	}

	public long startTouTime = 0;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		startTouTime = System.currentTimeMillis();

		// For example, with screen_scale_w at 1.5, a touch at x=600 becomes x=400 in game space.
		float inputX = event.getX() / Config.screen_scale_w;
		float inputY = event.getY() / Config.screen_scale_h;
		int action = event.getAction() & MotionEvent.ACTION_MASK;

		// 激活提示界面: ok 与 close 为屏幕坐标
		if (x5WebView.state == X5WebView.ALERT_DIALOG_0) {
			if (action == MotionEvent.ACTION_UP) {
				Config.buttonClick(event.getX(), event.getY());
			}
			return true;
		}

		if (Config.about.contains(inputX, inputY)) {
			Toast.makeText(activity, "Thank you for playing our game!", Toast.LENGTH_SHORT).show();
			return true;
		}

		if (Config.add.contains(inputX, inputY)) {
			Toast.makeText(activity, "Please look forward to it!", Toast.LENGTH_SHORT).show();
			return true;
		}

		return false;
	}
}
