package com.talnora.googlepay;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletService;

import java.util.List;

/**
 * Stand-in for the SDK's Google Play billing screen (no Play Store here). onCreate asks the
 * subclass for its order, SKUs, web order and pay URLs; only the SKUs are used. startPurchase
 * answers unpaid, unless a test's own call to setAnswerPaid made it answer paid, hands that to the
 * wallet listeners and closes the screen.
 */
public abstract class BaseBillActivity extends Activity {

	public static final int PURCHASE_PAID = 100000;
	public static final int PURCHASE_UNPAID = 100001;

	private static boolean answerPaid;

	private List<String> skus;

	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGoogleOrderBean();
		skus = initSku();
		initWebOrderBean();
		initPay();
	}

	protected abstract GoogleOrderBean initGoogleOrderBean();

	protected abstract List<String> initSku();

	protected abstract WebOrderBean initWebOrderBean();

	protected abstract void initPay();

	/** No pay server here, so the pay URLs go nowhere. */
	public void setPayPreferredUrl(String payPreferredUrl) {
	}

	public void setPaySpareUrl(String paySpareUrl) {
	}

	public void startPurchase(String sku) {
		boolean paid = answerPaid && skus.contains(sku);
		EfunWalletService.getInstance().putWallet(new EfunBaseWalletBean(paid ? PURCHASE_PAID : PURCHASE_UNPAID));
		finish();
	}
}
