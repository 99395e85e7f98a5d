/*
 * Returns a new map containing only the imUserId argument under the key imUserId.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class EasemobImUserProfileDao {

	public static Map<String, String> getParams(String imUserId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("imUserId", imUserId);
		
		return jsonMap;

	}
}
