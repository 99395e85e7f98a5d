/*
 * Builds a report browsing screen: a header holding a search box and two filter grids, over a
 * pull-to-refresh list of reports. Filter options come from a getReportFilter request answered as
 * action 186. Report pages of 10, numbered from 1, come from getMixReportListFilter answered as
 * action 166. The search box, the kind grid, the sort grid and the pull gestures each update the
 * shared fields mKey, reportType, type and mCurPage, then call getData, which reads all four.
 * mTotal, taken from the first result item, decides whether another page exists. initView must run
 * before initListView, because it creates the header view and the list adapter that the list
 * needs.
 */
package com.evvinor.pedata.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FooReportListInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;
import com.evvinor.pedata.info.TypeInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.report.ReportGoodsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.QkReportListAdapter;
import com.evvinor.pedata.ui.adapter.ReportQKAdapter;
import com.evvinor.pedata.ui.adapter.ReportQKChildAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.NoScrollGridView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ReportQKFragment extends Fragment implements View.OnClickListener,
		RequestResultListener, Observer, XListView.IXListViewListener {

	protected String TAG = "ReportQKFragment";

	/** 主View */
	private View mainView;
	/** 头 */
	private View mHeaderView;

	ImageView iv_search;

	/** 种类 */
	NoScrollGridView gv_kind;

	/** 排列 */
	NoScrollGridView gv_sort;

	/** 列表 */
	ListView lv_header_report_fragment;

	EditText et_main_tab_title_middle;
	TextView tv_report_search;
	FlowLayout flow_layout_hot_keys;

	private BlackFragmentActivity parentAcitivity;

	List<BaseInfo> topicReportInfoList = new ArrayList<BaseInfo>();

	// 筛选列表
	List<BaseInfo> mFilterList = new ArrayList<BaseInfo>();

	// 对应种类
	ReportQKAdapter mAdapterKind = new ReportQKAdapter();

	// 对应排列
	ReportQKChildAdapter mAdapterSort = new ReportQKChildAdapter();

	// 当前选中的种类
	int mSelectedIndexKind = 0;

	int mSelectedIndexSort = -1;

	// 当前页码
	private int mCurPage = 1;

	// 总个数
	private int mTotal = 0;

	// 搜索关键字
	private String mKey;

	// 是否正在加载
	private boolean isLoading;

	// 报告列表
	private QkReportListAdapter mAdapter;

	// 种类
	private String reportType;

	// 排序
	private String type;

	// 下拉刷新事件用到
	private PullToRefreshListView mPullRefreshListView;
	// 列表
	ListView actualListView;

	/** 错误页面 */
	private ErrorStateView mErrorView = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BlackFragmentActivity; the search intent uses it as its context.
		parentAcitivity = (BlackFragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is reused when the fragment's view is recreated, and detached from any
		// old parent first.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_report_qk, null);

			initView();
			initListView();

		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}

		// 获得筛选项目
		DaoControler.getInstance(this).getReportFilter();
		// Each onCreateView requests the filters and a first page; onRefresh does nothing while a
		// load is still pending.
		onRefresh();
		return mainView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			Intent intent = new Intent();
			intent.setClass(parentAcitivity, SearchActivity.class);
			// SearchActivity receives an action name and a search type, here the Chinese word for
			// "report".
			intent.putExtra("ACTION_NAME", "report");
			intent.putExtra("sort", "报告");// 传递搜索类型：报告
			startActivity(intent);
			break;
			
		case R.id.tv_report_search:
			// The key is stored and the list is reloaded from page 1 with it.
			mKey = et_main_tab_title_middle.getText().toString();
			getDataByClick();
			break;
		case R.id.tv_more:
			BaseApplication.getInstance().startActivity(
					ReportGoodsActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Page arithmetic: with mTotal 25, page 2 covers 20 rows, so page 3 loads; on page 3,
			// 30 >= 25 shows the all-loaded toast instead.
			if (mTotal <= mCurPage * 10) {
				ToastUtil.show("已加载全部");
			} else {
				isLoading = true;
				mCurPage++;
				getData();
			}
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts from page 1, so its answer replaces the list.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 1;
			getData();
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// 获得筛选列表
		if (actionId == 186) {
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// The whole result list becomes the filter list, and the current kind
						// selection is re-applied to it.
						mFilterList = resultInfoList;

						setFilterView(mSelectedIndexKind);
					}
				}
			}
		} else if (actionId == 166) {
			// The loading flag and the pull indicator are reset before the result is checked, so
			// failed requests also end the spinner.
			isLoading = false;

			onLoadOver();
			// 请求成功
			if (requestResultCode == 1) {
				// 此处重要，resultInfoList.size() ==0,resultCode==1说明请求成功，但返回数据解析为空列表，可根据实际情况处理
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					// The first item's total feeds the has-more check in onLoadMore and the
					// pull-up handler.
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Page 1 replaces the rows, and later pages are appended.
							if (mCurPage == 1) {
								// 刷新
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							// 加载失败
							if ((mAdapter.getCount() < 1) || (mCurPage == 1)) {
								mAdapter.clearAll();
							}
						}
					} else {
						// 加载失败
						if ((mAdapter.getCount() < 1) || (mCurPage == 1)) {
							mAdapter.clearAll();
						}
					}
				} else {
					// 加载失败
					if ((mAdapter.getCount() < 1) || (mCurPage == 1)) {
						mAdapter.clearAll();
					}
				}
			} else {
				if (requestResultCode == 2) {// 请求失败
					// 加载失败
					if ((mAdapter.getCount() < 1) || (mCurPage == 1)) {
						mAdapter.clearAll();
					}
				}
			}
		}
	}

	/**
	 * 设置当前筛选列表
	 * 
	 * @param index
	 */
	public void setFilterView(int index) {
		// The kind grid shows every filter entry and highlights mSelectedIndexKind. The sort grid
		// shows the types of the entry at index, which must lie within mFilterList. If that entry
		// has no types, the sort grid keeps its previous items.
		mAdapterKind.refreshAll(mFilterList);
		mAdapterKind.setSelectedPosition(mSelectedIndexKind);
		ReportFilterListInfo info = (ReportFilterListInfo) mFilterList
				.get(index);
		if (info.types != null) {
			mAdapterSort.refreshAll(info.types);
		}
	}

	@Override
	public void update(Observable observable, Object object) {

	}

	private void getData() {
		// mKey, reportType and type stay null until search or a grid tap sets them.
		DaoControler.getInstance(this).getMixReportListFilter(mKey, mCurPage,
				reportType, type);
	}

	private void getDataByClick() {
		mCurPage = 1;
		getData();
		// A non-empty key is written back into the search box.
		if (CMTextUtils.isNotEmpty(mKey)) {
			et_main_tab_title_middle.setText(mKey);
		}

	}

	/**
	 * 初始化列表
	 */
	private void initListView() {
		mPullRefreshListView = (PullToRefreshListView) mainView
				.findViewById(R.id.pull_refresh_list);
		// BOTH turns on pull-down refresh and pull-up load-more.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setAdapter(mAdapter);
		// The header rows sit before the adapter rows, so the item click handler subtracts the
		// header count from the position.
		actualListView.addHeaderView(mHeaderView);
		// 刷新事件
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Log.e("TAG", "onPullDownToRefresh");
						onRefresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Log.e("TAG", "onPullUpToRefresh");
						// The page check matches onLoadMore; here the indicator is also stopped
						// directly, because no request will complete and stop it.
						if (mTotal <= mCurPage * 10) {
							ToastUtil.show("已加载全部");
							onLoadOver();
						} else {
							onLoadMore();
						}
					}

				});
		// 点击事件
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> convertView, View v,
					int pos, long id) {
				FooReportListInfo info = (FooReportListInfo) mAdapter
						.getItem(pos - actualListView.getHeaderViewsCount());
				if (info != null) {
					// Only report types "1" and "2" open a screen; any other value leaves a tap
					// with no effect.
					if (info.reportType.equals("1")) { // 免费
						Intent intent = new Intent(getActivity()
								.getApplicationContext(),
								ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					} else if (info.reportType.equals("2")) { // 收费
						Intent intent = new Intent(getActivity()
								.getApplicationContext(),
								ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					}
				}
			}

		});
	}

	/**
	 * 初始化搜索View
	 */
	private void initView() {
		mHeaderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_fragment_report_qk, null);
		iv_search = (ImageView) mHeaderView.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		// 种类
		gv_kind = (NoScrollGridView) mHeaderView.findViewById(R.id.gv_kind);
		gv_kind.setAdapter(mAdapterKind);
		gv_kind.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the kind already selected does nothing. A new kind clears the sort
				// selection to -1 and the sort type to "", so a sort from the previous kind is not
				// sent with the new reportType.
				if (mSelectedIndexKind != position) {
					mSelectedIndexKind = position;
					mAdapterKind.setSelectedPosition(mSelectedIndexKind);
					mSelectedIndexSort = -1;
					mAdapterSort.setSelectedPosition(mSelectedIndexSort);
					setFilterView(position);
					ReportFilterListInfo info = (ReportFilterListInfo) mFilterList
							.get(mSelectedIndexKind);
					reportType = info.dicId;
					type = "";
					mCurPage = 1;
					getData();
				}
			}
		});

		// 排序
		gv_sort = (NoScrollGridView) mHeaderView.findViewById(R.id.gv_sort);
		gv_sort.setAdapter(mAdapterSort);
		gv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ReportFilterListInfo info = (ReportFilterListInfo) mFilterList
						.get(mSelectedIndexKind);
				// A tap on the sort already selected, or on a kind without types, is ignored.
				// Otherwise the chosen type's dicId is sent with a reload from page 1.
				if (mSelectedIndexSort != position && info.types != null) {
					mSelectedIndexSort = position;
					mAdapterSort.setSelectedPosition(mSelectedIndexSort);
					TypeInfo typeInfo = (TypeInfo) info.types
							.get(mSelectedIndexSort);
					type = typeInfo.dicId;
					mCurPage = 1;
					getData();
				}
			}
		});

		et_main_tab_title_middle = (EditText) mHeaderView
				.findViewById(R.id.et_main_tab_title_middle);
		tv_report_search = (TextView) mHeaderView
				.findViewById(R.id.tv_report_search);
		tv_report_search.setOnClickListener(this);
		flow_layout_hot_keys = (FlowLayout) mHeaderView
				.findViewById(R.id.flow_layout_hot_keys);

		// initListView attaches this adapter, so it must exist before that call.
		mAdapter = new QkReportListAdapter();
	}

	private void onLoadOver() {
		// Ends the pull-to-refresh animation for both pull directions.
		mPullRefreshListView.onRefreshComplete();
	}

}
