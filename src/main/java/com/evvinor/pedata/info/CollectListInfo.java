/*
 * Holds one favourite entry with its date, type, ids, state and titles. state is an int and the
 * rest are text, and typeCountList carries per-type totals when present.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**
 * 我的收藏列表
 */
public class CollectListInfo extends BaseInfo {

    public String collectDate;
    public String collectType;
    public String dataId;
    public String pcId;
    public int state;
    public String userId;
    public String collectTitle;
    public String modelName;
    public String timeLineName;

    /**
     * Per-type counts; null when the response has no typeCount.
     */
    public List<CollectListTypeCountInfo> typeCountList;

}
