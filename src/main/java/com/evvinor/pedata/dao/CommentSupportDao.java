/*
 * Packs a grade status, converted from int to its decimal text, and a udId into a new map.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class CommentSupportDao {
	
	
	public static Map<String, String> getParams(int gradeStatus, String udId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("gradeStatus", gradeStatus+"");
		jsonMap.put("udId", udId);
		return jsonMap;
	}
	
}
