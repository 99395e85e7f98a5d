/*
 * Collects six order fields into a new map; unlike BillSaveDao, BId is put even when it is null or
 * empty.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class DataGetOrderDao {

	public static Map<String, String> getParams(String dataId,
			String dataType, String needBill,String BId,String adId,String email) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("dataId", dataId);
		jsonMap.put("dataType", dataType);
		jsonMap.put("needBill", needBill);
		jsonMap.put("BId", BId);
		jsonMap.put("adId", adId);
		jsonMap.put("email", email);
		return jsonMap;
	}
}
