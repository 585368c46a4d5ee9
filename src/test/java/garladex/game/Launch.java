/*
 * Runs the activity for about twelve seconds under native graphics and prints the web view's state
 * and last loaded address. It then draws the window's decor view into a bitmap and saves it.
 */
package garladex.game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would, on an 800x480 landscape screen, and draws it to target/screen.png.
 * Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		FullScreenActivity activity = Robolectric.setupActivity(FullScreenActivity.class);
		long end = System.currentTimeMillis() + 12000;
		// Each pass runs queued main-thread work and then sleeps 200 ms, so timers such as the
		// logo's run in real time.
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(200);
		}
		// One last idle makes sure work posted in the final sleep has run before the state is
		// read.
		ShadowLooper.idleMainLooper();
		X5WebView webView = activity.webView;
		System.out.println("state=" + webView.state + " url="
				+ shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
		View decor = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size, so the image covers the whole window.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/screen.png");
	}
}
