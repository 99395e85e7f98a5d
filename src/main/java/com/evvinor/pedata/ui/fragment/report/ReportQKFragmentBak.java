/*
 * Shows a paged list of reports under a header holding a search box and two filter grids, one for
 * kind and one for sort. Requests go through DaoControler with this fragment as listener, and
 * results come back in onResponseResult: action 186 carries the filter entries and action 166
 * carries a page of reports. The search key, the kind and sort selections, reportType/type and
 * mCurPage are shared fields that getData reads to build every list request. isLoading is set only
 * by onRefresh and onLoadMore, so it blocks overlapping pull-to-refresh and load-more calls but
 * not searches or filter taps.
 */
package com.evvinor.pedata.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FooReportListInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;
import com.evvinor.pedata.info.TypeInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.report.ReportGoodsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.QkReportListAdapter;
import com.evvinor.pedata.ui.adapter.ReportQKAdapter;
import com.evvinor.pedata.ui.adapter.ReportQKChildAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.NoScrollGridView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ReportQKFragmentBak extends Fragment implements View.OnClickListener,
        RequestResultListener, Observer, XListView.IXListViewListener {
    protected String TAG = "ReportQKFragment";
    private View mainView;
    /**
     * Set in onAttach by casting the host activity, so hosting this fragment in any other activity
     * type throws ClassCastException there.
     */
    private BlackFragmentActivity parentAcitivity;
    private View mHeaderView;
    private XListView mXListView;
    private QkReportListAdapter mAdapter;
    /**
     * True from the moment onRefresh or onLoadMore sends a request until the action-166 response
     * arrives; that response clears it whatever its result code.
     */
    private boolean isLoading;
    /**
     * One-based page number; the paging checks assume ten reports per page.
     */
    private int mCurPage = 1;
    /**
     * Total report count, copied from the first item of the latest non-empty list response.
     */
    private int mTotal = 0;
    List<BaseInfo> topicReportInfoList = new ArrayList<BaseInfo>();
    /**
     * Filter entries from the action-186 response, each cast to ReportFilterListInfo and indexed
     * by mSelectedIndexKind.
     */
    List<BaseInfo> mFilterList = new ArrayList<>();
    private ErrorStateView mErrorView = null;
    /**
     * Search key sent with every list request; it stays null until the search text is submitted.
     */
    private String mKey;
    /**
     * dicId of the chosen kind entry; it stays null until a kind other than the highlighted one is
     * tapped.
     */
    private String reportType;
    /**
     * dicId of the chosen sort entry; reset to an empty string whenever the kind changes.
     */
    private String type;
    List<BaseInfo> mMonthOptionlist;
    ReportQKAdapter mAdapterKind = new ReportQKAdapter();
    ReportQKChildAdapter mAdapterSort = new ReportQKChildAdapter();
    /**
     * Starts at 0, so the first kind entry is highlighted before any tap.
     */
    int mSelectedIndexKind = 0;
    /**
     * -1 means no sort entry is selected.
     */
    int mSelectedIndexSort = -1;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentAcitivity = (BlackFragmentActivity) activity;
    }

    @Override
    public void update(Observable observable, Object object) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hands off to SearchActivity, passing extras that name the report section.
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(parentAcitivity, SearchActivity.class);
                intent.putExtra("ACTION_NAME", "report");
                intent.putExtra("sort", "报告");
                startActivity(intent);
                break;
            case R.id.tv_report_search:// 搜索
                // Text typed in the header search box becomes the new key.
                String str_act = et_main_tab_title_middle.getText().toString();
                // The key is stored and the list is reloaded from page 1 with it.
                mKey = str_act;
                getDataByClick();
                break;
            case R.id.tv_more:
                BaseApplication.getInstance().startActivity(
                        ReportGoodsActivity.class);
                break;
        }
    }

    /**
     * The inflated view is kept across calls; when it is reused it must first be detached from its
     * old parent, because a view can have only one parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainView不存在的时候
        if (mainView == null) {
            // 加载布局
            mainView = inflater.inflate(R.layout.fragment_report_qk, null);
            initView();
        } else {
            // 如果不为空，判断父容器，如果父容器不为空，移除mainView
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        // Each time the view is created, the filters are requested again and page 1 is reloaded.
        DaoControler.getInstance(this).getReportFilter();
        onRefresh();
        return mainView;
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        // Example: mTotal 25 and mCurPage 2 gives 25 <= 20, which is false, so page 3 is
        // requested; on page 3, 25 <= 30 holds and the footer shows no more data.
        if (!isLoading) {
            if (mTotal <= mCurPage * 10) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                isLoading = true;
                mCurPage++;
                getData();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh that starts while a request is in flight is dropped rather than queued.
        if (!isLoading) {
            isLoading = true;
            mCurPage = 1;
            getData();
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
                                 int requestResultCode, int otherFlag) {

        // 186: 筛选条件列表
        if (actionId == 186) {
            // Only the first element is checked for null; the whole list then replaces
            // mFilterList.
            if(requestResultCode == 1&& resultInfoList != null &&resultInfoList.size() >0 ){
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    mFilterList = resultInfoList;
                    setFilterView(mSelectedIndexKind);
                    // Removing before adding keeps the header from appearing twice when the
                    // filters arrive again, since onCreateView asks for them on every call.
                    mXListView.removeHeaderView(mHeaderView);
                    mXListView.addHeaderView(mHeaderView);
                }
            }
        // 166: 报告列表
        }else if(actionId == 166){

            // Cleared before the result is inspected, so the next refresh or load-more is allowed
            // even after a failure.
            isLoading = false;
            onLoadOver();
            if (requestResultCode == 1) {// 获取成功
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    mErrorView.refreshState(
                            ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,
                            null);
                    BaseInfo resultBase = resultInfoList.get(0);
                    mTotal = resultBase.total;
                    if (resultBase != null) {
                        // An error value of -1 in the first item marks a page of usable reports.
                        if (resultBase.error == -1) {
                            // Page 1 replaces the rows; with mTotal of 10 or less everything fits
                            // on one page, so the footer is set to no data right away.
                            if (mCurPage == 1) {
                                mAdapter.refreshAll(resultInfoList);
                                if (mTotal <= 10) {
                                    mXListView.setFooterStateNoData();
                                }
                            } else {
                                mAdapter.addResultListAtLast(resultInfoList);
                            }
                        } else {
                            // When an error is flagged, the list is cleared only on page 1 or when
                            // it is already empty, so rows from earlier pages stay visible.
                            if ((mAdapter.getCount() < 1 || mCurPage == 1)) {
                                mErrorView.refreshState(
                                        ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
                                        null);
                                mAdapter.clearAll();
                                mXListView.setFooterStateNoData();
                            }
                        }
                    }
                } else {
                    if ((mAdapter.getCount() < 1 || mCurPage == 1)) {
                        mErrorView.refreshState(
                                ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
                                null);
                        mAdapter.clearAll();
                        mXListView.setFooterStateNoData();
                    }
                }
            } else if (requestResultCode == 2) {// 获取失败
                if ((mAdapter.getCount() < 1 || mCurPage == 1)) {
                    mErrorView.refreshState(
                            ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
                            null);
                    mAdapter.clearAll();
                    mXListView.setFooterStateNoData();
                }
            }
        }
    }

    /**
     * Reloads the kind grid and fills the sort grid from the types of the entry at index, which
     * must be a valid position in mFilterList; when that entry has no types, the sort grid keeps
     * its previous items.
     */
    public void setFilterView(int index) {
        mAdapterKind.refreshAll(mFilterList);
        mAdapterKind.setSelectedPosition(mSelectedIndexKind);
        ReportFilterListInfo info = (ReportFilterListInfo)mFilterList.get(index);
        if(info.types != null){
            mAdapterSort.refreshAll(info.types);
        }
    }

    /**
     * Builds the request from the current key, page, kind and sort.
     */
    private void getData() {
        DaoControler.getInstance(this).getMixReportListFilter(mKey, mCurPage,reportType,type);
    }

    /**
     * Neither sets nor checks isLoading, so a search can overlap a refresh that is still running;
     * the box is then refilled with the key.
     */
    private void getDataByClick() {
        mCurPage = 1;
        getData();
        if (CMTextUtils.isNotEmpty(mKey)) {
            et_main_tab_title_middle.setText(mKey);
        }

    }

    ImageView iv_search;
    EditText et_main_tab_title_middle;
    TextView tv_report_search;
    FlowLayout flow_layout_hot_keys;
    NoScrollGridView gv_kind;
    NoScrollGridView gv_sort;
    ListView lv_header_report_fragment;
    private void initView() {
        // The header is inflated here but is added to the list only once the filter response
        // arrives.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(
                R.layout.header_fragment_report_qk, null);
        iv_search = (ImageView) mHeaderView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        mXListView = (XListView) mainView.findViewById(R.id.fragment_rp_listview);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);


        gv_kind = (NoScrollGridView) mHeaderView.findViewById(R.id.gv_kind);
        gv_kind.setAdapter(mAdapterKind);
        gv_kind.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                // Tapping the kind that is already highlighted does nothing, so no request is
                // sent.
                if(mSelectedIndexKind != position)
                {
                    mSelectedIndexKind = position;
                    mAdapterKind.setSelectedPosition(mSelectedIndexKind);
                    mSelectedIndexSort = -1;
                    mAdapterSort.setSelectedPosition(mSelectedIndexSort);
                    setFilterView(position);
                    // The request is narrowed by the new kind, and type is cleared so that a sort
                    // picked under the previous kind no longer applies.
                    ReportFilterListInfo info = (ReportFilterListInfo)mFilterList.get(mSelectedIndexKind) ;
                    reportType = info.dicId;
                    type = "";

                    mCurPage = 1;
                    getData();
                }


            }
        });

        gv_sort = (NoScrollGridView) mHeaderView.findViewById(R.id.gv_sort);
        gv_sort.setAdapter(mAdapterSort);
        gv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position ,long id){
                // The position indexes the types of the currently selected kind entry.
                if(mSelectedIndexSort != position){
                    ReportFilterListInfo info = (ReportFilterListInfo)mFilterList.get(mSelectedIndexKind);
                    // Kinds without types ignore sort taps and leave the selection unchanged.
                    if (info.types == null) {
                        return;
                    }
                    mSelectedIndexSort = position;
                    mAdapterSort.setSelectedPosition(mSelectedIndexSort);
                    TypeInfo typeInfo = (TypeInfo) info.types.get(mSelectedIndexSort);
                    type = typeInfo.dicId;
                    mCurPage = 1;
                    getData();

                }
            }
        });

        et_main_tab_title_middle = (EditText) mHeaderView
                .findViewById(R.id.et_main_tab_title_middle);
        tv_report_search = (TextView) mHeaderView
                .findViewById(R.id.tv_report_search);
        tv_report_search.setOnClickListener(this);

        flow_layout_hot_keys = (FlowLayout) mHeaderView
                .findViewById(R.id.flow_layout_hot_keys);
        mAdapter = new QkReportListAdapter();
        mXListView.setAdapter(mAdapter);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
                // Positions count the header rows above the adapter items, so subtracting the
                // header count turns a list position into an adapter index.
                FooReportListInfo info = (FooReportListInfo) mAdapter
                        .getItem(pos - mXListView.getHeaderViewsCount());
                if (info != null) {
                    // 1为免费报告 2为付费报告
                    if (info.reportType.equals("1")) {
                        Intent intent = new Intent(getActivity()
                                .getApplicationContext(),
                                ReportDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    } else if (info.reportType.equals("2")) {
                        Intent intent = new Intent(getActivity()
                                .getApplicationContext(),
                                ReportPayDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    }
                }
            }
        });

        mErrorView = (ErrorStateView) mainView
                .findViewById(R.id.error_view_id);
        // The retry action shows the loading state and reloads page 1 through onRefresh, which
        // still respects isLoading.
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mErrorView.refreshState(
                        ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
        // The loading state is shown until the first list response sets either no error or no
        // data.
        mErrorView.refreshState(
                ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    }

    /**
     * 结束刷新
     */
    private void onLoadOver() {
        // Both indicators are stopped, because the response may answer either a refresh or a
        // load-more.
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // Sets the refresh-time label to "just now".
        mXListView.setRefreshTime("刚刚");
    }

}
