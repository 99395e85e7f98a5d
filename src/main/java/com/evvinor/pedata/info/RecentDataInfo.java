/*
 * One entry in a recent-activity feed that can carry several kinds of data in a single object. It
 * has fields for an investment deal, fields for a financing need, fields for the posting user and
 * fields for a topic, with dataType and dataTitle alongside them. Fields that an entry does not
 * use simply stay null.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class RecentDataInfo extends BaseInfo {
	public String dataType;
	public String dataTitle;
	public String investId;
	public String epName;
	public String epLogo;
	public String investDate;// 企业投资交易时间
	public String round;// 企业投资交易轮次
	public String curreny;
	public String money;
	public String investor;// 企业投资交易LP
	public String dutyName;
	public String userName;
	public String portrait; //个人头像
	/**
	 * Starts as an empty list rather than null, so code can add tags right away without a null
	 * check.
	 */
	public List<String> tags = new ArrayList<String>();// 企业投资交易标签
	public String info;// 企业投资交易信息
	// 融资需求
	public String needId;
	public String projectName;
	public String shortDesc;
	public String userId;
	public String companyName; // 投融界数据 企业名
	public String easemobUserId;

	public String title;
	public String subtitle;
	public String topicUrl;
	public String epNeedDate;
	public String topicImgUrl;
	/**
	 * Starts empty; its entries are typed only as BaseInfo, so a reader must cast each one to the
	 * concrete type it expects.
	 */
	public List<BaseInfo> orgs = new ArrayList<BaseInfo>();
	public String statUrl;

	/**
	 * Builds a debug string from most of the fields; title, subtitle and epNeedDate are not
	 * included, so their values never show up here.
	 */
	@Override
	public String toString() {
		return "RecentDataInfo [dataType=" + dataType + ", dataTitle=" + dataTitle + ", investId=" + investId + ", epName=" + epName + ", epLogo=" + epLogo + ", investDate=" + investDate
				+ ", round=" + round + ", curreny=" + curreny + ", money=" + money + ", investor=" + investor + ", tags=" + tags + ", info=" + info + ", needId=" + needId + ", projectName="
				+ projectName + ", shortDesc=" + shortDesc + ", userId=" + userId + ", companyName=" + companyName + ", dutyName=" + dutyName + ", userName=" + userName + ", portrait=" + portrait
				+ ", easemobUserId=" + easemobUserId + ", topicUrl=" + topicUrl + ", topicImgUrl=" + topicImgUrl + ", orgs=" + orgs + ", statUrl=" + statUrl + "]";
	}

}
