/*
 * Builds the news list map like NewsListDao and adds a keyword entry. The log line leaves the
 * keyword out.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class NewsListKeywordDao {
	private static final String TAG = "NewsListKeywordDao";

	public static Map<String, String> getParams(int start, int newType, String _listQueryStr, String keyword) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		CMLog.i(TAG, "start=" + start + "   newType=" + newType + "   QueryStr=" + _listQueryStr);
		// Page index times ten gives the item offset, so start 0 sends "0" and start 1 sends "10".
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("newType", newType + "");
		jsonMap.put("keyword", keyword);
		jsonMap.put("_listQueryStr", _listQueryStr);
		return jsonMap;
	}

}
