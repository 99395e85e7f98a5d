/*
 * Wraps one report id under the "repId" key for a report payment details request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPayDetailsDao {
    public static Map<String, String> getParams(String tRepId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("repId", tRepId);
        return jsonMap;
    }
}
