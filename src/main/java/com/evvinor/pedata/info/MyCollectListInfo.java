/*
 * Holds one saved favorite: user id, collect type, pcId and dataId, collect date, state and title,
 * all as Strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 我的收藏
 */
public class MyCollectListInfo extends BaseInfo {

    public String userId;
    public String collectType;
    public String pcId;
    public String collectDate;
    public String dataId;
    public String state;
    public String collectTitle;

}
