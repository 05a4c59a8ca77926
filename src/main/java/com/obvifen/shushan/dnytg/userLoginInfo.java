/*
 * Plain mutable holder, shared through DnytgPlatformSdk, for the logged-in user's ids, role fields
 * and login token.
 */
package com.obvifen.shushan.dnytg;

public class userLoginInfo {
	
	
	// user info
	public String	userId			="";
	public String	roleId			="";
	public String	svrId			= "" ;
	public String	rLevel			= "";
	public String	rName			= "";
	public String	uName			= "";
	
	public String	sign			= "";
	public String	timestamp		= "";
	//user login state
	
	public String oldUserId			= "x";
	/**
	 * Starting true makes the first _QdsetUserInfo store the role and create the float view.
	 */
	public boolean isAcessLogout		= true;
	public boolean isSameUser			= false;
}
