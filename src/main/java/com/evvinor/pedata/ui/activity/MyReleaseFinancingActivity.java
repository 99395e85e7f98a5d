/*
 * Lists the financing requests the user has published and keeps the list current after changes.
 * onCreate fetches the list (action 56) and subscribes to AddFinancingActivity's modify observable
 * until onDestroy. A successful delete reply (57) started by the adapter, or a modify
 * notification, triggers a full fetch. The list reply then fills or clears the adapter.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.ui.adapter.MyReleaseFinancingAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 我的融资：我发布的融资需求
 * <p>
 * 列表来自 getMyReleaseFinancingList（56）。删除和编辑由 MyReleaseFinancingAdapter 发起：删除的结果
 * （57）也送到这里，成功后重取列表；编辑在 AddFinancingActivity 中完成，修改成功时它通知
 * onModifySuccessObservable，这里据此重取列表。
 */
public class MyReleaseFinancingActivity extends BaseActivity {

    private ListView lv_release;
    private MyReleaseFinancingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_financing);
        initView();
        // The observable is static, so the subscription is removed in onDestroy to stop it from
        // keeping this activity referenced.
        AddFinancingActivity.onModifySuccessObservable.addObserver(this);
        DaoControler.getInstance(this).getMyReleaseFinancingList();
    }

    @Override
    protected void onDestroy() {
        AddFinancingActivity.onModifySuccessObservable.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("我的融资", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        lv_release = (ListView) findViewById(R.id.lv_release);
        lv_release.setEmptyView(findViewById(R.id.myText));
        // The adapter is given this activity, and delete replies (57) arrive in onResponseResult
        // below.
        mAdapter = new MyReleaseFinancingAdapter(this);
        lv_release.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void update(Observable observable, Object data) {
        // Both the source and the tag must match, so other messages do not cause a fetch.
        if (observable == AddFinancingActivity.onModifySuccessObservable
                && AddFinancingActivity.MODIFY_FLAG_SUCCESS.equals(data)) {
            DaoControler.getInstance(this).getMyReleaseFinancingList();
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // Only list and delete replies are handled here.
        if (actionId != 56 && actionId != 57) {
            return;
        }
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        // The network check runs first and returns, so on code 2 neither action's branch runs.
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
            return;
        }
        if (actionId == 56) {// 列表，没有发布时为空
            // An empty list clears the adapter so the empty view shows.
            if (resultInfoList == null || resultInfoList.size() < 1) {
                mAdapter.clearAll();
            } else if (resultInfoList.get(0).error == -1) {
                mAdapter.refreshAll(resultInfoList);
            } else {
                mAdapter.clearAll();
                Toast.makeText(CMApplication.getApplicationContext(), resultInfoList.get(0).msg,
                        Toast.LENGTH_LONG).show();
            }
        } else if (resultInfoList != null && resultInfoList.size() > 0) {// 57 删除
            BaseInfo resultBase = resultInfoList.get(0);
            if (resultBase.error == -1) {
                ToastUtil.show("删除成功");
                // The whole list is fetched again instead of removing the row locally.
                DaoControler.getInstance(this).getMyReleaseFinancingList();
            } else {
                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
