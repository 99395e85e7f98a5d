/*
 * Builds the one-entry map for the financing details request; a null epNeedId is kept as a null
 * value rather than dropped.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class FinancingDetailsDao {
    /**
     * 融资详情：只有 epNeedId，按原样放入。
     */
    public static Map<String, String> getParams(String epNeedId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("epNeedId", epNeedId);
        return jsonMap;
    }
}
