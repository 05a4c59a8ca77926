package com.talnora.ads.appsflyer;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's AppsFlyer tracking (an ad network, not rebuilt): it logs each event that
 * AppsFlyer would get.
 */
public class EfunAF {

	private static final String TAG = "EfunAF";
	private static final EfunAF instance = new EfunAF();

	public static EfunAF getInstance() {
		return instance;
	}

	public void addGameTrackingEvent(Context context, String eventName) {
		Log.i(TAG, "tracking event " + eventName);
	}

	public void addRegisterEvent(Context context, String eventName) {
		Log.i(TAG, "register event " + eventName);
	}
}
