/*
 * Puts the given order number, unchanged, into a new one-entry map under orderNo.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class OrderDeleteDao {
	public static Map<String, String> getParams(String orderNo) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("orderNo", orderNo);
		return jsonMap;
	}
}
