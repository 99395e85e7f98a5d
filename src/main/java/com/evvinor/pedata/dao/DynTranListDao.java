/*
 * start is scaled by ten while limit is passed through, so start=2 with limit=5 sends "20" and
 * "5".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynTranListDao {

	public static Map<String, String> getParams(String DSId,int start,int limit) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DSId", DSId);
		jsonMap.put("start", (start * 10)+"");
		jsonMap.put("limit", limit+"");
		return jsonMap;
	}
	
}
