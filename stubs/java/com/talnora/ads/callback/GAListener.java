package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ads SDK's hook into its install-referrer receiver, which the app implements.
 */
public interface GAListener {
	void GAonReceive(Context context, Intent intent);
}
