/*
 * Builds a list query from a page number and a type; start is scaled by ten, so start=2 sends
 * "20".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AttentionPrjListDao {

	private static final String TAG = "AttentionPrjListDao";

	public static Map<String, String> getParams(int start, String type) {

		Map<String, String> jsonMap = new HashMap<String, String>();

		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("type", type);

		return jsonMap;

	}
}
