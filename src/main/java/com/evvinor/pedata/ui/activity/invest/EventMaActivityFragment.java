/*
 * Shows a paged list of events in an XListView, filtered by two dictionary selections that the
 * user picks from two popup lists. onCreateView inflates the layout once and then requests both
 * dictionaries and the first page of events. Every reply comes back through onResponseResult,
 * which routes on actionId to fill the popup adapters or the event list. Pull-to-refresh,
 * load-more, the error view's retry button and popup picks all start new list requests and share
 * mCurPage, mIsAll, mIsChanged, mTotal and isLoading. initView must run before any callback,
 * because every handler uses the views it assigns.
 */
package com.evvinor.pedata.ui.activity.invest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMScreenUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.EventMaListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;

public class EventMaActivityFragment extends Fragment implements
		View.OnClickListener, RequestResultListener, XListView.IXListViewListener {
	private static final String TAG = "EventMaActivityFragment";
	private Activity mParentActivity;

	private View mainView = null;

	/**
	 * Zero-based index of the last page requested.
	 */
	private int mCurPage = 0;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;

	private XListView mXListView;

	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;

	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;

	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();

	private EventMaListAdapter mAdapter;

	/**
	 * Set only by onRefresh and onLoadMore, and cleared when a list reply arrives. The requests
	 * from onCreateView and getListData do not set it.
	 */
	private boolean isLoading;

	/**
	 * Stays true until the first popup pick. While true, list requests send -1 in place of the
	 * first filter's dicId.
	 */
	private boolean mIsAll = true;
	/**
	 * Set by getListData so that the next list reply replaces the adapter contents even if
	 * mCurPage is not 0.
	 */
	private boolean mIsChanged;

	/**
	 * Total item count taken from the first item of the latest list reply. onLoadMore compares it
	 * with the rows already paged in.
	 */
	private int mTotal = 0;

	private ProgressDialog mProgressDialog;

	private ErrorStateView mErrorView = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Hosted by InvestEventListActivity or by EventMaActivity.
		mParentActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.tv_find_org_select2:
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once and kept across calls. When it is reused, it is detached from its
		// old parent first, because Android throws if a view that already has a parent is added to
		// another container.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.activity_event_ma, null);
			initView();
		} else {
			ViewGroup p = (ViewGroup) mainView.getParent();
			if (p != null) {
				p.removeView(mainView);
			}
		}

		// These requests run on every onCreateView, including when the cached view is reused. The
		// list query starts again from page 0 with the filters chosen so far.
		DaoControler.getInstance(this).getDicList(21, 1);
		DaoControler.getInstance(this).getDicList(7, 1);
		mCurPage = 0;
		DaoControler.getInstance(this).getEventMaList(mCurPage, mIsAll ? -1 : mSelectedInfo1.dicId,
				mSelectedInfo2.dicId, "", "");
		return mainView;
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		// Example: with mTotal 25 and mCurPage 1, 25 <= 20 is false, so page 2 is requested.
		// Later, with mCurPage 2, 25 <= 30 is true and the footer switches to its no-data state.
		if (!isLoading) {
			// 10 items per page
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getEventMaList(mCurPage, -1,
							mSelectedInfo2.dicId, "", "");
				} else {
					DaoControler.getInstance(this).getEventMaList(mCurPage,
							mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			// A refresh keeps the filters already chosen and only resets to page 0.
			if (mIsAll) {
				DaoControler.getInstance(this).getEventMaList(mCurPage, -1,
						mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventMaList(mCurPage,
						mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

		// 13 and 16: dictionary lists for the two filters
		if (actionId == 13 || actionId == 16) {
			// resultCode 1 is the success path and 2 the no-network path. For the dictionary
			// requests, any other code does nothing.
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 on the first item marks a good reply. Any other
						// value shows that item's msg.
						if (resultBase.error == -1) {
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}

		// 39: event list
		else if (actionId == 39) {
			// The loading flag and the pull indicators are reset before the reply is checked, so a
			// failed reply still lets the user refresh again.
			isLoading = false;
			onLoadOver();
			// 请求成功
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;

					if (resultBase != null) {
						if (resultBase.error == -1) {
							// After a filter change the first page replaces the list. Otherwise
							// page 0 replaces it and later pages are appended.
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							} else {
								if (!mIsChanged) {
									if (mCurPage == 0) {
										mAdapter.refreshAll(resultInfoList);
									} else {
										mAdapter.addResultListAtLast(resultInfoList);
									}
								}

							}

						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
							// Undoes the increment made by onLoadMore, so the same page is
							// requested next time.
							if (mCurPage > 0) {
								mCurPage--;
							}
						}
					} else {
						if (resultCode == 2) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}

				} else {
					// An empty reply clears the list and shows the no-data state, even when it was
					// the answer to a load-more.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {
				if (resultCode == 2) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
		}
	}

	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		// Reply 13 fills the first filter's popup and 16 fills the second, matching the adapters
		// wired in initView.
		if (actionId == 13) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 16) {
			mAdapterDic2.refreshAll(resultInfoList);
		}
	}

	/**
	 * Looks up views in the cached layout, so it only works after onCreateView has inflated
	 * mainView.
	 */
	private View findViewById(int id) {
		return mainView.findViewById(id);
	}

	private void getListData() {

		// Runs before the popup handler updates the label, so it compares the label still showing
		// the previous choice with the name just picked. If both match, no request is sent.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn)
				&& tv_find_org_select2.getText()
						.equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
			return;
		}
		mIsChanged = true;
		// Once a filter is picked, the first filter's dicId is sent as is from then on, including
		// on refresh and load-more.
		mIsAll = false;

		mCurPage = 0;
		DaoControler.getInstance(this).getEventMaList(0, mSelectedInfo1.dicId,
				mSelectedInfo2.dicId, "", "");
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");

		CMLog.d(TAG, "onLoadOver()");

		// Only a first-page load scrolls back to the top. The scroll is posted through the host
		// activity's UI thread.
		if (mCurPage == 0) {
			mParentActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});

		}
	}

	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);

		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);

		titleBarView.setVisibility(View.GONE);

		// The list adapter is attached before the error view wraps the list, and it starts empty
		// until the first reply arrives.
		mAdapter = new EventMaListAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is offset by the list header
				EventMaListInfo info = (EventMaListInfo) mAdapter
						.getItem(position - 1);
				// The event id goes to DetailActivity together with a type marker and a title,
				// which select the detail view for this kind of event.
				String orgId = info.eventId;
				Intent intent = new Intent();
				intent.setClass(mParentActivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_MA");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "并购详情");

				startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry button shows the loading state and then reuses onRefresh, so it is ignored
		// while a refresh or load-more is still running.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});

		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(mParentActivity);
		mListPopupWindow1.setAdapter(mAdapterDic1);

		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		// Both popups span the full screen width and are modal, so a touch outside closes them.
		mListPopupWindow1.setWidth(CMScreenUtil
				.getScreenWidthPix(CMApplication.getApplicationContext()));
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));
		mListPopupWindow1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						DicListInfo info = (DicListInfo) mAdapterDic1
								.getItem(position);

						// The selection is stored before getListData reads it, and the label is
						// updated only afterwards, which is what that method's unchanged-filter
						// check relies on.
						mSelectedInfo1 = info;
						getListData();
						tv_find_org_select1.setText(mSelectedInfo1.dicNameCn
								+ " ▼");
						mListPopupWindow1.dismiss();
					}

				});

		mListPopupWindow2 = new FillListPopupWindow(mParentActivity);
		mListPopupWindow2.setAdapter(mAdapterDic2);

		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setWidth(CMScreenUtil
				.getScreenWidthPix(CMApplication.getApplicationContext()));
		mListPopupWindow2.setModal(true);
		mListPopupWindow2.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));
		mListPopupWindow2
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						DicListInfo info = (DicListInfo) mAdapterDic2
								.getItem(position);
						// Mirrors the first popup. Here mSelectedInfo2 is sent on every request,
						// whatever mIsAll is.
						mSelectedInfo2 = info;

						getListData();
						tv_find_org_select2.setText(mSelectedInfo2.dicNameCn
								+ " ▼");
						mListPopupWindow2.dismiss();
					}

				});
	}
}
