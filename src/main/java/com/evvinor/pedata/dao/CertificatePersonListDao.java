/*
 * Requests a page of ten: limit is fixed at "10", and start=1 becomes offset "10".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class CertificatePersonListDao {

	private static final String TAG = "CertificatePersonListDao";

	public static Map<String, String> getParams(int start) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("limit", 10 + "");
		return jsonMap;
	}

}
