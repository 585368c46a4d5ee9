/*
 * Stand-in for Google Mobile Ads, an ad service that no registry here serves: it only lets MyPay run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static void initialize(Context context, String appId) {
		Log.d("ads", "initialize " + appId);
	}
}
