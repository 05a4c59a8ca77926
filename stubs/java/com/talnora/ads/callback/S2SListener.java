package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ads SDK's hook into its service, which the app implements.
 */
public interface S2SListener {
	void onlyOnceForADS(Context ctx, Intent intent, int startId);
	void s2sRunEvery(Context ctx, Intent intent, int startId);
	void s2sonDestroy(Context ctx);
	void s2sResultRunOnlyOne(Context ctx);
	void s2sonStopServic(Context ctx, Intent intent);
}
