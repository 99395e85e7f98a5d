/*
 * Holds the real-name verification result: user, duty and company, verification description,
 * related files, source type, an int status, file name and path, and verification time.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 实名认证返回
 */
public class GetAutonymAuthenticationInfo extends BaseInfo {

	public String userName;
	public String dutyName;
	public String companyId;
	public String companyName;
	public String verifyDesc;
	public String relationFiles;
	public String sourceType;
	public int status;
	public String fileName;
	public String filePath;
	public String verifyTime;

}
