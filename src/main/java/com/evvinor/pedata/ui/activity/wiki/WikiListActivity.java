/*
 * Shows startup-wiki articles in a paged pull-to-refresh list and opens an article in the news
 * detail screen when it is tapped. onRefresh and onLoadMore request a page through DaoControler.
 * The reply comes back through onResponseResult, which clears isLoading, replaces or appends rows
 * and moves the error view between loading, no-data and normal states. mCurPage is moved forward
 * before a request and moved back when the reply fails, so it always names the last page that
 * actually loaded.
 */
package com.evvinor.pedata.ui.activity.wiki;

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
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.adapter.WikiListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 创业百科：首页菜单和全部频道打开。百科文章是 newType 为 2 的新闻（新闻资讯的三个栏目用 3、1、4），
 * 分页显示，点击打开文章（标题“百科详情”，与收藏里打开百科相同）。
 */
public class WikiListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * 百科的 newType，getNewsList 以 actionId 35 回复
     */
    private static final int NEW_TYPE_WIKI = 2;

    private WikiListAdapter mAdapter;
    private XListView mXListView;
    private ErrorStateView mErrorView = null;
    /**
     * 最后请求的页，从0开始，每页10条
     */
    private int mCurPage = 0;
    /**
     * Total number of articles, taken from the total field of the first item in the last
     * successful reply; it decides whether another page exists.
     */
    private int mTotal = 0;
    /**
     * 请求未返回前不再发起刷新或加载
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_list);
        initView();
        // The first page is requested as soon as the views exist, while the error view shows the
        // loading state.
        onRefresh();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("创业百科", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        mAdapter = new WikiListAdapter();
        mXListView = (XListView) findViewById(R.id.lv_wiki);
        mXListView.setAdapter(mAdapter);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头占第0行
                NewsListInfo info = (NewsListInfo) mAdapter.getItem(position - 1);
                if (info != null) {
                    Intent i = new Intent();
                    i.setClass(WikiListActivity.this, NewsListDetailActivity.class);
                    i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
                    i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", "百科详情");
                    i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
                    startActivity(i);
                }
            }
        });

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry button shows the loading state again and reloads from page 0.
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
            // Going back to page 0 makes the reply replace the list instead of appending to it.
            mCurPage = 0;
            DaoControler.getInstance(this).getNewsList(mCurPage, NEW_TYPE_WIKI, "");
        }
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        if (!isLoading) {
            // Example: with mTotal 25 and mCurPage 1, 20 < 25 so page 2 is requested; with
            // mCurPage 2, 30 >= 25 so the footer shows that everything is loaded.
            if (mTotal <= (mCurPage + 1) * 10) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                isLoading = true;
                mCurPage++;
                DaoControler.getInstance(this).getNewsList(mCurPage, NEW_TYPE_WIKI, "");
            }
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {
        // getNewsList 无网络时总以 33 回复
        if (actionId == 35 || (actionId == 33 && resultCode == 2)) {
            // Every matching reply ends the request, whether it succeeded or not, so the next pull
            // or scroll can start a new one.
            isLoading = false;
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            if (resultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    // An error of -1 on the first item means success, and that item also carries
                    // the total.
                    if (resultBase.error == -1) {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                        mTotal = resultBase.total;
                        // mCurPage is still the page that was just requested, so page 0 replaces
                        // the rows and later pages add to the end.
                        if (mCurPage == 0) {
                            mAdapter.refreshAll(resultInfoList);
                        } else {
                            mAdapter.addResultListAtLast(resultInfoList);
                        }
                    } else {
                        if (mAdapter.getCount() == 0) {
                            mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                        }
                        // The page counter goes back one step so the next load-more asks for the
                        // same page again.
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
                    mXListView.setFooterStateNoData();
                }
            } else {
                // Any resultCode other than 1 is treated as having no network.
                if (mAdapter.getCount() == 0) {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                }
                if (mCurPage > 0) {
                    mCurPage--;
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
