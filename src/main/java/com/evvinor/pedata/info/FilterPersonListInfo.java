/*
 * Groups the person filter option lists, one for exit status and one for tags, each holding
 * BaseInfo items.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**  
 * 人筛选列表
 */
public class FilterPersonListInfo extends BaseInfo {

    private static final long serialVersionUID = -7523810012941795500L;

    public List<BaseInfo> hasExitFilterList;
    public List<BaseInfo> tagFilterList;
}
