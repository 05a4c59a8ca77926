package com.talnora.googlepay.efuntask;

import android.content.Context;
import android.content.Intent;

import com.talnora.googlepay.bean.WebOrderBean;

/**
 * Stand-in for the SDK's pay helper: it opens the web top-up page with the order.
 */
public class EfunPayUtil {

	public static void startGWWallet(Context context, WebOrderBean orderBean, Intent intent) {
		intent.putExtra("webOrderBean", orderBean);
		context.startActivity(intent);
	}
}
