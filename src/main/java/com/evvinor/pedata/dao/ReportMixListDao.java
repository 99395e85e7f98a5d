/*
 * Builds the parameter map for a mixed report list request, adding the search key only when one is
 * given.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportMixListDao {

	private static final String TAG = "ReportMixListDao";

	public static Map<String, String> getParams(String key, int page, String reportType, String type) {
		CMLog.i(TAG, "ReportMixListDao  getParams myCollects=" + key);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("page", page + "");
		jsonMap.put("reportType", reportType);
		jsonMap.put("type", type);
		// With a null or empty key, the "key" entry is left out rather than sent blank, while page
		// is always sent as text.
		if (CMTextUtils.isNotEmpty(key))
			jsonMap.put("key", key + "");

		return jsonMap;
	}

}
