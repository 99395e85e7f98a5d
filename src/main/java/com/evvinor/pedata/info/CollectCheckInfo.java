/*
 * Holds whether an item is collected; isCollect is false until set.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 是否已收藏
 */
public class CollectCheckInfo extends BaseInfo {

    public boolean isCollect;

}
