/*
 * Connects native game code with a platform SDK object installed through init. Calls from native
 * code are forwarded to the matching SDK method, and each one does nothing when no SDK is set,
 * while the query methods then return -3 or a fatal-error string. Results travel back the other
 * way: the SDK side calls loginResult, logoutCallback or callScriptFunc, which pass their
 * arguments unchanged to native methods. Md5 is a separate helper that hex-encodes an MD5 digest.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PlatformHelper
{
    private static final String TAG = PlatformHelper.class.getName();

	/**
	 * Null until init runs; every forwarding method checks it before use.
	 */
	private static IQdSDKAbstract mSdk;
    
    /**
     * Passing null returns the helper to the uninitialized state.
     */
    public static void init( IQdSDKAbstract theSdk )
    {
        Log.d(TAG, "init");
        mSdk=theSdk;
    }
    
    public static void openLogin()
    {
        Log.d(TAG, "openLogin");
        if (mSdk != null)
        {
        	mSdk._QdopenLogin();
        }
    }
    
    /**
     * All arguments pass through unchanged; nothing is returned here, so any outcome must arrive
     * through the SDK's own callbacks.
     */
    public static void openPay( int chargeId, int amount, int price, int pid, int sid, int rid, String platformUserId, String platformUserName, String serverName, String moneyName, float exchange, String roleName, String extra, String ext1, String ext2, String ext3 )
    {
        if (mSdk != null)
        {
        	mSdk._QdopenPay( chargeId, amount, price, pid, sid, rid, platformUserId, platformUserName, serverName, moneyName, exchange, roleName, extra, ext1, ext2, ext3 );
        }
    }
    
    public static void openUserPanel()
    {
        if (mSdk != null)
        {
        	mSdk._QdopenUserPanel();
        }
    }
    
    public static void sendSDKStatistic(int event_type, String params)
    {
        if (mSdk != null)
        {
        	mSdk._QdSendStatistic(event_type,params);
        }
    }
    
    public static void setUserInfo( int pid, int sid, int rid, String platformUserId, String platformUserName, String serverName, String roleName, int roleLevel, String extraInfo )
    {
    	if (mSdk != null)
    	{
    		mSdk._QdsetUserInfo(  pid,  sid,  rid,  platformUserId,  platformUserName,  serverName,  roleName,  roleLevel,  extraInfo );
    	}
    }
    
    public static void login( String pid, String loginStr, String gameOrderStr, Object loginUi )
    {
        Log.d(TAG, "login");
        if (mSdk != null)
        {
    		mSdk._Qdlogin( pid, loginStr, gameOrderStr, loginUi );
        }
    }
    
    public static void logout( String pid )
    {
    	Log.d(TAG, "logout");
        if (mSdk != null)
        {
        	mSdk._Qdlogout( pid );
        }
    }
    
    public static void exit()
    {
    	Log.d(TAG, "exit");
    	if (mSdk != null)
        {
    		mSdk._Qdexit();
        }
    }

    /**
     * Returns -3 when no SDK is set, otherwise whatever the SDK reports.
     */
    public static int getLoginState( String pid )
    {
    	Log.d(TAG, "getLoginState");
    	if (mSdk != null)
        {
            return mSdk._QdgetLoginState( pid );
        }
        else
        {
        	return -3;	// 未初始化
        }
    }
    
    public static String getError( String pid )
    {
    	Log.d(TAG, "getError");
    	if (mSdk != null)
        {
            return mSdk._QdgetError(pid);
        }
        else
        {
        	// getChannelId and getPlatformAppId return this same text, so a caller can only tell
        	// it from a real value by comparing strings.
        	return "[FATAL ERROR] Platform SDK is not inited yet.";
        }
    }
    
    public static String getChannelId()
    {
    	Log.d(TAG, "getChannelId");
    	if( mSdk != null )
    	{
    		return mSdk._QdgetChannelId();
    	}
    	else
    	{
    		return "[FATAL ERROR] Platform SDK is not inited yet.";
    	}
    }
    
    public static String getPlatformAppId()
    {
    	Log.d(TAG, "getPlatformAppId");
    	if( mSdk != null )
    	{
    		return mSdk._QdgetPlatformAppId();
    	}
    	else
    	{
    		return "[FATAL ERROR] Platform SDK is not inited yet.";
    	}
    }
    
    public static void playAnimation()
    {
    	Log.d(TAG, "playAnimation");
    	if( mSdk != null )
    	{
    		mSdk._QdplayAnimation();
    	}
    }
    
    public static void openPayLink()
    {
    	if( mSdk != null )
    	{
    		mSdk._QdopenPayLink();
    	}
    }


    /**
     * Invoked by the SDK side after a login attempt; the arguments reach native code exactly as
     * given.
     */
    public static void loginResult( int retCode, String platform, String userid, String username, String[] userdata)
    {
    	Log.d(TAG, "native loginResult");	
    	nativeLoginCallback( retCode, platform, userid, username, userdata);
    }
    /**
     * Implemented in native code, as are the other native methods here.
     */
    private static native void nativeLoginCallback( int retCode, String platform, String userid, String username, String[] userdata);
    
    public static void logoutCallback()
    {
    	Log.d(TAG, "native logoutCallback");
    	nativeLogoutCallback();
    }
    private static native void nativeLogoutCallback();

	public static String Md5(String str)
    {
        String ret="";
        try
        {
            MessageDigest instance=MessageDigest.getInstance("MD5");
            // getBytes uses the default charset, so digests of non-ASCII text depend on it; str
            // must not be null.
            instance.update(str.getBytes());

            byte md5Byte[]=instance.digest();

            StringBuffer md5StrBuff=new StringBuffer();

            for(int i=0; i<md5Byte.length; i++)
            {
                // Masking with 0xFF turns a signed byte into 0 to 255; a byte of 10 gives "a",
                // padded to "0a", and -1 gives "ff", so the result is 32 lowercase hex digits.
                if(Integer.toHexString(0xFF & md5Byte[i]).length()==1)
                {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & md5Byte[i]));
                }
                else
                {
                    md5StrBuff.append(Integer.toHexString(0xFF & md5Byte[i]));
                }
            }
            ret=md5StrBuff.toString();
            
        }
        catch(NoSuchAlgorithmException e)
        {
            // On this path ret stays empty and the empty string is returned.
            e.printStackTrace();
        }
        return ret;
    }
    
	public static void openYunce()
    {
    	Log.d(TAG, "openYunce");
    }
    
    public static void callSdkFunc( int index, String func_name, int async_id )
    {
    }
    
    public static void callScriptFunc( int async_id, String msg_body )
    {
    	// The async id goes back with the message so native code can match the reply to its
    	// request.
    	nativeCallScriptFunc( async_id, msg_body );
    }
    private static native void nativeCallScriptFunc( int async_id, String msg_body );
}
