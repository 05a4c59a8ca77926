/*
 * A process-wide singleton with a single listener slot; each call to the setter replaces the
 * previous listener. The listener interface declares no methods.
 */
package com.talnora.os.callback;

/**
 * Keeps the listener of the last web top-up.
 */
public class GuanWangFinishCallback {

	private static final GuanWangFinishCallback instance = new GuanWangFinishCallback();
	private GuanWangFinishListener guanWangFinishListener;

	public static GuanWangFinishCallback getInstance() {
		return instance;
	}

	public void setGuanWangFinishListener(GuanWangFinishListener guanWangFinishListener) {
		this.guanWangFinishListener = guanWangFinishListener;
	}

	public interface GuanWangFinishListener {
	}
}
