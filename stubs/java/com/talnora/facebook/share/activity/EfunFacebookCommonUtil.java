package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the SDK's Facebook share (Facebook is not rebuilt): it starts a share of the link
 * for result with request code 2.
 */
public class EfunFacebookCommonUtil {

	public static void efunFacebookShare(Activity act, String link, String picture, String name, String caption,
			String fbDescription) {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, name)
				.putExtra(Intent.EXTRA_TEXT, caption + "\n" + fbDescription + "\n" + link);
		act.startActivityForResult(share, 2);
	}
}
