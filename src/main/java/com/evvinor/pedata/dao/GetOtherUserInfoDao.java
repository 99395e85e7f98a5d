/*
 * Builds a new request parameter map with the single key "userId" set to the given value
 * unchanged; HashMap also keeps a null value.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class GetOtherUserInfoDao {
    /**
     * 其他用户信息：只有 userId，按原样放入。
     */
    public static Map<String, String> getParams(String userId) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("userId", userId);
        return jsonMap;
    }
}
