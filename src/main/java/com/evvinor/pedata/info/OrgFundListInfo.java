package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 机构全部旗下基金信息
 *
 */
public class OrgFundListInfo extends BaseInfo{
	/**
	 * fundId is held as a String, so compare ids with equals, not ==.
	 */
	public String fundId;// 基金ID
	public String fundNameCn;// 基金名称
	public String fundShortnameCn;// 基金简称
	public String fundType;// 基金类型
	public String fundRaiseStatus;// 基金筹集状态
	public String hqPlace;// 总部地区
	public String packInfo;// 包装信息
}
