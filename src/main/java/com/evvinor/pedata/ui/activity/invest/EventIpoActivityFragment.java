/*
 * Shows a paged list of event items fetched through DaoControler, with two dictionary filters
 * offered in popup lists anchored under two labels. onCreateView inflates the layout once and
 * requests both filter dictionaries and page 0. Every answer comes back through onResponseResult,
 * which fills either the filter adapters or the main list according to the action id. Refresh,
 * load-more and filter picks all send the same request with the current page and the selected
 * dictionary ids, and they share mCurPage, mIsAll, mIsChanged, mTotal and isLoading.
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
import com.evvinor.pedata.info.EventIpoListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.EventIpoListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;

/**
 * Shows a paged list with two filters chosen from popup lists. Hosted by InvestEventListActivity
 * or by EventIpoActivity.
 */
public class EventIpoActivityFragment extends Fragment implements
		View.OnClickListener, RequestResultListener, XListView.IXListViewListener {

	private static final String TAG = "EventIpoActivityFragment";
	/**
	 * Inflated once and kept across onCreateView calls, so the list, adapters and popups survive
	 * when the fragment's view is recreated.
	 */
	private View mainView = null;
	/**
	 * Zero-based page index sent with each list request; it is stepped back when the server
	 * reports an error for a later page.
	 */
	private int mCurPage = 0;
	/**
	 * Current picks of the two filters; they stay empty DicListInfo objects until the user chooses
	 * an item from a popup.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	/**
	 * True until the first filter pick; while true, requests send -1 in place of the first
	 * filter's id. getListData clears it and nothing sets it back.
	 */
	private boolean mIsAll = true;
	/**
	 * Set by getListData so that the next list response replaces the whole adapter contents;
	 * cleared once that response is applied.
	 */
	private boolean mIsChanged;
	/**
	 * Total item count taken from the first item of the last non-empty list response; onLoadMore
	 * compares it with the pages already loaded.
	 */
	private int mTotal = 0;

	/**
	 * Set only by onRefresh and onLoadMore and cleared by every list response (action 38), so
	 * pulls and load-more taps are ignored while one of them is pending.
	 */
	private boolean isLoading;

	private XListView mXListView;
	private EventIpoListAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;

	private static final int PERPAGE = 10;

	private ErrorStateView mErrorView = null;

	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private Activity mParentActivity;

	private ProgressDialog mProgressDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept as the context for the popups, the detail intent and runOnUiThread in onLoadOver.
		mParentActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// Each label toggles its own popup: a tap shows it if hidden and hides it if shown.
		switch (view.getId()) {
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
		// A reused view is detached from its old parent first, because Android lets a view have
		// only one parent and the returned view is added to the new container.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.activity_event_ipo, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// Both dictionaries and page 0 are requested every time the view is created, so returning
		// to the fragment reloads them.
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(18, 1);
		mCurPage = 0;
		if (mIsAll) {
			DaoControler.getInstance(this).getEventIpoList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
		} else {
			DaoControler.getInstance(this).getEventIpoList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
		return mainView;
	}
	
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		// compute whether has more content

		if (!isLoading) {
			// With mTotal 25: on page 0 the check 25 <= 10 fails and page 1 is requested, and 25
			// <= 20 then loads page 2. On page 2, 25 <= 30 holds and the footer switches to no
			// more data.
			if (mTotal <= (mCurPage + 1) * PERPAGE) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The counter is advanced before the request; the response appends the page or
				// steps the counter back on a server error.
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getEventIpoList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
				} else {
					DaoControler.getInstance(this).getEventIpoList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
				}

			}

		}

	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// A refresh restarts at page 0, so its response replaces the list rather than
			// appending.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getEventIpoList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventIpoList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}

		}

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

		// Dictionary responses for the two filter popups. On success they only fill the adapters.
		// On failure only the server message or the no-network toast is shown.
		if (actionId == 13 || actionId == 12) {
			if (resultCode == 1) { // 获取请求成功

				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							addDicResult(actionId,resultInfoList);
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

		} else if (actionId == 38) {
			// The loading flag and the pull header and footer are reset before the result is
			// checked, so a failed request still lets the user retry.
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) { // 获取请求成功

				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {

							// After a filter change the whole list is replaced. Otherwise page 0
							// replaces the list and later pages are appended.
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
							// Stepping back makes the next load-more ask for the same page again
							// instead of skipping it.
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
					// An empty response counts as no data: the list is cleared and load-more is
					// closed.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {

				// Here resultCode 2 clears the list and shows the no-data state instead of a
				// toast. Other codes change nothing beyond the reset above.
				if (resultCode == 2) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
		}

	}

	/**
	 * Each dictionary response replaces the whole contents of its popup adapter; actions other
	 * than 13 and 12 change nothing.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (actionId == 13) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 12) {
			mAdapterDic2.refreshAll(resultInfoList);
		}
		

	}

	/**
	 * Searches only the inflated layout, so it works only after onCreateView has set mainView.
	 */
	private View findViewById(int id) {
		return mainView.findViewById(id);
	}

	/**
	 * 请求网络获得数据列表
	 */
	private void getListData() {
		// This runs before the click handler updates the label, so it compares labels still
		// showing the previous picks with the names of the newly stored selections. An unchanged
		// pick only shows a toast.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) && tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
		} else {
			// A real change forces a full list replacement and from now on sends the first
			// filter's id. Page 0 is requested directly, without setting isLoading.
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this).getEventIpoList(0, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}

	}

	/** 加载完毕停止刷新 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
		// Only a first-page load scrolls back to the top, so appended pages keep the user's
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
		tv_find_org_select1 = (TextView)findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView)findViewById(R.id.tv_find_org_select2);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setVisibility(View.GONE);

		mAdapter = new EventIpoListAdapter();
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
				// the list has a header view, so positions are shifted by one
				EventIpoListInfo info = (EventIpoListInfo) mAdapter.getItem(position - 1);
				String orgId = info.eventId;
				Intent intent = new Intent();
				intent.setClass(mParentActivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_IPO");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "上市详情");
				startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry shows the loading state and reloads page 0 with the current filters.
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
				
			}
		});
		// The loading state stays until the first list response calls refreshState.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
		
		
		mListPopupWindow1 = new FillListPopupWindow(
				mParentActivity);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		// Both popups span the full screen width and are modal.
		mListPopupWindow1.setWidth(CMScreenUtil
				.getScreenWidthPix(CMApplication.getApplicationContext()));
		mListPopupWindow1.setModal(true);

		mListPopupWindow1.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				// The pick is stored before getListData runs, so the request uses its id. The
				// label gets the name plus a trailing arrow afterwards.
				mSelectedInfo1 = info;
				getListData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn  + " ▼");
				mListPopupWindow1.dismiss();
			}
		});
		
		
		mListPopupWindow2 = new FillListPopupWindow(
				mParentActivity);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setWidth(CMScreenUtil
				.getScreenWidthPix(CMApplication.getApplicationContext()));
		mListPopupWindow2.setModal(true);

		mListPopupWindow2.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				// Same flow as the first popup, applied to the second filter.
				mSelectedInfo2 = info;
				getListData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn  + " ▼");
				mListPopupWindow2.dismiss();
			}
		});

	}

}
