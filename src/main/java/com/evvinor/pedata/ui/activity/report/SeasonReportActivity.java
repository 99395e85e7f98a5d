/*
 * Shows a list of reports filtered by a year and a month, a quarter or the whole year, loaded
 * through DaoControler, whose results come back through onResponseResult. onCreate asks only for
 * the option list; when a response tagged 164 succeeds, its first entry becomes the current
 * option, initView builds the header, grids and listeners from it, and setView selects the first
 * month and asks for that month's reports. Reports arrive as responses tagged 167 and fill the
 * list adapter. The radio group, the two grids and the year popup all share
 * mMonthReportOptionListInfo and the selected-index fields, and each of them clears the list
 * before asking for data again.
 */
package com.evvinor.pedata.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.MonthInfo;
import com.evvinor.pedata.info.MonthReportOptionListInfo;
import com.evvinor.pedata.info.QkMonthRepListInfo;
import com.evvinor.pedata.info.QuarInfo;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.adapter.SeasonDicListAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportListAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportMonthGridAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportQuarGridAdapter;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.MyGridView;

import java.util.List;
import java.util.Observable;

public class SeasonReportActivity extends BaseActivity {
    
    TextView tv_year;
    private SeasonDicListAdapter mAdapterDic1;
    /**
     * Year picker opened from tv_year and anchored under view_baseline in the header; its rows are
     * the full option list from the 164 response.
     */
    private ListPopupWindow mListPopupWindow1;
    View mHeaderView, view_baseline;
    TextView tv_no_data;
    MyGridView gv_month, gv_quar;
    SeasonReportListAdapter mAdapter;
    SeasonReportMonthGridAdapter mSeasonReportMonthGridAdapter;
    SeasonReportQuarGridAdapter mSeasonReportQuarGridAdapter;
    ListView lv_reports;
    RadioGroup rg_indicator;
    RadioButton rb_month;
    RadioButton rb_quar;
    RadioButton rb_year;
    /**
     * -1 means no cell is selected in that grid; the mode switch resets both to -1 and then sets
     * the visible grid to 0.
     */
    int mSelectedIndexMonth = -1, mSelectedIndexQuar = -1;
    /**
     * Id of the last checked radio button; -1 until the user first changes the mode, so the year
     * popup then falls through to month mode.
     */
    int mCheckedId = -1;
    List<BaseInfo> mMonthList;
    List<BaseInfo> mMonthOptionlist;
    protected MonthReportOptionListInfo mSelectedInfo;
    /**
     * Option for the current year, read by every data request for its year, its month and quarter
     * lists and its own quar value for year mode.
     */
    MonthReportOptionListInfo mMonthReportOptionListInfo;

    @Override
    public void update(Observable observable, Object object) {

    }

    /**
     * Handles two kinds of response by action id, and a result code of 1 is taken as success; the
     * first entry's error field of -1 marks usable data, and any other value shows its msg as a
     * toast.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,int otherFlag) {
        if (actionId == 167) {
            if (requestResultCode == 1) {
                if(resultInfoList.size()>0){
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // Replaces the whole report list and hides the no-data text only on this
                        // path.
                        if (resultBase.error == -1) {
                            mAdapter.refreshAll(resultInfoList);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (requestResultCode == 2) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                }else{
                    if (requestResultCode == 2) {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }
                
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
            // Runs after every 167 response, so an empty list shows the no-data text whether the
            // cause was an error, an empty result or a network failure.
            if (mAdapter.getCount() < 1) {
                tv_no_data.setVisibility(View.VISIBLE);
            }
        } else if (actionId == 164) {
            // Option list response: a usable first entry becomes the current option and the screen
            // is built from it.
            if (requestResultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            mMonthOptionlist = resultInfoList;
                            // Entry 0 is the current year; all the entries go to the year popup.
                            mMonthReportOptionListInfo = (MonthReportOptionListInfo) mMonthOptionlist.get(0);
                            if (mMonthReportOptionListInfo != null) {
                                // initView must run before setView, because setView uses tv_year
                                // and the grid adapters that initView creates, and initView itself
                                // reads monthList and quarList from the option just stored.
                                initView();
                                mAdapterDic1.refreshAll(resultInfoList);
                                setView();
                            }
                        }
                    } else {
                        if (requestResultCode == 2) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                } else {
                    ToastUtil.show("热门搜索无更多数据");
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season_report);
        // Only the option list is requested here; the views are wired up later in onResponseResult
        // once that list has arrived.
        DaoControler.getInstance(this).getMonthReportOption();
    }

    /**
     * Every report request goes through here; month, quarter and year modes all pass a year string
     * and a quar string, taken from a MonthInfo, a QuarInfo or the option itself.
     */
    private void getData(String year, String quar) {
        DaoControler.getInstance(SeasonReportActivity.this).getQkMonthReportList(year, quar);
    }

    /**
     * Puts the screen in its default month state: shows the option's year, selects month 0 and
     * loads it. monthList must not be empty, or get(0) throws.
     */
    private void setView() {
        tv_year.setText(mMonthReportOptionListInfo.year);
        mSelectedIndexMonth = 0;
        mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
        mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
        MonthInfo info = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
        String year = mMonthReportOptionListInfo.year;
        String quar = info.quar;
        getData(year, quar);
    }

    /**
     * Builds the list header and wires up every listener; all of them read
     * mMonthReportOptionListInfo, which must be set before this runs.
     */
    @Override
    protected void initView() {
        // Inflated with no parent so it can later be added to lv_reports as a header view.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_activity_season_report, null);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        view_baseline = mHeaderView.findViewById(R.id.view_baseline);
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("示例资讯", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_year = (TextView) mHeaderView.findViewById(R.id.tv_year);
        // The activity itself handles taps on the year label; onClickView below shows or hides the
        // popup for it.
        tv_year.setOnClickListener(this);
        mAdapterDic1 = new SeasonDicListAdapter();
        mListPopupWindow1 = new FillListPopupWindow(this);
        mListPopupWindow1.setAdapter(mAdapterDic1);
        mListPopupWindow1.setAnchorView(view_baseline);
        mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Each popup row is a complete option for one year; picking one replaces the
                // current option and reloads the current mode from its first entry.
                MonthReportOptionListInfo info = (MonthReportOptionListInfo) mAdapterDic1.getItem(position);
                mMonthReportOptionListInfo = info;
                mSeasonReportMonthGridAdapter.refreshAll(info.monthList);
                mSeasonReportQuarGridAdapter.refreshAll(info.quarList);
                mAdapter.clearAll();
                // Quarter mode keeps the quarter grid and selects its first quarter; unlike
                // setView, the month selection is left as it is.
                if (mCheckedId == rb_quar.getId()) {
                    tv_year.setText(info.year);
                    mSelectedIndexQuar = 0;
                    mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
                    mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
                    QuarInfo quarInfo = (QuarInfo) info.quarList.get(mSelectedIndexQuar);
                    getData(info.year, quarInfo.quar);
                } else if (mCheckedId == rb_year.getId()) {
                    tv_year.setText(info.year);
                    getData(info.year, info.quar);
                } else {
                    // Month mode, and also the case where no radio button has been checked yet
                    // (mCheckedId is -1).
                    setView();
                }
                mListPopupWindow1.dismiss();
            }
        });
        mAdapter = new SeasonReportListAdapter();
        mSeasonReportMonthGridAdapter = new SeasonReportMonthGridAdapter();
        // Still -1 at this point when the screen is first built, so no month is shown as selected
        // until setView sets it to 0.
        mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
        gv_month = (MyGridView) mHeaderView.findViewById(R.id.gv_month);
        gv_month.setAdapter(mSeasonReportMonthGridAdapter);
        mSeasonReportMonthGridAdapter.refreshAll(mMonthReportOptionListInfo.monthList);
        mSeasonReportQuarGridAdapter = new SeasonReportQuarGridAdapter();
        mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
        gv_quar = (MyGridView) mHeaderView.findViewById(R.id.gv_quar);
        gv_quar.setAdapter(mSeasonReportQuarGridAdapter);
        mSeasonReportQuarGridAdapter.refreshAll(mMonthReportOptionListInfo.quarList);
        // Month mode is shown by default even though no radio button has been checked in code.
        gv_month.setVisibility(View.VISIBLE);
        gv_quar.setVisibility(View.GONE);
        lv_reports = (ListView) findViewById(R.id.lv_reports);
        rg_indicator = (RadioGroup) mHeaderView.findViewById(R.id.rg_indicator);
        rb_month = (RadioButton) mHeaderView.findViewById(R.id.rb_month);
        rb_quar = (RadioButton) mHeaderView.findViewById(R.id.rb_quar);
        rb_year = (RadioButton) mHeaderView.findViewById(R.id.rb_year);
        // Changing mode clears both selections and the report list, then selects item 0 of the new
        // mode's grid and asks for its data. For example, month to quarter resets the month index
        // to -1 and requests the year with quarList.get(0).quar.
        rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Guards against reloading when the same button reports a check again.
                if (mCheckedId == checkedId) {
                    return;
                }
                // Both grids are cleared first so that the grid being hidden keeps no stale
                // highlight if the user returns to it later.
                mSelectedIndexMonth = -1;
                mSelectedIndexQuar = -1;
                mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
                mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
                mSeasonReportMonthGridAdapter.notifyDataSetChanged();
                mSeasonReportQuarGridAdapter.notifyDataSetChanged();
                mAdapter.clearAll();
                mCheckedId = checkedId;
                if (checkedId == rb_month.getId()) {
                    gv_month.setVisibility(View.VISIBLE);
                    gv_quar.setVisibility(View.GONE);
                    mSelectedIndexMonth = 0;
                    mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
                    mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
                    MonthInfo info = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
                    String year = mMonthReportOptionListInfo.year;
                    String quar = info.quar;
                    getData(year, quar);
                } else if (checkedId == rb_quar.getId()) {
                    gv_month.setVisibility(View.GONE);
                    gv_quar.setVisibility(View.VISIBLE);
                    mSelectedIndexQuar = 0;
                    mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
                    mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
                    QuarInfo info = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
                    String year = mMonthReportOptionListInfo.year;
                    String quar = info.quar;
                    getData(year, quar);
                } else if (checkedId == rb_year.getId()) {
                    gv_month.setVisibility(View.GONE);
                    gv_quar.setVisibility(View.GONE);
                    String year = mMonthReportOptionListInfo.year;
                    String quar = mMonthReportOptionListInfo.quar;
                    getData(year, quar);
                }
            }
        });
        // Tapping the already selected month does nothing; any other month clears the list and
        // requests that month's quar for the current year.
        gv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != mSelectedIndexMonth) {
                    mAdapter.clearAll();
                    mSelectedIndexMonth = position;
                    mSeasonReportMonthGridAdapter.setSelectedPosition(position);
                    mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
                    MonthInfo info = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
                    String year = mMonthReportOptionListInfo.year;
                    String quar = info.quar;
                    getData(year, quar);
              
                }
            }
        });
        // Same rule as the month grid, using quarList and mSelectedIndexQuar.
        gv_quar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != mSelectedIndexQuar) {
                    mAdapter.clearAll();
                    mSelectedIndexQuar = position;
                    mSeasonReportQuarGridAdapter.setSelectedPosition(position);
                    mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
                    QuarInfo info = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
                    String year = mMonthReportOptionListInfo.year;
                    String quar = info.quar;
                    getData(year, quar);
               
                }
            }
        });
        // The header must be added before setAdapter, and it shifts every list position by one.
        lv_reports.addHeaderView(mHeaderView);
        lv_reports.setAdapter(mAdapter);
        lv_reports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the header view takes list position 0
                QkMonthRepListInfo info = (QkMonthRepListInfo) mAdapter.getItem(position - 1);
                if (info != null) {
                    // reportKind "1" opens ReportDetailsActivity; any other value opens
                    // ReportPayDetailsActivity, and both get the report id as the "reportId"
                    // extra.
                    if (info.reportKind.equals("1")) {
                        Intent intent = new Intent(SeasonReportActivity.this, ReportDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SeasonReportActivity.this, ReportPayDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Toggles the year popup: a tap while it is showing closes it, and otherwise opens it under
     * the header baseline.
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                if (mListPopupWindow1.isShowing()) {
                    mListPopupWindow1.dismiss();
                } else {
                    mListPopupWindow1.show();
                }
                break;
        }
    }
}
