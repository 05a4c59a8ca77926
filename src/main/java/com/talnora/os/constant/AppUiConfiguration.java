/*
 * Static readers for two channel settings kept in string resources. Nothing is cached here, so
 * every call looks the resource up again.
 */
package com.talnora.os.constant;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The packaging channel's settings, from the app's string resources.
 */
public class AppUiConfiguration {

	/**
	 * Boolean.parseBoolean is true only for "true" in any letter case, so any other text, or null,
	 * turns the channel off.
	 */
	public static boolean getChannelEnable(Context context) {
		return Boolean.parseBoolean(EfunResourceUtil.findStringByName(context, "efunChannelEnable"));
	}

	public static String getChannelPayFrom(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
	}
}
