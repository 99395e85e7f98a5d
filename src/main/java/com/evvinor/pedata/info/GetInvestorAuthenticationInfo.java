/*
 * Holds the investor verification result: an int status and cert type, user, duty and organization
 * names, introduction, encoded organization id, verification notes, related file details and
 * verification time.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 投资人认证返回
 */
public class GetInvestorAuthenticationInfo extends BaseInfo {

	public int status;
	public String userName;
	public String dutyName;
	public String orgName;
	public String introduction;
	public String encodeOrgId;
	public String verifyDesc;
	public String relationFiles;
	public String sourceType;
	public int certType;
	public String fileName;
	public String filePath;
	public String verifyTime;
}
