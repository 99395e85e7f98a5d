/*
 * Builds the request map for a paged organisation list, and the value of orgType decides which
 * keys are sent. -1 sends paging with an empty type, capital type and sort. -2 sends only the
 * offset and myCollects, and -3 sends the offset and the query string. Any other value sends every
 * filter. In every branch, isAttend adds attention=1.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMLog;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class OrgListDao {
    public static Map<String, String> getParams(int start, int orgType,String sort,String listQueryStr,int district,String myCollects,
                                                String setupDate,String tagId,String stageId,boolean isAttend) {
        CMLog.i("OrgListDao getParams","start="+start+"orgType="+orgType+"listQueryStr="+listQueryStr+"district="+district);
        Map<String, String> jsonMap = new HashMap<String, String>();
        if (orgType==-1) {
            jsonMap.put("start", (start * 10) + "");
            // page is one-based while start is an offset: start 0 gives start "0" and page "1",
            // and start 2 gives "20" and "3".
            jsonMap.put("page", (start+1) + "");
            jsonMap.put("orgType", "");
            jsonMap.put("orgCapitalType", "");
            jsonMap.put("sort", "");
        }
        else if(orgType==-2)
        {//我的收藏
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("myCollects", myCollects);
        }
        else if(orgType==-3){
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("_listQueryStr", listQueryStr);
        }
        else {
            jsonMap.put("start", (start * 10) + "");
            jsonMap.put("page", (start+1) + "");
            // orgType and district are turned into text before string0ToNull, e.g. orgType 5 goes
            // in as "5".
            jsonMap.put("orgType", StringFormatUtil.string0ToNull(orgType+""));
            jsonMap.put("district", StringFormatUtil.string0ToNull(district+""));
            jsonMap.put("_listQueryStr", listQueryStr);
            jsonMap.put("myCollects", myCollects);
            jsonMap.put("sort", sort);
            jsonMap.put("setupDate", setupDate);
            jsonMap.put("tagId", tagId);
            jsonMap.put("stageId", stageId);
        }
        if (isAttend){
            jsonMap.put("attention","1");
        }

        return jsonMap;
    }
}
