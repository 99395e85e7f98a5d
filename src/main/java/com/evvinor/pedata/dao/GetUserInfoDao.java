/*
 * Supplies an empty parameter map for the current user's profile request; each call returns a
 * separate map.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class GetUserInfoDao {
    /**
     * 当前用户信息：不需要参数（登录状态由 cookie 带上），每次返回一个新的空 map。
     */
    public static Map<String, String> getParams() {
        Map<String, String> jsonMap = new HashMap<String, String>();
        return jsonMap;
    }
}
