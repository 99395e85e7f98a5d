/*
 * Builds the paging and class filter parameters for a research report payment list.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ResearchReportPaymentListDao {

	private static final String TAG = "ReportPaymentListDao";

	public static Map<String, String> getParams(int start, int limit, String repClassD) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// The offset is start times ten, so page index 1 sends "10".
		jsonMap.put("start", start * 10 + "");
		jsonMap.put("limit", limit + "");
		jsonMap.put("repClassD", repClassD);

		return jsonMap;
	}

}
