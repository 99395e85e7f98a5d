/*
 * Builds the parameter map for the fund list. All six keys are always present and no paging offset
 * is written.
 */
package com.evvinor.pedata.dao;

import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 基金列表
 */
public class FundListDao {
    /**
     * 四个字典 id 经 StringFormatUtil.string0ToNull 发送（0 = 全部，发送空串），
     * 查询条件和 myCollects 原样发送。
     */
    public static Map<String, String> getParams(int fundAreaId, int fundRoundId, String listQueryStr,
                                                int fundGovtUnitId, int fundScale, String myCollects) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("fundAreaId", StringFormatUtil.string0ToNull(fundAreaId + ""));
        jsonMap.put("fundRoundId", StringFormatUtil.string0ToNull(fundRoundId + ""));
        jsonMap.put("_listQueryStr", listQueryStr);
        jsonMap.put("fundGovtUnitId", StringFormatUtil.string0ToNull(fundGovtUnitId + ""));
        jsonMap.put("fundScale", StringFormatUtil.string0ToNull(fundScale + ""));
        jsonMap.put("myCollects", myCollects);
        return jsonMap;
    }
}
