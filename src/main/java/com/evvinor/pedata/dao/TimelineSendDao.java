/*
 * Collects the content, links, status and image fields of a timeline post into one parameter map,
 * then logs the whole map.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class TimelineSendDao {

	private static final String TAG = "TimelineSendDao";

	public static Map<String, String> getParams(String DContent, String videoWebUrl, String innerUrl, String innerTitle,
			String DStatus, String DSId, String dynImg, String dynMiniImg) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("DContent", DContent);
		jsonMap.put("videoWebUrl", videoWebUrl);
		jsonMap.put("innerUrl", innerUrl);
		jsonMap.put("innerTitle", innerTitle);
		jsonMap.put("DStatus", DStatus);
		jsonMap.put("DSId", DSId);
		jsonMap.put("dynImg", dynImg);
		jsonMap.put("dynMiniImg", dynMiniImg);
		// Logging runs after all eight puts, so the log shows exactly what is returned, with the
		// tag and the label joined without a space.
		CMLog.i(TAG, "TimelineSendDao" + "getParams=" + jsonMap.toString());
		return jsonMap;
	}

}
