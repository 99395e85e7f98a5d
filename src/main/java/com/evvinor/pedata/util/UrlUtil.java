/*
 * Turns a relative H5 page path into a full web address by prefixing the fixed server base.
 */
package com.evvinor.pedata.util;

/**
 * 网页地址工具类
 */
public class UrlUtil {

    /**
     * H5 页面所在的服务器地址
     */
    private static final String BASE_URL_H5 = "https://app.service.example/APP_BACK/";

    /**
     * @param path 页面的相对路径，如 "pages/events/qk_rank_2017.html"
     * @return 页面的完整地址
     */
    public static String getUrlofH5(String path) {
        // Plain concatenation with no slash handling: the base already ends in a slash, so paths
        // are given without a leading one.
        return BASE_URL_H5 + path;
    }
}
