/*
 * Wraps an ad id under "adId" as the sole parameter of a shopping detail request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ShoppingDetailDao {
    public static Map<String, String> getParams(String adId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("adId", adId);
        return jsonMap;
    }
}
