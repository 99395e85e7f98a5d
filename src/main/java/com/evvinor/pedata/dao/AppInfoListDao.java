/*
 * Builds the query for a paged list, choosing its keys from tagName: "-1" sends only start, "-2"
 * adds myCollects, and any other value sends tag, order and query fields.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class AppInfoListDao {

	private static final String TAG = "AppInfoListDao";

	public static Map<String, String> getParams(int start, String tagName,
			String orderField, String listQueryStr, String myCollects) {

		CMLog.i(TAG, "start=" + start + "   tagName=" + tagName + "  orderField="
				+ orderField);
		Map<String, String> jsonMap = new HashMap<String, String>();

		if (!CMTextUtils.isEmpty(tagName) && tagName.equals("-1")) {
			// Every branch sends start as pages of ten, so start=3 becomes "30".
			jsonMap.put("start", (start * 10) + "");
		} else if (!CMTextUtils.isEmpty(tagName) && tagName.equals("-2")) {
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("myCollects", myCollects);
		} else {
			jsonMap.put("start", (start * 10) + "");
			// The literal tag is compared after trimming and, like an empty tag, is sent as an
			// empty string instead of going through string0ToNull.
			if (!CMTextUtils.isEmpty(tagName)
					&& tagName.trim().equals("全部")) {
				jsonMap.put("tagName", "");
			} else if (!CMTextUtils.isEmpty(tagName)) {
				jsonMap.put("tagName", StringFormatUtil.string0ToNull(tagName));
			} else {
				jsonMap.put("tagName", "");
			}
			if (!CMTextUtils.isEmpty(orderField)) {
				jsonMap.put("orderField",
						StringFormatUtil.string0ToNull(orderField));
			} else {
				jsonMap.put("orderField", "");
			}
			jsonMap.put("_listQueryStr", listQueryStr);
		}

		CMLog.i(TAG, "start=" + start + "   tagName=" + tagName
				+ "  orderField=" + orderField + " getParams=" + jsonMap.toString());

		return jsonMap;
	}
}
