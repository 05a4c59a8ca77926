/*
 * Bridges the game engine's platform interface to the EfunPlatform SDK. The engine calls the _Qd
 * methods, most of which post SDK calls to the UI thread, and login results go back to the engine
 * on the GL thread through PlatformHelper. One shared userLoginInfo carries the login token fields
 * and the current role. Login writes the token fields, _QdsetUserInfo writes the role, and the
 * pay, float-view and statistic calls read them. The mLogin flag stops _QdopenLogin from starting
 * a second login until logout or the SDK reports code 1101.
 */
package com.obvifen.shushan.dnytg;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.talnora.os.callback.OnPayListener;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.ArrayList;

import org.cocos2dx.lib.IQdSDKAbstract;
import org.cocos2dx.lib.PlatformHelper;

public class DnytgPlatformSdk implements IQdSDKAbstract
{
	private static final String TAG = DnytgPlatformSdk.class.getName();
	private Activity mContext = null;
	/**
	 * Starts at 0 and is set to 1 once a login succeeds; this value is the status handed to
	 * PlatformHelper.loginResult.
	 */
	private int	mLoginState	= 0;
	/**
	 * Set when a login flow is opened; _QdopenLogin does nothing while it is set, and only
	 * _Qdlogout or code 1101 clear it.
	 */
	private boolean mLogin = false;
	private userLoginInfo user = null;
	private String svrId		= "";
	/**
	 * Holds the extra string of the latest _QdopenPay; _QdopenPayLink also sends it, so before any
	 * pay call it is empty.
	 */
	private String remark		= "";
	
	public DnytgPlatformSdk(Activity context)
	{
		// Must run first because efunAds below reads mContext.
		_Qdinit(context);
		
		EfunPlatform.getInstance().efunAssignLanguage("zh_CH");
		
		EfunPlatform.getInstance().efunAds(mContext);
		
		user = new userLoginInfo();
	}
	
	@Override
	public void _Qdinit(Activity context)
	{
		mContext = context;
	}
	
	@Override
	public void _Qdexit()
	{
		EfunPlatform.getInstance().efunRemoveFloatView(mContext);
		
		Log.d(TAG, "exit************");
	}
	
	@Override
	public void _Qdlogin(String username, String password, String sign, Object timeStamp) {
		
	}
	
	@Override
	public void _QdopenLogin() {
		if (!mLogin)
		{
			mLogin = true;
			openSdkLogin();
		}
	}
	
	@Override
	public void _Qdlogout(String username) {
		mLogin = false;
		// Forces the next _QdsetUserInfo to create a new float view even if the same user id logs
		// back in.
		user.isAcessLogout = true;
		
		EfunPlatform.getInstance().efunRemoveFloatView(mContext);
		
		Log.d("xxx", "_Qdlogout");
	}
	
	@Override
	public int _QdgetLoginState(String username) {
		return 0;
	}
	
	@Override
	public String _QdgetError(String username) {
		return null;
	}
	
	private void openSdkLogin()
	{
		// The login UI is started through runOnUiThread, so this method returns at once and the
		// result arrives later in the listener.
		mContext.runOnUiThread(new Runnable()
		{
			public void run()
			{
				EfunPlatform.getInstance().efunLogin(mContext, new OnEfunLoginListener()
				{
					@Override
					public void onFinishLoginProcess(LoginParameters loginParameters)
					{
						// Both 1000 and 1006 count as success; any code other than these and 1101
						// leaves mLogin set, so _QdopenLogin stays blocked until _Qdlogout.
						if ("1000".equals(loginParameters.getCode())
								|| "1006".equals(loginParameters.getCode()))
						{
							// login succeeded: pass the user id, sign and timestamp on for verification
							String uid = Long.toString(loginParameters.getUserId());
							
							user.sign		= loginParameters.getSign();
							// The numeric id and timestamp are turned into decimal strings, for
							// example user id 12345 becomes "12345".
							user.timestamp	= Long.toString(loginParameters.getTimestamp());
							user.userId		= uid;
							
							mLoginState = 1;
							
							loginSuccess(user.userId, user.sign, user.timestamp);
						}
						else if ("1101".equals(loginParameters.getCode()))
						{
							// Clearing the flag is what lets a later _QdopenLogin start the SDK
							// login again.
							mLogin = false;
						}
					}
				});
			}
		});
	}
	private void loginSuccess(String uid, String sign, String timestamp)
	{
		
		// Builds a flat list where even indexes are keys and odd indexes their values, for example
		// ["userid","12345","sign",sign,"timestamp","42"].
		ArrayList<String> keyvalues = new ArrayList<>();
		
		keyvalues.add("userid");
		keyvalues.add(uid);
		keyvalues.add("sign");
		keyvalues.add(sign);
		keyvalues.add("timestamp");
		keyvalues.add(timestamp);
		
		// The array is final so the runnable can capture it; the cast below needs mContext to be a
		// ShushanMainActivity, and loginResult runs on the engine's GL thread.
		final String[] finalKeyValues = keyvalues.toArray(new String[keyvalues.size()]);
		
		((ShushanMainActivity)mContext).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				PlatformHelper.loginResult(mLoginState, "", "", "", finalKeyValues);
			}
		});
	}
	
	@Override
	public String _QdgetChannelId()
	{
		return "";
	}
	
	@Override
	public void _QdsetUserInfo(int pid, int sid, int rid, String platformUserId,
                               String platformUserName, String serverName, String roleName, int roleLevel,
                               String extraInfo)
	{
		if (user == null){
			Log.d("xxx", "_QdsetUserInfonull");
			return;
		}
		
		// oldUserId starts as "x", so on the first call this is normally false, but that call
		// takes the logout branch anyway because isAcessLogout starts true.
		user.isSameUser	= user.oldUserId.equals(user.userId);
		
		Log.d("xxx", "oldUserID:" + user.oldUserId + " userId:" + user.userId);
		Log.d("xxx", "_QdsetUserInfon");
		
		// After a logout or on the first call, the role fields are stored and a new float view is
		// created. For the same user only the existing view is shown again and the role fields
		// keep their old values. For a different user the fields are stored and a new view is
		// created.
		if (user.isAcessLogout){
			user.uName     = platformUserName;
			user.roleId    = rid + "";
			user.svrId     = sid + "";
			user.rLevel    = roleLevel + "";
			user.rName     = roleName + "";
			
			mContext.runOnUiThread(new Runnable()
			{
				public void run()
				{
					EfunPlatform.getInstance().efunCreateFloatView(mContext, user.userId, user.svrId, user.roleId, user.userId, user.rLevel, "", user.roleId, true);
					Log.d("xxx", "efunCreateFloatView");
				}
			});
			
		}else{
			if (user.isSameUser){
				mContext.runOnUiThread(new Runnable()
				{
					public void run()
					{
						EfunPlatform.getInstance().efunVisibilityFloatView(mContext);
						Log.d("xxx", "efunVisibilityFloatView");
					}
				});
				
			}else{
				user.uName     = platformUserName;
				user.roleId    = rid + "";
				user.svrId     = sid + "";
				user.rLevel    = roleLevel + "";
				user.rName     = roleName + "";
				
				mContext.runOnUiThread(new Runnable()
				{
					public void run()
					{
						EfunPlatform.getInstance().efunCreateFloatView(mContext, user.userId, user.svrId, user.roleId, user.userId, user.rLevel, "", user.roleId, true);
						Log.d("xxx", "efunCreateFloatView");
					}
				});
				
			}
		}
		
		// Resetting here means a repeated call for the same user id only shows the existing float
		// view.
		user.isAcessLogout	= false;
		user.oldUserId     = user.userId;
		
		// The tracking event is sent only when roleLevel is exactly 2.
		if (roleLevel == 2){
			mContext.runOnUiThread(new Runnable()
			{
				public void run()
				{
					EfunPlatform.getInstance().addGameTrackingEvent(mContext);
				}
			});
		}
	}
	
	/**
	 * Called from ShushanMainActivity.onActivityResult so the SDK can finish a Facebook share.
	 */
	public void onFBShare(int requestCode, int resultCode, Intent intent)
	{
		EfunPlatform.getInstance().efunFbShareResult(requestCode, resultCode, intent);
	}
	
	@Override
	public void _QdopenUserPanel() {
	}
	
	@Override
	public void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, final int rid, String platformUserId,
                           String platformUserName, String serverName, String moneyName, float exchange, final String roleName,
                           String extra, String ext1, String ext2, String ext3)
	{
		final String _sid				= "" + sid;
		final String _rid				= "" + rid;

		// For example, amount 60 with moneyName "gold" gives "60gold", and price 4 gives
		// "4.99USD". An ext2 of "1" or "2" replaces the label with a fixed package name. ext2 must
		// not be null because equals is called on it.
		String paramsWing				= Integer.toString(amount) + moneyName;
		String paramsMoney				= Integer.toString(price) + ".99USD";
		if (ext2.equals("1")) {
			paramsWing = "豪华套餐";
		} else if (ext2.equals("2")) {
			paramsWing = "至尊套餐";
		}
		final String finalParamsWing	= paramsWing;

		remark							= extra;
		
		
		mContext.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.d("xxx", "userID:" + user.userId);
				// user.rLevel is the level stored by the last _QdsetUserInfo that stored role
				// fields; both listener callbacks only log.
				EfunPlatform.getInstance().efunGooglePlay(mContext, platformUserId, _rid, _sid, ext3, finalParamsWing, paramsMoney, user.rLevel, roleName, remark, new OnPayListener()
				{
					@Override
					public void OnSuccess()
					{
						Log.d(TAG, "pay finished");
					}
					
					@Override
					public void OnOthers()
					{
						Log.d(TAG, "pay other");
					}
				});
			}
		});
	}
	
	@Override
	public void _QdopenPayLink()
	{
		Log.d(TAG, "_QdopenPayLink");
		Log.d("xxx", "svrId:" + user.svrId);
		// Uses the role and server from the last stored _QdsetUserInfo and the remark of the last
		// _QdopenPay; unlike the other SDK calls here it runs on the calling thread.
		EfunPlatform.getInstance().efunOtherPlay(mContext, user.userId, user.userId,
				user.svrId, user.rLevel, user.rName, remark);
		Log.d(TAG, "EfunPlatform->efunOtherPlay");
	}
	
	@Override
	public void _QdSendStatistic(int eventId, String eventData)
	{
		Log.d("xxx", "_QdSendStatistic");
		// Only eventId 22 triggers an SDK call; every other event is just logged.
		if (eventId == 22){
			
			mContext.runOnUiThread(new Runnable()
			{
				public void run()
				{
					EfunPlatform.getInstance().efunOtherPlay(mContext, user.userId, user.roleId, user.svrId, user.rLevel, user.rName, "");
				}
			});
		}
	}
	
	@Override
	public void _QdplayAnimation() {
	}
	
	@Override
	public String _QdgetPlatformAppId() {
		return "";
	}
	
	@Override
	public void _QonResume() {
		// Shows the float view again when the engine reports a resume.
		EfunPlatform.getInstance().efunVisibilityFloatView(mContext);
	}
}
