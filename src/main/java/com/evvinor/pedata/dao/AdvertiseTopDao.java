/*
 * Creates a fresh map with no entries and hands it back unchanged.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AdvertiseTopDao {

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}
}
