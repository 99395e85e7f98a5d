/*
 * Builds the research report screen from two lists. A header view holds a small list of featured
 * reports and a radio group that picks a report class; below it, a paged XListView shows the paid
 * reports of the selected class. onCreate asks DaoControler for both lists, and onResponseResult
 * sends action 124 results to the paged adapter and action 165 results to the header adapter.
 * Paging shares the mCurPage, mTotal and isLoading state, as in the goods list. A tap on the
 * header's tv_more opens ReportGoodsActivity.
 */
package com.evvinor.pedata.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.RecoReportListAdapter;
import com.evvinor.pedata.ui.adapter.ReportResearchListPayAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.util.MyListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * @description 研究报告
 */
public class ResearchReportActivity extends BaseActivity implements RequestResultListener, Observer,
        XListView.IXListViewListener {

    /**
     * Id of the radio button last handled. The change listener compares against it so that a
     * repeated callback for the same button does not trigger a second fetch.
     */
    int mCheckedId = -1;

    private XListView mXListView;
    private ReportResearchListPayAdapter mAdapter;

    /**
     * Zero-based page of the paged list; every call to getData requests this page.
     */
    private int mCurPage = 0;
    /**
     * Total from the latest successful page response. onLoadMore stops once (mCurPage + 1) * 10
     * reaches it; for example, with a total of 12, page 1 is fetched, and after that 12 <= 20 ends
     * paging.
     */
    private int mTotal = 0;

    /**
     * Sent with each paged request; responses with any other non-zero otherFlag are ignored.
     */
    private int pageFlag = 0x00003102;
    private boolean isLoading;

    MyListView lv_report_goods;

    RadioGroup rg_indicator;
    RadioButton rb_month;
    RadioButton rb_quar;
    RadioButton rb_year;
    TextView tv_no_data;
    private RecoReportListAdapter mRecoReportListAdapter;
    List<BaseInfo> mMonthList;

    /**
     * Report class sent with every paged request. It starts at the class of the first radio
     * button, and the radio listener changes it.
     */
    String mSelectedRepClass = "专题";
    private ErrorStateView mErrorView = null;

    View mHeaderView;
    private TextView tv_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_report);
        initView();

        // Requests the header's featured list alongside the first page of the paged list; the two
        // come back under different action ids.
        DaoControler.getInstance(this).getPaymentHotReportList(1);
        getData();

    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        if (!isLoading) {
            if (mTotal <= (mCurPage + 1) * 10) {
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
        if (!isLoading) {
            isLoading = true;
            // Resetting to page 0 makes the response replace the list instead of appending to it.
            mCurPage = 0;

            getData();

        }

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
            int requestResultCode, int otherFlag) {

        if (actionId == 124) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (otherFlag == 0 || otherFlag == pageFlag) {
                isLoading = false;
                onLoadOver();
                // Rolls the page back after a failed request, so the next load-more asks for the
                // same page again.
                if (requestResultCode != 1 && mCurPage > 0) {
                    mCurPage--;
                }
                if (requestResultCode == 1) {
                    if (resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        // The first element carries the total, the error code and the message for
                        // the whole response.
                        mTotal = resultBase.total;
                        if (null != resultBase) {
                            if (resultBase.error == -1) {
                                // Page 0 replaces the rows, which also covers a change of class
                                // from the radio group; later pages are appended.
                                if (mCurPage == 0) {
                                    mAdapter.refreshAll(resultInfoList);
                                } else {
                                    mAdapter.addResultListAtLast(resultInfoList);
                                }
                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(),
                                        resultBase.msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    resultInfoList.size();
                } else if (requestResultCode == 2) {
                    ToastUtil.show("网络异常，当前无可用网络。");
                }
            }
        } else if (actionId == 165) {
            isLoading = false;
            if (requestResultCode == 1 && null != resultInfoList
                    && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (null != resultBase) {
                    if (resultBase.error == -1) {

                        mRecoReportListAdapter.refreshAll(resultInfoList);

                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    private void getData() {
        // Reads mCurPage and mSelectedRepClass at call time, so callers set both before calling.
        DaoControler.getInstance(this).getPaymentReportList(mCurPage, 10, pageFlag, mSelectedRepClass);
    }

    private void onLoadOver() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
    }

    @Override
    protected void initView() {
        // Inflated with no parent and added later as a list header. The views below are looked up
        // inside this header, not in the activity layout.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_activity_research_report,
                null);
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("研究报告", R.drawable.title_bar_back_img, R.drawable.search_icon,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ResearchReportActivity.this, SearchActivity.class);
                        intent.putExtra("ACTION_NAME", "report");
                        intent.putExtra("sort", "报告");
                        startActivity(intent);
                    }
                });

        lv_report_goods = (MyListView) mHeaderView.findViewById(R.id.lv_report_goods);
        mRecoReportListAdapter = new RecoReportListAdapter();
        lv_report_goods.setAdapter(mRecoReportListAdapter);
        lv_report_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportHotListInfo report = (ReportHotListInfo) mRecoReportListAdapter
                        .getItem(position);
                if (null != report) {
                    // Type "1" opens the free detail screen, and every other type opens the paid
                    // one.
                    if (report.reportType.equals("1")) {
                        Intent intent = new Intent(ResearchReportActivity.this,
                                ReportDetailsActivity.class);
                        intent.putExtra("reportId", report.reportId);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(ResearchReportActivity.this,
                                ReportPayDetailsActivity.class);
                        intent.putExtra("reportId", report.reportId);
                        startActivity(intent);
                    }
                }

            }
        });
        tv_more = (TextView) mHeaderView.findViewById(R.id.tv_more);
        rg_indicator = (RadioGroup) mHeaderView.findViewById(R.id.rg_indicator);
        rb_month = (RadioButton) mHeaderView.findViewById(R.id.rb_month);
        rb_quar = (RadioButton) mHeaderView.findViewById(R.id.rb_quar);
        rb_year = (RadioButton) mHeaderView.findViewById(R.id.rb_year);

        // The activity itself is the click listener; onClickView has the tv_more case.
        tv_more.setOnClickListener(this);
        rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (mCheckedId != checkedId) {

                    mCheckedId = checkedId;
                    // Maps the checked button to a report class. An id that matches none of the
                    // three keeps the previous class but still refetches page 0.
                    if (checkedId == rb_month.getId()) {
                        mSelectedRepClass = "专题";

                    } else if (checkedId == rb_quar.getId()) {
                        mSelectedRepClass = "季报";

                    } else if (checkedId == rb_year.getId()) {
                        mSelectedRepClass = "年报";

                    }
                    // A new class starts again from page 0, so the response replaces the old
                    // class's rows.
                    mCurPage = 0;
                    getData();
                }

            }
        });

        mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mAdapter = new ReportResearchListPayAdapter();
        mXListView.setAdapter(mAdapter);
        // Adds the filter header after the pull-refresh header, which is why item positions are
        // offset by two below.
        mXListView.addHeaderView(mHeaderView);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // skip the pull-refresh header and mHeaderView
                ReportPaymentListInfo report = (ReportPaymentListInfo) mAdapter.getItem(pos - 2);
                if (null != report) {
                    Intent intent = new Intent(ResearchReportActivity.this, ReportPayDetailsActivity.class);
                    intent.putExtra("reportId", report.repId);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
        case R.id.tv_more:
            // Started with no extras, so ReportGoodsActivity runs with whatever its getStringExtra
            // calls return for missing keys.
            Intent mIntent = new Intent(this, ReportGoodsActivity.class);
            startActivity(mIntent);
            break;

        default:
            break;
        }

    }
}
