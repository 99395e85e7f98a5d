/*
 * Holds one selectable organization filter option: its dictionary id, Chinese name and whether the
 * user has it selected.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 机构筛选,自行机构列表 
 */
public class FilterListInfo extends BaseInfo {

	private static final long serialVersionUID = -7523810012941795500L;

	public String dicId;
	public String dicNameCn;
	public boolean isSelected;

}
