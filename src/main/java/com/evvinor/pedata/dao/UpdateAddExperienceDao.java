/*
 * Builds the parameter map for adding an experience entry, with subject, duty, content and start
 * and end times stored as given.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdateAddExperienceDao {
	public static Map<String, String> getParams(String subject, String dutyName, String content, String startTime,
			String endTime) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("subject", subject);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("content", content);
		jsonMap.put("startTime", startTime);
		jsonMap.put("endTime", endTime);

		return jsonMap;
	}
}
