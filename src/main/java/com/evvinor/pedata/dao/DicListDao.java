/*
 * Logs and returns a dictionary query holding dicType and dicLevelId as decimal text.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class DicListDao {

	private static final String TAG = "DicListDao";

	public static Map<String, String> getParams(int dicType, int dicLevelId) {
		 CMLog.i(TAG, "DicListDao getParams: dicType=" + dicType + "dicLevelId=" + dicLevelId);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("dicType", dicType+"");
		jsonMap.put("dicLevelId", dicLevelId+"");
		// Only dicType 4 also gets dicPathNameEn "China", matching the fixed values that
		// DicCityListDao always sends.
		if(dicType==4){
			jsonMap.put("dicPathNameEn", "China");
		}
		return jsonMap;
	}
}
