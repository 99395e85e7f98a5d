/*
 * Builds the one-entry map for the payment result check, storing the trade number unchanged, null
 * included.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class LianLianOrderCheckDao {
    /**
     * 连连支付结果查询：键沿用下划线形式 out_trade_no（与 WeixinOrderCheckDao 相同）。
     */
    public static Map<String, String> getParams(String out_trade_no) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("out_trade_no", out_trade_no);
        return jsonMap;
    }
}
