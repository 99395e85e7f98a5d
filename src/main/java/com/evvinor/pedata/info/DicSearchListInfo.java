/*
 * Holds one dictionary search row: a parent id and name, a child id and name, and a placeHolder
 * string.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 搜索字典 (父项和子项)
 */
public class DicSearchListInfo extends BaseInfo {

    public String dicIdParent;
    public String dicNameCnParent;
    public String placeHolder;
    public String dicId;
    public String dicNameCn;

}
