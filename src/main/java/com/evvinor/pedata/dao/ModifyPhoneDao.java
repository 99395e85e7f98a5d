/*
 * Builds the request map for a phone change, pairing a mobile number with its verification code
 * and the password, all unchanged.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneDao {
	public static Map<String, String> getParams(String mobile, String code, String password) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("mobile", mobile);
		jsonMap.put("code", code);
		jsonMap.put("password", password);
		return jsonMap;
	}

}
