/*
 * Shows the user's card: profile fields at the top and a list of work experiences below, both
 * filled from requests sent in onResume. Replies come through onResponseResult keyed by action.
 * Action 70 fills the profile views and 76 replaces the experience list. Action 77 reports a
 * delete started by the adapter and reloads the list when it succeeds. The edit and add taps open
 * their editors; since every resume fetches again, nothing has to be passed back from those
 * screens.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.ui.adapter.UpdateGetExperienceAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.MyListView;

import java.util.List;
import java.util.Observable;

/**
 * 我的名片：个人资料和工作经历
 * <p>
 * 每次回到本页都重新取个人资料（70）和工作经历（76），所以编辑资料、添加或修改经历后回来即可看到新内容。
 * 经历的删除和修改由 UpdateGetExperienceAdapter 发起，删除的结果（77）也会到这里，成功后重取经历。
 */
public class MyPageInfoActivity extends BaseActivity {

    private ImageView iv_user_head_portrait;
    private TextView tv_my_name;
    private TextView nickname;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_mobile;
    private TextView tv_email;
    private TextView tv_edit_info;
    private TextView tv_add_experience;
    private MyListView lv_experience;
    /**
     * Holds the experience rows; this activity only replaces them as a whole through refreshAll or
     * clearAll.
     */
    private UpdateGetExperienceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_page_info);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DaoControler.getInstance(this).getUserInfo();
        // 不传用户编号时取当前登录用户的经历
        DaoControler.getInstance(this).updateGetExperience("");
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("我的名片", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        iv_user_head_portrait = (ImageView) findViewById(R.id.iv_user_head_portrait);
        tv_my_name = (TextView) findViewById(R.id.tv_my_name);
        nickname = (TextView) findViewById(R.id.nickname);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_edit_info = (TextView) findViewById(R.id.tv_edit_info);
        tv_add_experience = (TextView) findViewById(R.id.tv_add_experience);
        tv_edit_info.setOnClickListener(this);
        tv_add_experience.setOnClickListener(this);

        lv_experience = (MyListView) findViewById(R.id.lv_experience);
        // The empty view appears whenever the adapter has no rows, which the clearAll calls below
        // rely on.
        lv_experience.setEmptyView(findViewById(R.id.myText));
        mAdapter = new UpdateGetExperienceAdapter();
        // 删除经历时的确认框要用 Activity
        mAdapter.setContext(this);
        lv_experience.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_info:
                // No result is expected back; onResume fetches the profile again when the user
                // returns.
                BaseApplication.getInstance().startActivity(UpdateMyInfoActivity.class);
                break;
            case R.id.tv_add_experience:
                // 不带 ehId 即添加新的经历
                BaseApplication.getInstance().startActivity(ModifyMyInfoExperienceEditItemActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        // Each action has its own branch; result code 1 means a reply arrived and 2 means no
        // network.
        if (actionId == 70) {// 个人资料
            if (requestResultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        // The cast holds because replies to action 70 carry GetUserInfoInfo.
                        showUserInfo((GetUserInfoInfo) resultBase);
                    } else {
                        // GetUserInfoInfo 有自己的 msg 字段，服务器的消息在那里
                        Toast.makeText(CMApplication.getApplicationContext(), ((GetUserInfoInfo) resultBase).msg,
                                Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 76) {// 工作经历
            if (requestResultCode == 1) {
                // 没有经历时列表为空，清空后显示空视图
                if (resultInfoList == null || resultInfoList.size() < 1) {
                    // An empty reply clears the list rather than leaving rows from the previous
                    // fetch on screen.
                    mAdapter.clearAll();
                } else if (resultInfoList.get(0).error == -1) {
                    // Only the first item's error is checked, and on success the whole list is
                    // handed to the adapter.
                    mAdapter.refreshAll(resultInfoList);
                } else {
                    // A failure also clears the list, so older rows are not shown as if they were
                    // current.
                    mAdapter.clearAll();
                    Toast.makeText(CMApplication.getApplicationContext(), resultInfoList.get(0).msg,
                            Toast.LENGTH_LONG).show();
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 77) {// 删除工作经历
            if (requestResultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        ToastUtil.show(resultBase.msg);
                        // After a delete the full list is fetched again instead of removing the
                        // row locally.
                        DaoControler.getInstance(this).updateGetExperience("");
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    /**
     * 空的项显示“未填写”
     */
    private void showUserInfo(GetUserInfoInfo info) {
        // Without a file path the portrait is left unchanged; otherwise the relative path is
        // appended to MainTabActivity.DOWNLOAD_URL to form the address loaded.
        if (CMTextUtils.isNotEmpty(info.filePath)) {
            BaseApplication.getInstance().displayWebImage(MainTabActivity.DOWNLOAD_URL + info.filePath, iv_user_head_portrait);
        }
        // Each field goes through showText; for example, an empty email shows the placeholder text
        // instead of a blank line.
        showText(tv_my_name, info.surnameCn);
        showText(nickname, info.username);
        showText(tv_company, info.companyname);
        showText(tv_position, info.dutyname);
        showText(tv_mobile, info.mobile);
        showText(tv_email, info.email);
    }

    private void showText(TextView textView, String text) {
        if (CMTextUtils.isEmpty(text)) {
            textView.setText("未填写");
        } else {
            textView.setText(text);
        }
    }
}
