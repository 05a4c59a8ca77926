package com.talnora.os.google;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the SDK's web top-up page. There is no pay site here, so it shows the order that
 * it would send.
 */
public class EfunWebClient extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView order = new TextView(this);
		order.setText(String.valueOf(getIntent().getSerializableExtra("webOrderBean")));
		setContentView(order);
	}
}
