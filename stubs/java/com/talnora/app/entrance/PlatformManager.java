package com.talnora.app.entrance;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the SDK's float view (the member-centre button, not rebuilt): it keeps what it was
 * started with, and whether it is shown, hidden or removed.
 */
public class PlatformManager {

	private static final PlatformManager instance = new PlatformManager();

	public Map<String, Object> params;
	public String state = "removed";

	public static PlatformManager getInstance() {
		return instance;
	}

	public void startPlatform(Context context, Map<String, Object> params) {
		this.params = params;
		state = "shown";
	}

	public void resume(Context context) {
		if (params != null) {
			state = "shown";
		}
	}

	public void pauseAndStop(Context context) {
		if (params != null) {
			state = "hidden";
		}
	}

	public void destory(Context context) {
		params = null;
		state = "removed";
	}
}
