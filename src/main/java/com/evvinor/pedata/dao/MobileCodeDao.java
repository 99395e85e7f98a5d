/*
 * Builds the request map for a code sent to a mobile number. The map is signed with the MD5 of the
 * mobile, the current millisecond time and a fixed string.
 */
package com.evvinor.pedata.dao;

import com.evvinor.pedata.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class MobileCodeDao {
	public static Map<String, String> getParams(String mobile) {
		// The same dt text goes into both the signed string and the map, so the two match.
		String dt = System.currentTimeMillis()+"";
		String mD5 = mobile+dt+"YOUR_SIGN_SECRET";
		mD5 = MD5Util.getMD5Code(mD5);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("mobile", mobile);
		jsonMap.put("dt", dt);
		jsonMap.put("sign", mD5);
		return jsonMap;
	}
}
