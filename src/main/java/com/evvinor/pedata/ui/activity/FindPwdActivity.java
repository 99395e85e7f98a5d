/*
 * Resets a forgotten password by one of two routes, chosen from the account text. An address that
 * passes the mail check gets a reset-mail request. Otherwise the text must be a China mobile
 * number, and it is sent together with the SMS code and the new password. The code button uses the
 * inherited requestSmsCode, and its answer (action 45) goes to showSmsCodeResult. Both reset
 * answers show the server message and close the page only on success.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.common.util.CMRegFormat;
import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.ui.view.SmsButton;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 找回密码：手机号 + 短信验证码 + 新密码（action 92）；填邮箱时发重置密码邮件（action 122）
 */
public class FindPwdActivity extends BaseSmsCodeActivity {

    private EditText et_find_pwd_account;
    private EditText et_find_pwd_code;
    private EditText et_find_pwd_new_pwd;
    private SmsButton bt_find_pwd_get_code;
    private Button bt_find_pwd_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("找回密码", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        et_find_pwd_account = (EditText) findViewById(R.id.et_find_pwd_account);
        et_find_pwd_code = (EditText) findViewById(R.id.et_find_pwd_code);
        et_find_pwd_new_pwd = (EditText) findViewById(R.id.et_find_pwd_new_pwd);
        bt_find_pwd_get_code = (SmsButton) findViewById(R.id.bt_find_pwd_get_code);
        bt_find_pwd_get_code.setOnClickListener(this);
        bt_find_pwd_commit = (Button) findViewById(R.id.bt_find_pwd_commit);
        bt_find_pwd_commit.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_find_pwd_get_code:
                // Passes the account field and the SmsButton itself to the inherited
                // requestSmsCode. Its answer comes back as action 45.
                requestSmsCode(et_find_pwd_account, bt_find_pwd_get_code);
                break;
            case R.id.bt_find_pwd_commit:
                findPwd();
                break;
        }
    }

    /**
     * 邮箱只需地址；手机号还要验证码和新密码
     */
    private void findPwd() {
        // The checks run in order and stop at the first failure: empty account, then mail, then
        // phone format, then code, then new password.
        String account = et_find_pwd_account.getText().toString().trim();
        String code = et_find_pwd_code.getText().toString().trim();
        String newPwd = et_find_pwd_new_pwd.getText().toString().trim();
        if (CMTextUtils.isEmpty(account)) {
            ToastUtil.show("请输入手机号或者邮箱");
        } else if (CMRegFormat.isValidMail(account)) {
            DaoControler.getInstance(this).userForgpwdEmail(account);
        } else if (!CMStringFormat.isChinaPhoneNo(account)) {
            ToastUtil.show("请输入有效的手机号或者邮箱");
        } else if (CMTextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
        } else if (CMTextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
        } else {
            // The code and new password are only trimmed and checked for emptiness here; this page
            // applies no length or format rule.
            DaoControler.getInstance(this).findPwd(account, code, newPwd);
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        if (actionId == 45) {
            showSmsCodeResult(resultInfoList, requestResultCode);
        } else if (actionId == 92 || actionId == 122) {
            // 92 重置密码，122 发重置邮件：成功时显示服务器的提示并关闭，失败时只显示提示
            if (requestResultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    // The message is shown whether or not error is -1, so on failure the user sees
                    // the server's reason and stays on the page.
                    ToastUtil.show(resultBase.msg);
                    if (resultBase.error == -1) {
                        finish();
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
