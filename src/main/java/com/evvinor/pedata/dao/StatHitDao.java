/*
 * Builds the hit statistics parameters, sending tag as "hitCode" and the search text as
 * "searchKey".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class StatHitDao {

    public static Map<String, String> getParams(String tag, String searchContent) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        // Appending "" turns a null tag into the text "null" rather than a null value.
        jsonMap.put("hitCode", tag + "");
        jsonMap.put("searchKey", searchContent);
        return jsonMap;
    }


}
