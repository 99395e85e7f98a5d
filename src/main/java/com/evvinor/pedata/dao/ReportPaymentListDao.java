/*
 * Builds the filter and paging parameters for a paid report list, copying the five filter strings
 * as given.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPaymentListDao {

	private static final String TAG = "ReportPaymentListDao";

	public static Map<String, String> getParams(int start, int limit, String repClassD, String repType, String publishDate, String langue, String special) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// The offset is start times ten, so start 3 becomes "30", and limit is sent as given.
		jsonMap.put("start", start * 10 + "");
		jsonMap.put("limit", limit + "");
		jsonMap.put("repClassD", repClassD);
		jsonMap.put("repType", repType);
		jsonMap.put("publishDate", publishDate);
		jsonMap.put("langue", langue);
		jsonMap.put("special", special);
		return jsonMap;
	}

}
