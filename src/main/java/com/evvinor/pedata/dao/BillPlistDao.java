/*
 * Allocates a parameter map and returns it without adding any entries.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class BillPlistDao {

	public static Map<String, String> getParams() {

		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;

	}
}
