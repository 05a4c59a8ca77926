package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity. There is no GL surface here, so work for the GL
 * thread runs on the UI thread.
 */
public abstract class Cocos2dxActivity extends Activity {

	/**
	 * Unlike cocos2d-x, which queues the runnable on its GL surface view's render thread, this
	 * stub uses runOnUiThread, which runs it at once when called on the UI thread.
	 */
	public void runOnGLThread(Runnable pRunnable) {
		runOnUiThread(pRunnable);
	}
}
