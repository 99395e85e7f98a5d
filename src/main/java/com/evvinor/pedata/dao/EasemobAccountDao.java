/*
 * Creates and returns an empty parameter map; nothing is read or stored.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class EasemobAccountDao {

	public static Map<String, String> getParams() {
		
		Map<String, String> jsonMap = new HashMap<String, String>();

		return jsonMap;
		
	}

}
