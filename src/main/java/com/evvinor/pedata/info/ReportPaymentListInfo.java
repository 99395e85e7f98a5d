/*
 * One paid report row in a list; pageNum is kept as a String, and flag defaults to false.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * @描述：收费报告列表信息
 * 
 */
public class ReportPaymentListInfo extends BaseInfo {
    public boolean flag;
	public String classType;
	public String repName;		
	public String repId;		
	public String repDesc;		
	public String publishDate;
	public String pageNum;
}
