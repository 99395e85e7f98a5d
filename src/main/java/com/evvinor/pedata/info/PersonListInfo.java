package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 人物检索信息
 * 
 *
 */
public class PersonListInfo extends BaseInfo{
	/**
	 * personId is a String, the same id type used by OrgManageListInfo.
	 */
	public String personId;//人物ID
	public String personNameCn;//中文名
	public String personNameEn;//英文名
	public String personPhoto;//头像
	public String place;//地区
	public String recentCase;//最近案例
	public String packInfo;//包装信息
}
