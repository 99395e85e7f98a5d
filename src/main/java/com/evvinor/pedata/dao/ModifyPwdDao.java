/*
 * Builds the request map for a password change, holding the old and new password strings exactly
 * as passed in.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

//修改密码
public class ModifyPwdDao {
	public static Map<String, String> getParams(String oldPwd, String newPwd) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("oldPwd", oldPwd);
		jsonMap.put("newPwd", newPwd);
		return jsonMap;
	}

}
