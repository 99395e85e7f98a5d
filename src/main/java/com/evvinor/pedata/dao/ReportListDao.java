/*
 * Builds the request parameter map for a report list query, sending every number as decimal text.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class ReportListDao {

	private static final String TAG = "ReportListDao";

	public static Map<String, String> getParams(String _listQueryStr, int page, int start, int limit, String myCollects) {
		CMLog.i(TAG, "ReportListDao  getParams myCollects=" + myCollects);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("_listQueryStr", _listQueryStr);
		jsonMap.put("page", page + "");
		// The offset is start times ten whatever the limit is, so start 2 sends "20".
		jsonMap.put("start", start * 10 + "");
		jsonMap.put("limit", limit + "");
		jsonMap.put("myCollects", myCollects);

		return jsonMap;
	}

}
