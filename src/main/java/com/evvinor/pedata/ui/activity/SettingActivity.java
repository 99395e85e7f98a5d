/*
 * Puts account actions on one page: password change, phone binding, update checking, notification
 * toggles and logout. The toggles are written straight to storage by their checkbox listeners. The
 * password change and logout go through DaoControler and return through onResponseResult, which
 * only handles actions 55 and 47. A manual update check registers this page on
 * AppUpdateControler.onAppUpdate. update removes the page again once a result arrives, and
 * onDestroy removes it in case the page closes first.
 */
package com.evvinor.pedata.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AppUpdateControler;
import com.evvinor.pedata.controller.AppUpdateControler.UpdateType;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.AppUpdateResultInfo;
import com.evvinor.pedata.info.ModifyPwdInfo;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 系统设置
 * <p>
 * 修改密码（55，成功后保存服务器换发的登录凭据）、绑定手机（BindPhoneActivity）、自动检查更新开关
 * （IS_AUTO_CHECK_UPDATE_ON）和手动检查更新、新消息的声音和振动开关、关于我们、用户协议、退出登录
 * （47；环信退出和回到启动页由主界面处理）。
 */
public class SettingActivity extends BaseActivity {

    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private EditText et_confirm_pwd;
    private TextView tv_bind_phone;
    private CheckBox cb_auto_update;
    private CheckBox cb_sound;
    private CheckBox cb_vibrate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 绑定手机后 BindPhoneActivity 把号码存在 "myinfo" 的 "mobile" 里
        SharedPreferences myinfo = getSharedPreferences("myinfo", MODE_PRIVATE);
        String mobile = myinfo.getString("mobile", null);
        // This runs on every onResume, so the label refreshes after returning from
        // BindPhoneActivity. An empty or missing number shows the plain label only.
        tv_bind_phone.setText(CMTextUtils.isEmpty(mobile) ? "绑定手机" : "绑定手机  " + mobile);
    }

    @Override
    protected void onDestroy() {
        // onAppUpdate is static and outlives this page. Removing the page here covers the case
        // where it closes before an update result arrives.
        AppUpdateControler.onAppUpdate.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("系统设置", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);
        tv_bind_phone = (TextView) findViewById(R.id.tv_bind_phone);
        cb_auto_update = (CheckBox) findViewById(R.id.cb_auto_update);
        cb_sound = (CheckBox) findViewById(R.id.cb_sound);
        cb_vibrate = (CheckBox) findViewById(R.id.cb_vibrate);

        findViewById(R.id.tv_modify_pwd).setOnClickListener(this);
        tv_bind_phone.setOnClickListener(this);
        findViewById(R.id.tv_check_update).setOnClickListener(this);
        findViewById(R.id.tv_about).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);

        // 没有保存过时自动检查更新是开的，和主界面读它时的默认值一致
        cb_auto_update.setChecked(PersistTool.getBoolean(AppUpdateControler.IS_AUTO_CHECK_UPDATE_ON, true));
        cb_sound.setChecked(CurrentUserLoginData.getInstance().getIsEmNoticeBySound());
        cb_vibrate.setChecked(CurrentUserLoginData.getInstance().getIsEmNoticeByVibrate());
        // Listeners are attached only after the initial setChecked calls, so restoring the stored
        // state does not write it back. Every later toggle is saved at once, with no save button.
        cb_auto_update.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersistTool.saveBoolean(AppUpdateControler.IS_AUTO_CHECK_UPDATE_ON, isChecked);
            }
        });
        cb_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CurrentUserLoginData.getInstance().saveIsEmNoticeBySound(isChecked);
            }
        });
        cb_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CurrentUserLoginData.getInstance().saveIsEmNoticeByVibrate(isChecked);
            }
        });
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_modify_pwd:
                modifyPwd();
                break;
            case R.id.tv_bind_phone:
                BaseApplication.getInstance().startActivity(BindPhoneActivity.class);
                break;
            case R.id.tv_check_update:
                // 检查结果经 onAppUpdate 回来，由本页显示提示（已是最新版本时只提示一句）
                AppUpdateControler.onAppUpdate.addObserver(this);
                // UPDATE_BY_USER marks this as a manual check. The same type is used again in
                // update when the prompt is shown.
                AppUpdateControler.getInstance(UpdateType.UPDATE_BY_USER).executeCheckUpdate();
                break;
            case R.id.tv_about:
                BaseApplication.getInstance().startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_agreement:
                BaseApplication.getInstance().startActivity(AgreenmentActivity.class);
                break;
            case R.id.tv_logout:
                // Logout is sent only after the user confirms. Its result arrives as action 47 and
                // closes this page.
                CMDialogUtil.showDialog(this, "提示", "确定要退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DaoControler.getInstance(SettingActivity.this).userLogout();
                    }
                }, null, true);
                break;
            default:
                break;
        }
    }

    private void modifyPwd() {
        String oldPwd = et_old_pwd.getText().toString().trim();
        String newPwd = et_new_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        // Checks stop at the first failure, and an empty confirmation fails only the equality
        // check. Values are trimmed first, so "abc " and "abc" count as the same new password.
        if (CMTextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码");
        } else if (CMTextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show("两次输入的新密码不一致");
        } else {
            DaoControler.getInstance(this).modifyPwd(oldPwd, newPwd);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Other notifications, or data of another type, are ignored and keep the registration in
        // place.
        if (observable == AppUpdateControler.onAppUpdate && data instanceof AppUpdateResultInfo) {
            // Removed before the dialog is shown, so later automatic checks do not raise a prompt
            // on this page.
            AppUpdateControler.onAppUpdate.deleteObserver(this);
            AppUpdateControler.getInstance(UpdateType.UPDATE_BY_USER)
                    .showPromptDialog(this, (AppUpdateResultInfo) data, true);
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // Results for other actions can reach this page too. Only the password change and logout
        // are handled.
        if (actionId != 55 && actionId != 47) {
            return;
        }
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        // Code 2 means no network. No other code is tested, so anything else goes on to read the
        // list.
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
            return;
        }
        // A missing or empty list ends here silently, with no toast.
        if (resultInfoList == null || resultInfoList.size() < 1) {
            return;
        }
        BaseInfo resultBase = resultInfoList.get(0);
        // ModifyPwdInfo 有自己的 msg 字段，服务器的消息在那里
        String msg = resultBase instanceof ModifyPwdInfo ? ((ModifyPwdInfo) resultBase).msg : resultBase.msg;
        // Any error other than -1 shows the server message in a long toast and changes nothing
        // else.
        if (resultBase.error != -1) {
            Toast.makeText(CMApplication.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        } else if (actionId == 55) {// 密码已修改，旧的登录凭据作废，换成新发的
            ModifyPwdInfo info = (ModifyPwdInfo) resultBase;
            // The stored token is replaced only when the server sent a non-empty one. Otherwise
            // the existing token stays.
            if (CMTextUtils.isNotEmpty(info.quickLogonKey)) {
                LoginDao.saveToken(info.quickLogonKey);
            }
            ToastUtil.show(msg);
            // The fields are cleared only on success, so a failed attempt keeps what the user
            // typed.
            et_old_pwd.setText("");
            et_new_pwd.setText("");
            et_confirm_pwd.setText("");
        } else {// 47 已退出登录
            finish();
        }
    }
}
