/*
 * Builds the favourites list parameters. collectType is always included, and a page offset is
 * added unless start is -1.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class GetCollectListDao {
    /**
     * start 为 -1 时（取全部收藏，例如报告收藏列表）不发送 start；其他值按每页 10 条换算成偏移量。
     */
    public static Map<String, String> getParams(int start, String collectType) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        if (start == -1) {
            jsonMap.put("collectType", collectType);
        } else {
            // Page 4 sends "40". Any other negative start, such as -2, still takes this branch and
            // sends "-20".
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("collectType", collectType);
        }
        return jsonMap;
    }
}
