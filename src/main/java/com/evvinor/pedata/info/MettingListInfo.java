/*
 * Holds one meeting list row: id, Chinese name, logo URL, address, start and end dates, organizer
 * and website, all as Strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class MettingListInfo extends BaseInfo {

	public String meetingId;

	public String meetingNameCn;// 会议名称

	public String meetingLogoUrl;

	public String meetingAddressCn;// 举办地点

	public String meetingStartDate;// 活动开始日期

	public String meetingEndDate;// 活动结束日期

	public String meetingOrganizerCn;// 主办机构

	public String  meetingWeb; //官网 

}
