/*
 * Holds one tag as string id, name and status, plus a boolean isSelected flag.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 标签字典
 */
public class DicTagListInfo extends BaseInfo {

    public String tagId;
    public String tagNameCn;
    public String status;
    public boolean isSelected;

}
