/*
 * Puts the bill id under BId in a new map, the same shape as BillDeleteDao.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class BillDetailDao {

	public static Map<String, String> getParams(String BId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("BId", BId);

		return jsonMap;
	}
}
