/*
 * Drives a single refreshable list for fund-type screens. onCreate inflates the subclass's layout,
 * wires the title bar, XListView and ErrorStateView in initView, then calls onRefresh, which asks
 * the subclass to requestList unless a request is already pending. The reply arrives in
 * onResponseResult, filtered by mListActionId; it clears isLoading, stops the refresh indicator
 * and either fills the adapter or switches the error view to no-data with a message. A row tap
 * opens DetailActivity with mDetailType, the subclass's fund id and mDetailTitle.
 */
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
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 基金、政府引导金页面的共同部分：首页菜单和全部频道打开。列表接口不分页，下拉刷新重新请求，
 * 点击进入该基金的详情。
 */
public abstract class BaseFundListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Set once by the subclass constructor; the layout must contain titleBarView, error_view_id
     * and a list whose id is mListViewId.
     */
    private final int mLayoutId;
    private final int mListViewId;
    private final String mTitle;
    /**
     * 列表请求回复的 actionId
     */
    private final int mListActionId;
    /**
     * 详情页的 ACTION_NAME_TYPE 和标题
     */
    private final String mDetailType;
    private final String mDetailTitle;

    /**
     * Created by newAdapter in initView and null before that.
     */
    private CommonAdapter mAdapter;
    private XListView mXListView;
    private ErrorStateView mErrorView = null;
    /**
     * 请求未返回前不再发起刷新
     */
    private boolean isLoading;

    /**
     * A subclass passes these from its own no-argument constructor, which the system uses to
     * create the activity.
     */
    protected BaseFundListActivity(int layoutId, int listViewId, String title, int listActionId,
                                   String detailType, String detailTitle) {
        mLayoutId = layoutId;
        mListViewId = listViewId;
        mTitle = title;
        mListActionId = listActionId;
        mDetailType = detailType;
        mDetailTitle = detailTitle;
    }

    /**
     * @return 列表的适配器
     */
    protected abstract CommonAdapter newAdapter();

    /**
     * 请求列表，回复的 actionId 为 mListActionId
     */
    protected abstract void requestList();

    /**
     * @return 一行的基金 ID
     */
    protected abstract String getFundId(BaseInfo info);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        initView();
        // Starts the first load right away, while the error view shows the loading state set at
        // the end of initView.
        onRefresh();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(mTitle, R.drawable.title_bar_back_img, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // Must exist before onRefresh in onCreate, since the reply calls refreshAll or clearAll on
        // it.
        mAdapter = newAdapter();
        mXListView = (XListView) findViewById(mListViewId);
        mXListView.setAdapter(mAdapter);
        // 接口没有分页参数，只有刷新
        mXListView.setPullLoadEnable(false);
        // This activity receives onRefresh and onLoadMore from the list's pull gestures.
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头占第0行
                BaseInfo info = (BaseInfo) mAdapter.getItem(position - 1);
                // Example: tapping position 3 reads adapter item 2; a row whose item is null opens
                // nothing.
                if (info != null) {
                    Intent intent = new Intent();
                    intent.setClass(BaseFundListActivity.this, DetailActivity.class);
                    intent.putExtra("ACTION_NAME_TYPE", mDetailType);
                    // A fund id, passed under the ACTION_NAME_EVENT_ID key.
                    intent.putExtra("ACTION_NAME_EVENT_ID", getFundId(info));
                    intent.putExtra("ACTION_NAME_TYPE_TITLE", mDetailTitle);
                    startActivity(intent);
                }
            }
        });

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        // Retry shows loading and calls onRefresh; if a request is still pending onRefresh does
        // nothing, and loading stays shown until that reply arrives.
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
        // Initial state before the first reply; onResponseResult replaces it.
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    }

    @Override
    public void onRefresh() {
        // Overlapping requests are blocked: pulls or retries while one is in flight are ignored,
        // and only the matching reply resets the flag.
        if (!isLoading) {
            isLoading = true;
            requestList();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {
        // Replies for other actionIds are ignored and leave isLoading untouched.
        if (actionId == mListActionId) {
            // Cleared before the outcome is checked, so any matching reply, success, failure or an
            // unknown code, allows the next refresh.
            isLoading = false;
            mXListView.stopRefresh();
            if (resultCode == 1) {
                // An empty success list means no funds: the no-data state shows and the adapter is
                // emptied.
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    // error == -1 on the first item marks success; any other value carries a
                    // server message, shown as a toast while the previous rows stay in the
                    // adapter.
                    if (resultBase.error == -1) {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                        // The whole list is handed over, including the first item whose error
                        // field was just checked.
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
                // Network failure keeps the current rows in the adapter but switches the error
                // view to no-data and shows the fixed network message.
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
