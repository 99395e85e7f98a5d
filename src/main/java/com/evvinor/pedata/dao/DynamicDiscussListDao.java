/*
 * Pages a discussion list for one DId; start is multiplied by ten while limit is sent unchanged.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicDiscussListDao {

	public static Map<String, String> getParams(String id,int start,int limit) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DId", id);
		jsonMap.put("start", (start * 10)+"");
		jsonMap.put("limit", limit+"");
		return jsonMap;
	}
}
