/*
 * Returns a new map carrying dataId and dataType exactly as passed, including null values.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DataReportGetPreInfoDao {

	public static Map<String, String> getParams(String dataId,
			String dataType) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("dataId", dataId);
		jsonMap.put("dataType", dataType);

		return jsonMap;
	}
}
