/*
 * Builds the request parameter map for a chat user search from a user id and a user name.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class EasemobSearchDao {
    /**
     * 环信查找用户：两个值按原样放入，null 也放入。
     */
    public static Map<String, String> getParams(String userId, String userName) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("userId", userId);
        jsonMap.put("userName", userName);
        return jsonMap;
    }
}
