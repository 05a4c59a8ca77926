/*
 * Full-screen landscape confirmation screen for a Google Play purchase, built on BaseBillActivity.
 * initGoogleOrderBean copies the order fields from the intent extras into a GoogleOrderBean, and
 * initView shows the price and amount. The buy button calls startPurchase with paramSku; cancel
 * just finishes. Labels come from string resources prefixed with the lower-cased language from
 * Controls, and initPay sets the pay URLs from the cached dynamic URL bean. The fields read by
 * initView and the buy handler stay null until initGoogleOrderBean runs.
 */
package com.talnora.os.google;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;

import java.util.ArrayList;
import java.util.List;

public class BillingActivity extends BaseBillActivity {

	private LinearLayout cancelLayout;// 取消
	private LinearLayout enterLayout;// 购买
	private TextView btnCancel; // 取消文本
	private TextView btnEnter; // 购买文本
	private TextView moneyTextView; // money 价格TextView
	private TextView runestoneTextView; // 符石TextView

	private TextView txtOne; // 文字
	private TextView txtTwo;
	private TextView txtThree;
	private TextView txtFour;

	private String userId ;
	private String creditId ;
	private String serverCode ;
	private String paramSku ;
	private String paramWing ;
	private String paramMoney ;
	private String efunLevel;
	private String efunRole;
	private String remark;

    private String prefix ; //前缀

	/**
	 * One order bean per activity, filled and returned by initGoogleOrderBean.
	 */
	GoogleOrderBean orderBean = new GoogleOrderBean();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView; calling it
		// afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		this.setContentView(EfunResourceUtil.findLayoutIdByName(this, "efun_activity_billing"));// 设置布局

		// initView must run before the click listeners below are attached, because it is what
		// finds cancelLayout and enterLayout.
		this.initView();

		this.cancelLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Cancel closes the screen without starting a purchase.
						BillingActivity.this.finish();
					}
				});

		this.enterLayout
				.setOnClickListener(new View.OnClickListener() {// 购买操作

					@Override
					public void onClick(View v) {
						// A null or empty SKU throws here instead of starting a purchase.
						if (TextUtils.isEmpty(paramSku)){
							throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
						}
						BillingActivity.this.startPurchase(BillingActivity.this.paramSku); // 按sku发起购买
					}
				});
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		this.txtOne = this.findViewById(EfunResourceUtil.findViewIdByName(
				this, "text_one"));
		this.txtTwo = this.findViewById(EfunResourceUtil.findViewIdByName(
				this, "text_two"));
		this.txtThree = this.findViewById(EfunResourceUtil.findViewIdByName(
				this, "text_three"));
		this.txtFour = this.findViewById(EfunResourceUtil.findViewIdByName(
				this, "text_four"));
		this.btnCancel = this.findViewById(EfunResourceUtil.findViewIdByName(
				this, "cancel"));
		this.btnEnter = this.findViewById(EfunResourceUtil.findViewIdByName(
				this, "enter"));

		// 设置文本，根据指定语言去设置
		this.btnCancel.setTextColor(Color.WHITE);
		this.btnEnter.setTextColor(Color.WHITE);
		// The assigned language must not be null, because toLowerCase runs before the empty check.
		// For example, "th_TH" becomes the prefix "th_th", and the first label is looked up as
		// "th_th_text_one".
		this.prefix = Controls.instance().getAssignLanguage();
        this.prefix = this.prefix.toLowerCase();
        // With an empty language, the layout's own default texts stay in place.
        if(!TextUtils.isEmpty(this.prefix)){
			this.txtOne.setText(EfunResourceUtil.findStringIdByName(this,
							prefix + "_text_one"));
			this.txtTwo.setText(EfunResourceUtil.findStringIdByName(this,
							prefix + "_text_two"));
			this.txtThree.setText(EfunResourceUtil.findStringIdByName(this,
							prefix + "_text_three"));
			this.txtFour.setText(EfunResourceUtil.findStringIdByName(this,
							prefix + "_text_four"));
			this.btnCancel.setText(EfunResourceUtil.findStringIdByName(this,
							prefix + "_cancel"));
			this.btnEnter.setText(EfunResourceUtil.findStringIdByName(this,
							prefix + "_buy"));
		}

        this.moneyTextView = this.findViewById(EfunResourceUtil.findViewIdByName(this,
				"money_text_view"));
        // paramMoney and paramWing are shown exactly as passed in the extras.
        this.moneyTextView.setText(this.paramMoney);
        this.runestoneTextView = this.findViewById(EfunResourceUtil.findViewIdByName(this,
				"runestone_text_view"));
        this.runestoneTextView.setText(this.paramWing);

        this.cancelLayout = this.findViewById(EfunResourceUtil.findViewIdByName(this,
				"cancelLayout"));
        this.enterLayout = this.findViewById(EfunResourceUtil.findViewIdByName(this,
				"enterLayout"));
	}

	@Override
	protected List<String> initSku() {
		// The list holds six fixed product ids plus the requested SKU, appended only if it is
		// absent. For example, "payseven" gives seven entries, while "paytwo" keeps six.
		List<String> list = new ArrayList<String>();
		//展示道具项
		list.add("payone");
		list.add("paytwo");
		list.add("paythree");
		list.add("payfour");
		list.add("payfive");
		list.add("paysix");
		if (TextUtils.isEmpty(this.paramSku)){
			throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
		}
		if (!list.contains(this.paramSku)){
			list.add(this.paramSku);
		}

		return list;
	}

	@Override
	protected GoogleOrderBean initGoogleOrderBean() {
		EfunLogUtil.logI("execute initOrderBean");
		// These keys match the ones EfunPlatform.efunGooglePlay puts into the bundle.
		Bundle b = this.getIntent().getExtras();
        this.userId = b.getString("userId");
        this.creditId = b.getString("creditId");
        this.serverCode = b.getString("serverCode");
        this.paramSku = b.getString("paramSku");
        this.paramWing = b.getString("paramWing");
        this.paramMoney = b.getString("paramMoney");
        this.efunLevel = b.getString("efunLevel");
        this.efunRole = b.getString("efunRole");
        this.remark = b.getString("remark");

		String payfrom = "efun";

		// The pay source defaults to "efun". When the channel is enabled, the channel's pay-from
		// value is used instead, falling back to "efun" if that value is empty.
		if (AppUiConfiguration.getChannelEnable(this)){//没有关闭根据打包厂商的命名
			payfrom = AppUiConfiguration.getChannelPayFrom(this);
			if (TextUtils.isEmpty(payfrom)){
				payfrom = "efun";
			}
		}

		this.orderBean.setPayFrom(payfrom);
		this.orderBean.setUserId(this.userId);
		this.orderBean.setCreditId(this.creditId);
		this.orderBean.setServerCode(this.serverCode);
		this.orderBean.setSku(this.paramSku);
		this.orderBean.setEfunLevel(this.efunLevel);
		this.orderBean.setEfunRole(this.efunRole);
		this.orderBean.setRemark(this.remark);
		// The language is read from Controls at the time the order is built.
		this.orderBean.setLanguage(Controls.instance().getAssignLanguage());

		EfunLogUtil.logI("userId: "+this.userId+"  creditId: "+this.creditId+"  serverCode: "+this.serverCode+"  paramSku:"+this.paramSku+
				"  level:"+this.efunLevel+"  role:"+this.efunRole+"  remark:"+this.remark+"  language  "+Controls.instance().getAssignLanguage());

		return this.orderBean;
	}

	@Override
	protected WebOrderBean initWebOrderBean() {
		// not need initWebOrderBean for google
		return null;
	}

	@Override
	protected void initPay() {
		// The pay URLs are set only when a URL bean is cached; otherwise the base class keeps its
		// own values.
		UrlBean bean = EfunDynamicUrl.getUrlBean(this);
		if(null !=bean){
			this.setPayPreferredUrl(bean.getEfunPayPreferredUrl());
			this.setPaySpareUrl(bean.getEfunPaySpareUrl());
		}
	}

}
