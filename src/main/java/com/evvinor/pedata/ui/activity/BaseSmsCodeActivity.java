/*
 * Gives the code-login, registration and password-recovery screens two helpers around action 45:
 * requestSmsCode checks the phone number, sets the button to state 3 and asks DaoControler for a
 * code, and showSmsCodeResult turns the reply into a toast.
 */
package com.evvinor.pedata.ui.activity;

import android.widget.EditText;

import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.ui.view.SmsButton;

import java.util.List;

/**
 * 要获取短信验证码的页面（验证码登录、注册、找回密码）的共同部分：请求验证码和提示其结果（action 45）
 */
public abstract class BaseSmsCodeActivity extends BaseActivity {

    /**
     * 手机号有效时按钮开始倒计时并请求验证码，否则提示
     */
    protected void requestSmsCode(EditText phoneEdit, SmsButton codeButton) {
        // Trimmed first, so blanks alone count as empty and a padded number still validates.
        String phone = phoneEdit.getText().toString().trim();
        if (CMTextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
        } else if (!CMStringFormat.isChinaPhoneNo(phone)) {
            ToastUtil.show("请输入有效的手机号");
        } else {
            // The button state is set before the request is made, so it changes even if the
            // request later fails.
            codeButton.setState(3);
            DaoControler.getInstance(this).getMobileCode(phone);
        }
    }

    /**
     * 提示获取验证码（action 45）的结果
     */
    protected void showSmsCodeResult(List<BaseInfo> resultInfoList, int requestResultCode) {
        // Code 1 only means the HTTP call returned 200; the server's verdict is in error, where -1
        // means the code was sent.
        if (requestResultCode == 1) {
            // 获取验证码失败时解析结果为空列表
            if (resultInfoList.size() > 0 && resultInfoList.get(0).error == -1) {
                ToastUtil.show("已发送验证码，请查收");
            } else {
                // A failure item's msg is shown as is; with an empty list the fixed fallback text
                // is used instead.
                ToastUtil.show(resultInfoList.size() > 0 ? resultInfoList.get(0).msg : "获取验证码失败");
            }
        } else if (requestResultCode == 2) {
            // Codes other than 1 and 2 show nothing.
            ToastUtil.show("网络异常，当前无可用网络。");
        }
    }
}
