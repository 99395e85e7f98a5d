/*
 * Runs the purchase screen for one data report, from price display through order submission to
 * closing once payment succeeds. onCreate reads the report id and type from the intent, subscribes
 * to five shared observables, binds the views and requests pre-purchase info; that reply (action
 * 154) fills the price and coupon views through initData. Tapping buy checks the email and opens a
 * consent dialog, and confirming it submits the order, whose reply (action 155) opens
 * PayChannelListActivity. Payment-success notices arriving in update close the screen, and a
 * coupon-exchange notice re-requests the pre-purchase info. onDestroy unsubscribes and clears the
 * static state.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.DataReportInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.fragment.home.WebFragment;
import com.evvinor.pedata.util.DialogUtil;
import com.evvinor.pedata.util.UrlUtil;

import java.util.List;
import java.util.Observable;

public class DataBuyActivity extends BaseActivity {
	/**
	 * Static, so it is shared by every instance of this screen; it is filled by the action 154
	 * reply and set back to null in onDestroy.
	 */
	private static DataReportInfo mDataReportInfo;
	private ImageView iv_back;
	ReportPayDetailsInfo mInfo;
	ReportPayOrderInfo mReportPayOrderInfo;
	private View layout_add_address;
	private View layout_add_address_click;
	TextView tv_statement;
	private TextView tv_add_address;
	private TextView tv_buy;
	private TextView tv_price;
	TextView tv_report_price;
	private TextView tv_report_title;
	private TextView tv_receiver;
	private TextView tv_address;
	private TextView tv_postcode;
	private TextView tv_phone;
	private TextView tv_email;
	TextView tv_coupon_minus_price;
	ScrollView sv_main;
	ImageView iv_use_coupon;
	TextView tv_get_coupon;
	EditText et_mail;
	TextView tv_price_old;
	private TextView tv_name_text;

	/**
	 * Holds "org" or "person" after onCreate maps the intent value; any other value is kept as it
	 * arrived. initView and every report request read it.
	 */
	private static String dataType;
	private static String dataId;

	/**
	 * Decides which pay-type extra goes to the payment screen. initData sets it from the usable
	 * coupon count, and the coupon icon toggles it.
	 */
	boolean mIsPayByCoupon = false;

	private ProgressDialog mProgressDialog;
	private String subTitle;
	private String subMoney;

	TextView tv_content;
	TextView tv_price_text;
	TextView tv_main_tab_title_middle;
	/**
	 * Keeps the suggestion dialog to one showing per instance, because initData runs again after
	 * each coupon exchange.
	 */
	boolean showedCouponDialog = false;
	private Dialog mDialog;
	/**
	 * Set only by ticking inside the consent dialog. It is reset after submitting or cancelling,
	 * so each purchase needs fresh consent.
	 */
	boolean mIsConsentStatement = false;
	ImageView iv_consent_statement;
	ImageView tv_ok_statement;
	/**
	 * Captured when buy is tapped, then stored and sent with the order by orderPayDataOrder.
	 */
	String mail;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// Action 154 is the pre-purchase info reply. Error -1 means success, 1 gives a short
		// toast, and any other code gives a long toast of the server message.
		if (actionId == 154) {
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo T = resultInfoList.get(0);
					if (T != null) {
						if (T.error == -1) {
							mDataReportInfo = (DataReportInfo) T;
							initData();
						} else if (T.error == 1) {
							ToastUtil.show(T.msg);

						} else {
							Toast.makeText(CMApplication.getApplicationContext(), T.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				// Result code 2 means no network, and only this action reports it.
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (actionId == 155) {
			// Action 155 is the order reply. The submit progress dialog is closed before the
			// result is checked, so it goes away on failure too.
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo T = resultInfoList.get(0);
					if (T != null) {
						if (T.error == -1) {
							mReportPayOrderInfo = (ReportPayOrderInfo) T;
							// Navigation needs both an order number and a price; if either is
							// empty, nothing is shown to the user.
							if (CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo) && CMTextUtils.isNotEmpty(subMoney)) {
								Intent intent = new Intent();
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setClass(this, PayChannelListActivity.class);
								intent.putExtra("orderNo", mReportPayOrderInfo.orderNo);
								intent.putExtra("money", subMoney);
								// With a coupon the payment screen gets "PAY_TYPE_COUPON_DIRECT";
								// otherwise it gets an empty string.
								if (mIsPayByCoupon) {
									intent.putExtra("ACTION_NAME_PAY_TYPE", "PAY_TYPE_COUPON_DIRECT");
								} else {
									intent.putExtra("ACTION_NAME_PAY_TYPE", "");
								}
								startActivity(intent);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), T.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Each branch matches the sender by object identity and then the exact tag string. Any of
		// the four payment-success tags closes this screen.
		if (data instanceof String && observable == PayAliControler.onPayAliControlerObservable) {
			if (((String) data).equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS")) {
				finish();
			}
		} else if (data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
			if (((String) data).equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
				finish();
			}
		} else if (data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable) {
			if (((String) data).equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
				finish();
			}
		} else if (data instanceof String && observable == PayChannelListActivity.onPayChannelListActivity) {
			if (((String) data).equals("TAG_ON_PAY_COUPON_SUCCESS")) {
				finish();
			}
		} else if (data instanceof String && observable == WebFragment.onWebFragmentObservable) {
			String flag = (String) data;
			if (flag.equals("FLAG_COUPON_EXCHANGE_SUCCESS")) {
				// Re-fetching after a coupon exchange sends the new coupon count back through
				// action 154 into initData.
				DaoControler.getInstance(this).getDataReportGetPreInfo(dataId, dataType);
			}
		}
	}

	/**
	 * Copies title and price from the fetched report into the views and picks the initial coupon
	 * mode. It does nothing until the action 154 reply has set mDataReportInfo.
	 */
	private void initData() {
		boolean isShowDialog = false;
		if (mDataReportInfo != null) {
			subTitle = mDataReportInfo.title;
			subMoney = mDataReportInfo.money;
			tv_report_title.setText(subTitle);
			tv_price_old.setText(mDataReportInfo.money_old_lb + ":￥" + mDataReportInfo.money_old + "元");
			tv_content.setText(Html.fromHtml(mDataReportInfo.context_desc));
			tv_report_price.setText(Html.fromHtml("</font><font color='#666666'>报告金额:</font></font><font color='#f2941a'>￥" + subMoney + "</font>"));
			// usableCoupon must be a decimal integer string for parseInt. For example, "2" gives 2
			// > 0, so the total shows ￥0 and the discount shows minus the full price. An empty
			// string or "0" keeps the full price and a discount of -￥0.00.
			if (CMTextUtils.isNotEmpty(mDataReportInfo.usableCoupon) && Integer.parseInt(mDataReportInfo.usableCoupon) > 0) {
				mIsPayByCoupon = true;
				iv_use_coupon.setImageResource(R.drawable.coupon_selected);
				tv_price.setText(mDataReportInfo.money_lb + ":￥" + 0 + "元");
				tv_coupon_minus_price.setText(Html.fromHtml("</font><font color='#666666'>优惠券:</font></font><font color='#f2941a'>-￥" + subMoney + "</font>"));
			} else {
				mIsPayByCoupon = false;
				iv_use_coupon.setImageResource(R.drawable.coupon_unselected);
				tv_price.setText(mDataReportInfo.money_lb + ":￥" + subMoney + "元");
				tv_coupon_minus_price.setText(Html.fromHtml("</font><font color='#666666'>优惠券:</font></font><font color='#f2941a'>-￥0.00</font>"));
			}
			// 每次进入页面显示
			if (CMTextUtils.isNotEmpty(mDataReportInfo.showSuggestDialog) && mDataReportInfo.showSuggestDialog.equals("1")) {
				isShowDialog = true;
			}
			// Both the server flag and the local guard must allow it, so a later refresh never
			// shows the dialog again.
			if (isShowDialog && !showedCouponDialog) {
				// The callback is empty, so closing the dialog triggers nothing further.
				DialogUtil.showVipDialog(this, new DialogUtil.OnActionCallback() {
					@Override
					public void onActionCallback() {
					}
				});
				showedCouponDialog = true;
			}

		}

	}

	/**
	 * Saves the email so initView can prefill it next time, then sends the order with three null
	 * arguments. The cancelable progress dialog stays up until the action 155 reply closes it.
	 */
	private void orderPayDataOrder() {
		CurrentUserLoginData.getInstance().savePurchaseDataEmail(mail);
		DaoControler.getInstance(this).orderPayDataOrder(dataId, dataType, null, null, null, mail);
		mProgressDialog = ProgressDialog.show(this, null, "正在提交 …", true, true);
	}

	private void scrollToBottom() {
		// Posting to a new Handler on the main thread runs the scroll after the current click
		// handling returns, so it reaches the bottom of the updated coupon rows.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				sv_main.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	/**
	 * 修改同意声明UI
	 */
	private void setStatementView() {
		// Flips consent and swaps both the tick icon and the OK button image to match.
		if (mIsConsentStatement) {
			mIsConsentStatement = false;
			iv_consent_statement.setImageResource(R.drawable.coupon_unselected);
			tv_ok_statement.setImageResource(R.drawable.statement_tip_unusable);
		} else {
			mIsConsentStatement = true;
			iv_consent_statement.setImageResource(R.drawable.coupon_selected);
			tv_ok_statement.setImageResource(R.drawable.statement_tip_ok);
		}
	}

	private void showStatementDialog() {
		// Builds a new dialog on every call, and only while consent is not yet given.
		if (!mIsConsentStatement) {
			mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
			LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_statement_tip, null);
			iv_consent_statement = (ImageView) layout.findViewById(R.id.iv_consent_statement);
			View layout_consent_statement = layout.findViewById(R.id.layout_consent_statement);
			layout_consent_statement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setStatementView();
				}
			});

			tv_ok_statement = (ImageView) layout.findViewById(R.id.tv_ok);
			tv_ok_statement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// OK does nothing until the consent row has been ticked; it then submits and
					// clears consent.
					if (mIsConsentStatement) {
						orderPayDataOrder();
						mIsConsentStatement = false;
						mDialog.dismiss();
					}
				}
			});

			// Cancel clears consent and closes the dialog without submitting.
			ImageView tv_cancle = (ImageView) layout.findViewById(R.id.tv_cancel);
			tv_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mIsConsentStatement = false;
					iv_consent_statement.setImageResource(R.drawable.coupon_unselected);
					tv_ok_statement.setBackgroundResource(R.drawable.statement_tip_unusable);
					mDialog.dismiss();
				}
			});

			Window w = mDialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.x = 0;
			lp.gravity = Gravity.CENTER | Gravity.CENTER_HORIZONTAL;
			mDialog.onWindowAttributesChanged(lp);
			// Back and outside touches are both disabled, so only OK after consent or cancel can
			// close the dialog.
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setContentView(layout);
			mDialog.show();
		}
	}

	/**
	 * ACTION_CALL places the call directly instead of opening the dialer, which needs the
	 * CALL_PHONE permission.
	 */
	private void telHotline() {
		String inputStr = "4000000000";
		Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + inputStr));
		startActivity(phoneIntent);
	}

	@Override
	protected void initView() {
		sv_main = (ScrollView) findViewById(R.id.sv_main);
		iv_use_coupon = (ImageView) findViewById(R.id.iv_use_coupon);
		tv_get_coupon = (TextView) findViewById(R.id.tv_get_coupon);
		tv_statement = (TextView) findViewById(R.id.tv_statement);
		et_mail = (EditText) findViewById(R.id.et_mail);
		// Prefills the email saved by the last submitted order.
		et_mail.setText(CurrentUserLoginData.getInstance().getPurchaseDataEmail());
		tv_price_text = (TextView) findViewById(R.id.tv_price_text);
		tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
		tv_content = (TextView) findViewById(R.id.tv_content);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_report_title = (TextView) findViewById(R.id.tv_report_title);
		tv_name_text = (TextView) findViewById(R.id.tv_name_text);
		layout_add_address = findViewById(R.id.layout_add_address);
		layout_add_address_click = findViewById(R.id.layout_add_address_click);
		tv_receiver = (TextView) findViewById(R.id.tv_receiver);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_postcode = (TextView) findViewById(R.id.tv_postcode);
		tv_add_address = (TextView) findViewById(R.id.tv_add_address);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_buy = (TextView) findViewById(R.id.tv_buy);
		tv_report_price = (TextView) findViewById(R.id.tv_report_price);
		tv_coupon_minus_price = (TextView) findViewById(R.id.tv_coupon_minus_price);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_price_old = (TextView) findViewById(R.id.tv_price_old);
		tv_price_old.getPaint().setAntiAlias(true);// 抗锯齿
		// Draws the old price with a line through it, next to the current price.
		tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tv_statement.setOnClickListener(this);
		tv_get_coupon.setOnClickListener(this);
		iv_use_coupon.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		tv_report_title.setOnClickListener(this);
		layout_add_address_click.setOnClickListener(this);
		tv_buy.setOnClickListener(this);
		// dataType has already been mapped in onCreate; both known types get the same title.
		if (dataType.equals("org")) {
			tv_main_tab_title_middle.setText("数据报告");
		} else if (dataType.equals("person")) {
			tv_main_tab_title_middle.setText("数据报告");
		}
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_buy:
			// Empty and badly formed emails get the same toast; only a valid address reaches the
			// consent dialog.
			mail = et_mail.getText().toString();
			if (CMTextUtils.isEmpty(mail)) {
				ToastUtil.showShortTime("请输入合法邮箱");
			} else if (CMTextUtils.isNotEmpty(mail) && !CMRegFormat.isValidMail(mail)) {
				ToastUtil.showShortTime("请输入合法邮箱");
			} else {
				if (!mIsConsentStatement) {
					showStatementDialog();
				}
			}
			break;
		case R.id.iv_use_coupon:
			// Coupon taps are ignored until the pre-purchase info has arrived.
			if (mDataReportInfo == null) {
				break;
			}
			String num = mDataReportInfo.usableCoupon;
			// Turning the coupon on needs a usable count above zero; with a price of 30 the total
			// shows ￥0 and the discount -￥30. Turning it off restores the total to ￥30 and the
			// discount to -￥0.00.
			if (!mIsPayByCoupon) {
				if (CMTextUtils.isNotEmpty(num) && Integer.parseInt(num) > 0) {
					mIsPayByCoupon = true;
					iv_use_coupon.setImageResource(R.drawable.coupon_selected);
					tv_report_price.setText(Html.fromHtml("</font><font color='#666666'>报告金额:</font></font><font color='#f2941a'>￥" + subMoney + "</font>"));
					tv_coupon_minus_price.setText(Html.fromHtml("</font><font color='#666666'>优惠券:</font></font><font color='#f2941a'>-￥" + subMoney + "</font>"));
					tv_price.setText(mDataReportInfo.money_lb + ":￥" + 0 + "元");
					scrollToBottom();
				} else {
					iv_use_coupon.setImageResource(R.drawable.coupon_unselected);
					ToastUtil.show("暂无可用优惠券");
				}
			} else {
				mIsPayByCoupon = false;
				iv_use_coupon.setImageResource(R.drawable.coupon_unselected);
				tv_report_price.setText(Html.fromHtml("</font><font color='#666666'>报告金额:</font></font><font color='#f2941a'>￥" + subMoney + "</font>"));
				tv_coupon_minus_price.setText(Html.fromHtml("</font><font color='#666666'>优惠券:</font></font><font color='#f2941a'>-￥0.00</font>"));
				tv_price.setText(mDataReportInfo.money_lb + ":￥" + subMoney + "元");
			}
			break;
		case R.id.tv_get_coupon:
			// Opens the coupon exchange page in DetailActivity; its success comes back through the
			// WebFragment observable into update.
			String url = UrlUtil.getUrlofH5("coupon/exchangeCouponView");
			String title = "兑换优惠券";
			Intent intent3 = new Intent();
			intent3.setClass(this, DetailActivity.class);
			intent3.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent3.putExtra("ACTION_NAME_EVENT_ID", url);
			intent3.putExtra("ACTION_NAME_TYPE_TITLE", title);
			intent3.putExtra("unOpenUrl", 1);
			startActivity(intent3);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read and mapped before initView, because initView compares dataType
		// against "org" and "person".
		dataId = getIntent().getStringExtra("dataId");
		dataType = getIntent().getStringExtra("dataType");
		if (dataType.equals("ACTION_NAME_TYPE_ORG")) {
			dataType = "org";
		} else if (dataType.equals("ACTION_NAME_TYPE_PERSON")) {
			dataType = "person";
		}
		setContentView(R.layout.activity_buy_data);
		// Subscribing before the first request means no payment or exchange notice sent during
		// this screen's life is missed.
		PayAliControler.onPayAliControlerObservable.addObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
		PayChannelListActivity.onPayChannelListActivity.addObserver(this);
		WebFragment.onWebFragmentObservable.addObserver(this);
		initView();
		// The reply comes back through onResponseResult as action 154.
		DaoControler.getInstance(this).getDataReportGetPreInfo(dataId, dataType);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the listener and observers stops replies and notices reaching this screen after
		// it is destroyed.
		DaoControler.removeListener(this);
		PayAliControler.onPayAliControlerObservable.deleteObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
		PayChannelListActivity.onPayChannelListActivity.deleteObserver(this);
		WebFragment.onWebFragmentObservable.deleteObserver(this);
		// The static report and type are cleared so the next instance starts from its own fetch.
		mDataReportInfo = null;
		subTitle = null;
		subMoney = null;
		dataType = null;
		mInfo = null;
	}
}
