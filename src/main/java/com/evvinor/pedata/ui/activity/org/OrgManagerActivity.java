/*
 * Shows a paged list of managers for the organization whose id arrives in the "id" intent extra.
 * onCreate builds the views through initView and then requests page 0 from DaoControler. Refresh,
 * load-more and retry requests all return through onResponseResult, which replaces or appends to
 * the adapter's rows. mCurPage, mTotal and isLoading are shared between the request side and the
 * response side, and isLoading is cleared only by a response with action 158. Tapping a row opens
 * a person-type DetailActivity, and the purchase icon opens DataBuyActivity for the organization.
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
import com.evvinor.pedata.info.OrgManageListInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.buy.DataBuyActivity;
import com.evvinor.pedata.ui.adapter.OrgManagerAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class OrgManagerActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView mXListView;
	/**
	 * Zero-based index of the page last requested; 0 makes the next response replace the rows.
	 */
	private int mCurPage = 0;
	/**
	 * Total record count from the first item of the latest response; load-more compares it with
	 * the pages already loaded.
	 */
	private int mTotal = 0;
	private String mType;
	private OrgManagerAdapter mAdapter;

	/**
	 * True while a refresh or load-more request is outstanding, so gestures made in that time are
	 * dropped.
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
		// Only action 158 is handled; other responses leave the state as it is.
		if (action == 158) {
			isLoading = false;

			// The indicators are stopped first, so they end whichever branch follows.
			onLoadOver();

			if (what == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					// Rows are shown only when the first item's error is -1; any other value shows
					// its msg as a long toast and leaves the rows as they were.
					if (resultBase.error == -1) {
						// Page 0 replaces the rows; any later page is appended.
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
					// An empty list clears the rows, disables further loading in the footer and
					// shows the no-data state.
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (what == 2) {
				// what == 2 gets the same treatment as an empty list.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Refresh runs only when nothing is loading, and it resets to page 0 so the response
		// replaces the list.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			DaoControler.getInstance(OrgManagerActivity.this)
					.getOrgManageList(mOrgId, mCurPage);
		}
	}

	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Ten rows per page are assumed: with mTotal 12 and mCurPage 0, 10 < 12 so page 1 is
			// requested; afterwards 20 >= 12 marks the footer as having no more data.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is incremented before the request so that the response appends.
				mCurPage++;
				DaoControler.getInstance(OrgManagerActivity.this)
						.getOrgManageList(mOrgId, mCurPage);
			}
		}
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// After a first-page load the list is scrolled back to its top.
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
			mType = intent.getStringExtra("type");
		}
		setContentView(R.layout.activity_org_invest_case);

		// initView must run first so that the views and adapter exist when the response is
		// handled.
		initView();
		DaoControler.getInstance(OrgManagerActivity.this).getOrgManageList(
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
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("dataId", mOrgId);
				// The purchase screen always gets the organization type here, with mOrgId as the
				// data id.
				intent.putExtra("dataType", "ACTION_NAME_TYPE_ORG");
				startActivity(intent);
			}
		});
		
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.initSubView("管理团队", R.drawable.title_bar_back_img, 0,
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
		mAdapter = new OrgManagerAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		// Registering this activity makes the list call onRefresh and onLoadMore.
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position - 1 skips the list header
				OrgManageListInfo resultBase = (OrgManageListInfo) mAdapter
						.getItem(position - 1);

				// The tapped row's person id becomes the event id of a person-type DetailActivity.
				String mUserId = resultBase.personId;
				Intent intent = new Intent();
				intent.setClass(OrgManagerActivity.this,
						DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_PERSON");
				intent.putExtra("ACTION_NAME_EVENT_ID", mUserId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资人详情");
				startActivity(intent);
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry shows the loading state and reruns onRefresh, so loading starts from page 0.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// Loading state until the first response arrives.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");

	}

	@Override
	protected void onClickView(View v) {

	}

}
