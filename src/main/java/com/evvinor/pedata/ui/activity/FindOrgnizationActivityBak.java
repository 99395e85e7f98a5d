/*
 * Shows a paged list of investment organizations that the user can narrow with three dropdowns and
 * a multi-section filter popup. onCreate fires four requests through the DaoControler singleton,
 * and every answer comes back asynchronously to onResponseResult, which dispatches on the action
 * code: 18 and 20 fill the first two dropdowns, 178 fills the filter popup, 11 delivers a page of
 * organizations, and 65 confirms a bookmark. Any change to a dropdown or a confirmed filter goes
 * through getData, which rebuilds the query from the shared selection fields and restarts at page
 * 0. Pull-to-refresh and load-more reuse those same fields, so the last chosen filters persist
 * across paging.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.FilterOrgAdapter;
import com.evvinor.pedata.ui.adapter.FindOrgAdapter;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * XListView calls onRefresh and onLoadMore on this listener. The isLoading flag keeps each of them
 * from issuing a second org-list request while one is still pending.
 */
public class FindOrgnizationActivityBak extends BaseActivity implements XListView.IXListViewListener {
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private TextView tv_find_org_select3;
	private XListView mXListView;
	private FindOrgAdapter mAdapter;
	private DicListAdapter mAdapterDic1, mAdapterDic2, mAdapterDic3;
	private boolean isLoading;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	/**
	 * Zero-based page index sent as the first argument of getOrgList; onLoadMore assumes ten rows
	 * per page.
	 */
	private int mCurPage = 0;
	/**
	 * The three selections start as default DicListInfo objects, so requests made before the user
	 * picks anything carry their default dicId and sort.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	/**
	 * While true, onRefresh and onLoadMore pass -1 instead of the second dropdown's dicId. getData
	 * clears it permanently once any filtered query is sent.
	 */
	private boolean mIsAll = true;
	/**
	 * Total row count reported by the server in the first item of the last action-11 response;
	 * onLoadMore compares it against the rows already requested.
	 */
	private int mTotal = 0;
	private ErrorStateView mErrorView = null;

	private FilterOrgAdapter mFilterOrgAdapter;
	/**
	 * Committed filter state that getData reads, replaced by mFilterOrgListForUIJust only when OK
	 * is tapped.
	 */
	private List<BaseInfo> mFilterOrgList;
	// 为了让吸收改变过了，点击OK按钮后才能变数选中的各条目的当前状态
	private List<BaseInfo> mFilterOrgListForUIJust;
	FilterOrgListInfo mFilterOrgListInfo;
	View mPopFooterView;
	ListView mNoScrollListView;
	private View mFilterView;
	private BackgroundDarkPopupWindow mFilterPopupWindow;
	View tv_find_org_select4; // 筛选
	/**
	 * Set by getData so that the next action-11 response replaces the list even though it is page
	 * 0 of a new query.
	 */
	private boolean mIsChanged; // 是否只重新查询的状态

	TextView tv_ok;
	TextView tv_clear_all;
	View pop_base_line;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_second);
		initView();
		// The results of these two dictionary requests come back as actions 18 and 20 and populate
		// the first two dropdowns in addDicResult.
		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getDicList(2, 1);
		DaoControler.getInstance(this).getDicOrgfilter();
		// Initial unfiltered page 0 load. Its response arrives as action 11 and clears the loading
		// state shown by mErrorView.
		DaoControler.getInstance(this).getOrgList(mCurPage, -1, 0, "", 0, "", "", "", "", "");
	}

	/**
	 * Last filter values actually sent to the server. getData compares new selections against them
	 * to decide whether a request is needed.
	 */
	String mTagId = "";
	String mStageId = "";
	String mSetupDate = "";

	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		tv_find_org_select4 = findViewById(R.id.tv_find_org_select4);
		pop_base_line = findViewById(R.id.pop_base_line);

		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);
		tv_find_org_select4.setOnClickListener(this);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("投资机构", R.drawable.title_bar_back_img, R.drawable.search_icon,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FindOrgnizationActivityBak.this.finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(FindOrgnizationActivityBak.this, SearchActivity.class);
						intent.putExtra("ACTION_NAME", "org");
						intent.putExtra("sort", "机构");
						startActivity(intent);
					}
				});
		// The third dropdown gets its entries locally from init3rdTagAdapter; the first two are
		// filled only when their dictionary responses arrive.
		mAdapter = new FindOrgAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		init3rdTagAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {
			@Override
			public void itemClick(AdapterView<?> a, View v, int position, long id, BaseInfo baseInfo) {
				// The bookmark icon inside a row reports its own view id, so the click is handled
				// as a bookmark request. Any other click opens the organization's detail screen.
				switch (v.getId()) {
				case R.id.iv_collect:
					FindSecondOrgInfo info = (FindSecondOrgInfo) baseInfo;
					addCollect(info.orgId);
					break;
				default:
					info = (FindSecondOrgInfo) baseInfo;
					String orgId = info.orgId;
					CMLog.i(TAG, "\n orgId=" + orgId);
					Intent intent = new Intent();
					intent.setClass(FindOrgnizationActivityBak.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "机构详情");
					startActivity(intent);
					break;
				}
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry button in the error view shows the loading state again and reruns onRefresh
		// from page 0.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				// getData runs before the label is updated, so at that point the label still shows
				// the previous choice and getData sees the selection as changed.
				mSelectedInfo1 = info;
				getData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + "▼");
				mListPopupWindow1.dismiss();
			}
		});

		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + "▼");
				mListPopupWindow2.dismiss();
			}
		});

		mListPopupWindow3 = new FillListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				getData();
				tv_find_org_select3.setText(mSelectedInfo3.dicNameCn + "▼");
				mListPopupWindow3.dismiss();
			}
		});
		initFilterPopupWindow();
	}

	private void init3rdTagAdapter() {
		// Builds the three sort options of the third dropdown. Only the sort key and display name
		// are set, and the chosen sort key is passed as the sort argument of getOrgList.
		List<BaseInfo> list = new ArrayList<BaseInfo>();
		for (int i = 0; i < 3; i++) {
			DicListInfo info = new DicListInfo();
			if (i == 0) {
				info.sort = "invest_count";
				info.dicNameCn = "投资案例数";
			} else if (i == 1) {
				info.sort = "event_date";
				info.dicNameCn = "投资时间";
			} else if (i == 2) {
				info.sort = "setup_date";
				info.dicNameCn = "成立时间";
			}
			list.add(info);
		}
		mAdapterDic3.refreshAll(list);
	}

	FilterListInfo minfo;

	private void initFilterPopupWindow() {
		// The popup's list view and footer are inflated once here and reused each time the filter
		// popup is shown.
		mFilterView = LayoutInflater.from(this).inflate(R.layout.layout_pop_filter_org, null);
		mPopFooterView = LayoutInflater.from(this).inflate(R.layout.footer_pop_filter_org, null);
		mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
		mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
		mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mFilterPopupWindow.setFocusable(true);
		// A non-null background together with focusable=true lets the popup close on outside
		// touches and the back key on older Android versions.
		mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mNoScrollListView = (ListView) mFilterView.findViewById(R.id.lv_filter);
		// The footer holds the OK and clear-all buttons. It is added before setAdapter, as older
		// ListView versions require.
		if (mNoScrollListView.getFooterViewsCount() < 1) {
			mNoScrollListView.addFooterView(mPopFooterView);
		}
		mFilterOrgAdapter = new FilterOrgAdapter();
		mFilterOrgAdapter.setOnItemChangedListener(new FilterOrgAdapter.OnItemChangedListener() {
			@Override
			public void onItemChanged(List<BaseInfo> newChangedList) {
				mFilterOrgListForUIJust = newChangedList;
				refreshFilterItems(mFilterOrgListForUIJust);
			}
		});
		mNoScrollListView.setAdapter(mFilterOrgAdapter);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			if (mListPopupWindow1.isShowing()) {
				mListPopupWindow1.dismiss();
			} else {
				mListPopupWindow1.show();
			}
			break;
		case R.id.tv_find_org_select2:
			if (mListPopupWindow2.isShowing()) {
				mListPopupWindow2.dismiss();
			} else {
				mListPopupWindow2.show();
			}
			break;
		case R.id.tv_find_org_select3:
			if (mListPopupWindow3.isShowing()) {
				mListPopupWindow3.dismiss();
			} else {
				mListPopupWindow3.show();
			}
			break;
		case R.id.tv_find_org_select4:// 点开更多筛选条件
			showFilterPopupWindow();
			break;
		case R.id.tv_ok:
			// Commits the pending filter selections and requeries. If nothing was touched in the
			// popup, mFilterOrgListForUIJust is still null at this point.
			mFilterOrgList = mFilterOrgListForUIJust;
			getData();
			mFilterPopupWindow.dismiss();
			break;
		case R.id.tv_clear_all:
			// Only the adapter's selection is cleared here. Like any other edit, it reaches the
			// query only through OK.
			mFilterOrgAdapter.clearAllSelectedItems();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Refresh always restarts at page 0. onLoadOver then scrolls the list back to the top
			// when the response arrives.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getOrgList(mCurPage, -1, 0, "", mSelectedInfo1.dicId, "",
						mSelectedInfo3.sort, mSetupDate, mTagId, mStageId);
			} else {
				DaoControler.getInstance(this).getOrgList(mCurPage, mSelectedInfo2.dicId, 0, "", mSelectedInfo1.dicId,
						"", mSelectedInfo3.sort, mSetupDate, mTagId, mStageId);
			}
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Stops when the pages already loaded cover the total. Example with mTotal 25: on page
			// 1, 20 < 25 so page 2 is requested; on page 2, 30 >= 25 so the "all loaded" toast is
			// shown.
			if (mTotal <= ((mCurPage + 1) * 10)) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page index is advanced before the response arrives; the action-11 error
				// branches undo it by decrementing.
				mCurPage += 1;
				if (mIsAll) {
					DaoControler.getInstance(this).getOrgList(mCurPage, -1, 0, "", mSelectedInfo1.dicId, "",
							mSelectedInfo3.sort, mSetupDate, mTagId, mStageId);
				} else {
					DaoControler.getInstance(this).getOrgList(mCurPage, mSelectedInfo2.dicId, 0, "",
							mSelectedInfo1.dicId, "", mSelectedInfo3.sort, mSetupDate, mTagId, mStageId);
				}
			}
		}
	}

	/**
	 * Called for every org-list response, whether it succeeded or failed, so both XListView
	 * spinners are stopped even after errors.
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

	/**
	 * Observer notifications are ignored; all results reach this screen through onResponseResult.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int action, int resultCode, int requestId) {
		if (action == 178) { // 机构筛选条件数据返回
			if (resultCode == 1 && (resultInfoList != null && 1 <= resultInfoList.size())) {
				// The whole list is kept as the committed filter state, and its first element,
				// cast to FilterOrgListInfo, supplies the tag, stage and setup-date sections.
				mFilterOrgList = resultInfoList;
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					mFilterOrgListInfo = (FilterOrgListInfo) resultBase;
					setFilterPopupWindow();
				}
			}
		} else if (action == 21
				|| action == 18
				|| action == 20) {
			if (resultCode == 1 && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					// An error value of -1 in the first item marks success. Any other value makes
					// the server message appear as a toast.
					if (resultBase.error == -1) {
						addDicResult(action, resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (action == 11) {
			// The loading flag is cleared before the result is examined, so a failed response
			// still allows the next refresh or load-more.
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					// The total is read from the first row only; it is refreshed on every
					// successful page.
					mTotal = resultBase.total;

					if (resultBase.error == -1) {
						// A filter change replaces the list whatever the page index is, and the
						// flag is then reset so later pages append.
						if (mIsChanged) {
							mAdapter.refreshAll(resultInfoList);
							mIsChanged = false;
						} else if (!mIsChanged) {
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						// Rolls back the increment made by onLoadMore, so retrying load-more
						// requests the same page again.
						if (mCurPage > 0) {
							mCurPage--;
						}
					}
				} else if (resultInfoList.size() == 0) {
					// An empty result shows the no-data state and disables further load-more
					// through the footer.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == 2) {
				// Network failure (result code 2) also undoes the page increment, then empties the
				// list and shows the no-data state.
				if (mCurPage > 0) {
					mCurPage--;
				}
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		} else if (action == 65) {
			if (resultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// On success, the server's confirmation message is shown; the bookmark
						// state of the row itself is not changed here.
						AddCollectInfo info = (AddCollectInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(), info.msg, Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}
	}

	private void addCollect(String id) {
		DaoControler.getInstance(this).addCollect(id, "机构");
	}

	private void addDicResult(int action, List<BaseInfo> result) {
		// Action 18 feeds the first dropdown and also rebuilds its popup list; action 20 only
		// refreshes the second adapter.
		if (action == 18) {
			mAdapterDic1.refreshAll(result);
			mListPopupWindow1.initListView();
		} else if (action == 20) {
			mAdapterDic2.refreshAll(result);
		}
	}

	/**
	 * 设定筛选条件，显示数据列表
	 */
	private void getData() {
		// This reads mFilterOrgListInfo; until the filter dictionary (action 178) has arrived,
		// the filter values are empty.
		String newTagId = getSelectedParam(getItemListInfo(0));
		// Sections 0, 1 and 2 map to tag, stage and setup date. Each yields the dicId of its first
		// selected entry, or null when nothing is selected.
		String newStageId = getSelectedParam(getItemListInfo(1));
		String newSetupDate = getSelectedParam(getItemListInfo(2));
		// 如果为空，则设置为空字符串
		if (CMTextUtils.isEmpty(newTagId)) {
			newTagId = "";
		}
		if (CMTextUtils.isEmpty(newStageId)) {
			newStageId = "";
		}
		if (CMTextUtils.isEmpty(newSetupDate)) {
			newSetupDate = "";
		}
		CMLog.i(TAG, "newTagId=" + newTagId + " newStageId=" + newStageId + " newSetupDate=" + newSetupDate);
		// Compares against the last values sent. When something differs, the new values are stored
		// here, before any request is made.
		boolean isFilterNotChanged = (mTagId.equals(newTagId) && mStageId.equals(newStageId) && newSetupDate
				.equals(mSetupDate));
		if (!isFilterNotChanged) {
			mTagId = newTagId;
			mStageId = newStageId;
			mSetupDate = newSetupDate;
		}
		// 如果筛选没变，并且下面三个选择的结果也没有变时，则弹出提示，不调接口
		if (isFilterNotChanged && (tv_find_org_select1).getText().equals(mSelectedInfo1.dicNameCn)
				&& (tv_find_org_select2).getText().equals(mSelectedInfo2.dicNameCn)
				&& (tv_find_org_select3).getText().equals(mSelectedInfo3.dicNameCn)) {
			ToastUtil.show("没有修改条件");
		} else {
			// Marks the next response as a fresh list, leaves unfiltered mode for good, and
			// restarts paging at page 0.
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this).getOrgList(mCurPage, mSelectedInfo2.dicId, 0, "", mSelectedInfo1.dicId, "",
					mSelectedInfo3.sort, mSetupDate, mTagId, mStageId);
		}
	}

	/**
	 * 设置筛选框的结果到ui
	 */
	private void setFilterPopupWindow() {
		// The dictionary is shown only once action 178 has supplied FilterOrgListInfo; before
		// that, the popup stays empty.
		if (mFilterOrgListInfo != null) {
			refreshFilterItems(mFilterOrgList);
		}
	}

	private List<BaseInfo> getItemListInfo(int position) {
		List<BaseInfo> list = null;
		// With no dictionary yet, each section counts as an empty list, so getData ends up with
		// empty filter strings.
		if (mFilterOrgListInfo == null) {
			return new ArrayList<BaseInfo>();
		}
		switch (position) {
		case 0:
			list = mFilterOrgListInfo.tagFilterList;
			break;
		case 1:
			list = mFilterOrgListInfo.stageFilterList;
			break;
		case 2:
			list = mFilterOrgListInfo.setupFilterList;
			break;
		}
		return list;
	}

	private String getSelectedParam(List<BaseInfo> list) {
		String result = null;
		// Stops at the first selected entry, so at most one value per section is sent even if the
		// adapter marks several.
		for (int i = 0; i < list.size(); i++) {
			FilterListInfo info = (FilterListInfo) list.get(i);
			if (info != null) {
				if (info.isSelected) {
					result = info.dicId;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 用给定的列表重新刷新筛选条目
	 */
	private void refreshFilterItems(List<BaseInfo> temp) {
		mFilterOrgAdapter.refreshAll(temp);
	}

	private void showFilterPopupWindow() {
		if (mFilterOrgListInfo != null) {
			// Darkens the screen below pop_base_line with semi-transparent black, then drops the
			// popup from that same line.
			mFilterPopupWindow.setDarkStyle(-1);
			mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
			mFilterPopupWindow.resetDarkPosition();
			mFilterPopupWindow.darkBelow(pop_base_line);

			mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
		}
	}
}
