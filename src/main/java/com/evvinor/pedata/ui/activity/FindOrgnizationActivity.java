/*
 * Shows a paged list of investment organizations and lets the user narrow it with three drop-down
 * selectors and a two-pane filter popup. onCreate asks DaoControler for two dictionary lists, the
 * filter options and the first page. Every reply comes back through onResponseResult, which
 * branches on actionId to fill the selector adapters, the filter panes or the main list.
 * onRefresh, onLoadMore and getData build the same getOrgList request from shared state: the
 * picked dictionary entries, the filter ids that getData derives from selectIndexArray, mIsAll and
 * mCurPage.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvinor.pedata.ui.adapter.TagAdapter;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 找投资机构页面
 */
public class FindOrgnizationActivity extends BaseActivity implements XListView.IXListViewListener {

	private FindOrgAdapter mAdapter;
	private XListView mXListView;
	/**
	 * Blocks a second refresh or page load while one is in flight; only the actionId 11 branch of
	 * onResponseResult clears it.
	 */
	private boolean isLoading;
	/**
	 * Zero-based page index; onLoadMore assumes ten rows per page, and the error paths step it
	 * back so a failed page is asked for again.
	 */
	private int mCurPage = 0;

	private TextView tv_find_org_select1, tv_find_org_select2, tv_find_org_select3;
	View tv_find_org_select4, pop_base_line;

	/**
	 * Drop-down lists anchored under the first three selector labels.
	 */
	private FillListPopupWindow mListPopupWindow1, mListPopupWindow2,
			mListPopupWindow3;
	/**
	 * Adapters behind the three drop-downs: 1 and 2 are filled from dictionary replies, 3 from the
	 * fixed sort list built by init3rdTagAdapter.
	 */
	private DicListAdapter mAdapterDic1, mAdapterDic2, mAdapterDic3;

	/**
	 * Current pick of each drop-down; its dicId or sort goes into every getOrgList request.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();

	/**
	 * True until getData first runs; while true, onRefresh and onLoadMore send -1 in place of the
	 * second selector's dicId.
	 */
	private boolean mIsAll = true;
	/**
	 * Total row count read from the first item of the latest list reply; onLoadMore compares it
	 * with the rows already paged in to detect the last page.
	 */
	private int mTotal = 0;

	// views
	private ErrorStateView mErrorView = null;

	// popWindow for FilterView
	private BackgroundDarkPopupWindow mFilterPopupWindow;
	ListView lv_filter_right;
	private View mFilterView;
	private FilterOrgAdapter mFilterOrgAdapter;

	/**
	 * Holds the whole filter reply; the OK button overwrites it with mFilterOrgListForUIJust.
	 */
	private List<BaseInfo> mFilterOrgList;
	/**
	 * Edited copy of the filter list reported by FilterOrgAdapter, kept apart until OK applies it.
	 */
	private List<BaseInfo> mFilterOrgListForUIJust;
	FilterOrgListInfo mFilterOrgListInfo;
	FilterListInfo minfo;
	/**
	 * Set by getData so the next list reply replaces the rows instead of being appended; cleared
	 * once that reply is applied.
	 */
	private boolean mIsChanged;
	/**
	 * Filter ids of the last request, kept as empty strings rather than null so getData can
	 * compare them with equals.
	 */
	String mTagId = "";
	String mStageId = "";
	String mSetupDate = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views and adapters are set up before the requests because onResponseResult writes into
		// them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_second);
		initView();

		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getDicList(2, 1);
		DaoControler.getInstance(this).getDicOrgfilter();
		// Initial page 0 with no filters and -1 in the second slot, matching the starting value of
		// mIsAll.
		DaoControler.getInstance(this).getOrgList(0, -1, 0, "", 0, "", "", "", "", "");
	}

	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		tv_find_org_select4 = findViewById(R.id.tv_find_org_select4);
		pop_base_line = findViewById(R.id.pop_base_line);

		// onClickView below switches on these view ids.
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);
		tv_find_org_select4.setOnClickListener(this);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("投资机构", R.drawable.title_bar_back_img,
				R.drawable.search_icon, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 点击后退按钮
						finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 点击搜索按钮
						Intent intent = new Intent();
						intent.setClass(FindOrgnizationActivity.this, SearchActivity.class);
						// Extras tell SearchActivity to search organizations.
						intent.putExtra("ACTION_NAME", "org");
						intent.putExtra("sort", "机构");
						startActivity(intent);
					}
				});


		mAdapter = new FindOrgAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		// mAdapterDic3 must already exist for init3rdTagAdapter to fill it; tagAdapterLeft is a
		// field initializer, so it exists before init3rdTagAdapterFilter uses it.
		init3rdTagAdapter();
		init3rdTagAdapterFilter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// Enables the pull-up footer that triggers onLoadMore.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view, int position,
					long id, BaseInfo tmpInfo) {
				// A tap on the collect icon inside a row saves that organization; a tap anywhere
				// else opens its detail page with the org id.
				switch (view.getId()) {
				case R.id.iv_collect:
					FindSecondOrgInfo info = (FindSecondOrgInfo) tmpInfo;
					addCollect(info.orgId);
					break;

				default:
					info = (FindSecondOrgInfo) tmpInfo;
					String orgId = info.orgId;
					CMLog.i(TAG, "\n orgId=" + orgId);
					Intent intent = new Intent();
					intent.setClass(FindOrgnizationActivity.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "机构详情");
					startActivity(intent);
					break;
				}
			}
		});

		// 加载数据错误显示的view
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry button shows the loading state again and reloads page 0.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 重新加载调用刷新方法
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// Stays in the loading state until the first list reply arrives.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						// Picking an entry stores it and requests the list at once; the label gets
						// the new name and arrow only after getData has run.
						DicListInfo info = (DicListInfo) mAdapterDic1
								.getItem(position);
						mSelectedInfo1 = info;
						getData();
						tv_find_org_select1.setText(mSelectedInfo1.dicNameCn
								+ "▼");
						mListPopupWindow1.dismiss();
					}
				});
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						DicListInfo info = (DicListInfo) mAdapterDic2
								.getItem(position);
						mSelectedInfo2 = info;
						getData();
						tv_find_org_select2.setText(mSelectedInfo2.dicNameCn
								+ "▼");
						mListPopupWindow2.dismiss();
					}
				});

		mListPopupWindow3 = new FillListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);
		mListPopupWindow3
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						DicListInfo info = (DicListInfo) mAdapterDic3
								.getItem(position);
						mSelectedInfo3 = info;
						getData();
						tv_find_org_select3.setText(mSelectedInfo3.dicNameCn
								+ "▼");
						mListPopupWindow3.dismiss();
					}
				});

		// Inflates mFilterView, so it must run before the popup below wraps that view.
		initFilterPopupWindowList();
		// 将全局设置弹出菜单设置参数
		mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mFilterPopupWindow.setFocusable(true);
		mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			// Each selector toggles its own drop-down.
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
		case R.id.tv_find_org_select3:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			} else {
				mListPopupWindow3.dismiss();
			}
			break;

		case R.id.tv_find_org_select4:
			showFilterPopupWindow();
			break;

		case R.id.tv_ok:
			// OK applies the popup choices: getData reads selectIndexArray and only sends a
			// request when something changed.
			mFilterOrgList = mFilterOrgListForUIJust;
			getData();

			mFilterPopupWindow.dismiss();
			break;
		case R.id.tv_clear_all:
			// Clear resets to the first category with no option chosen in any list and shows the
			// tag list on the right; nothing is requested until OK.
			selectIndexArray[0] = 0;
			selectIndexArray[1] = -1;
			selectIndexArray[2] = -1;
			selectIndexArray[3] = -1;
			tagAdapterRight.refreshAll(mFilterOrgListInfo.tagFilterList);
			tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
			tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Reloads page 0 with the current picks and filter ids; mIsAll decides whether the second
		// argument is -1 or the second selector's dicId. Ignored while a load is running.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getOrgList(mCurPage, -1, 0, "", mSelectedInfo1.dicId,
						"", mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
			} else {
				DaoControler.getInstance(this).getOrgList(mCurPage,
						mSelectedInfo2.dicId, 0, "", mSelectedInfo1.dicId, "",
						mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
			}
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// With ten rows per page, mTotal 25 and mCurPage 1 gives 25 > 20, so page 2 is
			// requested; after that 25 <= 30, and the footer switches to no-data without a
			// request.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getOrgList(mCurPage, -1, 0,
							"", mSelectedInfo1.dicId, "", mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
				} else {
					DaoControler.getInstance(this).getOrgList(mCurPage,
							mSelectedInfo2.dicId, 0, "", mSelectedInfo1.dicId,
							"", mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
				}
			}
		}
	}

	/**
	 * 加载分页或刷新结束后调用
	 */
	private void onLoadOver() {
		// Stops both spinners; a page-0 reply also scrolls back to the top.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		if (mCurPage == 0) // 如果是刷新，则跳到顶部
		{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// 178 carries the filter options; its first element is cast to FilterOrgListInfo and fills
		// the popup's right pane with the tag list.
		if (actionId == 178) {
			if (resultCode == 1
					&& resultInfoList != null
					&& resultInfoList.size() >= 1) {

				mFilterOrgList = resultInfoList;
				BaseInfo resultBase = resultInfoList.get(0);

				if (resultBase != null) {
					mFilterOrgListInfo = (FilterOrgListInfo) resultBase;
					setFilterPopupWindow();
				}
			}
		} else if (actionId == 18 || actionId == 20 || actionId == 21) {
			// Dictionary replies for the drop-downs; error -1 on the first element marks success,
			// any other value comes with a message to show.
			if (resultCode == 1
					&& resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// addDicResult has no branch for 21, so that reply changes nothing.
						addDicResult(actionId, resultInfoList);
					} else {
						// 返回状态码失败，错误在msg字段里面有返回，这里进行提示错误
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) // 网络连接异常
			{
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 11) {
			// The list reply ends the load whatever its outcome, so the flag and the spinners are
			// reset first.
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase.error == -1) {
						// A reply to a changed filter always replaces the rows; otherwise page 0
						// replaces them and later pages are appended.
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
						// The failed page is stepped back so the next load-more asks for it again,
						// e.g. mCurPage 3 becomes 2.
						if (mCurPage > 0) {
							mCurPage--;
						}
						// 返回状态码失败，错误在msg字段里面有返回，这里进行提示错误
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					// An empty successful reply empties the list and shows the no-data state.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == 2) // 网络连接异常
			{
				// Resultcode 2 is the network-failure case: the page is stepped back and the list
				// is emptied.
				if (mCurPage > 0) {
					mCurPage--;
				}
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}

		} else if (actionId == 65) {
			// The collect reply shows the server message whether or not error is -1.
			if (resultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(),
								info.msg, Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) // 网络连接异常
			{
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}
	}

	/**
	 * Observer callback; nothing is done with notifications here.
	 */
	@Override
	public void update(Observable observable, Object data) {

	}

	private void addCollect(String id) {
		// Saves the organization under the category label; the reply arrives as actionId 65.
		DaoControler.getInstance(this).addCollect(id, "机构");
	}

	private void addDicResult(int actionId, List<BaseInfo> resultList) {
		// Only the first drop-down's list view is re-initialized after its data changes.
		if (actionId == 18) {
			mAdapterDic1.refreshAll(resultList);
			mListPopupWindow1.initListView();
		} else if (actionId == 20) {
			mAdapterDic2.refreshAll(resultList);
		}
	}

	private void getData() {
		// Slot 0 of selectIndexArray is the category, slots 1 to 3 the chosen row in the tag,
		// stage and setup lists. An index of -1 returns before the list is read, so a null list
		// from before the filter data arrives is never touched.
		String newTagId = getSelectedParamOfList(getItemListInfo(0),
				selectIndexArray[1]);
		String newStageId = getSelectedParamOfList(getItemListInfo(1),
				selectIndexArray[2]);
		String newSetupDate = getSelectedParamOfList(getItemListInfo(2),
				selectIndexArray[3]);


		// Null from an unselected list becomes "" so the equals checks below work.
		if (CMTextUtils.isEmpty(newTagId)) {
			newTagId = "";
		}
		if (CMTextUtils.isEmpty(newStageId)) {
			newStageId = "";
		}
		if (CMTextUtils.isEmpty(newSetupDate)) {
			newSetupDate = "";
		}
		CMLog.i(TAG, "newTagId=" + newTagId + " newStageId=" + newStageId
				+ " newSetupDate=" + newSetupDate);
		
		// Stored ids are replaced only when at least one differs.
		boolean isFilterNotChanged = mTagId.equals(newTagId) && mStageId.equals(newStageId) && newSetupDate.equals(mSetupDate);

		if (!isFilterNotChanged) {
			mTagId = newTagId;
			mStageId = newStageId;
			mSetupDate = newSetupDate;

		}

		// Stops with a toast only when the filter ids are unchanged and each selector's text
		// exactly equals its picked name.
		if (isFilterNotChanged && tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn)
				&& tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)
				&& tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn)) {
			ToastUtil.show("没有修改条件");
			return;
		}

		// Any request sent from here leaves unfiltered mode for good and forces the reply to
		// replace the list.
		mIsChanged = true;
		mIsAll = false;

		mCurPage = 0;
		DaoControler.getInstance(this).getOrgList(mCurPage,
				mSelectedInfo2.dicId, 0, "", mSelectedInfo1.dicId, "",
				mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
	}

	/**
	 * Maps a slot to its option list: 0 tag, 1 stage, 2 setup date, the same order as the left
	 * pane; any other index, or no filter data yet, gives null.
	 */
	private List<BaseInfo> getItemListInfo(int index) {
		List<BaseInfo> tmpList = null;
		// 筛选条件尚未加载时没有可选列表
		if (mFilterOrgListInfo == null) {
			return tmpList;
		}
		switch (index) {
		case 0:
			tmpList = mFilterOrgListInfo.tagFilterList;
			break;
		case 1:
			tmpList = mFilterOrgListInfo.stageFilterList;
			break;
		case 2:
			tmpList = mFilterOrgListInfo.setupFilterList;
			break;

		default:
			break;
		}

		return tmpList;
	}

	/**
	 * 获取选中参数
	 */
	private String getSelectedParam(List<BaseInfo> tmpList) {
		// Returns the dicId of the first entry flagged isSelected, or null when none is.
		FilterListInfo info = null;
		String paramStr = null;
		for (int i = 0; i < tmpList.size(); i++) {
			info = (FilterListInfo) tmpList.get(i);
			if (info != null && info.isSelected) {
				paramStr = info.dicId;
				break;
			}
		}
		return paramStr;
	}

	// 获取选中参数
	private String getSelectedParamOfList(List<BaseInfo> tmpList, int index) {
		// Returns the dicId of the row at index, or null for a negative index, which means nothing
		// is chosen.
		String paramStr = null;

		if (index < 0) {
			return paramStr;
		}
		FilterListInfo info = (FilterListInfo) tmpList.get(index);
		if (info != null) {
			paramStr = info.dicId;
		}

		return paramStr;
	}

	/**
	 * Builds the fixed sort options locally; the sort key of the chosen one is passed to
	 * getOrgList.
	 */
	private void init3rdTagAdapter() {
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

	/**
	 * 筛选弹窗左侧的分类
	 */
	List<BaseInfo> listFilter = new ArrayList<BaseInfo>();

	/**
	 * Left pane categories; their order must match getItemListInfo and slots 1 to 3 of
	 * selectIndexArray.
	 */
	private void init3rdTagAdapterFilter() {
		for (int i = 0; i < 3; i++) {
			FilterListInfo info = new FilterListInfo();

			if (i == 0) {
				info.dicNameCn = "行业";
			} else if (i == 1) {
				info.dicNameCn = "阶段";
			} else if (i == 2) {
				info.dicNameCn = "成立时间";
			}
			listFilter.add(info);
		}
		tagAdapterLeft.refreshAll(listFilter);
	}

	// popWindow for全局设置
	View mPopFooterView;
	TextView tv_clear_all;
	TextView tv_ok;

	/**
	 * Builds a single-list variant of the filter popup with the Clear and OK footer appended below
	 * the options. Edits that FilterOrgAdapter reports are held in mFilterOrgListForUIJust until
	 * OK copies them.
	 */
	private void initFilterPopupWindow() {
		mFilterView = LayoutInflater.from(this).inflate(
				R.layout.layout_pop_filter_org, null);

		mPopFooterView = LayoutInflater.from(this).inflate(
				R.layout.footer_pop_filter_org, null);
		mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
		mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);

		mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		mFilterPopupWindow.setFocusable(true);
		mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mNoScrollListView = (ListView) mFilterView.findViewById(R.id.lv_filter);


		// Adds the footer only once, so the list never gets two footers.
		if (mNoScrollListView.getFooterViewsCount() < 1) {
			mNoScrollListView.addFooterView(mPopFooterView);
		}
		mFilterOrgAdapter = new FilterOrgAdapter();
		mFilterOrgAdapter
				.setOnItemChangedListener(new FilterOrgAdapter.OnItemChangedListener() {

					@Override
					public void onItemChanged(List<BaseInfo> newChangedList) {
						mFilterOrgListForUIJust = newChangedList;
						refreshFilterItems(mFilterOrgListForUIJust);
					}
				});
		mNoScrollListView.setAdapter(mFilterOrgAdapter);
	}

	ListView mNoScrollListView;
	ListView lv_filter;
	ListView lv_filter_left;

	/**
	 * Builds the two-pane filter popup: categories on the left, options of the chosen category on
	 * the right, with Clear and OK in the layout's footer.
	 */
	private void initFilterPopupWindowList() {
		mFilterView = LayoutInflater.from(this).inflate(
				R.layout.layout_pop_filter_list_org, null);

		mPopFooterView = mFilterView.findViewById(R.id.layout_footer);
		mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
		mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
		lv_filter_left = (ListView) mFilterView.findViewById(R.id.lv_filter_left);
		lv_filter_right = (ListView) mFilterView.findViewById(R.id.lv_filter_right);

		// The selected left row takes the grey of the right pane, so it looks joined to the
		// options beside it.
		tagAdapterLeft.setItemSelectedBackgroundColor(Color.parseColor("#f2f2f4"));
		tagAdapterLeft.setItemUnSelectedBackgroundColor(Color.WHITE);
		tagAdapterRight.setItemSelectedBackgroundColor(Color.TRANSPARENT);
		tagAdapterRight.setItemUnSelectedBackgroundColor(Color.parseColor("#f2f2f4"));

		lv_filter_left.setAdapter(tagAdapterLeft);
		lv_filter_right.setAdapter(tagAdapterRight);

		// Restores the saved selections in both panes.
		tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
		tagAdapterRight.setSelectedPosition(selectIndexArray[1]);

		lv_filter_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only a change of category acts: the right pane is swapped to that category's
				// list and its saved choice is restored. The popup opens only once the filter data
				// exists, so mFilterOrgListInfo is set here.
				int sPos = selectIndexArray[0];
				if (sPos != position) {
					selectIndexArray[0] = position;
					tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
					if (position == 0) {
						tagAdapterRight
								.refreshAll(mFilterOrgListInfo.tagFilterList);
						tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
					} else if (position == 1) {
						tagAdapterRight
								.refreshAll(mFilterOrgListInfo.stageFilterList);
						tagAdapterRight.setSelectedPosition(selectIndexArray[2]);
					} else if (position == 2) {
						tagAdapterRight
								.refreshAll(mFilterOrgListInfo.setupFilterList);
						tagAdapterRight.setSelectedPosition(selectIndexArray[3]);
					}
				}
			}
		});

		lv_filter_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the row in the slot of the current category, e.g. category 1 (stage) and
				// row 3 sets selectIndexArray[2] to 3.
				int sPos = selectIndexArray[0];

				selectIndexArray[sPos + 1] = position;
				tagAdapterRight.setSelectedPosition(selectIndexArray[sPos + 1]);
			}
		});
	}

	private void refreshFilterItems(List<BaseInfo> items) {
		mFilterOrgAdapter.refreshAll(items);
	}

	/**
	 * Slot 0 is the left category, slots 1 to 3 the chosen row in the tag, stage and setup lists;
	 * -1 means none.
	 */
	int[] selectIndexArray = new int[] { 0, -1, -1, -1 };

	/**
	 * Field initializers run before onCreate, so both adapters exist before initView configures
	 * them.
	 */
	TagAdapter tagAdapterLeft = new TagAdapter();
	TagAdapter tagAdapterRight = new TagAdapter();

	private void setFilterPopupWindow() {
		// Fills the right pane with the tag list, matching category 0, which is selected by
		// default.
		if (mFilterOrgListInfo != null) {
			tagAdapterRight.refreshAll(mFilterOrgListInfo.tagFilterList);
		}

	}

	private void showFilterPopupWindow() {
		// Opens only after filter data has arrived: a translucent dark overlay is laid below
		// pop_base_line and the popup drops down from it.
		if (mFilterOrgListInfo != null) {
			mFilterPopupWindow.setDarkStyle(-1);
			mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
			mFilterPopupWindow.resetDarkPosition();
			mFilterPopupWindow.darkBelow(pop_base_line);
			mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
		}
	}

}
