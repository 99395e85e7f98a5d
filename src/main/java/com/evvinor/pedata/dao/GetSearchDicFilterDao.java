/*
 * Reads the cached search filter dictionary back from the local database instead of building
 * request parameters, unlike the other classes in this package.
 */
package com.evvinor.pedata.dao;

import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.db.DicSearchDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索筛选字典（action 74）。字典行由 parseDicSearchListInfo 存入数据库（DicSearchDao），
 * 搜索页只在 DatabaseControler.isDatabaseDicSearchInit() 之后才打开，这里直接从数据库读出。
 */
public class GetSearchDicFilterDao {
    /**
     * 在调用线程上同步读取数据库中保存的筛选字典行，按保存的顺序返回。
     */
    public static List<BaseInfo> getDataListSync() {
        // The read blocks on database I/O and waits if DicSearchDao is in the middle of a save.
        // Because DicSearchDao already builds a fresh list on each call, callers never share a
        // list.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        infoList.addAll(DicSearchDao.getInstance().getDicSearchList());
        return infoList;
    }
}
