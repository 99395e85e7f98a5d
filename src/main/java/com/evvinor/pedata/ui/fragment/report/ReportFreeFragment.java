/*
 * Shows a plain report list that loads page 0 when its adapter is empty and fetches the next page
 * whenever scrolling stops on the last row. Requests go through DaoControler with this fragment as
 * the listener. onResponseResult replaces the rows for page 0 and appends them for later pages.
 */
package com.evvinor.pedata.ui.fragment.report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.NewReportListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.adapter.NewReportListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

@Deprecated
public class ReportFreeFragment extends Fragment implements  RequestResultListener, Observer {
	
	private static final String TAG = "ReportFreeFragment";
	
	private View mainView,mFooterView;

	private NewReportListAdapter mAdapter;

	private MainTabActivity mParentActivity;

	/**
	 * onLoadMore sets this flag and the 24 reply clears it, so a second stop at the bottom before
	 * the reply arrives sends nothing.
	 */
	private boolean isLoading;
	private int mCurPage = 0;
	private ListView mListView;
	private String mId;
	private int mTotal;
	private ProgressDialog mProgressDialog;

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity != null) {
			mParentActivity = (MainTabActivity) activity;
		}
	};

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation and detached from its old parent before
		// it is returned again.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_timeline_detail_child_2, null);
			initView(mainView);
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		 // Only an empty adapter triggers the first-page request, so a reused view keeps its rows.
		 if(mAdapter.getCount() <= 0 ){
		 DaoControler.getInstance(this).getReportList("", 0,0, 100,"");
		 }
		return mainView;
	};
   @Override
   public void onDestroy() {
   	super.onDestroy();
   	DaoControler.removeListener(this);
   }
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// 报告列表
		if (actionId == 24) {
			isLoading= false;
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					// The total is stored from the first element of each list reply.
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							
							// Page 0 replaces the rows and any later page appends. A reply whose
							// error is not -1 shows its msg and keeps the rows.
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
	}
	@Override
	public void update(Observable observable, Object data) {
	}
	private void initView(View view){
		mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail, null);
		mListView =(ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
		mAdapter = new NewReportListAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row is always opened in ReportDetailsActivity, whatever kind of
				// report it is.
				NewReportListInfo info = (NewReportListInfo) mAdapter.getItem(position);
				Intent intent = new Intent(getActivity().getApplicationContext(), ReportDetailsActivity.class);
				intent.putExtra("reportId", info.reportId);//传输reportId
				startActivity(intent);
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
					// 滚动到底部时加载下一页
					if(mListView.getLastVisiblePosition() == (mListView.getCount()-1)) {
						CMLog.i(TAG,"mListView.getLastVisiblePosition()="+mListView.getLastVisiblePosition());
						onLoadMore();
					}
					if(mListView.getFirstVisiblePosition() == (0)) {
						CMLog.i(TAG,"mListView.getFirstVisiblePosition()="+mListView.getFirstVisiblePosition());
					}
					break;
				}
				default:
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}
	
	private void onLoadMore() {
		if (isLoading) {
			return;
		}
		isLoading = true;
		// The page advances before the request, so its reply reaches the append branch.
		mCurPage++;
		DaoControler.getInstance(this).getReportList("", 0,mCurPage, 100,"");
	}

	


	private void refreshFooterView(boolean isHasMoreData) {
		// true removes the footer. false adds it only when no footer is present, so it is never
		// added twice.
		if (isHasMoreData) {
			mListView.removeFooterView(mFooterView);
		} else if (mListView.getFooterViewsCount() == 0) {
			mListView.addFooterView(mFooterView);
		}
	}
}
