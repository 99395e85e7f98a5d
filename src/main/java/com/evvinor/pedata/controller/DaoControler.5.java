package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.dao.EasemobSearchImuserListDao;
import com.evvinor.pedata.dao.GetOrgInvestCaseDao;
import com.evvinor.pedata.dao.GetOrgManageDao;
import com.evvinor.pedata.dao.GetOtherUserInfoDao;
import com.evvinor.pedata.dao.GetPersonInvestCaseDao;
import com.evvinor.pedata.dao.MobileCodeDao;
import com.evvinor.pedata.dao.ModifyFinancingDao;
import com.evvinor.pedata.dao.MyReleaseFinancingListDao;
import com.evvinor.pedata.dao.NewsListDao;
import com.evvinor.pedata.dao.NewsListDetailDao;
import com.evvinor.pedata.dao.NewsListKeywordDao;
import com.evvinor.pedata.dao.OrderListDao;
import com.evvinor.pedata.dao.OrgListDao;
import com.evvinor.pedata.dao.PersonListDao;
import com.evvinor.pedata.dao.PolicyListDao;
import com.evvinor.pedata.dao.ReportHotListDao;
import com.evvinor.pedata.dao.ReportMixListDao;
import com.evvinor.pedata.dao.ReportPaymentListDao;
import com.evvinor.pedata.dao.ResearchReportPaymentListDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Issues the app's network requests. Each public method checks the network state first. With a
 * usable network it queues the request on the shared executor and returns true. Otherwise it
 * reports the failure at once through onResponseResult, with a null result, status 2 and the same
 * action id the request would have used, and returns false.
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {
    private static final String TAG = DaoControler.class.getSimpleName();

    /**
     * Static, so every instance queues work on the same executor. It must be assigned before any
     * request method runs, because calling execute on a null field throws NullPointerException.
     */
    private static ExecutorService mExecutorService;

    /**
     * Unfiltered mix report list. It uses the same endpoint and action id 166 as
     * getMixReportListFilter, with empty strings in place of the two filters, so a listener cannot
     * tell the two calls apart by id.
     */
    public boolean getMixReportList(final String key, final int page) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        // Only code 1 counts as a usable network. Every other code takes the immediate failure
        // path below.
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 166;

                @Override
                public void run() {
                    String reportUrl = "https://app.service.example/APP_BACK/tReport/mixReport";
                    Map<String, String> jsonMap = ReportMixListDao.getParams(key, page,"","");
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            return true;
        }
        // This runs synchronously on the caller's thread, unlike the queued request. The listener
        // can therefore be called before this method returns.
        onResponseResult(null, 166, 2, 0);
        return false;
    }

    /**
     * Filtered mix report list. It shares action id 166 and the endpoint with the unfiltered call,
     * and reportType and type are passed through unchanged.
     */
    public boolean getMixReportListFilter(final String key, final int page,final String reportType,final String type) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 166;

                @Override
                public void run() {
                    String reportUrl = "https://app.service.example/APP_BACK/tReport/mixReport";
                    Map<String, String> jsonMap = ReportMixListDao.getParams(key, page,reportType,type);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 166, 2, 0);
        return false;
    }


    /**
     * Requests a code for the given mobile number. The result arrives under action id 45.
     */
    public boolean getMobileCode(final String mobile) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/mobile/code";
                    Map<String, String> jsonMap = MobileCodeDao.getParams(mobile);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 45, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 45, 2, 0);
        return false;
    }

    /**
     * Updates an existing financing entry with every field at once. The result arrives under
     * action id 58.
     */
    public boolean getModifyFinancing(final int needBp,final int needFa,final String epNeedCompanyName,final String epEmployeeAmount,final String epWebsite,final int epNeedIndustry,final String epNeedProjectName,final String epNeedDesc,final int epNeedRound,final String epNeedMoney,final String epNeedStake,final int epNeedType,final String epNeedUseFunds,final String epNeedContact,final String epNeedContactWay,final String itjuziCompanyId,final String qccCompanyId,final String epNeedLightSpot,final int epNeedCurrency,final int epNeedCompanyDistrict,final String epNeedId,final String epNeedLogo,final String epNeedTag,final String buildTime,final String targetUserDesc,final String userPointDesc) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/epneed/updateIssue";
                    // The argument order must match ModifyFinancingDao.getParams exactly. Many
                    // neighbouring parameters share the type String or int, so a swap still
                    // compiles and sends the values under the wrong fields.
                    Map<String, String> jsonMap = ModifyFinancingDao.getParams(needBp,needFa,epNeedCompanyName,epEmployeeAmount,epWebsite,epNeedIndustry,epNeedProjectName,epNeedDesc,epNeedRound,epNeedMoney,epNeedStake,epNeedType,epNeedUseFunds,epNeedContact,epNeedContactWay,itjuziCompanyId,qccCompanyId,epNeedLightSpot,epNeedCurrency,epNeedCompanyDistrict,epNeedId,epNeedLogo,epNeedTag,buildTime,targetUserDesc,userPointDesc);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 58, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 58, 2, 0);
        return false;
    }

    /**
     * Takes no parameters, but an empty map is still passed to the helper.
     */
    public boolean getMonthReportOption() {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/tReport/monthReportOption";
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 164, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 164, 2, 0);
        return false;
    }

    /**
     * Lists the current user's own financing entries under action id 56.
     */
    public boolean getMyReleaseFinancingList() {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/epneed/mineList";
                    Map<String, String> jsonMap = MyReleaseFinancingListDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 56, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 56, 2, 0);
        return false;
    }

    /**
     * The action id is picked from newType: 1 gives 34, 2 gives 35, 3 or any unlisted value gives
     * 33, and 4 gives 99. The same newType also goes into the request parameters.
     */
    public boolean getNewsList(final int start, final int newType, final String _listQueryStr) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    int actionId = 33;
                    switch (newType) {
                        case 1:
                            actionId = 34;
                            break;
                        case 2:
                            actionId = 35;
                            break;
                        case 3:
                            actionId = 33;
                            break;
                        case 4:
                            actionId = 99;
                            break;
                        default:
                            break;
                    }
                    String url = "https://app.service.example/APP_BACK/news/newsListVer4";
                    Map<String, String> jsonMap = NewsListDao.getParams(start, newType, _listQueryStr);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 33, 2, 0);
        return false;
    }

    /**
     * Fetches one news item's detail under action id 41.
     */
    public boolean getNewsListDetail(final int newsId) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/news/newDetail";
                    Map<String, String> jsonMap = NewsListDetailDao.getParams(newsId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 41, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 41, 2, 0);
        return false;
    }

    /**
     * Keyword search over the same endpoint as getNewsList, always under action id 153. pageTag is
     * passed on both the queued and the failure path, so the listener gets the same tag either
     * way.
     */
    public boolean getNewsListWithKeyword(final int start, final int newType, final String _listQueryStr, final String keyword, final int pageTag) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    int actionId = 153;

                    String url = "https://app.service.example/APP_BACK/news/newsListVer4";
                    Map<String, String> jsonMap = NewsListKeywordDao.getParams(start, newType, _listQueryStr, keyword);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, actionId, pageTag);
                }
            });
            return true;
        }
        onResponseResult(null, 153, 2, pageTag);
        return false;
    }

    /**
     * The dao takes a list of ids, so the single id is wrapped in a one-element list. The result
     * arrives under action id 94.
     */
    public boolean getNickNameByEasemobID(final String id) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    List<String> users = new ArrayList<String>();
                    users.add(id);
                    String loginUrl = "https://app.service.example/APP_BACK/easemob/searchImuser";
                    Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 94, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 94, 2, 0);
        return false;
    }

    /**
     * Fetches the person's order list from offset start under action id 136.
     */
    public boolean getOrderList(final int start) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/order/personOrder";
                    Map<String, String> jsonMap = OrderListDao.getParams(start);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 136, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 136, 2, 0);
        return false;
    }

    /**
     * Exit, fund and manage lists all build their parameters with GetOrgManageDao from orgId and
     * start. They differ only by endpoint and by action id: 159, 160 and 158.
     */
    public boolean getOrgExitList(final String orgId, final int start) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgExitList";
                    Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId, start);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 159, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 159, 2, 0);
        return false;
    }

    public boolean getOrgFundList(final String orgId, final int start) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgFundList";
                    Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId, start);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 160, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 160, 2, 0);
        return false;
    }

    /**
     * Organisation investment cases under action id 157.
     */
    public boolean getOrgInvestCaseList(final String orgId, final int start,final String type) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgInvestList";
                    Map<String, String> jsonMap = GetOrgInvestCaseDao.getParams(orgId, start);

                    // Only a non-empty type that contains openPersonInvestList switches to the
                    // person endpoint and person parameters. Both branches still report under 157,
                    // so the listener must know which list it asked for.
                    if(CMTextUtils.isNotEmpty(type)){
                        if(type.contains("openPersonInvestList")){
                            loginUrl = "https://app.service.example/APP_BACK/person/personInvestList";
                            jsonMap = GetPersonInvestCaseDao.getParams(orgId, start);
                        }
                    }

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 157, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 157, 2, 0);
        return false;
    }

    /**
     * Organisation list with the final dao flag false. It shares action id 11 and the endpoint
     * with getOrgListAttend.
     */
    public boolean getOrgList(final int start, final int orgType, final int orgCapitalType,
                              final String listQueryStr,
                              final int district, final String myCollects, final String sort,
                              final String setupDate, final String tagId, final String stageId) {
        CMLog.i(TAG, "getOrgList start=" + start);
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgList";
                    Map<String, String> jsonMap = OrgListDao.getParams(start, orgType,
                            sort, listQueryStr, district, myCollects, setupDate, tagId, stageId,false);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 11, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 11, 2, 0);
        return false;
    }


    /**
     * Same request as getOrgList, except the final flag passed to OrgListDao.getParams is true.
     * The result also arrives under action id 11.
     */
    public boolean getOrgListAttend(final int start, final int orgType, final int orgCapitalType,
                              final String listQueryStr,
                              final int district, final String myCollects, final String sort,
                              final String setupDate, final String tagId, final String stageId) {
        CMLog.i(TAG, "getOrgList start=" + start);
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgList";
                    Map<String, String> jsonMap = OrgListDao.getParams(start, orgType,
                            sort, listQueryStr, district, myCollects, setupDate, tagId, stageId, true);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 11, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 11, 2, 0);
        return false;
    }

    public boolean getOrgManageList(final String orgId, final int start) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgManageList";
                    Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId, start);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 158, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 158, 2, 0);
        return false;
    }

    /**
     * Fetches another user's profile by userId under action id 91.
     */
    public boolean getOtherUserInfo(final String userId) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/user_addition/getOtherInfo";
                    Map<String, String> jsonMap = GetOtherUserInfoDao.getParams(userId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 91, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 91, 2, 0);
        return false;
    }

    /**
     * The action id follows pageFlag: 1 gives 165 and any other value gives 126. The failure path
     * makes the same choice, so each page always hears back under its own id.
     */
    public boolean getPaymentHotReportList(final int pageFlag) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String reportUrl = "https://app.service.example/APP_BACK/payment/hotReportList";
                    Map<String, String> jsonMap = ReportHotListDao.getParams();
                    if(pageFlag==1){
                        HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 165, pageFlag);
                    }else{
                        HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 126, pageFlag);
                    }
                }
            });
            return true;
        }
        if(pageFlag==1){
            onResponseResult(null, 165, 2, pageFlag);
        }else{
            onResponseResult(null, 126, 2, pageFlag);
        }

        return false;
    }

    /**
     * Payment report list under action id 124, sending a fixed report type value and empty strings
     * for the other filters. All three reportList methods share id 124 and pass pageFlag through
     * on both paths.
     */
    public boolean getPaymentReportList(final int start, final int limit,final int pageFlag) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 124;

                @Override
                public void run() {
                    String reportUrl = "https://app.service.example/APP_BACK/payment/reportList";
                    Map<String, String> jsonMap = ReportPaymentListDao.getParams(start, 10, "", "2483","","","");
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId,pageFlag);
                }
            });
            return true;
        }
        onResponseResult(null, 124, 2, pageFlag);
        return false;
    }

    /**
     * Research variant of the payment report list. Its parameters come from
     * ResearchReportPaymentListDao using repClassD, and it still reports under action id 124.
     */
    public boolean getPaymentReportList(final int start, final int limit,final int pageFlag,final String repClassD) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 124;

                @Override
                public void run() {
                    String reportUrl = "https://app.service.example/APP_BACK/payment/reportList";
                    Map<String, String> jsonMap = ResearchReportPaymentListDao.getParams(start, 10, repClassD);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, pageFlag);
                }
            });
            return true;
        }
        onResponseResult(null, 124, 2, pageFlag);
        return false;
    }

    /**
     * Payment report list with caller-chosen repType, publishDate, langue and special filters. It
     * reports under the same action id 124 as the other reportList methods.
     */
    public boolean getPaymentReportListMine(final int start, final int limit,final int pageFlag,
                                            final String repType,final String publishDate,
                                            final String langue,final String special) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 124;

                @Override
                public void run() {
                    String reportUrl = "https://app.service.example/APP_BACK/payment/reportList";
                    Map<String, String> jsonMap = ReportPaymentListDao.getParams(start, 10,
                      "", repType, publishDate, langue ,special);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, pageFlag);
                }
            });
            return true;
        }
        onResponseResult(null, 124, 2, pageFlag);
        return false;
    }

    /**
     * Person list under action id 162. All filter strings are passed to PersonListDao.getParams
     * unchanged.
     */
    public boolean getPersonList(final int start, final String district, final String sort,
                                 final String tag, final String personType, final String hasExit,
                                 final String tagId) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/person/list";
                    Map<String, String> jsonMap = PersonListDao.getParams(start, district, sort,
                            tag, personType, hasExit, tagId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 162, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 162, 2, 0);
        return false;
    }

    /**
     * Policy list from offset start under action id 36.
     */
    public boolean getPolicyList(final int start, final String _listQueryStr) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/policy/list";
                    Map<String, String> jsonMap = PolicyListDao.getParams(start, _listQueryStr);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 36, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 36, 2, 0);
        return false;
    }



}
