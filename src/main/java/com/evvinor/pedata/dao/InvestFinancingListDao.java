/*
 * Builds the project financing list parameters from a page offset, a free-text query, three
 * dictionary filters, page, limit and myCollects. The offset inputs and filters are logged before
 * the map is built.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目融资列表
 */
public class InvestFinancingListDao {

    private static final String TAG = "InvestFinancingListDao";

    /**
     * Unlike the event list builders there is no -1 shortcut, so all eight keys are always
     * written. start is scaled by ten while page is sent unscaled: page 2 with start 2 sends start
     * "20" and page "2".
     */
    public static Map<String, String> getParams(int start, String _listQueryStr,
                                                int epNeedCompanyDistrict, int epNeedIndustry, int epNeedRound,
                                                int page, int limit, String myCollects) {
        CMLog.i(TAG, "InvestFinancingListDao getParams start=" + start + " epNeedCompanyDistrict="
                + epNeedCompanyDistrict + " epNeedIndustry=" + epNeedIndustry + " epNeedRound=" + epNeedRound);
        Map<String, String> jsonMap = new HashMap<String, String>();
        // start 是页码，偏移量为 start * 10；page 和 limit 原样发送
        jsonMap.put("start", (start * 10) + "");
        jsonMap.put("_listQueryStr", _listQueryStr);
        // 字典 id 为 0（全部）时发送空串
        jsonMap.put("epNeedCompanyDistrict", StringFormatUtil.string0ToNull(epNeedCompanyDistrict + ""));
        jsonMap.put("epNeedIndustry", StringFormatUtil.string0ToNull(epNeedIndustry + ""));
        jsonMap.put("epNeedRound", StringFormatUtil.string0ToNull(epNeedRound + ""));
        jsonMap.put("page", page + "");
        jsonMap.put("limit", limit + "");
        jsonMap.put("myCollects", myCollects);
        return jsonMap;
    }
}
