package com.talnora.core.tools;

import android.util.Log;

/**
 * Stand-in for the SDK core's logger.
 */
public class EfunLogUtil {

	private static final String TAG = "efun";

	public static void logI(String msg) {
		Log.i(TAG, msg);
	}

	public static void logW(String msg) {
		Log.w(TAG, msg);
	}
}
