/*
 * Returns a one-entry map carrying the given bill id under the key BId.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class BillDeleteDao {

	public static Map<String, String> getParams(String BId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("BId", BId);
		return jsonMap;
	}
}
