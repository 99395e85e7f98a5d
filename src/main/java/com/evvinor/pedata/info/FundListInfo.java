/*
 * Holds one fund list row. It covers names, setup date, type, headquarters, display and raise
 * status, raise money with its currency, capital type, and the managing organization's id and
 * name.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 新列表
 */
public class FundListInfo extends BaseInfo {

	/**
	 * 基金列表对象
	 */
	public String fundId;
	public String fundDisplayTime;
	public String fundNameCn;
	public String fundShortnameCn;
	public String fundSetupDate;
	public String fundType;
	public String fundHeadquartersPlace;
	public String fundDisplayStatus;
	public String fundRaiseStatus;
	public String fundOrganizationType;
	public String fundRaiseMoneyCurrency;
	public String fundCapitalType;
	public String fundRaiseMoney;
	public String manageOrgId;
	public String manageOrgName;
}
