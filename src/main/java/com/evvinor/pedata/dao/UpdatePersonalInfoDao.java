/*
 * Builds the personal info update map from user name, email, English surname, station and address,
 * each stored as given with null allowed.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdatePersonalInfoDao {
    public static Map<String, String> getParams(String userName, String email, String surnameEn, String station, String address) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("userName", userName);
        jsonMap.put("email", email);
        jsonMap.put("surnameEn", surnameEn);
        jsonMap.put("station", station);
        jsonMap.put("address", address);
        return jsonMap;
    }
}
