/*
 * Holds the fields of a WeChat payment request. Since package is a Java keyword, that value lives
 * in packageColumn instead. toString prints every field, including sign.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class WeiXinOrderInfo extends BaseInfo{
	public String appid;
	public String partnerid;
	public String prepayid;
	public String packageColumn; //没法用package命名
	public String noncestr;
	public String timestamp;
	public String sign;
	
	@Override
	public String toString() {
		return "WeiXinOrderInfo [appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid + ", packageColumn=" + packageColumn + ", noncestr=" + noncestr + ", timestamp=" + timestamp
				+ ", sign=" + sign + "]";
	}
}
