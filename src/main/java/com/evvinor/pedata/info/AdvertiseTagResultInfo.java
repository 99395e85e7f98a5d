/*
 * Holds one home advertisement tag; the int fields sn and status are 0 until set.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 首页广告标签
 */
public class AdvertiseTagResultInfo extends BaseInfo {

    public String tagId;
    public String tagName;
    public int sn;
    public int status;
    public String title;

}
