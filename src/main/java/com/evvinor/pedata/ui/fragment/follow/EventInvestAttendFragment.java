/*
 * Shows a paged list of followed investment events with two dictionary-based filter popups, all
 * data coming through DaoControler callbacks to onResponseResult. onCreateView requests both
 * dictionaries and page 0. Replies with action ids 13 and 15 fill the popup adapters, and action
 * 37 replaces or extends the event list. The fields isLoading, mCurPage and mIsAll are shared by
 * onRefresh, onLoadMore and the response handler: they gate requests, track the page, and decide
 * whether the first filter's id is sent. The fragment also observes TagActivity's static
 * observable and refreshes when it receives "TAG_ON_CHANGED".
 */
package com.evvinor.pedata.ui.fragment.follow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMScreenUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.TagActivity;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.EventInvestListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EventInvestAttendFragment extends Fragment implements
		View.OnClickListener, RequestResultListener, XListView.IXListViewListener, Observer {
	private static final String TAG = "EventInvestActivityFragment";
	private MainTabActivity mParentActivity;
	/**
	 * Zero-based page of the last list request. A response for page 0 replaces the adapter's rows,
	 * and any later page is appended.
	 */
	private int mCurPage = 0;
	private ProgressDialog mProgressDialog;
	/**
	 * Set when onRefresh or onLoadMore sends a request and cleared by every action 37 reply. While
	 * it is true, both of those methods do nothing.
	 */
	private boolean isLoading;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	/**
	 * Both selections start as empty DicListInfo objects until a popup item is chosen.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	/**
	 * Stays true until a popup choice reaches getListData. While it is true, requests send -1 in
	 * place of the first selection's id but still send the second selection's id.
	 */
	private boolean mIsAll = true;
	private EventInvestListAdapter mAdapter;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private XListView mXListView;
	private boolean mIsChanged;

	/**
	 * Copied from the total of the first item of each non-empty list reply, and compared in
	 * onLoadMore against pages of 10 rows.
	 */
	private int mTotal = 0;
	private ErrorStateView mErrorView = null;
	/**
	 * Inflated once and kept, so the fragment's views and adapters outlive view recreation.
	 */
	private View mainView = null;

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		// The cast requires the host activity to be a MainTabActivity, otherwise a
		// ClassCastException is thrown here.
		mParentActivity = (MainTabActivity) activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_no_data:
			onRefresh();
			break;

		case R.id.tv_no_data:
			BaseApplication.getInstance().startActivity(TagActivity.class);
			break;

		case R.id.tv_find_org_select1:
			// The popups are built in initView, and their rows come from the action 13 and 15
			// replies.
			mListPopupWindow1.show();
			break;

		case R.id.tv_find_org_select2:
			mListPopupWindow2.show();
			break;

		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so the cached view is detached from its previous
		// container before it is returned again.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_event_invest, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null)
				viewParent.removeView(mainView);
		}

		// Observable.addObserver skips an observer that is already registered, so repeated
		// onCreateView calls do not cause duplicate updates.
		TagActivity.onTagActivityObservable.addObserver(this);
		// The two filter popups list these dictionaries; their answers arrive as 13 and 15.
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(16, 1);
		// Every onCreateView, including reuse of the cached view, refreshes page 0 with the
		// current filter arguments.
		onRefresh();

		return mainView;
	}

	@Override
	public void onDestroy() {
		TagActivity.onTagActivityObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Assumes 10 rows per page. With mTotal 25, page 1 gives 25 <= 20, which is false, so
			// page 2 is requested. On page 2, 25 <= 30 ends paging with a toast and the footer's
			// no-data state.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the reply arrives, and the code 2 branch of
				// onResponseResult moves it back when a later page fails.
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(EventInvestAttendFragment.this)
							.getEventInvestListAttend(mCurPage, -1,
									mSelectedInfo2.dicId, "", "");
				} else {
					DaoControler.getInstance(EventInvestAttendFragment.this)
							.getEventInvestListAttend(mCurPage,
									mSelectedInfo1.dicId, mSelectedInfo2.dicId,
									"", "");
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Resetting to 0 makes the reply replace the adapter's contents instead of appending
			// to them.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(EventInvestAttendFragment.this)
						.getEventInvestListAttend(mCurPage, -1,
								mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(EventInvestAttendFragment.this)
						.getEventInvestListAttend(mCurPage,
								mSelectedInfo1.dicId, mSelectedInfo2.dicId, "",
								"");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Actions 13 and 15 fill the filter popups. For the list, action 37, isLoading is cleared
		// for every result code, so the next refresh or load-more can start.
		if ((actionId == 13 || actionId == 15) && resultCode == 1 && resultInfoList.size() > 0
				&& resultInfoList.get(0).error == -1) {
			addDicResult(actionId, resultInfoList);
		} else if (actionId == 37) {
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					// The total is read from the first element only, whether or not that element
					// reports an error.
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
							// Any non-empty successful page hides the no-data prompt, including
							// one shown by an earlier empty reply.
							layout_no_data.setVisibility(View.GONE);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
									Toast.LENGTH_LONG).show();
						}
					}
				} else {
					// On page 0 this is true even when rows are present, so an empty first page
					// clears the old rows. An empty later page leaves the list unchanged.
					boolean isEmpty = mAdapter.getCount() < 1 || mCurPage == 0;
					if (isEmpty) {
						layout_no_data.setVisibility(View.VISIBLE);
						mErrorView.refreshState(
								ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					}
				}
			} else if (resultCode == 2) {
				// Result code 2 is handled like an empty result, except that a failed later page
				// is asked for again by the next load-more.
				boolean isEmpty = mAdapter.getCount() < 1 || mCurPage == 0;
				if (isEmpty) {
					layout_no_data.setVisibility(View.VISIBLE);
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				} else {
					// Undoes the increment from onLoadMore, so the next load-more asks for the
					// same page again.
					mCurPage--;
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object object) {
		// The identity check limits refreshes to notifications from TagActivity's shared
		// observable.
		if (object instanceof String && observable == TagActivity.onTagActivityObservable) {
			String change = (String) object;
			if (change.equals("TAG_ON_CHANGED")) {
				onRefresh();
			}
		}
	}

	/**
	 * Action 13 fills the first popup and action 15 the second. Any other id is ignored.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (actionId == 13) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 15) {
			mAdapterDic2.refreshAll(resultInfoList);
		}
	}

	/**
	 * Looks up views in the cached mainView, because a Fragment has no findViewById of its own.
	 */
	private View findViewById(int viewId) {
		return mainView.findViewById(viewId);
	}

	/**
	 * 投资项目和方向
	 */
	private void getListData() {
		// Shows a toast and returns when both labels already equal the selected names. Otherwise
		// it switches to filtered mode and requests page 0 with both ids, and the reply comes back
		// as action 37.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn)
				&& tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
			return;
		}
		mIsChanged = true;
		mIsAll = false;
		mCurPage = 0;
		DaoControler.getInstance(EventInvestAttendFragment.this)
				.getEventInvestListAttend(0, mSelectedInfo1.dicId,
						mSelectedInfo2.dicId, "", "");
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
		// Only a first-page load scrolls back to the top. The scroll is posted to the UI thread
		// through the parent activity.
		if (mCurPage == 0) {
			mParentActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

	/**
	 * Assigned in initView. The no-data layout and its text both forward clicks to onClick.
	 */
	View layout_no_data;
	ImageView iv_no_data;
	TextView tv_no_data;

	/**
	 * 界面初始化
	 */
	protected void initView() {
		layout_no_data = mainView.findViewById(R.id.layout_no_data);
		iv_no_data = (ImageView) mainView.findViewById(R.id.iv_no_data);
		tv_no_data = (TextView) mainView.findViewById(R.id.tv_no_data);
		tv_no_data.setOnClickListener(this);
		layout_no_data.setOnClickListener(this);
		// Html.fromHtml turns the font tags into colored spans for the empty-list prompt.
		String str = "<font color='#c5c5c5'>此处应有</font><font color='#3d89eb'>推荐</font><font color='#c5c5c5'>，然而并没有<br></font>";
		tv_no_data.setText(Html.fromHtml(str));
		layout_no_data.setVisibility(View.GONE);

		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);

		mAdapter = new EventInvestListAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();

		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// With pull-loading enabled, the list calls onLoadMore and onRefresh through the listener
		// set on the next line.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				CMLog.i(TAG, "onItemClick position=" + position);
				EventInvestListInfo companyListInfo = (EventInvestListInfo) mAdapter
						.getItem(position - 1);
				String orgId = companyListInfo.eventId;
				Intent intent = new Intent();
				intent.setClass(mParentActivity, DetailActivity.class);
				// These three extras tell DetailActivity which kind of detail to show, the event
				// id, and the screen title.
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_INVEST");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资详情");
				startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry puts the error view back into its loading state, then runs the same
				// refresh as a pull-down.
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// The loading state stays until the first action 37 reply switches it to the no-error or
		// no-data state.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,"努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(mParentActivity);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		// The popup is as wide as the screen and anchored under its filter label.
		mListPopupWindow1.setWidth(CMScreenUtil
				.getScreenWidthPix(CMApplication.getApplicationContext()));
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setBackgroundDrawable(CMApplication
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.pop_bg));
		mListPopupWindow1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						DicListInfo dicListInfo = (DicListInfo) mAdapterDic1
								.getItem(position);
						// The selection is stored before getListData runs, so the request sends
						// the new id, and the label is updated afterwards.
						mSelectedInfo1 = dicListInfo;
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
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						DicListInfo dicListInfo = (DicListInfo) mAdapterDic2
								.getItem(position);
						// Same order as the first popup: the second selection is stored, the list
						// is requested, then the label and the popup are updated.
						mSelectedInfo2 = dicListInfo;
						getListData();
						tv_find_org_select2.setText(mSelectedInfo2.dicNameCn
								+ " ▼");
						mListPopupWindow2.dismiss();
					}
				});
	}
}
