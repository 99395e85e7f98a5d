package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class PolicyListInfo extends BaseInfo{

	/**
	 * Unlike most Info classes, ids, type, industry, status and page counts are ints; an unset one
	 * reads as 0, indistinguishable from a real 0.
	 */
	public int policyId;
	public String policyFileCn;
	public String policyNameCn;// 中文政策名
	public String policyNameEn;// 英文政策名
	public String policyPublishDate;// 发布时间
	public String policyPublisherCn;// 发布机构 中文
	public String policyPublisherEn;// 发布机构 英文
	public int policyType;// 政策类型
	public String policyContentCn;//中文描述
	public String policyContentEn;// 英文描述
	public int policyIndustry;// 机构行业
	public String policyKeywordCn;// 中文关键词
	public String policyKeywordEn; // 英文关键词
	public String policyUpdatetime;// 时间
	public int policyPublisherId; // 发布机构Id
	public int policyStatus;
	public int policyPagesCn;
	public int policyPagesEn;
}
