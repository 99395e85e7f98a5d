package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class ReportDetailsInfo extends BaseInfo{
	public String reportId;//报告ID
	public String repName;//报告名称
	public String publishDate;//上传时间
	public String repType;//报告类型
	public String repContCn;// 报告内容简介(中文)
	public String repLargeConCn;// 报告目录(中文)
	public String reportFile;// 报告文件(Word或者pdf)路径
	public String langue;//语种
	/**
	 * The suffix is held separately, so it need not be cut from reportFile.
	 */
	public String reportExt;//报告后缀名
}
