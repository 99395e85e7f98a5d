/*
 * Wraps an experience id under "ehId" for a delete experience request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdateDeleteExperienceDao {
	public static Map<String, String> getParams(String ehId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("ehId", ehId);
		return jsonMap;
	}
}
