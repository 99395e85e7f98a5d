/*
 * Holds the outcome of applying to become an investor: a success flag and a message.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 申请成为投资人
 */
public class InvestorApplyAuthenticationInfo extends BaseInfo {

	public boolean success;
	public String msg;

}
