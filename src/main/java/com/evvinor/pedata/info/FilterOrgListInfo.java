/*
 * Groups the organization filter option lists by setup, stage and tag. Each list holds BaseInfo
 * items, so callers cast the items to reach subclass fields.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**  
 * 机构筛选列表
 */
public class FilterOrgListInfo extends BaseInfo {

	private static final long serialVersionUID = -7523810012941795500L;

	public List<BaseInfo> setupFilterList;
	public List<BaseInfo> stageFilterList;
	public List<BaseInfo> tagFilterList;
}
