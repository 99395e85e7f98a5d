package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 *机构全部投资项目信息
 *
 */
public class OrgInvestCaseInfo extends BaseInfo{
	public String investId;//投资Id
	public String epLogo;//项目LOGO
	public String tags;//标签
	public String epNameCn;//企业名称
	public String epShortnameCn;//简称
	public String investDate;//投资时间
	public String roundName;//轮次
	/**
	 * moneyIsopen and moneyIsreal are Strings, not booleans; read investInvestorMoney together
	 * with its currency field.
	 */
	public String moneyIsopen;//金额可公开
	public String investInvestorMoney;//投资金额
	public String investInvestorMoneyCurrency;//投资金额单位
	public String packInfo;//信息
	public String moneyIsreal;// 金额真实性
}
