/*
 * Starts loading the X5 web core when the process starts, before any activity builds a web view.
 * The callback only logs whether view initialisation finished and ignores core completion.
 */
package garladex.game;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class APPAplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
			@Override
			public void onViewInitFinished(boolean b) {
				Log.d("app", " onViewInitFinished is " + b);
			}

			@Override
			public void onCoreInitFinished() {
			}
		};

		// 预初始化x5内核
		QbSdk.initX5Environment(this.getApplicationContext(), cb);
	}
}
