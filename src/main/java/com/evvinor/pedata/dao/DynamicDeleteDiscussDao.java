/*
 * Wraps the discussion id in a new map under the key DDisId, passed as given.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicDeleteDiscussDao {

	public static Map<String, String> getParams(String DDisId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DDisId", DDisId);

		return jsonMap;
	}
}
