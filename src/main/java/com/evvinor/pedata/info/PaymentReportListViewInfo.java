/*
 * Plain record for one paid report row in a list: title, publish date, type, language and the
 * special flag, all as Strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 收费报告信息
 * 
 */
public class PaymentReportListViewInfo extends BaseInfo {

	private static final long serialVersionUID = 6875229582326901314L;
	public String title;// 报告名称
	public String publishDate;// 报告时间
	public String repType;// 专业或特殊
	public String langue;// 语种
	public String special;// 是否包含
}
