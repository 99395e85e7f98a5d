/*
 * Describes one project found in a search listing. It holds base, website, industry and stage, a
 * tag list, milestone and attention flag, short name and sub-industry, plus separately held tag
 * and industry strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

public class FindProjectInfo extends BaseInfo {

	public String base;
	public String web;
	public String industry;
	public String stage;//阶段
	public String intakeStatus;
	public List<String> tags;//标签
	public String name;
	public String beginDate;
	public int tId;
	public String milestone;//里程碑
	public boolean isAttention;
	public String titleDesc;
	public String shortName;
	public String subIndustry;
	public String product;//联创项目
	public String productLink;//联创产品
	public String itjzTag;//it桔子标签
	public String companyIntroduction;//公司简介
	public String qkTag;//企查查标签
	public String qkIndustry;//企查查行业
}
