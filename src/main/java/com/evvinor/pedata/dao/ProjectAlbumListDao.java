/*
 * Builds the paged album map from start, newtag and industry. The industry string is sent under
 * the key base, not the int parameter named base.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class ProjectAlbumListDao {
    public static Map<String, String> getParams(int start, int stage, String industry,int base,String myCollects,String newtag) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("start", (start * 10) + "");
        jsonMap.put("tag",newtag);
        jsonMap.put("base",industry);
        return jsonMap;
    }
}
