/*
 * Lists an organisation's exit cases in an XListView. Page 0 is loaded in onCreate, pulling up
 * loads further pages, and pulling down restarts from page 0. Every reply 159 clears isLoading and
 * both spinners, then either replaces the list (page 0) or appends to it, while mTotal from the
 * first item decides when paging stops. ErrorStateView covers the list while loading or when
 * nothing came back, and its retry calls onRefresh. Tapping a row opens DetailActivity for that
 * exit, and the purchase icon opens DataBuyActivity for the organisation.
 */
package com.evvinor.pedata.ui.activity.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.evvinor.pedata.ui.activity.buy.DataBuyActivity;
import com.evvinor.pedata.ui.adapter.OrgExitCaseAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 机构全部退出案例：机构（"id"）的退出案例，每页十条，下拉刷新、上拉加载，点击进入退出详情
 */
public class OrgExitCaseActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView mXListView;
	/**
	 * Zero-based index of the last page requested.
	 */
	private int mCurPage = 0;
	/**
	 * Total count reported by the last reply; onLoadMore compares it with the pages already
	 * loaded.
	 */
	private int mTotal = 0;
	private OrgExitCaseAdapter mAdapter;

	/**
	 * True while a request from onRefresh or onLoadMore is pending; each of them does nothing
	 * until reply 159 clears it.
	 */
	private boolean isLoading;

	private ErrorStateView mErrorView = null;

	private String mOrgId;

	@Override
	public void update(Observable observable, Object data) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int action,
			int what, int statusCode) {
		// 159 is the exit-list reply. The flag is cleared before anything else, so a failed reply
		// does not block later loads.
		if (action == 159) {
			isLoading = false;

			onLoadOver();

			if (what == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase.error == -1) {
						// 第 0 页替换列表，之后的页追加
						if (mCurPage == 0) {
							mAdapter.refreshAll(resultInfoList);
						} else {
							mAdapter.addResultListAtLast(resultInfoList);
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					// A successful reply with no items clears the list and shows the no-data
					// state.
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (what == 2) {
				// Result code 2 is shown the same way as an empty reply.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			DaoControler.getInstance(this).getOrgExitList(mOrgId, mCurPage);
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// 每页十条，已加载到总数时不再请求
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page advances before the request, so its reply sees mCurPage > 0 and
				// appends.
				mCurPage++;
				DaoControler.getInstance(this).getOrgExitList(mOrgId, mCurPage);
			}
		}
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// Only a page-0 load scrolls back to the top; later pages keep the current position.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			mOrgId = intent.getStringExtra("id");
		}
		setContentView(R.layout.activity_org_invest_case);

		initView();
		// First page request; the loading state set in initView stays until reply 159.
		DaoControler.getInstance(this).getOrgExitList(mOrgId, mCurPage);
	}

	@Override
	protected void initView() {
		ImageView purchase = (ImageView) findViewById(R.id.iv_purchase);
		purchase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(CMApplication.getApplicationContext(),
						DataBuyActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The purchase screen receives the organisation id with type ACTION_NAME_TYPE_ORG.
				intent.putExtra("dataId", mOrgId);
				intent.putExtra("dataType", "ACTION_NAME_TYPE_ORG");
				startActivity(intent);
			}
		});

		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.initSubView("退出案例", R.drawable.title_bar_back_img, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		mAdapter = new OrgExitCaseAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position - 1 跳过列表头
				OrgExitListInfo info = (OrgExitListInfo) mAdapter.getItem(position - 1);
				Intent intent = new Intent();
				intent.setClass(OrgExitCaseActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EXIT");
				intent.putExtra("ACTION_NAME_EVENT_ID", info.exitId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "退出详情");
				startActivity(intent);
			}
		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry resets the view to loading and reloads from page 0.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");
	}

	@Override
	protected void onClickView(View v) {

	}

}
