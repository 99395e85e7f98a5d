/*
 * Returns a new empty parameter map on each call, for a request that takes no arguments.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ShoppingPlistDao {
    public static Map<String, String> getParams() {
        Map<String, String> jsonMap = new HashMap<String, String>();
        return jsonMap;
    }
}
