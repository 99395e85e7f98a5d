/*
 * Wraps an ad id under "adId" as the only parameter of a shopping delete request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ShoppingDeleteDao {
    public static Map<String, String> getParams(String adId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("adId", adId);
        return jsonMap;
    }
}
