/*
 * Mutable static strings that stay empty until a login writes them, shared by every reader in the
 * process.
 */
package com.talnora.os.listeners;

/**
 * What the last login gave: its sign, timestamp and login type.
 */
public class SdkListener {
	public static String plat_sign = "";
	public static String plat_timeStamp = "";
	public static String plat_loginType = "";
}
