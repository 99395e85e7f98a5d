/*
 * Builds the investor id and page offset for an investor's investment case list.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class GetPersonInvestCaseDao {
    /**
     * 投资人投资案例（person/personInvestList）：调用方传入的 id 是投资人 id，以 personId 发送；
     * start 是页码，偏移量为 start * 10。
     */
    public static Map<String, String> getParams(String personId, int start) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("personId", personId);
        // Page 0 sends "0" and page 5 sends "50".
        jsonMap.put("start", (start * 10) + "");
        return jsonMap;
    }
}
