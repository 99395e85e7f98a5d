/*
 * Returns a new map with the given id as its only entry, keyed DId.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicSavePraDao {

	public static Map<String, String> getParams(String id) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DId", id);
		return jsonMap;
	}
	
}
