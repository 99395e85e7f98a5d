/*
 * Holds one channel grid cell: a title and an int resource id.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 频道格子 (标题和图标资源)
 */
public class ChannelGridInfo extends BaseInfo {

    public String title;
    public int resId;

}
