/*
 * Builds the contact details parameter map for saving a shopping entry.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class ShoppingSaveDao {
    public static Map<String, String> getParams(String adId, String surname, String tel, String email, String address, String zip) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        if (CMTextUtils.isNotEmpty(adId))    // adId 为空时不上传
            jsonMap.put("adId", adId);
        // Unlike adId, the five fields below are always put, even when they are null or empty.
        jsonMap.put("surname", surname);
        jsonMap.put("tel", tel);
        jsonMap.put("email", email);
        jsonMap.put("address", address);
        jsonMap.put("zip", zip);
        return jsonMap;
    }
}
