/*
 * Holds a quarter value and its display label. The fields are public, and the getters and setters
 * read and write those same fields directly, so direct access and accessor calls always see the
 * same state.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 季度
 * 
 */
public class QuarInfo extends BaseInfo {

	private static final long serialVersionUID = -7060210544600464479L;
	public String quar;
	public String quarLabel;

	/**
	 * Static accessor that returns the class's fixed serialization ID.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getQuar() {
		return quar;
	}

	public String getQuarLabel() {
		return quarLabel;
	}

	public void setQuar(String quar) {
		this.quar = quar;
	}

	public void setQuarLabel(String quarLabel) {
		this.quarLabel = quarLabel;
	}

}
