/*
 * Turns start intents into notifications. onStartCommand passes the regId, text and url extras to
 * the subclass's popNotificationNow. Binding only hands back a bare Binder, so the game can bind
 * and unbind without exchanging calls with the service.
 */
package com.obvifen.pushservice;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps running after the game binds and unbinds. A push message reaches it as a start intent
 * with the extras "regId", "text" and "url", and is shown through popNotificationNow.
 */
public abstract class QdPushService extends Service
{
	/**
	 * A plain Binder with no methods of its own; it exists so that bindService succeeds and the
	 * binding keeps the service alive.
	 */
	private final IBinder mBinder = new Binder();

	protected abstract void popNotificationNow(int regId, String text, String url);

	protected NotificationManager getNotificationManager()
	{
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Android delivers a null intent when it restarts a sticky service it had killed. Intents
		// without a text extra are ignored.
		if (intent != null && intent.hasExtra("text"))
		{
			// A missing regId arrives as 0, and a missing url arrives as null.
			popNotificationNow(intent.getIntExtra("regId", 0), intent.getStringExtra("text"), intent.getStringExtra("url"));
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return mBinder;
	}
}
