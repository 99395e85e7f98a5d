/*
 * Holds one app tag dictionary entry: an int id and its tagName.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * App 标签字典
 */
public class DicAppListInfo extends BaseInfo {

    public int id;
    public String tagName;

}
