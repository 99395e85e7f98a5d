/*
 * Builds the search variant of the financing list parameters: an offset from the page number, the
 * query string and limit as text, with no dictionary filters or myCollects.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目融资列表搜索
 */
public class InvestFinancingSearchListDao {
    public static Map<String, String> getParams(int start, String _listQueryStr, int limit) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        // start 是页码，偏移量为 start * 10；limit 原样发送
        jsonMap.put("start", (start * 10) + "");
        jsonMap.put("_listQueryStr", _listQueryStr);
        jsonMap.put("limit", limit + "");
        return jsonMap;
    }
}
