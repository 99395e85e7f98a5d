package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FundListInfo;
import com.evvinor.pedata.ui.adapter.FindFundAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 基金页面：首页菜单和全部频道打开。基金列表接口不分页，下拉刷新重新请求，点击进入基金详情。
 */
public class FindFundActivity extends BaseActivity implements XListView.IXListViewListener {

    private FindFundAdapter mAdapter;
    private XListView mXListView;
    private ErrorStateView mErrorView = null;
    /**
     * 请求未返回前不再发起刷新
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_fund);
        initView();
        onRefresh();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("基金", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        mAdapter = new FindFundAdapter();
        mXListView = (XListView) findViewById(R.id.lv_find_fund);
        mXListView.setAdapter(mAdapter);
        // 接口没有分页参数，只有刷新
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头占第0行
                FundListInfo info = (FundListInfo) mAdapter.getItem(position - 1);
                if (info != null) {
                    Intent intent = new Intent();
                    intent.setClass(FindFundActivity.this, DetailActivity.class);
                    intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_FUND");
                    intent.putExtra("ACTION_NAME_EVENT_ID", info.fundId);
                    intent.putExtra("ACTION_NAME_TYPE_TITLE", "基金详情");
                    startActivity(intent);
                }
            }
        });

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
            // 不筛选地区、轮次、出资单位和规模，不限收藏
            DaoControler.getInstance(this).getFundList(0, 0, "", 0, 0, "");
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {
        if (actionId == 26) {
            isLoading = false;
            mXListView.stopRefresh();
            if (resultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                        mAdapter.refreshAll(resultInfoList);
                    } else {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                    mAdapter.clearAll();
                }
            } else if (resultCode == 2) {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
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
