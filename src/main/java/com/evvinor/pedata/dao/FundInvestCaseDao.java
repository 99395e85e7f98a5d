/*
 * Builds the fund id and page offset for the fund investment and exit case lists. Nothing bounds
 * start, so a negative page gives a negative offset.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 基金投资案例和基金退出案例共用的参数。
 */
public class FundInvestCaseDao {
    /**
     * 调用方在 limit 位置传入的是页码（mCurPage），所以按每页 10 条换算成偏移量 start，
     * 与 GetOrgManageDao 的分页一致。
     */
    public static Map<String, String> getParams(String fundId, int start) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("fundId", fundId);
        jsonMap.put("start", (start * 10) + "");
        return jsonMap;
    }
}
