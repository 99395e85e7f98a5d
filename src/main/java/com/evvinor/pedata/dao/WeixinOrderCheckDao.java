/*
 * Wraps a trade number under the "out_trade_no" key as the only parameter of an order check
 * request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class WeixinOrderCheckDao {
    public static Map<String, String> getParams(String out_trade_no) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("out_trade_no", out_trade_no);
        return jsonMap;
    }
}
