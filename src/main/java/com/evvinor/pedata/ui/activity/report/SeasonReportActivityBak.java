/*
 * Lists a year's reports, filtered by month, quarter or whole year, and opens a detail screen when
 * a row is tapped. onCreate reads a MonthReportOptionListInfo from the "Serializable" intent extra
 * before initView, because initView uses its labelName, monthList and quarList. A header above the
 * list holds a radio group and two grids. Each tab change or grid tap clears the list and passes
 * year and quar to getData, and the rows are filled in onResponseResult under flag 167. The
 * selected-index fields and mCheckedId keep the grids, radio group and adapter in step.
 */
package com.evvinor.pedata.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.evvinor.pedata.ui.adapter.SeasonReportListAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportMonthGridAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportQuarGridAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.MyGridView;

import java.util.List;
import java.util.Observable;

public class SeasonReportActivityBak extends BaseActivity {
	ListView lv_reports;
	View mHeaderView;
	RadioGroup rg_indicator;
	RadioButton rb_month, rb_quar, rb_year;
	MyGridView gv_month, gv_quar;
	SeasonReportMonthGridAdapter mSeasonReportMonthGridAdapter;
	SeasonReportQuarGridAdapter mSeasonReportQuarGridAdapter;
	SeasonReportListAdapter mAdapter;
	/**
	 * Supplies the year, the year-level quar value, the title label and the month and quarter
	 * choices. It is set once in onCreate and read by every listener.
	 */
	MonthReportOptionListInfo mMonthReportOptionListInfo;
	List<BaseInfo> mMonthList;
	/**
	 * A value of -1 means no cell is selected. The tab listener resets both indexes to -1, then
	 * sets 0 on the grid it shows.
	 */
	int mSelectedIndexMonth = -1;
	int mSelectedIndexQuar = -1;
	int mCheckedId = -1;
	TextView tv_no_data;//暂无数据

	@Override
	public void update(Observable observable, Object data) {
		
	}

	@Override
	public void onResponseResult(List<BaseInfo> mAllInfo, int flag, int requestResultCode, int otherFlag) {
		switch (flag) {
			case 167 : {
				// Rows are shown only when the call succeeds and the first item has error == -1.
				// Otherwise its msg is shown as a long toast, since 1 is Toast.LENGTH_LONG.
				if (requestResultCode == 1)// 网络访问成功
				{
					if(mAllInfo.size()>0){
						BaseInfo lBaseInfo = mAllInfo.get(0);
						if (lBaseInfo != null) {
							if(lBaseInfo.error == -1){
								mAdapter.refreshAll(mAllInfo);
								tv_no_data.setVisibility(View.GONE);
							}else{
								Toast.makeText(CMApplication.getApplicationContext(), lBaseInfo.msg, 1).show();
							}
						}else{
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
				// Whatever the outcome, an empty adapter shows the no-data text. The text is
				// hidden only on a successful refresh.
				if(mAdapter.getCount()<1){
					tv_no_data.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	}

	/**
	 * Returns nothing. The list is filled later, when onResponseResult receives flag 167.
	 */
	private void getData(String year, String quar) {
		DaoControler.getInstance(this).getQkMonthReportList(year, quar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMonthReportOptionListInfo = (MonthReportOptionListInfo) getIntent().getSerializableExtra("Serializable");
		setContentView(R.layout.activity_season_report);
		initView();
		// initView set the month grid to -1, so the first month is selected here before the first
		// fetch. monthList must not be empty, or get(0) throws IndexOutOfBoundsException.
		mSelectedIndexMonth = 0;
		mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
		mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
		MonthInfo lMonthInfo = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
		String year = mMonthReportOptionListInfo.year;
		String quar = lMonthInfo.quar;
		getData(year, quar);
	}

	@Override
	protected void initView() {
		// Inflated with no parent, so the header is attached only when it is added to the list.
		// The grids and radio buttons are looked up in this header, not in the activity layout.
		mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_activity_season_report, null);
		tv_no_data = (TextView) findViewById(R.id.tv_no_data);
		// titlebarview
		TitleBarView lBarView = (TitleBarView) findViewById(R.id.titleBarView);
		lBarView.initSubView(mMonthReportOptionListInfo.labelName, R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			public void onClick(View v) {
				SeasonReportActivityBak.this.finish();
			}
		}, new View.OnClickListener() {
			public void onClick(View v) {
			}
		});

		mAdapter = new SeasonReportListAdapter();
		// GridView
		mSeasonReportMonthGridAdapter = new SeasonReportMonthGridAdapter();
		mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
		gv_month = (MyGridView) mHeaderView.findViewById(R.id.gv_month);
		gv_month.setAdapter(mSeasonReportMonthGridAdapter);
		mSeasonReportMonthGridAdapter.refreshAll(mMonthReportOptionListInfo.monthList);

		mSeasonReportQuarGridAdapter = new SeasonReportQuarGridAdapter();
		mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
		gv_quar = (MyGridView) mHeaderView.findViewById(R.id.gv_quar);
		gv_quar.setAdapter(mSeasonReportQuarGridAdapter);
		mSeasonReportQuarGridAdapter.refreshAll(mMonthReportOptionListInfo.quarList);
		
		gv_month.setVisibility(View.VISIBLE);
		gv_quar.setVisibility(View.GONE);
		// ListView
		lv_reports = (ListView) findViewById(R.id.lv_reports);

		// RadioGroup + Button
		rg_indicator = (RadioGroup)mHeaderView. findViewById(R.id.rg_indicator);
		rb_month = (RadioButton) mHeaderView.findViewById(R.id.rb_month);
		rb_quar = (RadioButton) mHeaderView.findViewById(R.id.rb_quar);
		rb_year = (RadioButton) mHeaderView.findViewById(R.id.rb_year);

		rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Skips repeated callbacks for the tab that is already recorded. mCheckedId starts
				// at -1, so the first real check always goes through.
				if(mCheckedId==checkedId){
					return;
				}
				// Clears both grids' selection and the list first, so the grid that gets hidden
				// keeps no stale highlight and old rows don't show during the new request.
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
					mSeasonReportMonthGridAdapter.setSelectedPosition(0);
					mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
					MonthInfo lMonthInfo = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
					String year = mMonthReportOptionListInfo.year;
					String quar = lMonthInfo.quar;
					getData(year, quar);
				} else if (checkedId == rb_quar.getId()) {
					gv_month.setVisibility(View.GONE);
					gv_quar.setVisibility(View.VISIBLE);
					mSelectedIndexQuar = 0;
					mSeasonReportQuarGridAdapter.setSelectedPosition(0);
					mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
					QuarInfo lQuarInfo = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
					String year = mMonthReportOptionListInfo.year;
					String quar = lQuarInfo.quar;
					getData(year, quar);
				} else if (checkedId == rb_year.getId()) {
					gv_month.setVisibility(View.GONE);
					gv_quar.setVisibility(View.GONE);
					String year = mMonthReportOptionListInfo.year;
					String quar =mMonthReportOptionListInfo.quar;
					getData(year, quar);
				}
			}
		});
		gv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the cell that is already selected does nothing, so no duplicate request
				// is sent.
				if (position == mSelectedIndexMonth) {
					return;
				}
				// The list is cleared before the fetch, so earlier rows don't stay under the new
				// selection.
				mAdapter.clearAll();
				mSelectedIndexMonth = position;
				mSeasonReportMonthGridAdapter.setSelectedPosition(position);
				mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
				MonthInfo lMonthInfo = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
				String year = mMonthReportOptionListInfo.year;
				String quar = lMonthInfo.quar;
				getData(year, quar);
			}
		});
		gv_quar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == mSelectedIndexQuar) {
					return;
				}
				mAdapter.clearAll();
				mSelectedIndexQuar = position;
				mSeasonReportQuarGridAdapter.setSelectedPosition(position);
				mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
				QuarInfo lQuarInfo = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
				String year = mMonthReportOptionListInfo.year;
				String quar = lQuarInfo.quar;
				getData(year, quar);
			}
		});
		// The header takes list position 0. Older platform versions accept headers only before
		// setAdapter, so this order is kept.
		lv_reports.addHeaderView(mHeaderView);
		lv_reports.setAdapter(mAdapter);
		lv_reports.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one for the header. Tapping the first report row gives position 1,
				// which maps to adapter item 0. A null item, such as one returned for the header,
				// is ignored.
				QkMonthRepListInfo lQkMonthRepListInfo=(QkMonthRepListInfo) mAdapter.getItem(position-1);
				if(lQkMonthRepListInfo!=null)
				{
					// reportKind "1" opens ReportDetailsActivity, and any other kind opens
					// ReportPayDetailsActivity. Both receive the row's reportId.
					if(lQkMonthRepListInfo.reportKind.equals("1"))
					{
						Intent intent=new Intent(SeasonReportActivityBak.this,ReportDetailsActivity.class);
						intent.putExtra("reportId", lQkMonthRepListInfo.reportId);
						startActivity(intent);
					}else{
						Intent intent=new Intent(SeasonReportActivityBak.this,ReportPayDetailsActivity.class);
						intent.putExtra("reportId", lQkMonthRepListInfo.reportId);
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	protected void onClickView(View v) {
	}

}
