/*
 * Registers a new account in two server steps. The nickname is checked first (action 46), and only
 * an accepted nickname leads to the registration request (action 2). The SMS code is requested and
 * reported through the base class (action 45). register keeps the trimmed inputs in fields,
 * because the second request is sent later from the nickname reply. A successful registration is
 * saved like a login, the register and login observables are notified, and the screen closes.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.UserRegInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.SmsButton;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 注册：手机号、短信验证码、昵称（先检查是否可用）、密码。注册成功即已登录，通过 onRegisterOK
 * 通知 ON_REGISTER_OK_TAG，登录界面随之关闭。
 */
public class RegisterActivity extends BaseSmsCodeActivity {
    /**
     * Static observable; registered listeners get ON_REGISTER_OK_TAG once for each successful
     * registration.
     */
    public static BaseObservable onRegisterOK = new BaseObservable();
    public static final String ON_REGISTER_OK_TAG = "ON_REGISTER_OK_TAG";

    private EditText et_register_phone;
    private EditText et_register_code;
    private EditText et_register_nickname;
    private EditText et_register_pwd;
    private SmsButton bt_register_get_code;
    private Button bt_register_commit;

    // 提交注册时的输入，昵称检查通过后用它们注册
    private String mobile;
    private String code;
    private String nickname;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("注册", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        et_register_phone = (EditText) findViewById(R.id.et_register_phone);
        et_register_code = (EditText) findViewById(R.id.et_register_code);
        et_register_nickname = (EditText) findViewById(R.id.et_register_nickname);
        et_register_pwd = (EditText) findViewById(R.id.et_register_pwd);
        bt_register_get_code = (SmsButton) findViewById(R.id.bt_register_get_code);
        bt_register_get_code.setOnClickListener(this);
        bt_register_commit = (Button) findViewById(R.id.bt_register_commit);
        bt_register_commit.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_register_get_code:
                requestSmsCode(et_register_phone, bt_register_get_code);
                break;
            case R.id.bt_register_commit:
                register();
                break;
        }
    }

    /**
     * 检查输入，都填好后先检查昵称（action 46），昵称可用再注册
     */
    private void register() {
        // The fields are overwritten on every tap, so the registration that follows the nickname
        // check uses the latest values.
        mobile = et_register_phone.getText().toString().trim();
        code = et_register_code.getText().toString().trim();
        nickname = et_register_nickname.getText().toString().trim();
        password = et_register_pwd.getText().toString().trim();
        if (CMTextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号");
        } else if (!CMStringFormat.isChinaPhoneNo(mobile)) {
            ToastUtil.show("请输入有效的手机号");
        } else if (CMTextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
        } else if (CMTextUtils.isEmpty(nickname)) {
            ToastUtil.show("请输入昵称");
        } else if (CMTextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
        } else {
            // Nothing is registered yet; the nickname reply decides whether userReg is called.
            DaoControler.getInstance(this).isUserNickNameOk(nickname);
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        if (actionId == 45) {
            showSmsCodeResult(resultInfoList, requestResultCode);
        } else if (actionId == 46) {
            if (requestResultCode == 1) {
                // 昵称不可用时解析结果为空列表
                if (resultInfoList.size() > 0 && resultInfoList.get(0).error == -1) {
                    // Sends the values saved by register rather than the current text, so the
                    // nickname registered is the one just checked.
                    DaoControler.getInstance(this).userReg(mobile, code, password, nickname);
                } else {
                    // A rejected nickname toasts the server's message, or a fixed text when the
                    // reply list is empty.
                    ToastUtil.show(resultInfoList.size() > 0 ? resultInfoList.get(0).msg : "该昵称不可用");
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 2) {
            if (requestResultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        // The cast holds for action 2 replies; a failure only toasts msg and
                        // leaves the form open.
                        saveAndFinish((UserRegInfo) resultBase);
                    } else {
                        ToastUtil.show(resultBase.msg);
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    /**
     * 注册返回的 quickLogonKey 即登录凭据：和用户 id、积分一起照登录那样保存，再通知注册成功和登录成功，
     * 主界面随后打开注册第二步
     */
    private void saveAndFinish(UserRegInfo info) {
        // The token is stored through LoginDao first, then the rest of the user data through
        // CurrentUserLoginData.
        LoginDao.saveToken(info.quickLogonKey);
        CurrentUserLoginData.getInstance().saveLoginPhoneOrMail(mobile);
        CurrentUserLoginData.getInstance().saveUserId(info.userId);
        CurrentUserLoginData.getInstance().saveCreditsValue(info.creditsValue);
        CurrentUserLoginData.getInstance().saveNickName(nickname);
        CurrentUserLoginData.getInstance().saveIsShowSecondPage(true);
        ToastUtil.show(info.msg);

        // Register observers are told first, then observers of LoginActivity's observable, so
        // screens waiting for a login react as they do after a normal login.
        onRegisterOK.notifyObservers(ON_REGISTER_OK_TAG);
        LoginActivity.onUserLoginObservable.notifyObservers(LoginActivity.TAG_ON_USER_LOGIN_SUCCESS);

        //在后台自动登录到环信
        AutoUserLoginControler.getInstance().loginEasemobInBackground();

        finish();
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
