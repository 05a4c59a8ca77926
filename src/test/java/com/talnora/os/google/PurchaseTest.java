/*
 * Starts the game, makes the platform calls, then builds whichever activity the game started and
 * reads its views, its order or the pay logs. The shared helpers openPay and webPage consume the
 * next started activity, so every call has to be preceded by the call that starts that activity.
 */
package com.talnora.os.google;

import static org.cocos2dx.lib.PlatformHelperTest.logged;
import static org.cocos2dx.lib.PlatformHelperTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvifen.shushan.dnytg.DnytgPlatformSdk;
import com.obvifen.shushan.dnytg.R;
import com.obvifen.shushan.dnytg.ShushanMainActivity;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.os.entrance.EfunPlatform;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Google Play purchases and web top-ups, from the game's calls. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/**
	 * Pay outcomes are logged under this class-name tag: "pay finished" for success and "pay
	 * other" for any other result.
	 */
	private static final String PAY_LOG = DnytgPlatformSdk.class.getName();

	/**
	 * JUnit creates a new instance for each test method, so every test gets a freshly started
	 * game.
	 */
	private ShushanMainActivity game = startGame();

	private BillingActivity openPay(String ext2, String sku) {
		// chargeId 1, amount 60, price 4, pid 1, sid 2 and rid 3. The order below shows sid as
		// serverCode 2, rid as creditId 3, "1001" as userId, and "extra" as remark.
		PlatformHelper.openPay(1, 60, 4, 1, 2, 3, "1001", "name", "server", "元宝", 1f, "hero", "extra", "", ext2, sku);
		// This consumes the next started activity; if openPay started nothing, it is null and
		// building the activity fails.
		Intent bill = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(BillingActivity.class, bill).setup().get();
	}

	private static String text(BillingActivity bill, int id) {
		return ((TextView) bill.findViewById(id)).getText().toString();
	}

	@Test
	public void purchaseScreenShowsTheOrderAndAnUnpaidBuyReachesOnOthers() {
		BillingActivity bill = openPay("0", "payone");
		assertEquals(bill.getString(R.string.th_th_text_one), text(bill, R.id.text_one));
		assertEquals(bill.getString(R.string.th_th_buy), text(bill, R.id.enter));
		assertEquals("4.99USD", text(bill, R.id.money_text_view));
		assertEquals("60元宝", text(bill, R.id.runestone_text_view));
		// efunLevel is empty because openPay takes no level argument. payFrom and language come
		// from app configuration, not from the call.
		assertEquals("userId=1001 creditId=3 serverCode=2 efunRole=hero efunLevel= payFrom=efun remark=extra"
				+ " language=th_TH sku=payone", bill.orderBean.toString());

		// With no paid answer set, tapping buy logs "pay other" and finishes the screen.
		bill.findViewById(R.id.enterLayout).performClick();
		assertEquals(0, logged(PAY_LOG, "pay finished"));
		assertTrue(logged(PAY_LOG, "pay other") > 0);
		assertTrue(bill.isFinishing());
	}

	@Test
	public void paidPurchaseReachesOnSuccess() {
		// The paid answer is a static switch, so the finally block resets it to keep the other
		// tests unpaid.
		BaseBillActivity.setAnswerPaid(true);
		try {
			openPay("0", "payone").findViewById(R.id.enterLayout).performClick();
		} finally {
			BaseBillActivity.setAnswerPaid(false);
		}
		assertTrue(logged(PAY_LOG, "pay finished") > 0);
	}

	@Test
	public void packagesReplaceTheItemAndCancelCloses() {
		// ext2 "1" and "2" replace the "60元宝" item label with a package name; "0" keeps the amount
		// label.
		assertEquals("豪华套餐", text(openPay("1", "payone"), R.id.runestone_text_view));
		BillingActivity bill = openPay("2", "payone");
		assertEquals("至尊套餐", text(bill, R.id.runestone_text_view));
		// Cancelling finishes the screen without reporting any pay result.
		bill.findViewById(R.id.cancelLayout).performClick();
		assertTrue(bill.isFinishing());
		assertEquals(0, logged(PAY_LOG, "pay other"));
	}

	/**
	 * An empty product id makes the purchase path throw a RuntimeException before any screen is
	 * built.
	 */
	@Test(expected = RuntimeException.class)
	public void emptySkuIsRefused() {
		openPay("0", "");
	}

	@Test
	public void webTopUpShowsTheOrderAndOnlyStatistic22OpensIt() {
		// The page shows serverCode 2, role hero and level 5 from this call, while userId and
		// creditId stay empty.
		PlatformHelper.setUserInfo(1, 2, 3, "1", "name", "s2", "hero", 5, "");
		PlatformHelper.openPayLink();
		assertEquals("userId= creditId= serverCode=2 efunRole=hero efunLevel=5 payFrom=efun remark= language=th_TH",
				webPage(shadowOf(game).getNextStartedActivity()));

		// Statistic 5 starts nothing; 22 opens the page with creditId 3 filled in from rid.
		PlatformHelper.sendSDKStatistic(5, "");
		assertNull(shadowOf(game).getNextStartedActivity());
		PlatformHelper.sendSDKStatistic(22, "");
		assertTrue(webPage(shadowOf(game).getNextStartedActivity()).startsWith("userId= creditId=3 serverCode=2"));

		// Arguments "9" and "mage" give efunLevel=9 and efunRole=mage, so this call uses its own
		// role and level instead of the stored ones.
		EfunPlatform.getInstance().efunOtherPlay(game, "u", "c", "s", "9", "mage", "");
		assertTrue(webPage(shadowOf(game).getNextStartedActivity()).contains("efunRole=mage efunLevel=9"));
	}

	/**
	 * Assumes that the first child of the content view is a TextView showing the order text.
	 */
	private static String webPage(Intent intent) {
		EfunWebClient page = Robolectric.buildActivity(EfunWebClient.class, intent).setup().get();
		return ((TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
}
