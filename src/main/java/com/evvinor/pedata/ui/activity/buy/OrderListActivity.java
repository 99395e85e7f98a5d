/*
 * Lists the user's orders page by page in an XListView, treating each page as ten orders. onCreate
 * builds the views and requests page 0. Pull-to-refresh resets to page 0, and load-more advances
 * mCurPage only while mTotal exceeds what the loaded pages cover; isLoading stops overlapping
 * requests from these two paths. Replies arrive in onResponseResult: a page-0 reply replaces the
 * rows, later pages append, a close reply reloads page 0, and a delete reply removes the row
 * remembered in mOrderCancelIndex. Row taps open the report, payment or detail screen, and update
 * reloads page 0 when OrderDetailActivity reports a closed order.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.OrderListInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.OrderListAdapter;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity implements XListView.IXListViewListener {
	public static final String TAG_ON_ADDRESS_SELECT_SUCCESS = "TAG_ON_ADDRESS_SELECT_SUCCESS";
	
	// 该类的观察者
	public static BaseObservable onOrderListActivityObservable = new BaseObservable();

	// ======================= 成员变量 ====================
	private int mCurPage = 0;
	/**
	 * mCurPage is the zero-based index of the last requested page; a failed load-more steps it
	 * back. mTotal is the server count taken from the latest non-empty list response.
	 */
	private int mTotal = 0;

	private OrderListAdapter mAdapter;
	/**
	 * Set by onRefresh and onLoadMore, and cleared only when a list reply arrives. While it is
	 * true, both of those methods return immediately.
	 */
	private boolean isLoading;

	/**
	 * Row position recorded when delete or cancel is tapped; the delete-success branch removes the
	 * row at this index.
	 */
	private int mOrderCancelIndex;

	// ======================= UI控件 ====================
	private LayoutInflater mLayoutInflater;
	private XListView mXListView;
	private ErrorStateView mErrorView = null;
	private TextView tv_invoice_add_pro;
	private TextView tv_invoice_add_normal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);

		// 设置view
		initView();

		// 初始化订单列表
		DaoControler.getInstance(this).getOrderList(0);
	}

	@Override
	protected void initView() {
		mLayoutInflater = LayoutInflater.from(this);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("购买记录", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		
		mAdapter = new OrderListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_order);
		mXListView.setPullLoadEnable(true);
		// XListView calls onRefresh and onLoadMore on this activity through the listener set here.
		mXListView.setXListViewListener(this);
		mXListView.setAdapter(mAdapter);
		
		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info) {
				Intent intent = null;
				OrderListInfo tmpInfo = (OrderListInfo) info;
				final String productType = tmpInfo.productType;
				final String productId = tmpInfo.productId;

				// The clicked child view's id picks the action. Any id not listed, such as the row
				// body, falls to the default case and opens the detail screen.
				switch (view.getId()) {
				case R.id.iv_delete:
					// The position is stored before the confirmation dialog appears, so the reply
					// branch knows which row to drop.
					mOrderCancelIndex = position;
					deleteOrder(tmpInfo.orderNo);
					break;
				case R.id.tv_cancle:
					mOrderCancelIndex = position;
					cancelOrder(tmpInfo.orderNo);
					break;
				case R.id.tv_title:
					// Same paid-report check as the detail screen, but the row's productId is
					// passed as reportId.
					if(productType.equals("付费报告")){
						intent = new Intent();
						intent.setClass(OrderListActivity.this, ReportPayDetailsActivity.class);
						intent.putExtra("reportId", productId);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
					break;
				case R.id.tv_pay:
					String orderNo = tmpInfo.orderNo;
					String money  = tmpInfo.totalFee;
					intent = new Intent();
					intent.setClass(OrderListActivity.this, PayChannelListActivity.class);
					intent.putExtra("orderNo", orderNo);
					intent.putExtra("money", money);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				default:{
					String orderNo1 = tmpInfo.orderNo;
					String money1  = tmpInfo.totalFee;
					Intent intent1 = new Intent();
					// Passes the four extras that OrderDetailActivity reads: orderNo, totalFee as
					// money, productType, and productId as reportId.
					intent1.setClass(OrderListActivity.this, OrderDetailActivity.class);
					intent1.putExtra("orderNo", orderNo1);
					intent1.putExtra("money", money1);
					intent1.putExtra("productType", productType);
					intent1.putExtra("reportId", productId);
					startActivity(intent1);					
				}
					break;
				
				}

			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry action switches the error view back to loading and reruns onRefresh, so the
		// normal isLoading guard applies.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// The loading state stays until a successful list reply with at least one item switches it
		// to no-error.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (isLoading) {
			return;
		}
		// Example: with mTotal 25 and mCurPage 1, 25 <= 20 is false, so page 2 is requested. With
		// mCurPage now 2, 25 <= 30 is true, so the next call only reports that everything is
		// loaded. Before any reply, mTotal is 0 and this branch always wins.
		if (mTotal <= ((mCurPage + 1) * 10)) {
			ToastUtil.show("已加载全部");
			mXListView.setFooterStateNoData();
		} else {
			isLoading = true;
			// The page number advances before the reply arrives; the failure branches in
			// onResponseResult step it back.
			mCurPage++;
			DaoControler.getInstance(this).getOrderList(mCurPage);
		}
	}

	@Override
	public void onRefresh() {
		if (isLoading) {
			return;
		}
		isLoading = true;
		// Resetting to page 0 makes the reply replace the adapter contents instead of appending.
		mCurPage = 0;
		DaoControler.getInstance(this).getOrderList(mCurPage);
	}

	/**
	 * 订单列表
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// List-reply branch. Whatever the result code, it first clears isLoading and stops both
		// refresh and load-more animations.
		if (actionId == 136) {
			isLoading = false;
			onLoadOver();
			CMDialogUtil.destoryDialog(mProgressDialog);
			
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The total comes from the first item's total field.
							mTotal = resultBase.total;
							// The whole reply list is passed: it replaces all rows on page 0 and
							// is appended on later pages.
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							// Stepping back after a server error on a later page makes the next
							// load-more request the same page again.
							if (mCurPage > 0) {
								mCurPage--;
							}
						}
					}
				} else {
					// An empty successful reply shows the no-data state and clears the rows only
					// if mTotal is still 0. Otherwise the existing rows stay and only the footer
					// changes.
					if (mTotal == 0) {
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					} else {
						mXListView.setFooterStateNoData();
					}
				}
			} else if (requestResultCode == 2) {
				// Result code 2 is handled like an empty successful list.
				if (mTotal == 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				} else {
					mXListView.setFooterStateNoData();
				}
			} else if (mCurPage > 0) {
				mCurPage--;
			}
		} else if (actionId == 140) {
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("取消订单成功");
							mCurPage = 0;
							// The reload goes through refreshAll, so every row is replaced with
							// server data.
							DaoControler.getInstance(this).getOrderList(mCurPage);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		} else if (actionId == 143) {
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("删除订单成功");
							// The row is removed locally without a reload, and mTotal keeps its
							// previous value.
							mAdapter.removeAtIndex(mOrderCancelIndex);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object object) {
		// Only a String payload from OrderDetailActivity's observable that equals its success tag
		// triggers a reload of page 0.
		if ((object instanceof String)) {
			// OrderDetailActivity
			if ((observable == OrderDetailActivity.onOrderDetailActivityObservable)) {
				String action = (String) object;
				if (action.equals(OrderDetailActivity.TAG_ON_ORDER_DETAIL_SUCCESS)) {
					mCurPage = 0;
					DaoControler.getInstance(this).getOrderList(mCurPage);
				}
			}
		}
	}

	// 取消
	private void cancelAOrder(final String orderNo) {
		// The reply to this close request reaches the onResponseResult branch that reloads page 0.
		DaoControler.getInstance(this).orderClose(orderNo);
	}

	// 取消订单
	private void cancelOrder(final String orderNo) {
		CMDialogUtil.showDialog(this, "提示", "确定要取消吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelAOrder(orderNo);
			}
		}, null, true);
	}

	// 删除订单
	private void deleteOrder(final String orderNo) {
		CMDialogUtil.showDialog(this, "提示", "确定要删除吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// OrderListActivity.this is needed because, inside the anonymous listener, this
				// refers to the listener itself.
				DaoControler.getInstance(OrderListActivity.this).orderDelete(orderNo);
			}
		}, null, true);
	}

	/**
	 * 停止更新加载
	 */
	private void onLoadOver() {
		// Both are stopped because a reply may end either a refresh or a load-more.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}
}
