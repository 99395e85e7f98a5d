/*
 * Returns a new map holding only the order number under the key orderNo.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class CouponPayDao {

	public static Map<String, String> getParams(String orderNo) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("orderNo", orderNo);
		return jsonMap;
	}

}
