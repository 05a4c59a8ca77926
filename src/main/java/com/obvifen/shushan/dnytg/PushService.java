/*
 * Turns each push message from QdPushService into a notification: the text becomes the title and
 * the url the body, and a tap opens ShushanMainActivity.
 */
package com.obvifen.shushan.dnytg;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.obvifen.pushservice.QdPushService;

public class PushService extends QdPushService
{
	@Override
	protected void popNotificationNow(int regId, String text, String url)
	{
		Notification n = new Notification();
		
		n.flags |= Notification.FLAG_SHOW_LIGHTS;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.defaults = Notification.DEFAULT_ALL;
		n.icon = R.drawable.icon;
		n.when = System.currentTimeMillis();
		
		Intent notificationIntent = new Intent(this, ShushanMainActivity.class);
		// SINGLE_TOP reuses the activity if it is already on top; regId is the notification id, so
		// a later message with the same regId replaces this one.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this,
				0,
				notificationIntent,
				0);
		
		n.extras.putCharSequence(Notification.EXTRA_TITLE, text);  // contentTitle
		n.extras.putCharSequence(Notification.EXTRA_TEXT, url); // contentText
		n.contentIntent = contentIntent;

                getNotificationManager().notify(regId, n);
	}
}
