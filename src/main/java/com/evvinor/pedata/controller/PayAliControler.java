/*
 * Runs an Alipay payment for an order number. getAliPayParams stores the number and asks
 * DaoControler for order data, onResponseResult receives the reply, and aliPay runs the SDK
 * PayTask on a worker thread. The SDK result comes back through mHandler, where status 9000 starts
 * a server check by the same number. The check's reply is published on onPayAliControlerObservable
 * as a success or failure tag. payV2, authV2 and h5Pay are separate entry points that sign locally
 * or open a web page instead. One shared instance and one static Activity serve all callers, so
 * getInstance must get the current Activity before any call that builds a PayTask.
 */
package com.evvinor.pedata.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.H5PayDemoActivity;
import com.alipay.sdk.pay.demo.PayResult;
import com.alipay.sdk.pay.demo.util.OrderInfoUtil2_0;
import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AliPayOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;

import java.util.List;
import java.util.Map;

public class PayAliControler implements RequestResultListener {
	private static final String TAG = "PayAliControler";
	
	/**
	 * payV2 and authV2 both check this app id before signing; when it is empty they show a warning
	 * dialog and stop.
	 */
	public static final String APPID = "YOUR_ALIPAY_APP_ID";
	public static final String PID = "";
	/**
	 * Key used for local signing: a non-empty RSA2 key is chosen over RSA_PRIVATE and also
	 * switches getSign to the RSA2 algorithm.
	 */
	public static final String RSA2_PRIVATE = "";
	public static final String RSA_PRIVATE = "";
	public static final String TARGET_ID = "";
	
	private static PayAliControler mControler;
	/**
	 * Static and replaced on every getInstance call, so every PayTask and dialog uses the Activity
	 * passed most recently.
	 */
	static Activity mActivity;
	/**
	 * Observers receive one of the two tag strings below as the notify argument; a completed
	 * action 176 reply removes all of them, so a screen must register again for each payment.
	 */
	public static BaseObservable onPayAliControlerObservable = new BaseObservable();
	public static final String TAG_ON_PAY_ALI_PAY_CHECK_FAILED = "TAG_ON_PAY_ALI_PAY_CHECK_FAILED";
	public static final String TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS = "TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS";
	
	/**
	 * These values become Message.what codes for mHandler; handleMessage acts on SDK_PAY_FLAG only
	 * and sends every other code to default.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	
	/**
	 * Set from a successful action 175 reply and read by aliPay; clear() resets it to null.
	 */
	AliPayOrderInfo mAliPayOrderInfo;
	String mOrderInfo;
	/**
	 * Order number saved by getAliPayParams so that alipayOrderCheck can query the same order
	 * after the SDK reports status 9000.
	 */
	private String out_trade_no;
	
	/**
	 * Creates the instance on first use only, but always overwrites the static Activity with the
	 * argument, even when the instance already exists.
	 */
	public static PayAliControler getInstance(Activity activity) {
		if (mControler == null) {
			mControler = new PayAliControler();
		}
		mActivity = activity;
		return mControler;
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the controller, so
	 * handleMessage, its toasts and the follow-up check run there and not on the payment thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// The worker threads always put the Map returned by PayTask.payV2 in msg.obj,
				// which is what makes this cast hold.
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				// Any status other than 9000, including an empty one, only shows a toast; no
				// observer is notified and no state is cleared.
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					alipayOrderCheck();
				} else {
					// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
					Toast.makeText(CMApplication.getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			default:
				break;
			}
		};
	};
	
	/**
	 * native支付
	 * @param v
	 */
	public void payV2(View v) {
		// Stops with a dialog unless an app id and at least one of the two private keys are set.
		if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
			new AlertDialog.Builder(mActivity).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i) {
						}
					}).show();
			return;
		}

		/**
		 * 这里只是为了方便直接向商户展示支付宝的整个支付流程；所以Demo中加签过程直接放在客户端完成；
		 * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
		 * 防止商户私密数据泄露，造成不必要的资金损失，及面临各种安全风险；
		 * 
		 * orderInfo的获取必须来自服务端；
		 */
		boolean rsa2 = (RSA2_PRIVATE.length() > 0);
		// The signature is computed over the same params map that was serialized, then joined to
		// it with "&" to form the string handed to PayTask.
		Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
		String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

		String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
		String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
		final String orderInfo = orderParam + "&" + sign;

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// PayTask.payV2 blocks until the payment UI finishes, hence the new thread; its
				// result Map reaches mHandler as an SDK_PAY_FLAG message.
				PayTask alipay = new PayTask(mActivity);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				CMLog.i("msp", result.toString());
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * 获取支付宝 SDK 版本号。
	 */
	public void getSDKVersion() {
		PayTask payTask = new PayTask(mActivity);
		payTask.getVersion();
	}
	
	/**
	 * 支付宝账户授权业务
	 * @param v
	 */
	@Deprecated
	public void authV2(View v) {
		// Besides the checks in payV2, this also requires PID and TARGET_ID to be non-empty.
		if (TextUtils.isEmpty(PID) || TextUtils.isEmpty(APPID)
				|| (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))
				|| TextUtils.isEmpty(TARGET_ID)) {
			new AlertDialog.Builder(mActivity).setTitle("警告").setMessage("需要配置PARTNER |APP_ID| RSA_PRIVATE| TARGET_ID")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i) {}}).show();
			return;
		}

		/**
		 * 这里只是为了方便直接向商户展示支付宝的整个支付流程；所以Demo中加签过程直接放在客户端完成；
		 * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
		 * 防止商户私密数据泄露，造成不必要的资金损失，及面临各种安全风险；
		 * 
		 * authInfo的获取必须来自服务端；
		 */
		boolean rsa2 = (RSA2_PRIVATE.length() > 0);
		Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(PID, APPID, TARGET_ID, rsa2);
		String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

		String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
		String sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, rsa2);
		final String authInfo = info + "&" + sign;
		Runnable authRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造AuthTask 对象
				AuthTask authTask = new AuthTask(mActivity);
				// 调用授权接口，获取授权结果
				Map<String, String> result = authTask.authV2(authInfo, true);

				Message msg = new Message();
				msg.what = SDK_AUTH_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}
		
	/**
	 * h5支付
	 * @param v
	 */
	public void h5Pay(View v) {
		// The intent starts from the application context, and Android requires
		// FLAG_ACTIVITY_NEW_TASK when an Activity is started outside an Activity context.
		Intent intent = new Intent(CMApplication.getApplicationContext(), H5PayDemoActivity.class);
		Bundle extras = new Bundle();
		/**
		 * url 是要在 H5PayDemoActivity 中打开的网站。
		 */
		String url = "http://m.taobao.com";
		extras.putString("url", url);
		intent.putExtras(extras);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BaseApplication.getInstance().startActivity(intent);
	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Action 175: only resultCode 1 with a non-empty list whose first item has error -1 leads
		// to aliPay; every other reply is ignored and no observer is told.
		if (actionId == 175) {
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo info = resultInfoList.get(0);
					if (info != null && info.error == -1) {
						// The cast assumes an action 175 item is an AliPayOrderInfo; any other
						// subclass throws ClassCastException here.
						mAliPayOrderInfo = (AliPayOrderInfo) info;
						aliPay();
						CMLog.i(TAG, "WeiXinOrderInfo=" + mAliPayOrderInfo.toString());
					}
				}
			}
		} 
		
		else if (actionId == 176) {
			// Error -1 notifies SUCCESS; any other error toasts the server message and notifies
			// FAILED. Observers are removed after either outcome, but a failed resultCode or an
			// empty list leaves them registered.
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo info = resultInfoList.get(0);
					if (info != null) {
						if (info.error == -1) {
							onPayAliControlerObservable.notifyObservers(TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS);
						} else {
							ToastUtil.show(info.msg);
							onPayAliControlerObservable.notifyObservers(TAG_ON_PAY_ALI_PAY_CHECK_FAILED);
						}
						// 检查结束后移除所有观察者
						onPayAliControlerObservable.deleteObservers();
					}
				}
			}
		}
	}
	
	/**
	 * Publishes FAILED and then resets state through clear(); unlike the action 176 path, the
	 * observers stay registered.
	 */
	public void aliPayFailedNotification() {
		onPayAliControlerObservable.notifyObservers(TAG_ON_PAY_ALI_PAY_CHECK_FAILED);
		clear();
	}

	/**
	 * Drops the order data and number and unregisters from DaoControler; mActivity and the
	 * observers are left as they are.
	 */
	public void clear() {
		mAliPayOrderInfo = null;
		out_trade_no = null;
		DaoControler.removeListener(this);
	}

	/**
	 * A null or empty number is ignored and earlier state stays untouched; otherwise the number is
	 * stored before the request so the later check can use it.
	 */
	public void getAliPayParams(String orderNo) {
		if (!CMTextUtils.isEmpty(orderNo)) {
			 out_trade_no = orderNo;
			 DaoControler.getInstance(this).getAliPayOrder(orderNo);
		}
	}

	private void aliPay() {
		// Nothing happens when the reply has no data string; when present, it goes to PayTask
		// unchanged as the complete order string.
		if (mAliPayOrderInfo != null && !CMTextUtils.isEmpty(mAliPayOrderInfo.data)) {
			final String orderInfo = mAliPayOrderInfo.data;
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					PayTask alipay = new PayTask(mActivity);
					Map<String, String> result = alipay.payV2(orderInfo, true);
					CMLog.i("msp", result.toString());
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};
			// 必须异步调用
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}
	
	/**
	 * Reached from mHandler after status 9000 and uses the number stored by getAliPayParams; if
	 * clear() ran before this, that number is null.
	 */
	private void alipayOrderCheck() {
		DaoControler.getInstance(this).alipayOrderCheck(out_trade_no);
	}
}
