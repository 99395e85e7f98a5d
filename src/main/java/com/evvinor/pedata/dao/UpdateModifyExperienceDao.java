/*
 * Builds the parameter map for modifying an experience entry identified by ehId, with the same
 * five fields used when adding one.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class UpdateModifyExperienceDao {

	private static final String TAG = "UpdateModifyExperienceDao";

	public static Map<String, String> getParams(String ehId, String subject, String dutyName, String content,
			String startTime, String endTime) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		
		// The arguments are logged before the map is filled, and the puts below store each value
		// unchanged, null included.
		CMLog.i(TAG, "UpdateModifyExperienceDao getParams=" + "  ehId="+ehId+"   subject="+"     dutyName="+dutyName+"" +
				"    content="+content+"  startTime="+startTime+"    endTime="+endTime);
		jsonMap.put("ehId", ehId);
		jsonMap.put("subject", subject);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("content", content);
		jsonMap.put("startTime", startTime);
		jsonMap.put("endTime", endTime);
		return jsonMap;
	}

}
