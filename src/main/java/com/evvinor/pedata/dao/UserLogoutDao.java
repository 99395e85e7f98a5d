/*
 * Returns a fresh empty parameter map, because logout sends no fields.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UserLogoutDao {

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}

}
