/*
 * Shows a paged list of funds for the organization whose id arrives in the "id" intent extra.
 * onCreate builds the views through initView and then asks DaoControler for page 0.
 * Pull-to-refresh, load-more and the error view's retry all go back through DaoControler, and each
 * result comes back in onResponseResult, which replaces or appends to the adapter's rows.
 * mCurPage, mTotal and isLoading are shared between the request side and the response side, and
 * isLoading blocks a second request until a response with action 160 clears it.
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
import com.evvinor.pedata.info.OrgFundListInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.buy.DataBuyActivity;
import com.evvinor.pedata.ui.adapter.OrgFundAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class OrgFundCaseActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView mXListView;
	/**
	 * Zero-based index of the page last requested; when it is 0 a response replaces the rows
	 * instead of appending to them.
	 */
	private int mCurPage = 0;
	/**
	 * Total record count, taken from the first item of the latest response and compared against
	 * the number of pages already loaded.
	 */
	private int mTotal = 0;
	private OrgFundAdapter mAdapter;

	/**
	 * True while a refresh or load-more request is outstanding; it is set only in onRefresh and
	 * onLoadMore.
	 */
	private boolean isLoading;

	private ErrorStateView mErrorView = null;

	private String mOrgId;
	private String mType;

	@Override
	public void update(Observable observable, Object data) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int action,
			int what, int statusCode) {
		// Only responses with action 160 are handled; any other action leaves the loading flag and
		// the list untouched.
		if (action == 160) {
			isLoading = false;

			// The indicators are stopped before the branches so they end whatever the outcome,
			// including the what == 2 case.
			onLoadOver();

			if (what == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					// An error of -1 is the only case in which rows are shown; any other value
					// shows the item's msg as a long toast and keeps the current rows.
					if (resultBase.error == -1) {
						// Page 0 replaces all rows so a refresh leaves no old rows behind; later
						// pages append.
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
					// An empty list clears the rows, marks the footer as having no more data and
					// shows the no-data state.
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (what == 2) {
				// For what == 2 the rows are cleared and the same no-data state is shown as for an
				// empty list.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Ignored while a request is outstanding; otherwise it resets to page 0 so the response
		// replaces the list.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			DaoControler.getInstance(OrgFundCaseActivity.this).getOrgFundList(
					mOrgId, mCurPage);
		}
	}

	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Ten rows per page are assumed: with mTotal 25 and mCurPage 1, 2*10 = 20 < 25 so page
			// 2 is requested; with mCurPage 2, 30 >= 25 so the footer is set to no data instead.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The index is advanced before the request so that the response, seeing a page
				// above 0, appends.
				mCurPage++;
				DaoControler.getInstance(OrgFundCaseActivity.this)
						.getOrgFundList(mOrgId, mCurPage);
			}
		}
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// After a page-0 load the list scrolls back to its top.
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

		// initView must run before the first request so that the adapter, list and error view
		// exist when onResponseResult uses them.
		initView();
		DaoControler.getInstance(OrgFundCaseActivity.this).getOrgFundList(
				mOrgId, mCurPage);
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
				// DataBuyActivity receives the organization id and the fixed type
				// "ACTION_NAME_TYPE_ORG".
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("dataId", mOrgId);
				intent.putExtra("dataType", "ACTION_NAME_TYPE_ORG");
				startActivity(intent);
			}
		});

		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.initSubView("管理基金", R.drawable.title_bar_back_img, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});
		mAdapter = new OrgFundAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		// Registering this activity is what makes the list call onRefresh and onLoadMore above.
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position - 1 skips the list header
				OrgFundListInfo resultBase = (OrgFundListInfo) mAdapter
						.getItem(position - 1);

				// The tapped row's fund id becomes the event id of a fund-type DetailActivity.
				String mFoundId = resultBase.fundId;
				Intent intent = new Intent();
				intent.setClass(OrgFundCaseActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_FUND");
				intent.putExtra("ACTION_NAME_EVENT_ID", mFoundId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "基金详情");
				startActivity(intent);
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry click shows the loading state and reruns onRefresh, so loading starts again
		// from page 0.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// The loading state stays until the first response replaces it.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");

	}

	@Override
	protected void onClickView(View v) {

	}

}
