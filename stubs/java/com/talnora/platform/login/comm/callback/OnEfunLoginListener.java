package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * Stand-in for the sign-in service's login callback.
 */
public interface OnEfunLoginListener {
	void onFinishLoginProcess(LoginParameters loginParameters);
}
