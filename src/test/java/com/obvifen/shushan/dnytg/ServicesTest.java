/*
 * Drives the app's push service, ads service, install-referrer receiver and registration listener
 * through Android entry points, namely broadcasts, service starts and direct calls. Each one is
 * checked by what it posts or logs. The log counts come from PlatformHelperTest.logged, so an
 * assertion tallies the lines under one tag that contain a given text.
 */
package com.obvifen.shushan.dnytg;

import static org.cocos2dx.lib.PlatformHelperTest.logged;
import static org.cocos2dx.lib.PlatformHelperTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.os.listeners.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Push, the ads service, the install referrer and the registration events. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pushMessageBecomesANotificationThatOpensTheGame() {
		// The boot broadcast is expected to start PushService. The broadcast runs on the main
		// looper, which is why the idle call below is needed before the started service can be
		// seen.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), start.getComponent().getClassName());

		// The started intent is reused so that its component stays PushService. regId 7 becomes
		// the notification id that the lookup below uses.
		start.putExtra("regId", 7).putExtra("text", "Title").putExtra("url", "Body");
		// create followed by startCommand calls onStartCommand directly, with no system delivery
		// in between.
		Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// FLAG_AUTO_CANCEL makes the notification go away when it is tapped.
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(ShushanMainActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void adsServiceRunsTheAppsS2SListener() {
		Intent ads = shadowOf(startGame()).getNextStartedService();
		// Two starts of one service instance: the once-only parts should run once and the
		// every-start parts twice, which the counts of 1 and 2 below check.
		ServiceController<EfunAdsPlatform.AdsService> service =
				Robolectric.buildService(EfunAdsPlatform.AdsService.class, ads).create().startCommand(0, 1).startCommand(0, 2);
		assertEquals(1, logged("AdvertUtil", "Facebook activate"));
		assertEquals(1, logged("AdvertUtil", "AdWords conversion"));
		assertEquals(2, logged("AdvertUtil", "AppsFlyer start"));
		assertEquals(2, logged("AdvertUtil", "Chartboost stop"));
		assertEquals(2, logged("EfunPushManager", "gameCode=dnytg"));
		// stopSelf alone does not destroy the service under ServiceController, so s2sonDestroy
		// runs only after the explicit destroy.
		assertEquals(0, logged("AdvertUtil", "Chartboost destroy"));
		service.destroy();
		assertEquals(1, logged("AdvertUtil", "Chartboost destroy"));
	}

	@Test
	public void installReferrerReachesTheAppsGAListener() {
		// One broadcast has a referrer and one does not. Both are handled only after the looper
		// idles.
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, logged("efun", "referrer = utm_source=test"));
		assertEquals(1, logged("efun", "referrer is null"));
	}

	@Test
	public void onlyFacebookMcAndEfunRegistrationsAreTracked() {
		EventListener events = new EventListener();
		// Three registration types go in but only two log a register event, so one of the three
		// types is not tracked.
		events.registerEvent(app, 3);
		events.registerEvent(app, 2);
		events.registerEvent(app, 1);
		// loginType is static and is not reset here, so its value carries into later tests;
		// PlatformHelperTest resets it before relying on it.
		events.loginEvent(app, 7);
		assertEquals(1, logged("EfunAF", "register event af_fb_register"));
		assertEquals(1, logged("EfunAF", "register event af_mc_register"));
		assertEquals(2, logged("EfunAF", "register event"));
		assertEquals(7, EventListener.loginType);
	}
}
