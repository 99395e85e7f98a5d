/*
 * One monthly report row: ID, name, publish date, page count and kind, with every field stored as
 * a String.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class QkMonthRepListInfo extends BaseInfo{
	public String reportId;
	public String reportNameCn;//报告名称
	public String reportPublishDate;//报告日期
	public String reportPages;//页数
	public String reportKind;//报告种类
}
