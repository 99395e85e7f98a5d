/*
 * Copies eight authentication fields into a new map, each under a key equal to its parameter name.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ApplyAuthenticationDao {
	
	public static Map<String, String> getParams(String companyId
			,String companyName
			,String dutyName
			,String userName
			,String idCardId
			,String businessLicenseFileId
			,String businessCardFileId
			,String investTrend
			) {
		// Every key is put unconditionally, so a null or empty argument still appears in the map
		// as a null value or an empty string.
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("companyId", companyId);
		jsonMap.put("companyName", companyName);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("userName", userName);
		jsonMap.put("idCardId", idCardId);
		jsonMap.put("businessLicenseFileId", businessLicenseFileId);
		jsonMap.put("businessCardFileId", businessCardFileId);
		jsonMap.put("investTrend", investTrend);
		return jsonMap;
	}
	
}
