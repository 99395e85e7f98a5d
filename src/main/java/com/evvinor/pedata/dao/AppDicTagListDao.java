/*
 * Each call allocates and returns a new parameter map that has no keys.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AppDicTagListDao {

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}
}
