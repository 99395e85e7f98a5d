/*
 * Builds the request map for one news item, logging the id and sending it as decimal text under
 * newsId.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class NewsListDetailDao {
	public static Map<String, String> getParams(int newsId) {
		CMLog.i("NewsListDetailDao","NewsListDetailDao newsId="+newsId);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("newsId", newsId + "");
		return jsonMap;
	}
}
