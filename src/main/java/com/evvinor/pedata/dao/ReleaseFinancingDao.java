/*
 * Packs the fields of a new financing record into a string-to-string request map, one entry per
 * parameter, with each key named after its parameter. It sends the same keys as ModifyFinancingDao
 * except epNeedId, which it has no parameter for. Int fields become decimal text, while most
 * String fields go in unchanged.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReleaseFinancingDao {
	public static Map<String, String> getParams(	
			int needBp,
			int needFa, 
			String epNeedCompanyName, 
			String epEmployeeAmount,
			String epWebsite, 
			int epNeedIndustry,
			String epNeedProjectName,
			String epNeedDesc, 
			int epNeedRound,
			String epNeedMoney,
			String epNeedStake, 
			int epNeedType, 
			String epNeedUseFunds,
			String epNeedContact, 
			String epNeedContactWay,
			String itjuziCompanyId, //itjuz 公司id
			String qccCompanyId,
			String epNeedLightSpot,
			int epNeedCurrency,
			int epNeedCompanyDistrict,
			String epNeedLogo,//项目logo string 
			String epNeedTag,//项目特点标签
			String setupDate,
			String targetUserDesc,
			String userPointDesc
			) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// Int values are converted with "" appended, so needBp 1 is sent as "1" and these entries
		// can never be null.
		jsonMap.put("needBp", needBp+"");
		jsonMap.put("needFa", needFa+"");
		jsonMap.put("epNeedCompanyName", epNeedCompanyName);
		jsonMap.put("epEmployeeAmount", epEmployeeAmount);
		jsonMap.put("epWebsite", epWebsite);
		jsonMap.put("epNeedIndustry", epNeedIndustry+"");
		jsonMap.put("epNeedProjectName", epNeedProjectName);
		jsonMap.put("epNeedDesc", epNeedDesc);
		jsonMap.put("epNeedRound", epNeedRound+"");
		jsonMap.put("epNeedMoney", epNeedMoney);
		jsonMap.put("epNeedStake", epNeedStake);
		jsonMap.put("epNeedType", epNeedType+"");
		jsonMap.put("epNeedUseFunds", epNeedUseFunds);
		jsonMap.put("epNeedContact", epNeedContact);
		jsonMap.put("epNeedContactWay", epNeedContactWay);
		jsonMap.put("itjuziCompanyId", itjuziCompanyId);
		jsonMap.put("qccCompanyId", qccCompanyId);
		jsonMap.put("epNeedLightSpot", epNeedLightSpot);
		jsonMap.put("epNeedCurrency", epNeedCurrency+"");
		jsonMap.put("epNeedCompanyDistrict", epNeedCompanyDistrict+"");
		// These three Strings are concatenated with "", so a null argument is sent as the text
		// "null" rather than as null.
		jsonMap.put("setupDate", setupDate+"");
		jsonMap.put("targetUserDesc", targetUserDesc+"");
		jsonMap.put("userPointDesc", userPointDesc+"");
		jsonMap.put("epNeedLogo", epNeedLogo);
		jsonMap.put("epNeedTag", epNeedTag);

		return jsonMap;
	}
}
