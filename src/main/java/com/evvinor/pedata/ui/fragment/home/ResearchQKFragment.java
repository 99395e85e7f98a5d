/*
 * Shows five shortcut images in a list header above a paged list of payment reports fetched
 * through DaoControler, whose replies arrive in onResponseResult. onCreateView inflates the layout
 * once and asks for page 0, while pull-to-refresh and load-more ask for further pages only when no
 * request is pending. onResponseResult clears that pending flag, stops the list indicators, and
 * then replaces or appends adapter rows, shows a no-data state, or steps the page back after a
 * failure. The fields isLoading, mCurPage and mTotal carry the paging state between these
 * callbacks.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.LoginActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.news.NewsListActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.ResearchQKAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.ErrorStateView.ErrorType;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.ui.view.xlistview.XListView.IXListViewListener;
import com.evvinor.pedata.util.UrlUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 查找 - 清科研究Fragment
 */
public class ResearchQKFragment extends Fragment implements OnClickListener, RequestResultListener, Observer, IXListViewListener {
    protected String TAG = "ResearchQKFragment";
    private ResearchQKAdapter mAdapter;
    private View mainView;
    /**
     * Set in onAttach and used as the context for intents and for toggling the side menu.
     */
    private MainTabActivity parentAcitivity;
    private XListView mXListView;

    /**
     * True from the moment a request is sent until a matching reply reaches onResponseResult, so
     * refresh and load-more are ignored in between.
     */
    private boolean isLoading;
    /**
     * Zero-based page index; a reply while it is 0 replaces the whole list instead of appending.
     */
    private int mCurPage = 0;
    /**
     * Total item count taken from the first item of the latest successful reply and used by
     * onLoadMore to detect the end.
     */
    private int mTotal = 0;

    private ErrorStateView mErrorView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the hosting activity is not a MainTabActivity.
        parentAcitivity = (MainTabActivity) activity;
    }

    ImageView iv_bangdan_research;
    ImageView iv_baogao_research;
    ImageView iv_guancha_research;
    ImageView iv_school;
    ImageView iv_shuju_research;
    private View mHeaderView;

    /**
     * Sent with every request and compared with otherFlag in replies, so only replies carrying
     * this value or 0 are handled here.
     */
    private int pageFlag = 4369;
    private String repClassD = "";
    /**
     * Page size sent with every request.
     */
    private int limit=10;

    /**
     * The ranking and school images open DetailActivity on an H5 page URL built by UrlUtil, while
     * the other three launch screens through BaseApplication with an extra that picks the fragment
     * or list type.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bangdan_research:
                String url = UrlUtil.getUrlofH5("pages/events/qk_rank_2017.html");
                String title = "清科榜单";
                Intent intentB = new Intent();
                intentB.setClass(parentAcitivity, DetailActivity.class);
                intentB.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
                intentB.putExtra("ACTION_NAME_EVENT_ID", url);
                intentB.putExtra("ACTION_NAME_TYPE_TITLE", title);
                intentB.putExtra("unOpenUrl", 1);
                startActivity(intentB);
                break;
            case R.id.iv_baogao_research:
                BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "ReportQKFragment");
                break;
            case R.id.iv_guancha_research:
                BaseApplication.getInstance()
                        .startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 0);
                break;
            case R.id.iv_shuju_research:
                BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "SeasonReportFragment");
                break;
            case R.id.iv_school:
                String urlT = UrlUtil.getUrlofH5("academy/list");
                String titleT = "投资学院";
                Intent intentT = new Intent();
                intentT.setClass(parentAcitivity, DetailActivity.class);
                intentT.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
                intentT.putExtra("ACTION_NAME_EVENT_ID", urlT);
                intentT.putExtra("ACTION_NAME_TYPE_TITLE", titleT);
                intentT.putExtra("unOpenUrl", 1);
                startActivity(intentT);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. On reuse it is detached from its old
        // parent, because adding a view that still has a parent throws IllegalStateException.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_research_qk, null);

            initView();

        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        // Each view creation, including reuse of the cached view, reloads from page 0, and the
        // pending flag is set first so list gestures wait for the reply.
        isLoading = true;
        mCurPage = 0;
        DaoControler.getInstance(this).getPaymentReportList(mCurPage,limit, pageFlag, repClassD);
        return mainView;
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
        if (!isLoading) {
            // Stops when the rows loaded so far cover the total. With mTotal=25, page 1 gives 25
            // <= 20, which is false, so page 2 is requested. Page 2 gives 25 <= 30, so the footer
            // switches to no-data.
            if (mTotal <= (mCurPage+1)*10) {//加载完了
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            }else {
                isLoading = true;
                // The page is advanced before the request; a failed reply steps it back so the
                // next load-more retries the same page.
                mCurPage++;

                DaoControler.getInstance(this).getPaymentReportList(mCurPage, limit, pageFlag, repClassD);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // Resetting to page 0 makes the reply replace the list rather than append to it.
            mCurPage = 0;
            DaoControler.getInstance(this).getPaymentReportList(mCurPage, limit, pageFlag, repClassD);
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode="+resultCode);
        // Only action 124 is handled, and only when the flag matches this fragment's pageFlag or
        // is 0.
        if (actionId == 124) {
            if (otherFlag==0 || otherFlag==pageFlag) {
                // Runs for any accepted reply, success or not, so the list never keeps spinning
                // after a failure.
                isLoading = false;
                onLoadOver();
                if (resultCode == 1) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_ERROR, null);
                        BaseInfo resultBase = resultInfoList.get(0);
                        mTotal=resultBase.total;
                        if (resultBase != null) {
                            // An error value of -1 marks success. Page 0 replaces the adapter
                            // contents and later pages are appended.
                            if (resultBase.error == -1) {
                                if (mCurPage == 0) {
                                    mAdapter.refreshAll(resultInfoList);
                                } else {
                                    mAdapter.addResultListAtLast(resultInfoList);
                                }
                            } else {
                                // On any other error value the server message is shown and the
                                // list is left unchanged.
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // An empty reply counts as no data when the adapter is empty or the first
                        // page was requested, so a refresh returning nothing clears existing rows.
                        // An empty later page leaves the rows as they are.
                        boolean isNodata = mAdapter.getCount() < 1 || mCurPage == 0;
                        if (isNodata) {
                            mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_DATA, null);
                            mAdapter.clearAll();
                            mXListView.setFooterStateNoData();
                        }
                    }
                } else if (mCurPage > 0) {
                    mCurPage--;
                }
            }
        }
    }

    /**
     * Required by Observer but does nothing.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Builds the title bar, header, list and error view. It must run before any reply arrives,
     * because onResponseResult uses mAdapter, mXListView and mErrorView.
     */
    private void initView() {
        TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);
        titleView.initSubView("清科研究", R.drawable.database_head_img, R.drawable.search_icon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens only for a logged-in user; otherwise a prompt is shown and the
                // login screen is started.
                boolean isLogin = CurrentUserLoginData.getInstance().isLogin();
                if (isLogin) {
                    if (parentAcitivity != null) {
                        parentAcitivity.toggleMenu();
                    }
                } else {
                    ToastUtil.show("请登录");
                    BaseApplication.getInstance().startActivity(LoginActivity.class);
                }
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().startActivity(SearchActivity.class, "ACTION_NAME", "报告");
            }
        });

        // The header is inflated on its own and attached to the list as a header row, so its
        // images scroll with the reports.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_research_qk, null);
        iv_bangdan_research = (ImageView) mHeaderView.findViewById(R.id.iv_bangdan_research);
        iv_baogao_research = (ImageView) mHeaderView.findViewById(R.id.iv_baogao_research);
        iv_guancha_research = (ImageView) mHeaderView.findViewById(R.id.iv_guancha_research);
        iv_shuju_research = (ImageView) mHeaderView.findViewById(R.id.iv_shuju_research);
        iv_school = (ImageView) mHeaderView.findViewById(R.id.iv_school);
        iv_school.setOnClickListener(this);
        iv_bangdan_research.setOnClickListener(this);
        iv_baogao_research.setOnClickListener(this);
        iv_guancha_research.setOnClickListener(this);
        iv_shuju_research.setOnClickListener(this);

        mXListView = (XListView) mainView.findViewById(R.id.lv_find_second_listview);

        mAdapter = new ResearchQKAdapter();
        // The header is added before setAdapter because older Android ListView versions reject
        // addHeaderView once an adapter is set.
        mXListView.addHeaderView(mHeaderView);
        mXListView.setAdapter(mAdapter);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // the list has two header rows before the adapter items
                ReportPaymentListInfo info = (ReportPaymentListInfo) mAdapter.getItem(position - 2);
                if (info != null) {
                    Intent intent = new Intent(parentAcitivity, ReportPayDetailsActivity.class);
                    // The tapped report's repId is passed to the details screen under "reportId".
                    intent.putExtra("reportId", info.repId);
                    startActivity(intent);
                }
            }
        });

        mErrorView = (ErrorStateView) mainView.findViewById(R.id.error_view_id);
        // The error view wraps the list. Its retry tap shows the loading state and calls
        // onRefresh, which does nothing while a request is still pending.
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.refreshState(ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
        // The loading state stays until the first accepted reply replaces it.
        mErrorView.refreshState(ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    }

    /**
     * Stops both the refresh and load-more indicators whichever one started the request.
     */
    private void onLoadOver() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }
}
