/*
 * A process-wide holder for the current share listener. The code that starts a share stores its
 * listener here, and the result handler reads it back later, so starting a second share replaces
 * the first listener.
 */
package com.talnora.os.callback;

/**
 * Keeps the listener of the last Facebook share until its activity result arrives.
 */
public class FbFeedCallback {

	private static final FbFeedCallback instance = new FbFeedCallback();
	private FbFeedListener fbFeedListener;

	public static FbFeedCallback getInstance() {
		return instance;
	}

	public FbFeedListener getFbFeedListener() {
		return fbFeedListener;
	}

	public void setFbFeedListener(FbFeedListener fbFeedListener) {
		this.fbFeedListener = fbFeedListener;
	}

	public interface FbFeedListener {
		void onSuccess();
		void onFail();
	}
}
