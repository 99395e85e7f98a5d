/*
 * Shows a paged list of research reports with a header that holds a hot-report list, a "more" link
 * and a radio group that switches the report class. Requests go out through DaoControler, and both
 * kinds of result come back in onResponseResult, which is told apart by actionId. Pull-to-refresh,
 * load-more and radio changes all share mCurPage and mSelectedRepClass before calling getData. The
 * isLoading flag blocks overlapping refresh and load-more requests until a response clears it.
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

public class ResearchReportActivityBak extends BaseActivity implements RequestResultListener, Observer, XListView.IXListViewListener {
	private ReportResearchListPayAdapter mAdapter;
	
	private boolean isLoading;

	List<BaseInfo> mMonthList;
	RadioGroup rg_indicator;
	RadioButton rb_month,rb_quar,rb_year;
	int mCheckedId = -1;
	

	private XListView mXListView;

	private int mCurPage = 0;
	private int mTotal = 0;
	/**
	 * Sent with every page request and checked against otherFlag, so only responses that carry
	 * this flag (or 0) change the paged list.
	 */
	private int pageFlag = 12546;

	private TextView tv_more;

	View mHeaderView;
	private RecoReportListAdapter mRecoReportListAdapter;
	MyListView lv_report_goods;
	TextView tv_no_data;

	/**
	 * The starting value matches the class that the rb_month choice selects, so the first load and
	 * the month tab ask for the same data.
	 */
	String mSelectedRepClass = "专题";

	private ErrorStateView mErrorView = null;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// 10 items per page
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
			mCurPage = 0;
			getData();
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,  int requestResultCode, int otherFlag) {
		if (actionId == 124) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if ((otherFlag == 0) || (otherFlag == pageFlag)) {
				isLoading = false;
				onLoadOver();
				// Rolls back the page advance made in onLoadMore, so that a later load-more asks
				// for the same page again.
				if (requestResultCode != 1 && mCurPage > 0) {
					mCurPage--;
				}
				if (requestResultCode == 1) {
					if (resultInfoList.size() > 0) {
						BaseInfo resultBase = (BaseInfo) resultInfoList.get(0);
						// The first item carries the server-wide total, and onLoadMore uses it to
						// decide whether more pages exist.
						mTotal = resultBase.total;
						if (resultBase != null) {
							if (resultBase.error == -1) {
								// Page 0 replaces the whole list (refresh or class change); later
								// pages are appended.
								if (mCurPage == 0) { // 刷新调用接口
									mAdapter.refreshAll(resultInfoList);
								} else {
									mAdapter.addResultListAtLast(resultInfoList);
								}
							} else {
								Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
										Toast.LENGTH_LONG).show();
							}
						}
					}

					int count = resultInfoList.size();
				} else if (requestResultCode == 2) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}else if (actionId == 165) {
			isLoading = false;
			// Fills the header's hot-report list only on success with a non-empty result; on
			// failure the list is left as it was.
			if (requestResultCode == 1
					&& resultInfoList != null
					&& resultInfoList.size() > 0) {
				BaseInfo resultBase = (BaseInfo) resultInfoList.get(0);
				if (resultBase != null) {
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

	/**
	 * Always asks for 10 items, which must match the page size assumed by the check in onLoadMore.
	 */
	private void getData() {
		DaoControler.getInstance(this).getPaymentReportList(mCurPage, 10,
				pageFlag,mSelectedRepClass);
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	/**
	 * Called on every matching paged response, success or not, so the list's refresh and load-more
	 * indicators never stay spinning.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
	}

	@Override
	protected void initView() {
		mHeaderView = LayoutInflater.from(this).inflate(
				R.layout.header_activity_research_report, null);
		TitleBarView titleView = (TitleBarView) this.findViewById(R.id.titleBarView);
		titleView.initSubView("研究报告", R.drawable.title_bar_back_img, R.drawable.search_icon, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ResearchReportActivityBak.this.finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ResearchReportActivityBak.this, SearchActivity.class);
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
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ReportHotListInfo info =(ReportHotListInfo) mRecoReportListAdapter.getItem(position);
				if(info!=null){
					// A reportType of "1" opens the plain details screen; any other value opens
					// the paid details screen.
					if(info.reportType.equals("1")){
						Intent intent = new Intent(ResearchReportActivityBak.this,ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					}else{
						Intent intent = new Intent(ResearchReportActivityBak.this,ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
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
		tv_more.setOnClickListener(this);
		rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// mCheckedId starts at -1, so the first check always runs. After that, selecting
				// the same button again does not send a new request.
				if(mCheckedId!=checkedId){
					mCheckedId=checkedId;
					if(checkedId==rb_month.getId()){
						mSelectedRepClass="专题";
					}else if(checkedId==rb_quar.getId()){
						mSelectedRepClass = "季报";
					}else if(checkedId==rb_year.getId()){
						mSelectedRepClass = "年报";
					}
					// A class switch starts again from the first page, so the response replaces
					// the list instead of appending to it.
					mCurPage=0;
					getData();
				}
			}
		});
		mXListView = (XListView) this.findViewById(R.id.lv_find_second_listview);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mAdapter = new ReportResearchListPayAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.addHeaderView(mHeaderView);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions count header rows ahead of the adapter's items, including
				// mHeaderView, so 2 is taken off to reach the adapter index.
				ReportPaymentListInfo info = (ReportPaymentListInfo) mAdapter
						.getItem(position - 2);
				if (info != null) {
					Intent intent = new Intent(ResearchReportActivityBak.this,
							ReportPayDetailsActivity.class);
					intent.putExtra("reportId", info.repId);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		Intent mIntent = null;
		switch (v.getId()) {
		case R.id.tv_more:
			mIntent = new Intent(this,
					ReportGoodsActivity.class);
			startActivity(mIntent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initView, because initView looks up the title bar
		// and list by id.
		setContentView(R.layout.activity_research_report);
		// Adapters are created here before either request is sent, because responses write
		// straight into them.
		initView();
		DaoControler.getInstance(this).getPaymentHotReportList(1);
		getData();
	}
}
