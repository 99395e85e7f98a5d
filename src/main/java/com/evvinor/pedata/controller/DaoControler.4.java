package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.evvinor.pedata.dao.AddFinancingFindCompanyDao;
import com.evvinor.pedata.dao.DicTagListDao;
import com.evvinor.pedata.dao.EventInvestListDao;
import com.evvinor.pedata.dao.EventInvestListDetailDao;
import com.evvinor.pedata.dao.EventIpoListDao;
import com.evvinor.pedata.dao.EventMaListDao;
import com.evvinor.pedata.dao.EventQuitListDao;
import com.evvinor.pedata.dao.FacadeListDao;
import com.evvinor.pedata.dao.FileSizeDao;
import com.evvinor.pedata.dao.FinancingDetailsDao;
import com.evvinor.pedata.dao.FriendDynamicDynListDao;
import com.evvinor.pedata.dao.FundGovermentListDao;
import com.evvinor.pedata.dao.FundInvestCaseDao;
import com.evvinor.pedata.dao.FundListDao;
import com.evvinor.pedata.dao.GetInvestorAuthenticationDao;
import com.evvinor.pedata.dao.InvestFinancingListDao;
import com.evvinor.pedata.dao.InvestFinancingSearchListDao;
import com.evvinor.pedata.dao.InvestorListDao;
import com.evvinor.pedata.dao.ItjuziBaseDao;
import com.evvinor.pedata.dao.LPListDao;
import com.evvinor.pedata.dao.LianLianOrderCheckDao;
import com.evvinor.pedata.dao.LianLianOrderDao;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.dao.MettingListDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 数据底层控制逻辑类
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {

    private final static String TAG = DaoControler.class.getSimpleName();

    /**
     * Shared by every instance and every request method below. Each request is handed to it, so it
     * must hold a running executor before the first request, or execute throws
     * NullPointerException. Queued requests run in whatever order and concurrency this executor
     * allows.
     */
    private static ExecutorService mExecutorService;

    /**
     * 获取投资事件列表
     * @param start
     * @param industry
     * @param investRound
     * @param listQueryStr
     * @param myCollects
     * @return
     */
    public boolean getEventInvestList(final int start, final int industry, final int investRound, final String listQueryStr, final String myCollects) {
        // Every request method follows this pattern. When checkNetState returns 1, the request is
        // queued and true is returned at once. The result arrives later through this object's
        // listener callbacks, tagged with the action id (37 here). Any other check value reports a
        // null result with status 2 on the caller's thread before false is returned, so listeners
        // must accept a callback while the call is still running.
        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/investList";
                    // The params are built inside run(), so the Dao's getParams runs on the
                    // executor thread. It uses the argument values captured when the method was
                    // called.
                    Map<String, String> params = EventInvestListDao.getParams(start, industry, investRound, listQueryStr, myCollects, false);
                    // This action id is how the response handler routes the reply. It must stay
                    // equal to the id used in the offline branch below.
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 37, 0);
                }
            });
        } else {
            onResponseResult(null, 37, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * Uses the same URL and the same action id 37 as getEventInvestList. Only the last getParams
     * flag differs (true here). A listener cannot tell the two replies apart by action id, so
     * callers that need to tell them apart should not have both in flight at once.
     */
    public boolean getEventInvestListAttend(final int start, final int industry, final int investRound, final String listQueryStr, final String myCollects) {
        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/investList";
                    Map<String, String> params = EventInvestListDao.getParams(start, industry, investRound, listQueryStr, myCollects, true);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 37, 0);
                }
            });
        } else {
            onResponseResult(null, 37, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 投资事件详情
     * @param eventId
     * @return
     */
    public boolean getEventInvestListDetailInfo(final String eventId) {

        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/eventDetail";
                    Map<String, String> params = EventInvestListDetailDao.getParams(eventId);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 43, 0);
                }
            });
        } else {
            onResponseResult(null, 43, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    /**
     * Reply is routed as action 38; the offline branch reports the same id, so a listener waiting
     * on 38 always hears back once per call.
     */
    public boolean getEventIpoList(final int start, final int industry, final int stockMarketId, final String listQueryStr, final String myCollects) {
        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/ipoList";
                    Map<String, String> params = EventIpoListDao.getParams(start, industry, stockMarketId, listQueryStr, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 38, 0);
                }
            });
        } else {
            onResponseResult(null, 38, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    /**
     * Reply is routed as action 39 in both branches. The M&A industry and type filters are passed
     * through to EventMaListDao unchanged.
     */
    public boolean getEventMaList(final int start, final int maIndustry, final int maType, final String listQueryStr, final String myCollects) {
        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/maList";
                    Map<String, String> params = EventMaListDao.getParams(start, maIndustry, maType, listQueryStr, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 39, 0);
                }
            });
        } else {
            onResponseResult(null, 39, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * Reply is routed as action 40 in both branches. exitType is passed to EventQuitListDao as is,
     * with no range check here.
     */
    public boolean getEventQuitList(final int start, final int industry, final int exitType, final String listQueryStr, final String myCollects) {
        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/exitList";
                    Map<String, String> params = EventQuitListDao.getParams(start, industry, exitType, listQueryStr, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 40, 0);
                }
            });
        } else {
            onResponseResult(null, 40, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    public boolean getFacadeList(final int start) {
        CMLog.i(TAG, "getFacadeList mCurPage start="+start);
        // Login state is read once, on the caller's thread, before the task is queued. The
        // endpoint and action id therefore reflect the state at call time, even if login changes
        // before the task runs. Logged out uses id 8 and logged in uses id 9.
        final boolean isLoggedIn = LoginDao.isUserLogin();

        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK = true;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "";
                    if(!isLoggedIn)
                        url = "https://app.backend.example/APP_BACK/release/facadeList";
                    else
                        url = "https://app.backend.example/APP_BACK/event/facadeListVer4";

                    Map<String, String> params = FacadeListDao.getParams(start);
                    if(!isLoggedIn)
                        HttpConnectionHelper.request2(url, "", params, DaoControler.this, 8, 0);
                    else
                        HttpConnectionHelper.request2(url, "", params, DaoControler.this, 9, 0);
                }
            });
        } else {
            // The offline report picks 8 or 9 by the same login check, so the listener waiting for
            // that id still gets an answer.
            if(!isLoggedIn)
                onResponseResult(null, 8, 2, 0);
            else
                onResponseResult(null, 9, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 从互联网获取文件大小
     *
     * @param downUrl 下载地址
     * @return 是否已发出请求
     */
    public boolean getFileSize(final String downUrl) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK = true;
        // The request target is the caller's downUrl itself, not a backend endpoint. The same
        // string is also passed to FileSizeDao for the params, and the reply comes back as action
        // 64.
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> params = FileSizeDao.getParams(downUrl);
                    HttpConnectionHelper.getFileLength(
                            downUrl,
                            "",
                            params,
                            null,
                            null,
                            DaoControler.this,
                            64,
                            -1);
                }
            });

        } else {
            onResponseResult(null, 64, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 获取融资详情
     *
     * @param epNeedId
     * @return
     */
    public boolean getFinancingDetails(final String epNeedId) {
        boolean isStateOK = true;
        // Same check as checkCode == 1 elsewhere, written inline. Any value other than 1 takes the
        // offline path and reports action 42 with status 2.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/epneed/get";
                    Map<String, String> params = FinancingDetailsDao.getParams(epNeedId);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 42, 0);
                }
            });

        } else {
            onResponseResult(null, 42, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     *  融资时查找公司
     * @param param 搜索条件
     * @return
     */
    public boolean getFindCompany(final String param,final String key) {
        // Starts false and becomes true only after queuing. No offline callback is sent, so a
        // false return is the only signal. A caller waiting on action 44 must check the return
        // value.
        boolean isStateOK = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/search/search6";
                    Map<String, String> params = AddFinancingFindCompanyDao.getParams(param,key);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 44, 0);
                }
            });

            isStateOK = true;
        }
        return isStateOK;
    }

    /**
     * 获取动态朋友动态
     *
     * @param smtIds
     * @param start  第几页
     * @param limit  每页多少条
     * @return
     */
    public boolean getFriendDynamicDynList(final String smtIds, final int start, final int limit) {
        // Reply is routed as action 116. start and limit are handed to FriendDynamicDynListDao
        // unchanged, so paging bounds are not checked here.
        boolean isStateOK = true;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/dynamic/dynUserList";
                    Map<String, String> params = FriendDynamicDynListDao.getParams(smtIds, start, limit);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 116, 0);
                }
            });

        } else {
            onResponseResult(null, 116, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    /**
     * 基金退出案例
     * @param fundId
     * @param limit
     * @return
     */
    public boolean getFundExitList(final String fundId,final int limit){
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/fund/fundExitList";
                    // Builds its params with FundInvestCaseDao, the same way getFundInvestCaseList
                    // does. Only the URL and the action id differ (182 here, 181 there), so the
                    // listener must use the id to tell exit cases from investment cases.
                    Map<String, String> params = FundInvestCaseDao.getParams(fundId,limit);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 182, 0);
                }
            });

        } else {
            onResponseResult(null, 182, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    /**
     * 政府基金
     * @return
     */
    public boolean getFundGovermentList(final int fundAreaId, final int fundRoundId, final String listQueryStr,
                                final int fundGovtUnitId, final int fundScale, final String myCollects){
        // Government fund list replies use action 173, kept separate from getFundList's 26 even
        // though both take the same six filter arguments.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/fund/govFundList";
                    Map<String, String> params = FundGovermentListDao.getParams(fundAreaId, fundRoundId, listQueryStr,
                            fundGovtUnitId, fundScale, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 173, 0);
                }
            });

        } else {
            onResponseResult(null, 173, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    /**
     * 基金投资记录
     * @param fundId
     * @param limit
     * @return
     */
    public boolean getFundInvestCaseList(final String fundId,final int limit,String fundSmtId) {
        // Shares its parameter builder with getFundExitList. The reply comes back as action 181,
        // which keeps it separate from the exit list's 182.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/fund/fundInvestList";
                    Map<String, String> params = FundInvestCaseDao.getParams(fundId, limit);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 181, 0);
                }
            });

        } else {
            onResponseResult(null, 181, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 获取基金列表
     * @return
     */
    public boolean getFundList(final int fundAreaId, final int fundRoundId, final String listQueryStr,
                               final int fundGovtUnitId, final int fundScale, final String myCollects) {
        // Reply is routed as action 26. Its filter arguments mirror getFundGovermentList, but it
        // uses a different endpoint and Dao.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/fund/fundList";
                    Map<String, String> params = FundListDao.getParams(fundAreaId, fundRoundId, listQueryStr,
                            fundGovtUnitId, fundScale, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 26, 0);
                }
            });

        } else {
            onResponseResult(null, 26, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 项目融资列表接口
     *  @param start
     * @param _listQueryStr
     * @param epNeedCompanyDistrict
     * @param epNeedIndustry
     * @param epNeedRound
     * @param page
     * @param limit
     * @param myCollects
     */
    public boolean getInvestFinancingList(final int start,
                                          final String _listQueryStr,
                                          final int epNeedCompanyDistrict,
                                          final int epNeedIndustry,
                                          final int epNeedRound,
                                          final int page,
                                          final int limit,
                                          final String myCollects) {
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Uses the same endpoint as getInvestFinancingSearchList. Action 32 here and
                    // 49 there is the only thing that lets the listener tell a filtered list reply
                    // from a search reply.
                    String url = "https://app.backend.example/APP_BACK/epneed/list";
                    Map<String, String> params = InvestFinancingListDao.getParams(
                            start,
                            _listQueryStr,
                            epNeedCompanyDistrict,
                            epNeedIndustry,
                            epNeedRound,
                            page,
                            limit,
                            myCollects
                    );
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 32, 0);
                }
            });

        } else {
            onResponseResult(null, 32, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 项目融资列表搜索接口
     *
     * @param start
     * @param _listQueryStr
     * @param limit
     * @return
     */
    public boolean getInvestFinancingSearchList(final int start, final String _listQueryStr, final int limit) {
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Same epneed/list endpoint as getInvestFinancingList, but with a smaller
                    // parameter set from InvestFinancingSearchListDao. The reply is routed as
                    // action 49.
                    String url = "https://app.backend.example/APP_BACK/epneed/list";
                    Map<String, String> params = InvestFinancingSearchListDao.getParams(start, _listQueryStr, limit);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 49, 0);
                }
            });

        } else {
            onResponseResult(null, 49, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 获取个人认证
     *
     * @return
     */
    public boolean getInvestorAuthentication() {
        // Takes no arguments. The request content comes entirely from
        // GetInvestorAuthenticationDao, and the reply is routed as action 88 in both branches.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/certification/getInvestment";
                    Map<String, String> params = GetInvestorAuthenticationDao.getParams();
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 88, 0);
                }
            });

        } else {
            onResponseResult(null, 88, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    public boolean getInvestorList(final int start, final int limit, final String myCollects) {
        // Like getFindCompany, this starts false and sends no offline callback. A caller expecting
        // action 85 must rely on the false return when the network check fails.
        boolean isStateOK = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/collect/personCollect";
                    Map<String, String> params = InvestorListDao.getParams(start, limit, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 85, 0);
                }
            });

            isStateOK = true;
        }
        return isStateOK;
    }

    /**
     * 获取基础字典
     * @return
     */
    public boolean getItjuziBaseDic() {
        // Base dictionary replies use action 95 in both branches. The params come entirely from
        // ItjuziBaseDao.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/dic/itjuzi_base";
                    Map<String, String> params = ItjuziBaseDao.getParams();
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 95, 0);
                }
            });

        } else {
            onResponseResult(null, 95, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * itjuzi获取标签
     * @param tagType
     * @param tagLevelId
     * @return
     */
    public boolean getItJuziDicTagList(final int tagType, final int tagLevelId) {
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Every tagType resolves to 27 here, the same id the offline branch reports.
                    // Replies for different tag types share one action id, so overlapping calls
                    // with different tagType values must be told apart by their content.
                    int actionId = 27;
                    switch (tagType) {
                        case 1:
                            actionId = 27;
                            break;
                        default:
                            break;
                    }
                    String url = "https://app.backend.example/APP_BACK/dic/itjuziTag";
                    Map<String, String> params = DicTagListDao.getParams(tagType, tagLevelId);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, actionId, 0);
                }
            });

        } else {
            onResponseResult(null, 27, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * orderNo goes straight to LianLianOrderDao with no null or empty check here. The reply is
     * routed as action 148, and the offline path reports 148 with status 2.
     */
    public boolean getLianLianOrder(final String orderNo) {
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/llpay/unifiedorder";
                    Map<String, String> params = LianLianOrderDao.getParams(orderNo);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 148, 0);
                }
            });

        } else {
            onResponseResult(null, 148, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * out_trade_no is passed unchanged to LianLianOrderCheckDao. The reply comes back as action
     * 149, distinct from the order-creation id 148, so both can be in flight without being
     * confused.
     */
    public boolean getLianLianOrderCheck(final String out_trade_no) {

        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/llpay/orderCheck";
                    Map<String, String> params = LianLianOrderCheckDao.getParams(out_trade_no);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 149, 0);
                }
            });

        } else {
            onResponseResult(null, 149, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    public boolean getLPList(final int start, final int limit, final String myCollects) {
        // Starts false and sends no offline callback. Only the return value tells the caller that
        // the action 84 request was not queued.
        boolean isStateOK = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/collect/lpCollect";
                    Map<String, String> params = LPListDao.getParams(start, limit, myCollects);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 84, 0);
                }
            });

            isStateOK = true;
        }
        return isStateOK;
    }

    /**
     * Unlike getFindCompany, getInvestorList and getLPList, the offline branch here does report
     * action 10 with status 2. Callers get both the callback and the false return.
     */
    public boolean getMettingList(final int start) {
        CMLog.i(TAG, "getMettingList start="+start);
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/meeting/list";
                    Map<String, String> params = MettingListDao.getParams(start);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this, 10, 0);
                }
            });
            isStateOK =true;

        }else{
            onResponseResult(null, 10, 2, 0);
            isStateOK = false;
        }

        return isStateOK;
    }

}
