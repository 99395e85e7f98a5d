/*
 * Holds an organization's ID, logo and name, all as plain Strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 全部机构基本信息
 *
 */
public class OrgInfo extends BaseInfo{
	public String orgId;//机构ID
	public String orgLogo;//机构logo
	public String orgName;//机构名称
}
