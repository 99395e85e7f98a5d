package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class ReleaseDomainInfo extends BaseInfo{
	public String RId;// 推荐ID
	public String platform;// 平台
	/**
	 * verCode is text; compare versions numerically, since as strings "10" sorts before "9".
	 */
	public String verCode;// 更新的 版本号
	public String verName;// 版本名称
	public String explain;// 版本更新 说明
	public String createTime;// 时间
	public String appDownUrl;// 下载地址   
}
