/*
 * Returns a new one-entry map holding the given id under the key DId.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicDeleteDao {

	public static Map<String, String> getParams(String DId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DId", DId);

		return jsonMap;
	}

}
