/*
 * Wraps a user id under "userId" as the only parameter of an experience lookup request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdateGetExperienceDao {
	public static Map<String, String> getParams(String userId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("userId", userId);
		return jsonMap;
	}
}
