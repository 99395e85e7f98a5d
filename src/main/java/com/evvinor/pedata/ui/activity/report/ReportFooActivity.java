/*
 * Screen that lists research reports with pull-to-refresh and paging, topped by a header holding
 * three topic tiles, a search box, a hot-keyword flow and a recommended list. onCreate inflates
 * the layout, calls initView, then fires three DaoControler requests. Their results arrive through
 * onResponseResult, which dispatches on actionId to fill the adapters and header views. The
 * isLoading flag and the mCurPage/mTotal counters are shared by onRefresh, onLoadMore and the
 * response handler to keep one list request in flight and to track paging. Hot-keyword taps and
 * the search button set mKey and reload page 0 of the same list.
 */
package com.evvinor.pedata.ui.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evvinor.pedata.info.FooReportListInfo;
import com.evvinor.pedata.info.MonthReportOptionListInfo;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportTopicListInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.FooReportListAdapter;
import com.evvinor.pedata.ui.adapter.RecoReportFooListAdapter;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ReportFooActivity extends BaseActivity implements  RequestResultListener, Observer ,XListView.IXListViewListener{

	/**
	 * Log tag; protected, so a subclass can set its own tag.
	 */
	protected String TAG = "ReportFooActivity";
	private View mainView;
	private ListView mListViewRecommend;
	private XListView mXListView;
	private FooReportListAdapter mAdapter;
	private RecoReportFooListAdapter mRecoReportListAdapter;
	private View mHeaderView;
	/**
	 * Set before a refresh or load-more request and cleared when a response for action 172, 166 or
	 * 165 arrives, so pull gestures do not stack requests.
	 */
	private boolean isLoading;
	/**
	 * Zero-based page index passed to getMixReportList; page 0 means the adapter content is
	 * replaced rather than appended.
	 */
	private int mCurPage = 0;
	/**
	 * Total item count reported by the server in the first result of a list response; used with a
	 * page size of 10 to decide whether more pages exist.
	 */
	private int mTotal = 0;
	/**
	 * Search keyword for the report list; it starts null, so the first request made in onCreate
	 * uses no keyword.
	 */
	private String mKey;
	/**
	 * Holds the topic entries backing the three header tiles; starts empty so the size checks in
	 * onClickView work before topics load.
	 */
	List<BaseInfo> topicReportInfoList = new ArrayList<BaseInfo>();
	List<BaseInfo> mMonthOptionlist;
	View layout_report_2014;
	View layout_report_2015;
	View layout_report_2016;
	TextView tv_year_1;
	TextView tv_year_2;
	TextView tv_year_3;
	ListView lv_header_report_fragment;
	EditText et_main_tab_title_middle;
	TextView tv_report_search;
	FlowLayout flow_layout_hot_keys;

	@Override
	public void onLoadMore() {

		// Pages hold 10 items. For example, with mTotal 25 and mCurPage 1, 25 <= 20 is false, so
		// page 2 is requested. With mCurPage 2, 25 <= 30 is true, so the footer switches to the
		// no-data state.
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the response arrives; a failed response for action
				// 166 steps it back.
				mCurPage++;
				DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Refresh always restarts at page 0, so the response replaces the whole adapter list.
			mCurPage = 0;
			DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
		}

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// Topic response: a first element with error -1 marks success, and the whole list becomes
		// the tile data. Otherwise that element's msg is shown as a toast.
		if (actionId == 172) {
			isLoading = false;
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							topicReportInfoList = resultInfoList;
							setTopicView();
						} else {
							if (resultBase != null)
								Toast.makeText(CMApplication
										.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
						}
					}
				}
			}
		} else if (actionId == 166) {
			isLoading = false;
			// Both the refresh and load-more animations are stopped for every list response,
			// whichever gesture started it.
			onLoadOver();
			// On failure the page counter is rolled back, so the next load-more asks for the same
			// page again. Page 0 is never decremented.
			if (requestResultCode != 1 && mCurPage > 0) {
				mCurPage--;
			}
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Page 0 replaces the adapter contents; later pages are appended to
							// the end.
							if (mCurPage == 0)
								mAdapter.refreshAll(resultInfoList);
							else
								mAdapter.addResultListAtLast(resultInfoList);
						} else {
							if (resultBase != null)
								Toast.makeText(CMApplication
										.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
						}
					}
				}
			}
		} else if (actionId == 164) {
			// This branch leaves isLoading unchanged. A success with an empty list shows a
			// no-more-data toast, and result code 2 shows a no-network toast.
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Stored for refreshMonth3View, which reads the first three entries as
							// year options.
							mMonthOptionlist = resultInfoList;
						}
					}
				} else {
					ToastUtil.show("热门搜索无更多数据");
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}

		} else if (actionId == 165) {
			isLoading = false;
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Only responses flagged with otherFlag 1 update the recommended list
							// and the hot keywords; other flags are ignored.
							if (otherFlag == 1) {
								mRecoReportListAdapter
										.refreshAll(resultInfoList);
								ReportHotListInfo info = (ReportHotListInfo) resultInfoList
										.get(0);
								// The hot keywords ride on the first recommended report's info
								// rather than arriving as a separate response.
								List<BaseInfo> hotkeyList = info.hotKeyList;
								refreshFlowLayoutKeys(hotkeyList);
							}
						} else {
							if (resultBase != null)
								Toast.makeText(CMApplication
										.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
						}
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * Reloads page 0 for the current mKey and echoes the keyword into the search box. It does not
	 * set isLoading, so it runs even while another list request is pending.
	 */
	private void getDataByClick() {
		mCurPage = 0;
		DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
		if (CMTextUtils.isNotEmpty(mKey)) {
			et_main_tab_title_middle.setText(mKey);
		}
	}

	/**
	 * 停止刷新，关闭进度条动画,设置刷新时间
	 */
	private void onLoadOver() {
		// Both stop calls are made because the same response path serves pull-to-refresh and
		// load-more.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {

		// An empty or null list leaves the existing keyword views in place.
		if (resultInfoList == null || resultInfoList.size() < 1)
			return;
		flow_layout_hot_keys.removeAllViews();

		SearchKeysInfo firstInfo = (SearchKeysInfo) resultInfoList.get(0);
		// A label entry is inserted at index 0 of the caller's list itself. A later call with the
		// same list finds the label already first and does not add it twice.
		if (!firstInfo.key.equals("热搜:")) {
			SearchKeysInfo finfo = new SearchKeysInfo();
			finfo.key = "热搜:";
			resultInfoList.add(0, finfo);
		}

		for (int i = 0; i < resultInfoList.size(); i++) {

			SearchKeysInfo info = (SearchKeysInfo) resultInfoList.get(i);
			final String key = info.key;
			TextView tv = new TextView(this);
			tv.setText(key);
			tv.setTextSize(16);
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setBackgroundColor(Color.parseColor("#f5f5f5"));
			// Index 0 is the label, drawn in dark grey and left without a click listener. Every
			// real keyword is drawn in red and is tappable.
			if (i == 0) {
				tv.setTextColor(Color.parseColor("#333333"));
			} else {
				tv.setTextColor(Color.parseColor("#dd424a"));
			}
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(0, 0, 60, 8);
			if (i != 0) {
				tv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each listener captures its own final key, so tapping a keyword searches
						// for that exact text.
						mKey = key;
						getDataByClick();
					}
				});

			}

			flow_layout_hot_keys.addView(tv, p);
		}
		mListViewRecommend.postInvalidate();
	}

	/**
	 * Builds the tile titles from the month options by appending a year suffix. Once the size
	 * check passes it reads indexes 0 to 2, so it assumes at least three entries.
	 */
	private void refreshMonth3View() {
		if (mMonthOptionlist == null || mMonthOptionlist.size() < 1)
			return;

		String title1 = ((MonthReportOptionListInfo) mMonthOptionlist.get(0)).year + "年\n清科数据";
		String title2 = ((MonthReportOptionListInfo) mMonthOptionlist.get(1)).year + "年\n清科数据";
		String title3 = ((MonthReportOptionListInfo) mMonthOptionlist.get(2)).year + "年\n清科数据";
		tv_year_1.setText(title1);
		tv_year_2.setText(title2);
		tv_year_3.setText(title3);
	}

	private void setTopicView() {

		// Fewer than three topics leave the tiles' existing text unchanged. Entries after index 2
		// are still cast to ReportTopicListInfo but not shown.
		if (topicReportInfoList == null || topicReportInfoList.size() < 3) {
			return;
		}
		for (int i = 0; i < topicReportInfoList.size(); i++) {
			ReportTopicListInfo info = (ReportTopicListInfo) topicReportInfoList
					.get(i);
			// An entry with a null or empty title keeps that tile's previous text.
			if (info != null && CMTextUtils.isNotEmpty(info.title)) {
				String title = info.title;
				if (i == 0) {
					tv_year_1.setText(title);
				} else if (i == 1) {
					tv_year_2.setText(title);
				} else if (i == 2) {
					tv_year_3.setText(title);
				}
			}
		}
	}

	@Override
	protected void initView() {
		// The header is inflated separately and attached to the XListView near the end of this
		// method, so its views are looked up on mHeaderView, not mainView.
		mHeaderView = LayoutInflater.from(this).inflate(
				R.layout.header_fragment_report_foo, null);

		mListViewRecommend = (ListView) mHeaderView
				.findViewById(R.id.lv_header_report_fragment);

		// mainView must already be inflated; onCreate sets it before calling initView.
		mXListView = (XListView) mainView
				.findViewById(R.id.fragment_rp_listview);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		layout_report_2016 = mHeaderView.findViewById(R.id.layout_report_2016);
		layout_report_2015 = mHeaderView.findViewById(R.id.layout_report_2015);
		layout_report_2014 = mHeaderView.findViewById(R.id.layout_report_2014);
		tv_year_1 = (TextView) mHeaderView.findViewById(R.id.tv_year_1);
		tv_year_2 = (TextView) mHeaderView.findViewById(R.id.tv_year_2);
		tv_year_3 = (TextView) mHeaderView.findViewById(R.id.tv_year_3);
		et_main_tab_title_middle = (EditText) mHeaderView
				.findViewById(R.id.et_main_tab_title_middle);
		tv_report_search = (TextView) mHeaderView
				.findViewById(R.id.tv_report_search);
		flow_layout_hot_keys = (FlowLayout) mHeaderView
				.findViewById(R.id.flow_layout_hot_keys);

		// These views route clicks to this activity, and onClickView switches on their ids.
		layout_report_2016.setOnClickListener(this);
		layout_report_2015.setOnClickListener(this);
		layout_report_2014.setOnClickListener(this);
		tv_report_search.setOnClickListener(this);
		mHeaderView.findViewById(R.id.tv_more).setOnClickListener(this);

		mRecoReportListAdapter = new RecoReportFooListAdapter();
		mListViewRecommend.setAdapter(mRecoReportListAdapter);

		mListViewRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				ReportHotListInfo info = (ReportHotListInfo) mRecoReportListAdapter
						.getItem(position);
				if (info != null) {
					// reportType "1" opens the free report detail screen and "2" opens the paid
					// one; any other value or a null info does nothing.
					if (info.reportType.equals("1")) {
						// 免费的研究报告
						Intent intent = new Intent(ReportFooActivity.this,
								ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					} else if (info.reportType.equals("2")) {
						// 付费的研究报告
						Intent intent = new Intent(ReportFooActivity.this,
								ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					}
				}
			}
		});

		// The title bar's left icon closes this screen, and its right icon opens the search screen
		// with report-specific extras.
		TitleBarView titleView = (TitleBarView) mainView
				.findViewById(R.id.titleBarView);
		titleView.initSubView("研究报告", R.drawable.top_left_black_arrows,
				R.drawable.search_icon, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(ReportFooActivity.this,
								SearchActivity.class);

						intent.putExtra("ACTION_NAME", "report");
						intent.putExtra("sort", "报告");
						startActivity(intent);
					}
				});

		// Adding mHeaderView shifts list positions, which the item click handler compensates for.
		mXListView.addHeaderView(mHeaderView);
		mAdapter = new FooReportListAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// Positions passed to the XListView click handler count the rows placed before the
				// adapter items, so 2 is subtracted to turn a position into an adapter index.
				FooReportListInfo info = (FooReportListInfo) mAdapter
						.getItem(position - 2);
				if (info != null) {
					if (info.reportType.equals("1")) {
						// 免费的研究报告
						Intent intent = new Intent(ReportFooActivity.this,
								ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					} else if (info.reportType.equals("2")) {
						// 付费的研究报告
						Intent intent = new Intent(ReportFooActivity.this,
								ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	protected void onClickView(View v) {

		switch (v.getId()) {
		case R.id.tv_more:
			Intent mIntent = new Intent(this, ReportGoodsActivity.class);
			startActivity(mIntent);

			break;
		// Tiles map to topic indexes in layout order: layout_report_2016 to 0, layout_report_2015
		// to 1, layout_report_2014 to 2. Each checks the list size first, so a tap before topics
		// load does nothing.
		case R.id.layout_report_2016:
			// topics may not be loaded yet
			ReportTopicListInfo reportTopicListInfo = topicReportInfoList.size() > 0 ? (ReportTopicListInfo) topicReportInfoList
					.get(0) : null;
			if (reportTopicListInfo != null) {
				mIntent = new Intent(this, ReportTopicActivity.class);
				Bundle mBundle = new Bundle();
				// The whole topic object is passed as a Serializable extra under the key
				// "Serializable", which the receiving screen reads.
				mBundle.putSerializable("Serializable", reportTopicListInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
			break;
		case R.id.layout_report_2015:
			reportTopicListInfo = topicReportInfoList.size() > 1 ? (ReportTopicListInfo) topicReportInfoList
					.get(1) : null;
			if (reportTopicListInfo != null) {
				mIntent = new Intent(this, ReportTopicActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", reportTopicListInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
			break;
		case R.id.layout_report_2014:
			reportTopicListInfo = topicReportInfoList.size() > 2 ? (ReportTopicListInfo) topicReportInfoList
					.get(2) : null;
			if (reportTopicListInfo != null) {
				mIntent = new Intent(this, ReportTopicActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", reportTopicListInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
			break;
		case R.id.tv_report_search:
			// An empty search box still triggers a reload, with an empty string as mKey.
			String textInput = et_main_tab_title_middle.getText().toString();
			mKey = textInput;
			getDataByClick();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated and initialised only while mainView is null. The three data
		// requests below run on every onCreate call.
		if (mainView == null) {
			mainView = LayoutInflater.from(this).inflate(
					R.layout.fragment_report_foo, null);
			setContentView(mainView);
			initView();
		}
		DaoControler.getInstance(this).getPaymentHotReportList(1);
		// Uses the initial null key and page 0, and leaves isLoading false, so a pull gesture can
		// start another list request before this one answers.
		DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
		DaoControler.getInstance(this).getReportTopic();

	}

}
