/*
 * Builds the paging parameters for a list filtered by myCollects.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class SPListDao {
	public static Map<String, String> getParams(int start, int limit, String myCollects) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// A limit of -1 leaves the "limit" entry out entirely, and both branches send the same
		// offset, start times ten.
		if (limit == -1) {
			jsonMap.put("start", start * 10 + "");
			jsonMap.put("myCollects", myCollects);
		} else {
			jsonMap.put("start", start * 10 + "");
			jsonMap.put("limit", limit + "");
			jsonMap.put("myCollects", myCollects);
		}

		return jsonMap;
	}
}
