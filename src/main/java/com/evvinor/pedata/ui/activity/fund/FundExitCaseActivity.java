/*
 * Shows a paged, pull-to-refresh list of exit cases for the organization id passed in the
 * launching intent, and opens a detail screen when a row is tapped. onCreate reads the id, builds
 * the views and requests page 0. onRefresh and onLoadMore send further requests through
 * DaoControler, and results come back through onResponseResult, which handles only actionId 182. A
 * request sets isLoading and moves mCurPage. The response clears the flag, then replaces or
 * extends the adapter contents, or steps mCurPage back.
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
import com.evvinor.pedata.info.OrgExitListInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.adapter.OrgExitCaseAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.ErrorStateView.ErrorType;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.ui.view.xlistview.XListView.IXListViewListener;

import java.util.List;
import java.util.Observable;

public class FundExitCaseActivity extends BaseActivity implements IXListViewListener {
	private OrgExitCaseAdapter mAdapter;
	private XListView mXListView;
	private String mOrgId;
	/**
	 * Set when a refresh or load-more request is sent and cleared only by a response for actionId
	 * 182, so further pull gestures are ignored while a request is pending.
	 */
	private boolean isLoading;
	/**
	 * Zero-based index of the last page requested; page 0 replaces the adapter contents, higher
	 * pages append to them.
	 */
	private int mCurPage = 0;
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
		} else if (mTotal <= (mCurPage+1) * 10) {
			ToastUtil.show("已加载全部");
			mXListView.setFooterStateNoData();
		} else {
			isLoading = true;
			// Incremented before the request so the response handler knows whether to append;
			// failed responses step it back.
			mCurPage ++;
			DaoControler.getInstance(this).getFundExitList(mOrgId, mCurPage);
		}
		
	}

	@Override
	public void onRefresh() {
		if (isLoading) {
			return ;
		}
		isLoading = true;
		mCurPage = 0;
		DaoControler.getInstance(this).getFundExitList(mOrgId, mCurPage);
	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 182) {
			isLoading = false;
			// Runs before mCurPage may be stepped back below, so the scroll-to-top decision uses
			// the page that was requested.
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					// Only error -1 counts as success; other values show the server message and
					// step mCurPage back, so the next load-more asks for the same page again.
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
				// Result code 2 empties the list and shows the no-data state but leaves mCurPage
				// unchanged.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorType.ERROR_TYPE_NO_DATA, null);
			} else if (mCurPage > 0) {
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
		titleView.initSubView("退出案例", R.drawable.title_bar_back_img, 0, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FundExitCaseActivity.this.finish();
			}
		}, new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		mAdapter = new OrgExitCaseAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		
		mXListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtracts one from the click position before reading the adapter, so list
				// position 1 maps to adapter item 0; that item's exitId becomes the event id sent
				// to DetailActivity.
				OrgExitListInfo info = (OrgExitListInfo) mAdapter.getItem(position-1);
				String orgId = info.exitId;
				Intent intent = new Intent();
				intent.setClass(FundExitCaseActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EXIT");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "退出详情");
				startActivity(intent);
			}
		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry click shows the loading state and reruns onRefresh, which does nothing while a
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
			mOrgId = intent.getStringExtra("id");
		}
		setContentView(R.layout.activity_org_invest_case);
		initView();
		// The initial page-0 request does not set isLoading; its response is what replaces the
		// loading state shown on the error view.
		DaoControler.getInstance(this).getFundExitList(mOrgId, mCurPage);
	}
}
