/*
 * Launch screen that decides where the app goes after start-up. If the guide is unread it opens
 * the guide. Otherwise a stored token plus a working network starts auto-login; in any other case
 * it jumps at once. jump picks the main tab or login screen from CurrentUserLoginData and posts
 * that choice to mHandler with a 1000 ms delay. onCreate subscribes to four static login and guide
 * observables, update turns their notifications into jump calls, and onDestroy unsubscribes.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.CheckParamsStateControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.db.PDDbOpenHelper;
import com.evvinor.pedata.ui.activity.guide.UserGuideActivity;
import com.evvinor.pedata.ui.main.MainTabActivity;

import java.util.List;
import java.util.Observable;

public class EnterActivity extends BaseActivity {

    private static final String TAG = "EnterActivity";
    /**
     * Message codes handled by mHandler; each opens one next screen.
     */
    private static final int ACTION_ID_START_MAINTAB_ACTIVITY = 0;
    private static final int ACTION_ID_START_USERGUIDE_ACTIVITY = 1;
    private static final int ACTION_ID_START_LOGIN_ACTIVITY = 2;

    private static final int sleepTime = 1000;

    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case ACTION_ID_START_MAINTAB_ACTIVITY : {

                    // Reuses a MainTabActivity that is already registered and starts a new one
                    // only when none is found; this screen is finished either way.
                    MainTabActivity act = (MainTabActivity)BaseApplication.getInstance()
                        .getActivityByName(MainTabActivity.class.getSimpleName());
                    if(null == act){
                        Intent intent = new Intent(EnterActivity.this, MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    }
                    EnterActivity.this.finish();
                }
                    break;
                case ACTION_ID_START_USERGUIDE_ACTIVITY : {
                    // The guide and login cases start their screen without finishing this
                    // activity, so it stays registered for the observer callbacks.
                    BaseApplication.getInstance().startActivity(
                        UserGuideActivity.class);
                }
                    break;
                case ACTION_ID_START_LOGIN_ACTIVITY : {
                    BaseApplication.getInstance().startActivity(
                        LoginActivity.class);
                }
                    break;
            }
        }
    };

    // request result parameters
    private boolean mIsQuickLogin = false;// current is auto login

    // load view or init params
    protected void initView() {
    }

    // ui click event
    protected void onClickView(View v) {
    }

    //--onCreate-----------------------------------------------------------------
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish other activity
        BaseApplication.getInstance().clearActivityListExcept(this);
        // init user operation database
        PDDbOpenHelper.getInstance(this);
        MobclickAgent.openActivityDurationTrack(false);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_enter);
        // add observers
        LoginActivity.onUserLoginObservable.addObserver(this);
        LoginCodeActivity.onUserLoginObservable.addObserver(this);
        AutoUserLoginControler.onAutoUserLoginObservable.addObserver(this);
        UserGuideActivity.onUserGuideReadedObservable.addObserver(this);
        // send message to action
        boolean isReadGuide = PersistTool.getBoolean(
            "IS_READED_USER_GUIDE", false);
        // An unread guide opens the guide after 100 ms and nothing else happens here; the flow
        // resumes when the guide observable notifies update.
        if (!isReadGuide) {
            mHandler.sendEmptyMessageDelayed(
                ACTION_ID_START_USERGUIDE_ACTIVITY, 100);
        }
        String token = LoginDao.getMyToken();
        // A stored token with the guide read starts auto-login and waits for the observer. Without
        // a network, a toast is shown and jump routes onward.
        if (!CMTextUtils.isEmpty(token) && isReadGuide) {
            // auto login only when the network is available
            boolean isNetOK = CheckParamsStateControler.getInstance()
                .isNetStateOK();
            if (isNetOK) {
                mIsQuickLogin = true;
                AutoUserLoginControler.getInstance().userLoginAuto();
            }else{
                String noNetError = "网络连接错误";
                ToastUtil.show(noNetError);
                jump();
            }
        } else if (CMTextUtils.isEmpty(token) && isReadGuide) {
            jump();
        }
    }

    /**
     * The observables are static and hold this activity as an observer, so removing it here stops
     * later notifications from reaching a destroyed screen.
     */
    protected void onDestroy() {
        LoginActivity.onUserLoginObservable.deleteObserver(this);
        LoginCodeActivity.onUserLoginObservable.deleteObserver(this);
        AutoUserLoginControler.onAutoUserLoginObservable.deleteObserver(this);
        UserGuideActivity.onUserGuideReadedObservable.deleteObserver(this);
        super.onDestroy();
    }

    //--update-----------------------------------------------------------------
    public void update(Observable observable, Object tag) {
        if (tag instanceof String
            && observable == AutoUserLoginControler.onAutoUserLoginObservable) {
            String tagStr = (String)tag;
            if (tagStr.equals("TAG_ON_AUTO_USER_LOGIN_SUCCESS")) {

                jump();
            }
            else if (tagStr.equals("TAG_ON_AUTO_USER_LOGIN_FAILED")) {
                // A failed auto-login clears the saved login data, so jump sends the user to the
                // login screen.
                CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
                jump();
            }
        } else if (tag instanceof String
            && observable == UserGuideActivity.onUserGuideReadedObservable) {
            // Any String tag from the guide observable counts as the guide being read and triggers
            // routing.
            jump();

        } else if (tag instanceof String
            && observable == LoginActivity.onUserLoginObservable) {
            String tagStr = (String)tag;
            // Only the success tag routes on; any other tag from the login screens is ignored.
            if (tagStr.equals("TAG_ON_USER_LOGIN_SUCCESS")) {
                jump();
            }
        } else if (tag instanceof String
                && observable == LoginCodeActivity.onUserLoginObservable) {
            String tagStr = (String)tag;
            if (tagStr.equals("TAG_ON_USER_LOGIN_SUCCESS")) {
                jump();
            }
        }
    }

    /**
     * Routes from the login state at the moment of the call, e.g. a logged-in user gets message 0
     * after 1000 ms and lands on the main tab.
     */
    private void jump(){
        boolean isLogin = CurrentUserLoginData.getInstance().isLogin();

        if (isLogin) {
            mHandler.sendEmptyMessageDelayed(ACTION_ID_START_MAINTAB_ACTIVITY, 1000);
        }
        else {
            mHandler.sendEmptyMessageDelayed(ACTION_ID_START_LOGIN_ACTIVITY, 1000);
        }
    }

    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
                                 int resultCode, int otherFlag) {

    }
}
