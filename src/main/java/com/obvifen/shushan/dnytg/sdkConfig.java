/*
 * Holds the channel application id and the game key as constants.
 */
package com.obvifen.shushan.dnytg;

public class sdkConfig {
	public static final String appId		= "";	//	渠道ID
	public static final String appKey		= "YOUR_APP_KEY"; //	游戏key
}
