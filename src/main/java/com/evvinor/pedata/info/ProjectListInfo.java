/*
 * Display record for one project in a list: logo, title, company name, founding date, current
 * round and description, plus a few more String fields that carry no comment.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 项目列表
 * 
 *
 */
public class ProjectListInfo extends BaseInfo {

	private static final long serialVersionUID = 8538231187804918623L;
	public String logo;// 图标
	public String title;// 标题
	public String companyName;// 企业名称
	public String project;
	public String established; // 成立时间
	public String round; // 当前轮次
	public String desc; // 描述
	public String epNeedInfo;
	public String qkid;
}
