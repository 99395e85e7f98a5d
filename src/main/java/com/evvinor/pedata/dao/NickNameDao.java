/*
 * Builds the one-entry map for the nickname check, sending username as given with no trimming or
 * validation.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class NickNameDao {
    /**
     * 昵称检查：只有 username，按原样放入。
     */
    public static Map<String, String> getParams(String username) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("username", username);
        return jsonMap;
    }
}
