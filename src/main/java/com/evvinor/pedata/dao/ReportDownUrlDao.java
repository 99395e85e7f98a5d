/*
 * Builds the request map holding a report id under reportId, then logs the finished map before
 * returning it.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class ReportDownUrlDao {
	private static final String TAG = ReportDownUrlDao.class.getSimpleName();
	
	public static Map<String, String> getParams(String reportId) {
		
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("reportId", reportId);
		
		// Logging after the put shows the exact entries the caller receives.
		CMLog.i(TAG, "ReportDownUrlDao getParams="+jsonMap.toString());
		return jsonMap;
	}

}
