/*
 * Singleton entry point the game calls for ad startup, login, Google Play and web payments, the
 * floating button, Facebook sharing and tracking events. Most methods store settings or a listener
 * in shared singletons such as Controls, SdkManager, FbFeedCallback, GuanWangFinishCallback and
 * EfunWalletService. They then start an activity or hand off to another manager. Login and both
 * payment flows first set the assigned language to th_TH in Controls, and BillingActivity reads it
 * back to build its order and choose its strings. The payment overloads without a listener
 * delegate with a null listener.
 */
package com.talnora.os.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.app.entrance.PlatformManager;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.googlepay.efuntask.EfunPayUtil;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.callback.GuanWangFinishCallback;
import com.talnora.os.callback.OnPayListener;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.google.BillingActivity;
import com.talnora.os.google.EfunWebClient;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.platform.login.comm.utils.Area;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * SDK平台：入口类
 *
 *
 */
public class EfunPlatform {
	
	private static EfunPlatform instance=null;
	
	private EfunPlatform(){}
	
	/**
	 * The instance is created on the first call; later calls return the same object.
	 */
	public static EfunPlatform getInstance(){
		if (instance == null) {
			instance=new EfunPlatform();
		}
		return instance;
	}
	/**
	 * 启动广告系统
	 * @param act
	 */
	public void efunAds(Activity act){
		EfunAdsPlatform.initEfunAdsS2S(act);
	}
    /**
     * 用户登录逻辑
     * @param context
     * @param efunLoginListener
     */
    public void efunLogin(Context context,OnEfunLoginListener efunLoginListener){
    	//指定语言
    	efunAssignLanguage("th_TH");
		// The language, area, Facebook option, login type and listener are all stored before
		// PageContainer is started, so they are in place when that activity runs.
		Controls.instance().setVerifyArea(Area.Thailand);
    	//指定显示Facebook登录
		Controls.instance().setObtainFacebookUser(true);
		
		Controls.instance().setPlatformLoginType(0);
		SdkManager.setEfunLoginListener(efunLoginListener);
		Intent it=new Intent(context, PageContainer.class);
		context.startActivity(it);
    }

	/**
	 * GooglePlay Pay
	 * @param ctx
	 * @param efunUserId
	 * @param creditId
	 * @param serverCode
	 * @param paramSku
	 * @param paramWing
	 * @param paramMoney
	 * @param efunLevel
	 * @param efunRole
	 * @param remark
	 * @param onPayListener
	 *
	 */
	public void efunGooglePlay(final Context ctx, final String efunUserId, final String creditId, 
			final String serverCode, final String paramSku, final String paramWing, 
			final String paramMoney, final String efunLevel, final String efunRole,
			final String remark, final OnPayListener onPayListener){
		//指定语言：泰语
		efunAssignLanguage("th_TH");
		//未指定语言时提示先登录
		if (StringUtils.isEmpty(Controls.instance().getAssignLanguage())) {
			// This branch is reached only when Controls holds an empty language. It returns
			// without registering a wallet listener or starting billing.
			Log.i("efun", "请先进行登录操作");
			return;
		}
		// The listener is registered before BillingActivity starts so that it can receive the
		// wallet result of this purchase.
		EfunWalletService.getInstance().addWalletListeners(new EfunWalletListener() {
			@Override
			public void efunWallet(EfunBaseWalletBean walletBean) {
				// A null listener, as passed by the shorter overload, means the wallet result is
				// received but not reported.
				if (onPayListener != null) {
						// A purchase state of exactly 100000 is reported as OnSuccess; any other
						// state, for example 0, goes to OnOthers.
						if (walletBean.getPurchaseState() == 100000){
							onPayListener.OnSuccess();   
						} else {
							onPayListener.OnOthers();
						}
						
				}
			}
		});
		Intent intent = new Intent(ctx, BillingActivity.class);
		Bundle b = new Bundle();
		// These keys must match the ones BillingActivity.initGoogleOrderBean reads. A renamed key
		// arrives there as null.
		b.putString("userId",efunUserId);
		b.putString("creditId",creditId);
		b.putString("serverCode",serverCode);
		b.putString("paramSku",paramSku);
		b.putString("paramWing",paramWing);
		b.putString("paramMoney",paramMoney);
		b.putString("efunLevel",efunLevel);
		b.putString("efunRole",efunRole);
		b.putString("remark",remark);
		intent.putExtras(b);
		ctx.startActivity(intent);
	}
	
	/**
	 * GooglePlay Pay
	 * @param ctx
	 * @param efunUserId
	 * @param creditId
	 * @param serverCode
	 * @param paramSku
	 * @param paramWing
	 * @param paramMoney
	 * @param efunLevel
	 * @param efunRole
	 * @param remark
	 */
	public void efunGooglePlay(final Context ctx, final String efunUserId, final String creditId, 
			final String serverCode, final String paramSku, final String paramWing, 
			final String paramMoney, final String efunLevel, final String efunRole,
			final String remark) {
		// Passing a null listener means the purchase runs but its outcome is not reported.
		this.efunGooglePlay(ctx, efunUserId, creditId, serverCode, paramSku, paramWing, paramMoney, 
				efunLevel, efunRole, remark, null);
	}
	
	
	/**
	 * 官网充值
	 * @param ctx
	 * @param userId
	 * @param creditId
	 * @param serverCode
	 * @param role
	 * @param level
	 * @param remark
	 * @param guanWangFinishListener
	 */
	public void efunOtherPlay(Context ctx,String userId,String creditId,String serverCode,String role,String level,String remark, 
							final GuanWangFinishCallback.GuanWangFinishListener guanWangFinishListener){
		//指定语言：泰语
		efunAssignLanguage("th_TH");
		Intent intent=new Intent(ctx,EfunWebClient.class);
		String payfrom = "efun";
		Log.i("efun", "=========================="+payfrom+"=======================");
		// The finish listener is stored in the shared callback holder before the web wallet
		// starts.
		GuanWangFinishCallback.getInstance().setGuanWangFinishListener(guanWangFinishListener);
		WebOrderBean orderBean = new WebOrderBean();
		orderBean.setUserId(userId);
		orderBean.setCreditId(creditId);
		orderBean.setServerCode(serverCode);
		orderBean.setEfunRole(role);
		orderBean.setEfunLevel(level);
		orderBean.setPayFrom(payfrom);
		orderBean.setRemark(remark);
		// The language here is the th_TH assigned at the top of this method.
		orderBean.setLanguage(Controls.instance().getAssignLanguage());
		
		// The order and the intent aimed at EfunWebClient are both handed to EfunPayUtil, which
		// starts the web wallet.
		EfunPayUtil.startGWWallet(ctx, orderBean, intent);
	}

	//傀儡
	public void Easy2Pay(Context context , String userId, String creditId, String serverCode,String level,String remark){
	};
	/**
	 * 官网充值
	 * @param ctx
	 * @param efunUserId
	 * @param creditId
	 * @param serverCode
	 * @param efunLevel
	 * @param efunRole
	 * @param remark
	 */
	public void efunOtherPlay(Context ctx,String efunUserId,String creditId,String serverCode, String efunLevel,String efunRole,String remark){
		// This overload takes level before role, but the eight-argument version takes role before
		// level, so the two are swapped here. For example, efunLevel "30" and efunRole "Mage"
		// arrive there as role "Mage" and level "30".
		this.efunOtherPlay(ctx, efunUserId, creditId, serverCode, efunRole, efunLevel, remark, null);
	}

    /**
     * 指定语言
     * @param assignLanguage
     */
    public void efunAssignLanguage(String assignLanguage){   //指定语言
    		// The value lives in the shared Controls singleton, so it affects every later login
    		// and payment screen until it is set again.
    		Controls.instance().setAssignLanguage(assignLanguage);
    }
    

    /**
     * 创建悬浮按钮
     * @param context
     * @param uid
     * @param serverCode
     * @param roleId
     * @param efunRole
     * @param efunLevel
     * @param remark
     * @param creditId
     * @param isOrderNumber
     */
    public void efunCreateFloatView(Context context, String uid, String serverCode, String roleId, String efunRole, String efunLevel, String remark, String creditId, boolean isOrderNumber) {
		//获取渠道player from
		String payfrom = EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
		// An empty channel name from resources falls back to "efun" as the pay source.
		if (payfrom.equals("") || payfrom.equals(null)) {
				payfrom = "efun";
		}
    	// This map is the parameter set handed to PlatformManager for the floating button. The
    	// sign, timestamp and loginType values are read from static fields of SdkListener at call
    	// time.
    	HashMap<String, Object> paramsMap = new HashMap<String, Object>();
    	paramsMap.put("area", "eth"); // 泰国
    	paramsMap.put("creditId", creditId);
    	paramsMap.put("efunLevel", efunLevel);
    	paramsMap.put("gameCode", EfunResourceUtil.findStringByName(context, "efunGameCode"));
    	paramsMap.put("language", EfunResourceUtil.findStringByName(context, "efunLanguage"));
    	paramsMap.put("payFrom", payfrom);
    	paramsMap.put("remark", remark);
    	paramsMap.put("roleId", roleId);
    	paramsMap.put("serverCode", serverCode);
    	
    	paramsMap.put("sign", SdkListener.plat_sign);
    	paramsMap.put("timestamp", SdkListener.plat_timeStamp);
    	paramsMap.put("uid", uid);
    	paramsMap.put("appKey", EfunResConfiguration.getAppKey(context));
    	paramsMap.put("loginType", SdkListener.plat_loginType);
    	paramsMap.put("platformType", EfunResourceUtil.findStringByName(context, "efunAppPlatform"));
    	PlatformManager.getInstance().startPlatform(context, paramsMap);
    }

    /**
     * 移除浮动按钮
     * @param context
     */
    public void efunRemoveFloatView(Context context){
    	// Remove, show and hide map to PlatformManager's destory, resume and pauseAndStop
    	// respectively.
    	PlatformManager.getInstance().destory(context);
	}

    /**
     * 显示浮动按钮
     * @param context
     */
    public void efunVisibilityFloatView(Context context){
    	PlatformManager.getInstance().resume(context);
	}

    /**
     * 隐藏浮动按钮
     * @param context
     */
    public void efunHiddenFloatView(Context context){
    	PlatformManager.getInstance().pauseAndStop(context);
	}
    

	/**
     * (废弃)
     * Facebook Share初始函数
     * @see #efunFbShareFeed(Activity,String,String,String,String,String,FbFeedCallback.FbFeedListener)
     * @param outStateArgs
     * @param activity
     */
    @Deprecated
    public void efunFbShareInit(Bundle outStateArgs,Activity activity){
    	
    }
    
    /**
     * Facebook Share 使用函数
     * @param act
     * @param link 
     * @param picture
     * @param name
     * @param caption
     * @param fbDescription
     * @param fbFeedListener
     */
    public void efunFbShareFeed(Activity act,String link,String picture,String name,String caption,String fbDescription,FbFeedCallback.FbFeedListener fbFeedListener){
			// The listener is stored before the share starts so that efunFbShareResult can find it
			// later.
			FbFeedCallback.getInstance().setFbFeedListener(fbFeedListener);
			EfunFacebookCommonUtil.efunFacebookShare(act,link,picture, name, caption, fbDescription);
    }
    
    /**
     * (废弃)
     * @see #efunFbShareFeed(Activity,String,String,String,String,String,FbFeedCallback.FbFeedListener)
     */
    @Deprecated
    public void efunFbShareStop(){
    }

	
	/**
	 * FBShare 使用函数
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
    public void efunFbShareResult(int requestCode,int resultCode,Intent data){
		// Only requestCode 2 is handled. A resultCode of 10000 calls onSuccess and any other code
		// calls onFail: for example, (2, 10000) gives success, (2, 0) gives failure, and (1,
		// 10000) is ignored. Nothing happens when no listener is stored.
		FbFeedCallback.FbFeedListener fbFeedListener = FbFeedCallback.getInstance().getFbFeedListener();
		if(fbFeedListener!=null&&requestCode==2){
			if(resultCode==10000){
				fbFeedListener.onSuccess();
			}else{
				fbFeedListener.onFail();
			}
		}
    }
    /**
     * 添加自定义跟踪事件
     * (该方法无需追加其他调用,只要在需要跟踪场景调用一下即可)
     * @param context
     */
    public void addGameTrackingEvent(Context context){
    	//该请在需要跟踪的场景中调用添加以下代码，如在新手引导结束后, 创角色成功后
    	EfunAF.getInstance().addGameTrackingEvent(context, "newRole_finishguide");
    }

}
