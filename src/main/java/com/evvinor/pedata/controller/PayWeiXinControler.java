/*
 * Pays an order through WeChat. getWeiXinPayParams stores the order number and asks DaoControler
 * for prepay data, and onResponseResult turns a successful action 138 reply into a PayReq sent
 * through IWXAPI. wxpayOrderCheck then asks the server to confirm the same number. The action 139
 * reply publishes a success or failure tag on onPayWeiXinControlerObservable and then removes
 * every observer.
 */
package com.evvinor.pedata.controller;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.WeiXinOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;

import java.util.List;

public class PayWeiXinControler implements RequestResultListener {
	private static final String  TAG = "PayWeiXinControler";
	
	private static PayWeiXinControler mControler;
	public static BaseObservable onPayWeiXinControlerObservable = new BaseObservable();
	public static final String TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED = "TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED";
	public static final String TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS = "TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS";
	
	WeiXinOrderInfo mWeiXinOrderInfo;
	private IWXAPI api;
	/**
	 * Stored by getWeiXinPayParams and needed by wxpayOrderCheck, which sends nothing once clear()
	 * has reset it to null.
	 */
	private String out_trade_no;
	
	public static PayWeiXinControler getInstance() {
		if (mControler == null) {
			mControler = new PayWeiXinControler();
		}
		return mControler;
	}
	
	public PayWeiXinControler() {
		if(api == null) {
			api = WXAPIFactory.createWXAPI(CMApplication.getApplicationContext(), "YOUR_WEIXIN_APP_ID");
		}
	}
	
	public void clear() {
		mWeiXinOrderInfo = null;
		out_trade_no = null;
		DaoControler.removeListener(this);
	}
	
	public void getWeiXinPayParams(String orderNo) {
		if (!CMTextUtils.isEmpty(orderNo)) {
			out_trade_no = orderNo;
			DaoControler.getInstance(this).getWeixinOrder(orderNo);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Action 138: only resultCode 1 with a first item of error -1 starts payment, and the cast
		// assumes that item is a WeiXinOrderInfo.
		if (actionId == 138) {
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo info = resultInfoList.get(0);
					if (info != null && info.error == -1) {
						mWeiXinOrderInfo = (WeiXinOrderInfo) info;
						CMLog.i(TAG, "WeiXinOrderInfo=" + mWeiXinOrderInfo.toString());
						weixinSdkPay();
					}
				}
			}
		} else if (actionId == 139) {
			// Error -1 notifies SUCCESS and any other error toasts the server message and notifies
			// FAILED. Observers are removed only when a first item was present, so a failed
			// resultCode keeps them registered.
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo info = resultInfoList.get(0);
					if (info != null) {
						if (info.error == -1) {
							onPayWeiXinControlerObservable.notifyObservers(TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS);
						} else {
							ToastUtil.show(info.msg);
							onPayWeiXinControlerObservable.notifyObservers(TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED);
						}
						// 检查结束后移除所有观察者
						onPayWeiXinControlerObservable.deleteObservers();
					}
				}
			}
		}
	}
	
	/**
	 * Publishes FAILED and clears the order state, but leaves the observers registered.
	 */
	public void wxPayFailedNotification() {
		onPayWeiXinControlerObservable.notifyObservers(TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED);
		clear();
	}

	public void wxpayOrderCheck() {
		if (CMTextUtils.isNotEmpty(out_trade_no)) {
			DaoControler.getInstance(this).wxpayOrderCheck(out_trade_no);
		}
	}

	/**
	 * Copies the reply's fields into the PayReq one for one, with a fixed extData string, and
	 * hands the request to WeChat through api.sendReq.
	 */
	private void weixinSdkPay() {
		if (mWeiXinOrderInfo != null) {
			PayReq req = new PayReq();
			req.appId = mWeiXinOrderInfo.appid;
			req.partnerId = mWeiXinOrderInfo.partnerid;
			req.prepayId = mWeiXinOrderInfo.prepayid;
			req.nonceStr = mWeiXinOrderInfo.noncestr;
			req.timeStamp = mWeiXinOrderInfo.timestamp;
			req.packageValue = mWeiXinOrderInfo.packageColumn;
			req.sign = mWeiXinOrderInfo.sign;
			req.extData = "app data"; // optional
			CMLog.i(TAG, "weixinSdkPay 正常调起支付");
			api.sendReq(req);
		}
	}
}
