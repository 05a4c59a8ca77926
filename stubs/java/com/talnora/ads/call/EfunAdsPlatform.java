package com.talnora.ads.call;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.talnora.ads.callback.GAListener;
import com.talnora.ads.callback.S2SListener;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * Stand-in for the ads SDK's entrance (the ad networks are not rebuilt). Its service and its
 * install-referrer receiver run the app's listeners, found by the class names in the app's
 * string resources efunS2SListenerName and efunGAListenerName.
 */
public class EfunAdsPlatform {

	public static void initEfunAdsS2S(Activity act) {
		act.startService(new Intent(act, AdsService.class));
	}

	/** A new instance of the class that the string resource resName names. */
	public static Object newListener(Context context, String resName) {
		try {
			return Class.forName(EfunResourceUtil.findStringByName(context, resName)).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no listener class in " + resName, e);
		}
	}

	/**
	 * Runs the S2S listener: the first start ever runs its once-only parts, every start its
	 * s2sRunEvery, after which the service stops itself.
	 */
	public static class AdsService extends Service {

		private S2SListener listener;

		@Override
		public void onCreate() {
			super.onCreate();
			listener = (S2SListener) newListener(this, "efunS2SListenerName");
		}

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			SharedPreferences prefs = getSharedPreferences("efun_ads", MODE_PRIVATE);
			if (!prefs.getBoolean("ranOnce", false)) {
				prefs.edit().putBoolean("ranOnce", true).apply();
				listener.onlyOnceForADS(this, intent, startId);
				listener.s2sResultRunOnlyOne(this);
			}
			listener.s2sRunEvery(this, intent, startId);
			listener.s2sonStopServic(this, intent);
			stopSelf(startId);
			return START_NOT_STICKY;
		}

		@Override
		public void onDestroy() {
			listener.s2sonDestroy(this);
			super.onDestroy();
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}
	}

	/** Hands the install-referrer broadcast to the app's GA listener. */
	public static class ReferrerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			((GAListener) newListener(context, "efunGAListenerName")).GAonReceive(context, intent);
		}
	}
}
