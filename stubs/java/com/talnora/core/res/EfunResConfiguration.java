package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Stand-in for the SDK core's configuration: the app key, game code and app platform from the
 * app's string resources.
 */
public class EfunResConfiguration {

	public static String getAppKey(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunAppKey");
	}

	public static String getGameCode(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunGameCode");
	}

	public static String getAppPlatform(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunAppPlatform");
	}
}
