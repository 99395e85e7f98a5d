/*
 * Runs a single-form login screen that takes a phone or mail and a password, with links to
 * register, reset the password and switch to LoginCodeActivity. userLogin validates the fields and
 * asks DaoControler to log in. onResponseResult handles only action 1, where success either opens
 * the phone-binding screen or calls saveAndFinish, which stores the LoginInfo and account,
 * notifies onUserLoginObservable and closes the screen. update listens to three other screens'
 * observables and closes the screen or completes the login when they report success.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.observer.BaseObservable;

import java.util.List;
import java.util.Observable;

public class LoginActivityBak extends BaseActivity {
    /**
     * Static and shared across instances; saveAndFinish posts TAG_ON_USER_LOGIN_SUCCESS here.
     */
    public static BaseObservable onUserLoginObservable = new BaseObservable();
    public static final String TAG_ON_USER_LOGIN_SUCCESS = "TAG_ON_USER_LOGIN_SUCCESS";
    public static final String TAG_ON_USER_LOGIN_FAILED = "TAG_ON_USER_LOGIN_FAILED";

    private Button bt_login;
    private EditText et_login_phone;
    private EditText et_login_pwd;
    private ImageView tv_login_with_phone;
    /**
     * Account read in userLogin and saved by saveAndFinish, so it holds the value from the last
     * submitted form.
     */
    private String phone;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                userLogin();
                break;
            case R.id.bt_register:
                BaseApplication.getInstance().startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_with_phone:
                BaseApplication.getInstance().startActivity(LoginCodeActivity.class);
                break;
            case R.id.tv_forget_pwd:
                BaseApplication.getInstance().startActivity(FindPwdActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps this screen open when back is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by a successful action 1 reply and saved later by saveAndFinish, either directly or
     * after the bind screen reports success.
     */
    LoginInfo resultBaseInfo;

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        if (actionId == 1) {
            if (requestResultCode == 1) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    resultBaseInfo = (LoginInfo) resultBase;
                    // 0xFFFFFFFF is -1 as an int, and that error value counts as success. An
                    // isBindMobile of "0" then sends the user to bind a phone before anything is
                    // saved.
                    if (resultBaseInfo.error == 0xFFFFFFFF) {
                        if (resultBaseInfo.isBindMobile.equals("0")) {
                            BaseApplication.getInstance().startActivity(BindPhoneActivity.class);
                        } else {
                            saveAndFinish();
                        }
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg.replace("。", ""), Toast.LENGTH_LONG).show();
                    }
                }

            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");

            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // A success from the code-login screen or a finished registration only closes this screen;
        // only the bind-phone callback saves the login.
        if (data instanceof String && observable == LoginCodeActivity.onUserLoginObservable) {

            String tag = (String) data;
            if (tag.equals(LoginActivityBak.TAG_ON_USER_LOGIN_SUCCESS)) {
                finish();
            }
        } else if (data instanceof String && observable == RegisterActivity.onRegisterOK) {

            String tag = (String) data;
            if (tag.equals(RegisterActivity.ON_REGISTER_OK_TAG)) {
                finish();
            }
        } else if (data instanceof String && observable == BindPhoneActivity.onBindPhoneActivityObservable) {//绑定手机界面的回调
            if (((String) data).equals("TAG_ON_SUCCESS")) {
                saveAndFinish();
            }
        }
    }

    //登录点击直接调用
    private void userLogin() {
        // Only emptiness is checked. The account is kept in phone before the request so that
        // saveAndFinish can store it later.
        phone = et_login_phone.getText().toString().trim();
        String pwd = et_login_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入电话号码或者邮箱");
        } else if (CMTextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
        } else {
            DaoControler.getInstance(this).userLogin(phone, pwd);
        }
    }

    @Override
    protected void initView() {
        et_login_phone = (EditText) findViewById(R.id.et_login_phone);
        tv_login_with_phone = (ImageView) findViewById(R.id.tv_login_with_phone);
        tv_login_with_phone.setOnClickListener(this);
        et_login_phone.setText(CurrentUserLoginData.getInstance().getLoginPhoneOrMail());

        et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);

        bt_login = (Button) findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);

        findViewById(R.id.bt_register).setOnClickListener(this);

        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);

        // These two subscriptions are made here and the bind-phone one is made in onCreate;
        // onDestroy removes all three.
        RegisterActivity.onRegisterOK.addObserver(this);
        LoginCodeActivity.onUserLoginObservable.addObserver(this);
    }

    @Override
    protected void onClickView(View v) {
    }

    @Override
    protected void onDestroy() {
        RegisterActivity.onRegisterOK.deleteObserver(this);
        LoginCodeActivity.onUserLoginObservable.deleteObserver(this);
        BindPhoneActivity.onBindPhoneActivityObservable.deleteObserver(this);
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BindPhoneActivity.onBindPhoneActivityObservable.addObserver(this);

        CurrentUserLoginData.getInstance().clearCurrentUserLoginData();//进入本界面时清空老的登录用户数据
        // The layout must be set before initView, whose findViewById calls read it.
        setContentView(R.layout.activity_login_pe);
        initView();
    }

    /**
     * Stores the login result and account first, then notifies observers, then starts the
     * background login, then finishes. resultBaseInfo and phone must already hold the successful
     * reply and account.
     */
    void saveAndFinish() {
        CurrentUserLoginData.getInstance().saveLoginResultInfo(resultBaseInfo);
        CurrentUserLoginData.getInstance().saveLoginPhoneOrMail(phone);
        onUserLoginObservable.notifyObservers(TAG_ON_USER_LOGIN_SUCCESS);

        //在后台自动登录到环信
        AutoUserLoginControler.getInstance().loginEasemobInBackground();

        finish();

    }
}
