package com.talnora.os.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.SdkManager;
import com.talnora.os.listeners.SdkListener;
import com.talnora.platform.login.comm.bean.LoginParameters;

import org.cocos2dx.lib.PlatformHelper;

/**
 * Stand-in for the SDK's login page (the sign-in service is not rebuilt): an account field and a
 * login button. An empty account is refused; a new account registers, a known one logs in, and
 * the app's AdsEventListener (named in the string resource efunAdsEventListenerName) hears of it.
 * The login listener in SdkManager gets code 1000 with the user id, sign and timestamp, or 1101
 * when Back closes the page.
 */
public class PageContainer extends Activity {

	/** The login type of an account of this page. */
	static final int LOGIN_TYPE = 7;

	private EditText account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		account = new EditText(this);
		account.setHint("account");
		Button login = new Button(this);
		login.setText("Login");
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.addView(account);
		page.addView(login);
		setContentView(page);
	}

	private void login() {
		String name = account.getText().toString().trim();
		if (name.isEmpty()) {
			account.setError("account is empty");
			return;
		}
		SharedPreferences users = getSharedPreferences("efun_users", MODE_PRIVATE);
		boolean known = users.contains(name);
		long userId = known ? users.getLong(name, 0) : users.getAll().size() + 1;
		users.edit().putLong(name, userId).apply();
		long timestamp = System.currentTimeMillis();
		String sign = PlatformHelper.Md5(userId + "" + timestamp + EfunResConfiguration.getAppKey(this));

		SdkListener.plat_sign = sign;
		SdkListener.plat_timeStamp = Long.toString(timestamp);
		SdkListener.plat_loginType = Integer.toString(LOGIN_TYPE);
		AdsEventListener events = (AdsEventListener) EfunAdsPlatform.newListener(this, "efunAdsEventListenerName");
		if (known) {
			events.loginEvent(this, LOGIN_TYPE);
		} else {
			events.registerEvent(this, LOGIN_TYPE);
		}
		finishWith(new LoginParameters("1000", userId, sign, timestamp));
	}

	@Override
	public void onBackPressed() {
		finishWith(new LoginParameters("1101", 0, "", 0));
	}

	private void finishWith(LoginParameters result) {
		finish();
		SdkManager.getEfunLoginListener().onFinishLoginProcess(result);
	}
}
