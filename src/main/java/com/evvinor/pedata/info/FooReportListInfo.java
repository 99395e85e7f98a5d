/*
 * Holds one report list row: id, publish date, Chinese name and description, class type and report
 * type.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 列表
 */
public class FooReportListInfo extends BaseInfo {
	

	/**
	 * 基金报列表对象
	 */
	public String reportId;
	public String publishDate;
	public String nameCn;
	public String descCn;
	public String classType;
	public String reportType;
}
