/*
 * Produces the orgId and offset map shared by several organisation sub-lists. For the same
 * arguments it matches GetOrgInvestCaseDao's output, for example page 2 gives "20".
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构管理团队、退出案例和基金列表共用的参数。
 */
public class GetOrgManageDao {
    /**
     * start 是页码，偏移量为 start * 10。
     */
    public static Map<String, String> getParams(String orgId, int start) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("orgId", orgId);
        jsonMap.put("start", (start * 10) + "");
        return jsonMap;
    }
}
