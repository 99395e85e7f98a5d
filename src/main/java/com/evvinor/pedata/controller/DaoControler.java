package com.evvinor.pedata.controller;

import android.os.Handler;
import android.os.Message;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.AddCollectDao;
import com.evvinor.pedata.dao.AddCommentDao;
import com.evvinor.pedata.dao.AttentionAddDeleteDao;
import com.evvinor.pedata.dao.CommentSupportDao;
import com.evvinor.pedata.dao.WeixinOrderCheckDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is a single shared controller. Request methods queue HTTP calls on a thread pool and pass
 * this instance as the helper callback. Results are reported through onResponseResult, tagged with
 * the action ID of the request.
 */
public class
        DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {

    private static final String TAG = DaoControler.class.getSimpleName();

    /**
     * This is only a message what value. It lives in a different field from the action IDs, so it
     * does not clash with NET_USER_LOGIN_ACTION_ID, which is also 0x01.
     */
    public static final int HANDLER_REQUEST_NET_RESULT_WHAT = 0x01;

    /**
     * 把网络请求结果转交给 onResponseResult（结果码 1）
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The callback and handleMessage run first. Then every message, whatever its what
            // value, is treated as a net result. A posted Runnable arrives with arg1 0, arg2 0 and
            // a null obj, so it also reaches onResponseResult(null, 0, 1, 0).
            super.dispatchMessage(msg);
            // Message layout: arg1 carries the action ID, arg2 the page number, and obj the parsed
            // list. Result code 1 marks data that arrived from the network.
            int actionID = msg.arg1;
            int pageNum = msg.arg2;
            // This is an unchecked cast. A non-null obj that is not a List throws
            // ClassCastException here, and a null obj is passed through as a null list.
            List<BaseInfo> list = (List<BaseInfo>) msg.obj;
            onResponseResult(list, actionID, 1, pageNum);
            CMLog.d(TAG, "success get new data from net!");
        }
    };


    //锁定
    private static Object objLock = new Object();
    private static Map<String, RequestResultListener> mResultListenerMap = new HashMap<String, RequestResultListener>();
    private static List<RequestResultListener> mResultListenerList = new ArrayList<RequestResultListener>();
    /**
     * 这个类的本类
     */
    private static DaoControler mControler;
    /**
     * This is static and shared by all request methods. A cached pool starts threads on demand and
     * reuses idle ones, so the number of threads is not capped.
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

        // This dereferences listener before the null check below, so passing null throws
        // NullPointerException here instead of being ignored. The returned name is discarded.
        listener.getClass().getSimpleName();

        // Registration and removal share objLock. The contains check keeps each listener in the
        // list once, by equals, so registering twice still needs only one removeListener.
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {
                    mResultListenerList.add(listener);

                }
            }

        }

        // This is created on the first call only. Later calls return the same instance and do not
        // touch the executor.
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
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {

                    mResultListenerList.add(listener);

                }
            }
        }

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
    }

    /**
     * 注销一个监听器
     *
     * @param listener
     */
    public static void removeListener(RequestResultListener listener) {
        // A null listener is ignored. A listener that was never registered leaves the list
        // unchanged.
        synchronized (objLock) {
            if (listener != null) {

                mResultListenerList.remove(listener);
            }
        }

    }


    /**
     * Each construction replaces the static executor. Because mHandler is an instance field, the
     * constructor must run on a thread that has a Looper, or new Handler() throws.
     */
    private DaoControler() {
        mExecutorService = Executors.newCachedThreadPool();
    }


    /**
     * Action IDs are how listeners tell results apart, so each must be unique. Hex and decimal are
     * mixed: 0x42 is 66, and 67 is 0x43. 0x45 is 69, so 70 continues the run. Check both forms
     * before adding one. 0x09 and 0x29-0x2B are declared out of numeric order. 145 is not
     * assigned.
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
     * 0X09 sits between 0x08 and 0x0A numerically, even though it is declared here.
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
     * 67 is 0x43. It fills the gap between 0x42 and 0x44.
     */
    public static final int NET_REPORT_COLLECT_LIST_ACTION_ID = 67;                 //报告收藏列表
    public static final int NET_DELETE_COLLECT_ACTION_ID = 0X44;                //收藏删除
    public static final int NET_UPLOAD_PORTRAIT_ACTION_ID = 0X45;                 //上传用户个人头像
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
    /**
     * 145 is skipped. Adding a new ID there would still keep the numbers unique.
     */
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
        final int action = NET_ADD_COMMENT_ACTION_ID;
        boolean isStateOk = false;
        // Only a checkNetState() result of exactly 1 queues the request. Any other value reports
        // result code 2 with null data and page 0. That report is made synchronously on the
        // caller's thread, before this method returns.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            // The request runs on the shared cached pool, so several requests can be in flight at
            // once and their responses may arrive in any order. Match results by action ID, not by
            // call order.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/discuss/add";
                    Map<String, String> params = AddCommentDao.getParams(eventId, eventType, udContent, udState, replyUserId);
                    // This passes the constant directly rather than the local action. Both hold
                    // NET_ADD_COMMENT_ACTION_ID, so results are tagged the same either way.
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            NET_ADD_COMMENT_ACTION_ID, 0);
                }
            });
        } else {
            onResponseResult(null, action, 2, 0);
        }
        // True means the request was queued, not that it succeeded. The outcome comes later
        // through the listener callback carrying NET_ADD_COMMENT_ACTION_ID.
        return isStateOk;
    }

    /**
     * 点赞和点踩
     *
     * @return
     */
    public boolean addCommentSupport(final int gradeStatus, final String udId) {
        final int action = NET_COMMENT_SUPPORT_ACTION_ID;
        boolean isStateOk = false;
        // This follows the same rule as addComment. Without network state 1, result code 2 is
        // reported at once for NET_COMMENT_SUPPORT_ACTION_ID and false is returned.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/discuss/grade";
                    // gradeStatus and udId are passed to CommentSupportDao unchanged. Any mapping
                    // of gradeStatus to support or oppose happens there.
                    Map<String, String> params = CommentSupportDao.getParams(gradeStatus, udId);
                    HttpConnectionHelper.request2(url, "", params, DaoControler.this,
                            NET_COMMENT_SUPPORT_ACTION_ID, 0);
                }
            });
        } else {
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
        final int action = NET_ADD_COLLECT_ACTION_ID;
        boolean isStateOk = false;
        // Without network state 1, result code 2 is reported at once for NET_ADD_COLLECT_ACTION_ID
        // and false is returned.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/collect/add";
                    Map<String, String> params = AddCollectDao.getParams(dataId, collectType);
                    // action is final so the Runnable can capture it, and it tags the result with
                    // NET_ADD_COLLECT_ACTION_ID.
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
        final int action = NET_ALI_PAY_ORDERCHECK_ACTION_ID;
        boolean isStateOk = false;
        // Without network state 1, result code 2 is reported at once for
        // NET_ALI_PAY_ORDERCHECK_ACTION_ID and false is returned.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/alipay/orderCheck";
                    // The parameters are built from out_trade_no alone.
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
        final int action = NET_ATTENTION_ADD_ACTION_ID;
        boolean isStateOk = false;
        // Without network state 1, result code 2 is reported at once for
        // NET_ATTENTION_ADD_ACTION_ID and false is returned.
        if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
            isStateOk = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.backend.example/APP_BACK/attention/add";
                    // entityId and entityType are passed to AttentionAddDeleteDao unchanged.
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

}
