/*
 * Builds the parameter map for the merger-and-acquisition event list. It turns a page number into
 * an offset, and maIndustry decides which filters are sent.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 并购事件列表，参数写法同 EventInvestListDao（没有关注参数）。
 */
public class EventMaListDao {

    private static final String TAG = "EventMaListDao";

    /**
     * Every value is written as text. When maIndustry is -1, the maType and listQueryStr arguments
     * are ignored completely, so a type filter picked together with all industries never reaches
     * the request.
     */
    public static Map<String, String> getParams(int start, int maIndustry,
            int maType, String listQueryStr, String myCollects) {

        CMLog.i(TAG, "EventMaListDao getParams start=" + start
                + " maIndustry=" + maIndustry + "  maType=" + maType);

        Map<String, String> jsonMap = new HashMap<String, String>();

        // maIndustry -1 = 全部：只发送偏移量和 myCollects
        if (maIndustry == -1) {
            // Page 2 becomes offset "20" and page 0 becomes "0"; both branches compute the offset
            // the same way.
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("myCollects", myCollects);
        } else {
            jsonMap.put("start", (start * 10) + "");
            // Only maIndustry has the -1 shortcut; maType is always run through
            // StringFormatUtil.string0ToNull on its decimal text, even when it is -1.
            jsonMap.put("maIndustry", StringFormatUtil.string0ToNull(maIndustry
                    + ""));
            jsonMap.put("maType",
                    StringFormatUtil.string0ToNull(maType + ""));
            jsonMap.put("_listQueryStr", listQueryStr);
            jsonMap.put("myCollects", myCollects);
        }

        return jsonMap;
    }
}
