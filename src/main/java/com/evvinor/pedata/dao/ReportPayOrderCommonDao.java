/*
 * Collects the product, report, billing and ad identifiers into one parameter map for placing a
 * payment order.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPayOrderCommonDao {
    /**
     * Each argument is stored as given, so a null argument still creates its key with a null
     * value.
     */
    public static Map<String, String> getParams(String productName,String productId, String repId, String needBill, String BId, String adId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("productId", productId);
        jsonMap.put("repId", repId);
        jsonMap.put("needBill", needBill);
        jsonMap.put("BId", BId);
        jsonMap.put("productName", productName);
        jsonMap.put("adId", adId);
        return jsonMap;
    }
}
