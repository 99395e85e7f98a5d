/*
 * Holds the password change result: a success flag, a message and a quick logon key.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 修改密码label实体类
 */
public class ModifyPwdInfo extends BaseInfo {

	public boolean success;
	public String msg;
	public String quickLogonKey;
	
}
