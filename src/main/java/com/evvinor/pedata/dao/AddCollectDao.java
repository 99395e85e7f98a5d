/*
 * Packs a data id and collect type into a new string map under the keys dataId and collectType.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AddCollectDao {

	public static Map<String, String> getParams(String dataId,
			String collectType) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("dataId", dataId);
		jsonMap.put("collectType", collectType);
		return jsonMap;
	}
}
