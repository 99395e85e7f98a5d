/*
 * Builds the paging parameters for fetching search keys, with a fixed limit of ten.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class SearchKeysDao {
	
	private static final String TAG = "SearchKeysDao";
	
	
	
	public static Map<String, String> getParams(int start, int tag) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// This offset steps by three, not ten, so start 2 sends "6".
		jsonMap.put("start", start * 3 + "");
		jsonMap.put("limit", 10 + "");
		// A tag of zero or below leaves "homepage" out of the map.
		if (tag>0) {
			jsonMap.put("homepage", tag + "");
		}
		CMLog.i(TAG, "SearchKeysDao getParams=" + jsonMap.toString());
		return jsonMap;
	}

}
