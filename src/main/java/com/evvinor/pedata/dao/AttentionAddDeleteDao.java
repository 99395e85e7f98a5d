/*
 * Wraps an entity id and an entity type in a new two-entry map keyed entityId and entityType.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AttentionAddDeleteDao {

	public static Map<String, String> getParams(String entityId,
			String entityType) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("entityId", entityId);
		jsonMap.put("entityType", entityType);
		return jsonMap;
	}
}
