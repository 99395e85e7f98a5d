/*
 * Groups the six project filter option lists: round, tag, sort, need, setup and area. Each is a
 * List of BaseInfo, so callers cast the elements to the option type they expect.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**
 * 项目筛选参数列表
 */
public class FilterProjectListInfo extends BaseInfo {

    private static final long serialVersionUID = 3903056082353920807L;

    public List<BaseInfo> roundFilterList;
    public List<BaseInfo> tagFilterList;
    public List<BaseInfo> sortFilterList;
    public List<BaseInfo> needFilterList;
    public List<BaseInfo> setupFilterList;
    public List<BaseInfo> areaFilterList;

}
