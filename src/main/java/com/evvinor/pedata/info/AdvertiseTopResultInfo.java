/*
 * Holds one home top advertisement: type, id, image address, params text, sn, status, title and
 * the int unOpenUrl.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 首页顶部广告
 */
public class AdvertiseTopResultInfo extends BaseInfo {

    public String advType;
    public String atId;
    public String imageUrl;
    public String params;
    public int sn;
    public int status;
    public String title;
    public int unOpenUrl;

}
