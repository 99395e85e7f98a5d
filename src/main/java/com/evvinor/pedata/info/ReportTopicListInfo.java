/*
 * One topic group of reports: a title plus a list of report entries typed as BaseInfo. The public
 * fields and the getters and setters all act on the same state.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：专题报告列表信息
 * 
 */
public class ReportTopicListInfo extends BaseInfo implements Serializable {
	private static final long serialVersionUID = -3342932808722490816L;

	public String title;// title
	public List<BaseInfo> reportList;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public List<BaseInfo> getReportList() {
		return reportList;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Stores the given list reference as it is, without copying it, so later changes to the
	 * caller's list show up here too.
	 */
	public void setReportList(List<BaseInfo> reportList) {
		this.reportList = reportList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
