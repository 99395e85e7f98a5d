/*
 * Returns a new empty parameter map on each call, since this request takes no inputs from the
 * caller.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportHotListDao {
	private static final String TAG = "ReportHotListDao";

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}

}
