/*
 * Shows a paged list of financing requests that the user can narrow with three dropdown filters,
 * each filled from a dictionary list. onCreateView inflates the layout once, then asks
 * DaoControler for the three dictionary lists and, if the list is empty, for the first page of
 * data. Every answer comes back through onResponseResult, keyed by actionId: 18, 13 and 15 fill
 * the dropdown adapters, 32 fills the main list, and 65 reports the result of a collect request.
 * Refresh, load-more and filter changes share the page counter, the loading flag and the
 * mIsChanged and mIsAll flags, which decide how the next list response is applied.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.InvestFinancingAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 融资需求
 */
public class InvestmentFinancingFragmentSB extends Fragment implements View.OnClickListener, RequestResultListener, Observer, XListView.IXListViewListener{
	/**
	 * Used as the log tag in onLoadOver.
	 */
	protected String TAG = getClass().getSimpleName();
	private XListView mXListView;
	private TextView tv_invest_fincaning_select1;
	private TextView tv_invest_fincaning_select2;
	private TextView tv_invest_fincaning_select3;
	
	/**
	 * Zero-based page index; every list request asks for 10 rows per page.
	 */
	private int mCurPage = 0;
	private InvestFinancingAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	private Button bt_invest_finacing_index;
	private View mainView;
	/**
	 * Before the user picks anything, the filters are empty DicListInfo objects, and their dicId
	 * values are still sent in every list request.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	private CollectListInfo collectInfo;
	private int i;
	private BlackFragmentActivity parentAcitivity;
	private String eId;
	private int stateInfo;
	/**
	 * Set when a filter changes, so the next list response replaces the rows and scrolls to the
	 * top instead of following the page logic.
	 */
	private boolean mIsChanged;
	/**
	 * Keeps refresh and load-more from overlapping; only an actionId 32 response clears it.
	 */
	private boolean isLoading;
	private ErrorStateView mErrorView;
	/**
	 * Total row count, read from the first item of the last list response.
	 */
	private int mTotal = 0;
	/**
	 * While true, refresh and load-more send -2 instead of the third filter's dicId.
	 * getInvestFinancingData clears it, and no shown code sets it back.
	 */
	private boolean mIsAll = true;
	private int clickFlag = 1;
	private String myCollects;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BlackFragmentActivity, or this cast throws; it is the context for the
		// intents started here.
		parentAcitivity = (BlackFragmentActivity) activity;
	};
	
	public static BaseObservable onCollectOK = new BaseObservable();
	public static String ON_COLLECT_OK_TAG = "ON_COLLECT_OK_TAG";
	@Override
	public void onClick(View v) {
		// The search button opens SearchActivity, and each filter label opens or closes its own
		// popup.
		switch (v.getId()) {
		case R.id.bt_invest_finacing_index:
			Intent intent = new Intent();
			intent.setClass(parentAcitivity, SearchActivity.class);
			intent.putExtra("ACTION_NAME", "epneed");
			intent.putExtra("sort","创业项目" );
			
			startActivity(intent);
			break;
		case R.id.tv_invest_fincaning_select1:
			// Tapping a label a second time closes its popup.
			if(!mListPopupWindow1.isShowing()){
				mListPopupWindow1.show();
				
			}else{
				
				mListPopupWindow1.dismiss();
			}
			break;
			
		case R.id.tv_invest_fincaning_select2:
			if(!mListPopupWindow2.isShowing()){
				mListPopupWindow2.show();
				
			}else{
				mListPopupWindow2.dismiss();;
				
			}
			
			break;
			
		case R.id.tv_invest_fincaning_select3:
			if(!mListPopupWindow3.isShowing()){
				mListPopupWindow3.show();
				
			}else{
				mListPopupWindow3.dismiss();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The view is inflated only once and reused. On later calls it is detached from its old
		// parent, because Android throws when a view that still has a parent is added again.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_investment_financing,null);
			initView();
		
		} else {                                       
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			   if(viewParent != null){
			        viewParent.removeView(mainView);
			    }
			}
		//设置默认的数据
		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(16, 1);
		// Only fetches page 0 while the adapter is empty, so rows already loaded survive when the
		// view is recreated.
		if(mAdapter.getCount() < 1){
			DaoControler.getInstance(this).getInvestFinancingList(0, "", mSelectedInfo1.dicId, mSelectedInfo2.dicId, -2, mCurPage, 10, "");
		}
		return mainView;
	}
	

	@Override
	public void onDestroy() {
			super.onDestroy();
	}

	
	@Override
	public void onLoadMore() {
		if (!isLoading) {
			// All rows are loaded once mTotal fits in the pages so far. For example, with mTotal
			// 25 and mCurPage 1: 25 > 20, so page 2 is requested. Then with mCurPage 2: 25 <= 30,
			// so "all loaded" is shown.
			if (mTotal <= 10 * (mCurPage + 1)) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the request, and a failed response does not roll it
				// back.
				mCurPage++;
				if(mIsAll){
					DaoControler.getInstance(this).getInvestFinancingList(mCurPage, "", mSelectedInfo1.dicId, mSelectedInfo2.dicId, -2, mCurPage, 10, "");
				}else{
					DaoControler.getInstance(this).getInvestFinancingList(mCurPage, "", mSelectedInfo1.dicId, mSelectedInfo2.dicId, mSelectedInfo3.dicId, mCurPage, 10, "");
				}
			}
		}
	}

	
	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Going back to page 0 makes the response replace the list rather than append to it.
			mCurPage = 0;
			if(mIsAll){
				DaoControler.getInstance(this).getInvestFinancingList(0, "", mSelectedInfo1.dicId, mSelectedInfo2.dicId, -2, 0, 10, "");
			}else{
				DaoControler.getInstance(this).getInvestFinancingList(0, "", mSelectedInfo1.dicId, mSelectedInfo2.dicId, mSelectedInfo3.dicId, 0, 10, "");
			}
			
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,int actionId,int requestResultCode, int otherFlag) {
		// 18, 13, 15: dictionary lists for the three filters
		if (actionId == 18
				|| actionId == 13
				|| actionId == 15) {
			// Result code 1 means a response arrived; code 2 shows a no-network toast.
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 on the first item means success; any other value
						// shows the server's message.
						if (resultBase.error == -1) {
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}

			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
			if (actionId == 32) {
				// Loading state and the pull indicators are reset before the result is examined,
				// so any response, good or bad, lets the next refresh or load-more go ahead.
				isLoading = false;
				onLoadOver();
				if (requestResultCode == 1) {
					if (resultInfoList != null && resultInfoList.size() > 0) {
						mErrorView.refreshState(
								ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,
								null);
						BaseInfo resultBase = resultInfoList.get(0);
						mTotal = resultBase.total;
						if (resultBase != null) {
							if (resultBase.error == -1) {
								// After a filter change, the rows are replaced and the list
								// scrolls to the top. Otherwise page 0 replaces the rows and later
								// pages are appended.
								if (mIsChanged) {
									mAdapter.refreshAll(resultInfoList);
									mXListView.smoothScrollToPosition(0);
									mIsChanged = false;
								} else 
								if (!mIsChanged) {
									if (mCurPage == 0) {
										mAdapter.refreshAll(resultInfoList);
									} else {
										mAdapter.addResultListAtLast(resultInfoList);
									}
								}
							} else {
								Toast.makeText(
										CMApplication.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
							}
						}
					} else {
						// An empty result clears the rows, marks the footer as having no more data
						// and shows the no-data state.
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					}
				} else if (requestResultCode == 2) {
					// A network failure empties the list in the same way as a result with no rows.
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
			// Response to addCollect: a toast shows the returned message whether the request
			// succeeded or not.
			if (actionId == 65) {
				if (requestResultCode == 1) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// A successful collect response is expected to be an AddCollectInfo.
							AddCollectInfo info = (AddCollectInfo) resultBase;
							Toast.makeText(CMApplication.getApplicationContext(), info.msg, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_SHORT).show();
						}

					}
				} else if (requestResultCode == 2) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
				
	}
	
}

	@Override
	public void onResume() {
		super.onResume();
		CMLog.i("-----onres000");
	}
	
	@Override
	public void update(Observable observable, Object object) {

	}
	private void addCollect(String id) {
		// Sends the item id with the same category label that is used as the detail screen's
		// title.
		DaoControler.getInstance(this).addCollect(id, "融资需求");
	}

	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		// Sends each dictionary list to the adapter behind its popup: 18 goes to the first, 13 to
		// the second, 15 to the third.
		if (actionId == 18) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 13) {
			mAdapterDic2.refreshAll(resultInfoList);
		}else if (actionId == 15) {
			mAdapterDic3.refreshAll(resultInfoList);
		}
	}

	/**
	 * 查询数据
	 */
	private void getInvestFinancingData() {
		// The item-click handlers call this before updating the label, so it compares the old
		// label text with the new selections. When all three match, nothing is reloaded.
		if(tv_invest_fincaning_select1.getText().equals(mSelectedInfo1.dicNameCn) && tv_invest_fincaning_select2.getText().equals(mSelectedInfo2.dicNameCn)&& tv_invest_fincaning_select3.getText().equals(mSelectedInfo3.dicNameCn)){
			ToastUtil.show("没有修改条件");
		}else{
			mIsChanged = true;
			// After this, refresh and load-more also send the third filter's dicId instead of -2.
			mIsAll = false;
			mCurPage = 0;
			// Always asks for page 0. Because mIsChanged is set, the response replaces the list
			// and scrolls to the top.
			DaoControler.getInstance(this).getInvestFinancingList(mCurPage, "", mSelectedInfo1.dicId, mSelectedInfo2.dicId, mSelectedInfo3.dicId, 0, 10, "");  //加载数据
		}
	}
	private void initView() {
		((TitleBarView) mainView.findViewById(R.id.titleBarView)).setVisibility(View.GONE);
		tv_invest_fincaning_select1=(TextView) mainView.findViewById(R.id.tv_invest_fincaning_select1);
		tv_invest_fincaning_select2=(TextView) mainView.findViewById(R.id.tv_invest_fincaning_select2);
		tv_invest_fincaning_select3=(TextView) mainView.findViewById(R.id.tv_invest_fincaning_select3);
		bt_invest_finacing_index = (Button) mainView.findViewById(R.id.bt_invest_finacing_index);
		tv_invest_fincaning_select1.setOnClickListener(this);
		tv_invest_fincaning_select2.setOnClickListener(this);
		tv_invest_fincaning_select3.setOnClickListener(this);
		bt_invest_finacing_index.setOnClickListener(this);

		// Created here, before onCreateView checks mAdapter.getCount, which depends on initView
		// having run first.
		mAdapter = new InvestFinancingAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mXListView = (XListView) mainView.findViewById(R.id.lv_invest_fincaning_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		// A tap on the collect icon sends a collect request for that row. A tap anywhere else on
		// the row opens DetailActivity for its epNeedId.
		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {
		@Override
		public void itemClick(AdapterView<?> parent, View view, int position,long id, BaseInfo tmpInfo) {
			switch (view.getId()) {
			case R.id.iv_collect: {
				InvestFinancingInfo info = (InvestFinancingInfo) tmpInfo;
				addCollect(info.epNeedId);
				break;
			}
			default: {
				InvestFinancingInfo info = (InvestFinancingInfo) tmpInfo;
				String epNeedId=info.epNeedId;
				Intent intent = new Intent();
				intent.setClass(parentAcitivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EP_NEED");
				intent.putExtra("ACTION_NAME_EVENT_ID", epNeedId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "融资需求");
				startActivity(intent);
				break;
			}
			}

		}
		});
		// Each popup is anchored to its label and backed by its own dictionary adapter.
		mListPopupWindow1= new FillListPopupWindow(getActivity());
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_invest_fincaning_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
		

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
			DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
			// The selection is stored before getInvestFinancingData, so the query uses the new
			// dicId. The label gets its name and a down arrow afterwards.
			mSelectedInfo1 = info;
			getInvestFinancingData();
			tv_invest_fincaning_select1.setText(mSelectedInfo1.dicNameCn + " \u25BC");
			mListPopupWindow1.dismiss();
		}	
		});
		mListPopupWindow2= new FillListPopupWindow(getActivity());
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_invest_fincaning_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				// Same steps as the first popup, for the second filter.
				mSelectedInfo2 = info;
				getInvestFinancingData();
				tv_invest_fincaning_select2.setText(mSelectedInfo2.dicNameCn + " \u25BC");
				mListPopupWindow2.dismiss();
				
			}	
		});
		mListPopupWindow3= new FillListPopupWindow(getActivity());
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_invest_fincaning_select3);
		
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
		

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
			DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
			// Same steps as the first popup, for the third filter.
			mSelectedInfo3 = info;
			getInvestFinancingData();
			tv_invest_fincaning_select3.setText(mSelectedInfo3.dicNameCn + " \u25BC");
			mListPopupWindow3.dismiss();
		}	
		});
		mErrorView = (ErrorStateView) mainView.findViewById(R.id.error_view_id);
		// The retry action shows the loading state again and reruns onRefresh.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// Shows the loading state until the first list response replaces it.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
	}
	
	private void onLoadOver(){
		// Both the pull-to-refresh and load-more indicators are stopped, since a list response can
		// answer either one, and the refresh time label is set to "just now".
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}
	
}
