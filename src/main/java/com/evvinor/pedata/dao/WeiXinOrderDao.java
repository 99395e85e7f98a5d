/*
 * Wraps an order number under "orderNo" as the only parameter of this order request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class WeiXinOrderDao {
    public static Map<String, String> getParams(String orderNo) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("orderNo", orderNo);
        return jsonMap;
    }
}
