package com.obvifen.shushan.dnytg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the push service when the broadcast is received.
 */
public class PushRegistrationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any broadcast delivered here starts PushService. The intent's action and extras are not
		// read.
		final Intent startPushServiceIntent = new Intent(context, PushService.class);
		context.startService(startPushServiceIntent);
		
	}
}
