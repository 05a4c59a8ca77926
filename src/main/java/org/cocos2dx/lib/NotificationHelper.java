/*
 * Static state shared with the game. The service connection stores the bound push service here,
 * and unbindService clears both fields through setNotificationService.
 */
package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Holds the bound push service, and the process that counts as the game in the foreground.
 */
public class NotificationHelper
{
	static ComponentName sComponent;
	static IBinder sService;
	/**
	 * PlatformHelperTest expects this to be the app's package name once the game starts.
	 */
	static String sForegroundProcName;

	public static void setNotificationService(ComponentName component, IBinder service)
	{
		sComponent = component;
		sService = service;
	}

	public static void setForgroundProcName(String procName)
	{
		sForegroundProcName = procName;
	}

	public static void unbindService()
	{
		// Clears the component and the binder together, so one is never left set without the
		// other.
		setNotificationService(null, null);
	}
}
