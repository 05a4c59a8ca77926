/*
 * Receives SDK login and register events, records their type, and reports some registration types
 * to AppsFlyer.
 */
package com.talnora.os.listeners;

import android.content.Context;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.os.control.AdsEventListener;

public class EventListener extends AdsEventListener {
	/**
	 * Static, so it holds the type of the latest login or register event across all instances.
	 */
	public static int loginType = 0;

	public EventListener() {
		super();
	}

	@Override
	public void loginEvent(Context mContext, int type) {
		loginType = type;
		initPush(mContext);

	}

	@Override
	public void registerEvent(Context mContext, int type) {
		loginType = type;
		initPush(mContext);
		// only Facebook, MC and Efun registrations are reported to AppsFlyer
		switch (type) {
			case 3:
				EfunAF.getInstance().addRegisterEvent(mContext, "af_fb_register");
				break;
			case 2:
				EfunAF.getInstance().addRegisterEvent(mContext, "af_mc_register");
				break;
			case 7:
				EfunAF.getInstance().addRegisterEvent(mContext, "af_efun_register");
				break;
			// Any other register type is still stored in loginType but is not reported.
			default:
				break;
		}
	}

	private void initPush(Context mContext) {
	}

}
