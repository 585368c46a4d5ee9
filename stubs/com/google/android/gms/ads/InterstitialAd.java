/*
 * Stand-in for Google Mobile Ads, an ad service that no registry here serves: an ad is loaded at
 * once, and showing it only logs, then closes it through the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d("ads", "interstitial " + adUnitId + " shows");
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
