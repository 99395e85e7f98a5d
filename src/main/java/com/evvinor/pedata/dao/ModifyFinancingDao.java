/*
 * Packs the fields of an edited financing record into a string-to-string request map, one entry
 * per parameter. Int fields are turned into decimal text, and String fields go in as given.
 * epNeedId names the record being changed. Every key matches its parameter name except buildTime,
 * which is sent under setupDate.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

//修改发布融资信息
public class ModifyFinancingDao {
	public static Map<String, String> getParams(	
			int needBp,//#BP 1
			int needFa,//#FA 1
			String epNeedCompanyName,//公司名称 string 
			String epEmployeeAmount,//#员工数 string
			String epWebsite,//公司网址  string
			int epNeedIndustry,//#行业领域  objectId
			String epNeedProjectName,//#项目名称 string 
			String epNeedDesc,//#项目描述 string 
			int epNeedRound,
			String epNeedMoney,//#期望融资额度 string 
			String epNeedStake,//#占股比例
			int epNeedType,
			String epNeedUseFunds,//#资金用途 string 
			String epNeedContact,//#联系人 string 
			String epNeedContactWay,//#联系方式 string 
			String itjuziCompanyId, //itjuz 公司id
			String qccCompanyId,
			String epNeedLightSpot,//项目亮点  string
			int epNeedCurrency,//币种
			int epNeedCompanyDistrict, //公司所在地
			String epNeedId,
			String epNeedLogo,//项目logo string 
			String epNeedTag,//项目特点标签
			String buildTime,
			String targetUserDesc,
			String userPointDesc
			) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// Int values become decimal text, e.g. needBp 1 becomes "1", so these entries are never
		// null.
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
		jsonMap.put("epNeedId", epNeedId);
		jsonMap.put("epNeedLogo", epNeedLogo);
		jsonMap.put("epNeedTag", epNeedTag);
		// buildTime is sent under the key setupDate, which is the key ReleaseFinancingDao uses for
		// the same field.
		jsonMap.put("setupDate", buildTime);
		// Appending "" turns a null String into the text "null", so these two keys never carry
		// null, unlike the plain String entries above.
		jsonMap.put("targetUserDesc", targetUserDesc+"");
		jsonMap.put("userPointDesc", userPointDesc+"");
		return jsonMap;
	}

}
