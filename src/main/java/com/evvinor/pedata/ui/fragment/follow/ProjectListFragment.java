/*
 * Shows a paged, pull-to-refresh list of followed projects inside MainTabActivity, fetching pages
 * through DaoControler and receiving them back in onResponseResult. onCreateView reuses the
 * inflated view across recreations, registers with TagActivity's observable and requests page 0.
 * onLoadMore and onRefresh request the next page or page 0 again, coordinated through the shared
 * isLoading flag and mCurPage counter. Responses replace the adapter contents for page 0 and
 * append otherwise. Empty results switch to a no-data state whose hint text opens TagActivity, and
 * a tag-change notification triggers a refresh.
 */
package com.evvinor.pedata.ui.fragment.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.TagActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.FilterProjectAdapter;
import com.evvinor.pedata.ui.adapter.ProjectListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ProjectListFragment extends Fragment implements XListView.IXListViewListener, RequestResultListener, Observer,
		View.OnClickListener {
	private static final String TAG = "ProjectListFragment";
	private View mainView;
	private MainTabActivity parentAcitivity;

	private XListView mXListView;
	private ProjectListAdapter mAdapter;

	/**
	 * Set by onLoadMore and onRefresh before they send a request, and cleared when an action-184
	 * response arrives, so a second pull while a request is outstanding is dropped.
	 */
	private boolean isLoading;
	/**
	 * Zero-based index of the last requested page; 0 makes the response replace the adapter
	 * contents instead of appending to them.
	 */
	private int mCurPage = 0;

	private boolean mIsAll = true; // true:展示全部数据；false:展示过滤后的数据
	/**
	 * Item total taken from the first element of the last non-empty action-184 response, compared
	 * in onLoadMore against pages of 10.
	 */
	private int mTotal = 0;

	ListView mNoScrollListView;

	// filter view start
	private View mFilterView;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	private FilterProjectAdapter mFilterProjectAdapter;
	private List<BaseInfo> mFilterProjectList;
	private List<BaseInfo> mFilterProjectListForUIJust;
	View pop_base_line;
	View mPopFooterView;
	TextView tv_clear_all;
	TextView tv_ok;
	// filter view end
	private BackgroundDarkPopupWindow mFilterPopupWindow;
	FilterListInfo minfo;
	FilterProjectListInfo mFilterProjectListInfo;

	ImageView iv_no_data;
	View layout_no_data;
	TextView tv_no_data;
	ListView lv_filter;

	private ErrorStateView mErrorView = null;
	// 过滤条件
	String mHasNeed = ""; // 选中的融资需求filterId
	String mTagId = ""; // 选中的领域filterId
	String mSetupDate = ""; // 选中的成立日期筛选

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means this fragment can only attach to a MainTabActivity; any other host throws
		// ClassCastException here.
		parentAcitivity = (MainTabActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation; on reuse it is first removed from its
		// old parent, because a view can have only one parent and re-adding it while still
		// attached would throw.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_project_list, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// add observable
		com.evvinor.pedata.ui.activity.TagActivity.onTagActivityObservable.addObserver(this);
		mCurPage = 0;
		// Each view creation reloads page 0 of the unfiltered list; this request does not set
		// isLoading.
		DaoControler.getInstance(this).getProjectListAttention(-1, 0, "all", "", "", "", "", "");
		return mainView;
	}

	@Override
	public void onDestroyView() {
		// Matches the addObserver in onCreateView so the observable held on TagActivity stops
		// referencing this fragment.
		com.evvinor.pedata.ui.activity.TagActivity.onTagActivityObservable.deleteObserver(this);
		super.onDestroyView();
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Pages hold 10 items: with mTotal 25 and mCurPage 1, 25 <= 20 is false so page 2 is
			// requested; at mCurPage 2, 25 <= 30 holds, so a toast says everything is loaded and
			// the footer shows no more data.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the response comes back; a code-2 response with
				// items already shown decrements it again.
				mCurPage++;
				DaoControler.getInstance(this).getProjectListAttention(-1, mCurPage, "all", "", "", "", "", "");
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Resetting to page 0 makes the response replace the list rather than append to it.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getProjectListAttention(-1, mCurPage, "all", "", "", "", "", "");
			} else {
				DaoControler.getInstance(this).getProjectListAttention(-1, mCurPage, "all", "", "", "", "", "");
			}
		}
	}

	/**
	 * loading over: stop the refresh and load
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// Only a first-page load scrolls back to the top; appended pages keep the current scroll
		// position.
		if (mCurPage == 0) {
			parentAcitivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

	/**
	 * Requests the list with the currently selected filter values.
	 */
	private void getData() {
		// Takes one selected dicId from each of the three filter lists; a null result becomes an
		// empty string, so null never reaches the request or the equals call on newSetupDate.
		String newHasNeed = getSelectedParam(getItemListInfo(0));
		String newTagId = getSelectedParam(getItemListInfo(1));
		String newSetupDate = getSelectedParam(getItemListInfo(2));
		if (CMTextUtils.isEmpty(newTagId)) {
			newTagId = "";
		}
		if (CMTextUtils.isEmpty(newHasNeed)) {
			newHasNeed = "";
		}
		if (CMTextUtils.isEmpty(newSetupDate)) {
			newSetupDate = "";
		}
		if (!mTagId.equals(newTagId) || !mHasNeed.equals(newHasNeed) || !newSetupDate.equals(mSetupDate)) {
			mHasNeed = newHasNeed;
			mTagId = newTagId;
			mSetupDate = newSetupDate;
		}
		// Marks the list as filtered and restarts at page 0. The three filter values go in the
		// last three request arguments, and the "all" argument is left empty.
		mIsAll = false;
		mCurPage = 0;
		DaoControler.getInstance(this).getProjectListAttention(-1, mCurPage, "", "", "", mHasNeed, mTagId, mSetupDate);
	}

	// 0: 融资需求, 1: 领域, 2: 成立日期
	private List<BaseInfo> getItemListInfo(int index) {
		// Any index outside 0 to 2 returns null.
		List<BaseInfo> list = null;
		switch (index) {
		case 0:
			list = mFilterProjectListInfo.needFilterList;
			break;
		case 1:
			list = mFilterProjectListInfo.tagFilterList;
			break;
		case 2:
			list = mFilterProjectListInfo.setupFilterList;
			break;
		default:
			break;
		}
		return list;
	}

	/**
	 * Returns the dicId of the first selected item, or null if none is selected.
	 */
	private String getSelectedParam(List<BaseInfo> list) {
		String result = null;
		// Every item must be a FilterListInfo, or the cast throws. When several items are
		// selected, only the dicId of the earliest one is returned.
		for (int i = 0; i < list.size(); i++) {
			FilterListInfo info = (FilterListInfo) list.get(i);
			if (info != null && info.isSelected) {
				result = info.dicId;
				break;
			}
		}
		return result;
	}

	private void refreshFilterItems(List<BaseInfo> list) {
		mFilterProjectAdapter.refreshAll(list);
	}

	private void showFilterPopupWindow() {
		if (mFilterProjectListInfo != null) {
			mFilterPopupWindow.setDarkStyle(-1);
			mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
			mFilterPopupWindow.resetDarkPosition();
			mFilterPopupWindow.darkBelow(pop_base_line);
			mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

		// Only action id 184 is handled. For each such response, the loading flag is cleared and
		// the refresh and load-more indicators are stopped before the result code is checked.
		if (actionId == 184) {

			isLoading = false;
			onLoadOver();
			if (requestResultCode == 1) {

				if (resultInfoList.size() > 0) {

					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);

					// The total and the error flag are read from the first element only. With
					// error -1 the list is accepted; any other value shows that element's msg in a
					// toast and leaves the adapter unchanged.
					BaseInfo resultBase = resultInfoList.get(0);

					mTotal = resultBase.total;
					if (resultBase.error == -1) {
						if (mCurPage == 0) {
							mAdapter.refreshAll(resultInfoList);
						} else {
							mAdapter.addResultListAtLast(resultInfoList);
						}
						layout_no_data.setVisibility(View.GONE);

					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
								.show();
					}

				} else {

					// An empty result clears the list and shows the no-data layout when nothing is
					// displayed yet or the request was for page 0; an empty later page with items
					// already shown changes nothing.
					boolean isShowErrorViewNoData = mAdapter.getCount() < 1 || mCurPage == 0;
					if (isShowErrorViewNoData) {
						layout_no_data.setVisibility(View.VISIBLE);
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					}
				}

			} else if (requestResultCode == 2) {

				boolean isShowErrorViewNoData = mAdapter.getCount() < 1 || mCurPage == 0;
				if (isShowErrorViewNoData) {
					layout_no_data.setVisibility(View.VISIBLE);
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				} else {
					// Undoes the mCurPage++ from onLoadMore, so the next load-more asks for the
					// same page again.
					mCurPage--;
				}
			}

		}
	}

	void initView() {
		layout_no_data = (View) mainView.findViewById(R.id.layout_no_data);
		iv_no_data = (ImageView) mainView.findViewById(R.id.iv_no_data);
		tv_no_data = (TextView) mainView.findViewById(R.id.tv_no_data);
		tv_no_data.setOnClickListener(this);
		layout_no_data.setOnClickListener(this);
		// The hint is built from HTML font tags so that one word renders in a different colour;
		// tapping it opens TagActivity through onClick.
		tv_no_data.setText(Html.fromHtml("<font color='#c5c5c5'>此处应有</font>" + "<font color='#3d89eb'>推荐</font>"+ "<font color='#c5c5c5'>，然而并没有<br></font>"));
		layout_no_data.setVisibility(View.GONE);
		mAdapter = new ProjectListAdapter();
		mXListView = (XListView) mainView.findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// Pull-up loading calls onLoadMore and pull-down calls onRefresh, through the listener set
		// on the next line.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view, final int position, long id, BaseInfo tmpInfo) {

				switch (view.getId()) {
				// Taps on the collect icon are ignored; any other tap opens DetailActivity with
				// the item's project id passed as the event id extra.
				case R.id.iv_collect:
					break;
				default:
					ProjectListInfo info = (ProjectListInfo) tmpInfo;
					String tid = info.project;
					Intent intent = new Intent();
					intent.setClass(parentAcitivity, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW");
					intent.putExtra("ACTION_NAME_EVENT_ID", tid);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "项目详情");
					startActivity(intent);
					break;
				}
			}
		});

		mErrorView = (ErrorStateView) mainView.findViewById(R.id.error_view_id);
		// The error view's retry click shows the loading state again and runs onRefresh.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// Stays in the loading state until an action-184 response switches it to no-error or
		// no-data.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
	}

	@Override
	public void update(Observable observable, Object data) {

		// Refreshes only for the string TAG_ON_CHANGED from TagActivity's observable; other
		// observables and payloads are ignored.
		if (data instanceof String) {
			if (observable == com.evvinor.pedata.ui.activity.TagActivity.onTagActivityObservable) {
				if (((String) data).equals("TAG_ON_CHANGED")) {
					onRefresh();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Tapping the empty area retries the load, while tapping the hint text opens TagActivity
		// instead.
		case R.id.layout_no_data:
			onRefresh();
			break;
		case R.id.tv_no_data:
			BaseApplication.getInstance().startActivity(TagActivity.class);
			break;
		default:
			break;
		}
	}

}
