/*
 * Pages through authenticated investors in an XListView, ten per page. Pull-to-refresh reloads
 * page 0, and load-more asks for the next page while the server's total allows it. The pull
 * callbacks and onResponseResult (action 174) share mCurPage, mTotal and isLoading. A request sets
 * isLoading and moves the page first. The answer clears isLoading, stops both indicators, and then
 * replaces or appends rows, stepping the page back on failure. An ErrorStateView covers the list
 * while loading or empty and retries through onRefresh.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CertificationPeopleListInfo;
import com.evvinor.pedata.ui.adapter.InvestorAuthedAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 认证投资人页面：首页菜单、全部频道和最新数据打开。分页列出通过认证的投资人，点击查看其个人资料。
 */
public class InvestorAuthedListActivity extends BaseActivity implements XListView.IXListViewListener {

    private InvestorAuthedAdapter mAdapter;
    private XListView mXListView;
    private ErrorStateView mErrorView = null;
    /**
     * 最后请求的页，从0开始，每页10条
     */
    private int mCurPage = 0;
    /**
     * The total row count from the last successful answer. Load-more stops once the loaded pages
     * reach it.
     */
    private int mTotal = 0;
    /**
     * 请求未返回前不再发起刷新或加载
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_authed_list);
        initView();
        // The first load goes through onRefresh, so page 0 and isLoading are set the same way as
        // for a manual pull.
        onRefresh();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("认证投资人", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        mAdapter = new InvestorAuthedAdapter();
        mXListView = (XListView) findViewById(R.id.lv_investor_authed);
        mXListView.setAdapter(mAdapter);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头占第0行
                CertificationPeopleListInfo info = (CertificationPeopleListInfo) mAdapter
                        .getItem(position - 1);
                // Only a non-null row opens the profile, which receives the row's userId under the
                // key "userid".
                if (info != null) {
                    Intent intent = new Intent();
                    intent.setClass(InvestorAuthedListActivity.this, OtherUserInfoActitvity.class);
                    intent.putExtra("userid", info.userId);
                    startActivity(intent);
                }
            }
        });

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry shows the loading state and refreshes. If a request is still running,
                // onRefresh does nothing and the view waits for that answer.
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // A refresh always restarts at page 0, so its answer replaces the list instead of
            // appending to it.
            mCurPage = 0;
            DaoControler.getInstance(this).getCertificationPersonList(mCurPage);
        }
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        if (!isLoading) {
            // Example: with mTotal 25 and mCurPage 1, 25 <= 20 is false, so page 2 is requested.
            // After that answer, mCurPage 2 gives 25 <= 30, so loading stops. With mTotal 0, this
            // always reports that everything is loaded.
            if (mTotal <= (mCurPage + 1) * 10) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                isLoading = true;
                mCurPage++;
                DaoControler.getInstance(this).getCertificationPersonList(mCurPage);
            }
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {
        if (actionId == 174) {
            // For every action 174 answer the flag is cleared and both indicators are stopped
            // first, so a failed request never blocks later pulls.
            isLoading = false;
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            if (resultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                        mTotal = resultBase.total;
                        // mCurPage was set before the request, so 0 means this answer is a refresh
                        // and replaces the list; later pages are appended.
                        if (mCurPage == 0) {
                            mAdapter.refreshAll(resultInfoList);
                        } else {
                            mAdapter.addResultListAtLast(resultInfoList);
                        }
                    } else {
                        if (mAdapter.getCount() == 0) {
                            mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                        }
                        // Stepping back undoes the increment made in onLoadMore, so the next
                        // load-more asks for the same page again.
                        if (mCurPage > 0) {
                            mCurPage--;
                        }
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // 第一页为空时显示无数据，后面的页为空时不再加载
                    if (mCurPage == 0) {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                        mAdapter.clearAll();
                    }
                    // This also runs after an empty first page, so the footer stops offering more.
                    mXListView.setFooterStateNoData();
                }
            } else if (resultCode == 2) {
                // A network failure also rolls the page back. Existing rows stay, and only an
                // empty list switches to the no-data view.
                if (mCurPage > 0) {
                    mCurPage--;
                }
                if (mAdapter.getCount() == 0) {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                }
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }
}
