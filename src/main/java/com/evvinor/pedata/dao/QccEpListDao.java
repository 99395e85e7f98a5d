/*
 * Builds a paged map carrying the caller's myCollects value. A limit of -1 means no limit key is
 * sent.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class QccEpListDao {

    public static Map<String, String> getParams(int start, int limit, String myCollects) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        if(limit == -1){
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("myCollects", myCollects);
        }else{
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("limit", limit + "");
            jsonMap.put("myCollects", myCollects);
        }
        return jsonMap;
    }

}
