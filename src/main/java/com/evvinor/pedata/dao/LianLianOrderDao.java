/*
 * Wraps the order number in a new one-entry map for placing a payment order; a null orderNo is
 * kept as a null value.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class LianLianOrderDao {
    /**
     * 连连支付下单：只有 orderNo，按原样放入（与 WeiXinOrderDao 同一个键）。
     */
    public static Map<String, String> getParams(String orderNo) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("orderNo", orderNo);
        return jsonMap;
    }
}
