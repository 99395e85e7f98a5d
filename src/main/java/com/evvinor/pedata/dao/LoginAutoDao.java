/*
 * Supplies an empty parameter map for the automatic login request; nothing about the user is added
 * here.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class LoginAutoDao {
    /**
     * 自动登录：不带用户名和密码，登录凭据 quickLogonKey 由 cookie 带上，每次返回一个新的空 map。
     */
    public static Map<String, String> getParams() {
        Map<String, String> jsonMap = new HashMap<String, String>();
        return jsonMap;
    }
}
