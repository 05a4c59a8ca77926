/*
 * Callbacks for a purchase result: one for success, one for every other outcome.
 */
package com.talnora.os.callback;

/**
 * The outcome of one Google Play purchase.
 */
public interface OnPayListener {
	void OnSuccess();
	void OnOthers();
}
