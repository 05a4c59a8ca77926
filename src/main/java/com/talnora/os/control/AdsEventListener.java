/*
 * Abstract callbacks, each given a Context and an int type, for every login and every
 * registration. The subclass decides what the type values mean.
 */
package com.talnora.os.control;

import android.content.Context;

/**
 * The app's hook for login and registration events; the login page finds the app's subclass by
 * the class name in the string resource efunAdsEventListenerName.
 */
public abstract class AdsEventListener {

	public abstract void loginEvent(Context mContext, int type);

	public abstract void registerEvent(Context mContext, int type);
}
