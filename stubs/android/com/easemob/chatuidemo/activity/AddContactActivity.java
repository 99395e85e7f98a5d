// Stand-in for the Easemob chat demo UI: the add-friend screen. Users are found through the app's server (getEasemobSearch); adding one puts it into the in-memory contacts.
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMContactManager;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.ui.activity.OtherUserInfoActitvity;
import com.evvinor.pedata.ui.adapter.FindNewFriendListAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;
import java.util.Observable;

/**
 * 添加好友：按昵称或手机号查找（72），结果用 FindNewFriendListAdapter 显示。点头像或昵称看对方的资料
 * （OtherUserInfoActitvity，userid 为环信用户名），点“添加”加为好友：不能加自己、已是好友的和黑名单中的人。
 */
public class AddContactActivity extends BaseActivity {

    private EditText et_search;
    private ListView lv_result;
    private FindNewFriendListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("添加好友", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        et_search = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        lv_result = (ListView) findViewById(R.id.lv_result);
        mAdapter = new FindNewFriendListAdapter();
        mAdapter.setClickListener(new FindNewFriendListAdapter.AddClick() {
            @Override
            public void click(EasemobSearchImuserListInfo info, View view) {
                if (view.getId() == R.id.indicator) {
                    addContact(info);
                } else {
                    BaseApplication.getInstance().startActivity(OtherUserInfoActitvity.class, "userid",
                            info.easemobUserId);
                }
            }
        });
        lv_result.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.tv_search) {
            String key = et_search.getText().toString().trim();
            if (CMTextUtils.isEmpty(key)) {
                ToastUtil.show("请输入昵称或手机号");
            } else {
                DaoControler.getInstance(this).getEasemobSearch("", key);
            }
        }
    }

    private void addContact(EasemobSearchImuserListInfo info) {
        String username = info.easemobUserId;
        if (username.equals(CurrentUserLoginData.getInstance().getEasemobId())) {
            ToastUtil.show("不能添加自己");
        } else if (((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().containsKey(username)) {
            ToastUtil.show("此用户已是你的好友");
        } else if (EMContactManager.getInstance().getBlackListUsernames().contains(username)) {
            ToastUtil.show("此用户已在你的黑名单中");
        } else {
            EMContactManager.getInstance().addContact(username, StringFormatUtil.setReasonAddFriend(""));
            ToastUtil.show("已添加好友");
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        if (actionId != 72) {
            return;
        }
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
        } else if (resultInfoList == null || resultInfoList.size() < 1) {
            mAdapter.clearAll();
            ToastUtil.show("没有找到该用户");
        } else if (resultInfoList.get(0).error == -1) {
            mAdapter.refreshAll(resultInfoList);
        } else {
            mAdapter.clearAll();
            Toast.makeText(CMApplication.getApplicationContext(), resultInfoList.get(0).msg, Toast.LENGTH_LONG).show();
        }
    }
}
