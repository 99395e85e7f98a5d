/*
 * Returns a new empty map; none of the seven device and version arguments is written into it, so
 * callers get no keys back.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AppUpdateDao {

	private static final String TAG = AppUpdateDao.class.getSimpleName();

	public static Map<String, String> getParams(String mobile_flag,
			String app_version_name, String app_version_code,
			String terminal_type, String terminal_id, String brand,
			String model) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}

}
