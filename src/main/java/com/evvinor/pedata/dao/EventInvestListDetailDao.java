/*
 * Sends the event id with typeName fixed at "invest"; a null id becomes the text "null".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class EventInvestListDetailDao {
	

	public static Map<String, String> getParams(String eventId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("eventId", eventId + "");
		jsonMap.put("typeName", "invest");
		return jsonMap;
	}
}
