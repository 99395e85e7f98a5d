/*
 * Wraps a search key in a one-entry parameter map and logs the map before returning it.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class SearchMatchDao {
	
	private static final String TAG = "SearchMatchDao";
	
	
	
	public static Map<String, String> getParams(String key) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("key", key);
		CMLog.i(TAG, "SearchMatchDao getParams=" + jsonMap.toString());
		return jsonMap;
	}

}
