/*
 * Builds a paging map of ten items per page. start becomes start times ten, so start 2 sends "20",
 * and limit is always "10".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class OrderListDao {
	public static Map<String, String> getParams(int start) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("limit", "10");
		return jsonMap;
	}

}
