/*
 * Fetches the search filter dictionary in the background and checks whether one is already stored
 * locally. initDicSearchListForDB queues a request on a single-thread executor with DaoControler
 * as listener, action 74 and flag 0. This class's onResponseResult only logs failures.
 */
package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.DicSearchNetListDao;
import com.evvinor.pedata.db.DicSearchDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地数据库中的数据：搜索筛选字典
 * <p>
 * 字典从服务器下载，以 action 74 交给 DaoControler 解析；parseDicSearchListInfo 解析时把字典行存入
 * DicSearchDao，搜索页（getSearchDicfilter）再从数据库读出。
 */
public class DatabaseControler implements RequestResultListener {

    private static final String TAG = "DatabaseControler";

    private static DatabaseControler mInstance;

    /**
     * There is one worker thread, so repeated calls download one after another in call order
     * rather than in parallel.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    public static synchronized DatabaseControler getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseControler();
        }
        return mInstance;
    }

    /**
     * 下载搜索筛选字典到本地数据库；无网络时不下载，数据库保持原样
     */
    public void initDicSearchListForDB() {
        // 1 is CheckParamsStateControler.NET_STATE_OK.
        if (CheckParamsStateControler.getInstance().checkNetState() != 1) {
            return;
        }
        // Fetched on the caller's thread before the task is queued, and passing this registers the
        // controller so that failures reach onResponseResult.
        final DaoControler daoControler = DaoControler.getInstance(this);
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/searchDic";
                Map<String, String> jsonMap = DicSearchNetListDao.getParams();
                // The final 0 is the otherFlag that onResponseResult checks, and the listener
                // given is daoControler, which parses the reply.
                HttpConnectionHelper.request2(url, "", jsonMap, daoControler, 74, 0);
            }
        });
    }

    /**
     * @return 本地数据库中是否已有搜索筛选字典
     */
    public boolean isDatabaseDicSearchInit() {
        // Queries the database on the calling thread and is true once at least one dictionary row
        // is stored.
        return !DicSearchDao.getInstance().getDicSearchList().isEmpty();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // 只记录下载失败；成功的字典已在解析时存入数据库
        if (actionId == 74 && otherFlag == 0 && resultCode != 1) {
            // Action 74 with flag 0 and resultCode 2 is logged, while resultCode 1 or any other
            // flag stays silent.
            CMLog.e(TAG, "initDicSearchListForDB failed resultCode=" + resultCode);
        }
    }
}
