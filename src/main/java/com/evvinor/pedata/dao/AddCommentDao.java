/*
 * Builds a fresh parameter map for a comment from five fields, each keyed by its parameter name.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class AddCommentDao {


	public static Map<String, String> getParams(String eventId, String eventType,String udContent,int udState, String replyUserId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("eventId", eventId);
		jsonMap.put("eventType", eventType);
		jsonMap.put("udContent", udContent);
		// The int state is turned into its decimal text, so 0 is sent as "0".
		jsonMap.put("udState", udState+"");
		jsonMap.put("replyUserId", replyUserId);
		return jsonMap;
	}
}
