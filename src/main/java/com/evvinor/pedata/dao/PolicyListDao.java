/*
 * Builds the paged policy list map. It sends start times ten as the item offset and the query
 * string as given under _listQueryStr.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class PolicyListDao {
	private static final String TAG = "PolicyListDao";
	public static Map<String, String> getParams(int start,String _listQueryStr) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("_listQueryStr", _listQueryStr);
		return jsonMap;
	}

}
