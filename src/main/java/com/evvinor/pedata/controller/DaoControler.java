/*
 * Sends the app's server requests through one shared controller and hands the results to
 * registered listeners. Each request method checks the network state. If the check passes, it
 * queues a Runnable on a cached thread pool; the Runnable builds a parameter map with a Dao helper
 * and calls HttpConnectionHelper with an integer action id. If the check fails, the method calls
 * onResponseResult at once with result code 2. HttpConnectionHelper calls back into
 * onRequestHttpResult, which picks a NetReponseResultParser method by action id on success, or
 * wraps the raw reply in a one-item error list otherwise, and posts the list to mHandler. The
 * handler passes it to onResponseResult, which gives every result to each registered listener
 * under a static lock. Because listeners can tell results apart only by action id and the
 * pass-through flag, the ids chosen in the request methods must match the cases in
 * onRequestHttpResult.
 */
package com.evvinor.pedata.controller;

import android.os.Handler;
import android.os.Message;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.AddCollectDao;
import com.evvinor.pedata.dao.AddCommentDao;
import com.evvinor.pedata.dao.AddFinancingFindCompanyDao;
import com.evvinor.pedata.dao.AdvertiseTagDao;
import com.evvinor.pedata.dao.AdvertiseTopDao;
import com.evvinor.pedata.dao.AppDicTagListDao;
import com.evvinor.pedata.dao.AppInfoListDao;
import com.evvinor.pedata.dao.AppUpdateDao;
import com.evvinor.pedata.dao.ApplyAuthenticationDao;
import com.evvinor.pedata.dao.AttentionAddDeleteDao;
import com.evvinor.pedata.dao.AttentionPrjListDao;
import com.evvinor.pedata.dao.BillDeleteDao;
import com.evvinor.pedata.dao.BillDetailDao;
import com.evvinor.pedata.dao.BillPlistDao;
import com.evvinor.pedata.dao.BillSaveDao;
import com.evvinor.pedata.dao.BlackDao;
import com.evvinor.pedata.dao.CertificatePersonListDao;
import com.evvinor.pedata.dao.CommentListDao;
import com.evvinor.pedata.dao.CommentSupportDao;
import com.evvinor.pedata.dao.CouponPayDao;
import com.evvinor.pedata.dao.DataGetOrderDao;
import com.evvinor.pedata.dao.DataReportGetPreInfoDao;
import com.evvinor.pedata.dao.DeleteMyFinancingDao;
import com.evvinor.pedata.dao.DicCityListDao;
import com.evvinor.pedata.dao.DicListDao;
import com.evvinor.pedata.dao.DicTagListDao;
import com.evvinor.pedata.dao.DynTranListDao;
import com.evvinor.pedata.dao.DynamicDeleteDao;
import com.evvinor.pedata.dao.DynamicDeleteDiscussDao;
import com.evvinor.pedata.dao.DynamicDeletePraDao;
import com.evvinor.pedata.dao.DynamicDetailDao;
import com.evvinor.pedata.dao.DynamicDiscussListDao;
import com.evvinor.pedata.dao.DynamicDynListDao;
import com.evvinor.pedata.dao.DynamicPraListDao;
import com.evvinor.pedata.dao.DynamicSaveDiscussDao;
import com.evvinor.pedata.dao.DynamicSavePraDao;
import com.evvinor.pedata.dao.EasemobAccountDao;
import com.evvinor.pedata.dao.EasemobImUserProfileDao;
import com.evvinor.pedata.dao.EasemobSearchDao;
import com.evvinor.pedata.dao.EasemobSearchImuserListDao;
import com.evvinor.pedata.dao.EventInvestListDao;
import com.evvinor.pedata.dao.EventInvestListDetailDao;
import com.evvinor.pedata.dao.EventIpoListDao;
import com.evvinor.pedata.dao.EventMaListDao;
import com.evvinor.pedata.dao.EventQuitListDao;
import com.evvinor.pedata.dao.FacadeListDao;
import com.evvinor.pedata.dao.FeedBackDao;
import com.evvinor.pedata.dao.FileSizeDao;
import com.evvinor.pedata.dao.FinancingDetailsDao;
import com.evvinor.pedata.dao.FindPwdDao;
import com.evvinor.pedata.dao.FriendDynamicDynListDao;
import com.evvinor.pedata.dao.FundGovermentListDao;
import com.evvinor.pedata.dao.FundInvestCaseDao;
import com.evvinor.pedata.dao.FundListDao;
import com.evvinor.pedata.dao.GetAllowPayChannelDao;
import com.evvinor.pedata.dao.GetAutonymAuthenticationDao;
import com.evvinor.pedata.dao.GetCollectListDao;
import com.evvinor.pedata.dao.GetInvestorAuthenticationDao;
import com.evvinor.pedata.dao.GetOrgInvestCaseDao;
import com.evvinor.pedata.dao.GetOrgManageDao;
import com.evvinor.pedata.dao.GetOtherUserInfoDao;
import com.evvinor.pedata.dao.GetPersonInvestCaseDao;
import com.evvinor.pedata.dao.GetSearchDicFilterDao;
import com.evvinor.pedata.dao.GetUserInfoDao;
import com.evvinor.pedata.dao.InvestFinancingListDao;
import com.evvinor.pedata.dao.InvestFinancingSearchListDao;
import com.evvinor.pedata.dao.InvestorApplyAuthenticationDao;
import com.evvinor.pedata.dao.InvestorListDao;
import com.evvinor.pedata.dao.ItjuziBaseDao;
import com.evvinor.pedata.dao.LPListDao;
import com.evvinor.pedata.dao.LianLianOrderCheckDao;
import com.evvinor.pedata.dao.LianLianOrderDao;
import com.evvinor.pedata.dao.LoginAutoDao;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.dao.MettingListDao;
import com.evvinor.pedata.dao.MobileCodeDao;
import com.evvinor.pedata.dao.ModifyFinancingDao;
import com.evvinor.pedata.dao.ModifyPhoneDao;
import com.evvinor.pedata.dao.ModifyPwdDao;
import com.evvinor.pedata.dao.MyReleaseFinancingListDao;
import com.evvinor.pedata.dao.NewsListDao;
import com.evvinor.pedata.dao.NewsListDetailDao;
import com.evvinor.pedata.dao.NewsListKeywordDao;
import com.evvinor.pedata.dao.NickNameDao;
import com.evvinor.pedata.dao.OrderCloseDao;
import com.evvinor.pedata.dao.OrderDeleteDao;
import com.evvinor.pedata.dao.OrderDetailDao;
import com.evvinor.pedata.dao.OrderListDao;
import com.evvinor.pedata.dao.OrgListDao;
import com.evvinor.pedata.dao.PaymentReportSendMailDao;
import com.evvinor.pedata.dao.PersonListDao;
import com.evvinor.pedata.dao.PolicyListDao;
import com.evvinor.pedata.dao.ProjectAlbumListDao;
import com.evvinor.pedata.dao.ProjectListDao;
import com.evvinor.pedata.dao.QccEpListDao;
import com.evvinor.pedata.dao.QkReportDao;
import com.evvinor.pedata.dao.ReleaseDomainDao;
import com.evvinor.pedata.dao.ReleaseFinancingDao;
import com.evvinor.pedata.dao.ReportDetailsDao;
import com.evvinor.pedata.dao.ReportDownUrlDao;
import com.evvinor.pedata.dao.ReportDownUrlPayDao;
import com.evvinor.pedata.dao.ReportHotListDao;
import com.evvinor.pedata.dao.ReportListDao;
import com.evvinor.pedata.dao.ReportMixListDao;
import com.evvinor.pedata.dao.ReportPayDetailsDao;
import com.evvinor.pedata.dao.ReportPayOrderCommonDao;
import com.evvinor.pedata.dao.ReportPayOrderDao;
import com.evvinor.pedata.dao.ReportPaymentListDao;
import com.evvinor.pedata.dao.ReportPdfDownDao;
import com.evvinor.pedata.dao.ResearchReportPaymentListDao;
import com.evvinor.pedata.dao.SPListDao;
import com.evvinor.pedata.dao.SearchKeysDao;
import com.evvinor.pedata.dao.SearchMatchDao;
import com.evvinor.pedata.dao.SearchResultDao;
import com.evvinor.pedata.dao.ShoppingDeleteDao;
import com.evvinor.pedata.dao.ShoppingDetailDao;
import com.evvinor.pedata.dao.ShoppingPlistDao;
import com.evvinor.pedata.dao.ShoppingSaveDao;
import com.evvinor.pedata.dao.StatHitDao;
import com.evvinor.pedata.dao.TimelineSendDao;
import com.evvinor.pedata.dao.UpdateAddExperienceDao;
import com.evvinor.pedata.dao.UpdateDeleteExperienceDao;
import com.evvinor.pedata.dao.UpdateGetExperienceDao;
import com.evvinor.pedata.dao.UpdateModifyExperienceDao;
import com.evvinor.pedata.dao.UpdatePersonalInfoDao;
import com.evvinor.pedata.dao.UploadPortraitDao;
import com.evvinor.pedata.dao.UserForgpwdEmailDao;
import com.evvinor.pedata.dao.UserLogoutDao;
import com.evvinor.pedata.dao.UserRegDao;
import com.evvinor.pedata.dao.UserSavePCApplyDao;
import com.evvinor.pedata.dao.WeiXinOrderDao;
import com.evvinor.pedata.dao.WeixinOrderCheckDao;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.AddCommentInfo;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.AdvertiseTagResultInfo;
import com.evvinor.pedata.info.AdvertiseTopResultInfo;
import com.evvinor.pedata.info.AliPayOrderInfo;
import com.evvinor.pedata.info.AppConfigListInfo;
import com.evvinor.pedata.info.AppListInfo;
import com.evvinor.pedata.info.ApplyAuthenticationInfo;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.info.BlackInfo;
import com.evvinor.pedata.info.CertificationPeopleListInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.CommentListInfo;
import com.evvinor.pedata.info.CommentSupportInfo;
import com.evvinor.pedata.info.DeleteMyFinancingInfo;
import com.evvinor.pedata.info.DicAppListInfo;
import com.evvinor.pedata.info.DicItjuziBaseListInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.DicSearchListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.DynamicDiscussListInfo;
import com.evvinor.pedata.info.DynamicDynListInfo;
import com.evvinor.pedata.info.DynamicPraListInfo;
import com.evvinor.pedata.info.DynamicTransListInfo;
import com.evvinor.pedata.info.EasemobAccountInfo;
import com.evvinor.pedata.info.EasemobImUserInfo;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.info.EventInvestListDetailInfo;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.info.EventIpoListInfo;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.info.FeedBackInfo;
import com.evvinor.pedata.info.FileSizeResultInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.info.FilterPersonListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.info.FindPwdInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.info.FundGovermentListInfo;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.info.GetInvestorAuthenticationInfo;
import com.evvinor.pedata.info.GetOtherUserInfoInfo;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.info.InvestorApplyAuthenticationInfo;
import com.evvinor.pedata.info.InvestorListInfo;
import com.evvinor.pedata.info.LPListInfo;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.info.ModifyPhoneInfo;
import com.evvinor.pedata.info.ModifyPwdInfo;
import com.evvinor.pedata.info.NewReportListInfo;
import com.evvinor.pedata.info.NewsListDetailInfo;
import com.evvinor.pedata.info.NickNameInfo;
import com.evvinor.pedata.info.OrderDetailInfo;
import com.evvinor.pedata.info.OrderListInfo;
import com.evvinor.pedata.info.PolicyListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.info.QccEpListInfo;
import com.evvinor.pedata.info.ReleaseDomainInfo;
import com.evvinor.pedata.info.ReleaseFinancingInfo;
import com.evvinor.pedata.info.ReportDetailsInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.info.ReportTopicListInfo;
import com.evvinor.pedata.info.SPListInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.info.SearchMatchInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.info.SendNewTimelineInfo;
import com.evvinor.pedata.info.ShoppingListInfo;
import com.evvinor.pedata.info.UpdateAddExperienceInfo;
import com.evvinor.pedata.info.UpdateDeleteExperienceInfo;
import com.evvinor.pedata.info.UpdateGetExperienceInfo;
import com.evvinor.pedata.info.UpdateModifyExperienceInfo;
import com.evvinor.pedata.info.UpdatePersonalInfoInfo;
import com.evvinor.pedata.info.UploadPortraitInfo;
import com.evvinor.pedata.info.UserLogoutInfo;
import com.evvinor.pedata.info.WeiXinOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import com.evvinor.pedata.net.NetReponseResultParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Serves both as the HttpConnectionHelperListener handed to every network call and as a
 * RequestResultListener. Raw replies and parsed results therefore both pass back through this
 * single instance before they reach the listeners registered in the static list.
 */
public class
        DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {

    /**
     * Tag for the dispatch and request-state log lines written through CMLog in this class.
     */
    private static final String TAG = DaoControler.class.getSimpleName();

    /**
     * Equals 1, the Message.what value that marks a successful network result in the messages
     * mHandler receives. The same value is what onRequestHttpResult compares requestResultCode
     * against when it picks a parser.
     */
    public static final int HANDLER_REQUEST_NET_RESULT_WHAT = 0x01;

    /**
     * 把网络请求结果转交给 onResponseResult（结果码取自 msg.what）
     */
    private Handler mHandler = new Handler() {
        // new Handler() with no Looper argument binds to the Looper of the thread that constructs
        // the controller. The first getInstance or mCurPage call therefore has to run on a thread
        // that has a Looper, usually the main thread, and successful results then reach listeners
        // on that thread.
        @Override
        public void dispatchMessage(Message msg) {
            // The callback and handleMessage run first. Then every message, whatever its what
            // value, is treated as a net result. A posted Runnable arrives with what 0, arg1 0,
            // arg2 0 and a null obj, so it also reaches onResponseResult(null, 0, 0, 0).
            super.dispatchMessage(msg);
            // Message layout: arg1 carries the action ID, arg2 the page number, and obj the parsed
            // list. what carries the result code, and 1 marks data that arrived from the network.
            int actionID = msg.arg1;
            int pageNum = msg.arg2;
            // The unchecked cast depends on obj holding null or a List<BaseInfo>. Both senders in
            // this class, onRequestHttpResult and getSearchDicfilter, put exactly that in obj, so
            // a new sender must do the same or the cast fails when a listener reads the list.
            List<BaseInfo> list = (List<BaseInfo>) msg.obj;
            onResponseResult(list, actionID, msg.what, pageNum);
            // Logged for every dispatched message, including failures and empty results, so the
            // wording does not prove that data arrived.
            CMLog.d(TAG, "success get new data from net!");
        }
    };


    //锁定
    private static Object objLock = new Object();
    private static Map<String, RequestResultListener> mResultListenerMap = new HashMap<String, RequestResultListener>();
    /**
     * Registered listeners in registration order; onResponseResult notifies them in this order.
     * Every access to the list in this class sits inside a synchronized block on objLock, which
     * keeps registration and dispatch from interleaving across threads.
     */
    private static List<RequestResultListener> mResultListenerList = new ArrayList<RequestResultListener>();
    /**
     * 这个类的本类
     */
    private static DaoControler mControler;
    /**
     * Static, but assigned only in the private constructor. It stays null until the first
     * getInstance or mCurPage call creates the controller, so getCurrentExecutorService returns
     * null before then.
     */
    private static ExecutorService mExecutorService;


    /**
     * 注册一个监听器
     * <p/>
     * 可以是任一一个类在子线程获取数据，获取数据之后回调
     *
     * @param listener
     * @return
     */
    public static DaoControler getInstance(RequestResultListener listener) {

        listener.getClass().getSimpleName();

        // Registration is idempotent: contains() compares with equals, so registering the same
        // listener twice leaves one entry, and that listener is notified once per result rather
        // than twice.
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {
                    mResultListenerList.add(listener);

                }
            }

        }

        // Creates the single controller lazily on the first call. Later calls return the same
        // instance whatever listener they pass; the listener argument only adds to the shared
        // list.
        if (mControler == null) {
            mControler = new DaoControler();
        }

        return mControler;
    }

    /**
     * 注册一个监听器并获取实例，与 getInstance 相同
     *
     * @param listener
     * @return
     */
    public static DaoControler mCurPage(RequestResultListener listener) {
        listener.getClass().getSimpleName();
        // Same registration as getInstance. Duplicate listeners are ignored, so screens can call
        // this on every resume without piling up entries.
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {

                    mResultListenerList.add(listener);

                }
            }
        }

        // Returns the same shared instance that getInstance creates; there is no second
        // controller.
        if (mControler == null) {
            mControler = new DaoControler();
        }

        return mControler;
    }


    /**
     * 清空注册
     */
    public static void clearAllListeners() {
        mResultListenerMap.clear();
        synchronized (objLock) {
            // Drops every registered listener. Requests already queued still complete, but their
            // results then reach nobody until some listener registers again.
            mResultListenerList.clear();
        }
    }

    /**
     * 注销一个监听器
     *
     * @param listener
     */
    public static void removeListener(RequestResultListener listener) {
        synchronized (objLock) {
            if (listener != null) {

                // List.remove(Object) drops the first equal entry. Registration skips duplicates,
                // so there is at most one entry to remove, and removing a listener that was never
                // registered changes nothing.
                mResultListenerList.remove(listener);
            }
        }

    }


    private DaoControler() {
        // A cached pool starts a new thread whenever no idle one is free. Concurrent request
        // methods therefore run their network calls in parallel, and replies can reach listeners
        // in any order, not in the order the requests were made.
        mExecutorService = Executors.newCachedThreadPool();
    }


    /**
     * Action ids follow a request from its request method through the switch in
     * onRequestHttpResult to the listeners. Most request methods below pass the id as a literal;
     * for example attentionDel passes 147, the value of NET_ATTENTION_DEL_ACTION_ID. Changing a
     * constant here therefore changes neither those calls nor the parser cases.
     */
    public static final int NET_USER_LOGIN_ACTION_ID = 0x01;    // 登录
    public static final int NET_USER_REG_ACTION_ID = 0x02;      // 注册
    public static final int NET_RELEASE_FACADELIST_ACTION_ID = 0x08;
    public static final int NET_MEETING_LIST_ACTION_ID = 0x0A;     // 峰会列表
    public static final int NET_ORG_ORGLIST_ACTION_ID = 0x0B;     // 机构列表
    public static final int NET_DIC_GET_STOCK_ACTION_ID = 0x0C;
    public static final int NET_DIC_GET_HANGYE_ACTION_ID = 0x0D;    // 获取行业
    public static final int NET_DIC_GET_QUIT_ACTION_ID = 0x0E;     // 获取退出方式
    public static final int NET_DIC_GET_ROUND_ACTION_ID = 0x0F;     // 获取轮次
    public static final int NET_DIC_GET_BUY_TYPE_ACTION_ID = 0x10;
    public static final int NET_DIC_GET_BUY_STATUS_ACTION_ID = 0x11;     // 获取收购状态
    public static final int NET_DIC_GET_ADDRESS_ACTION_ID = 0x12;     // 获取所在地区
    public static final int NET_DIC_GET_VC_TYPE_ACTION_ID = 0x13;      // 获取机构类型
    public static final int NET_DIC_GET_ORG_TYPE_ACTION_ID = 0x14;     // 获取机构类型
    public static final int NET_DIC_GET_CAPITAL_TYPE_ACTION_ID = 0x15;     // 获取资方类型
    public static final int NET_DIC_GET_FUND_TYPE_ACTION_ID = 0x16;  // 获取基金类型
    public static final int NET_DIC_GET_MONEY_TYPE_ACTION_ID = 0x17;  // 获取币种
    public static final int NET_GET_REPORT_LIST_ACTION_ID = 0x18;   // 获取报告列表
    public static final int NET_GET_RECOMMEND_REPORT_ACTION_ID = 0X19;  // 精彩推荐
    public static final int NET_FUND_FUNDLIST_ACTION_ID = 0X1A;         // 基金列表

    public static final int NET_DIC_TAG_ITJUZI_ACTION_ID = 0X1B;         // 行业标签列表
    public static final int NET_ITJUZI_COMPANYLIST_ACTION_ID = 0X1C;         // 公司列表

    public static final int NET_DIC_APPTAG_ACTION_ID = 0X1D;         // 报告APPTag类型
    public static final int NET_REPORT_DETAILS_ACTION_ID = 0X1E;         // 报告详情

    public static final int NET_TESTIN_APPINFOLIST_ACTION_ID = 0X1F;         // APP评测信息显示
    public static final int NET_INVEST_FINANCING_ACTION_ID = 0X20;           // 项目融资
    /**
     * Declared out of order: 0X09 is the id getFacadeList uses for logged-in users, next to 0x08
     * (NET_RELEASE_FACADELIST_ACTION_ID), which it uses for logged-out users.
     */
    public static final int NET_EVENT_FACADELISTVER4_ACTION_ID = 0X09;       // 事件速递列表
    public static final int NET_NEWS_NEWSLISTVER4_QKGUANCHA_ACTION_ID = 0X21;// 观察新闻列表
    public static final int NET_NEWS_NEWSLISTVER4_INDUSTRY_NEWS_ACTION_ID = 0X22;
    public static final int NET_NEWS_NEWSLISTVER4_INVEST_NEWS_ACTION_ID = 0X23;
    public static final int NET_POLICY_LIST_ACTION_ID = 0X24;        // 政策列表
    public static final int NET_EVENT_INVESTLIST_ACTION_ID = 0X25;   // 投资事件
    public static final int NET_EVENT_IPOLIST_ACTION_ID = 0X26;      // IPO事件
    public static final int NET_EVENT_MALIST_ACTION_ID = 0X27;      // 并购列表
    public static final int NET_EVENT_EXITLIST_ACTION_ID = 0X28;      // 退出列表
    /**
     * 0X2B, 0X2A and 0X29 equal the literals 43, 42 and 41 that getEventInvestListDetailInfo,
     * getFinancingDetails and getNewsListDetail pass, even though they are declared in descending
     * order.
     */
    public static final int NET_EVENT_EVENTDETAIL_ACTION_ID = 0X2B;  // 事件详情
    public static final int NET_FINANCING_DETAIL_ACTION_ID = 0X2A;  // 融资详情
    public static final int NET_NEWS_NEWDETAIL_ACTION_ID = 0X29;  // 新闻详情
    public static final int NET_ADD_COMPANY_ACTION_ID = 0X2C;  // 添加公司

    public static final int NET_MOBILE_CODE_ACTION_ID = 0X2D;         //手机验证码
    public static final int NET_USER_NICKNAME_ACTION_ID = 0X2E;       //验证昵称是否存在
    public static final int NET_USER_LOGOUT_ACTION_ID = 0X2F;         //退出登录
    public static final int NET_RELEASE_FINANCING_ACTION_ID = 0X30;   //发布融资
    public static final int NET_INVEST_FINANCING_SEARCH_ACTION_ID = 0X31;    //搜索融资
    public static final int NET_FILE_UPLOAD_ACTION_ID = 0X32;                //文件上传
    public static final int NET_APPLY_AUTHENTICATION_ACTION_ID = 0X33;                //申请认证
    public static final int NET_EASEMOB_SEARCH_IMUSER_ACTION_ID = 0X34;              //IM好友查询
    public static final int NET_GET_EASEMOB_ACCOUNT_ACTION_ID = 0X35;         //环信账户查询
    public static final int NET_INVESTOR_APPLY_AUTHENTICATION_ID = 0X36;              //投资人身份认证
    public static final int NET_MODIFY_PWD_ATION_ID = 0X37;                     //修改密码
    public static final int NET_MY_RELEASE_FINANCING_ATION_ID = 0X38;        //我的发布
    public static final int NET_DELETE_FINANCING_ATION_ID = 0X39;        //删除我的发布
    public static final int NET_MODIFY_FINANCING_ACTION_ID = 0X3A;    //更新修改的项目
    public static final int NET_GET_COMMENT_LIST_ACTION_ID = 0X3B;             //获取评论列表
    public static final int NET_ADD_COMMENT_ACTION_ID = 0X3C;          //发布评论
    public static final int NET_COMMENT_SUPPORT_ACTION_ID = 0X3D;         //评论点赞
    public static final int NET_RELEASE_DOMAIN_ACTION_ID = 0X3E;                 //获取域名
    public static final int NET_EXECUTE_DOWN_APP_CODE_ACTION_ID = 0X3F;                 //获取下载行为编码
    public static final int NET_GET_FILE_LENGTH_ACTION_ID = 0X40;                 //获取文件长度
    public static final int NET_ADD_COLLECT_ACTION_ID = 0X41;                 //添加收藏
    public static final int NET_COLLECT_LIST_ACTION_ID = 0X42;                 //收藏列表,新闻，政策
    /**
     * Written in decimal inside the hex run; 67 equals 0x43 and fills the gap between 0X42 and
     * 0X44. getReportList reports under 67 when its limit argument is 2.
     */
    public static final int NET_REPORT_COLLECT_LIST_ACTION_ID = 67;                 //报告收藏列表
    public static final int NET_DELETE_COLLECT_ACTION_ID = 0X44;                //收藏删除
    public static final int NET_UPLOAD_PORTRAIT_ACTION_ID = 0X45;                 //上传用户个人头像
    /**
     * From here on the ids are written in decimal; 70 follows 0X45, which is 69.
     */
    public static final int NET_GET_USER_INFO_ACTION_ID = 70;                          //获取用户个人信息
    public static final int NET_USER_AUTO_LOGIN_ACTION_ID = 71;                        //自动登录
    public static final int NET_EASEMOB_SEARCH_ACTION_ID = 72;                            //搜索好友
    public static final int NET_MODIFY_PHONE_ACTION_ID = 73;                           //更改手机号码
    public static final int NET_SEARCH_DICFILTER_ACTION_ID = 74;                        //筛选字典
    public static final int NET_ADD_EXPERIENCE_ACTION_ID = 75;                           //添加工作经历
    public static final int NET_GET_EXPERIENCE_ACTION_ID = 76;                           //查询工作经历
    public static final int NET_DELETE_EXPERIENCE_ACTION_ID = 77;                           //删除
    public static final int NET_MODIFY_EXPERIENCE_ACTION_ID = 78;                           //更改
    public static final int NET_UPDATE_PERSINAL_INFO_ACTION_ID = 79;                           //更新个人信息
    public static final int NET_SEARCH_SEARCH_ACTION_ID = 80;                           //全文搜索
    public static final int NET_ADVERTISE_TOP_ACTION_ID = 81;                           //轮播图
    public static final int NET_ADVERTISE_TAG_ACTION_ID = 82;                           //推荐位
    public static final int NET_GET_SP_LIST_ACTION_ID = 83;
    public static final int NET_GET_LP_LIST_ACTION_ID = 84;                           //搜索真实有限合伙人列表
    public static final int NET_GET_INVESTOR_LIST_ACTION_ID = 85;                           //搜索真实投资人列表
    public static final int NET_QCC_EP_LIST_ACTION_ID = 86;                           //企查查
    public static final int NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID = 87;                           //获取普通用户认证状态
    public static final int NET_GET_INVESTOR_AUTHENTICATION_ACTION_ID = 88;                           //获取普通投资人认证状态
    public static final int NET_DOWN_PDF_FILE_ACTION_ID = 89;                           //下载pdf文件
    public static final int NET_FEEDBACK_ACTION_ID = 90;                           //意见反馈
    public static final int NET_OTHER_USER_INFO_ACTION_ID = 91;                           //非当前用户信息
    public static final int NET_FIND_PWD_ACTION_ID = 92;                           //找回密码
    public static final int NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID = 93;                           //新的好友
    public static final int NET_EASEMOB_SEARCH_IMUSER_GET_NICKNAME_ACTION_ID = 94;                           //根据userName查询头像昵称
    public static final int NET_DIC_ITJUZI_BASE_ACTION_ID = 95;                           //查询城市等公共属性
    public static final int NET_EASEMOB_IMUSER_ACTION_ID = 96;
    public static final int NET_GET_REPORT_LIST_MINE_ACTION_ID = 97;                           //查询我的报告信息
    public static final int NET_COLLECT_LIST_MINE_ACTION_ID = 98;                           //查询我的内容收藏
    public static final int NET_NEWS_NEWSLISTVER4_DATABASE_ALL_NEWS_ACTION_ID = 99;                           //V4版本的新闻列表
    public static final int NET_PC_USER_SAVE_PC_APPLY_ACTION_ID = 100;
    public static final int NET_PC_DIC_ORG_TYPE_ACTION_ID = 101;
    public static final int NET_PC_DIC_ATTEN_CONTENT_TYPE_ACTION_ID = 102;
    public static final int NET_DOWNLOAD_FILE_POLICY_ACTION_ID = 103;                           //下载资料
    public static final int NET_EASEMOB_SEARCH_IMUSER_BLACK_LIST_ACTION_ID = 104;                           //黑名单
    public static final int NET_DYNAMIC_SAVEDYN_ACTION_ID = 105;
    public static final int NET_DYNAMIC_DYNLIST_ACTION_ID = 106;
    public static final int NET_DYNAMIC_DYNTRANLIST_ACTION_ID = 107;
    public static final int NET_DYNAMIC_DELDYN_ACTION_ID = 108;
    public static final int NET_DYNAMIC_DYNDISLIST_ACTION_ID = 109;
    public static final int NET_DYNAMIC_SAVEDIS_ACTION_ID = 110;
    public static final int NET_DYNAMIC_DELDIS_ACTION_ID = 111;
    public static final int NET_DYNAMIC_DYNPRALIST_ACTION_ID = 112;
    public static final int NET_DYNAMIC_SAVEPRA_ACTION_ID = 113;
    public static final int NET_DYNAMIC_DELPRA_ACTION_ID = 114;
    public static final int NET_DYNAMIC_DYNDETAIL_ACTION_ID = 115;
    public static final int NET_DYNAMIC_DYNUSERLIST_ACTION_ID = 116;
    public static final int NET_FILE_UPLOAD_TIMELINE_PICS_ACTION_ID = 117;
    public static final int NET_DYNAMIC_DYNUSERDETAIL_ACTION_ID = 118;
    public static final int NET_TREPORT_DOWNLOADURL_ACTION_ID = 119;
    public static final int NET_SEARCH_KEYS_ACTION_ID = 120;
    public static final int NET_SEARCH_MATCHING_ACTION_ID = 121;
    public static final int NET_USER_FORGPWDEMAIL_ACTION_ID = 122;
    public static final int NET_USER_LOGIN_SMS_CODE_ACTION_ID = 123;
    public static final int NET_PAYMENT_REPORTLIST_ACTION_ID = 124;
    public static final int NET_PAYMENT_REPORTDETAIL_ACTION_ID = 125;
    public static final int NET_PAYMENT_HOTREPORTLIST_ACTION_ID = 126;                           //热点报告列表
    public static final int NET_BILL_SAVE_ACTION_ID = 127;
    public static final int NET_BILL_DEL_ACTION_ID = 128;
    public static final int NET_BILL_PLIST_ACTION_ID = 129;
    public static final int NET_BILL_DETAIL_ACTION_ID = 130;
    public static final int NET_SHOPPING_SAVE_ACTION_ID = 131;
    public static final int NET_SHOPPING_DEL_ACTION_ID = 132;
    public static final int NET_SHOPPING_PLIST_ACTION_ID = 133;
    public static final int NET_SHOPPING_DETAIL_ACTION_ID = 134;
    public static final int NET_ORDER_PAYREPORTORDER_ACTION_ID = 135;
    public static final int NET_ORDER_PERSONORDER_ACTION_ID = 136;
    public static final int NET_ORDER_GET_ALLOW_PAY_CHANNEL_ACTION_ID = 137;
    public static final int NET_WXPAY_UNIFIEDORDER_ACTION_ID = 138;
    public static final int NET_WXPAY_ORDERCHECK_ACTION_ID = 139;
    public static final int NET_ORDER_CLOSEORDER_ACTION_ID = 140;
    public static final int NET_ORDER_DETAIL_ACTION_ID = 141;
    public static final int NET_PAYMENT_DOWNLOADURL_ACTION_ID = 142;
    public static final int NET_ORDER_HIDEORDER_ACTION_ID = 143;
    public static final int NET_ATTENTION_PRJLIST_ACTION_ID = 144;
    public static final int NET_ATTENTION_ADD_ACTION_ID = 146;
    public static final int NET_ATTENTION_DEL_ACTION_ID = 147;
    public static final int NET_LLPAY_UNIFIEDORDER_ACTION_ID = 148;
    public static final int NET_LLPAY_ORDERCHECK_ACTION_ID = 149;
    public static final int NET_RELEASE_VERSION_ACTION_ID = 150;
    public static final int NET_SEARCH_KEYS_HOME_ACTION_ID = 151;
    public static final int NET_STAT_HIT_ACTION_ID = 152;
    public static final int NET_NEWS_NEWSLISTVER4_KEYWORD_ACTION_ID = 153;                           //查询关键词
    public static final int NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID = 154;
    public static final int NET_ORDER_PAY_DATA_ORDER_ACTION_ID = 155;
    public static final int NET_DIC_TAG_ACTION_ID = 156;
    public static final int NET_ORG_ORG_INVEST_LIST_ACTION_ID = 157;
    public static final int NET_ORG_ORG_MANAGE_LIST_ACTION_ID = 158;
    public static final int NET_ORG_ORGEXITLIST_ACTION_ID = 159;
    public static final int NET_ORG_ORGFUNDLIST_LIST_ACTION_ID = 160;
    public static final int NET_CPPAY_COUPON_PAY_ORDER_ACTION_ID = 161;
    public static final int NET_PERSON_LIST_ACTION_ID = 162;
    public static final int NET_COLLECT_CHECK_ACTION_ID = 163;
    public static final int NET_TREPORT_MONTHREPORTOPTION_ACTION_ID = 164;
    public static final int NET_PAYMENT_HOTREPORTLIST_GOODS_ACTION_ID = 165;
    public static final int NET_TREPORT_MIXREPORT_ACTION_ID = 166;
    public static final int NET_TREPORT_QKREPORT_ACTION_ID = 167;
    public static final int NET_ORDER_PAYCOMMPRODUCTORDER_ACTION_ID = 168;
    public static final int NET_DIC_GET_ADDRESS_CITY_ACTION_ID = 169;
    public static final int NET_DIC_GET_PE_STATUS_ACTION_ID = 170;
    public static final int NET_PAYMENT_REPORT_SEND_ACTION_ID = 171;
    public static final int NET_PAYMENT_REPORT_TOPIC_ACTION_ID = 172;
    public static final int NET_FUND_GOV_FUND_LIST_ACTION_ID = 173;
    public static final int NET_CERTIFICATION_APPROVE_PERSON_LIST_ACTION_ID = 174;
    public static final int NET_ALIPAY_UNIFIEDORDER_ACTION_ID = 175;
    public static final int NET_ALI_PAY_ORDERCHECK_ACTION_ID = 176;
    public static final int NET_RECENT_GROUP_DATA_ACTION_ID = 177;
    public static final int NET_DIC_ORGFILTER_ACTION_ID = 178;                           // 机构信息筛选字典
    public static final int NET_DIC_PERSONFILTER_ACTION_ID = 179;                           // 人物信息筛选字典
    public static final int NET_DIC_INVESTOR_TYPE_ACTION_ID = 180;                           // 投资机构类型字典
    public static final int NET_FUND_FUNDINVESTLIST_ACTION_ID = 181;         // 基金投资列表
    public static final int NET_FUND_FUNDEXITLIST_ACTION_ID = 182;         // 基金退出列表
    public static final int NET_DIC_PROJECT_FILTER_ACTION_ID = 183;         // 投融资项目字典
    public static final int NET_PROJECT_LIST_ACTION_ID = 184;         // 投融资项目列表
    public static final int NET_ATTENTION_TAGLIST_ACTION_ID = 185;         // 关注标签列表
    public static final int NET_DIC_REPORTFILTER_ACTION_ID = 186;         // 报告查询字典列表


    /**
     * 发布评论
     *
     * @return
     */
    public boolean addComment(final String eventId, final String eventType, final String udContent, final int udState, final String replyUserId) {
        // Uses NET_ADD_COMMENT_ACTION_ID, 0X3C or 60, which onRequestHttpResult parses with
        // parseAddComment. The boolean only says whether the request was queued; the server's
        // answer arrives later through the listeners under action 60.
        final int action = NET_ADD_COMMENT_ACTION_ID;
        boolean isStateOk = false;
        // A checkNetState() result of 1 is the only value that lets the request go out; any other
        // value is reported to listeners as result code 2 with a null list.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            // The Runnable captures the final parameters, so it reads the caller's values on a
            // pool thread after this method has already returned true.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/discuss/add";
                    Map<String, String> params = AddCommentDao.getParams(eventId, eventType, udContent, udState, replyUserId);
                    // DaoControler.this is the HttpConnectionHelperListener here, so the reply
                    // comes back to onRequestHttpResult with action 60 and otherflag 0, which
                    // listeners see as otherFlag 0.
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            NET_ADD_COMMENT_ACTION_ID, 0);
                }
            });
        } else {
            // Runs synchronously on the caller's thread with a null list, so listeners learn of
            // the failure before this method returns false, and a listener must accept a null list
            // for this action.
            onResponseResult(null, action, 2, 0);
        }
        return isStateOk;
    }

    /**
     * 点赞和点踩
     *
     * @return
     */
    public boolean addCommentSupport(final int gradeStatus, final String udId) {
        // Action 0X3D, or 61, goes to parseCommentSupport. gradeStatus and udId pass to
        // CommentSupportDao unchanged; this method enforces no range on gradeStatus, so the server
        // decides which values mean support or opposition.
        final int action = NET_COMMENT_SUPPORT_ACTION_ID;
        boolean isStateOk = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/discuss/grade";
                    Map<String, String> params = CommentSupportDao.getParams(gradeStatus, udId);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            NET_COMMENT_SUPPORT_ACTION_ID, 0);
                }
            });
        } else {
            // Reports the failure with a null list and code 2 under 61 on the caller's thread; no
            // request is queued.
            onResponseResult(null, action, 2, 0);
        }
        return isStateOk;
    }

    /**
     * 添加收藏
     *
     * @param dataId
     * @param collectType
     * @return
     */
    public boolean addCollect(final String dataId, final String collectType) {
        // Action 0X41, or 65, is parsed with parseAddCollect. deleteCollect uses the same parser
        // under action 68, so a listener can tell an add from a delete only by the action id.
        final int action = NET_ADD_COLLECT_ACTION_ID;
        boolean isStateOk = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/collect/add";
                    // checkCollect and deleteCollect build their parameters with this same
                    // AddCollectDao, so the three methods send identical fields to different
                    // endpoints.
                    Map<String, String> params = AddCollectDao.getParams(dataId, collectType);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            action, 0);
                }
            });
        } else {
            onResponseResult(null, action, 2, 0);
        }
        return isStateOk;
    }


    /**
     * 支付宝支付结果校验
     */
    public boolean alipayOrderCheck(final String out_trade_no) {
        // Action 176 shares a case with 139 in onRequestHttpResult, so both order checks are
        // parsed by parseBlackInfo into the same result type and listeners separate them by id.
        final int action = NET_ALI_PAY_ORDERCHECK_ACTION_ID;
        boolean isStateOk = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/alipay/orderCheck";
                    // Parameters come from the same order-check builder that the order check at
                    // action 139 uses; only the endpoint and the action id differ between the two.
                    Map<String, String> params = WeixinOrderCheckDao.getParams(out_trade_no);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            action, 0);
                }
            });
        } else {
            onResponseResult(null, action, 2, 0);
        }
        return isStateOk;
    }


    /**
     * 关注添加
     */
    public boolean attentionAdd(final String entityId, final String entityType) {
        // Action 146. Its results share the parseBlackInfo case with attentionDel's 147, so
        // listeners separate adding from removing an attention entry by action id.
        final int action = NET_ATTENTION_ADD_ACTION_ID;
        boolean isStateOk = false;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/attention/add";
                    // AttentionAddDeleteDao builds the same entityId and entityType fields for
                    // both add and delete; only the endpoint decides which happens.
                    Map<String, String> params = AttentionAddDeleteDao.getParams(entityId, entityType);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            action, 0);
                }
            });
        } else {
            onResponseResult(null, action, 2, 0);
        }
        return isStateOk;
    }


    // Request methods: each checks the network state and either queues an HTTP call on the executor
    // or reports a network failure (result code 2) through onResponseResult.


    /**
     * 关注模块 删除(取消关注)
     */
    public boolean attentionDel(final String entityId, final String entityType) {
        // This method stores the check code in a local and passes the action id as the literal
        // 147, the value of NET_ATTENTION_DEL_ACTION_ID, both in the queued request and on the
        // failure path.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/attention/del";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = AttentionAddDeleteDao.getParams(entityId,  entityType);

                    // 147 appears here and again in the failure call below; both literals must
                    // change together if the id ever changes, or listeners will see success and
                    // failure under different ids.
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 147, 0);
                }
            });
            // execute only queues the task, so isStateOK reports that the request was handed to
            // the pool, not that the server accepted it.
            isStateOK = true;
        } else {
            onResponseResult(null, 147, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 关注模块 列表
     */
    public boolean attentionPrjList(final int start, final String type) {
        // Action 144 is parsed by parseAttentionPrjList; on a server or network failure the
        // listener instead receives a single BlackInfo carrying the raw reply and the code.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String url = "https://app.databank.example/APP_BACK/attention/prjList";
                    //参数
                    Map<String, String> jsonMap;
                    // start and type go straight to AttentionPrjListDao; paging is driven entirely
                    // by the caller's start value, and the controller keeps no page state between
                    // calls.
                    jsonMap = AttentionPrjListDao.getParams(start, type);

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 144, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 144, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 账单模块 删除账单
     *
     * @param BId 账单ID
     */
    public boolean billDelete(final String BId) {
        // Action 128 shares its case with 143, which orderDelete uses, and both parse through
        // parseBlackInfo, so the listener gets the same result type for either deletion.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/bill/del";
                    //参数
                    Map<String, String> jsonMap;
                    // Only the bill id is sent; BillDeleteDao builds the map from BId alone.
                    jsonMap = BillDeleteDao.getParams(BId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 128, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 128, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 账单模块 详情
     *
     * @param BId 账单ID
     */
    public boolean billDetail(final String BId) {
        // Action 130 is parsed by parseBillDetail, but a failed reply is wrapped in a
        // BillListInfo, the same error type billPlist uses for 129.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/bill/detail";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = BillDetailDao.getParams(BId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 130, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 130, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 账单模块 列表
     */
    public boolean billPlist() {
        // Takes no arguments: BillPlistDao.getParams() supplies the whole parameter map, and
        // action 129 goes to parseBillPList.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/bill/plist";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = BillPlistDao.getParams();

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 129, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 129, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 账单模块 保存
     *
     * @param BId                           账单ID
     * @param billType                      发票类型
     * @param billName                      发票抬头
     * @param billAddress                   地址
     * @param billTel                       电话
     * @param taxpayerIndentltyNumber       纳税人识别号
     * @param taxpayerApprovalFile          纳税人确认文件
     * @param bankName                      开户银行名称
     * @param bankAccount                   银行帐号
     */
    public boolean billSave(final String BId, final String billType, final String billName,
                            final String billAddress, final String billTel, final String taxpayerIndentltyNumber,
                            final String taxpayerApprovalFile, final String bankName, final String bankAccount) {
        // Action 127 is parsed by parseBlackInfo. BId is passed through as given, so whether the
        // server creates a new bill record or updates an existing one depends on that value, not
        // on anything in this method.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/bill/save";
                    //参数
                    Map<String, String> jsonMap;
                    // Argument order here must match BillSaveDao.getParams exactly. All nine are
                    // Strings, so a swapped pair such as bankName and bankAccount would compile
                    // without complaint and send the values under the wrong names.
                    jsonMap = BillSaveDao.getParams(BId, billType, billName, billAddress, billTel, taxpayerIndentltyNumber,
                                    taxpayerApprovalFile, bankName, bankAccount);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 127, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 127, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 收藏模块 判断是否收藏
     *
     * @param dataId 收藏数据ID
     * @param collectType 收藏类型
     */
    public boolean checkCollect(final String dataId, final String collectType) {
        // Action 163 is parsed by parseCollectCheck; a failed reply is wrapped in a BlackInfo that
        // holds the raw text and the code.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/collect/check";
                    //参数
                    Map<String, String> jsonMap;
                    // Reuses the add-collect parameter builder, so a check sends exactly what an
                    // add for the same dataId and collectType would send.
                    jsonMap = AddCollectDao.getParams(dataId, collectType);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 163, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 163, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 提交用户反馈意见
     *
     * @param feedbackContent 反馈内容
     */
    public boolean commitFeedBack(final String feedbackContent) {
        // Action 90 goes to parseFeedBack. feedbackContent is not checked here, so an empty or
        // null text is passed to FeedBackDao as it is.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/feedback/add";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = FeedBackDao.getParams(feedbackContent);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 90, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 90, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 优惠券支付
     * @param orderNo					订单号
     */
    public boolean couponPay(final String orderNo) {
        // Action 161 is parsed by parseBlackInfo; orderNo is sent unchecked, so an empty order
        // number still produces a request.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/cppay/couponPayOrder";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = CouponPayDao.getParams(orderNo);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 161, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 161, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 动态模块 动态删除
     *
     * @param otherFlag
     * @param DId 动态ID
     */
    public boolean delDynamic(final int otherFlag, final String DId) {
        // otherFlag is not sent to the server. It rides along as otherflag and comes back to
        // listeners as otherFlag with action 108, on both the queued path and the failure path, so
        // a screen can tag which item it asked to delete.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/dynamic/delDyn";
                    //参数
                    Map<String, String> jsonMap;
                    // Only DId reaches the parameter map; otherFlag stays on the client side.
                    jsonMap = DynamicDeleteDao.getParams(DId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 108, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 108, 2, otherFlag);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 收藏模块 删除收藏
     *
     * @param dataId 收藏数据ID
     * @param collectType 收藏类型
     */
    public boolean deleteCollect(final String dataId, final String collectType) {
        // Uses the literal action 68, which is 0x44, NET_DELETE_COLLECT_ACTION_ID. The reply is
        // parsed with parseAddCollect, the same parser addCollect's 65 uses.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/collect/del";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = AddCollectDao.getParams(dataId, collectType);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 68, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 68, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 我的融资 删除 我的融资
     *
     * @param epNeedId
     */
    public boolean deleteMyFinancing(final String epNeedId) {
        // Action 57 goes to parseDeleteMyFinancing. NET_DELETE_FINANCING_ATION_ID is 0X39, the
        // same value 57 passed here as a literal.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    //url
                    String reportUrl = "https://app.databank.example/APP_BACK/epneed/delMineIssue";
                    //参数
                    Map<String, String> jsonMap;

                    // Only epNeedId is sent; the server identifies the record to delete from it.
                    jsonMap = DeleteMyFinancingDao.getParams(epNeedId);

                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 57, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 57, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 动态模块 讨论-动态删除
     *
     * @param otherFlag
     * @param DDisId 讨论ID
     */
    public boolean dynamicDeleteDiscuss(final int otherFlag, final String DDisId) {
        // Follows the delDynamic pattern: otherFlag comes back untouched with action 111, which
        // parseBlackInfo handles, and only DDisId is sent.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/dynamic/delDis";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = DynamicDeleteDiscussDao.getParams(DDisId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 111, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 111, 2, otherFlag);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 动态模块 赞-动态删除
     *
     * @param otherFlag
     * @param DPId 赞ID
     */
    public boolean dynamicDeletePra(final int otherFlag, final String DPId) {
        // Action 114 is parsed by parseBlackInfo; otherFlag is echoed to listeners on both paths,
        // and only DPId reaches the server.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/dynamic/delPra";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = DynamicDeletePraDao.getParams(DPId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 114, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 114, 2, otherFlag);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 动态模块 讨论-动态保存
     *
     * @param otherFlag
     * @param DId 动态ID
     * @param disContent 讨论内容
     */
    public boolean dynamicSaveDiscuss(final int otherFlag, final String DId, final String disContent) {
        // Action 110. The server receives DId and disContent, while otherFlag only returns to the
        // listeners.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/dynamic/saveDis";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = DynamicSaveDiscussDao.getParams(DId, disContent);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 110, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 110, 2, otherFlag);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 动态模块 赞-动态保存
     *
     * @param otherFlag
     * @param DId 动态ID
     */
    public boolean dynamicSavePra(final int otherFlag, final String DId) {
        // Action 113 is parsed by parseBlackInfo; otherFlag returns as the listeners' otherFlag
        // and is not sent.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/dynamic/savePra";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = DynamicSavePraDao.getParams(DId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 113, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 113, 2, otherFlag);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 我的  下载APP
     *
     * @param downUrl 下载url
     * @param savePath 保存文件路径
     * @param saveName 保存文件名称
     */
    public boolean executeDownAppFile(final String downUrl, final String savePath, final String saveName,
                                      final String mobile_flag, final String app_version_name,
                                      final String app_version_code, final String terminal_type,
                                      final String terminal_id, final String brand, final String model) {
        // Downloads to savePath and saveName through HttpConnectionHelper.downFile under action 63
        // with otherflag -1. onRequestHttpResult has no case for 63, so listeners receive a null
        // list for every outcome of this method and must rely on the result code alone.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    //参数
                    Map<String, String> jsonMap;
                    // The seven device and version strings go through AppUpdateDao into the
                    // parameter map of the download; downUrl itself is the caller's value.
                    jsonMap = AppUpdateDao.getParams(mobile_flag, app_version_name, app_version_code, terminal_type, terminal_id, brand, model);

                    // otherflag -1 reaches listeners as otherFlag -1 once the download reports
                    // back, while the failure path below reports 0 for the same action.
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, 63, -1);

                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 63, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 我的  我的下载 项目详情／融资详情 文件下载
     *
     * @param downUrl 下载url
     * @param savePath 保存文件路径
     * @param saveName 保存文件名称
     * @param pageType
     */
    public boolean executeDownFile(final String downUrl, final String savePath, final String saveName, final int pageType) {
        // Both branches of the pageType test set 103, so pageType does not change the action id.
        // Listeners get 103 with a null list, since onRequestHttpResult has no case for it.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "executeDownFile() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    int actionID = 103;
                    if (pageType == 0) {
                        actionID = 103;
                    }
                    //参数
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, actionID, -1);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 103, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 项目详情／融资详情  下载PDF Report
     *
     * @param resourceId 资源ID值
     * @param quickLogonKey 快速登录标识
     * @param Channel 渠道
     * @param savePath 保存文件路径
     * @param saveName 保存文件名称
     */
    public boolean executeDownPDFFile(final String resourceId, final String quickLogonKey, final String Channel,
                                      final String savePath, final String saveName) {
        // Action 89 is also absent from the switch in onRequestHttpResult, so completion is
        // signalled by the result code with a null list. The endpoint is fixed, and resourceId in
        // the parameters chooses the file.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    //参数
                    Map<String, String> jsonMap;
                    // quickLogonKey and Channel travel as parameters beside resourceId; this
                    // method adds no header or session of its own.
                    jsonMap = ReportPdfDownDao.getParams(resourceId, quickLogonKey, Channel);
                    //URL
                    String downUrl = "https://www.databank.example/down_do/downResource";
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, 89, -1);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 89, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 项目详情／融资详情  下载PDF Report
     *
     * @param url 资源HREF地址
     * @param savePath 保存文件路径
     * @param saveName 保存文件名称
     */
    public boolean executeDownPDFFileByUrl(final String url, final String savePath,
                                           final String saveName) {
        // Shares action 89 with executeDownPDFFile, so a listener cannot tell which of the two
        // finished by id. Here the caller supplies the full URL and the parameter map is null.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    HttpConnectionHelper.downFile(url, "", null, savePath, saveName, DaoControler.this, 89, -1);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 89, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 找回密码
     * @param mobile 手机号
     * @param code 验证码
     * @param newPwd 新密码
     */
    public boolean findPwd(final String mobile, final String code, final String newPwd) {
        // Action 92 goes to parseFindPwd. mobile, code and newPwd are sent as given; this method
        // checks none of them.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/user/forgpwd";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = FindPwdDao.getParams(mobile, code, newPwd);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 92, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 92,
                             2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 获取广告标签
     */
    public boolean getAdvertiseTag() {
        // Action 82 is parsed by parseAdvertiseTag. There is no caller input, so repeated calls
        // send the same request.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/advertise/tag";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = AdvertiseTagDao.getParams();

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 82, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 82, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 广告列表
     */
    public boolean getAdvertiseTop() {
        // Action 81 is parsed by parseAdvertiseTop; like getAdvertiseTag it takes no arguments and
        // AdvertiseTopDao supplies the map.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/advertise/top";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = AdvertiseTopDao.getParams();

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 81, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 81, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 支付宝下单
     *
     * @param orderNo					订单号
     */
    public boolean getAliPayOrder(final String orderNo) {
        // Action 175 is parsed by parseAliPayOrder. The parameters come from the same
        // unified-order builder as the order at action 138, fed with orderNo.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/alipay/unifiedorder";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = WeiXinOrderDao.getParams(orderNo);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 175, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 175, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 获取允许支付渠道
     *
     * @param orderNo					订单号
     * @param supportChannel			支持的支付渠道
     */
    public boolean getAllowPayChannel(final String orderNo, final String supportChannel) {
        // Action 137 goes to parseAllowPayChannel. supportChannel is passed as the caller gives
        // it, and the reply says which channels the order may use.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/order/getAllowPayChannel";
                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = GetAllowPayChannelDao.getParams(orderNo, supportChannel);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
                                                  137, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 137,
                             2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 获取APP配置参数
     */
    public boolean getAppConfig() {
        // Sends an empty parameter map under action 150; the reply goes to parseAppConfig, and a
        // failure is wrapped in an AppConfigListInfo.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl = "https://app.databank.example/APP_BACK/release_version.jsp";
                    //参数
                    Map<String, String> jsonMap = new HashMap<String, String>();

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 150, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 150, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 首页筛选条件-行业、地区列表
     */
    public boolean getAppDicTagList() {
        // Action 29, the value of NET_DIC_APPTAG_ACTION_ID, is parsed by parseAppDicList;
        // AppDicTagListDao supplies every parameter.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String url = "https://app.databank.example/APP_BACK/dic/appTag";

                    //参数
                    Map<String, String> jsonMap;
                    jsonMap = AppDicTagListDao.getParams();

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 29, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 29, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }


    /**
     * DAO控制类，负责发起数据请求并回调结果
     * 
     * @see CheckParamsStateControler
     */

/**
 * 获取应用信息列表，请求在线程池中通过request2执行
 * 
 * @param start 检索起始项
 * @param tagName 标签名称
 * @param orderField 排序字段
 * @param listQueryStr 查询文本
 * @param myCollects 是否检索我收藏中的项目
 * @return 网络状态正常时返回true
 */
	public boolean getAppInfoList(final int start, final String tagName, final String orderField,
			final String listQueryStr, final String myCollects)
	{
		// Action 31 goes to parseAppInfoList. isStateOK starts false and is set true just before
		// execute, so it is true exactly when the request was queued.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/testin/appInfoList";
					final Map<String, String> jsonMap = AppInfoListDao.getParams(start, tagName, orderField,
							listQueryStr, myCollects);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							31, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 31,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	public boolean getAutonymAuthentication()
	{
		// Action 87 is parsed by parseGetAutonymAuthentication. There are no arguments, so
		// GetAutonymAuthenticationDao supplies every parameter.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/certification/getRealname";
					final Map<String, String> jsonMap = GetAutonymAuthenticationDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							87, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 87,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	public boolean getCertificationPersonList(final int start)
	{
		// Action 174 goes to parseCertificationPeopleList; start is the paging offset handed to
		// CertificatePersonListDao.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/certification/approvePersonList";
					final Map<String, String> jsonMap = CertificatePersonListDao.getParams(start);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
							174, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 174,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取收藏列表
	 * @return
	 */
	public boolean getCollectList(final int start, final String collectType)
	{
		// Action 66. getCollectListOfMine calls the same endpoint under action 98, and both parse
		// with parseCollectList, so listeners tell them apart by id.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/collect/mineCollect";
					final Map<String, String> jsonMap = GetCollectListDao.getParams(start, collectType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						66, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 66,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取我的收藏列表（从第0项开始）
	 * @return
	 */
	public boolean getCollectListOfMine(final String collectType)
	{
		// Fixes start at 0, so this asks for the first page every time; getCollectList is the way
		// to page further.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/collect/mineCollect";
					final Map<String, String> jsonMap = GetCollectListDao.getParams(0, collectType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						98, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 98,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取评论列表
	 * @param eventId 事件ID
	 * @param eventType 事件类型
	 * @return
	 */
	public boolean getCommentList(final String eventId, final String eventType)
	{
		// Action 59 goes to parseCommentList. There is no paging parameter; CommentListDao builds
		// the request from eventId and eventType alone.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/discuss/event";
					final Map<String, String> jsonMap = CommentListDao.getParams(eventId, eventType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						59, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 59,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}

	/**
	 * 获得当前执行的executorService
	 * @return
	 */
	public ExecutorService getCurrentExecutorService()
	{
		// Returns the shared pool, so work a caller submits here competes with the request
		// Runnables for threads. The value is null until the controller has been created.
		return mExecutorService;
	}
	
	/**
	 * 得到数据报告的预加载数据
	 * @param dataId 对象ID
	 * @param dataType 对象类型
	 * @return
	 */
	public boolean getDataReportGetPreInfo(final String dataId, final String dataType)
	{
		// Action 154 is parsed by parseDataReportGetPreInfo; a failed reply arrives as a BlackInfo
		// holding the raw text.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dataReport/getPreInfo";
					final Map<String, String> jsonMap = DataReportGetPreInfoDao.getParams(dataId, dataType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							154, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 154,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/** ---------------------- 字典板块 --------------------------- */
	
	/**
	 * 获取关注内容类型
	 * @return
	 */
	public boolean getDicAttenContentType()
	{
		// Action 102 shares parsePCDicList with getDicOrgType's 101; an empty map is sent because
		// the endpoint needs no parameters from the caller.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/attenContentType";
					final Map<String, String> jsonMap = new HashMap<String, String>();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							102, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 102,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取城市数据
	 * @return
	 */
	public boolean getDicCityList(final int dicFatherId)
	{
		// Action 169 calls the same endpoint as getDicList but has its own case in
		// onRequestHttpResult, which also uses parseDicList. dicFatherId goes to DicCityListDao as
		// the only caller value.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					int actionId = 169;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/get";
					final Map<String, String> jsonMap = DicCityListDao.getParams(dicFatherId);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
						actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 169,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取字典数据
	 * @param dicType 字典类型，决定回调所用的actionId
	 * @param dicLevelId 字典层级
	 * @return
	 */
	public boolean getDicList(final int dicType, final int dicLevelId)
	{
		// Each dictionary type reports under its own action id, so listeners can tell concurrent
		// dictionary loads apart, while all of them are parsed with parseDicList.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// 按字典类型选择回调的actionId，未列出的类型使用12
					int actionId = 12;
					// For example dicType 5 gives actionId 23 and dicType 11 gives 170. A type not
					// listed, such as 3, keeps 12, the same id case 18 sets, so 3 and 18 collide.
					switch (dicType)
						{
							case 1:
								actionId = 21;
								break;
							case 2:
								actionId = 20;
								break;
							case 4:
								actionId = 18;
								break;
							case 5:
								actionId = 23;
								break;
							case 7:
								actionId = 13;
								break;
							case 10:
								actionId = 22;
								break;
							case 11:
								actionId = 170;
								break;
							case 13:
								actionId = 180;
								break;
							case 16:
								actionId = 15;
								break;
							case 18:
								actionId = 12;
								break;
							case 19:
								actionId = 14;
								break;
							case 21:
								actionId = 16;
								break;
							case 22:
								actionId = 17;
								break;
							case 24:
								actionId = 19;
								break;
							default:
								break;
						}
						
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/get";
					// dicType is also sent to the server through DicListDao, so the mapping above
					// only affects how listeners see the reply, not what is requested.
					final Map<String, String> jsonMap = DicListDao.getParams(dicType, dicLevelId);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
						actionId, 0);
				}
			});
		}
		else
		{
			// The failure path reports 12 whatever dicType was, so a listener waiting for 23 sees
			// the network failure under 12 instead.
			onResponseResult(null, 12,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 组织筛选数据下载
	 */
	public boolean getDicOrgfilter()
	{
		// Action 178 goes to parseDicOrgfilter. A null parameter map is passed, while
		// getDicOrgType passes an empty one.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/orgfilter";
					HttpConnectionHelper.request2(loginUrl, "",
						null, DaoControler.this, 178, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 178, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 获得组织类型字典
	 * @return
	 */
	public boolean getDicOrgType()
	{
		// Action 101 is parsed with parsePCDicList, the parser 102 also uses.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/orgType";
					final Map<String, String> jsonMap = new HashMap<String, String>();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						101, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 101, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 个人筛选数据下载
	 */
	public boolean getDicPersonfilter()
	{
		// Action 179 is parsed with parseDicPeoplefilter; the parameter map is null.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/personfilter";
					HttpConnectionHelper.request2(loginUrl, "",
						null, DaoControler.this, 179, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 179, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 项目筛选数据下载
	 */
	public boolean getDicProjectfilter()
	{
		// Action 183 goes to parseDicProjectfilter with a null parameter map.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					int actionId = 183;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/projectfilter";
					HttpConnectionHelper.request2(url, "",
						null, DaoControler.this, actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 183, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 获取标签字典
	 * @param tagType 标签类型
	 * @param tagLevelId 标签层级
	 * @return
	 */
	public boolean getDicTagList(final int tagType, final int tagLevelId)
	{
		// Action 156 is parsed with parseDicTagsList. The tag-list method at action 27 builds the
		// same DicTagListDao parameters for another endpoint and is parsed by parseDicTagList
		// instead.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					int actionId = 156;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/tag";
					final Map<String, String> jsonMap = DicTagListDao.getParams(tagType, tagLevelId);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
						actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 156,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取关注模块中的标签
	 * @return
	 */
	public boolean getDicTagListAttention()
	{
		// Action 185 goes to parseDicTagsListAttend and sends no parameters.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					int actionId = 185;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/attention/tagList";
					HttpConnectionHelper.request2(url, "",
						null, DaoControler.this, actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 185,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/** ---------------------- 动态板块 --------------------------- */

	/**
	 * 动态详细
	 * @param DId 动态ID
	 * @return
	 */
	public boolean getDynamicDetail(final String DId)
	{
		// Action 115 goes to parseDynamicDetailInfo. getUserDynamicDetail builds the same
		// DynamicDetailDao parameters for another endpoint under 118, with a different parser.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynDetail";
					final Map<String, String> jsonMap = DynamicDetailDao.getParams(DId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						115, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 115,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 动态评论列表
	 * @param pageFlag 原样传给回调的标记
	 * @param DId 动态ID
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynamicDisList(final int pageFlag, final String DId, final int start, final int limit)
	{
		// pageFlag is echoed as otherFlag with action 109 on both paths, so one screen can match
		// replies to the list that asked. start and limit are sent as they are.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynDisList";
					final Map<String, String> jsonMap = DynamicDiscussListDao.getParams(DId, start, limit);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							109, pageFlag);
				}
			});
		}
		else
		{
			onResponseResult(null, 109,
					2, pageFlag);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 全部动态
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynamicDynList(final int start, final int limit)
	{
		// Action 106 goes to parseDynamicDynListInfo, and otherFlag is 0 on both paths.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynList";
					final Map<String, String> jsonMap = DynamicDynListDao.getParams(start, limit);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							106, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 106,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 动态点赞用户列表
	 * @param pageFlag 原样传给回调的标记
	 * @param DId 动态ID
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynamicPraList(final int pageFlag, final String DId, final int start, final int limit)
	{
		// Action 112 is parsed by parseDynamicPraListInfo; pageFlag returns as otherFlag on both
		// paths.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynPraList";
					final Map<String, String> jsonMap = DynamicPraListDao.getParams(DId, start, limit);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							112, pageFlag);
				}
			});
		}
		else
		{
			onResponseResult(null, 112,
					2, pageFlag);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 转发动态列表
	 * @param pageFlag 原样传给回调的标记
	 * @param DSId 动态ID
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynTranList(final int pageFlag, final String DSId, final int start, final int limit)
	{
		// Action 107 goes to parseDynamicTransListInfo; pageFlag returns as otherFlag, and DSId,
		// start and limit reach the server.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynTranList";
					final Map<String, String> jsonMap = DynTranListDao.getParams(DSId, start, limit);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							107, pageFlag);
				}
			});
		}
		else
		{
			onResponseResult(null, 107,
					2, pageFlag);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/** ---------------------- 环信板块--------------------------- */
	
	/**
	 * 获取环信账号登录信息
	 * @return
	 */
	public boolean getEasemobAccount()
	{
		// Action 53 has its own parser case; a failed reply arrives as an account info object
		// holding the raw text and code.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String reportUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/account";
					final Map<String, String> jsonMap = EasemobAccountDao.getParams();
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this,
							53, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 53,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 环信查找用户
	 * @param userId 用户Id
	 * @param userName 用户名称
	 * @return
	 */
	public boolean getEasemobSearch(final String userId, final String userName)
	{
		// Action 72 is parsed differently from the find-new-friends variant at 93, although both
		// send the same parameters to the same endpoint. Choose the method by the result type the
		// screen expects.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/search";
					final Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							72, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 72,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 环信查找用户（查找新朋友）
	 * @return
	 */
	public boolean getEasemobSearchFindNewFriends(final String userId, final String userName)
	{
		// Same request as the search above, but action 93 shares a parser case with 94, the
		// single-id lookup, instead of using 72's parser.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/search";
					final Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							93, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 93,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 得到环信用户基本信息 
	 * @return
	 */
	public boolean getEasemobSearchImuserList(final List<String> users)
	{
		// Action 52 shares its parser case with 104; the nickname-and-avatar parser handles both.
		// users is passed to the Dao as given, and an empty list is not filtered out here.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/searchImuser";
					final Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							52, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 52,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 得到环信用户基本信息 (黑名单列表)
	 * @return
	 */
	public boolean getEasemobSearchImuserListOfBlack(final List<String> users)
	{
		// Same request as the method above; action 104 only lets listeners tell the blocked-user
		// list apart from the plain lookup at 52.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/searchImuser";
					final Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							104, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 104,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 得到环信用户资料
	 * @return
	 */
	public boolean getEasemobUserProfile(final String imUserId)
	{
		// Action 96 goes to a dedicated IM user parser; imUserId is sent unchecked.
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String reportUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/imuser";
					final Map<String, String> jsonMap = EasemobImUserProfileDao.getParams(imUserId);
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this,
							96, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 96,
					2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}


    /**
     * 数据底层控制逻辑类
     */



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
        // isStateOK starts true here and is cleared only on the failure branch, the reverse of the
        // methods above, with the same result. The final false argument to EventInvestListDao is
        // what separates this method from getEventInvestListAttend.
        boolean isStateOK = true;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/event/investList";
                    Map<String, String> params = EventInvestListDao.getParams(start, industry, investRound, listQueryStr, myCollects, false);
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
     * Same as getEventInvestList except the Dao's last flag is true. Replies share action 37, so a
     * screen that issues both cannot tell them apart by id.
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

        // Action 43 goes to parseEventInvestListDetailInfo; eventId is the only parameter.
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
     * Action 38 goes to parseEventIpoInfoList; stockMarketId takes the place that the round filter
     * has in the investment list.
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
     * Action 39 goes to parseEventMaInfoList; maIndustry and maType are the filters.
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
     * Action 40 goes to parseEventQuitInfoList; exitType is the filter beside industry.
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
        // Login state is read once on the caller's thread and captured, so the endpoint and the
        // action id below agree even if login changes before the Runnable runs.
        final boolean isLoggedIn = LoginDao.isUserLogin();

        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK = true;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "";
                    // Logged-out users get one endpoint under action 8, logged-in users another
                    // under 9. Both parse with parseFacadeList, so listeners get the same type
                    // under two ids.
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
            // The failure path uses the same 8-or-9 choice, so listeners see the failure under the
            // id they would see for data.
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
        // Calls getFileLength rather than request2, with null save path and name and otherflag -1.
        // Action 64 is parsed by parseFileSize. downUrl is both the target and, through
        // FileSizeDao, a parameter.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK = true;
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
        // Action 42 goes to parseFinancingDetails. A failed reply is wrapped in a
        // NewsListDetailInfo, the error type news detail uses for 41.
        boolean isStateOK = true;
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
        // When the network check fails, this returns false without calling onResponseResult, so no
        // listener hears anything for action 44 and the caller must act on the return value.
        // getSearchResult uses the same endpoint with different parameters and action 80.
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
        // Action 116 goes to parseFriendDynamicDynListInfo; smtIds is sent as one string, with
        // start and limit for paging.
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
        // Reuses FundInvestCaseDao for its parameters. Action 182 shares the exit-list parser with
        // organisation exits at 159.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/fund/fundExitList";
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
        // Action 173 goes to parseFundGovermentList. getFundList takes the same six filters and
        // differs only in endpoint, Dao and action 26.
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
        // Action 181 shares the invest-case parser with organisation investments at 157; fundId
        // and limit reach FundInvestCaseDao.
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
        // Action 26 goes to parseFundList; a failed reply is wrapped in a NewReportListInfo.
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
        // Action 32 goes to parseInvestFinancingList. getInvestFinancingSearchList calls the same
        // endpoint with the same parser under 49. Here both page and limit are passed to the Dao
        // beside start.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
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
        // Same endpoint as getInvestFinancingList, but only start, query and limit are sent, and
        // the reply reports under 49.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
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
        // Action 88 goes to parseGetInvestorAuthentication; GetInvestorAuthenticationDao supplies
        // every parameter.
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
        // As in getFindCompany, a failed network check returns false and no listener is called for
        // action 85.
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
        // Action 95 has its own parser case for this base dictionary; no arguments are sent from
        // the caller.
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
        // The case for tagType 1 and the default both give 27, so every tag type reports under 27.
        // tagType and tagLevelId are still sent to the server.
        boolean isStateOK = true;
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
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

    public boolean getLianLianOrder(final String orderNo) {
        // Action 148 has its own unified-order parser; failures come back as a BlackInfo. orderNo
        // is the only caller value.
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

    public boolean getLianLianOrderCheck(final String out_trade_no) {

        // Action 149 shares the parseBlackInfo case with 140, 146 and 147, so a listener must
        // check the id before reading the result.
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
        // A failed network check returns false and notifies no listener for action 84.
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

    public boolean getMettingList(final int start) {
        CMLog.i(TAG, "getMettingList start="+start);
        // Action 10. In onRequestHttpResult the error entry for 10 is a MettingListDao instance
        // that carries the msg and error fields.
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




    public boolean getMixReportList(final String key, final int page) {
        // actionId is a field of the anonymous Runnable, fixed at 166. This variant sends empty
        // report-type and type filters; getMixReportListFilter sends the caller's values.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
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
        onResponseResult(null, 166, 2, 0);
        return false;
    }

    /**
     * Same endpoint and action 166 as getMixReportList, with reportType and type passed through,
     * so listeners cannot tell the two apart by id.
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
     * Action 45 goes to parseMobileCode; mobile is sent unchecked.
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

    public boolean getModifyFinancing(final int needBp,final int needFa,final String epNeedCompanyName,final String epEmployeeAmount,final String epWebsite,final int epNeedIndustry,final String epNeedProjectName,final String epNeedDesc,final int epNeedRound,final String epNeedMoney,final String epNeedStake,final int epNeedType,final String epNeedUseFunds,final String epNeedContact,final String epNeedContactWay,final String itjuziCompanyId,final String qccCompanyId,final String epNeedLightSpot,final int epNeedCurrency,final int epNeedCompanyDistrict,final String epNeedId,final String epNeedLogo,final String epNeedTag,final String buildTime,final String targetUserDesc,final String userPointDesc) {
        // Action 58 shares the parseReleaseFinancing parser with releaseFinancing's 48. The 26
        // arguments go to ModifyFinancingDao in declaration order; many Strings sit side by side,
        // so a reordering compiles silently.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/epneed/updateIssue";
                    Map<String, String> jsonMap = ModifyFinancingDao.getParams(needBp,needFa,epNeedCompanyName,epEmployeeAmount,epWebsite,epNeedIndustry,epNeedProjectName,epNeedDesc,epNeedRound,epNeedMoney,epNeedStake,epNeedType,epNeedUseFunds,epNeedContact,epNeedContactWay,itjuziCompanyId,qccCompanyId,epNeedLightSpot,epNeedCurrency,epNeedCompanyDistrict,epNeedId,epNeedLogo,epNeedTag,buildTime,targetUserDesc,userPointDesc);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 58, 0);
                }
            });
            return true;
        }
        onResponseResult(null, 58, 2, 0);
        return false;
    }

    public boolean getMonthReportOption() {
        // Action 164 goes to parseMonthReportOptionList, and an empty parameter map is sent.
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

    public boolean getMyReleaseFinancingList() {
        // Action 56 reuses parseInvestFinancingList, so items arrive in the same shape as the
        // financing list at 32.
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

    public boolean getNewsList(final int start, final int newType, final String _listQueryStr) {
        // actionId follows newType: 1 gives 34, 2 gives 35, 3 gives 33, 4 gives 99, and any other
        // value keeps 33. All of these, plus 153, share parseNewsInfoList. The failure path
        // reports 33 whatever newType was.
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

    public boolean getNewsListDetail(final int newsId) {
        // Action 41 goes to parseNewsListDetailInfo. newsId is an int here, unlike most ids in
        // this class.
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

    public boolean getNewsListWithKeyword(final int start, final int newType, final String _listQueryStr, final String keyword, final int pageTag) {
        // Same endpoint as getNewsList, but a fixed action 153 and the keyword Dao. pageTag is
        // echoed as otherFlag on both paths.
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

    public boolean getNickNameByEasemobID(final String id) {
        // Wraps the single id in a fresh one-element list on the pool thread and sends it the way
        // the bulk lookup does. Action 94 shares the parser with 93.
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

    public boolean getOrderList(final int start) {
        // Action 136 goes to parseOrderListInfo; start drives paging.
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

    public boolean getOrgExitList(final String orgId, final int start) {
        // GetOrgManageDao builds the orgId and start parameters for this method, getOrgFundList
        // and getOrgManageList. The three differ only in endpoint and in actions 159, 160 and 158.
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
        // Action 160 goes to parseOrgFundListInfo.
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

    public boolean getOrgInvestCaseList(final String orgId, final int start,final String type) {
        // Starts with the organisation endpoint and Dao; a non-empty type containing
        // openPersonInvestList switches both to the person variant. Either way the reply reports
        // under 157 and is parsed by parseOrgInvestCaseInfo.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/org/orgInvestList";
                    Map<String, String> jsonMap = GetOrgInvestCaseDao.getParams(orgId, start);

                    // contains is a substring test, so any type text that includes the marker
                    // switches the request, while an empty type keeps the organisation request.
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

    public boolean getOrgList(final int start, final int orgType, final int orgCapitalType,
                              final String listQueryStr,
                              final int district, final String myCollects, final String sort,
                              final String setupDate, final String tagId, final String stageId) {
        CMLog.i(TAG, "getOrgList start=" + start);
        // OrgListDao takes sort third, before listQueryStr, so its argument order differs from
        // this method's signature. The final false flag is the only difference from
        // getOrgListAttend, and both report under 11.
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


    public boolean getOrgListAttend(final int start, final int orgType, final int orgCapitalType,
                              final String listQueryStr,
                              final int district, final String myCollects, final String sort,
                              final String setupDate, final String tagId, final String stageId) {
        CMLog.i(TAG, "getOrgList start=" + start);
        // Same as getOrgList with the Dao's last flag set to true and the same action 11, parsed
        // by parseOrgList.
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
        // Action 158 goes to parseOrgManageListInfo.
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

    public boolean getOtherUserInfo(final String userId) {
        // Action 91 goes to parseGetOtherUserInfo; userId is sent unchecked.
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

    public boolean getPaymentHotReportList(final int pageFlag) {
        // A pageFlag of 1 selects action 165, parsed by parseReportHotGoodsList; any other value
        // selects 126, parsed by parseReportHotList. The request itself is identical, and pageFlag
        // also returns as otherFlag.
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
        // The failure path repeats the same choice, so for example a pageFlag of 1 reports the
        // failure under 165.
        if(pageFlag==1){
            onResponseResult(null, 165, 2, pageFlag);
        }else{
            onResponseResult(null, 126, 2, pageFlag);
        }

        return false;
    }

    public boolean getPaymentReportList(final int start, final int limit,final int pageFlag) {
        // Action 124, with pageFlag echoed as otherFlag on both paths. ReportPaymentListDao
        // receives start, a page size of 10, and fixed filter values.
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
     * This overload switches to ResearchReportPaymentListDao with the caller's repClassD, keeping
     * the endpoint, action 124 and the page size of 10.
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
     * Same endpoint and action as the overloads above, with the caller's repType, publishDate,
     * langue and special as filters; all three overloads land in one case.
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

    public boolean getPersonList(final int start, final String district, final String sort,
                                 final String tag, final String personType, final String hasExit,
                                 final String tagId) {
        // Action 162 goes to parsePersonList; the seven filter strings go to PersonListDao in this
        // order.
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

    public boolean getPolicyList(final int start, final String _listQueryStr) {
        // Action 36 goes to parsePolicyInfoList.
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






	/**
	 * 获取项目相册
	 */
	public boolean getProjectAlbum(final int start, final int stage, final String industry, final int base, final String myCollects,final String newTag) {
		// Shares the URL, action id 28 and ProjectAlbumListDao with getProjectFindList. A response
		// handler therefore cannot tell the two apart by action id.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/itjuzi/companyList";
					Map<String, String> jsonMap = ProjectAlbumListDao
							.getParams(start, stage, industry, base, myCollects,newTag);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 28,0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 28, 2,0);
		}
		return false;
	}
	/**
	 * 获取获取找项目列表
	 */
	public boolean getProjectFindList(final int start, final int stage, final String industry, final int base, final String myCollects,final String newTag) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/itjuzi/companyList";
					Map<String, String> jsonMap = ProjectAlbumListDao
							.getParams(start, stage, industry, base, myCollects,newTag);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 28,0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 28, 2,0);
		}
		return false;
	}

    /**
     * 获取获取有需求的项目&我的关注列表
     */
    public boolean getProjectList(final int pageFlag, final int start, final String sort,  final String area, final String round,
                                  final String hasNeed,final String tag, final String setupDate) {
        // pageFlag is echoed as otherFlag with action 184. The Dao's last flag is false here;
        // getProjectListAttention sends true under the same action, so listeners separate the two
        // by pageFlag.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {

            mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/project/list";
					Map<String, String> jsonMap = ProjectListDao
							.getParams(start, sort, area, round, hasNeed,tag, setupDate,false);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 184,pageFlag);
				}
			});

            return true;
        } else {
            onResponseResult(null, 184, 2,pageFlag);
        }
        return false;
    }

	/**
	 * 获取获取有需求的项目&我的关注列表
	 */
	public boolean getProjectListAttention(final int pageFlag, final int start, final String sort, final String area, final String round,
								  final String hasNeed,final String tag, final String setupDate) {
		// Identical to getProjectList except the last ProjectListDao flag is true; the reply is
		// parsed by parseProjectList under 184.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/project/list";
					Map<String, String> jsonMap = ProjectListDao
							.getParams(start, sort, area, round, hasNeed,tag, setupDate,true);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 184,pageFlag);
				}
			});

			return true;
		} else {
			onResponseResult(null, 184, 2,pageFlag);
		}
		return false;
	}

	public boolean getQkMonthReportList(final String year,final String quar){
		// Action 167 goes to parseQkMonthReportList; year and quar are sent as strings.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/tReport/qkReport";
					Map<String, String> jsonMap = QkReportDao
							.getParams(year, quar);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 167, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 167, 2,0);
		}
		return false;
	}
	public boolean getQccEpList(final int start,final int limit,final String myCollects) {
		// A failed network check returns false without notifying listeners for action 86.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		boolean lOk = false;

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/collect/qccEpCollect";

					Map<String, String> jsonMap = QccEpListDao
							.getParams(start, limit, myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 86,0);
				}
			});
			lOk = true;
		}

		return lOk;
	}
	public boolean getRecentGroupData() {
		// Action 177 goes to parseRecentGroupDataInfo, and the parameter map is null.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/recent/groupData";
					Map<String, String> jsonMap = null;
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 177, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 177, 2,0);
		}
		return false;
	}
	public boolean getReporDetails(final String rId) {
		// Action 30 goes to parseReportDetails; rId is sent without an emptiness check, unlike
		// getReporPayDetails.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/tReport/tReportDetail";
					Map<String, String> jsonMap = ReportDetailsDao
							.getParams(rId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 30, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 30, 2,0);
		}
		return false;
	}
	public boolean getReporPayDetails(final String rId) {
		// An empty rId returns false before the network check, and no listener hears about it;
		// otherwise action 125 follows the usual pattern.
		boolean lOk = false;
		if (CMTextUtils.isEmpty(rId)) {
			lOk = false;
		} else {
			int checkCode = CheckParamsStateControler.getInstance().checkNetState();

			if (checkCode == 1) {

				mExecutorService.execute(new Runnable() {
					@Override
					public void run() {
						String loginUrl = "https://app.backend.example/APP_BACK/payment/reportDetail";
						Map<String, String> jsonMap = ReportPayDetailsDao
								.getParams(rId);
						HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 125, 0);
					}
				});
				lOk = true;
			} else {
				onResponseResult(null, 125, 2,0);
			}
		}
		return lOk;
	}
	public boolean getReportDownloadUrl(final String reportId) {
		// Action 119 shares parseReportPdfUrlInfo with the paid download URL at 142.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					Map<String, String> jsonMap = ReportDownUrlDao
							.getParams(reportId);
					 String loginUrl = "https://app.backend.example/APP_BACK/tReport/downloadUrl";

					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 119, 0);
				}

			});

			return true;
		} else {
			onResponseResult(null, 119, 2,0);
		}

		return false;
	}
	public boolean getReportDownloadUrlPayment(final String reportId) {
		// An empty reportId returns false with no request and no callback; otherwise action 142
		// follows the usual pattern.
		boolean lOk = false;
		if (CMTextUtils.isEmpty(reportId)) {
			lOk = false;
		} else {
			int checkCode = CheckParamsStateControler.getInstance().checkNetState();
			CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

			if (checkCode == 1) {

				mExecutorService.execute(new Runnable() {
					@Override
					public void run() {
						Map<String, String> jsonMap = ReportDownUrlPayDao
								.getParams(reportId);
						String loginUrl = "https://app.backend.example/APP_BACK/payment/downloadUrl";

						HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 142, 0);
					}

				});

				lOk = true;
			} else {
				onResponseResult(null, 142, 2,0);
			}
		}
		return lOk;
	}
	public boolean getReportFilter() {
		// Action 186 goes to parseReportFilterListInfo with a null parameter map.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/dic/reportFilter";
					HttpConnectionHelper.request2(url, "", null, DaoControler.this,186,0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 186, 2,0);
		}
		return false;
	}
	public boolean getReportList(final String _listQueryStr, final int page,final int _sort,final int limit,final String myCollects) {
		// The Runnable's actionId field is recomputed from limit inside run, so the initial 24
		// does not decide the result.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				int actionId = 24;

				@Override
				public void run() {
					// the limit value selects the report category's action id
					if (limit == 1) {
						actionId = 97;
					} else if (limit == 2) {
						actionId = 67;
					} else if (limit == 3) {
						actionId = 25;
					} else {
						actionId = 24;
					}
					// For example a limit of 2 reports under 67,
					// NET_REPORT_COLLECT_LIST_ACTION_ID. limit is also sent to the Dao, so it
					// shapes the request as well as the id; all four ids share parseReportList.
					String reportUrl = "https://app.backend.example/APP_BACK/tReport/tReportList";

					Map<String, String> jsonMap = ReportListDao
							.getParams(_listQueryStr,page,_sort,limit,myCollects);
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, 0);
				}
			});

			return true;
		} else {
			// Failure reports 24 whatever limit was, so a listener waiting for 97 sees the failure
			// under 24.
			onResponseResult(null, 24, 2,0);
		}
		return false;
	}
	public boolean getReportTopic() {
		// Builds its parameters with BlackDao.getParams(); action 172 is parsed by
		// parseReportTopicList.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/payment/reportTopic";
					Map<String, String> jsonMap = BlackDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 172, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 172, 2,0);
		}

		return false;
	}
	public boolean getSearchDicfilter() {
		// Unlike the other methods, the list is built locally by
		// GetSearchDicFilterDao.getDataListSync() on the pool thread and posted straight to
		// mHandler, skipping onRequestHttpResult.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					List<BaseInfo> lRes = null;
					lRes = GetSearchDicFilterDao.getDataListSync();

					// obtainMessage(1) sets what to 1, the success code, whatever the Dao
					// returned, so a null list still arrives as a success under action 74.
					Message lMessage = mHandler.obtainMessage(1);
					lMessage.obj = lRes;
					lMessage.arg1 = 74;
					// arg2 -1 becomes the listeners' otherFlag on this path, while the failure
					// path below passes 0.
					lMessage.arg2 = -1;
					mHandler.sendMessage(lMessage);
				}
			});
			return true;
		} else {
			onResponseResult(null, 74, 2,0);
		}
		return false;
	}
	public boolean getSearchKeys(final int flag) {
		// Sends tag -1 to SearchKeysDao and reports under 120. The two-argument overload reports
		// under 151 with the caller's tag, and both parse with parseSearchKeysInfo.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/keys";
					Map<String, String> jsonMap = SearchKeysDao
							.getParams(flag,-1);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 120, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 120, 2,0);
		}
		return false;
	}
	public boolean getSearchKeys(final int flag,final int tag) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/keys";
					Map<String, String> jsonMap = SearchKeysDao
							.getParams(flag,tag);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 151, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 151, 2,0);
		}
		return false;
	}
	public boolean getSearchMatching(final String keys) {
		// Action 121 goes to parseSearchMatchInfo; keys is sent as one string.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/matching";
					Map<String, String> jsonMap = SearchMatchDao
							.getParams(keys);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 121, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 121, 2,0);
		}
		return false;
	}
	public boolean getSearchResult(final String flag,final String page,final String fields,final String keys) {
		// Action 80 goes to parseSearchResultList; flag and page are strings here, not ints.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/search6";
					Map<String, String> jsonMap = SearchResultDao
							.getParams(flag,page,fields,keys);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 80, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 80, 2,0);
		}
		return false;
	}

	public boolean getSPList(final int start,final int limit,final String myCollects) {
		// A failed network check returns false and notifies no listener for action 83.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		boolean lOk = false;
		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/collect/spCollect";
					Map<String, String> jsonMap = SPListDao
							.getParams(start, limit, myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 83, 0);
				}
			});

			lOk = true;
		}

		return lOk;
	}
	public boolean getUserDynamicDetail(final String DId) {
		// Action 118 goes to parseFriendDynamicDetailInfo.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/dynamic/dynUserDetail";
					Map<String, String> jsonMap = DynamicDetailDao
							.getParams(DId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 118, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 118, 2,0);
		}
		return false;
	}
	public boolean getUserInfo() {
		// Action 70 goes to parseGetUserInfo; there are no arguments.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/user_addition/getInfo";
					Map<String, String> jsonMap = GetUserInfoDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 70, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 70, 2,0);
		}
		return false;
	}
	public boolean getWeixinOrder(final String reportId) {
		// reportId is handed to the unified-order Dao as its order number; action 138 has its own
		// parser case.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/wxpay/unifiedorder";
					Map<String, String> jsonMap = WeiXinOrderDao
							.getParams(reportId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 138, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 138, 2,0);
		}
		return false;
	}
	public boolean hitStat(final String tag, final String keys) {
		// Action 152 has no case in onRequestHttpResult, so listeners get a null list with the
		// result code.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/statHit";
					Map<String, String> jsonMap = StatHitDao.getParams(tag, keys);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,152, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 152, 2,0);
		}
		return false;
	}
	public boolean isUserNickNameOk(final String username) {
		// Action 46 goes to parseNickName. Whether the name is free comes only through the
		// listeners, not through this return value.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/user/nickname";
					Map<String, String> jsonMap = NickNameDao.getParams(username);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,46, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 46, 2,0);
		}
		return false;
	}
	public boolean modifyPhone(final String mobile, final String code, final String password) {
		// Action 73 goes to parseModifyPhone.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/user/bindMobile";
					Map<String, String> jsonMap = ModifyPhoneDao.getParams(mobile,code,password);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,73, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 73, 2,0);
		}
		return false;
	}
	public boolean modifyPwd(final String oldPwd,final String newPwd) {
		// Action 55 goes to parseModifyPwd.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String reportUrl = "https://app.backend.example/APP_BACK/user/chgpwd";

					Map<String, String> jsonMap = ModifyPwdDao
							.getParams(oldPwd,newPwd);
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 55, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 55, 2,0);
		}
		return false;
	}


	@Override
	public synchronized void onRequestHttpResult(int actionId, String result,
			int requestResultCode, int otherflag) {
		// Runs on the thread HttpConnectionHelper calls back on, and is synchronized on the
		// controller, so replies are parsed one at a time. Each case pairs a parser for code 1
		// with a one-item error list otherwise; ids with no case, such as 63, 89, 103 and 152,
		// leave list null.
		List<BaseInfo> list = null;
		switch (actionId) {
		// Password login (1) and SMS-code login (123) share this case; auto login (71) below uses
		// the same parser.
		case 1:// 用户登录
		case 123:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseUserLogin(
						result);
			} else {
				// On failure the raw result string goes into msg and the code into error, so a
				// listener can read both from the single entry.
				list = new ArrayList<>();
				LoginInfo info = new LoginInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 2:// 用户注册
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUserReg(result);
			} else {
				list = new ArrayList<>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// 8 and 9 are getFacadeList's logged-out and logged-in requests.
		case 8:
		case 9:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFacadeList(
						result);
			} else {
				list = new ArrayList<>();
				FacadeListInfo info = new FacadeListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 10:// 会议活动
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseMettingList(
						result);
			} else {
				list = new ArrayList<>();
				MettingListDao info = new MettingListDao();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 11:// 二级机构
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgList(result);
			} else {
				list = new ArrayList<>();
				FindSecondOrgInfo info = new FindSecondOrgInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// All dictionary ids getDicList chooses, including 170 and 180, share parseDicList; 169
		// has its own case with the same parser.
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 170:
		case 180:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicList(result);
			} else {
				list = new ArrayList<>();
				DicListInfo info = new DicListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// The four ids getReportList picks from limit.
		case 24:
		case 25:
		case 67:
		case 97:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportList(
						result);
			} else {
				list = new ArrayList<>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 26:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFundList(
						result);
			} else {
				list = new ArrayList<>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Only the tag-list request at 27 lands here; getDicTagList's 156 uses parseDicTagsList
		// instead.
		case 27:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicTagList(
						result);
			} else {
				list = new ArrayList<>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Both getProjectAlbum and getProjectFindList land here.
		case 28:// 找项目
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFindProjectList(
						result);
			} else {
				list = new ArrayList<>();
				FindProjectInfo info = new FindProjectInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 29:// app字典项
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAppDicList(
						result);
			} else {
				list = new ArrayList<>();
				DicAppListInfo info = new DicAppListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 30:// 获取研报信息详情
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportDetails(
						result);
			} else {
				list = new ArrayList<>();
				ReportDetailsInfo info = new ReportDetailsInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 31 is getAppInfoList.
		case 31:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAppInfoList(
						result);
			} else {
				list = new ArrayList<>();
				AppListInfo info = new AppListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 32:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result);
			} else {
				list = new ArrayList<>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// News lists from getNewsList and getNewsListWithKeyword; the error entry is an
		// AppListInfo.
		case 33:
		case 34:
		case 35:
		case 99:
		case 153:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseNewsInfoList(
						result);
			} else {
				list = new ArrayList<>();
				AppListInfo info = new AppListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 36:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePolicyInfoList(
						result);
			} else {
				list = new ArrayList<>();
				PolicyListInfo info = new PolicyListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// 37 is used by both event investment list methods.
		case 37:// 事件- 投资
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEventInvestInfoList(result);
			} else {
				list = new ArrayList<>();
				EventInvestListInfo info = new EventInvestListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 38:// 事件 -IPO
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseEventIpoInfoList(
						result);
			} else {
				list = new ArrayList<>();
				EventIpoListInfo info = new EventIpoListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 39:// 事件-并购
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseEventMaInfoList(
						result);
			} else {
				list = new ArrayList<>();
				EventMaListInfo info = new EventMaListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 40:// 事件- 退出
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEventQuitInfoList(result);
			} else {
				list = new ArrayList<>();
				EventQuitListInfo info = new EventQuitListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 41:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseNewsListDetailInfo(result);
			} else {
				list = new ArrayList<>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Financing detail errors reuse NewsListDetailInfo as the error carrier.
		case 42:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFinancingDetails(
						result);
			} else {
				list = new ArrayList<>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 43:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEventInvestListDetailInfo(result);
			} else {
				list = new ArrayList<>();
				EventInvestListDetailInfo info = new EventInvestListDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 44 is getFindCompany's id.
		case 44:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseFindcompany(result);
			} else {
				list = new ArrayList<>();
				AddFinancingFindCPListInfo info = new AddFinancingFindCPListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 45:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseMobileCode(result);
			} else {
				list = new ArrayList<>();
				MobileCodeInfo info = new MobileCodeInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 46:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseNickName(result);
			} else {
				list = new ArrayList<>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 47 is userLogout.
		case 47:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUserLogout(result);
			} else {
				list = new ArrayList<>();
				UserLogoutInfo info = new UserLogoutInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Release (48) and modify (58) financing use the same parser.
		case 48:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReleaseFinancing(
						result);
			} else {
				list = new ArrayList<>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 49, 32 and 56 all use parseInvestFinancingList.
		case 49:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result);
			} else {
				list = new ArrayList<>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Ordinary uploads (50) and timeline picture uploads (117) share parseFileUpload.
		case 50:
		case 117:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFileUpload(
						result);
			} else {
				list = new ArrayList<>();
				FileUploadInfo info = new FileUploadInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 51:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseApplyAuthentication(result);
			} else {
				list = new ArrayList<>();
				ApplyAuthenticationInfo info = new ApplyAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Bulk IM user lookups, both the plain list and the blocked-user list.
		case 52:
		case 104:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfoWithNickHead(result);
			} else {
				list = new ArrayList<>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 53:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobAccountInfo(result);
			} else {
				list = new ArrayList<>();
				EasemobAccountInfo info = new EasemobAccountInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 54 comes from both saveInvestmentAuthentication overloads.
		case 54:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestorAuthentication(result);
			} else {
				list = new ArrayList<>();
				InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 55:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseModifyPwd(result);
			} else {
				list = new ArrayList<>();
				ModifyPwdInfo info = new ModifyPwdInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 56:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result);
			} else {
				list = new ArrayList<>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 57:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDeleteMyFinancing(result);
			} else {
				list = new ArrayList<>();
				DeleteMyFinancingInfo info = new DeleteMyFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 58:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReleaseFinancing(result);
			} else {
				list = new ArrayList<>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 59:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseCommentList(
						result);
			} else {
				list = new ArrayList<>();
				CommentListInfo info = new CommentListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 60:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseAddComment(result);
			} else {
				list = new ArrayList<>();
				AddCommentInfo info = new AddCommentInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 61:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseCommentSupport(
						result);
			} else {
				list = new ArrayList<>();
				CommentSupportInfo info = new CommentSupportInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 62:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReleaseDomain(
						result);
			} else {
				list = new ArrayList<>();
				ReleaseDomainInfo info = new ReleaseDomainInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 64 is getFileSize, the only caller of getFileLength in this class.
		case 64:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFileSize(result);
			} else {
				list = new ArrayList<>();
				FileSizeResultInfo info = new FileSizeResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 65:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAddCollect(
						result);
			} else {
				list = new ArrayList<>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 66 and 98 are the two collect-list requests.
		case 66:
		case 98:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseCollectList(
						result);
			} else {
				list = new ArrayList<>();
				CollectListInfo info = new CollectListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Delete-collect results reuse the add-collect parser.
		case 68:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAddCollect(
						result);
			} else {
				list = new ArrayList<>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 69:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseUploadPortrait(
						result);
			} else {
				list = new ArrayList<>();
				UploadPortraitInfo info = new UploadPortraitInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 70:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseGetUserInfo(
						result);
			} else {
				list = new ArrayList<>();
				GetUserInfoInfo info = new GetUserInfoInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Auto login uses the login parser, so listeners read the same result type as for 1.
		case 71:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseUserLogin(
						result);
			} else {
				list = new ArrayList<>();
				LoginInfo info = new LoginInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 72:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseEasemobSearch(
						result);
			} else {
				list = new ArrayList<>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 73:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseModifyPhone(
						result);
			} else {
				list = new ArrayList<>();
				ModifyPhoneInfo info = new ModifyPhoneInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// getSearchDicfilter posts its list for 74 straight to mHandler, so that path never
		// reaches this case.
		case 74:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicSearchListInfo(
						result);
			} else {
				list = new ArrayList<>();
				DicSearchListInfo info = new DicSearchListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 75:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateAddExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 76:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateGetExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 77:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateDeleteExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 78:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateModifyExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 79:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdatePersonalInfo(result);
			} else {
				list = new ArrayList<>();
				UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 80:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSearchResultList(
						result);
			} else {
				list = new ArrayList<>();
				SearchResultInfo info = new SearchResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 81:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAdvertiseTop(
						result);
			} else {
				list = new ArrayList<>();
				AdvertiseTopResultInfo info = new AdvertiseTopResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 82:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAdvertiseTag(
						result);
			} else {
				list = new ArrayList<>();
				AdvertiseTagResultInfo info = new AdvertiseTagResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 83:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSPList(result);
			} else {
				list = new ArrayList<>();
				SPListInfo info = new SPListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 84:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseLPList(result);
			} else {
				list = new ArrayList<>();
				LPListInfo info = new LPListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 85:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseInvestorList(
						result);
			} else {
				list = new ArrayList<>();
				InvestorListInfo info = new InvestorListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 86:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseQccEpList(
						result);
			} else {
				list = new ArrayList<>();
				QccEpListInfo info = new QccEpListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 87:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseGetAutonymAuthentication(result);
			} else {
				list = new ArrayList<>();
				GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 88:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseGetInvestorAuthentication(result);
			} else {
				list = new ArrayList<>();
				GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 90:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFeedBack(result);
			} else {
				list = new ArrayList<>();
				FeedBackInfo info = new FeedBackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 91:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseGetOtherUserInfo(
						result);
			} else {
				list = new ArrayList<>();
				GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 92:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFindPwd(result);
			} else {
				list = new ArrayList<>();
				FindPwdInfo info = new FindPwdInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Find-new-friends (93) and the single-id lookup (94) share a parser different from 52's.
		case 93:
		case 94:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfo(result);
			} else {
				list = new ArrayList<>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 95:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDicItjuziBaseList(result);
			} else {
				list = new ArrayList<>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 96:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobImUserInfoList(result);
			} else {
				list = new ArrayList<>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// The PC application save uses an IM user info object as its error carrier.
		case 100:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUserSavePCApply(result);
			} else {
				list = new ArrayList<>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 101 and 102 both use parsePCDicList.
		case 101:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePCDicList(
						result);
			} else {
				list = new ArrayList<>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 102:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePCDicList(
						result);
			} else {
				list = new ArrayList<>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 105 is sendNewTimeline.
		case 105:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSendNewTimeline(
						result);
			} else {
				list = new ArrayList<>();
				SendNewTimelineInfo info = new SendNewTimelineInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 106:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicDynListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 107:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicTransListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicTransListInfo info = new DynamicTransListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Dynamic deletion (108) shares this case with the report-send request (171).
		case 108:
		case 171:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 109:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicDiscussListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicDiscussListInfo info = new DynamicDiscussListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Discussion and praise save and delete results, 110 to 114, are parsed by parseBlackInfo.
		case 110:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 111:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 112:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicPraListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicPraListInfo info = new DynamicPraListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 113:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 114:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 115:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDynamicDetailInfo(
						result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 116:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseFriendDynamicDynListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 118:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFriendDynamicDetailInfo(
						result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Free (119) and paid (142) report download URLs share the PDF URL parser.
		case 119:
		case 142:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportPdfUrlInfo(
						result);
			} else {
				list = new ArrayList<>();
				ReportPdfUrlInfo info = new ReportPdfUrlInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 120 and 151 are the two getSearchKeys overloads.
		case 120:
		case 151:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSearchKeysInfo(
						result);
			} else {
				list = new ArrayList<>();
				SearchKeysInfo info = new SearchKeysInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 121:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSearchMatchInfo(
						result);
			} else {
				list = new ArrayList<>();
				SearchMatchInfo info = new SearchMatchInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 122 is the e-mail password reset.
		case 122:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// All three getPaymentReportList variants report 124.
		case 124:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportPaymentList(result);
			} else {
				list = new ArrayList<>();
				ReportPaymentListInfo info = new ReportPaymentListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 125:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportPayDetails(result);
			} else {
				list = new ArrayList<>();
				ReportPayDetailsInfo info = new ReportPayDetailsInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 126:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportHotList(
						result);
			} else {
				list = new ArrayList<>();
				ReportHotListInfo info = new ReportHotListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 127:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Bill deletion (128) and order hiding (143) share a case.
		case 128:
		case 143:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 129:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseBillPList(result);

			} else {
				list = new ArrayList<>();
				BillListInfo info = new BillListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 130:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseBillDetail(
						result);
			} else {
				list = new ArrayList<>();
				BillListInfo info = new BillListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 131:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 132:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 133:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseShoppingList(
						result);
			} else {

				list = new ArrayList<>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 134:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseShoppingDetail(
						result);
			} else {
				list = new ArrayList<>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// Report order (135) and common product order (168) share parseReportPayOrderInfo; 155
		// uses it too but in its own case.
		case 135:
		case 168:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportPayOrderInfo(
						result);
			} else {
				list = new ArrayList<>();
				ReportPayOrderInfo info = new ReportPayOrderInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 136:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrderListInfo(
						result);
			} else {
				list = new ArrayList<>();
				OrderListInfo info = new OrderListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 137:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAllowPayChannel(
						result);
			} else {
				list = new ArrayList<>();
				GetAllowPayChannelInfo info = new GetAllowPayChannelInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 138:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseWeiXinOrder(
						result);
			} else {
				list = new ArrayList<>();
				WeiXinOrderInfo info = new WeiXinOrderInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Both order checks, 139 and 176.
		case 139:
		case 176:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Order close, attention add and delete, and one order check all parse through
		// parseBlackInfo.
		case 140:
		case 146:
		case 147:
		case 149:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseBlackInfo(result);
			} else {

				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 141:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrderDetailInfo(
						result);
			} else {
				list = new ArrayList<>();
				OrderDetailInfo info = new OrderDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 144:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseAttentionPrjList(result);
			} else {

				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 148:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseLLpayUnifiedorder(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 150:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAppConfig(result);
			} else {
				list = new ArrayList<>();
				AppConfigListInfo info = new AppConfigListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 154:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDataReportGetPreInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 155:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportPayOrderInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 156:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDicTagsList(result);
			} else {
				list = new ArrayList<>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// Organisation investments (157) and fund investments (181).
		case 157:
		case 181:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgInvestCaseInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 158:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgManageListInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Organisation exits (159) and fund exits (182).
		case 159:
		case 182:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgExitListInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 160:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgFundListInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 161:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 162:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePersonList(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 163:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseCollectCheck(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 164:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseMonthReportOptionList(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 165:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportHotGoodsList(result);
			} else {
				list = new ArrayList<>();
				ReportHotListInfo info = new ReportHotListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 166:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportMixList(
						result);
			} else {
				list = new ArrayList<>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 167:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseQkMonthReportList(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 169:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicList(result);
			} else {
				list = new ArrayList<>();
				DicListInfo info = new DicListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 172:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportTopicList(
						result);
			} else {
				list = new ArrayList<>();
				ReportTopicListInfo info = new ReportTopicListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 173:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseFundGovermentList(result);
			} else {
				list = new ArrayList<>();
				FundGovermentListInfo info = new FundGovermentListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 174:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseCertificationPeopleList(result);
			} else {
				list = new ArrayList<>();
				CertificationPeopleListInfo info = new CertificationPeopleListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 175:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAliPayOrder(
						result);
			} else {
				list = new ArrayList<>();
				AliPayOrderInfo info = new AliPayOrderInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 177:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseRecentGroupDataInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}

			break;
		case 178:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicOrgfilter(
						result);
			} else {
				list = new ArrayList<>();
				FilterOrgListInfo info = new FilterOrgListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 179:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicPeoplefilter(
						result);
			} else {
				list = new ArrayList<>();
				FilterPersonListInfo info = new FilterPersonListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 183:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicProjectfilter(
						result);
			} else {
				list = new ArrayList<>();
				FilterProjectListInfo info = new FilterProjectListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Both getProjectList variants report 184.
		case 184:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseProjectList(
						result);
			} else {
				list = new ArrayList<>();
				ProjectListInfo info = new ProjectListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 185:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicTagsListAttend(
						result);
			} else {
				list = new ArrayList<>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 186:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportFilterListInfo(result);
			} else {
				list = new ArrayList<>();
				ReportFilterListInfo info = new ReportFilterListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// Unlisted ids fall through with list still null; listeners then receive null together
		// with the real result code.
		default:
			break;
		}
		// what carries the result code, arg1 the action id and arg2 the pass-through flag;
		// mHandler's dispatchMessage unpacks them in that layout.
		Message msg = mHandler.obtainMessage(requestResultCode);
		msg.obj = list;
		msg.arg1 = actionId;
		msg.arg2 = otherflag;
		// sendMessage moves delivery to the handler's Looper thread, so listeners run there rather
		// than on the network thread.
		mHandler.sendMessage(msg);
	}


    // Dispatches server requests and forwards their results to the registered listeners.
    // Request methods check the network state, then either queue an HTTP request on the
    // executor or report result code 2 to the listeners.

	@Override
	public synchronized void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int resultCode, int otherFlag) {
		// Reached two ways: from mHandler after a network reply, and directly from a request
		// method when the network check fails, on that caller's thread. The monitor and objLock
		// are both held while listeners run, so a slow listener delays every other result.
		synchronized (objLock) {
			RequestResultListener tempListener = null;
			// size() is re-read on each pass, so a listener registered during dispatch also
			// receives this result.
			for (int i = 0; i < mResultListenerList.size(); i++) {
				tempListener = mResultListenerList.get(i);
				if (tempListener != null) {
					CMLog.e(TAG,
							"listener name="
									+ tempListener.getClass().getSimpleName());
					// Every listener gets every result; each must check actionId and ignore
					// results it did not request.
					tempListener.onResponseResult(resultInfoList, actionId,
							resultCode, otherFlag);
				}
			}
		}
	}

	/**
	 * order/closeOrder 订单关闭 订单关闭
	 * 
	 * @param orderNo
	 *            订单号
	 */
	public boolean orderClose(final String orderNo) {
		boolean isStateOK = false;
		// Action 140 is parsed by parseBlackInfo.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/closeOrder";
					Map<String, String> jsonMap = OrderCloseDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 140, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 140, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/hideOrder 订单隐藏/删除 订单隐藏/删除
	 * 
	 * @param orderNo
	 *            订单号
	 */
	public boolean orderDelete(final String orderNo) {
		boolean isStateOK = false;
		// Action 143 shares the bill-delete case 128.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/hideOrder";
					Map<String, String> jsonMap = OrderDeleteDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 143, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 143, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/detail 获取订单详情 获取订单详情
	 * 
	 * @param orderNo
	 *            订单号
	 */
	public boolean orderDetail(final String orderNo) {
		boolean isStateOK = false;
		// Action 141 goes to parseOrderDetailInfo.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/detail";
					Map<String, String> jsonMap = OrderDetailDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 141, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 141, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/payDataOrder 企业详情购买付费 企业详情购买付费接口
	 * 
	 * @param dataId
	 *            企业 ID
	 * @param dataType
	 *            数据类型
	 * @param needBill
	 *            取票，是否开发票(0:否，1:是)
	 * @param BId
	 *            开票信息 ID
	 * @param adId
	 *            邮寄地址 ID
	 * @param email
	 *            接收结果的邮箱
	 */
	public boolean orderPayDataOrder(final String dataId,
			final String dataType, final String needBill, final String BId,
			final String adId, final String email) {
		boolean isStateOK = false;
		// Action 155 is parsed with parseReportPayOrderInfo, but its error entry is a BlackInfo,
		// unlike 135 and 168.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/payDataOrder";
					Map<String, String> jsonMap = DataGetOrderDao.getParams(
							dataId, dataType, needBill, BId, adId, email);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 155, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 155, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * payment/reportSend 研究报告发送到邮箱 研究报告发送到邮箱
	 * 
	 * @param repId
	 *            研究分析报告 ID
	 * @param sendEmail
	 *            接收报告的邮箱(发送报告邮箱如果要为空,接口自动获取当前登录用户绑定邮箱进行发送)
	 */
	public boolean paymentReportSend(final String repId, final String sendEmail) {
		boolean isStateOK = false;
		// An empty repId returns false with no request and no callback. Otherwise action 171 is
		// parsed with parseBlackInfo.
		if (CMTextUtils.isEmpty(repId)) {
			isStateOK = false;
		} else {
			int netState = CheckParamsStateControler.getInstance()
					.checkNetState();
			if (netState == 1) {
				mExecutorService.execute(new Runnable() {

					@Override
					public void run() {
						String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/payment/reportSend";
						Map<String, String> jsonMap = PaymentReportSendMailDao
								.getParams(repId, sendEmail);
						HttpConnectionHelper.request2(loginUrl, "", jsonMap,
								DaoControler.this, 171, 0);
					}
				});
				isStateOK = true;
			} else {
				onResponseResult(null, 171, 2, 0);
			}
		}
		return isStateOK;
	}

	/**
	 * order/payReportOrder 研究报告购买付费接口 研究报告购买付费接口
	 * 
	 * @param repId
	 *            研究分析报告 ID
	 * @param needBill
	 *            取票，是否开发票(0:否，1:是)
	 * @param BId
	 *            开票信息 ID
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean payReportOrder(final String repId, final String needBill,
			final String BId, final String adId) {
		boolean isStateOK = false;
		// Action 135 shares its parser case with payReportOrderCommon's 168.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/payReportOrder";
					Map<String, String> jsonMap = ReportPayOrderDao.getParams(
							repId, needBill, BId, adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 135, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 135, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/payCommProductOrder 购买的研究报告生成付费订单接口
	 * 
	 * @param productName
	 *            产品名称
	 * @param productId
	 *            产品 ID
	 * @param repId
	 *            分析报告 ID
	 * @param needBill
	 *            取票，是否开发票(0:否，1:是)
	 * @param BId
	 *            开票信息 ID
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean payReportOrderCommon(final String productName,
			final String productId, final String repId, final String needBill,
			final String BId, final String adId) {
		boolean isStateOK = false;
		// Action 168; productName and productId come before the report order fields.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/payCommProductOrder";
					Map<String, String> jsonMap = ReportPayOrderCommonDao
							.getParams(productName, productId, repId, needBill,
									BId, adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 168, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 168, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * release/domain 用户发布资源获取新的域名 用户发布资源获取新的域名
	 */
	public boolean releaseDomain() {
		boolean isStateOK = false;
		// Action 62 goes to parseReleaseDomain; there are no arguments.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/release/domain";
					Map<String, String> jsonMap = ReleaseDomainDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 62, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 62, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * epneed/add 发布融资需求
	 * 
	 * @param needBp
	 *            是否有BP(1.是，0.否)
	 * @param needFa
	 *            是否有财务报表(1.是，0.否)
	 * @param epNeedCompanyName
	 *            公司名称
	 * @param epEmployeeAmount
	 *            人员规模
	 * @param epWebsite
	 *            公司网址
	 * @param epNeedIndustry
	 *            公司所属行业
	 * @param epNeedProjectName
	 *            项目名称
	 * @param epNeedDesc
	 *            项目描述
	 * @param epNeedRound
	 *            期望轮次
	 * @param epNeedMoney
	 *            计划融资额度
	 * @param epNeedStake
	 *            出让股份比例
	 * @param epNeedType
	 *            融资方式
	 * @param epNeedUseFunds
	 *            融资用途
	 * @param epNeedContact
	 *            联系人
	 * @param epNeedContactWay
	 *            联系方式
	 * @param epNeedLightSpot
	 *            公司亮点
	 * @param epNeedCurrency
	 *            货币
	 * @param epNeedCompanyDistrict
	 *            公司所属地区
	 * @param epNeedLogo
	 *            公司LOGO
	 * @param epNeedTag
	 *            标签
	 */
	public boolean releaseFinancing(final int needBp, final int needFa,
			final String epNeedCompanyName, final String epEmployeeAmount,
			final String epWebsite, final int epNeedIndustry,
			final String epNeedProjectName, final String epNeedDesc,
			final int epNeedRound, final String epNeedMoney,
			final String epNeedStake, final int epNeedType,
			final String epNeedUseFunds, final String epNeedContact,
			final String epNeedContactWay, final String itjuziCompanyId,
			final String qccCompanyId, final String epNeedLightSpot,
			final int epNeedCurrency, final int epNeedCompanyDistrict,
			final String epNeedLogo, final String epNeedTag,
			final String setupDate, final String targetUserDesc,
			final String userPointDesc) {
		boolean isStateOK = false;
		// Action 48. Unlike getModifyFinancing, this call has no epNeedId and passes setupDate
		// where that method passes buildTime. Both are parsed by parseReleaseFinancing.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/epneed/add";
					Map<String, String> jsonMap = ReleaseFinancingDao
							.getParams(needBp, needFa, epNeedCompanyName,
									epEmployeeAmount, epWebsite,
									epNeedIndustry, epNeedProjectName,
									epNeedDesc, epNeedRound, epNeedMoney,
									epNeedStake, epNeedType, epNeedUseFunds,
									epNeedContact, epNeedContactWay,
									itjuziCompanyId, qccCompanyId,
									epNeedLightSpot, epNeedCurrency,
									epNeedCompanyDistrict, epNeedLogo, epNeedTag,
									setupDate, targetUserDesc, userPointDesc);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 48, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 48, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * certification/saveRealName 保存认证信息 保存认证信息
	 * 
	 * @param companyId
	 *            公司 ID
	 * @param companyName
	 *            公司名称
	 * @param dutyName
	 *            职位名称
	 * @param userName
	 *            认证真实用户名称
	 * @param idCardId
	 *            身份证
	 * @param businessLicenseFileId
	 *            营业执照图
	 * @param businessCardFileId
	 *            名片
	 * @param investTrend
	 *            详细投资风格
	 */
	public boolean saveAuthentication(final String companyId,
			final String companyName, final String dutyName,
			final String userName, final String idCardId,
			final String businessLicenseFileId,
			final String businessCardFileId, final String investTrend) {
		boolean isStateOK = false;
		// Action 51 goes to parseApplyAuthentication. The license and card arguments are sent as
		// id strings, and this method uploads nothing.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/certification/saveRealName";
					Map<String, String> jsonMap = ApplyAuthenticationDao
							.getParams(companyId, companyName, dutyName,
									userName, idCardId, businessLicenseFileId,
									businessCardFileId, investTrend);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 51, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 51, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * certification/saveInvestment 投资方认证 投资方认证接口地址，上传的是文件id，不是上传
	 * 
	 * @param certType
	 *            认证类型
	 * @param orgId
	 *            机构 ID
	 * @param orgName
	 *            机构名称
	 * @param dutyName
	 *            职务名称
	 * @param userName
	 *            认证真实用户名称
	 * @param introduction
	 *            简介
	 * @param idCardId
	 *            身份证
	 * @param employmentFileId
	 *            雇佣证
	 * @param assetsCardFileId
	 *            资产证明
	 */
	public boolean saveInvestmentAuthentication(final int certType,
			final String orgId, final String orgName, final String dutyName,
			final String userName, final String introduction,
			final String idCardId, final String employmentFileId,
			final String assetsCardFileId) {
		boolean isStateOK = false;
		// Passes null for the Dao's investTrend; the ten-argument overload below passes the
		// caller's value. Both report under 54.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/certification/saveInvestment";
					Map<String, String> jsonMap = InvestorApplyAuthenticationDao
					.getParams(certType, orgId, orgName, dutyName, userName,
							introduction, idCardId, employmentFileId,
							assetsCardFileId, null);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 54, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 54, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * certification/saveInvestment 投资方认证 投资方认证接口地址，上传的是文件id，不是上传
	 * 
	 * @param certType
	 *            认证类型
	 * @param orgId
	 *            机构 ID
	 * @param orgName
	 *            机构名称
	 * @param dutyName
	 *            职务名称
	 * @param userName
	 *            认证真实用户名称
	 * @param introduction
	 *            简介
	 * @param idCardId
	 *            身份证
	 * @param employmentFileId
	 *            雇佣证
	 * @param assetsCardFileId
	 *            资产证明
	 * @param investTrend
	 *            详细投资风格
	 */
	public boolean saveInvestmentAuthentication(final int certType,
			final String orgId, final String orgName, final String dutyName,
			final String userName, final String introduction,
			final String idCardId, final String employmentFileId,
			final String assetsCardFileId, final String investTrend) {
		boolean isStateOK = false;
		// Action 54, the same endpoint as the nine-argument version.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/certification/saveInvestment";
					Map<String, String> jsonMap = InvestorApplyAuthenticationDao
					.getParams(certType, orgId, orgName, dutyName, userName,
							introduction, idCardId, employmentFileId,
							assetsCardFileId, investTrend);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 54, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 54, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * dynamic/saveDyn 发表动态 发表动态
	 * 
	 * @param DContent
	 *            资讯内容
	 * @param videoWebUrl
	 *            网页播放地址
	 * @param innerUrl
	 *            站内地址服务链接
	 * @param innerTitle
	 *            站内链接名称
	 * @param DStatus
	 *            预览 方式、公开、私密
	 * @param DSId
	 *            选择sid组以,隔开分割
	 * @param dynImg
	 *            头像原路径
	 * @param dynMiniImg
	 *            头像1/4倍路径
	 */
	public boolean sendNewTimeline(final int pageOtherFlag,
			final String DContent, final String videoWebUrl,
			final String innerUrl, final String innerTitle,
			final String DStatus, final String DSId, final String dynImg,
			final String dynMiniImg) {
		boolean issucessful = false;
		// pageOtherFlag travels with the queued request as otherFlag for action 105, but the
		// failure call below passes 0, so listeners see 0 when the network check fails.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/dynamic/saveDyn";
					Map<String, String> jsonMap = TimelineSendDao.getParams(
							DContent, videoWebUrl, innerUrl, innerTitle,
							DStatus, DSId, dynImg, dynMiniImg);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 105, pageOtherFlag);
				}
			});
			issucessful = true;
		} else {
			onResponseResult(null, 105, 2, 0);
		}
		return issucessful;
	}

	/**
	 * shopping/del 邮寄地址删除 邮寄地址删除
	 * 
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean shoppingDelete(final String adId) {
		boolean isStateOK = false;
		// Action 132 is parsed by parseBlackInfo.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/del";
					Map<String, String> jsonMap = ShoppingDeleteDao
							.getParams(adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 132, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 132, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * shopping/detail 获取邮寄地址详情 获取邮寄地址详情
	 * 
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean shoppingDetail(final String adId) {
		boolean isStateOK = false;
		// Action 134 goes to parseShoppingDetail; a failure entry is a ShoppingListInfo.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/detail";
					Map<String, String> jsonMap = ShoppingDetailDao
							.getParams(adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 134, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 134, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * shopping/plist 获取邮寄地址列表 获取邮寄地址列表
	 */
	public boolean shoppingPlist() {
		boolean isStateOK = false;
		// Action 133 goes to parseShoppingList.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/plist";
					Map<String, String> jsonMap = ShoppingPlistDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 133, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 133, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * shopping/save 保存邮寄地址 保存邮寄地址
	 * 
	 * @param adId
	 *            邮寄地址 ID
	 * @param surname
	 *            收件人
	 * @param tel
	 *            联系电话
	 * @param email
	 *            收件邮箱地址
	 * @param address
	 *            邮寄地址
	 * @param zip
	 *            邮编
	 */
	public boolean shoppingSave(final String adId, final String surname,
			final String tel, final String email, final String address,
			final String zip) {
		boolean isStateOK = false;
		// Action 131. The six Strings go to ShoppingSaveDao in this order, so swapped arguments
		// still compile.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/save";
					Map<String, String> jsonMap = ShoppingSaveDao.getParams(
							adId, surname, tel, email, address, zip);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 131, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 131, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/add 添加工作经历 添加工作经历
	 * 
	 * @param subject
	 *            公司主题
	 * @param dutyName
	 *            职位名称
	 * @param content
	 *            描述
	 * @param startTime
	 *            开始日期
	 * @param endTime
	 *            截止时间
	 */
	public boolean updateAddExperience(final String subject,
			final String dutyName, final String content,
			final String startTime, final String endTime) {
		boolean isStateOK = false;
		// Action 75 goes to parseUpdateAddExperience.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/add";
					Map<String, String> jsonMap = UpdateAddExperienceDao
							.getParams(subject, dutyName, content, startTime,
									endTime);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 75, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 75, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/delete 删除工作经历 删除工作经历
	 * 
	 * @param ehId
	 *            经验 id
	 */
	public boolean updateDeleteExperience(final String ehId) {
		boolean isStateOK = false;
		// Action 77 goes to parseUpdateDeleteExperience.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/delete";
					Map<String, String> jsonMap = UpdateDeleteExperienceDao
							.getParams(ehId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 77, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 77, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/get 获取工作经验 获取工作经验
	 * 
	 * @param userId
	 *            用户编号,如果不传，默认为当前登录用户信息
	 */
	public boolean updateGetExperience(final String userId) {
		boolean isStateOK = false;
		// Action 76; userId is passed on as given.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/get";
					Map<String, String> jsonMap = UpdateGetExperienceDao
							.getParams(userId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 76, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 76, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/update 修改更新工作经验 修改更新工作经验
	 * 
	 * @param ehId
	 *            经验 id
	 * @param subject
	 *            公司主题
	 * @param dutyName
	 *            职位名称
	 * @param content
	 *            描述
	 * @param startTime
	 *            开始日期
	 * @param endTime
	 *            截止时间
	 */
	public boolean updateModifyExperience(final String ehId,
			final String subject, final String dutyName,
			final String content, final String startTime, final String endTime) {
		boolean isStateOK = false;
		// Action 78. ehId comes first, then the same five fields as updateAddExperience.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/update";
					Map<String, String> jsonMap = UpdateModifyExperienceDao
							.getParams(ehId, subject, dutyName, content,
									startTime, endTime);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 78, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 78, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * user_addition/add 个人补充信息 个人补充信息
	 * 
	 * @param userName
	 *            真实姓名
	 * @param email
	 *            邮箱
	 * @param surnameEn
	 *            常用英文名
	 * @param station
	 *            公司名称
	 * @param address
	 *            所在城市
	 */
	public boolean updatePersonalInfo(final String userName,
			final String email, final String surnameEn,
			final String station, final String address) {
		boolean isStateOK = false;
		// Action 79 goes to parseUpdatePersonalInfo.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/user_addition/add";
					Map<String, String> jsonMap = UpdatePersonalInfoDao
							.getParams(userName, email, surnameEn, station,
									address);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 79, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 79, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * 上传文件或者图片
	 * 
	 * @param savePath
	 *            文件路径
	 * @param saveName
	 *            文件名称
	 * @param fileType
	 *            文件类型
	 */
	public boolean uploadFile(final String savePath, final String saveName,
			final int fileType) {
		boolean isStateOK = false;
		// Uses HttpConnectionHelper.uploadFile with a null parameter map and otherflag -1. Action
		// 50 is parsed by parseFileUpload, and the failure path passes 0, not -1.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://files.backend.example/file-upload";
					HttpConnectionHelper.uploadFile(loginUrl, "", null,
							savePath, saveName, fileType, DaoControler.this,
							50, -1);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 50, 2, 0);
		}
		return isStateOK;
	}


    /**
     * Dao层控制器单例类
     */


    /**
     * 功能：上传图片
     * 上传动态配图
     */
    public boolean uploadFileTimelinePic(final String savePath, final String saveName, final int fileType) {
        // Same upload endpoint and call as uploadFile, differing only in action 117, so listeners
        // can tell timeline pictures from other uploads.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://files.backend.example/file-upload";
                    HttpConnectionHelper.uploadFile(url, "", null, savePath, saveName,
                            fileType, DaoControler.this, 117, -1);
                }
            });
            return true;
        } else {
            onResponseResult(null, 117, 2, 0);
            return false;
        }
    }

    /**
     * 功能：保存头像
     */
    public boolean uploadPortrait(final String fileId) {
        // Action 69 goes to parseUploadPortrait; fileId is sent as given.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/attachfile/savePortrait";
                    Map<String, String> jsonMap = UploadPortraitDao.getParams(fileId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 69, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 69, 2, 0);
            return false;
        }
    }

    /**
     * 功能：忘记密码-根据邮箱取回密码
     */
    public boolean userForgpwdEmail(final String email) {
        // Action 122 is parsed by parseBlackInfo.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/user/forgpwdEmail";
                    Map<String, String> jsonMap = UserForgpwdEmailDao.getParams(email);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 122, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 122, 2, 0);
            return false;
        }
    }

    /**
     * 功能：用户登录
     */
    public boolean userLogin(final String username, final String password) {
        // Action 1 goes to parseUserLogin. userLoginAuto and userLoginBySMSCode use the same
        // endpoint with other parameter builders, under 71 and 123.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/user/login";
                    Map<String, String> jsonMap = LoginDao.getParams(username, password);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 1, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 1, 2, 0);
            return false;
        }
    }

    /**
     * 功能：用户自动登录
     */
    public boolean userLoginAuto() {
        // There are no arguments; LoginAutoDao supplies every parameter.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/user/login";
                    Map<String, String> jsonMap = LoginAutoDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 71, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 71, 2, 0);
            return false;
        }
    }

    /**
     * 功能：用户短信登录
     */
    public boolean userLoginBySMSCode(final String username, final String code) {
        // Uses LoginDao.getParamsSMSCode; 123 shares the login parser case with 1.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/user/login";
                    Map<String, String> jsonMap = LoginDao.getParamsSMSCode(username, code);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 123, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 123, 2, 0);
            return false;
        }
    }

    /**
     * 功能：用户退出登录
     */
    public boolean userLogout() {
        // Action 47 goes to parseUserLogout.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/user/logout";
                    Map<String, String> jsonMap = UserLogoutDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 47, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 47, 2, 0);
            return false;
        }
    }

    /**
     * 功能：用户注册
     */
    public boolean userReg(final String mobile, final String code, final String password, final String username) {
        // Action 2 goes to parseUserReg; a failure entry is a NickNameInfo.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://api.backend.example/APP_BACK/user/reg";
                    Map<String, String> jsonMap = UserRegDao.getParams(mobile, code, password, username);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 2, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 2, 2, 0);
            return false;
        }
    }

    /**
     * 功能：PC客户端申请-保存
     * email、orgType、companyName、dutyName、attentionContent
     */
    public boolean userSavePCApply(final String email, final String orgType, final String companyName,
                                   final String dutyName, final String attentionContent) {
        // Action 100 goes to parseUserSavePCApply.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://api.backend.example/APP_BACK/user/savePCApply";
                    Map<String, String> jsonMap = UserSavePCApplyDao.getParams(email, orgType,
                            companyName, dutyName, attentionContent);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 100, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 100, 2, 0);
            return false;
        }
    }

    /**
     * 功能：微信订单检查
     */
    public boolean wxpayOrderCheck(final String out_trade_no) {
        // Action 139 shares its parser case with 176.
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/wxpay/orderCheck";
                    Map<String, String> jsonMap = WeixinOrderCheckDao.getParams(out_trade_no);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 139, 0);
                }
            });
            return true;
        } else {
            onResponseResult(null, 139, 2, 0);
            return false;
        }
    }
}
