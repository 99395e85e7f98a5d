/*
 * Holds one weekly report list row: id, title, summary, language, type, publish date, page count
 * and collect tag, all as Strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 周报列表
 */
public class NewReportListInfo extends BaseInfo {

    /**
     * 周报列表对象
     */
    // PE周报下载接口 ID
    public String reportId;

    // 周报发行中文标题
    public String repName;

    // 周报发行中文摘要
    public String repContCn;

    public String langue;

    public String repType;

    // 周报发行日期
    public String publishDate;

    // 周报发行总页数
    public String reportPages;

    // 我的收藏标签
    public String myCollects;

}
