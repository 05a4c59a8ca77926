/*
 * A single static slot for the login listener. Each set replaces the earlier listener, which stays
 * reachable until it is replaced or cleared.
 */
package com.talnora.os.control;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * Holds the game's login listener while the login page is open.
 */
public class SdkManager {

	private static OnEfunLoginListener efunLoginListener;

	public static OnEfunLoginListener getEfunLoginListener() {
		return efunLoginListener;
	}

	public static void setEfunLoginListener(OnEfunLoginListener listener) {
		efunLoginListener = listener;
	}
}
