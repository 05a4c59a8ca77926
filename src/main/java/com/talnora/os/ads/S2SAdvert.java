/*
 * Implements the S2S listener callbacks that start and stop the advertising helpers in AdvertUtil
 * and configure the push service. Each s2sRunEvery call does four things in order: it starts the
 * AppsFlyer and Chartboost helpers, asks EfunDynamicUrl to refresh its URL bean, reads whatever
 * bean is cached, and then configures and starts push with those URLs. s2sResultRunOnlyOne starts
 * the Facebook and Adwords helpers. The destroy and stop callbacks hand off to the Chartboost
 * helper.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.pushnotification.task.EfunPushManager;

/** 配置广告主的信息 */
public class S2SAdvert implements S2SListener {

    private static final String  TAG = "efun";

    /**
     * Push URLs are copied from the cached URL bean. When no bean is cached they keep their
     * previous values, which are null on the first run, and are still passed to the push manager.
     */
    private String preferredUrl;
    private String sparedUrl;

    /**
     * This callback does nothing; all ad setup happens in s2sRunEvery and s2sResultRunOnlyOne.
     */
    @Override
	public void onlyOnceForADS(Context ctx, Intent intent, int startId) {

    }

    @Override
    public void s2sRunEvery(Context ctx, Intent intent, int startId){
        Log.i(TAG,"==================s2sRunEvery============");
        AdvertUtil.AdsAppflyer.appFlyer(ctx);
        AdvertUtil.AdsChartboost.init();

        // The callback only warns when the result is null and stores nothing itself. The push
        // setup below reads whatever getUrlBean returns, not this callback's result.
        EfunDynamicUrl.initDynamicUrl(ctx, EfunResConfiguration.getGameCode(ctx), "http://sdk-host.example", "http://sdk-host.example", new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand cmd) {
                // The cast assumes the command handed back is an EfunDynamicUrlCmd; any other
                // command type throws ClassCastException here.
                UrlBean result = ((EfunDynamicUrlCmd)cmd).getResult();
                if(result==null) {
                    EfunLogUtil.logW("urlbean is null in response");

                }
            }
        });
        // 使用已缓存的动态地址配置推送
        UrlBean bean = EfunDynamicUrl.getUrlBean(ctx);
        if(null !=bean){
            preferredUrl = bean.getEfunGamePreferredUrl();
            sparedUrl = bean.getEfunGameSpareUrl();
        }
        // Every setting in the chain is applied before startPush is called last.
        EfunPushManager.getInstance()
                .setGameCode(ctx, EfunResConfiguration.getGameCode(ctx))
                .setPreUrl(ctx, preferredUrl)
                .setSpareUrl(ctx, sparedUrl)
                .setPushConfig(ctx,"push-host.example","")
                .setAppPlatform(ctx, EfunResConfiguration.getAppPlatform(ctx))
                .setNotifitionIcon(ctx,"")
                .startPush(ctx);
    }

    @Override
	public void s2sonDestroy(Context ctx) {
        Log.i(TAG,"s2sonDestroy");
        AdvertUtil.AdsChartboost.destory();
    }

    @Override
    public void s2sResultRunOnlyOne(Context ctx) {
        Log.i(TAG, "===================s2sRunOnlyOne=================");
        AdvertUtil.AdsFacebook.facebook(ctx);
        AdvertUtil.AdsAdwords.Adwords(ctx);
    }

    @Override
    public void s2sonStopServic(Context ctx,Intent intent){
        Log.i(TAG,"s2sonStopServic");
        AdvertUtil.AdsChartboost.stopService();

    }
}
