/*
 * Shows a paged list of exit events, filtered by two dictionary dropdowns, and opens a detail
 * screen when a row is tapped. onCreateView builds the view once, then asks DaoControler for both
 * dictionary lists and the first page. Every reply comes back through onResponseResult, keyed by
 * actionId. Dictionary replies fill the adapters behind two popup windows, and picking an entry
 * stores it as a filter and re-queries from page 0. Pull-to-refresh and load-more reuse the same
 * query, and mCurPage, mIsAll, mIsChanged and isLoading are shared between the request methods and
 * the response handler to decide whether a reply replaces or extends the list.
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
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.EventQuitListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;

/**
 * Acts as its own click listener for the two filter labels, as the result listener for
 * DaoControler requests and as the pull listener for the XListView.
 */
public class EventQuitActivityFragment extends Fragment implements
		View.OnClickListener, RequestResultListener, XListView.IXListViewListener {

	/**
	 * log tag
	 */
	private static final String TAG = "EventQuitActivityFragment";

	private ProgressDialog mProgressDialog;

	/**
	 * 当前加载的页数
	 */
	private int mCurPage = 0;
	/**
	 * Set when a refresh or load-more request is sent and cleared when the list reply arrives;
	 * while it is set, further pull requests are ignored so the same page is not requested twice.
	 */
	private boolean isLoading;
	/**
	 * 父Activity
	 */
	private Activity mParentActivity;
	private XListView mXListView;

	private EventQuitListAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	/**
	 * 标示是否修改了查询条件，如果修改了条件，那么清空原来的所有数据，相当于刷新
	 */
	private boolean mIsChanged;

	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	/**
	 * 默认选中的对象
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	/**
	 * Both selections start as fresh DicListInfo objects, so the first queries send whatever dicId
	 * a new DicListInfo holds until the user picks an entry.
	 */
	private DicListInfo mSelectedInfo2 = new DicListInfo();

	/**
	 * True until the first filter selection, and while true the first filter is sent as -1;
	 * getListData clears it and nothing in this class sets it back.
	 */
	private boolean mIsAll = true;

	/**
	 * 总数据
	 */
	private int mTotal = 0;

	private ErrorStateView mErrorView = null;

	/**
	 * Inflated once and kept across view re-creation, so the list, the adapters and the popups
	 * survive when the fragment's view is destroyed and rebuilt.
	 */
	private View mainView = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Hosted by InvestEventListActivity or by EventQuitActivity. The reference is used for
		// popups, intents and runOnUiThread.
		mParentActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Each label toggles its own popup: a tap opens the popup when it is hidden and closes it
		// when it is shown.
		case R.id.tv_find_org_select1: {
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		}

		case R.id.tv_find_org_select2: {
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
		}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (mainView == null) {
			mainView = inflater.inflate(R.layout.activity_event_quit, null);
			initView();
		} else {
			// A reused view may still be attached to the previous container, so it is detached
			// first, because an Android view can have only one parent.
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// Every onCreateView reloads both filter dictionaries and the list from the first page. -1
		// means the first filter is not applied.
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(19, 1);
		// Resetting to page 0 makes the reply replace the adapter contents rather than append to
		// them.
		mCurPage = 0;
		DaoControler.getInstance(this).getEventQuitList(mCurPage,
				mIsAll ? -1 : mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		return mainView;
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Assumes ten rows per page. With mTotal 25 and page index 1, 20 < 25 so page 2 is
			// requested; at page 2, 30 >= 25, so the footer switches to no-data and no request is
			// sent.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();

			} else {
				isLoading = true;
				// The page counter is advanced before the reply arrives; onResponseResult steps it
				// back if the server reports an error.
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getEventQuitList(mCurPage,
							-1, mSelectedInfo2.dicId, "", "");
				} else {
					DaoControler.getInstance(this).getEventQuitList(mCurPage,
							mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
				}
			}
		}

	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Refresh keeps the current filters but restarts at page 0, so the reply replaces the
			// whole list.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getEventQuitList(mCurPage, -1,
						mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventQuitList(mCurPage,
						mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

		// 13、14 为两个筛选条件的字典列表，40 为退出事件列表
		if (actionId == 13 || actionId == 14) {
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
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

		} else if (actionId == 40) {
			// Cleared before any branch so that a failed or empty reply still lets the next pull
			// through; onLoadOver also stops both pull indicators.
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView
							.refreshState(
									com.evvinor.pedata.ui.view.ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,
									null);
					BaseInfo resultBase = resultInfoList.get(0);
					// The total taken from the first item drives the end-of-list check in
					// onLoadMore.
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {

							// After a filter change, the reply replaces the list whatever the
							// page; otherwise page 0 replaces the list and later pages append to
							// it.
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
							// Undoes the increment from onLoadMore so the next load-more asks for
							// the same page again; for example, a failed page 2 returns mCurPage
							// to 1.
							if (mCurPage > 0) {
								mCurPage--;
							}
						}
					} else if (resultCode == 2) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}

				} else {
					// A successful but empty reply empties the list, shows the no-data state and
					// marks the footer as having no more rows.
					mErrorView
							.refreshState(
									com.evvinor.pedata.ui.view.ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
									null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == 2) {
				// resultCode 2 is the no-network case; here it is shown like an empty list,
				// whereas dictionary replies only show a toast for it.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView
						.refreshState(
								com.evvinor.pedata.ui.view.ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
								null);
			}
		}

	}

	/**
	 * Routes a dictionary reply to the adapter of the matching popup; any other actionId is
	 * ignored.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {

		if (actionId == 13) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 14) {
			mAdapterDic2.refreshAll(resultInfoList);
		}
	}

	/**
	 * Looks views up inside the inflated layout, so it works only after mainView has been set in
	 * onCreateView.
	 */
	private View findViewById(int viewId) {
		return mainView.findViewById(viewId);
	}

	/**
	 * Compares each label's current text with the selected entry's name and re-queries from page 0
	 * only when they differ, setting mIsChanged so the reply replaces the list and clearing mIsAll
	 * so the first filter is sent.
	 */
	private void getListData() {
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn)
				&& tv_find_org_select2.getText().equals(
						mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
		} else {

			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this).getEventQuitList(mCurPage,
					mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
		// Only a first-page load scrolls back to the top; appended pages keep the current scroll
		// position.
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

		mAdapter = new EventQuitListAdapter();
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

				// The adapter is indexed with position minus one, so list position 1 maps to the
				// first adapter item.
				EventQuitListInfo info = (EventQuitListInfo) mAdapter
						.getItem(position - 1);
				String orgId = info.eventId;
				Intent intent = new Intent();
				intent.setClass(mParentActivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EXIT");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "退出详情");
				startActivity(intent);

			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The error view's retry click shows the loading state and then takes the same path as a
		// pull-to-refresh.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView
						.refreshState(
								com.evvinor.pedata.ui.view.ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
								null);
				onRefresh();
			}
		});
		// Starts in the loading state until the first list reply switches it to no-error or
		// no-data.
		mErrorView
				.refreshState(
						com.evvinor.pedata.ui.view.ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
						"努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(mParentActivity);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1
				.setWidth(CMScreenUtil.getScreenWidthPix(CMApplication
						.getApplicationContext()));
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));

		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				// 优先去查找data source变化，后查找text 变化
				mSelectedInfo1 = info;
				// getListData runs before the label is updated, so it compares the label still
				// showing the previous choice with the newly stored selection.
				getListData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + " ▼");
				// 隐藏下拉列表
				mListPopupWindow1.dismiss();
			}
		});

		mListPopupWindow2 = new FillListPopupWindow(mParentActivity);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2
				.setWidth(CMScreenUtil.getScreenWidthPix(CMApplication
						.getApplicationContext()));
		mListPopupWindow2.setModal(true);
		mListPopupWindow2.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));

		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Mirrors the first popup's handler for the second filter, using the second
				// adapter, selection and label.
				DicListInfo info = (DicListInfo) mAdapterDic2
						.getItem(position);
				// 优先去查找data source变化，后查找text 变化
				mSelectedInfo2 = info;
				getListData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + " ▼");
				// 隐藏下拉列表
				mListPopupWindow2.dismiss();
			}
		});
	}
}
