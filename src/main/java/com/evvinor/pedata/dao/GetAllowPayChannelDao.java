/*
 * Builds the two-entry map used to ask which payment channels an order may use. orderNo and
 * supportChannel are stored unchanged, nulls included.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class GetAllowPayChannelDao {
    /**
     * 订单号和支持的支付渠道按原样放入。
     */
    public static Map<String, String> getParams(String orderNo, String supportChannel) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("orderNo", orderNo);
        jsonMap.put("supportChannel", supportChannel);
        return jsonMap;
    }
}
