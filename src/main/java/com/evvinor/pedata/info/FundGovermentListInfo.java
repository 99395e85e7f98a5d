package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 新列表
 */
public class FundGovermentListInfo extends BaseInfo {

	/**
	 * 基金列表对象
	 */
	public String fundId;//基金id
	public String fundSetupDate;//基金成立日期
	public String fundNameCn;//基金名称
	public String fundShortnameCn;//基金简称
	public String fundSponsorNameCn;//发起机构名称
	public String fundType;//基金类型
	public String manageName;//基金管理人名称
	/**
	 * Kept as a String, so the amount must be parsed before any arithmetic.
	 */
	public String goalMoney;//募集目标规模

}
