/*
 * Packs a resource id, a quick logon key and a channel into the parameter map for a PDF download
 * request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPdfDownDao {
    private static final String TAG = ReportPdfDownDao.class.getSimpleName();
    public static Map<String, String> getParams(String resourceId, String quickLogonKey, String Channel) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("resourceId", resourceId);
        jsonMap.put("quickLogonKey", quickLogonKey);
        // The "Channel" key keeps its capital C, the same as the argument name.
        jsonMap.put("Channel", Channel);
        return jsonMap;
    }
}
