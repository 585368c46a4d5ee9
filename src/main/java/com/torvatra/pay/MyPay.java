/*
 * Connects Google Mobile Ads to a host activity and offers a payment entry point. init must run
 * first: it stores the activity, loads an interstitial that reloads itself each time it is closed,
 * and loads the banner found in the activity's layout. showInterstitialAd may be called from any
 * thread because it posts its work to the UI thread. Pay reports success to its callback at once,
 * whatever the type.
 */
package com.torvatra.pay;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.garladex.jpps.R;

public class MyPay {
	private InterstitialAd mInterstitialAd;

	public Activity activity;

	public void gameResume() {
	
	}

	public void gamePause() {
	
	}

	public MyPay() {
	}

	public void init(Activity context) {
		// Call this only after setContentView, and with a layout that contains R.id.adView,
		// because the banner lookup below reads the activity's current view tree.
		this.activity = context;

		// interstitial全屏广告
		MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");
		mInterstitialAd = new InterstitialAd(activity);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Loading a new ad as soon as one is closed keeps an ad ready, so a later
				// showInterstitialAd can find isLoaded true.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

		// banner广告条
		AdView mAdView = (AdView) activity.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * 显示全屏广告
	 */
	public void showInterstitialAd() {
		// The isLoaded check and show both run on the UI thread, so callers on timer threads, such
		// as LogoLayer's, can use this method. If no ad has loaded yet, the request is dropped.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				System.out.println("mInterstitialAd.isLoaded()=" + mInterstitialAd.isLoaded());
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
	}

	/**
	 * 支付接口
	 * 
	 * @param type
	 *            - 商品类型
	 * @param paycallback
	 *            - 回调对象
	 */
	public void Pay(int type, PayCallBack paycallback) {
		// 这里假装支付成功
		paycallback.payOk();

	}

	public void payExit() {
	}

	public void PayY(int type) {

	}
}
