/*
 * Builds the search result parameters, passing the three filter values through
 * StringFormatUtil.string0ToNull while the key is stored untouched.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchResultDao {

	private static final String TAG = "SearchResultDao";

	public static Map<String, String> getParams(String param1, String param2, String param3, String key) {
		// The log shows the raw arguments, taken before any of the three parameters is converted.
		CMLog.i(TAG, "SearchResultDao param1=" + param1 + " param2=" + param2+ " param3=" + param3+ " key=" + key);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("param1", StringFormatUtil.string0ToNull(param1));
		jsonMap.put("param2", StringFormatUtil.string0ToNull(param2));
		jsonMap.put("param3", StringFormatUtil.string0ToNull(param3));
		jsonMap.put("key", key);
		return jsonMap;
	}
}
