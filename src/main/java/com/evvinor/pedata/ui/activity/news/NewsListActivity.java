/*
 * Shows a paged news list with three tabs and an optional keyword search, fetching pages through
 * DaoControler and taking the replies in onResponseResult. onCreate picks the starting tab,
 * initView wires the widgets, and loadFirstPage resets the list and asks for page 0.
 * Pull-to-refresh and load-more go through onRefresh and onLoadMore, which the shared isLoading
 * flag blocks while a request is pending. mTypeIndex, mKeyword, mCurPage and mTotal are shared by
 * the request path and the reply path. Each reply is accepted only if its tag matches the current
 * tab and search mode.
 */
package com.evvinor.pedata.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.ui.adapter.NewsListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 新闻资讯列表
 * <p>
 * 三个栏目：清科观察、热点、新闻资讯。INTENT_ACTION_KEY_TYPE 是打开时选中的栏目序号（0 至 2，缺省 0）：
 * 首页的观察和清科观察入口传 0，头条的“更多”和频道里的新闻资讯传 2。栏目按 newType 分页请求，
 * 清科观察是首页观察滚动条的 3，新闻资讯是首页新闻列表的 4，热点是 1。输入关键字搜索当前栏目，
 * 点击一条打开新闻详情。
 */
public class NewsListActivity extends BaseActivity implements XListView.IXListViewListener {

    public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";

    /**
     * 各栏目的 newType，下标即栏目序号
     */
    private static final int[] NEW_TYPES = {3, 1, 4};

    private NewsListAdapter mAdapter;
    private XListView mXListView;
    private ErrorStateView mErrorView = null;
    private RadioGroup rg_news_type;
    private EditText et_search_text;

    /**
     * 当前栏目序号
     */
    private int mTypeIndex = 0;
    /**
     * 当前搜索的关键字，空串表示不搜索
     */
    private String mKeyword = "";
    /**
     * 最后请求的页，从0开始，每页10条
     */
    private int mCurPage = 0;
    /**
     * Total item count taken from the first BaseInfo of the last successful reply; onLoadMore
     * compares it with the pages already loaded.
     */
    private int mTotal = 0;
    /**
     * 当前栏目的请求未返回前不再发起刷新或加载
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_main);
        int index = getIntent().getIntExtra(INTENT_ACTION_KEY_TYPE, 0);
        // An out-of-range extra such as 5 leaves tab 0 selected, since the index later picks both
        // a radio child and a NEW_TYPES entry.
        if (index >= 0 && index < NEW_TYPES.length) {
            mTypeIndex = index;
        }
        // initView must run first, because loadFirstPage uses the mAdapter and mErrorView that it
        // creates.
        initView();
        loadFirstPage();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("新闻资讯", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        rg_news_type = (RadioGroup) findViewById(R.id.rg_news_type);
        ((RadioButton) rg_news_type.getChildAt(mTypeIndex)).setChecked(true);
        // The starting tab is checked before this listener is attached, so that selection does not
        // start a second first-page load.
        rg_news_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked id into the button's position in the group, which matches
                // the tab index; reselecting the current tab is ignored.
                int index = group.indexOfChild(group.findViewById(checkedId));
                if (index >= 0 && index != mTypeIndex) {
                    // 换栏目时清掉搜索
                    mTypeIndex = index;
                    mKeyword = "";
                    et_search_text.setText("");
                    loadFirstPage();
                }
            }
        });

        et_search_text = (EditText) findViewById(R.id.et_search_text);
        findViewById(R.id.tv_news_search).setOnClickListener(this);

        mAdapter = new NewsListAdapter();
        mXListView = (XListView) findViewById(R.id.lv_news);
        mXListView.setAdapter(mAdapter);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头占第0行
                NewsListInfo info = (NewsListInfo) mAdapter.getItem(position - 1);
                // With the header at row 0, tapping row 1 reads adapter item 0.
                if (info != null) {
                    Intent i = new Intent();
                    i.setClass(NewsListActivity.this, NewsListDetailActivity.class);
                    i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
                    i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", info.title);
                    i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 0);
                    i.putExtra("mTitle", info.title);
                    i.putExtra("mTime", info.publishDate);
                    i.putExtra("mFrom", info.copyFrom);
                    startActivity(i);
                }
            }
        });

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The loading state is shown first; onRefresh sends nothing while isLoading is
                // still true, so the state then stays until the pending reply arrives.
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_news_search:
                // 空关键字回到不搜索的列表
                mKeyword = et_search_text.getText().toString().trim();
                loadFirstPage();
                break;
            default:
                break;
        }
    }

    /**
     * 栏目或关键字变了：清空列表，重新请求第一页。之前未返回的请求的回复会被丢弃。
     */
    private void loadFirstPage() {
        // The list and total are cleared so that load-more cannot page on from the previous tab or
        // search.
        mAdapter.clearAll();
        mTotal = 0;
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
        // Set without checking isLoading, so a new first page is requested even while an older
        // request is pending.
        isLoading = true;
        mCurPage = 0;
        requestPage();
    }

    /**
     * 不搜索时关键字为空串，也走 getNewsListWithKeyword：回复总以 153 带回 pageTag，
     * 不会落进首页自己请求的 33、99
     */
    private void requestPage() {
        DaoControler.getInstance(this).getNewsListWithKeyword(mCurPage, NEW_TYPES[mTypeIndex], "",
                mKeyword, replyTag());
    }

    /**
     * 随回复带回的 pageTag：栏目序号，搜索时再加栏目数
     */
    private int replyTag() {
        // For example, tab 1 gives tag 1 without a keyword and tag 4 with one, so a tab 1 reply
        // sent before a search started is dropped.
        return mKeyword.length() == 0 ? mTypeIndex : mTypeIndex + NEW_TYPES.length;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 0 but keeps the current rows until the reply replaces them.
        if (!isLoading) {
            isLoading = true;
            mCurPage = 0;
            requestPage();
        }
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        if (!isLoading) {
            // With mTotal 25 and mCurPage 1, 25 <= 20 fails, so page 2 is requested; on page 2, 25
            // <= 30 holds and loading stops. While mTotal is still 0, every load-more is refused.
            if (mTotal <= (mCurPage + 1) * 10) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                isLoading = true;
                mCurPage++;
                requestPage();
            }
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {
        // 只接收当前栏目和当前搜索方式的回复
        if (actionId != 153 || otherFlag != replyTag()) {
            return;
        }
        // Both the header and footer indicators are stopped, whichever gesture started the
        // request.
        isLoading = false;
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        if (resultCode == 1) {
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                // The first element carries the status for the whole reply: error -1 means success
                // and total is the full count. Other values carry a message in msg.
                if (resultBase.error == -1) {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                    mTotal = resultBase.total;
                    if (mCurPage == 0) {
                        // Page 0 replaces the rows, which covers both refresh and a new tab; later
                        // pages append.
                        mAdapter.refreshAll(resultInfoList);
                    } else {
                        mAdapter.addResultListAtLast(resultInfoList);
                    }
                } else {
                    if (mCurPage > 0) {
                        // The page counter is rolled back so that the next load-more asks for the
                        // same page again.
                        mCurPage--;
                    }
                    if (mAdapter.getCount() == 0) {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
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
                // After an empty page, the footer shows no more data.
                mXListView.setFooterStateNoData();
            }
        } else if (resultCode == 2) {
            if (mCurPage > 0) {
                // Same rollback as for a server error, so the failed page is retried.
                mCurPage--;
            }
            if (mAdapter.getCount() == 0) {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
            }
            ToastUtil.show("网络异常，当前无可用网络。");
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }
}
