/*
 * Builds a dictionary query with dicType fixed at "4" and dicPathNameEn fixed at "China"; only
 * dicFatherId varies.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DicCityListDao {
	private static final String TAG = "DicListDao";

	public static Map<String, String> getParams(int dicFatherId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("dicType", "4");
		jsonMap.put("dicFatherId", dicFatherId+"");
		jsonMap.put("dicPathNameEn", "China");
		return jsonMap;
	}
}
