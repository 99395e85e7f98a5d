/*
 * Holds one favourite type and its count, with the count kept as text.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 收藏分类数量
 */
public class CollectListTypeCountInfo extends BaseInfo {

    public String collectType;
    public String count;

}
