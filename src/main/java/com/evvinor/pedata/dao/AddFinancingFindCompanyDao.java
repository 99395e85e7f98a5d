/*
 * Returns a new map holding param1 and key under keys of the same names; null arguments stay as
 * null values.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AddFinancingFindCompanyDao {

	
	public static Map<String, String> getParams(String param1,String key) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("param1", param1);
		jsonMap.put("key", key);
		return jsonMap;
	}
}
