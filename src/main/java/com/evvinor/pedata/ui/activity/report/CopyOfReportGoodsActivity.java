/*
 * Android screen that lists paid reports ten at a time. DaoControler fetches each page with this
 * screen's page flag, and the results come back asynchronously through onResponseResult.
 * Pull-to-refresh, load-more and outside events all funnel into the same list request. The
 * isLoading flag and mCurPage keep the pages in order. The activity watches four static
 * Observables, one timeline refresh signal and three payment controllers, from onCreate until
 * onDestroy. Tapping a row opens the report's payment details.
 */
package com.evvinor.pedata.ui.activity.report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineRetweetActivity;
import com.evvinor.pedata.ui.adapter.ReportListPayAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CopyOfReportGoodsActivity extends BaseActivity implements RequestResultListener,Observer,XListView.IXListViewListener {
	
	private static final String TAG = "ReportGoodsActivity";
	// 控件定义
	private XListView mXListView;
	private ReportListPayAdapter mAdapter;
	/**
	 * Zero-based index of the last page requested; it is rolled back when a request fails so the
	 * same page is retried.
	 */
	private int mCurPage = 0;
	/**
	 * Total item count taken from the first item of the last successful response; onLoadMore
	 * compares it with the number of pages already loaded.
	 */
	private int mTotal = 0;
	private ProgressDialog mProgressDialog;
	/**
	 * Stops overlapping requests; it is set before a user-driven request and cleared when action
	 * 124 answers.
	 */
	private boolean isLoading;
	private String repType;						//精品报告类型
	private String publishDate;					//发布日期
	private String title = "精品报告";
	
	/**
	 * Sent as otherFlag with each list request, so responses carrying another nonzero flag can be
	 * told apart and ignored.
	 */
	private static final int pageFlag = 17;


	@Override
	public void onDestroy() {
		super.onDestroy();
		// The Observables are static, so without these removals they would keep this destroyed
		// activity and go on calling update.
		DaoControler.removeListener(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
		PayAliControler.onPayAliControlerObservable.deleteObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
	}
	
	/** 加载更多 **/
	public void onLoadMore() {
		CMLog.i(TAG,"onLoadMore mTotal="+mTotal);
		if (!isLoading) {
			// Example: with mTotal 25 and mCurPage 1, 20 < 25, so page 2 is requested; with
			// mCurPage 2, 30 >= 25, so the no-data footer is shown instead.
			if (mTotal <= (mCurPage+1)*10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				DaoControler.getInstance(CopyOfReportGoodsActivity.this).getPaymentReportList(mCurPage, 10,pageFlag);
			}
		}
	}
	
	/** 下拉刷新 */
	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Page 0 makes onResponseResult replace the list with refreshAll instead of appending.
			mCurPage = 0;
			DaoControler.getInstance(CopyOfReportGoodsActivity.this).getPaymentReportList(mCurPage, 10,pageFlag);
		}
	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,int resultCode, int otherFlag) {
		switch (actionId) {
		case 124:
			CMDialogUtil.destoryDialog(mProgressDialog);
			// Flag 0 is accepted as well as this screen's own flag.
			if(otherFlag!=0&&otherFlag!=pageFlag){
				return;
			}
			isLoading = false;
			onLoadOver();
			// Any result other than 1 undoes the page increment from onLoadMore.
			if (resultCode != 1 && mCurPage > 0) {
				mCurPage--;
			}
			if(resultCode == 1){
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					// The total rides on the first item of the page.
					mTotal = resultBase.total;
					if(resultBase!=null){
						// Error -1 marks usable data; any other value also rolls the page back and
						// shows the server message.
						if(resultBase.error==-1){
							// 刷新
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							}
							// 加载更多
							else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						}else{
							if (mCurPage > 0) {
								mCurPage--;
							}
							Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg,Toast.LENGTH_LONG).show();
						}
					}
				}
				// A short page (fewer than 10 items) is treated as the last one.
				if (resultInfoList.size() < 10) {
					refreshFooterView(false);
				}
			} else if(resultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
			break;
		default:
			break;
		}
	}
			
	protected void onClickView(View v) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_goods);
		repType = getIntent().getStringExtra("repType"); 
		publishDate = getIntent().getStringExtra("publishDate"); 
		// Title must be read before initView, which puts it in the title bar.
		title = getIntent().getStringExtra("title"); 
		initView();
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
		PayAliControler.onPayAliControlerObservable.addObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
		DaoControler.getInstance(CopyOfReportGoodsActivity.this).getPaymentReportList(0, 10,pageFlag);
	}
	
	@Override
	public void update(Observable observable, Object data) {
		// Any notification from the timeline signal reloads page 0, whatever the data.
		if(observable==TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity){
			mCurPage = 0;
			DaoControler.getInstance(CopyOfReportGoodsActivity.this).getPaymentReportList(0, 10,pageFlag);
		}
		// Only String data matching a success constant acts: Ali success closes the screen, while
		// WeiXin and LianLian success reload the first page.
		if (data instanceof String && observable == PayAliControler.onPayAliControlerObservable) {
			if (((String) data).equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS"))
				finish();
		}else if (data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
			if (((String) data).equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(CopyOfReportGoodsActivity.this).getPaymentReportList(0, 10,pageFlag);
			}
		}else if (data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable) {
			if (((String) data).equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(CopyOfReportGoodsActivity.this).getPaymentReportList(0, 10,pageFlag);
			}
		}
	}
	
	/**
	 * Stops both the refresh and load-more indicators, whichever one started the request.
	 */
	private void onLoadOver() {
		// 停止刷新
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		// 设置刷新时间
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG,"onLoadOver()");
	}
	
	private void refreshFooterView(boolean isHasMoreData) {
		if (!isHasMoreData) {
			if (mXListView.getFooterViewsCount() > 0) {
			}
		}
	}
	
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) this.findViewById(R.id.titleBarView);
		titleView.initSubView(
				title,
				R.drawable.top_left_black_arrows,0,new View.OnClickListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View v) {
						CopyOfReportGoodsActivity.this.finish();
					}
				} ,new View.OnClickListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View v) {
					}
				});
		
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		// Enables the footer pull that calls onLoadMore.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mAdapter = new ReportListPayAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> convertView, View v,
					int pos, long id) {
				// The list position counts XListView's header row, so it is shifted down by one to
				// index the adapter.
				ReportPaymentListInfo  info  = (ReportPaymentListInfo) mAdapter.getItem(pos - 1);
				if (info != null) {
					Intent intent = new Intent(CopyOfReportGoodsActivity.this,ReportPayDetailsActivity.class);
					// The details screen receives the report id under the "reportId" extra.
					intent.putExtra("reportId", info.repId);
					startActivity(intent);
				}
			}
		});
		
	}
	
}
