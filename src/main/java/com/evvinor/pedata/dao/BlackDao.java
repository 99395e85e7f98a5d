/*
 * Returns a newly created map that carries no parameters.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class BlackDao {

	public static Map<String, String> getParams() {

		Map<String, String> jsonMap = new HashMap<String, String>();

		return jsonMap;

	}

}
