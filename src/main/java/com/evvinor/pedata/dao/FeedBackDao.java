/*
 * Wraps the feedback text in a new one-entry map; a null content is stored as a null value, which
 * HashMap permits.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class FeedBackDao {
    /**
     * 反馈内容按原样放入，空内容也照样发送。
     */
    public static Map<String, String> getParams(String feedbackContent) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("feedbackContent", feedbackContent);
        return jsonMap;
    }
}
