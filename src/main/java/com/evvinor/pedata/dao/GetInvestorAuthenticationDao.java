/*
 * Provides an empty parameter map for the investor authentication request; each call returns a
 * separate map.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class GetInvestorAuthenticationDao {
    /**
     * 投资人认证信息：不需要参数，每次返回一个新的空 map。
     */
    public static Map<String, String> getParams() {
        Map<String, String> jsonMap = new HashMap<String, String>();
        return jsonMap;
    }
}
