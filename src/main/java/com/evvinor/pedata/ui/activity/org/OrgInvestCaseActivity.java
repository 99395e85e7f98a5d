/*
 * Shows a paged list of investment cases for the id in the "id" intent extra, filtered by the
 * "type" extra, which is passed along with every request. onCreate builds the views through
 * initView and then requests page 0 from DaoControler. Pull-to-refresh, load-more and the error
 * view's retry all request again, and results come back in onResponseResult, which replaces or
 * appends to the adapter's rows. mCurPage, mTotal and isLoading are shared by both sides, with
 * isLoading holding off new requests until a response with action 157 arrives. The same "type"
 * extra also decides whether the purchase screen is opened for a person or for an organization.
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
import com.evvinor.pedata.info.OrgInvestCaseInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.buy.DataBuyActivity;
import com.evvinor.pedata.ui.adapter.OrgInvestCaseAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class OrgInvestCaseActivity extends BaseActivity implements
		XListView.IXListViewListener {

	private XListView mXListView;
	/**
	 * Zero-based index of the page last requested; when it is 0 a response replaces the rows
	 * instead of appending.
	 */
	private int mCurPage = 0;
	/**
	 * Total record count reported in the first item of the latest response.
	 */
	private int mTotal = 0;
	/**
	 * Read from the "type" extra; it is sent with every list request and checked by the purchase
	 * button.
	 */
	private String mType;
	private OrgInvestCaseAdapter mAdapter;

	/**
	 * True from a refresh or load-more request until a response with action 157 arrives.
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
		// Responses with any action other than 157 are ignored entirely.
		if (action == 157) {
			isLoading = false;

			// The indicators are stopped before any branch, so they end on success, on an empty
			// result and on what == 2 alike.
			onLoadOver();

			if (what == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					// Rows are shown only when the first item's error is -1; otherwise its msg is
					// shown as a long toast and the list is kept.
					if (resultBase.error == -1) {
						// A page-0 response replaces all rows, while later pages are appended.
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
					// An empty result clears the rows, marks the footer as having no more data and
					// shows the no-data state.
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (what == 2) {
				// what == 2 is handled the same way as an empty result.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		}
	}

	@Override
	public void onRefresh() {
		// A refresh while a request is outstanding is dropped; otherwise the page goes back to 0.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			DaoControler.getInstance(OrgInvestCaseActivity.this)
					.getOrgInvestCaseList(mOrgId, mCurPage, mType);
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Ten rows per page are assumed: with mTotal 15 and mCurPage 0, 10 < 15 so page 1 is
			// requested; then 20 >= 15 stops it. Before any response mTotal is 0, so load-more
			// stops at once.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the request so that the response appends.
				mCurPage++;
				DaoControler.getInstance(OrgInvestCaseActivity.this)
						.getOrgInvestCaseList(mOrgId, mCurPage, mType);
			}
		}
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// A first-page load scrolls the list back to its top.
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
			mType = intent.getStringExtra("type");
			mOrgId = intent.getStringExtra("id");
		}
		setContentView(R.layout.activity_org_invest_case);

		// initView must come before the first request so that onResponseResult finds the adapter,
		// list and error view in place.
		initView();
		DaoControler.getInstance(OrgInvestCaseActivity.this)
				.getOrgInvestCaseList(mOrgId, mCurPage, mType);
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
				intent.putExtra("dataId", mOrgId);
				// A type containing "openPersonInvestList" makes the purchase a person-type one
				// with the same id; every other type buys organization data.
				if (mType.contains("openPersonInvestList")) {
					intent.putExtra("dataType", "ACTION_NAME_TYPE_PERSON");
				} else {
					intent.putExtra("dataType", "ACTION_NAME_TYPE_ORG");
				}

				startActivity(intent);
			}
		});
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.initSubView("投资案例", R.drawable.title_bar_back_img, 0,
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
		mAdapter = new OrgInvestCaseAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		// This activity is the list listener, so pull and load-more gestures reach onRefresh and
		// onLoadMore.
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position - 1 skips the list header
				OrgInvestCaseInfo resultBase = (OrgInvestCaseInfo) mAdapter
						.getItem(position - 1);

				// The tapped row's invest id becomes the event id of an invest-type
				// DetailActivity.
				String mInvestId = resultBase.investId;
				Intent intent = new Intent();
				intent.setClass(OrgInvestCaseActivity.this,
						DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_INVEST");
				intent.putExtra("ACTION_NAME_EVENT_ID", mInvestId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资详情");
				startActivity(intent);
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry shows the loading state and calls onRefresh, which starts from page 0 again.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// Shown until the first response changes it.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");

	}

	@Override
	protected void onClickView(View v) {

	}

}
