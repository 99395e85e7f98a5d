/*
 * Supplies an empty parameter map for the file size request; the downUrl argument is accepted but
 * never read here.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class FileSizeDao {
    /**
     * 请求的就是 downUrl 本身（安装包地址），不需要另外的参数，每次返回一个新的空 map，
     * 与下载同一文件时 AppUpdateDao 的空 map 一致。
     */
    public static Map<String, String> getParams(String downUrl) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        return jsonMap;
    }
}
