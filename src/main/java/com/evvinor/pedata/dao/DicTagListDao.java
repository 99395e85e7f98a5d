/*
 * Converts the tag type and tag level ids from int to text and returns them under tagType and
 * tagLevelId.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DicTagListDao {

	
	private static final String TAG = "DicTagListDao";

	public static Map<String, String> getParams(int tagType,
			int tagLevelId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("tagType", tagType+"");
		jsonMap.put("tagLevelId", tagLevelId+"");
		return jsonMap;
	}
	
}
