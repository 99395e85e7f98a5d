/*
 * Holds one monthly report option: a label, year and quarter, plus lists of month and quarter
 * entries typed as BaseInfo. The public fields and the getters and setters read and write the same
 * storage, so either path may be used.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

public class MonthReportOptionListInfo extends BaseInfo implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    public String labelName;
    public List<BaseInfo> monthList; //月份列表
    public String quar; // 季度
    public List<BaseInfo> quarList; //季度列表 
    public String year; // 年份
    
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
    public String getLabelName() {
		return labelName;
	}
    
	public List<BaseInfo> getMonthList() {
		return monthList;
	}
	
	public String getQuar() {
		return quar;
	}
	
	public List<BaseInfo> getQuarList() {
		return quarList;
	}
	
	public String getYear() {
		return year;
	}
	
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	
	/**
	 * The caller's list reference is stored as is, so later changes to that list show through this
	 * object.
	 */
	public void setMonthList(List<BaseInfo> monthList) {
		this.monthList = monthList;
	}
	
	public void setQuar(String quar) {
		this.quar = quar;
	}
	
	/**
	 * Like the month list, the quarter list is shared with the caller rather than copied.
	 */
	public void setQuarList(List<BaseInfo> quarList) {
		this.quarList = quarList;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
    
}
