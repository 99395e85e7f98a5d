/*
 * Holds what login returns: user id, quick logon key, account status, nickname, a bind-mobile flag
 * stored as a String, credits value and portrait image path.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 登录时返回Info
 */
public class LoginInfo extends BaseInfo {

	public String userId;
	public String quickLogonKey;
	public String accountStatus;
	public String nickname;
	
	public String isBindMobile;
	public String creditsValue;
	public String portraitImagePath;	// 头像
	
}
