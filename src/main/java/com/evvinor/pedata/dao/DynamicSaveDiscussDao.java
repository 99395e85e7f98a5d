/*
 * Packs the target id under DId and the comment text under disContent into a new map.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicSaveDiscussDao {

	public static Map<String, String> getParams(String id, String disContent) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DId", id);
		jsonMap.put("disContent", disContent);
		return jsonMap;
	}
	
}
