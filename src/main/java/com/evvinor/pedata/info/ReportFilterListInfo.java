/*
 * One filter group: a dictionary ID and name, its child types, and a selection flag that starts
 * out false.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

public class ReportFilterListInfo extends BaseInfo{
	public String dicId;
	public String dicNameCn;
	public List<BaseInfo> types;
	public boolean isSelected = false;
}
