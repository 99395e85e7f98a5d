/*
 * Binds a phone number to the account in two steps, both sent through DaoControler and answered in
 * onResponseResult. The send-code button asks for an SMS code (action 45), and the title bar's
 * right button checks both fields and submits them (action 73). A modify-phone success stores the
 * number in the "myinfo" preferences and posts TAG_ON_SUCCESS on the static observable. A failure
 * posts TAG_ON_FAILED. mInfo is shared with onDestroy, so leaving without a successful result also
 * posts TAG_ON_FAILED.
 */
package com.evvinor.pedata.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.info.ModifyPhoneInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.SmsButton;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.BaseUtils;

import java.util.List;
import java.util.Observable;

/**
 * 绑定手机号的界面
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Captured from the two fields only when the bind button passes validation, then read by
     * getData.
     */
    private String phoneNumber;
    private String verifyCode;

    /**
     * 绑定手机号的observable
     */
    public static BaseObservable onBindPhoneActivityObservable = new BaseObservable();
    /**
     * Passed as the argument of notifyObservers, so listeners on onBindPhoneActivityObservable
     * compare against these two strings.
     */
    public static final String TAG_ON_SUCCESS = "TAG_ON_SUCCESS";
    public static final String TAG_ON_FAILED = "TAG_ON_FAILED";

    // 修改手机号请求返回的信息
    ModifyPhoneInfo mInfo;

    private EditText et_phone;
    private EditText et_verify_code;

    // 发送验证码的按钮
    private SmsButton bt_send_verify_code;

    /**
     * Sends the values the bind click just validated, with an empty third argument; the answer
     * comes back as action 73.
     */
    public void getData() {
        DaoControler.getInstance(this).modifyPhone(phoneNumber, verifyCode, "");
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Get the Mobile Code
        if (actionId == 45) {
            // Code 1 enters the result handling and code 2 is the no-network case; any other code
            // produces no message.
            if (requestResultCode == 1) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    MobileCodeInfo resultBaseInfo = (MobileCodeInfo) resultBase;
                    // An error of -1 counts as success here, as in the modify-phone branch;
                    // otherwise the server's msg is shown.
                    if (resultBaseInfo.error == -1) {
                        ToastUtil.show("已发送验证码，请查收");
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                resultBaseInfo.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {
                // 无网络
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }

        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // The bind result is handled only when the list holds at least one item, and only its
        // first element is read.
        if (actionId == 73 && requestResultCode == 1
                && resultInfoList != null && resultInfoList.size() > 0) {
            BaseInfo resultBase = resultInfoList.get(0);
            if (resultBase != null) {
                // Kept in a field so onDestroy can tell whether a result arrived and whether it
                // succeeded.
                mInfo = (ModifyPhoneInfo) resultBase;
                if (resultBase.error == -1) {
                    String mobile = mInfo.mobile;

                    // commit() writes synchronously, so the new mobile is stored before the screen
                    // closes.
                    SharedPreferences mySharedPreferences = getSharedPreferences("myinfo",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("mobile", mobile);
                    editor.commit();

                    // finish() only schedules teardown, so the toast and the notification below
                    // still run before onDestroy.
                    finish();
                    Toast.makeText(CMApplication.getApplicationContext(), ((ModifyPhoneInfo) mInfo).msg, Toast.LENGTH_LONG).show();
                    onBindPhoneActivityObservable.notifyObservers(TAG_ON_SUCCESS);
                    finish();
                } else {
                    // mInfo keeps this non -1 error, so onDestroy posts TAG_ON_FAILED a second
                    // time when the screen closes.
                    onBindPhoneActivityObservable.notifyObservers(TAG_ON_FAILED);
                    Toast.makeText(CMApplication.getApplicationContext(), ((ModifyPhoneInfo) mInfo).msg, Toast.LENGTH_LONG).show();
                }

            }
        } else if (actionId == 73 && requestResultCode == 2) {
            // 无网络
            ToastUtil.show("网络异常，当前无可用网络。");
        }
    }

    @Override
    public void update(Observable observable, Object data) {
    }

    @Override
    protected void initView() {

        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("绑定手机号",
                R.drawable.top_left_black_arrows,
                R.drawable.text_bind_button,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneNumber = et_phone.getText().toString().trim();
                        verifyCode = et_verify_code.getText().toString().trim();

                        // The checks run in this order: empty phone, then non-mainland format,
                        // then empty code. Only input that passes all three reaches getData.
                        if (CMTextUtils.isEmpty(phoneNumber)) {

                            ToastUtil.show("请输入手机号");

                        } else if (!CMStringFormat.isChinaPhoneNo(phoneNumber)) {

                            // 中国大陆手机号
                            ToastUtil.show("请输入有效手机号");

                        } else if (CMTextUtils.isEmpty(verifyCode)) {
                            ToastUtil.show(getString(R.string.input_verification_code));

                        } else {

                            getData();
                        }
                    }
                });
        // The listeners above read these fields only when clicked, so looking the views up
        // afterwards is fine.
        et_phone = (EditText) findViewById(R.id.et_phone_BindPhoneActivity);
        et_verify_code = (EditText) findViewById(R.id.et_verify_code);
        bt_send_verify_code = (SmsButton) findViewById(R.id.bt_send_verify_code);
        bt_send_verify_code.setOnClickListener(this);

    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_send_verify_code:
                // 获取手机号
                String phone = et_phone.getText().toString().trim();
                // An empty phone is ignored without a message. An invalid one shows a toast and
                // returns before the button state changes.
                if (!TextUtils.isEmpty(phone)) {
                    if (!CMStringFormat.isChinaPhoneNo(phone)) {

                        // 中国大陆手机号
                        ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_valid_phone));
                        return;
                    }
                    ((SmsButton) v).setState(3);
                    // The reply arrives in onResponseResult as action 45.
                    DaoControler.getInstance(this).getMobileCode(phone);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up its views.
        setContentView(R.layout.activity_bind_phone);
        initView();
    }

    @Override
    protected void onDestroy() {
        // 进行通知
        if (null == mInfo) {
            // 没有得到绑定结果
            onBindPhoneActivityObservable.notifyObservers(TAG_ON_FAILED);
        }

        // Example: mInfo null (the user backed out early) or error 3 both post TAG_ON_FAILED.
        // Error -1 posts nothing, because success was already announced.
        if (null != mInfo && mInfo.error != -1) {
            onBindPhoneActivityObservable.notifyObservers(TAG_ON_FAILED);
        }
        mInfo = null;
        super.onDestroy();
    }
}
