/*
 * Builds the paging map for a meeting list. The page index start is sent as an item offset, so
 * start 2 gives "start" = "20".
 */
package com.evvinor.pedata.dao;

import com.evvinor.pedata.base.BaseInfo;

import java.util.HashMap;
import java.util.Map;

public class MettingListDao extends BaseInfo {
	public static Map<String, String> getParams(int start) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10) + "");
		return jsonMap;
	}

}
