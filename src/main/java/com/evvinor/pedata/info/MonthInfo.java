/*
 * Holds one month option with its label and quarter, exposed both as public fields and through
 * matching getters and setters.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class MonthInfo extends BaseInfo {
    private static final long serialVersionUID = -7060210544600464480L;
    public String monthLabel;
    public String quar;  // 季度
    
	/**
	 * This static accessor returns the class's serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public String getMonthLabel() {
		return monthLabel;
	}
	
	public String getQuar() {
		return quar;
	}
	
	public void setMonthLabel(String monthLabel) {
		this.monthLabel = monthLabel;
	}
	
	public void setQuar(String quar) {
		this.quar = quar;
	}
    
}
