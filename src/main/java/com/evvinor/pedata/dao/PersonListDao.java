/*
 * Builds the paged person list map, ten items per page. Whether tag is empty decides whether the
 * other filters are sent.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonListDao {
	public static Map<String, String> getParams(int start, String district, String sort, String tag,String personType,String hasExit,String tagId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// When CMTextUtils finds tag empty, district and sort go as empty strings and the other
		// filters are left out. tag itself is never put in the map.
		if(CMTextUtils.isEmpty(tag)) {
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("limit", "10");
			jsonMap.put("district", "");
			jsonMap.put("sort", "");
		} else {
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("limit", "10");
			// district, sort and personType pass through string0ToNull, while hasExit and tagId go
			// in as given.
			jsonMap.put("district", StringFormatUtil.string0ToNull(district));
			jsonMap.put("sort", StringFormatUtil.string0ToNull(sort));
			jsonMap.put("personType", StringFormatUtil.string0ToNull(personType));
			jsonMap.put("hasExit", hasExit);
			jsonMap.put("tagId", tagId);
		}
		return jsonMap;
	}

}
