/*
 * Logs the event id and type, then returns them in a new map under eventId and eventType.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class CommentListDao {
	private static final String TAG = "CommentListDao";
	public static Map<String, String> getParams(String eventId,
			String eventType) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		// The log runs before the map is filled, so a null argument shows as "null" here.
		CMLog.i(TAG, "CommentListDao getParams eventId=" + eventId + "  eventType="+ eventType);
		jsonMap.put("eventId", eventId);
		jsonMap.put("eventType", eventType);

		return jsonMap;
	}

}
