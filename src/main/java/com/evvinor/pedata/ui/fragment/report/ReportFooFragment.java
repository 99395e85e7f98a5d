/*
 * Shows a report screen whose list header holds three topic cells, a search box, a row of hot
 * search keys and a list of recommended reports, all above a paged report list. Each onCreateView
 * sends three requests through DaoControler with this fragment as the listener. onResponseResult
 * routes each reply by its action id to one of three places: the topic labels, the paged list
 * adapter, or the recommended adapter plus the hot-key row. Search, hot-key taps, pull-to-refresh
 * and load-more all set mKey and mCurPage before requesting the mixed list. The 166 reply then
 * replaces the list or appends to it, depending on mCurPage.
 */
package com.evvinor.pedata.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvinor.pedata.base.BaseApplication;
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
import com.evvinor.pedata.ui.activity.report.ReportGoodsActivity;
import com.evvinor.pedata.ui.activity.report.ReportTopicActivity;
import com.evvinor.pedata.ui.adapter.FooReportListAdapter;
import com.evvinor.pedata.ui.adapter.RecoReportFooListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 报告页面：专题、搜索、热门报告头部及报告列表
 */
public class ReportFooFragment extends Fragment implements View.OnClickListener, RequestResultListener, Observer,XListView.IXListViewListener {
	protected String TAG = "ReportFooFragment";
	private XListView mXListView;
	private FooReportListAdapter mAdapter;
	ListView lv_header_report_fragment;
	/**
	 * Set in onAttach. It is the Intent context for the topic screens and for the hot-key
	 * TextViews, and it receives the title-bar menu and invest clicks.
	 */
	private MainTabActivity parentAcitivity;

	private View mainView;

	private View mHeaderView;
	private RecoReportFooListAdapter mRecoReportListAdapter;
	/**
	 * These three header cells open the topics at index 0, 1 and 2 of topicReportInfoList,
	 * whatever their names say.
	 */
	View layout_report_2016;
	View layout_report_2015;
	View layout_report_2014;
	/**
	 * These are the labels of the three cells; setTopicView fills them with topic titles.
	 */
	TextView tv_year_1;
	TextView tv_year_2;
	TextView tv_year_3;
	//搜索部分
	EditText et_main_tab_title_middle;
	TextView tv_report_search;
	//热点搜索部分
	FlowLayout flow_layout_hot_keys;
	private ListView mListViewRecommend;
	/**
	 * The search keyword sent with every mixed-list request. It starts null, so the first request
	 * from onCreateView carries a null key. The search button or a hot-key tap replaces it, and
	 * refresh and load-more keep it.
	 */
	private String mKey;
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MainTabActivity; any other host makes this cast throw
		// ClassCastException.
		parentAcitivity = (MainTabActivity) activity;
	};

	@Override
	public void onClick(View v) {
		// Routes taps from the header. tv_more opens the goods screen through the application.
		// Each topic cell opens ReportTopicActivity with its topic serialized under the key
		// "Serializable". The search button reruns the list with the typed keyword.
		switch (v.getId()) {
		case R.id.tv_more:
			BaseApplication.getInstance().startActivity(ReportGoodsActivity.class);
			break;
		case R.id.layout_report_2016:
			// The size check guards the index. For example, if only one topic has arrived and the
			// second cell is tapped, size 1 is not greater than 1, so the tap does nothing.
			ReportTopicListInfo reportTopicListInfo = topicReportInfoList.size() > 0 ? (ReportTopicListInfo) topicReportInfoList.get(0) : null;
			if(reportTopicListInfo != null){
				Intent mIntent = new Intent(parentAcitivity, ReportTopicActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", reportTopicListInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
			break;
		case R.id.layout_report_2015:
			reportTopicListInfo = topicReportInfoList.size() > 1 ? (ReportTopicListInfo) topicReportInfoList.get(1) : null;
			if(reportTopicListInfo != null){
				Intent mIntent = new Intent(parentAcitivity, ReportTopicActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", reportTopicListInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
			break;
		case R.id.layout_report_2014:
			reportTopicListInfo = topicReportInfoList.size() > 2 ? (ReportTopicListInfo) topicReportInfoList.get(2) : null;
			if(reportTopicListInfo != null){
				Intent mIntent = new Intent(parentAcitivity, ReportTopicActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", reportTopicListInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
			break;
		case R.id.tv_report_search:
			// The typed text becomes mKey even when it is empty, so an empty box sends an empty
			// key.
			String textInput = et_main_tab_title_middle.getText().toString();
			mKey = textInput;
			getDataByClick();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept in mainView when the view is recreated. On reuse it is first
		// detached from its old parent, because a view can have only one parent and returning it
		// while still attached would throw.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_report_foo, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
			// These requests run on every onCreateView, including when the view is reused. The
			// list request uses the current mKey and restarts at page 0.
			DaoControler.getInstance(this).getPaymentHotReportList(1);
			mCurPage = 0;
			DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
			// The 172 reply to this request fills the three topic cells.
			DaoControler.getInstance(this).getReportTopic();
		return mainView;
	}

	
	@Override
    public void onLoadMore() {
    	CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
    	if (isLoading) {
          return;
        }
    	// Pages hold 10 items. With mTotal 25 and mCurPage 2, (2+1)*10 = 30 is at least 25, so all
    	// items are loaded and the footer shows no more data. With mCurPage 1, 20 is less than 25,
    	// so page 2 is requested.
    	if(mTotal <= (mCurPage + 1) * 10){
    		ToastUtil.show("已加载全部");
    		mXListView.setFooterStateNoData();
    		return;
    	}
      isLoading = true;
      // The page advances before the reply arrives, so the 166 handler sees a non-zero page and
      // appends.
      mCurPage++;
      DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
    }
	@Override
    public void onRefresh() {
    	if (isLoading) {
        	return;
        }
    	isLoading = true;
    	// Resetting to page 0 makes the 166 reply replace the adapter contents instead of
    	// appending to them.
    	mCurPage = 0;
    	DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
    }
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// 专题报告
		if(actionId == 172){
			isLoading = false;
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The whole reply list is kept so that onClick can index topics 0 to
							// 2.
							topicReportInfoList = resultInfoList;
							setTopicView();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
		// 报告列表
		else if(actionId == 166){
			isLoading = false;
			// This stops both the refresh and load-more indicators whatever the result code is.
			onLoadOver();
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					// The total from the first element drives the end-of-list check in onLoadMore.
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {

							// mCurPage is 0 after onCreateView, onRefresh or a search, so those
							// replies replace the rows; load-more pages append.
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);

							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}

						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
		else if(actionId == 164){
			if (requestResultCode == 1) {
				// A non-empty reply is stored in mMonthOptionlist, which refreshMonth3View reads.
				// An empty reply shows a no-more-data toast, and result code 2 shows a no-network
				// toast. This branch leaves isLoading unchanged.
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							mMonthOptionlist = resultInfoList;
						}
					}
				} else {
					ToastUtil.show("热门搜索无更多数据");
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
		// 热门报告
		else if(actionId == 126){
			isLoading = false;
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The recommended list and the hot keys come from the same reply; the
							// hot keys hang off the first ReportHotListInfo.
							mRecoReportListAdapter.refreshAll(resultInfoList);
							//设置热搜词
							ReportHotListInfo info = (ReportHotListInfo) resultInfoList.get(0);
							List<BaseInfo> hotkeyList = info.hotKeyList;
							refreshFlowLayoutKeys(hotkeyList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
		// 付费热门报告
		else if(actionId == 165){
			isLoading = false;
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Only replies with otherFlag 1 update the header; others are dropped
							// after the status check.
							if(otherFlag == 1) {
								mRecoReportListAdapter.refreshAll(resultInfoList);
								//设置热搜词
								ReportHotListInfo info = (ReportHotListInfo) resultInfoList.get(0);
								List<BaseInfo> hotkeyList = info.hotKeyList;
								refreshFlowLayoutKeys(hotkeyList);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}

	}

	/**
	 * onRefresh and onLoadMore set this flag, and every reply branch except 164 clears it.
	 * Requests from onCreateView and from search do not set it.
	 */
	private boolean isLoading;
	List<BaseInfo> topicReportInfoList = new ArrayList<BaseInfo>();
	List<BaseInfo> mMonthOptionlist;
	/**
	 * Zero-based page index of the mixed list.
	 */
	private int mCurPage = 0;
	/**
	 * The total item count from the last list reply. While it is still 0, onLoadMore reports that
	 * everything is loaded.
	 */
	private int mTotal = 0;

	/**
	 * 以点击查询内容查询（重置搜索关键词）
	 */
	private void getDataByClick() {
		
		// Restarts the list at page 0 with mKey. A non-empty key is written into the search box,
		// so a hot-key tap shows what is being searched.
		mCurPage = 0;
		DaoControler.getInstance(this).getMixReportList(mKey, mCurPage);
		if (CMTextUtils.isNotEmpty(mKey)) {
			et_main_tab_title_middle.setText(mKey);
		}

	}

	@Override
	public void update(Observable observable, Object data) {

	}

	private void initView() {

		// The header comes from its own layout and is added to the XListView before setAdapter is
		// called, which older ListView versions require.
		mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_report_foo, null);
		mListViewRecommend = (ListView) mHeaderView.findViewById(R.id.lv_header_report_fragment);
		mHeaderView.findViewById(R.id.tv_more).setOnClickListener(this);

		mXListView = (XListView) mainView.findViewById(R.id.fragment_rp_listview);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		layout_report_2016 = mHeaderView.findViewById(R.id.layout_report_2016);
		layout_report_2015 = mHeaderView.findViewById(R.id.layout_report_2015);
		layout_report_2014 = mHeaderView.findViewById(R.id.layout_report_2014);

		tv_year_1 = (TextView) mHeaderView.findViewById(R.id.tv_year_1);
		tv_year_2 = (TextView) mHeaderView.findViewById(R.id.tv_year_2);
		tv_year_3 = (TextView) mHeaderView.findViewById(R.id.tv_year_3);
		
		et_main_tab_title_middle = (EditText) mHeaderView.findViewById(R.id.et_main_tab_title_middle);
		tv_report_search = (TextView) mHeaderView.findViewById(R.id.tv_report_search);
		flow_layout_hot_keys = (FlowLayout) mHeaderView.findViewById(R.id.flow_layout_hot_keys);

		layout_report_2016.setOnClickListener(this);
		layout_report_2015.setOnClickListener(this);
		layout_report_2014.setOnClickListener(this);
		tv_report_search.setOnClickListener(this); 
		// 热门报告
		mRecoReportListAdapter = new RecoReportFooListAdapter();
		mListViewRecommend.setAdapter(mRecoReportListAdapter);
		mListViewRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ReportHotListInfo info = (ReportHotListInfo) mRecoReportListAdapter.getItem(position);
				if (info != null) {
					// A reportType of "1" opens the details screen and "2" opens the paid-details
					// screen; any other type does nothing.
					if(info.reportType.equals("1")){
						Intent intent = new Intent(getActivity().getApplicationContext(), ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);// 传输reportId
						startActivity(intent);
					}
					else if(info.reportType.equals("2")){
						Intent intent = new Intent(getActivity().getApplicationContext(), ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);// 传输reportId
						startActivity(intent);
					}
				}
			}
		});
		TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);
		titleView.initSubView("示例报告", R.drawable.database_head_img, R.drawable.just_invest, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (parentAcitivity != null) {
					parentAcitivity.toggleMenu();
				}
			}
		},new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				parentAcitivity.handleInvestClick();
			}
		});
		mXListView.addHeaderView(mHeaderView);
		mAdapter = new FooReportListAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 减去两个头部
				FooReportListInfo info = (FooReportListInfo) mAdapter.getItem(position-2);
				if (info != null) {
					if(info.reportType.equals("1")){
						Intent intent = new Intent(getActivity().getApplicationContext(), ReportDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);// 传输reportId
						startActivity(intent);
					}
					else if(info.reportType.equals("2")){
						Intent intent = new Intent(getActivity().getApplicationContext(), ReportPayDetailsActivity.class);
						intent.putExtra("reportId", info.reportId);// 传输reportId
						startActivity(intent);
					}
				}
			}
		});
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		// A null or empty key list leaves the current row untouched.
		if (resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}
		flow_layout_hot_keys.removeAllViews();
		SearchKeysInfo firstInfo = (SearchKeysInfo) resultInfoList.get(0);
		//给他加上个热搜
		if(!firstInfo.key.equals("热搜:")){
			SearchKeysInfo finfo  = new SearchKeysInfo();
			finfo.key = "热搜:";
			resultInfoList.add(0, finfo);
		}
		for (int i = 0; i < resultInfoList.size(); i++) {
			final SearchKeysInfo info = (SearchKeysInfo) resultInfoList.get(i);
			final String key = info.key;
			TextView tv = new TextView(parentAcitivity);
			tv.setText(key);
			tv.setTextSize(16);
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			
			tv.setBackgroundColor(Color.parseColor("#f5f5f5"));
			// Index 0 is the label, with dark text and no click handler. Every later key is red
			// and reruns the list with that key.
			if(i == 0){
				tv.setTextColor(Color.parseColor("#333333"));
			}
			else{
				tv.setTextColor(Color.parseColor("#dd424a"));
			}
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The margins are in pixels: 60 to the right and 8 below each key as FlowLayout wraps
			// them.
			p.setMargins(0, 0, 60, 8);
			if(i != 0){
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mKey = key;
						getDataByClick();
					}
				});
			}
			flow_layout_hot_keys.addView(tv, p);
		}
		mListViewRecommend.postInvalidate();
	}
	private void refreshMonth3View(){
		if(mMonthOptionlist == null || mMonthOptionlist.size() < 1){
			return;
		}
		// Each cell is labelled with its option's year followed by a fixed suffix.
		String title1 = ((MonthReportOptionListInfo)mMonthOptionlist.get(0)).year + "年\n示例数据";
		String title2 = ((MonthReportOptionListInfo)mMonthOptionlist.get(1)).year + "年\n示例数据";
		String title3 = ((MonthReportOptionListInfo)mMonthOptionlist.get(2)).year + "年\n示例数据";
		tv_year_1.setText(title1);
		tv_year_2.setText(title2);
		tv_year_3.setText(title3);
	}
	private void setTopicView(){
		// With fewer than three topics the labels stay as they are. An entry with an empty title
		// keeps its previous label, and topics past index 2 are ignored.
		if (topicReportInfoList == null || topicReportInfoList.size() < 3) {
			return;
		}

		for(int i=0;i<topicReportInfoList.size();i++){
			ReportTopicListInfo info = (ReportTopicListInfo) topicReportInfoList.get(i);
			if(info != null && CMTextUtils.isNotEmpty(info.title))
			{
				String title = info.title;
				if(i == 0){
					tv_year_1.setText(title);
				}
				else if(i == 1){
					tv_year_2.setText(title);
				}
				else if(i == 2){
					tv_year_3.setText(title);
				}
			}
		}
	}
}
