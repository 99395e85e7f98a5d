/*
 * Holds one dictionary entry. dicId is an int while dicFatherId and sort are text, so matching a
 * child's dicFatherId to a parent's dicId needs a conversion.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 字典列表
 */
public class DicListInfo extends BaseInfo {

    public int dicId;
    public String dicNameCn;
    public String dicNameEn;
    public String dicPathNameCn;
    public String dicPathNameEn;
    public String dicFatherId;
    public String sort;

}
