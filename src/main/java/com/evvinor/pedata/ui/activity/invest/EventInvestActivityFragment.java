/*
 * Shows a paged, pull-to-refresh list of investment events that can be narrowed by two filters,
 * each picked from a drop-down popup anchored under its label. Requests go out through
 * DaoControler with this fragment as listener, and answers arrive in onResponseResult, which
 * routes them by action id: two ids fill the filter adapters and one fills or extends the event
 * list. The fields mCurPage, mTotal, isLoading, mIsAll and mIsChanged hold the paging state.
 * Refresh and load-more set isLoading and reset or advance the page, and the list response clears
 * isLoading. Tapping a row opens DetailActivity for that event.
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
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.EventInvestListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;

public class EventInvestActivityFragment extends Fragment implements
		View.OnClickListener, RequestResultListener ,XListView.IXListViewListener{

	private static final String TAG = "EventInvestActivityFragment";
	private XListView mXListView;
	private EventInvestListAdapter mAdapter;
	private Activity mParentActivity;
	/**
	 * Zero-based page index sent with each list request; reset to 0 on refresh and on a filter
	 * change.
	 */
	private int mCurPage = 0;
	/**
	 * Starts as an empty DicListInfo, so its dicId is sent until the user picks an item from the
	 * first popup.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private  TextView tv_find_org_select1;
	private  TextView tv_find_org_select2;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	/**
	 * True until a filter is picked; while true, list requests pass -1 in place of the first
	 * filter id.
	 */
	private boolean mIsAll = true;
	/**
	 * Guards refresh and load-more against overlapping requests; cleared only when a list response
	 * (action 37) arrives.
	 */
	private boolean isLoading;
	/**
	 * Total row count reported by the server, used by onLoadMore to decide whether another page
	 * exists.
	 */
	private int mTotal = 0;
	private ErrorStateView mErrorView = null;
	/**
	 * When set, the next list result replaces the whole adapter content whatever the page, then
	 * the flag is cleared.
	 */
	private boolean mIsChanged;
	private ProgressDialog mProgressDialog;
	
	/**
	 * Kept across view recreation so the inflated layout and its listeners are built only once.
	 */
	private View mainView  = null; 
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Hosted by InvestEventListActivity or by EventInvestActivity.
		mParentActivity = activity;
	}
	/**
	 * Each filter label toggles its own popup: a tap while it is showing dismisses it, otherwise
	 * it opens.
	 */
	@Override
	public void onClick(View v) {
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
		default:
			break;
		}

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if(mainView == null){
			mainView = inflater.inflate(R.layout.activity_event_invest, null);
			initView();
		}else{
			// A reused view may still be attached to the previous container, and Android rejects
			// adding a view that already has a parent, so it is detached first.
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if(viewParent != null){
				viewParent.removeView(mainView);
			}
		}
		// The filter dictionaries are requested again every time the view is created; their
		// results arrive as actions 13 and 15.
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(16, 1);
		
		// Each view creation reloads the first page, filtered only if a filter was picked earlier.
		mCurPage = 0;
		if(mIsAll){
			DaoControler.getInstance(this).getEventInvestList(0, -1, 0,"","");
		}else{
			DaoControler.getInstance(this).getEventInvestList(mCurPage, mSelectedInfo1.dicId,mSelectedInfo2.dicId,"","");
		}
		
		return mainView;

	}

	/**
	 * Must run after mainView is inflated, because the local findViewById looks up views inside
	 * mainView.
	 */
	protected void initView() {
		tv_find_org_select1 = (TextView)findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView)findViewById(R.id.tv_find_org_select2);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setVisibility(View.GONE);
		
		mAdapter = new EventInvestListAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				CMLog.i(TAG, "onItemClick position="+position);
				// Subtracts one because the list's header row shifts adapter positions by one
				// relative to the clicked position.
				EventInvestListInfo info = (EventInvestListInfo) mAdapter.getItem(position-1);
				String orgId = info.eventId;
				Intent intent = new Intent();
				intent.setClass(mParentActivity,DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_INVEST");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE","投资详情");
				startActivity(intent);
				
			}
		});
		
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry shows the loading state and then runs the same path as a pull-to-refresh.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
				
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
		
		mListPopupWindow1 = new FillListPopupWindow(mParentActivity);

		// 设置适配器
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setWidth(CMScreenUtil.getScreenWidthPix(CMApplication.getApplicationContext()));

		mListPopupWindow1.setModal(true);
		mListPopupWindow1
				.setBackgroundDrawable(CMApplication.getApplicationContext().getResources()
						.getDrawable(R.drawable.pop_bg));

		// 为ListPopupWindow选择项设置点击监听器
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 获取点击项的文本内容，设置给按钮
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				// getListData runs before the label text is updated, so its comparison sees the
				// label as it was before this pick.
				mSelectedInfo1 = info;
				getListData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn+" ▼");
				mListPopupWindow1.dismiss();
			}
		});
		
		mListPopupWindow2 = new FillListPopupWindow(mParentActivity);

		// 设置适配器
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setWidth(CMScreenUtil.getScreenWidthPix(CMApplication.getApplicationContext()));

		mListPopupWindow2.setModal(true);
		mListPopupWindow2
				.setBackgroundDrawable(CMApplication.getApplicationContext().getResources()
						.getDrawable(R.drawable.pop_bg));

		// 为ListPopupWindow选择项设置点击监听器
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 获取点击项的文本内容，设置给按钮
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getListData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn+" ▼");
				mListPopupWindow2.dismiss();
			}
		});
	}
	/**
	 * Assumes ten rows per page. For example, with mTotal=25: at mCurPage=1, 20<25 so page 2 is
	 * requested; at mCurPage=2, 30>=25 so the footer switches to "no more data".
	 */
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
		if(!isLoading){
			if(mTotal<=(mCurPage+1)*10){
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			}else{
				isLoading = true;
				mCurPage++;
				if(mIsAll){
					// In unfiltered mode the first filter is sent as -1, but the second
					// selection's id is still passed.
					DaoControler.getInstance(this).getEventInvestList(mCurPage, -1, mSelectedInfo2.dicId,"","");
				}else{
					DaoControler.getInstance(this).getEventInvestList(mCurPage, mSelectedInfo1.dicId,mSelectedInfo2.dicId,"","");
				}
			}
			
		}
	}
	/**
	 * Restarts at page 0; the response then replaces the adapter content because mCurPage is 0.
	 */
	@Override
	public void onRefresh() {
		if(!isLoading){
			isLoading = true;
			mCurPage = 0;
			if(mIsAll){
				DaoControler.getInstance(this).getEventInvestList(mCurPage, -1, mSelectedInfo2.dicId,"","");
			}else{
				DaoControler.getInstance(this).getEventInvestList(mCurPage, mSelectedInfo1.dicId,mSelectedInfo2.dicId,"","");
			}
		}
	}
	/**
	 * Action ids 13 and 15 carry dictionary rows for the two popups, and 37 carries event list
	 * rows. A result code of 1 means data arrived, and 2 means a network failure.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		
		switch (actionId) {
		case 13:{
			switch (resultCode) {
			case 1://成功，更新数据
				if(resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null){
						// An error value of -1 on the first element marks the whole list as
						// usable; any other value shows its msg instead.
						if(resultBase.error == -1){
							addDicResult(actionId,resultInfoList);
						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
				break;
			case 2://网络错误
				ToastUtil.show("网络异常，当前无可用网络。");
				break;

			}
			
			break;
		}
		case 15:{
			switch (resultCode) {
			case 1://成功，更新数据
				if(resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null){
						if(resultBase.error == -1){
							addDicResult(actionId,resultInfoList);
						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
				
				break;
			case 2://网络错误
				ToastUtil.show("网络异常，当前无可用网络。");
				break;

			}
			
			break;
		}
		case 37:{//列表返回结果
			// The loading flag and the list indicators are reset before the result code is
			// checked, so a failed request still frees the list for new requests.
			isLoading = false;
			onLoadOver();
			switch (resultCode) {
			case 1://成功，更新数据
				if(resultInfoList.size() > 0){
					
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					// The total is carried on the first element of each page and overwrites the
					// previous value.
					mTotal = resultBase.total;
					if(resultBase != null){
						if(resultBase.error == -1){
							// After a filter change the list is replaced even though mCurPage is
							// also 0; otherwise page 0 replaces the content and later pages are
							// appended.
							if(mIsChanged){
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							}else{
								if(!mIsChanged){
									if(mCurPage==0){
										mAdapter.refreshAll(resultInfoList);
									}else{
										mAdapter.addResultListAtLast(resultInfoList);
									}
									
								}
							}
							
						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							// Undoes the increment made by onLoadMore, so the next load-more asks
							// for the same page again.
							if(mCurPage > 0){
								mCurPage--;
							}
						}
					}else{
						switch (resultCode) {
						case 2://网络错误
							ToastUtil.show("网络异常，当前无可用网络。");

							break;
						}
					}
				}else{
					// An empty successful result empties the list, shows the no-data state and
					// stops further load-more.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
				
				break;
			// A network failure on the list is shown the same way as an empty result: cleared list
			// and no-data state.
			case 2://网络错误
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				break;

			}
			
			break;
		}
		default:
			break;
		}
		
	}
	/**
	 * Dictionary rows for action 13 feed the first popup and for action 15 the second; other ids
	 * are ignored.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if(actionId == 13)
			mAdapterDic1.refreshAll(resultInfoList);
		else if(actionId == 15){
			mAdapterDic2.refreshAll(resultInfoList);
		}
		
	}
	
	/**
	 * Resolves ids inside the fragment's own layout, so it returns only views belonging to
	 * mainView.
	 */
	private View findViewById(int viewId){
		return mainView.findViewById(viewId);
	}
	/**
	 * Sends no request and shows a toast when both labels already read exactly the selected names.
	 * Otherwise it leaves unfiltered mode and flags the next result to replace the list, then
	 * requests page 0 with both filter ids.
	 */
	private void getListData() {
		if(tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) && tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)){
			ToastUtil.show("没有修改条件");
		}else{
			mIsChanged = true;//标记数据改变，新的类型需要清空原有列表
			mIsAll = false;
			mCurPage =0;
			DaoControler.getInstance(this).getEventInvestList(0, mSelectedInfo1.dicId,mSelectedInfo2.dicId,"","");
		}
		
	}
	
	/**
	 * Stops both the refresh and load-more indicators and stamps the refresh time shown in the
	 * list header.
	 */
	private void onLoadOver() {
		
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		
		CMLog.d(TAG, "onLoadOver()");
		
		// 如果是第一页，滚动回顶部
		if (mCurPage == 0) {
			// The scroll is posted to the UI thread of the host activity; only a first-page result
			// scrolls back to the top, so appended pages keep the user's position.
			mParentActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}
}
