/*
 * Returns a fresh empty parameter map on each call, so callers never share entries.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class MyReleaseFinancingListDao {
	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();

		return jsonMap;
	}
}
