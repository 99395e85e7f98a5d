/*
 * Shows a paged list of investors that three dropdown menus and a two-level filter popup can
 * narrow. onCreate builds the views, then asks DaoControler for two dictionaries, the filter
 * options and the first page. Every reply comes back through onResponseResult, which dispatches on
 * actionId to fill the dropdown adapters, the filter popup or the investor list. Paging, refresh
 * and filter changes share mCurPage, isLoading, mIsChanged, mIsAll, the selected DicListInfo
 * objects, mHasExit/mTagId and selectIndexArray. Every list request is built from these fields.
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
import com.evvinor.pedata.info.FilterPersonListInfo;
import com.evvinor.pedata.info.PersonListInfo;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.FilterPersonAdapter;
import com.evvinor.pedata.ui.adapter.InvestorAdapter;
import com.evvinor.pedata.ui.adapter.TagAdapter;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InvestorListActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * Zero-based page index sent with each list request. It is raised before a load-more request
	 * and lowered again when that request fails, so the next attempt asks for the same page.
	 */
	private int mCurPage = 0;
	private BackgroundDarkPopupWindow mFilterPopupWindow;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	/**
	 * Set by getData so that the next list reply replaces the adapter contents instead of
	 * appending. The reply handler clears it again.
	 */
	private boolean mIsChanged;
	/**
	 * Chooses between "" and "notall" as the fourth list parameter in onLoadMore and onRefresh.
	 * getData sets it to false and nothing sets it back to true.
	 */
	private boolean mIsAll = true;// 是否点击全部
	/**
	 * Total result count taken from the first item of the latest list reply. onLoadMore compares
	 * it with pages of 10 to decide whether more data exists.
	 */
	private int mTotal = 0;
	/**
	 * Guards onLoadMore and onRefresh against starting a second request. Only the actionId 162
	 * reply clears it, so a request that never answers blocks further paging.
	 */
	private boolean isLoading;
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private TextView tv_find_org_select3;
	View tv_find_org_select4;
	private View mFilterView;
	private InvestorAdapter mAdapter;
	private XListView mXListView;
	private ErrorStateView mErrorView = null;
	View pop_base_line;
	private FilterPersonAdapter mFilterPersonAdapter;
	private List<BaseInfo> mFilterPersonList;
	private List<BaseInfo> mFilterOrgListForUIJust;
	/**
	 * The exit-case and tag parameters from the last getData call, with "" meaning no selection.
	 * getData compares them with the popup selection to detect a change, and paging and refresh
	 * resend them.
	 */
	String mHasExit = "";
	String mTagId = "";
	ListView lv_filter;
	View mPopFooterView;
	TextView tv_ok;
	TextView tv_clear_all;
	FilterPersonListInfo mFilterOrgListInfo;
	/*
	 * 两级 listview
	 */
	ListView lv_filter_left;
	ListView lv_filter_right;
	/**
	 * Popup state. Index 0 is the highlighted left row. Index 1 is the chosen row of the exit-case
	 * list and index 2 the chosen row of the tag list, with -1 meaning none. The right-list
	 * handler stores at 1 + left index, so index 3 changes only through the reset.
	 */
	int[] selectIndexArray = new int[] { 0, -1, -1, -1 };
	TagAdapter tagAdapterLeft = new TagAdapter();
	TagAdapter tagAdapterRight = new TagAdapter();
	/**
	 * Holds the two left-column category rows built by init3rdTagAdapterFilter.
	 */
	List<BaseInfo> listFilter = new ArrayList<BaseInfo>();
	FilterListInfo minfo;
	ListView mNoScrollListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investor);

		// The views, adapters and popups must exist before the requests go out, because the reply
		// handlers write into mAdapterDic1/2, mListPopupWindow1/2, tagAdapterRight and mAdapter.
		initView();
		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getDicList(13, 1);
		DaoControler.getInstance(this).getDicPersonfilter();
		// The first page is requested with every filter parameter empty, so the list starts
		// unfiltered.
		DaoControler.getInstance(this).getPersonList(mCurPage, "", "", "", "",
				"", "");
	}

	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		tv_find_org_select4 = findViewById(R.id.tv_find_org_select4);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);
		tv_find_org_select4.setOnClickListener(this);

		pop_base_line = findViewById(R.id.pop_base_line);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("投资人", R.drawable.title_bar_back_img,
				R.drawable.search_icon, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 跳转到搜索界面,传人activity的标题
						Intent mIntent = new Intent();
						mIntent.setClass(InvestorListActivity.this,
								SearchActivity.class);
						// The search screen receives a fixed action name and the screen title as
						// extras.
						mIntent.putExtra("ACTION_NAME", "person");
						mIntent.putExtra("sort", "投资人");
						startActivity(mIntent);
					}
				});

		mAdapter = new InvestorAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();

		init3rdTagAdapter();
		init3rdTagAdapterFilter();

		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		// 设置每一项item具体点击事件
		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {
			@Override
			public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo tmpInfo) {
				// A tap on the collect icon adds the row to the collection. Any other view in the
				// row opens DetailActivity with the person id and a person type marker.
				switch (view.getId()) {
				case R.id.iv_collect:
					PersonListInfo collectInfo = (PersonListInfo) tmpInfo;
					addCollect(collectInfo.personId);
					break;
				default:
					// 点击跳转
					PersonListInfo clickInfo = (PersonListInfo) tmpInfo;
					String orgId = clickInfo.personId;
					Intent intent = new Intent();
					intent.setClass(InvestorListActivity.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_PERSON");
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资人");
					startActivity(intent);
					break;
				}
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry action switches the error view back to loading and reuses onRefresh. If
		// isLoading is still set, the retry sends nothing.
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getData runs before the label is rewritten, so its label-versus-name comparison
				// still sees the previous text. Moving setText above it would change when "no
				// change" is detected.
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				getData();//请求筛选信息
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + "▼");

				mListPopupWindow1.dismiss();
			}
		});
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				getData();
				tv_find_org_select3.setText(mSelectedInfo3.dicNameCn + "▼");
				mListPopupWindow3.dismiss();
			}
		});

		// This builds mFilterView, which the next statement wraps in the popup, so it must run
		// first.
		initFilterPopupWindowList();

		mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mFilterPopupWindow.setFocusable(true);
		mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

	}

	/**
	 * The reply arrives in onResponseResult under actionId 65 and is shown as a toast.
	 */
	private void addCollect(String id) {
		DaoControler.getInstance(this).addCollect(id, "投资人");
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Pages hold 10 rows. For example, with mTotal=25 and mCurPage=1, 20 < 25 loads page
			// 2. At mCurPage=2, 30 >= 25 stops paging and marks the footer as having no more data.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
				return;
			}
			isLoading = true;
			// The page is advanced before the request. A failed reply rolls it back in
			// onResponseResult.
			mCurPage = mCurPage + 1;
			// Both branches send the current dropdown selections and popup parameters. They differ
			// only in the fourth argument, "" versus "notall", which getData replaces with
			// "hastag".
			if (mIsAll) {
				DaoControler.getInstance(this).getPersonList(mCurPage,
						mSelectedInfo1.dicId + "", mSelectedInfo3.sort, "",
						mSelectedInfo2.dicId + "", mHasExit, mTagId);

			} else {
				DaoControler.getInstance(this).getPersonList(mCurPage,
						mSelectedInfo1.dicId + "", mSelectedInfo3.sort,
						"notall", mSelectedInfo2.dicId + "", mHasExit, mTagId);

			}
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// A refresh restarts at page 0 and keeps every current filter. The reply then replaces
			// the list because mCurPage is 0.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getPersonList(mCurPage,
						mSelectedInfo1.dicId + "", mSelectedInfo3.sort, "",
						mSelectedInfo2.dicId + "", mHasExit, mTagId);

			} else {
				DaoControler.getInstance(this).getPersonList(mCurPage,
						mSelectedInfo1.dicId + "", mSelectedInfo3.sort,
						"notall", mSelectedInfo2.dicId + "", mHasExit, mTagId);

			}
		}
	}

	/**
	 * 接口返回
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Replies are routed by actionId. 179 fills the filter popup, 18 and 180 fill the first
		// two dropdowns, 162 carries investor rows and 65 answers a collect request. Any other id
		// is ignored.
		if (actionId == 179) {
			if (resultCode == 1) {
				// Only the first element, a FilterPersonListInfo, is used. It provides the
				// exit-case and tag lists for the popup.
				if (resultInfoList == null || resultInfoList.size() < 1) {
					return;
				}
				mFilterPersonList = resultInfoList;
				BaseInfo result = resultInfoList.get(0);
				if (result != null) {
					mFilterOrgListInfo = (FilterPersonListInfo) result;
					setFilterPopupWindow();
				}

			}
		} else if (actionId == 180
				|| actionId == 18) {
			// 字典接口
			if (resultCode == 1 && resultInfoList.size() > 0) {
				BaseInfo result = resultInfoList.get(0);
				if (result != null) {
					// An error value of -1 marks success here and in the other branches. Any other
					// value shows the server message.
					if (result.error == -1) {
						addDicResult(actionId, resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								result.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 162) {
			// The loading flag is cleared and the pull/load indicators stopped before the result
			// is checked, so both success and failure release the list for another request.
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo result = resultInfoList.get(0);
					// The total is taken from the first row, even when that row reports an error.
					mTotal = result.total;
					if (result.error == -1) {
						// After a filter change the new rows replace the list whatever the page.
						// Otherwise page 0 replaces it and later pages are appended.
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
						// On a server error the page advanced by onLoadMore is given back so it
						// can be requested again.
						if (mCurPage > 0) {
							mCurPage--;
						}
						Toast.makeText(CMApplication.getApplicationContext(),
								result.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					// An empty success shows the no-data state and disables further loading in the
					// footer.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == 2) {
				// 网络异常
				if (mCurPage > 0) {
					mCurPage--;
				}
				// A network failure also rolls the page back and shows the no-data state instead
				// of a separate error state.
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		} else if(actionId == 65) {
			if (resultCode == 1 ) {
				BaseInfo result = resultInfoList.get(0);
				if(result != null) {
					if(result.error == -1) {
						//请求成功
						AddCollectInfo addCollectInfo = (AddCollectInfo)result;
						Toast.makeText(CMApplication.getApplicationContext(), addCollectInfo.msg, Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								result.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if(resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}
	}

	@Override
	public void update(Observable arg0, Object arg1) {

	}

	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		// Dictionary replies go to the matching dropdown. 18 fills the first and 180 the second.
		// Each popup then rebuilds its list view from the new adapter data. The third dropdown is
		// filled locally by init3rdTagAdapter.
		if (actionId == 18) {
			mAdapterDic1.refreshAll(resultInfoList);
			mListPopupWindow1.initListView();
		} else if (actionId == 180) {
			mAdapterDic2.refreshAll(resultInfoList);
			mListPopupWindow2.initListView();
		}
	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
		case R.id.tv_find_org_select1:
			// Each selector label toggles its own dropdown, showing it when hidden and dismissing
			// it when visible.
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
			// Confirm applies the popup choices. getData reads selectIndexArray, not the list
			// assigned here, to build the parameters.
			mFilterPersonList = mFilterOrgListForUIJust;// 更新筛选列表
			getData();
			mFilterPopupWindow.dismiss();
			break;
		case R.id.tv_clear_all:
			// 重置selectIndexArray[]为默认值，更新adapter
			selectIndexArray[0] = 0;
			selectIndexArray[1] = -1;
			selectIndexArray[2] = -1;
			selectIndexArray[3] = -1;
			// Clear resets every selection to the default and shows the exit-case list on the
			// right again. No request is sent until confirm.
			tagAdapterRight.refreshAll(mFilterOrgListInfo.hasExitFilterList);
			tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
			tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
			break;
		default:
			break;
		}

	}

	/**
	 * Builds the popup parameters, records them, and requests page 0 with the "hastag" marker
	 * unless nothing has changed.
	 */
	private void getData() {
		//筛选条件是否未变
		boolean isNewSearch = false;
		//全部条件是否未变
		boolean isNewItemSearch = false;
		// The exit-case id comes from the right-list row chosen under left index 0, and the tag id
		// from the row chosen under left index 1. A -1 selection yields null, which is normalised
		// to "".
		String liHasExit = getSelectedParamOfList(
				getItemListInfo(0), selectIndexArray[1]);
		String liTagId = getSelectedParamOfList(
				getItemListInfo(1),
				selectIndexArray[2]);
		if (CMTextUtils.isEmpty(liHasExit)) {
			liHasExit = "";
		}
		if (CMTextUtils.isEmpty(liTagId)) {
			liTagId = "";
		}
		// Despite its name, isNewSearch is true when both popup parameters equal the ones last
		// sent. Only changed values overwrite mHasExit and mTagId.
		if (mTagId.equals(liTagId) && mHasExit.equals(liHasExit)) {
			isNewSearch = true;
		} else {
			isNewSearch = false;
		}
		if (!isNewSearch) {
			mHasExit = liHasExit;
			mTagId = liTagId;
		}
		// The request is skipped only when the popup parameters are unchanged and each label's
		// text equals its selected item's name. A label that still carries the "▼" suffix from an
		// earlier choice does not match, so the request goes ahead.
		if (isNewSearch && tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) && 
				tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn) && 
				tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn)) {
			isNewItemSearch = true;
		} else {
			isNewItemSearch = false;
		}
		
		if (isNewItemSearch) {
			ToastUtil.show("没有修改条件");
			return;
		}
		// The next reply will replace the list, later paging keeps the "notall" form, and paging
		// restarts at 0.
		mIsChanged = true;
		mIsAll = false;
		mCurPage = 0;// 获得全部数据init为0
		DaoControler.getInstance(this).getPersonList(mCurPage,
				mSelectedInfo1.dicId + "", mSelectedInfo3.sort, "hastag",
				mSelectedInfo2.dicId + "", mHasExit, mTagId);
	}

	/**
	 * When the filter options arrive, the right column shows the exit-case list, matching the
	 * default left selection 0.
	 */
	private void setFilterPopupWindow() {
		if (mFilterOrgListInfo != null) {
			tagAdapterRight.refreshAll(mFilterOrgListInfo.hasExitFilterList);
		}
	}

	/**
	 * The popup opens only after the filter options have arrived. Before that, taps on the fourth
	 * selector do nothing.
	 */
	private void showFilterPopupWindow() {
		if (mFilterOrgListInfo != null) {
			mFilterPopupWindow
					.setDarkStyle(-1);
			// A translucent black (ARGB) dim is applied below pop_base_line, where the popup drops
			// down.
			mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
			mFilterPopupWindow.resetDarkPosition();
			mFilterPopupWindow.darkBelow(pop_base_line);
			mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
		}
	}

	/**
	 * 初始化筛选弹出界面view
	 */
	private void initFilterPopupWindow() {
		// Builds a single-list variant of the filter popup with a separate footer. The
		// footer-count check keeps the footer from being added twice to the same list.
		mFilterView = LayoutInflater.from(this).inflate(
				R.layout.layout_pop_filter_org, null);
		mPopFooterView = LayoutInflater.from(this).inflate(
				R.layout.footer_pop_filter_org, null);
		mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
		mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
		mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mFilterPopupWindow.setFocusable(true);
		mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

		mNoScrollListView = (ListView) mFilterView.findViewById(R.id.lv_filter);

		if (mNoScrollListView.getFooterViewsCount() < 1) {
			mNoScrollListView.addFooterView(mPopFooterView);
		}

		mFilterPersonAdapter = new FilterPersonAdapter();
		mFilterPersonAdapter
				.setOnItemChangedListener(new FilterPersonAdapter.OnItemChangedListener() {

					@Override
					public void onItemChanged(List<BaseInfo> newChangedList) {

						// Changes made in this variant are kept in mFilterOrgListForUIJust, which
						// confirm copies into mFilterPersonList.
						mFilterOrgListForUIJust = newChangedList;
						refreshFilterItems(mFilterOrgListForUIJust);

					}
				});
		mNoScrollListView.setAdapter(mFilterPersonAdapter);

	}

	/**
	 * Builds the two-column popup used by initView. The left column picks a category and the right
	 * column shows that category's options. Confirm and clear in the footer route to onClickView.
	 */
	private void initFilterPopupWindowList() {
		mFilterView = LayoutInflater.from(this).inflate(
				R.layout.layout_pop_filter_list_org, null);
		mPopFooterView = mFilterView.findViewById(R.id.layout_footer);
		mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
		mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
		lv_filter_left = (ListView) mFilterView
				.findViewById(R.id.lv_filter_left);
		lv_filter_right = (ListView) mFilterView
				.findViewById(R.id.lv_filter_right);

		// The selected left row takes the right column's background color, so the two columns read
		// as joined.
		tagAdapterLeft.setItemSelectedBackgroundColor(Color.parseColor("#f2f2f4"));
		tagAdapterLeft.setItemUnSelectedBackgroundColor(Color.WHITE);
		tagAdapterRight.setItemSelectedBackgroundColor(Color.TRANSPARENT);
		tagAdapterRight
				.setItemUnSelectedBackgroundColor(Color.parseColor("#f2f2f4"));
		lv_filter_left.setAdapter(tagAdapterLeft);
		lv_filter_right.setAdapter(tagAdapterRight);
		tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
		tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
		// 绑定listview点击事件
		lv_filter_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Choosing another left row swaps the right list to that category's options and
				// restores that category's saved selection from selectIndexArray. Tapping the same
				// row again does nothing.
				int selectIndex = selectIndexArray[0];
				if (selectIndex != position) {
					selectIndexArray[0] = position;
					tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
					if (position == 0) {
						tagAdapterRight
								.refreshAll(mFilterOrgListInfo.hasExitFilterList);
						tagAdapterRight
								.setSelectedPosition(selectIndexArray[1]);
					} else if (position == 1) {
						tagAdapterRight
								.refreshAll(mFilterOrgListInfo.tagFilterList);
						tagAdapterRight
								.setSelectedPosition(selectIndexArray[2]);
					}

				}
			}
		});

		lv_filter_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int selectIndexLeft = selectIndexArray[0];
				// The chosen option is stored in the slot of the current category. For example,
				// left 1 and right row 3 give selectIndexArray[2] = 3.
				selectIndexArray[1 + selectIndexLeft] = position;
				tagAdapterRight.setSelectedPosition(selectIndexArray[1
						+ selectIndexLeft]);

			}
		});

	}

	private void refreshFilterItems(List<BaseInfo> resultInfoList) {
		mFilterPersonAdapter.refreshAll(resultInfoList);

	}

	/**
	 * Returns the dicId of the first item whose isSelected flag is set, or null when no item is
	 * selected.
	 */
	private String getSelectedParam(List<BaseInfo> list) {

		String selectedDicId = null;
		for (int i = 0; i < list.size(); i++) {
			FilterListInfo info = (FilterListInfo) list.get(i);
			if (info != null) {
				if (info.isSelected) {
					selectedDicId = info.dicId;
					break;
				}
			}
		}
		return selectedDicId;
	}

	/**
	 * Returns the dicId at selectedPos, or null when the position is negative or the item is null.
	 */
	private String getSelectedParamOfList(List<BaseInfo> list, int selectedPos) {
		String selectedDicId = null;
		if (selectedPos < 0) {
			return selectedDicId;
		}
		FilterListInfo info = (FilterListInfo) list.get(selectedPos);
		if (info != null) {
			selectedDicId = info.dicId;
		}
		return selectedDicId;
	}

	/**
	 * Maps 0 to the exit-case list and 1 to the tag list. It returns null before the filter
	 * options arrive or for any other index.
	 */
	private List<BaseInfo> getItemListInfo(int index) {
		List<BaseInfo> list = null;
		// 筛选列表尚未返回
		if (mFilterOrgListInfo == null) {
			return list;
		}
		switch (index) {
		case 0:
			list = mFilterOrgListInfo.hasExitFilterList;
			break;
		case 1:
			list = mFilterOrgListInfo.tagFilterList;
			break;
		}

		return list;
	}

	/**
	 * Builds the third dropdown locally with two sort keys. The selected key is sent as the sort
	 * parameter of every list request.
	 */
	private void init3rdTagAdapter() {
		List<BaseInfo> list = new ArrayList<BaseInfo>();
		DicListInfo info = null;
		for (int i = 0; i < 2; i++) {
			info = new DicListInfo();
			if (i == 0) {
				info.sort = "invest_count";
				info.dicNameCn = "投资案例数";
			} else if (i == 1) {
				info.sort = "event_date";
				info.dicNameCn = "投资时间";
			}
			list.add(info);
		}
		mAdapterDic3.refreshAll(list);
	}

	/**
	 * Builds the two left-column category rows. Their order must match index 0 (exit cases) and
	 * index 1 (tags) used by the click handlers and getItemListInfo.
	 */
	private void init3rdTagAdapterFilter() {
		FilterListInfo info = null;
		for (int i = 0; i < 2; i++) {
			info = new FilterListInfo();
			if (i == 0) {
				info.dicNameCn = "是否有退出案例";
			} else if (i == 1) {
				info.dicNameCn = "获投企业行业";
			}
			listFilter.add(info);
		}
		tagAdapterLeft.refreshAll(listFilter);
	}

	/**
	 * 数据加载完毕后处理
	 */
	private void onLoadOver() {
		// Both the refresh and the load-more indicators are stopped, because the reply does not
		// say which one started the request.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// A first-page result scrolls the list back to the top, so a refresh or a new filter
		// starts at the first row.
		if (mCurPage == 0) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);// 滑动到顶部
				}
			});
		}
	}
}
