/*
 * Returns a new map holding only the list offset, as text, for the facade list request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class FacadeListDao {
    /**
     * start 是页码，按每页 10 条换算成偏移量，例如 start 2 发送 "20"。
     */
    public static Map<String, String> getParams(int start) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("start", (start * 10) + "");
        return jsonMap;
    }
}
