/*
 * The contract every platform implementation fulfils, with one method per native game call.
 * _Qdinit receives the Activity the other methods work against. The get methods answer
 * synchronously, and the remaining methods act without returning a value.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * The platform SDK as the game sees it: PlatformHelper forwards each native call here.
 */
public interface IQdSDKAbstract
{
	void _Qdinit(Activity context);
	void _Qdexit();
	void _Qdlogin(String username, String password, String sign, Object timeStamp);
	void _QdopenLogin();
	void _Qdlogout(String username);
	int _QdgetLoginState(String username);
	String _QdgetError(String username);
	String _QdgetChannelId();
	void _QdsetUserInfo(int pid, int sid, int rid, String platformUserId, String platformUserName,
			String serverName, String roleName, int roleLevel, String extraInfo);
	void _QdopenUserPanel();
	/**
	 * PurchaseTest shows how the arguments are used. amount and moneyName form the item label (60
	 * and 元宝 give 60元宝), ext2 picks a package, and ext3 carries a product id that must not be
	 * empty.
	 */
	void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, int rid, String platformUserId,
			String platformUserName, String serverName, String moneyName, float exchange, String roleName,
			String extra, String ext1, String ext2, String ext3);
	void _QdopenPayLink();
	/**
	 * PurchaseTest expects eventId 22 to open the web top-up page and 5 to open nothing.
	 */
	void _QdSendStatistic(int eventId, String eventData);
	void _QdplayAnimation();
	String _QdgetPlatformAppId();
	void _QonResume();
}
