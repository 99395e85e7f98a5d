/*
 * One hot report row with ID, name, type and date, plus a list of hot keyword entries typed as
 * BaseInfo.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

public class ReportHotListInfo extends BaseInfo{
	public String reportId;
	public String reportName;
	public String reportType;
	public String reportDate;
	public List<BaseInfo> hotKeyList;
}
