package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;

/**
 * Stand-in for the SDK core's dynamic-URL client. There is no URL server here: a request reaches
 * none and its command answers no bean, so nothing is cached either.
 */
public class EfunDynamicUrl {

	public static void initDynamicUrl(Context context, String gameCode, String preferredUrl, String spareUrl,
			EfunCommandCallBack callBack) {
		EfunLogUtil.logI("dynamic url request for " + gameCode + ": no URL server here");
		callBack.cmdCallBack(new EfunDynamicUrlCmd(null));
	}

	public static UrlBean getUrlBean(Context context) {
		return null;
	}
}
