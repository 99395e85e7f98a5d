/*
 * Builds the payment order parameter map from the report id, billing flag, BId and ad id, storing
 * each value unchanged, null included.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPayOrderDao {
    public static Map<String, String> getParams(String repId, String needBill, String BId, String adId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("repId", repId);
        jsonMap.put("needBill", needBill);
        jsonMap.put("BId", BId);
        jsonMap.put("adId", adId);
        return jsonMap;
    }
}
