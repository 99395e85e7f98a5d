/*
 * Collects the investor authentication form into one parameter map, with one key per argument
 * under the same name.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class InvestorApplyAuthenticationDao {

    /**
     * 投资方认证：十个值都按参数名放入，certType 以十进制文本发送；investTrend 为 null 时也放入。
     */
    public static Map<String, String> getParams(int certType
            , String orgId
            , String orgName
            , String dutyName
            , String userName
            , String introduction
            , String idCardId
            , String employmentFileId
            , String assetsCardFileId
            , String investTrend
            ) {
        // Nine of the arguments are plain strings passed by position. Swapping orgId and orgName,
        // or two of the file ids, compiles without error and sends the wrong values under the
        // right keys.
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("certType", certType + "");
        jsonMap.put("orgId", orgId);
        jsonMap.put("orgName", orgName);
        jsonMap.put("dutyName", dutyName);
        jsonMap.put("userName", userName);
        jsonMap.put("introduction", introduction);
        jsonMap.put("idCardId", idCardId);
        jsonMap.put("employmentFileId", employmentFileId);
        jsonMap.put("assetsCardFileId", assetsCardFileId);
        jsonMap.put("investTrend", investTrend);
        return jsonMap;
    }
}
