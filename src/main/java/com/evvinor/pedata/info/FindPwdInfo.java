/*
 * Holds the result of password recovery: account status, quick logon key and nickname.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 找回密码label实体类
 */
public class FindPwdInfo extends BaseInfo {

	public String accountStatus;
	public String quickLogonKey;
	public String nickname;
}
