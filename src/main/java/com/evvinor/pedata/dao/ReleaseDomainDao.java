/*
 * Builds a one-entry map that names the client platform, always the text android.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取发布域名
 */
public class ReleaseDomainDao {
	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("platform", "android");
		return jsonMap;
	}

}
