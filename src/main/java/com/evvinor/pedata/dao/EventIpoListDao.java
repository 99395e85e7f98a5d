/*
 * Builds the request parameter map for one page of the listing-event list. The page index becomes
 * an item offset, and the filters are added only when an industry is chosen.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 上市事件列表，参数写法同 EventInvestListDao（没有关注参数）。
 */
public class EventIpoListDao {

    private static final String TAG = "EventIpoListDao";

    public static Map<String, String> getParams(int start, int industry,
            int stockMarketId, String listQueryStr, String myCollects) {

        CMLog.i(TAG, "EventIpoListDao getParams start=" + start
                + " industry=" + industry + "  stockMarketId=" + stockMarketId);

        Map<String, String> jsonMap = new HashMap<String, String>();

        // industry -1 = 全部：只发送偏移量和 myCollects
        if (industry == -1) {
            // start is a page index with 10 items per page, so page 0 sends "0" and page 3 sends
            // "30".
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("myCollects", myCollects);
        } else {
            jsonMap.put("start", (start * 10) + "");
            // industry and stockMarketId are turned into strings and passed through
            // StringFormatUtil.string0ToNull before being stored.
            jsonMap.put("industry", StringFormatUtil.string0ToNull(industry
                    + ""));
            jsonMap.put("stockMarketId",
                    StringFormatUtil.string0ToNull(stockMarketId + ""));
            // The filter text goes under the key _listQueryStr, leading underscore included, and
            // myCollects is sent in both branches.
            jsonMap.put("_listQueryStr", listQueryStr);
            jsonMap.put("myCollects", myCollects);
        }

        return jsonMap;
    }
}
