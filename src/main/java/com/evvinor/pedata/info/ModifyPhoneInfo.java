/*
 * Holds the mobile number returned after changing the phone number.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 修改手机号Info
 */
public class ModifyPhoneInfo extends BaseInfo {

	public String mobile;
	
}
