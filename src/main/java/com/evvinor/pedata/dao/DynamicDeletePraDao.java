/*
 * Puts the id under DId in a new map, the same shape as DynamicDeleteDao.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicDeletePraDao {

	public static Map<String, String> getParams(String DId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DId", DId);

		return jsonMap;
	}
}
