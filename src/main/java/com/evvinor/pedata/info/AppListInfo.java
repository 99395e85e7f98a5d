/*
 * Holds one app list entry. downloadNum is an int that is 0 until set, and every other field is
 * text that is null until set.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * App 列表
 */
public class AppListInfo extends BaseInfo {

    public int downloadNum;
    public String appName;
    public String testinDate;
    public String appVersion;
    public String epName;
    public String appid;
    public String serialNum;
    public String mix;

}
