/*
 * Joins a list of user ids into one comma-separated value sent under imUserIds.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasemobSearchImuserListDao {

	private static final String TAG = "EasemobSearchImuserListDao";

	public static Map<String, String> getParams(List<String> users) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("imUserIds", getIds(users));

		return jsonMap;

	}

	private static String getIds(List<String> users) {
		String result = users.toString();
		// A standard list prints as "[u1, u2]"; dropping the brackets and every space gives
		// "u1,u2", an empty list gives "", and spaces inside an id are removed too.
		result = result.substring(1, result.length() - 1).replace(" ", "");
		CMLog.i(TAG, "EasemobSearchImuserListDao result=" + result);
		return result;
	}
}
