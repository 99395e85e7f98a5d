package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class QccEpListInfo extends BaseInfo{
	public String id; //主键
	public String address;/* 注册地址 */
	public String belongOrg; /* 所属机构 */
	/**
	 * Dates such as checkDate, startDate, termStart and teamEnd are kept as strings with no format
	 * enforced here; registCapi is also plain text.
	 */
	public String checkDate; /* 核准日期 */
	public String companyStatus; /* 经营状态 */
	public String createDate; /* 创建时间 */
	public String createUser; /* 创建者 */
	public String econKind; /* 企业性质 */
	public String endDate; /* 有效止期 */
	public String keyNo; /* key */
	public String operName; /* 法定代表人 */
	public String province; /* 省份 */
	public String registCapi; /* 注册资本 */
	public String registNo; /* 注册号 */
	public String scope; /* 经营范围 */
	public String sequenceId; /* 图片名称 */
	public String startDate; /* 成立日期 */
	public String termStart; /* 营业期限自 */
	public String teamEnd; /* 营业期限至 */
	public String updateDate; /* 更新时间 */
	public String companyName; /* 企业名称 */
}
