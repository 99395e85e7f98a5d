package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 消息广场-发布融资需求
 */
public class ReleaseFinancingInfo extends BaseInfo {
	/* 需求ID */
	public String epNeedId;
	/**是否成功   true为成功，false为失败*/
	public Boolean success;
	
}
