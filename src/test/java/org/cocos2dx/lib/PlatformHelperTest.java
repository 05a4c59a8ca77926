/*
 * Drives PlatformHelper's static calls against a real ShushanMainActivity and checks three things:
 * the lines the native side receives through the GAME_LOG file, the state of the float view, and
 * the log lines. The game is stepped through its lifecycle by hand with setup, pause, resume and
 * destroy. startGame, gameReceived and logged are shared with the other test classes. Statics such
 * as SdkListener fields and EventListener.loginType live across tests, so a test resets whatever
 * it depends on.
 */
package org.cocos2dx.lib;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvifen.shushan.dnytg.PushService;
import com.obvifen.shushan.dnytg.ShushanMainActivity;
import com.talnora.app.entrance.PlatformManager;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.os.control.Controls;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.listeners.EventListener;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The game's calls into the platform, from ShushanMainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {

	/**
	 * The activity is built but not created; each test decides when to call setup and which later
	 * lifecycle steps to run.
	 */
	private ActivityController<ShushanMainActivity> game = Robolectric.buildActivity(ShushanMainActivity.class);

	/** Starts the app as Android would: ShushanMainActivity is created and resumed. */
	public static ShushanMainActivity startGame() {
		// Each call builds a separate, fully resumed activity, independent of any other game
		// instance.
		return Robolectric.buildActivity(ShushanMainActivity.class).setup().get();
	}

	/** What the native game library received since the last call. */
	public static String gameReceived() throws Exception {
		// GAME_LOG must be set, because new File(null) throws a NullPointerException.
		File log = new File(System.getenv("GAME_LOG"));
		// A missing file counts as nothing received.
		String received = log.exists() ? new String(Files.readAllBytes(log.toPath()), UTF_8) : "";
		// Deleting the file means the next call returns only what arrived after this one. That is
		// why tests call this once after setup, to throw away output from startup.
		log.delete();
		return received;
	}

	/** How many logs of the tag hold the text. */
	public static long logged(String tag, String text) {
		// This is a substring match, so "register event" also counts lines such as "register event
		// af_fb_register".
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}

	/**
	 * Returns null when openLogin starts no activity, for example while a login page is already
	 * open.
	 */
	private PageContainer openLoginPage() {
		PlatformHelper.openLogin();
		Intent page = shadowOf(game.get()).getNextStartedActivity();
		return page == null ? null : Robolectric.buildActivity(PageContainer.class, page).setup().get();
	}

	private void logIn(PageContainer page, String account) {
		// Depends on the page layout: the content's first child is the form, whose child 0 is the
		// account field and child 1 the submit control.
		ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText(account);
		form.getChildAt(1).performClick();
	}

	@Test
	public void startGivesTheSdkBridgeAndBindsThePushService() {
		Context app = RuntimeEnvironment.getApplication();
		IBinder binder = Robolectric.buildService(PushService.class).create().get().onBind(null);
		// Registers the binder so that the game's bindService to PushService connects to this
		// exact object, which assertSame checks later.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(app, PushService.class), binder);
		game.setup();
		// Idling delivers the service connection callback that stores the binder in
		// NotificationHelper.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0, PlatformHelper.getLoginState(""));
		assertEquals("zh_CH", Controls.instance().getAssignLanguage());
		// The ads service is expected to start before the push service; getNextStartedService
		// consumes the starts in that order.
		assertEquals(EfunAdsPlatform.AdsService.class.getName(), shadowOf(game.get()).getNextStartedService().getComponent().getClassName());
		assertEquals(PushService.class.getName(), shadowOf(game.get()).getNextStartedService().getComponent().getClassName());
		assertSame(binder, NotificationHelper.sService);
		assertEquals("com.obvifen.shushan.dnytg", NotificationHelper.sForegroundProcName);

		// Destroying the game unbinds the connection, which clears sService and leaves exactly one
		// unbound connection.
		game.destroy();
		assertNull(NotificationHelper.sService);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
	}

	@Test
	public void loginHandsUserIdSignAndTimestampToTheGame() throws Exception {
		game.setup();
		// Discards what startup sent, so the next read holds only the login result.
		gameReceived();
		logIn(openLoginPage(), "alice");

		// The sign and timestamp are read back from SdkListener after the login, so the line must
		// carry the same values the platform stored.
		assertEquals("loginResult(1, , , , [userid, 1, sign, " + SdkListener.plat_sign + ", timestamp, "
				+ SdkListener.plat_timeStamp + "])\n", gameReceived());
		// 32 characters, the same length as the Md5 output tested below.
		assertEquals(32, SdkListener.plat_sign.length());
	}

	@Test
	public void loginPageRefusesAnEmptyAccountAndBackReopensIt() throws Exception {
		game.setup();
		gameReceived();
		PageContainer page = openLoginPage();
		// A blank account keeps the page open, and a second openLogin while the page is open
		// starts nothing.
		logIn(page, " ");
		assertFalse(page.isFinishing());
		assertNull("the open page is not opened again", openLoginPage());

		// Going back closes the page without sending anything to the game, and the next openLogin
		// works again.
		page.onBackPressed();
		assertTrue(page.isFinishing());
		assertEquals("", gameReceived());
		logIn(openLoginPage(), "bob");
		assertTrue(gameReceived().startsWith("loginResult(1"));
	}

	@Test
	public void loginAndRegistrationReachTheAppsEventListener() {
		game.setup();
		logIn(openLoginPage(), "carol");
		// A new account logs in through registration, which logs af_efun_register once and stores
		// login type "7".
		assertEquals(1, logged("EfunAF", "register event af_efun_register"));
		assertEquals("7", SdkListener.plat_loginType);

		// loginType is static and earlier tests may have set it, so it is reset to prove that the
		// next login sets it.
		EventListener.loginType = 0;
		PlatformHelper.logout("");
		logIn(openLoginPage(), "carol");
		// The register count stays at 1, meaning the second login of the same account does not
		// register again.
		assertEquals("a known account only logs in", 1, logged("EfunAF", "af_efun_register"));
		assertEquals(7, EventListener.loginType);
	}

	@Test
	public void roleInfoCreatesTheFloatViewOnceAndLevelTwoIsTracked() {
		game.setup();
		logIn(openLoginPage(), "dave");
		// Level 1 starts the float view with the user, server, role and login values, but does not
		// log the guide event.
		PlatformHelper.setUserInfo(1, 2, 3, "1", "dave", "s2", "hero", 1, "");
		PlatformManager floatView = PlatformManager.getInstance();
		Map<String, Object> params = floatView.params;
		assertEquals("shown", floatView.state);
		assertEquals("1", params.get("uid"));
		assertEquals("2", params.get("serverCode"));
		assertEquals("3", params.get("roleId"));
		assertEquals("dnytg", params.get("gameCode"));
		assertEquals("efun", params.get("payFrom"));
		assertEquals(SdkListener.plat_sign, params.get("sign"));
		assertEquals(SdkListener.plat_timeStamp, params.get("timestamp"));
		assertEquals(0, logged("EfunAF", "newRole_finishguide"));

		// Level 2 leaves the same params map in place and logs the guide event once.
		PlatformHelper.setUserInfo(1, 2, 3, "1", "dave", "s2", "hero", 2, "");
		assertSame("the same user only shows it again", params, floatView.params);
		assertEquals(1, logged("EfunAF", "tracking event newRole_finishguide"));
	}

	@Test
	public void logoutAndExitRemoveTheFloatView() throws Exception {
		game.setup();
		logIn(openLoginPage(), "erin");
		PlatformHelper.setUserInfo(1, 2, 3, "1", "erin", "s2", "hero", 1, "");
		Map<String, Object> params = PlatformManager.getInstance().params;

		// Logout removes the float view, and the next setUserInfo starts it again with a new
		// params map.
		PlatformHelper.logout("");
		assertEquals("removed", PlatformManager.getInstance().state);
		PlatformHelper.setUserInfo(1, 2, 3, "1", "erin", "s2", "hero", 1, "");
		assertEquals("shown", PlatformManager.getInstance().state);
		assertNotSame(params, PlatformManager.getInstance().params);

		// exit removes the float view too. logoutCallback sends its call name to the game as a
		// line of its own.
		PlatformHelper.exit();
		assertEquals("removed", PlatformManager.getInstance().state);
		gameReceived();
		PlatformHelper.logoutCallback();
		assertEquals("logoutCallback()\n", gameReceived());
	}

	@Test
	public void pauseHidesTheFloatViewAndResumeShowsIt() {
		game.setup();
		logIn(openLoginPage(), "fay");
		PlatformHelper.setUserInfo(1, 2, 3, "1", "fay", "s2", "hero", 1, "");
		// Pausing the game hides the float view and resuming shows it again, because the view was
		// started earlier.
		game.pause();
		assertEquals("hidden", PlatformManager.getInstance().state);
		game.resume();
		assertEquals("shown", PlatformManager.getInstance().state);
	}

	@Test
	public void facebookShareResultReachesItsListener() {
		game.setup();
		StringBuilder results = new StringBuilder();
		FbFeedCallback.FbFeedListener listener = new FbFeedCallback.FbFeedListener() {
			@Override
			public void onSuccess() {
				results.append("success ");
			}

			@Override
			public void onFail() {
				results.append("fail ");
			}
		};
		ShadowActivity activity = shadowOf(game.get());
		// The share starts an activity for result with request code 2. In this test, result 10000
		// on that request reaches onSuccess, and 0 reaches onFail.
		EfunPlatform.getInstance().efunFbShareFeed(game.get(), "http://link", "", "name", "caption", "text", listener);
		ShadowActivity.IntentForResult share = activity.getNextStartedActivityForResult();
		assertEquals(2, share.requestCode);
		activity.receiveResult(share.intent, 10000, null);

		EfunPlatform.getInstance().efunFbShareFeed(game.get(), "http://link", "", "name", "caption", "text", listener);
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, 0, null);

		// Result 10000 on request 5 reaches neither method, which shows the listener answers only
		// request 2.
		game.get().startActivityForResult(new Intent("other"), 5);
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, 10000, null);
		assertEquals("success fail ", results.toString());
	}

	@Test
	public void answersSayNotInitedUntilTheSdkBridgeIsGiven() {
		// With init given null, every answer reports that the SDK is not ready: -3 for the login
		// state and the fatal message for the string queries.
		PlatformHelper.init(null);
		String notInited = "[FATAL ERROR] Platform SDK is not inited yet.";
		assertEquals(-3, PlatformHelper.getLoginState(""));
		assertEquals(notInited, PlatformHelper.getError(""));
		assertEquals(notInited, PlatformHelper.getChannelId());
		assertEquals(notInited, PlatformHelper.getPlatformAppId());

		// Once setup has supplied the bridge, the same queries give 0, null and empty strings.
		game.setup();
		assertEquals(0, PlatformHelper.getLoginState(""));
		assertNull(PlatformHelper.getError(""));
		assertEquals("", PlatformHelper.getChannelId());
		assertEquals("", PlatformHelper.getPlatformAppId());
	}

	@Test
	public void md5GivesThirtyTwoLowercaseHexDigits() {
		// The MD5 of "a", written as lowercase hex.
		assertEquals("0cc175b9c0f1b6a831c399e269772661", PlatformHelper.Md5("a"));
	}

	@Test
	public void scriptResultsReachTheGame() throws Exception {
		game.setup();
		gameReceived();
		// The id and text are forwarded to the game unchanged, in a single line.
		PlatformHelper.callScriptFunc(5, "{\"ok\":1}");
		assertEquals("callScriptFunc(5, {\"ok\":1})\n", gameReceived());
	}

	@Test
	public void locationFollowsTheBestProvider() {
		game.setup();
		LocationManager manager = (LocationManager) game.get().getSystemService(Context.LOCATION_SERVICE);
		// GPS is enabled with a last-known fix, so starting updates reads 31.25 straight away and
		// registers one listener.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(31.25, 121.5));

		LocationHelper.startUpdatingLocation();
		assertEquals(31.25, LocationHelper.getLatitude(), 1e-9);
		assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
		// The new fix reaches the listener only after the main looper idles; it updates the
		// longitude and sets the pending flag.
		shadowOf(manager).simulateLocation(fix(30.5, 120.25));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(120.25, LocationHelper.getLongitude(), 1e-9);
		assertTrue(LocationHelper.isPendingUpdate());
		LocationHelper.setPendingUpdate(false);
		assertFalse(LocationHelper.isPendingUpdate());
		LocationHelper.setPendingUpdate(true);
		assertTrue(LocationHelper.isPendingUpdate());

		// Stopping updates removes the listener and resets the latitude to 0.
		LocationHelper.stopUpdatingLocation();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
		assertEquals(0, LocationHelper.getLatitude(), 0);
		// The points (0, 0) and (0, 1) are expected to lie 111319.5 apart, within 1.
		assertEquals(111319.5, LocationHelper.calcGPSDistance(0, 0, 0, 1), 1);
	}

	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}
}
