/*
 * One search result row with a type and various descriptive Strings. It has both opername and
 * operName as two separate fields, so a caller must read whichever one the data fills.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class SearchResultInfo extends BaseInfo{
	public String id;// ID
	public String type;// 查询类型
	public String opername;// 机构法人名
	public String companyStatus;
	public String stocktype;
	public String entityType;
	public String operName;
	public String date;
	public String stockname;
	public String title;// 标题
	public String reportType;// 报告类型
}
