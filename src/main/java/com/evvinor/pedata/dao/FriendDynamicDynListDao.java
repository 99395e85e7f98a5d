/*
 * Builds the friend dynamics list parameters: smtIds as given, a page offset and limit as text.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class FriendDynamicDynListDao {
    public static Map<String, String> getParams(String smtIds, int start, int limit) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("smtIds", smtIds);
        // 偏移量为 start * 10，limit 原样发送
        jsonMap.put("start", (start * 10) + "");
        jsonMap.put("limit", limit + "");
        return jsonMap;
    }
}
