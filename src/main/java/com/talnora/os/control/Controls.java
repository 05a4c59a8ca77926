/*
 * A process-wide settings singleton, created when the class loads. Callers set the language,
 * verify area, Facebook-user flag and platform login type before SDK screens open, and later
 * screens read the values back.
 */
package com.talnora.os.control;

import com.talnora.platform.login.comm.utils.Area;

/**
 * The SDK's settings for the login page and the purchase screens.
 */
public class Controls {

	private static final Controls instance = new Controls();

	/**
	 * Starts as an empty string rather than null, so getAssignLanguage returns null only if null
	 * was set.
	 */
	private String assignLanguage = "";
	private Area verifyArea;
	private boolean obtainFacebookUser;
	private int platformLoginType;

	public static Controls instance() {
		return instance;
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		this.assignLanguage = assignLanguage;
	}

	public void setVerifyArea(Area verifyArea) {
		this.verifyArea = verifyArea;
	}

	public void setObtainFacebookUser(boolean obtainFacebookUser) {
		this.obtainFacebookUser = obtainFacebookUser;
	}

	public void setPlatformLoginType(int platformLoginType) {
		this.platformLoginType = platformLoginType;
	}
}
