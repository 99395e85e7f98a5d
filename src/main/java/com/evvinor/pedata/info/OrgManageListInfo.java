package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 机构成员全称信息
 *
 */
public class OrgManageListInfo extends BaseInfo{
	/**
	 * Member entries carry position and description; PersonListInfo carries place and recent case
	 * instead.
	 */
	public String personId;//人物ID
	public String personNameCn;//中文名
	public String personNameEn;//英文名
	public String personPhoto;//头像
	public String personCareerPositionCn;//职位
	public String descInfo;//描述信息
}
