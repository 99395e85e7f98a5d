/*
 * One work-experience entry: duty, start and end time, subject, contact ID, content and its record
 * ID, all Strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class UpdateGetExperienceInfo extends BaseInfo {
	public String dutyName;// 职位
	public String startTime;// 开始时间
	public String endTime;// 结束时间
	public String subject;// 主题
	public String clientcontactid;
	public String content;// 工作内容
	public String ehId;// 工作经历ID
}
