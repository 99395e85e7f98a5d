/*
 * Builds the one-entry map for password recovery by email; the address is sent as given, with no
 * format check.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UserForgpwdEmailDao {
    /**
     * 根据邮箱取回密码：只有 email，按原样放入。
     */
    public static Map<String, String> getParams(String email) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("email", email);
        return jsonMap;
    }
}
