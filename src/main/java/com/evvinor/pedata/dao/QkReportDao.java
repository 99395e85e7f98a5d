/*
 * Builds a report request map from the year and quar strings, logging both and sending them
 * unchanged.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class QkReportDao {
	private static final String TAG = "QkReportDao";
	public static Map<String, String> getParams(String year,String quar) {
		CMLog.i(TAG, "year="+year+" quar="+quar);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("year",year);
		jsonMap.put("quar",quar);
		return jsonMap;
	}

}
