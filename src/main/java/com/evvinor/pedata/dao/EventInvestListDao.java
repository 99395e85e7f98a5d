/*
 * Builds the invest-event list query: industry -1 selects a short form with only start and
 * myCollects, and isAttend adds attention "1" in either form.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class EventInvestListDao {

	private static final String TAG = "EventInvestListDao";

	public static Map<String, String> getParams(int start, int industry,
			int investRound, String listQueryStr, String myCollects,
			boolean isAttend) {

		CMLog.i(TAG, "EventInvestListDao getParams start=" + start
				+ " industry=" + industry + "  investRound=" + investRound);

		Map<String, String> jsonMap = new HashMap<String, String>();

		// Example: start=3, industry=-1 and isAttend true give start "30", myCollects and
		// attention "1"; any other industry also sends industry, investRound and _listQueryStr.
		if (industry == -1) {
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("myCollects", myCollects);
		} else {
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("industry", StringFormatUtil.string0ToNull(industry
					+ ""));
			jsonMap.put("investRound",
					StringFormatUtil.string0ToNull(investRound + ""));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("myCollects", myCollects);
		}

		if (isAttend) {
			jsonMap.put("attention", "1");
		}

		return jsonMap;
	}
}
