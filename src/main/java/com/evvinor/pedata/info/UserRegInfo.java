package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class UserRegInfo extends BaseInfo{
	/**
	 * The only field this class adds to BaseInfo.
	 */
	public String quickLogonKey;
}
