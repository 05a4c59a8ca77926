package com.talnora.pushnotification.task;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the SDK's push client: it keeps its settings. There is no push server here, so
 * startPush only logs them.
 */
public class EfunPushManager {

	private static final EfunPushManager instance = new EfunPushManager();
	private final Map<String, String> settings = new TreeMap<String, String>();

	public static EfunPushManager getInstance() {
		return instance;
	}

	private EfunPushManager set(String key, String value) {
		settings.put(key, value);
		return this;
	}

	public EfunPushManager setGameCode(Context ctx, String gameCode) {
		return set("gameCode", gameCode);
	}

	public EfunPushManager setPreUrl(Context ctx, String preUrl) {
		return set("preUrl", preUrl);
	}

	public EfunPushManager setSpareUrl(Context ctx, String spareUrl) {
		return set("spareUrl", spareUrl);
	}

	public EfunPushManager setPushConfig(Context ctx, String host, String port) {
		return set("pushHost", host).set("pushPort", port);
	}

	public EfunPushManager setAppPlatform(Context ctx, String appPlatform) {
		return set("appPlatform", appPlatform);
	}

	public EfunPushManager setNotifitionIcon(Context ctx, String icon) {
		return set("icon", icon);
	}

	public void startPush(Context ctx) {
		Log.i("EfunPushManager", "startPush " + settings);
	}
}
