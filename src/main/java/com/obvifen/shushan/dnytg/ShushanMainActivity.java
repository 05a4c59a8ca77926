/*
 * Hosts the Cocos2d-x game. It loads the native game library, creates the SDK bridge and hands it
 * to PlatformHelper, then starts and binds the push service. The SDK float view follows the
 * activity lifecycle: it is shown on resume and hidden on pause. The static instance lets
 * getContext return the application context without an activity reference, but it is set only once
 * onCreate has run.
 */
package com.obvifen.shushan.dnytg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.talnora.os.entrance.EfunPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.LocationHelper;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;

public class ShushanMainActivity extends Cocos2dxActivity {
	
	private DnytgPlatformSdk mSdk	= null;
	
	private static ShushanMainActivity instance = null;
	private static String TAG = ShushanMainActivity.class.getName();

    private static ServiceConnection mPushServiceConnection;

	static {
		// Runs once when the class loads, before any onCreate, so the native library is ready for
		// the engine.
		System.loadLibrary("game"); 
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LocationHelper.init(this);
		
		instance = this;
		// The bridge must exist before PlatformHelper.init so engine platform calls reach it.
		mSdk = new DnytgPlatformSdk(this);
		PlatformHelper.init(mSdk);

                final Intent startPushServiceIntent = new Intent(this, PushService.class);
                  // The same intent, carrying the package name as the Name extra, is used both to
                  // start and to bind the service.
                  startPushServiceIntent.putExtra("Name", ShushanMainActivity.class.getPackage().getName());
                this.startService(startPushServiceIntent);
                // Gives the bound service's binder to NotificationHelper on connect and clears it
                // on disconnect; BIND_AUTO_CREATE creates the service if it is not already
                // running.
                mPushServiceConnection = new ServiceConnection()
                {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder)
                    {
                        NotificationHelper.setNotificationService(componentName, iBinder);
                        NotificationHelper.setForgroundProcName("com.obvifen.shushan.dnytg");
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName)
                    {
                        NotificationHelper.setNotificationService(componentName, null);
                    }
                };
                bindService(startPushServiceIntent, mPushServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	public static Context getContext()
	{
		// Throws NullPointerException if called before any onCreate has set instance.
		return instance.getApplicationContext();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		NotificationHelper.unbindService();

                // The connection is static, so it is nulled after unbinding to keep a later
                // onDestroy from unbinding it twice.
                if (mPushServiceConnection != null)
                {
                    unbindService(mPushServiceConnection);
                    mPushServiceConnection = null;
                }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		EfunPlatform.getInstance().efunVisibilityFloatView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EfunPlatform.getInstance().efunHiddenFloatView(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Forwarded so the SDK can complete a Facebook share started from this activity.
		mSdk.onFBShare(requestCode, resultCode, intent);
	}
	
}
