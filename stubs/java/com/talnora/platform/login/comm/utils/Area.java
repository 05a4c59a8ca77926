package com.talnora.platform.login.comm.utils;

/**
 * Stand-in for the sign-in service's areas.
 */
public enum Area {
	Thailand
}
