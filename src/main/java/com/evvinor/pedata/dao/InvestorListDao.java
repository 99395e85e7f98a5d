/*
 * Builds the investor list parameters from a page number, an optional limit and myCollects.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class InvestorListDao {
    public static Map<String, String> getParams(int start, int limit, String myCollects) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        // limit 为 -1 时不发送 limit；start 和 myCollects 总是发送
        if (limit == -1) {
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("myCollects", myCollects);
        } else {
            jsonMap.put("start", (start * 10) + "");
            // Any limit other than -1 is sent, 0 included; limit 20 gives "20". The offset stays
            // start * 10 either way, so page 2 with limit 20 still sends start "20".
            jsonMap.put("limit", limit + "");
            jsonMap.put("myCollects", myCollects);
        }
        return jsonMap;
    }
}
