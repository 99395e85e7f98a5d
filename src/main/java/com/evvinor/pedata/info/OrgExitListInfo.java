package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 机构全部退出项目信息
 *
 */
public class OrgExitListInfo extends BaseInfo{
	public String exitId;// 退出Id
	public String epLogo;// 项目LOGO
	public String tags;// 标签
	public String epNameCn;// 企业名称
	public String epShortnameCn;// 简称
	public String exitDate;// 退出时间
	/**
	 * exitMoney is text and only has meaning together with exitMoneyCurrency, which holds its
	 * unit.
	 */
	public String exitMoney;// 退出金额
	public String exitMoneyCurrency;// 退出金额单位
	public String exitReturnMultiple;// 退出回报率
	public String packInfo;// 信息
}
