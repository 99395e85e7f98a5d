/*
 * Returns a new, empty string map each time it is called.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AdvertiseTagDao {

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}

}
