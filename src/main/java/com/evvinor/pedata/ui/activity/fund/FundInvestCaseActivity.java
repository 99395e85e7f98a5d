/*
 * Shows a paged, pull-to-refresh list of investment cases for the organization id and type passed
 * in the launching intent, and opens a detail screen when a row is tapped. onCreate reads both
 * extras, builds the views and requests page 0. onRefresh and onLoadMore send further requests
 * through DaoControler with the same id and type, and results return through onResponseResult,
 * which handles only actionId 181. isLoading, mCurPage and mTotal are shared between the request
 * methods and the response handler. A request sets the flag and moves the page, and the response
 * clears the flag, then fills or extends the adapter or steps the page back.
 */
package com.evvinor.pedata.ui.activity.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.OrgInvestCaseInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.adapter.OrgInvestCaseAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.ErrorStateView.ErrorType;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.ui.view.xlistview.XListView.IXListViewListener;

import java.util.List;
import java.util.Observable;

public class FundInvestCaseActivity extends BaseActivity implements IXListViewListener {
	private OrgInvestCaseAdapter mAdapter;
	private XListView mXListView;
	private String mOrgId;
	/**
	 * Set when a refresh or load-more request is sent and cleared only by a response for actionId
	 * 181, so overlapping pull gestures are ignored.
	 */
	private boolean isLoading;
	private int mCurPage = 0;
	/**
	 * Row total taken from the first item of the last non-empty successful response; stays 0 until
	 * one arrives.
	 */
	private int mTotal = 0;
	private String mType;
	private ErrorStateView mErrorView = null;

	@Override
	public void update(Observable observable, Object object) {
		
	}
	
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		//当已加载的列表长度不小于总数时
		if (isLoading) {
			return;
		} else if (mTotal <= (mCurPage +1) * 10) {
			ToastUtil.show("已加载全部");
			mXListView.setFooterStateNoData();
		} else {
			isLoading = true;
			// Incremented before the request so that a response with mCurPage above 0 is appended
			// rather than replacing the list.
			mCurPage ++;
			DaoControler.getInstance(this).getFundInvestCaseList(mOrgId, mCurPage, mType);
		}
		
	}

	@Override
	public void onRefresh() {
		if (isLoading) {
			return ;
		}
		isLoading = true;
		mCurPage = 0;
		DaoControler.getInstance(this).getFundInvestCaseList(mOrgId, mCurPage, mType);
	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 181) {
			isLoading = false;
			// Runs before any step-back of mCurPage, so scrolling to the top follows the page that
			// was requested.
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					// Any error other than -1 shows the server message without touching the list,
					// and steps mCurPage back so the same page is requested again.
					if (resultBase.error == -1) {
						if (mCurPage == 0) {
							mAdapter.refreshAll(resultInfoList);
						} else {
							mAdapter.addResultListAtLast(resultInfoList);
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						if (mCurPage > 0) {
							mCurPage--;
						}
					}
				} else {
					mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == 2) {
				// Result code 2 clears the list and shows no-data; mCurPage is then stepped back
				// by the check below.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_DATA, null);
			}
			// Covers every result code other than 1, including 2, so after such a response the
			// next load-more asks for the same page again; at page 0 nothing changes.
			if (resultCode != 1 && mCurPage > 0) {
				mCurPage--;
			}
		}
		
	}
	
	
	
	/**
	 * 加载完毕后的各种刷新
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// Only a first-page load scrolls the list back to the top; the scroll is posted through
		// runOnUiThread.
		if (mCurPage == 0) {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}


	@Override
	protected void initView() {
		ImageView iv_purchase = (ImageView) findViewById(R.id.iv_purchase);
		iv_purchase.setVisibility(View.GONE);
		
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("投资案例", R.drawable.title_bar_back_img, 0, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FundInvestCaseActivity.this.finish();
			}
		}, new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		mAdapter = new OrgInvestCaseAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		
		mXListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtracts one from the click position before reading the adapter, so list
				// position 1 maps to adapter item 0; that item's investId becomes the event id
				// passed to DetailActivity.
				OrgInvestCaseInfo info = (OrgInvestCaseInfo) mAdapter.getItem(position-1);
				String orgId = info.investId;
				Intent intent = new Intent();
				intent.setClass(FundInvestCaseActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_INVEST");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资详情");
				
				startActivity(intent);
			}
		});
		
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry click shows the loading state and calls onRefresh, which returns at once if a
		// request is still pending.
		mErrorView.initErrorView(mXListView, new OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorType.ERROR_TYPE_LOADING, "努力加载中");
	}

	@Override
	protected void onClickView(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			// The type extra is read with the id and passed unchanged with every page request.
			mType = intent.getStringExtra("type");
			mOrgId = intent.getStringExtra("id");
		}
		setContentView(R.layout.activity_org_invest_case);
		initView();
		DaoControler.getInstance(this).getFundInvestCaseList(mOrgId, mCurPage, mType);
	}
}
