/*
 * Builds the paged project list map, ten items per page, with optional filters.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class ProjectListDao {
	public static Map<String, String> getParams(int start, String sort, String area,String round,String hasNeed,String tag,String setupDate,boolean isAttention) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// A sort of exactly "all" sends only the offset. Any other sort value sends every filter
		// with it. attention=1 is added whenever isAttention is true.
		if (CMTextUtils.isNotEmpty(sort) && sort.equals("all")){
			jsonMap.put("start",(start * 10)+ "");
		}else {
			jsonMap.put("start",(start * 10)+ "");
			jsonMap.put("sort", sort);
			jsonMap.put("tag",tag);
			jsonMap.put("area",area);
			jsonMap.put("round",round);
			jsonMap.put("hasNeed",hasNeed);
			jsonMap.put("setupDate",setupDate);
		}
		if (isAttention){
			jsonMap.put("attention","1");
		}
		return jsonMap;
	}

}
