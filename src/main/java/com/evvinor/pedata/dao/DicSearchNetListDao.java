/*
 * Returns a newly allocated string map that holds no entries at all.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DicSearchNetListDao {

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}
	
}
