/*
 * Detail record for one paid report, with prices in two currencies, preview text, service phone
 * and file extension, all as Strings. showSuggestDialog is also a String, while flag is a boolean
 * that defaults to false.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * @描述：收费报告详情信息
 * 
 */
public class ReportPayDetailsInfo extends BaseInfo{
	public String repId;
	public String repName;
	public String repVer;
	public String repLangueD;
	public String repDesc;
	public String publishDate;
	public String serviceTel;
	public String priceUsd;
	public String priceCny;
	public String priviewContent;
	public String series;
	public String reportExt;
	public String  showSuggestDialog;
	public boolean flag;
}
