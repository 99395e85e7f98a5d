/*
 * Shows a list of reports filtered by a year plus a month, a quarter or the whole year, and opens
 * a report's details when it is tapped. On first view creation it asks DaoControler for the option
 * list; when that list arrives under action 164, initView builds the header (year popup,
 * month/quarter/year radio group, month and quarter grids) and setViewFirstLoaded loads the
 * reports for the first year and first month. Every later selection change clears the list and
 * calls getData with the current year and a quar string. Results under action 167 fill the list
 * adapter. The selection index fields are shared by all listeners and decide which quar string is
 * sent.
 */
package com.evvinor.pedata.ui.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.MonthInfo;
import com.evvinor.pedata.info.MonthReportOptionListInfo;
import com.evvinor.pedata.info.QkMonthRepListInfo;
import com.evvinor.pedata.info.QuarInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.adapter.SeasonDicListAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportListAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportMonthGridAdapter;
import com.evvinor.pedata.ui.adapter.SeasonReportQuarGridAdapter;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.util.MyGridView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SeasonReportFragment extends Fragment implements View.OnClickListener,RequestResultListener,Observer{

	private BlackFragmentActivity parentAcitivity;
	protected String TAG = "SeasonReportFragment";
	SeasonReportListAdapter mAdapter;
	ListView lv_reports;
	View mHeaderView;
	RadioGroup rg_indicator;
	RadioButton rb_month,rb_quar,rb_year;
	MyGridView gv_month,gv_quar;
	SeasonReportMonthGridAdapter mSeasonReportMonthGridAdapter;
	SeasonReportQuarGridAdapter mSeasonReportQuarGridAdapter;
	TextView tv_year,tv_no_data;
	View view_baseline;
	private SeasonDicListAdapter mAdapterDic1;
	private FillListPopupWindow mListPopupWindow1;
	/**
	 * -1 means nothing picked. The handlers tell the mode from which of the month and quarter
	 * indexes is non-negative, testing month first; both at -1 means whole-year mode.
	 */
	int mSelectedIndexYear=-1,mSelectedIndexMonth=-1,mSelectedIndexQuar=-1;
	/**
	 * Starts at -1 so the first radio check always counts as a change and triggers a load.
	 */
	int mCheckedId=-1;
	MonthReportOptionListInfo mMonthReportOptionListInfo;
	protected MonthReportOptionListInfo mSelectedInfo;
	List<BaseInfo> mMonthList;
	/**
	 * Non-null once options have loaded, which stops onCreateView from requesting them again.
	 */
	List<BaseInfo> mMonthOptionlist;
	private View mainView;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws if the fragment is hosted by any other activity type; the activity is
		// later used as the context for inflating and for the popup.
		parentAcitivity = (BlackFragmentActivity) activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_year:
			// Acts as a toggle: a tap on the year label shows the popup or closes it if already
			// open. mListPopupWindow1 exists only after initView, so this relies on options having
			// loaded.
			if(!mListPopupWindow1.isShowing()){
				mListPopupWindow1.show();
			}else{
				mListPopupWindow1.dismiss();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		CMLog.i(TAG, "onCreateView");
		// The root view is kept across view recreation; a reused view must first be detached from
		// its old parent or adding it again would fail.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.activity_season_report, null);
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		if (mMonthOptionlist == null) {
			// 刷新数据
			DaoControler.getInstance(this).getMonthReportOption();
		}
		
		return mainView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters so responses arriving after destruction are not delivered to this fragment.
		DaoControler.removeListener(this);
	}
	@Override
	public void onPause() {
		CMLog.i(TAG, "onPause");
		super.onPause();
	}
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,int actionId,
			int requestResultCode, int otherFlag) {
		// Action 167 carries report list rows; action 164 carries the year option entries.
		if (actionId==167) {
			if(requestResultCode == 1){
				if(resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null){
						if(resultBase.error == -1){	//http result code -1: means the data is right
							mAdapter.refreshAll(resultInfoList);
							tv_no_data.setVisibility(View.GONE);
						}else{						//means have a error, get error message then show it
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}else{	//resultInfoList have no data, check the net state
						if(requestResultCode == 2){
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}else{	//resultInfoList have no data, check the net state
					if(requestResultCode == 2){
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}else if(requestResultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
			// Runs for every 167 outcome, so an empty list shows the no-data text even after an
			// error.
			if(mAdapter.getCount()<1){
				tv_no_data.setVisibility(View.VISIBLE);
			}
		}else if(actionId == 164){
			if(requestResultCode == 1){
				if(resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null){
						if(resultBase.error == -1){	//http result code -1: means the data is right
							mMonthOptionlist = resultInfoList;
							// The first entry is taken as the default year; initView reads its
							// month and quarter lists, so it must be set before initView runs.
							mMonthReportOptionListInfo = (MonthReportOptionListInfo)mMonthOptionlist.get(0);
							if(mMonthReportOptionListInfo!=null){
								initView();
								mAdapterDic1.refreshAll(resultInfoList);
								// Runs after initView because it uses the grid adapters and year
								// label that initView creates.
								setViewFirstLoaded();
							}
						}
					}else{	//resultInfoList have no data, check the net state
						if(requestResultCode == 2){
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}else{	//resultInfoList have no data
					// Only reached when the request succeeded but returned no entries; no views
					// are built in that case.
					ToastUtil.show("热门搜索无更多数据");
				}
			}else if(requestResultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}
	@Override
	public void onResume() {
		CMLog.i(TAG, "onResume");
		super.onResume();
	}


	@Override
	public void update(Observable observable, Object object) {
		
	}
	/**
	 * @param year year
	 * @param quar quar
	 */
	private void getData(String year, String quar) {
		DaoControler.getInstance(this).getQkMonthReportList(year,quar);
	}
	private void setViewFirstLoaded() {
		// Matches mSelectedIndexYear 0 below, since the current info is entry 0 of the option
		// list.
		tv_year.setText(mMonthReportOptionListInfo.year);
		mSelectedIndexYear = 0;
		mSelectedIndexMonth = 0;
		mSeasonReportMonthGridAdapter.setSelectedPosition(0);
		mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
		// Needs at least one month in the first year's list; the quar string of that month is what
		// getData sends.
		MonthInfo info = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
		String js = mMonthReportOptionListInfo.year;
		String quar = info.quar;
		getData(js,quar);
	}
	protected void initView() {
		// A fresh header view is inflated on each call; tv_no_data and lv_reports come from the
		// root view instead.
		mHeaderView = LayoutInflater.from(parentAcitivity).inflate(R.layout.header_activity_season_report, null);
		tv_no_data = (TextView) mainView.findViewById(R.id.tv_no_data);
		view_baseline = mHeaderView.findViewById(R.id.view_baseline);
		tv_year = (TextView) mHeaderView.findViewById(R.id.tv_year);
		tv_year.setOnClickListener(this);
		//年份
		mAdapterDic1 = new SeasonDicListAdapter();
		mListPopupWindow1 = new FillListPopupWindow(parentAcitivity);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(view_baseline);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The current month or quarter index is reused on the newly picked year's list when
				// it still fits there; otherwise the first entry is taken.
				if(position!=mSelectedIndexYear){
					mAdapter.clearAll();
					mSelectedIndexYear = position;
					MonthReportOptionListInfo info = (MonthReportOptionListInfo) mAdapterDic1.getItem(position);
					mMonthReportOptionListInfo = info;
					String js = mMonthReportOptionListInfo.year;
					tv_year.setText(js);
					String quar;
					if(mSelectedIndexMonth>=0){
						// Example: month index 5 kept from a year with 12 months, then a year with
						// 3 months is picked; 5 >= 3, so the index falls back to 0 and the grid
						// highlight follows.
						if(mSelectedIndexMonth>=mMonthReportOptionListInfo.monthList.size()){
							mSelectedIndexMonth = 0;
							mSeasonReportMonthGridAdapter.setSelectedPosition(0);
						}
						MonthInfo monthInfo = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
						quar = monthInfo.quar;
					}else if(mSelectedIndexQuar>=0){
						if(mSelectedIndexQuar>=mMonthReportOptionListInfo.quarList.size()){
							mSelectedIndexQuar = 0;
							mSeasonReportQuarGridAdapter.setSelectedPosition(0);
						}
						QuarInfo quarInfo = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
						quar = quarInfo.quar;
					}else{//mSelectedIndexMonth <0 and mSelectedIndexQuar <0: 年
						quar = mMonthReportOptionListInfo.quar;
					}
					// The grids are refreshed with the new year's lists after the index check, so
					// the kept selection lines up with the new entries.
					mSeasonReportMonthGridAdapter.refreshAll(mMonthReportOptionListInfo.monthList);
					mSeasonReportQuarGridAdapter.refreshAll(mMonthReportOptionListInfo.quarList);
					getData(js,quar);
				}
				mListPopupWindow1.dismiss();
			}
		});
		//列表
		mAdapter = new SeasonReportListAdapter();
		//月份
		mSeasonReportMonthGridAdapter = new SeasonReportMonthGridAdapter();
		// Passes -1 on first build, so no cell is highlighted until setViewFirstLoaded selects
		// one.
		mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
		gv_month = (MyGridView) mHeaderView.findViewById(R.id.gv_month);
		gv_month.setAdapter(mSeasonReportMonthGridAdapter);
		mSeasonReportMonthGridAdapter.refreshAll(mMonthReportOptionListInfo.monthList);
		//季度
		mSeasonReportQuarGridAdapter = new SeasonReportQuarGridAdapter();
		mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
		gv_quar = (MyGridView) mHeaderView.findViewById(R.id.gv_quar);
		gv_quar.setAdapter(mSeasonReportQuarGridAdapter);
		mSeasonReportQuarGridAdapter.refreshAll(mMonthReportOptionListInfo.quarList);
		// Month grid is shown by default, matching the month-0 selection made by
		// setViewFirstLoaded.
		gv_month.setVisibility(View.VISIBLE);
		gv_quar.setVisibility(View.GONE);
		lv_reports = (ListView) mainView.findViewById(R.id.lv_reports);
		rg_indicator = (RadioGroup) mHeaderView.findViewById(R.id.rg_indicator);
		rb_month = (RadioButton)  mHeaderView.findViewById(R.id.rb_month);
		rb_quar = (RadioButton) mHeaderView.findViewById(R.id.rb_quar);
		rb_year = (RadioButton) mHeaderView.findViewById(R.id.rb_year);
		//指标切换
		rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Re-checking the same button does nothing; only a real mode change clears the
				// list and reloads.
				if(mCheckedId!=checkedId){
					// Both indexes go to -1 first so only the branch below sets one of them again;
					// year mode leaves both at -1, which the year popup handler reads as
					// whole-year mode.
					mSelectedIndexMonth = -1;
					mSelectedIndexQuar = -1;
					mSeasonReportMonthGridAdapter.setSelectedPosition(mSelectedIndexMonth);
					mSeasonReportQuarGridAdapter.setSelectedPosition(mSelectedIndexQuar);
					mSeasonReportMonthGridAdapter.notifyDataSetChanged();
					mSeasonReportQuarGridAdapter.notifyDataSetChanged();
					mAdapter.clearAll();
					
					mCheckedId = checkedId;
					if(checkedId==rb_month.getId()){
						gv_month.setVisibility(View.VISIBLE);
						gv_quar.setVisibility(View.GONE);
						mSelectedIndexMonth = 0;
						mSeasonReportMonthGridAdapter.setSelectedPosition(0);
						mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
						MonthInfo info = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
						String js = mMonthReportOptionListInfo.year;
						String quar = info.quar;
						getData(js,quar);
					}else if(checkedId==rb_quar.getId()){
						gv_month.setVisibility(View.GONE);
						gv_quar.setVisibility(View.VISIBLE);
						mSelectedIndexQuar = 0;
						mSeasonReportQuarGridAdapter.setSelectedPosition(0);
						mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
						QuarInfo info = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
						String js = mMonthReportOptionListInfo.year;
						String quar = info.quar;
						getData(js,quar);
					}else if(checkedId==rb_year.getId()){
						gv_month.setVisibility(View.GONE);
						gv_quar.setVisibility(View.GONE);
						String js = mMonthReportOptionListInfo.year;
						String quar = mMonthReportOptionListInfo.quar;
						getData(js,quar);
					}
				}
			}
		});
		//月份item
		gv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the already selected cell is ignored, avoiding a duplicate request.
				if(position!=mSelectedIndexMonth){
					mAdapter.clearAll();
					mSelectedIndexMonth = position;
					mSeasonReportMonthGridAdapter.setSelectedPosition(position);
					mSeasonReportMonthGridAdapter.notifyDataSetInvalidated();
					MonthInfo info = (MonthInfo) mMonthReportOptionListInfo.monthList.get(mSelectedIndexMonth);
					String js = mMonthReportOptionListInfo.year;
					String quar = info.quar;
					getData(js,quar);
				}
			}
		});
		//季度item
		gv_quar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(position!=mSelectedIndexQuar){
					mAdapter.clearAll();
					mSelectedIndexQuar = position;
					mSeasonReportQuarGridAdapter.setSelectedPosition(position);
					mSeasonReportQuarGridAdapter.notifyDataSetInvalidated();
					QuarInfo info = (QuarInfo) mMonthReportOptionListInfo.quarList.get(mSelectedIndexQuar);
					String js = mMonthReportOptionListInfo.year;
					String quar = info.quar;
					getData(js,quar);
				}
			}
		});
		//列表item点击
		if(lv_reports.getHeaderViewsCount() == 0){
			lv_reports.addHeaderView(mHeaderView);
		}
		lv_reports.setAdapter(mAdapter);
		lv_reports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The header occupies position 0, so list rows start at 1 and are shifted back by
				// one to index the adapter.
				QkMonthRepListInfo info = (QkMonthRepListInfo)mAdapter.getItem(position-1);
				if(info!=null){
					// Kind "1" opens the standard details screen; any other kind opens the pay
					// details screen; both receive the report id.
					if(info.reportKind.equals("1")){
						Intent intent = new Intent(parentAcitivity, ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					}else{
						Intent intent = new Intent(parentAcitivity, ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					}
				}
					
			}
		});
	}
	
}
