package com.talnora.os.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad networks' SDKs (not rebuilt): each call logs what its network would get.
 */
public class AdvertUtil {

	private static final String TAG = "AdvertUtil";

	public static class AdsAppflyer {
		public static void appFlyer(Context ctx) {
			Log.i(TAG, "AppsFlyer start " + ctx.getPackageName());
		}
	}

	public static class AdsChartboost {
		public static void init() {
			Log.i(TAG, "Chartboost init");
		}

		public static void destory() {
			Log.i(TAG, "Chartboost destroy");
		}

		public static void stopService() {
			Log.i(TAG, "Chartboost stop");
		}
	}

	public static class AdsFacebook {
		public static void facebook(Context ctx) {
			Log.i(TAG, "Facebook activate " + ctx.getPackageName());
		}
	}

	public static class AdsAdwords {
		public static void Adwords(Context ctx) {
			Log.i(TAG, "AdWords conversion " + ctx.getPackageName());
		}
	}
}
