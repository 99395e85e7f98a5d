/*
 * Logs the user in with a phone number and an SMS code, and relies on BaseSmsCodeActivity to
 * request the code and report the result (action 45). A login tap sends the number and code. The
 * reply (action 123) saves the login at once or, when the account has no bound phone, first opens
 * BindPhoneActivity. The activity observes BindPhoneActivity's observable from onCreate to
 * onDestroy, so a successful binding completes the pending login. Both paths end in saveAndFinish,
 * which stores the result and the number, notifies onUserLoginObservable and starts the background
 * login.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.SmsButton;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 短信验证码登录。登录成功通过 onUserLoginObservable 通知 TAG_ON_USER_LOGIN_SUCCESS。
 */
public class LoginCodeActivity extends BaseSmsCodeActivity {
    /**
     * Static, so it outlives each instance; registered observers hear TAG_ON_USER_LOGIN_SUCCESS
     * once for each successful login from this screen.
     */
    public static BaseObservable onUserLoginObservable = new BaseObservable();
    public static final String TAG_ON_USER_LOGIN_SUCCESS = "TAG_ON_USER_LOGIN_SUCCESS";

    private EditText et_login_phone_code;
    private EditText et_login_code;
    private SmsButton bt_get_verification;
    private Button bt_login;

    /**
     * 提交登录的手机号，saveAndFinish 保存为登录账号
     */
    private String phoneOfCode;

    /**
     * 登录结果；未绑定手机时等绑定成功后再保存
     */
    private LoginInfo resultBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist and removed in onDestroy, so the binding result can
        // still reach this activity while BindPhoneActivity is in front.
        BindPhoneActivity.onBindPhoneActivityObservable.addObserver(this);
        setContentView(R.layout.activity_login_code);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Removing the observer stops the static observable from holding on to a finished
        // activity.
        BindPhoneActivity.onBindPhoneActivityObservable.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("验证码登录", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        et_login_phone_code = (EditText) findViewById(R.id.et_login_phone_code);
        // Prefills the number last saved as the login account, the same value saveAndFinish
        // updates.
        et_login_phone_code.setText(CurrentUserLoginData.getInstance().getLoginPhoneOrMail());
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        bt_get_verification = (SmsButton) findViewById(R.id.bt_get_verification);
        bt_get_verification.setOnClickListener(this);
        bt_login = (Button) findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_get_verification:
                // The base class reads the phone field and drives the countdown on the button.
                requestSmsCode(et_login_phone_code, bt_get_verification);
                break;
            case R.id.bt_login: {
                // Both fields are trimmed, so input made only of spaces counts as empty and no
                // request is sent.
                String phone = et_login_phone_code.getText().toString().trim();
                String code = et_login_code.getText().toString().trim();
                if (CMTextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                } else if (CMTextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                } else {
                    // The number is captured when the request is submitted, so editing the field
                    // while the request runs does not change which number is saved.
                    phoneOfCode = phone;
                    DaoControler.getInstance(this).userLoginBySMSCode(phone, code);
                }
            }
                break;
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        if (actionId == 123) {
            if (requestResultCode == 1) {
                if (resultInfoList.size() > 0) {
                    // Kept in a field because, when a phone binding is needed, it must last until
                    // update receives the binding result.
                    resultBaseInfo = (LoginInfo) resultInfoList.get(0);
                    if (resultBaseInfo.error == -1) {
                        // "0" 表示未绑定手机，绑定成功（update）后才保存登录
                        if ("0".equals(resultBaseInfo.isBindMobile)) {
                            // This screen is not finished here; it stays underneath and is closed
                            // by saveAndFinish once binding succeeds.
                            BaseApplication.getInstance().startActivity(BindPhoneActivity.class);
                        } else {
                            saveAndFinish();
                        }
                    } else {
                        // On failure the server's msg is toasted and the form stays open for
                        // another try.
                        Toast.makeText(CMApplication.getApplicationContext(), resultBaseInfo.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 45) {
            // Action 45 is the SMS-code request; the base class shows its outcome.
            showSmsCodeResult(resultInfoList, requestResultCode);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // 绑定手机界面的回调
        if (data instanceof String && observable == BindPhoneActivity.onBindPhoneActivityObservable) {
            // Any other string from the binding screen is ignored, and the login then stays
            // unsaved.
            if (BindPhoneActivity.TAG_ON_SUCCESS.equals(data)) {
                saveAndFinish();
            }
        }
    }

    private void saveAndFinish() {
        // The login is saved before observers are notified, so listeners that read
        // CurrentUserLoginData already see the new user.
        CurrentUserLoginData.getInstance().saveLoginResultInfo(resultBaseInfo);
        CurrentUserLoginData.getInstance().saveLoginPhoneOrMail(phoneOfCode);
        onUserLoginObservable.notifyObservers(TAG_ON_USER_LOGIN_SUCCESS);

        //在后台自动登录到环信
        AutoUserLoginControler.getInstance().loginEasemobInBackground();

        finish();
    }
}
