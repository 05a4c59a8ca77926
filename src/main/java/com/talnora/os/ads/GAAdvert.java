/*
 * Logs the "referrer" string extra of a received broadcast, or notes that it is missing. Intents
 * that are null or have no action are skipped after the banner line is logged.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.GAListener;

/**
 * 广告监听，接收广播并输出其中的referrer
 */
public class GAAdvert implements GAListener {
	private static final String TAG="efun";
	@Override
	public void GAonReceive(Context context, Intent intent) {
		Log.i(TAG, "=================GAAdvert====================");
		if (intent != null && intent.getAction() != null) {
			String referrer = intent.getStringExtra("referrer");
			if (referrer == null) {
				Log.d(TAG, "referrer is null");
			} else {
				Log.d(TAG, "referrer = " + referrer);
			}
		}
	}

}
