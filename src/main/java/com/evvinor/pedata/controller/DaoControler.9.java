package com.evvinor.pedata.controller;
import com.evvinor.pedata.dao.LoginAutoDao;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.dao.UploadPortraitDao;
import com.evvinor.pedata.dao.UserForgpwdEmailDao;
import com.evvinor.pedata.dao.UserLogoutDao;
import com.evvinor.pedata.dao.UserRegDao;
import com.evvinor.pedata.dao.UserSavePCApplyDao;
import com.evvinor.pedata.dao.WeixinOrderCheckDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Dao层控制器单例类
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {

    /**
     * Shared by every request method below. It must be assigned before any of them is called,
     * because each one hands its work to it without a null check.
     */
    private static ExecutorService mExecutorService;

    /**
     * 功能：上传图片
     * 上传动态配图
     */
    public boolean uploadFileTimelinePic(final String savePath, final String saveName, final int fileType) {
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        // Only a result of exactly 1 lets the request go out. Any other value fails the request at
        // once, without touching the network.
        if (checkR == 1) {
            // The arguments are final so the task can capture them. The request runs later on the
            // executor, so this method never blocks on the network.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://files.backend.example/file-upload";
                    // Unlike the other methods, this one sends the file at savePath/saveName
                    // through uploadFile and passes -1 rather than 0 as the last argument.
                    HttpConnectionHelper.uploadFile(url, "", null, savePath, saveName,
                            fileType, DaoControler.this, 117, -1);
                }
            });
            // True only means the task was queued. The real outcome arrives later through the
            // listener under the same id, 117.
            return true;
        } else {
            // The listener is still told about the failed request. Id 117 is reported with a null
            // result and 2, on the caller's thread and before false is returned, so a caller gets
            // a callback whether or not the request was sent.
            onResponseResult(null, 117, 2, 0);
            return false;
        }
    }

    /**
     * 功能：保存头像
     */
    public boolean uploadPortrait(final String fileId) {
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://api.backend.example/APP_BACK/attachfile/savePortrait";
                    // The parameter map is built inside the task, on the executor's thread, not
                    // when uploadPortrait is called.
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
        int checkR = CheckParamsStateControler.getInstance().checkNetState();
        if (checkR == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Login, auto login and SMS login post to the same URL. Only the parameter map
                    // and the request id (1, 71 or 123) tell their responses apart.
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
            // The first 2 is this request's id. The second is the same failure value passed by
            // every other method, so changing one does not change the other.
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
            // The id given here must match the one in the queued request (139). Otherwise the
            // listener sees the network failure and the server reply under different ids.
            onResponseResult(null, 139, 2, 0);
            return false;
        }
    }
}
