/*
 * Wraps a report id, unchanged, in a one-entry request map under the key tRepId.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportDetailsDao {
	public static Map<String, String> getParams(String tRepId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("tRepId", tRepId);
		return jsonMap;
	}

}
