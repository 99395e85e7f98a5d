/*
 * Builds paging parameters only: start=3 becomes offset "30", and limit is converted to text as
 * given.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicDynListDao {

	public static Map<String, String> getParams(int start,int limit) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10)+"");
		jsonMap.put("limit", limit+"");
		return jsonMap;
	}
}
