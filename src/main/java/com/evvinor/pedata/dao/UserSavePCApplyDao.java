/*
 * Builds the application parameter map from email, organisation type, company name, duty name and
 * attention content, each stored as given.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UserSavePCApplyDao {

	public static Map<String, String> getParams(String email, String orgType, String companyName,
			String dutyName,String attentionContent) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("email", email);
		jsonMap.put("orgType", orgType);
		jsonMap.put("companyName", companyName);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("attentionContent", attentionContent);
		return jsonMap;
	}

}
