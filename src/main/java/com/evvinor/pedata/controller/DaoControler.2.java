package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.evvinor.pedata.dao.AddCollectDao;
import com.evvinor.pedata.dao.AdvertiseTagDao;
import com.evvinor.pedata.dao.AdvertiseTopDao;
import com.evvinor.pedata.dao.AppDicTagListDao;
import com.evvinor.pedata.dao.AppUpdateDao;
import com.evvinor.pedata.dao.AttentionAddDeleteDao;
import com.evvinor.pedata.dao.AttentionPrjListDao;
import com.evvinor.pedata.dao.BillDeleteDao;
import com.evvinor.pedata.dao.BillDetailDao;
import com.evvinor.pedata.dao.BillPlistDao;
import com.evvinor.pedata.dao.BillSaveDao;
import com.evvinor.pedata.dao.CouponPayDao;
import com.evvinor.pedata.dao.DeleteMyFinancingDao;
import com.evvinor.pedata.dao.DynamicDeleteDao;
import com.evvinor.pedata.dao.DynamicDeleteDiscussDao;
import com.evvinor.pedata.dao.DynamicDeletePraDao;
import com.evvinor.pedata.dao.DynamicSaveDiscussDao;
import com.evvinor.pedata.dao.DynamicSavePraDao;
import com.evvinor.pedata.dao.FeedBackDao;
import com.evvinor.pedata.dao.FindPwdDao;
import com.evvinor.pedata.dao.GetAllowPayChannelDao;
import com.evvinor.pedata.dao.ReportPdfDownDao;
import com.evvinor.pedata.dao.WeiXinOrderDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

// Request methods: each checks the network state and either queues an HTTP call on the executor
// or reports a network failure (result code 2) through onResponseResult.
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {

    /**
     * Shared by every instance because it is static. Each request method calls execute on it with
     * no null check, so it must be set before the first request. Otherwise the call throws a
     * NullPointerException on the caller's thread, and no result code is ever reported.
     */
    private static ExecutorService mExecutorService;
    private static final String TAG = DaoControler.class.getSimpleName();

    /**
     * 关注模块 删除(取消关注)
     */
    public boolean attentionDel(final String entityId, final String entityType) {
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK;
        // Only code 1 counts as a usable network. Every other value takes the failure path, and
        // nothing is sent.
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    //url
                    String loginUrl = "https://app.databank.example/APP_BACK/attention/del";
                    //参数
                    Map<String, String> jsonMap;
                    // Both ids are forwarded unchecked, so a null or empty value still produces a
                    // request.
                    jsonMap = AttentionAddDeleteDao.getParams(entityId,  entityType);

                    // DaoControler.this makes this instance the listener, so the result of every
                    // request comes back through its own callbacks.
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 147, 0);
                }
            });
            // true only means the task was queued. The server's answer, or a request failure,
            // arrives later through the listener, so a true return says nothing about success.
            isStateOK = true;
        } else {
            // This failure report runs on the calling thread, right away. A queued request reports
            // later from an executor thread, so the listener must accept callbacks from both. The
            // code 147 here must stay equal to the one given to request2, so both outcomes reach
            // the same handler.
            onResponseResult(null, 147, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }

    /**
     * 关注模块 列表
     */
    public boolean attentionPrjList(final int start, final String type) {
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
                    // start and type are forwarded as given. No range check happens here, so any
                    // paging limits are left to AttentionPrjListDao or the server.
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
                    // BId is forwarded unchecked, so a null or empty id still produces a delete
                    // request.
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
                    // BId is forwarded unchecked, so an empty id still reaches the server.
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
                    // No arguments are taken; BillPlistDao supplies every parameter.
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
                    // All nine invoice fields are forwarded unchecked. Empty or null values reach
                    // BillSaveDao exactly as given, in this order.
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
                    jsonMap = AddCollectDao.getParams(dataId, collectType);

                    // Builds the same parameters as deleteCollect. Only the URL and action code
                    // 163 (versus 68 for delete) tell a check result apart from a delete result,
                    // so the two codes must stay different.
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
                    // The feedback text is passed on as is; an empty text still produces a
                    // request.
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
                    // Parameters come from the order number alone. Action code 161 is what
                    // separates a coupon payment result from the other order results.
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
                    // Only DId goes into the parameters; otherFlag is used solely to tag the
                    // result.
                    jsonMap = DynamicDeleteDao.getParams(DId);

                    // otherFlag is passed through untouched as the last argument, unlike the fixed
                    // 0 in most other requests. This lets the caller match the result to the item
                    // that started it.
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 108, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            // Echoes otherFlag just as the success path does, so a caller matching results by flag
            // also matches the offline failure.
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
                    // Shares AddCollectDao parameters with checkCollect. The action code 68 is the
                    // only thing that routes this result to the delete handler rather than the
                    // check handler.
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

                    // epNeedId is forwarded unchecked, so a null or empty id still produces a
                    // delete request.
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
                    // DDisId is forwarded unchecked, so a null or empty id still produces a
                    // request.
                    jsonMap = DynamicDeleteDiscussDao.getParams(DDisId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 111, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            // Same otherFlag echo as the success path, so the caller can match this failure to its
            // discussion item.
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
                    // DPId is forwarded unchecked, so a null or empty id still produces a request.
                    jsonMap = DynamicDeletePraDao.getParams(DPId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 114, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            // Echoes otherFlag so the failure can be matched to the same item as a successful
            // delete.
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
                    // Both the dynamic id and the discussion text are forwarded unchecked, so
                    // empty content is still sent.
                    jsonMap = DynamicSaveDiscussDao.getParams(DId, disContent);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 110, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            // Echoes otherFlag so an offline failure reaches the same item as a saved discussion.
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
                    // DId is forwarded unchecked, so an empty id still produces a request.
                    jsonMap = DynamicSavePraDao.getParams(DId);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 113, otherFlag);
                }
            });
            isStateOK = true;
        } else {
            // Echoes otherFlag so the caller can tie this failure to the item it was praising.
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
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        // The network check result is logged before branching, so an offline failure can be traced
        // in the log.
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    //参数
                    Map<String, String> jsonMap;
                    // Parameters are built on the executor thread, not the caller's. The captured
                    // final arguments are read only when the task runs.
                    jsonMap = AppUpdateDao.getParams(mobile_flag, app_version_name, app_version_code, terminal_type, terminal_id, brand, model);

                    // The app download also carries the device and version fields built by
                    // AppUpdateDao, so the server receives them with the file request.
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
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        // Logged before branching, so a download that was never queued shows up in the log.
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
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    //参数
                    Map<String, String> jsonMap;
                    // The resource id, quick-logon key and channel travel as request parameters;
                    // the download URL itself stays fixed.
                    jsonMap = ReportPdfDownDao.getParams(resourceId, quickLogonKey, Channel);
                    //URL
                    String downUrl = "https://www.databank.example/down_do/downResource";
                    // Uses action code 89, the same as executeDownPDFFileByUrl. The listener
                    // therefore handles both PDF downloads alike and cannot tell them apart by
                    // code.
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
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        boolean isStateOK;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    // No parameter map is built here: the URL alone names the file, and null goes
                    // where other downloads pass a map.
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
                    // The mobile number, code and new password are only packed into the map here.
                    // Any format check must happen before this method is called.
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
                    // No arguments are taken; AdvertiseTagDao supplies every parameter.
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
                    // No arguments are taken; AdvertiseTopDao supplies every parameter.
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
                    // Parameters come from the order number alone. Action code 175 is what
                    // separates this order result.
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
                    // Both the order number and the supported channels are sent. Action code 137
                    // identifies the allowed-channel result.
                    jsonMap = GetAllowPayChannelDao.getParams(orderNo, supportChannel);

                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
                                                  137, 0);
                }
            });
            isStateOK = true;
        } else {
            // Must match the 137 passed to request2, so the failure reaches the same handler.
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
                    // No arguments are taken; AppDicTagListDao supplies every parameter for the
                    // industry and region lists.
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

}
