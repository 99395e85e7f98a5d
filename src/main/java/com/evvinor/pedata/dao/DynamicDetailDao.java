/*
 * Sends the id under DId; the + "" concatenation turns a null id into the text "null".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DynamicDetailDao {

	public static Map<String, String> getParams(String id) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DId", id+"");
		return jsonMap;
	}
}
