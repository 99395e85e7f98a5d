/*
 * Runs a LianLian SDK payment for an order number. getLianLianPayParams stores the number and
 * requests order data from DaoControler, and a successful action 148 reply goes to lianlianSdkPay.
 * MobileSecurePayer reports back through mHandler, where ret_code 0000 starts a server check by
 * the same number. The check's action 149 reply is published on onPayLianLianControlerObservable
 * as a success or failure tag. The Activity handed to the SDK comes only from setActivity, and
 * nothing in this class removes observers.
 */
package com.evvinor.pedata.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbevio.pay.utils.BaseHelper;
import com.zenbevio.pay.utils.Md5Algorithm;
import com.zenbevio.pay.utils.MobileSecurePayer;
import com.zenbevio.pay.utils.PayOrder;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.LianLianOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PayLianLianControler implements RequestResultListener {
	private static final String  TAG = "PayLianLianControler";
	
	private static PayLianLianControler mControler;
	/**
	 * Null until setActivity is called; this value is passed straight to MobileSecurePayer.pay.
	 */
	private Activity mActivity;
	public static BaseObservable onPayLianLianControlerObservable = new BaseObservable();
	public static final String TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED = "TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED";
	public static final String TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS = "TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS";
	
	LianLianOrderInfo mLianLianOrderInfo;
	private IWXAPI api;
	/**
	 * Set by getLianLianPayParams and read by both check methods; clear() resets it to null.
	 */
	private String out_trade_no;
	
	public static PayLianLianControler getInstance() {
		if (mControler == null) {
			mControler = new PayLianLianControler();
		}
		return mControler;
	}
	
	/**
	 * Builds the WeChat API client from the application context when the instance is constructed.
	 */
	public PayLianLianControler() {
		if(api == null) {
			api = WXAPIFactory.createWXAPI(CMApplication.getApplicationContext(), "YOUR_WEIXIN_APP_ID");
		}
	}
	
	public void clear() {
		mLianLianOrderInfo = null;
		out_trade_no = null;
		DaoControler.removeListener(this);
	}
	
	public void getLianLianPayParams(String orderNo) {
		if (!CMTextUtils.isEmpty(orderNo)) {
			out_trade_no = orderNo;
			DaoControler.getInstance(this).getLianLianOrder(orderNo);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Action 148: only resultCode 1 with a first item of error -1 is cast to LianLianOrderInfo
		// and paid; anything else is dropped and no observer is told.
		if (actionId == 148) {
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo info = resultInfoList.get(0);
					if (info != null && info.error == -1) {
						mLianLianOrderInfo = (LianLianOrderInfo) info;
						CMLog.i(TAG, "mLianLianOrderInfo=" + mLianLianOrderInfo.toString());
						lianlianSdkPay();
					}
				}
			}
		} else if (actionId == 149) {
			// Action 149: error -1 toasts success and notifies SUCCESS, any other error toasts the
			// server message and notifies FAILED; a bad resultCode or an empty list notifies
			// nobody.
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo info = resultInfoList.get(0);
					if (info != null) {
						if (info.error == -1) {
							ToastUtil.show("支付成功");
							onPayLianLianControlerObservable.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS);
						} else {
							ToastUtil.show(info.msg);
							onPayLianLianControlerObservable.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
						}
					}
				}
			}
		}
	}

	/**
	 * Sends no request when no order number is stored, for example after clear().
	 */
	public void wxpayOrderCheck() {
		if (CMTextUtils.isNotEmpty(out_trade_no)) {
			DaoControler.getInstance(this).getLianLianOrderCheck(out_trade_no);
		}
	}
	
	/**
	 * Observers get FAILED first, and then clear() drops the order data and unregisters from
	 * DaoControler.
	 */
	public void wxPayFailedNotification() {
		onPayLianLianControlerObservable.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
		clear();
	}
	
	/**
	 * Combines the server's order fields with fixed values, serializes them with
	 * BaseHelper.sortParam and MD5-signs that string. Any field set after sortParam is therefore
	 * missing from the signed content.
	 */
	private PayOrder constructGesturePayOrder() {
		// 订单计算
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String strDate = dataFormat.format(date);
		PayOrder order = new PayOrder();
		order.setBusi_partner(mLianLianOrderInfo.busi_partner);
		order.setNo_order(mLianLianOrderInfo.no_order);
		order.setDt_order(mLianLianOrderInfo.dt_order);
		order.setName_goods(mLianLianOrderInfo.name_goods);
		order.setNotify_url(mLianLianOrderInfo.notify_url);
		order.setSign_type("MD5");

		order.setValid_order("100");
		order.setFlag_modify("1");
		order.setRisk_item(mLianLianOrderInfo.risk_item);
		order.setOid_partner("YOUR_LIANLIAN_OID_PARTNER");
		String content = BaseHelper.sortParam(order);
		String sign = Md5Algorithm.getInstance().sign(content, "YOUR_LIANLIAN_MD5_KEY");
		
		order.setSign(sign);
		return order;
	}
	
	/**
	 * Created in a field initializer, so the Handler binds to the Looper of the thread that runs
	 * the constructor, normally the one calling getInstance first.
	 */
	private Handler mHandler = createHandler();

	private Handler createHandler() {
		return new Handler() {
			public void handleMessage(android.os.Message msg) {
				// The cast runs before the switch, so every message sent here must carry a String
				// or null in obj.
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case 1: {
					JSONObject objContent = BaseHelper.string2JSON(strRet);
					CMLog.i(TAG, "PayLianLianControler handleMessage objContent=" + objContent.toString());
					String retCode = objContent.optString("ret_code");
					String retMsg = objContent.optString("ret_msg");
					// 0000 starts the server check and leaves notification to its reply. 2008
					// notifies FAILED only when result_pay equals PROCESSING, ignoring case
					// ("processing" counts), and otherwise notifies nobody. Every other code
					// notifies FAILED.
					if ("0000".equals(retCode)) {
						getLianLianCheck();
						break;
					} else if ("2008".equals(retCode)) {
						String resulPay = objContent.optString("result_pay");
						if ("PROCESSING".equalsIgnoreCase(resulPay)) {
							onPayLianLianControlerObservable.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
						}
						break;
					} else {
						onPayLianLianControlerObservable.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
					}
					break;
				}
				}
				super.handleMessage(msg);
			};
		};
	}

	private void lianlianSdkPay() {
		// Nothing happens when the order reply has no JSON; otherwise its trimmed string form is
		// the whole payment request, and mHandler is passed so the SDK's answer reaches
		// handleMessage.
		if (mLianLianOrderInfo != null && mLianLianOrderInfo.jsonObject != null) {
			String content3 = mLianLianOrderInfo.jsonObject.toString();
			content3 = content3.trim();
			CMLog.i(TAG, "content4Pay=" + content3);
			MobileSecurePayer msp = new MobileSecurePayer();
			boolean bRet = msp.pay(content3, mHandler, 1, mActivity, false);
			CMLog.i(TAG, "bRet=" + String.valueOf(bRet));
		}
	}
	
	/**
	 * Reached from mHandler after ret_code 0000 and sends the stored number as it is.
	 */
	private void getLianLianCheck() {
		DaoControler.getInstance(this).getLianLianOrderCheck(out_trade_no);
	}
	
	public void setActivity(Activity activity) {
		mActivity = activity;
	}
}
