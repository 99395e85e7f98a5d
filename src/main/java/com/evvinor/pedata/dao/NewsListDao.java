/*
 * Builds the paging and filter map for a news list, logging the inputs before filling it.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class NewsListDao {
	private static final String TAG = "NewsListDao";

	public static Map<String, String> getParams(int start, int newType,
			String _listQueryStr) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		CMLog.i(TAG, "start=" + start + "   newType=" + newType
				+ "   QueryStr=" + _listQueryStr);
		// start is a page index, turned into an item offset of ten per page: start 3 sends "30".
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("newType", newType + "");

		jsonMap.put("_listQueryStr", _listQueryStr);
		return jsonMap;
	}

}
