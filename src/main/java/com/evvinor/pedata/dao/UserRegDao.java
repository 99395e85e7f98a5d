/*
 * Builds the registration parameters from mobile, code, password and username, storing each
 * argument unchanged under its own name.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UserRegDao {

	public static Map<String, String> getParams(String mobile, String code, String password, String username) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("mobile", mobile);
		jsonMap.put("code", code);
		jsonMap.put("password", password);
		jsonMap.put("username", username);
		return jsonMap;
	}

}
