/*
 * Wraps the single epNeedId argument in a new map under the same key name.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DeleteMyFinancingDao {

	public static Map<String, String> getParams(String epNeedId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("epNeedId", epNeedId);
		return jsonMap;
	}
}
