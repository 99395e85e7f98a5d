package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class UserRegInfo extends BaseInfo{
	/**
	 * The fields of the registration reply that login keeps too.
	 */
	public String quickLogonKey;
	public String userId;
	public String creditsValue;
}
