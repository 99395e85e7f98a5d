/*
 * Shows a paged list of the user's report payment records and reloads it when a payment check
 * succeeds. Pages of 10 rows are requested through DaoControler with flag 17, and the answers
 * arrive in onResponseResult under action 124. Page 0 replaces the list and later pages are
 * appended. Scrolling to the bottom while idle calls onLoadMore, which the isLoading flag guards.
 * Four observables (three pay controllers and TimelineRetweetActivity) are subscribed in
 * onCreateView and released in onDestroy; their notifications reset the page to 0 and fetch again.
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
import com.android.common.util.CMDialogUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineRetweetActivity;
import com.evvinor.pedata.ui.adapter.ReportListPayAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 报告支付记录列表
 */
@Deprecated
public class ReportPaymentFragment extends Fragment implements
		RequestResultListener, Observer {
	/** 日志标记 */
	private static final String TAG = ReportPaymentFragment.class.getSimpleName();

	/** 请求标识 */
	private static final int pageFlag = 17;

	/** 列表数据源 */
	private ReportListPayAdapter mAdapter;
	
	/** 宿主Activity */
	private MainTabActivity mParentActivity;

	/** 列表 */
	private ListView mListView;

	/** 用户Id */
	private String mId;

	/** 界面主View */
	private View mainView;

	/** 底部更多View */
	private View mFooterView;
	
	/** 是否正在加载 */
	private boolean isLoading;
	
	private ProgressDialog mProgressDialog;
	
	/** 当前页 */
	private int mCurPage = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity != null) {
			// The host must be a MainTabActivity, otherwise this cast throws ClassCastException.
			mParentActivity = (MainTabActivity) activity;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across view recreation. A reused view is detached from its old
		// parent first, because a view may only have one parent and re-adding it would throw.
		if (mainView == null) {
			mainView = inflater.inflate(
					R.layout.fragment_timeline_detail_child_2, null);
			initView(mainView);
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}

		// java.util.Observable ignores an observer that is already registered, so calling this on
		// every onCreateView does not stack duplicate notifications.
		PayAliControler.onPayAliControlerObservable.addObserver(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
		
		// mAdapter is created in initView, so it exists here. A reused view that already has rows
		// skips the initial fetch.
		if (mAdapter.getCount() <= 0) {
			DaoControler.getInstance(this).getPaymentReportList(0, 10, pageFlag);
		}

		return mainView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters this fragment as a request listener so late responses are not delivered to a
		// destroyed fragment.
		DaoControler.removeListener(this);
		PayAliControler.onPayAliControlerObservable.deleteObserver(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		switch (actionId) {
		case 124:
			CMDialogUtil.destoryDialog(mProgressDialog);
			// Answers tagged 0 or this fragment's own flag are handled; other flags belong to
			// other screens.
			if ((otherFlag == 0)
					|| (otherFlag == pageFlag)) {
				// Clearing the flag here is what lets the next scroll to the bottom request
				// another page.
				isLoading = false;
				// 请求成功
				if (resultCode == 1) {
					// 此处重要，resultInfoList.size()==0,resultCode==1说明请求成功，但返回数据解析为空列表，可根据实际情况处理
					if (resultInfoList.size() > 0) {
						BaseInfo resultBase = resultInfoList.get(0);
						if (resultBase != null) {
							// An error value of -1 in the first item marks a successful payload.
							if (resultBase.error == -1) {
								// mCurPage is 0 after the first load or any observer-triggered
								// reload, so those answers replace the list; higher pages append.
								if (mCurPage == 0) {
									// 刷新
									mAdapter.refreshAll(resultInfoList);
								} else {
									mAdapter.addResultListAtLast(resultInfoList);
								}
							} else {
								// Any other error code shows the server message from the first
								// item.
								Toast.makeText(CMApplication
										.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
							}
						} else {
							if (resultCode == 2) {// 请求失败
								ToastUtil.show("网络异常，当前无可用网络。");
							}
						}
					} else {
						if (resultCode == 2) {// 请求失败
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
					// A page shorter than 10 rows is taken as the last one; for example, 7 rows
					// returned adds the end-of-list footer.
					if (resultInfoList.size() < 10) {
						refreshFooterView(false);
					}
				} else if (resultCode == 2) {// 请求失败
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void update(Observable observable, Object object) {
		// A refresh from the retweet activity reloads regardless of the argument it sends.
		if (observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity){
			mCurPage = 0;
			DaoControler.getInstance(this).getPaymentReportList(0, 10, pageFlag);
		}
		// Each pay controller triggers a reload only for its own success string; any other string
		// is ignored.
		if ((object instanceof String) && (observable == PayAliControler.onPayAliControlerObservable)) {
			if (((String) object).equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(this).getPaymentReportList(0, 10, pageFlag);
			}
		} 
		else if ((object instanceof String) && (observable == PayWeiXinControler.onPayWeiXinControlerObservable)) {
			if (((String) object).equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(this).getPaymentReportList(0, 10, pageFlag);
			}
		} else if ((object instanceof String) && (observable == PayLianLianControler.onPayLianLianControlerObservable)) {
			if (((String) object).equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(this).getPaymentReportList(0, 10, pageFlag);
			}
		}
	}

	/**
	 * 初始化布局控件
	 */
	private void initView(View view) {
		/** 底部更多View */
		mFooterView = LayoutInflater
				.from(getActivity())
				.inflate(R.layout.footer_layout_timeline_detail, null);
		mListView = (ListView) view
				.findViewById(R.id.id_stickynavlayout_innerscrollview);
		mAdapter = new ReportListPayAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> convertView, View v,
					int pos, long id) {
				// No header is added to this list, so the click position maps directly to the
				// adapter item.
				ReportPaymentListInfo info = (ReportPaymentListInfo) mAdapter.getItem(pos);
				if (info != null) {
					Intent intent = new Intent(
							getActivity().getApplicationContext(),
							ReportPayDetailsActivity.class);
					intent.putExtra("reportId", info.repId);
					startActivity(intent);
				}
			}
			
		});

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 当不滚动时
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 判断滚动到底部
					if (mListView.getLastVisiblePosition() == (mListView
							.getCount() - 1)) {
						onLoadMore();
					}
					mListView.getFirstVisiblePosition();
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

	}
	
	/**
	 * 加载下一页数据
	 */
	private void onLoadMore() {
		// The guard stops repeated idle events from skipping pages. For example, after page 0
		// loads, one bottom scroll requests page 1, and further scrolls wait until action 124
		// clears isLoading.
		if (!isLoading) {
			isLoading = true;
			mCurPage ++ ;
			DaoControler.getInstance(ReportPaymentFragment.this).getPaymentReportList(mCurPage, 10, pageFlag);
		}
	}
	
	/**
	 * 刷新底部更多State
	 * 
	 * @param isHasMoreData
	 *            是否有更多数据
	 */
	private void refreshFooterView(boolean isHasMoreData) {
		// 有更多项目
		if (isHasMoreData) {
			// 不显示底部
			mListView.removeFooterView(mFooterView);
		}
		// 无更多项目
		else {
			// 如果当前底部未显示，则添加底部
			if (mListView.getFooterViewsCount() == 0) {
				// Checking the footer count keeps the footer from being added twice.
				mListView.addFooterView(mFooterView);
			}
		}
	}

}
