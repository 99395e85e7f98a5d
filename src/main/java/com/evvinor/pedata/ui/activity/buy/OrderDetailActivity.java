/*
 * Shows the details of one order. onCreate reads the order number, amount, product type and report
 * id from the launching Intent, builds the views, and then asks DaoControler for that order's
 * detail. The reply arrives in onResponseResult, which stores it in mOrderDetailInfo and calls
 * setView to fill in the text and show or hide sections by order status, invoice flag and bill
 * type. Clicks can open the report page, dial a fixed number, start payment with the same order
 * number and amount, or confirm and send a close request. A successful close notifies
 * onOrderDetailActivityObservable with TAG_ON_ORDER_DETAIL_SUCCESS and finishes the screen.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.OrderDetailInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
	/**
	 * Payload sent to observers of onOrderDetailActivityObservable after a successful close.
	 * OrderListActivity.update compares against this exact string before it reloads its first
	 * page.
	 */
	public static final String TAG_ON_ORDER_DETAIL_SUCCESS = "TAG_ON_ORDER_DETAIL_SUCCESS";
	
	// 该类的观察者
	public static BaseObservable onOrderDetailActivityObservable = new BaseObservable();
	
	/**
	 * Both come from the "orderNo" and "money" extras and stay null if those extras are absent.
	 * mOrderNo drives the detail and close requests, and both values are forwarded unchanged to
	 * PayChannelListActivity.
	 */
	private String mOrderNo;
	private String mMoney;
	/**
	 * Only the successful detail-reply branch assigns this, and setView does nothing while it is
	 * null.
	 */
	private OrderDetailInfo mOrderDetailInfo = null;
	
	// ======================= UI控件 ====================
	private TextView tv_oder_title;
	private TextView tv_pay_mode;
	private TextView tv_oder_no;
	private TextView tv_oder_price;
	private TextView tv_oder_time;
	private TextView tv_order_status;
	
	private TextView tv_reciver_zip;
	
	private ImageView iv_tel;
	private TextView tv_reciver_name;
	private TextView tv_reciver_tel;
	private TextView tv_reciver_mail;
	private TextView tv_reciver_address;
	
	/**
	 * Container for every invoice row; setView shows it only when needBill is exactly "1".
	 */
	private View layout_invoice;
	private TextView tv_invoice_type;
	private TextView tv_invoice_head;
	private TextView tv_invoice_company_name;
	private TextView tv_invoice_register_address;
	private TextView tv_invoice_register_tel;
	private TextView tv_invoice_tax_no;
	private TextView tv_invoice_bank;
	private TextView tv_invoice_bank_card;
	
	/**
	 * The cancel and pay buttons sit in layout_bottom_view, which setView shows only for unpaid
	 * orders.
	 */
	private TextView tv_cancle;
	private TextView tv_pay;
	
	/**
	 * Payment-mode row, shown only for the paid and awaiting-shipment statuses.
	 */
	private View layout_pay_mode;
	private View layout_bottom_view;
	
	// ======================= UI控件 ====================
	private String productType,reportId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById there looks the ids
		// up in this layout.
		setContentView(R.layout.activity_order_detail);
		
		Intent intent = getIntent();
		if (intent != null) {
			mOrderNo = intent.getStringExtra("orderNo");
			mMoney = intent.getStringExtra("money");
			productType = intent.getStringExtra("productType");
			reportId = intent.getStringExtra("reportId");
		}
		
		// Views are bound before the detail request is sent, so they exist when setView runs on
		// the reply.
		initView();
		
		// 获取订单详情
		DaoControler.getInstance(this).orderDetail(mOrderNo);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_oder_title:
			// Only the "付费报告" (paid report) product type opens ReportPayDetailsActivity, and other
			// types ignore the tap. Both productType and reportId here are the Intent extras, not
			// fields of the loaded detail.
			if(productType.equals("付费报告")){
				BaseApplication.getInstance().startActivity(ReportPayDetailsActivity.class, "reportId", reportId);
			}
			break;
		case R.id.iv_tel:
			// 打电话
			String number = "8610555501230000";
			// ACTION_CALL places the call directly instead of opening the dialer, and Android
			// requires the CALL_PHONE permission for it.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
			startActivity(intent);
			break;
		case R.id.tv_cancle:
			// This only shows a confirmation dialog; the close request is sent from the dialog's
			// confirm listener.
			cancelOrder(mOrderNo);
			break;
		case R.id.tv_pay:
			// Reuses the intent variable declared in the iv_tel case, since all cases of a Java
			// switch share one scope.
			intent = new Intent();
			intent.setClass(this, PayChannelListActivity.class);
			intent.putExtra("orderNo", mOrderNo);
			intent.putExtra("money", mMoney);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 订单详情及取消订单结果
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// Branch that treats the reply as OrderDetailInfo. It dismisses the progress dialog first,
		// then accepts only requestResultCode 1 with a non-empty list and error == -1. Any other
		// combination leaves the views at their layout defaults.
		if (actionId == 141) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The first list item is taken as the whole order detail.
							mOrderDetailInfo = (OrderDetailInfo) resultBase;
							setView();
						} else {
							// On a non -1 error, the server message is shown and nothing else
							// changes.
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		} else if (actionId == 140) {
			// Branch for the close reply. Unlike the branch above, it does not touch
			// mProgressDialog.
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							// Observers such as OrderListActivity.update reload their first page
							// when they receive this tag.
							onOrderDetailActivityObservable.notifyObservers(TAG_ON_ORDER_DETAIL_SUCCESS);
							// The screen closes only after a successful close; on a failed close,
							// the user stays here after seeing the message.
							finish();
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
	}
	
	// 取消
	private void cancelAOrder(final String orderNo) {
		// The reply to this close request comes back through the onResponseResult branch that
		// notifies observers and finishes.
		DaoControler.getInstance(this).orderClose(orderNo);
	}
	
	// 取消订单
	private void cancelOrder(final String orderNo) {
		// orderNo is final so that the anonymous confirm listener can capture it; nothing is sent
		// unless the user confirms.
		CMDialogUtil.showDialog(this, "提示", "确定要取消吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelAOrder(orderNo);
			}
		}, null, true);
	}
	
	private void setView() {
		if (mOrderDetailInfo != null) {
			final String productType = mOrderDetailInfo.productType;			
			// The pay/cancel bar appears only when orderStatus is exactly "未支付" (unpaid), and
			// every other status hides it. orderStatus must be non-null because equals is called
			// on it.
			if(mOrderDetailInfo.orderStatus.equals("未支付")){
				layout_bottom_view.setVisibility(View.VISIBLE);
			}else{
				layout_bottom_view.setVisibility(View.GONE);
			}
			// The payment mode is shown for "已支付" (paid) or "待发货" (awaiting shipment) as payType
			// followed by "支付". For example, payType "X" displays "X支付".
			if(mOrderDetailInfo.orderStatus.equals("已支付")||mOrderDetailInfo.orderStatus.equals("待发货")){
				layout_pay_mode.setVisibility(View.VISIBLE);
				tv_pay_mode.setText(mOrderDetailInfo.payType+"支付");				
			}else{
				layout_pay_mode.setVisibility(View.GONE);
			}
			tv_oder_title.setText(mOrderDetailInfo.orderBody);
			tv_oder_no.setText("订单号: "+mOrderDetailInfo.orderNo);
			tv_oder_time.setText("订单时间: "+mOrderDetailInfo.orderCreateTime);
			// totalFee is appended with the currency unit, so "99.00" displays as "订单价格: 99.00元".
			tv_oder_price.setText("订单价格: "+mOrderDetailInfo.totalFee+"元");
			tv_order_status.setText(mOrderDetailInfo.orderStatus);
			
			// Each recipient field is hidden when CMTextUtils.isEmpty reports it empty, and
			// otherwise shown with its label, so no empty labelled row appears. Each branch sets
			// visibility explicitly, so a later setView call can undo an earlier one.
			if(CMTextUtils.isEmpty(mOrderDetailInfo.surname)){
				tv_reciver_name.setVisibility(View.GONE);
			}else{
				tv_reciver_name.setVisibility(View.VISIBLE);
				tv_reciver_name.setText("姓名: "+mOrderDetailInfo.surname);
			}			
			if(CMTextUtils.isEmpty(mOrderDetailInfo.tel)){
				tv_reciver_tel.setVisibility(View.GONE);
			}else{
				tv_reciver_tel.setVisibility(View.VISIBLE);
				tv_reciver_tel.setText("联系电话: "+mOrderDetailInfo.tel);
			}
			if(CMTextUtils.isEmpty(mOrderDetailInfo.email)){
				tv_reciver_mail.setVisibility(View.GONE);				
			}else{
				tv_reciver_mail.setVisibility(View.VISIBLE);				
				tv_reciver_mail.setText("联系邮箱: "+mOrderDetailInfo.email);
			}
			if(CMTextUtils.isEmpty(mOrderDetailInfo.shoppingAddress)){
				tv_reciver_address.setVisibility(View.GONE);
			}else{
				tv_reciver_address.setVisibility(View.VISIBLE);				
				tv_reciver_address.setText("详细地址: "+mOrderDetailInfo.shoppingAddress);
			}
			if(CMTextUtils.isEmpty(mOrderDetailInfo.zip)){
				tv_reciver_zip.setVisibility(View.GONE);
			}else{
				tv_reciver_zip.setVisibility(View.VISIBLE);				
				tv_reciver_zip.setText("邮政编码 : "+mOrderDetailInfo.zip);
			}
			
			// The isNotEmpty check comes before equals, so a null needBill hides the invoice block
			// instead of being compared.
			if(CMTextUtils.isNotEmpty(mOrderDetailInfo.needBill) && mOrderDetailInfo.needBill.equals("1")){
				layout_invoice.setVisibility(View.VISIBLE);
				// A billType starting with "普通" (ordinary) hides the five company-registration
				// rows. Any other value, including an empty one, shows those rows filled from the
				// bill fields.
				if(CMTextUtils.isNotEmpty(mOrderDetailInfo.billType) && mOrderDetailInfo.billType.startsWith("普通")){
					tv_invoice_register_address.setVisibility(View.GONE);
					tv_invoice_register_tel.setVisibility(View.GONE);
					tv_invoice_tax_no.setVisibility(View.GONE);
					tv_invoice_bank.setVisibility(View.GONE);
					tv_invoice_bank_card.setVisibility(View.GONE);
				}else{
					tv_invoice_register_address.setVisibility(View.VISIBLE);
					tv_invoice_register_tel.setVisibility(View.VISIBLE);
					tv_invoice_tax_no.setVisibility(View.VISIBLE);
					tv_invoice_bank.setVisibility(View.VISIBLE);
					tv_invoice_bank_card.setVisibility(View.VISIBLE);
					tv_invoice_register_address.setText("注册地址: "+mOrderDetailInfo.billAddress);
					tv_invoice_register_tel.setText("注册电话: "+mOrderDetailInfo.billTel);
					tv_invoice_tax_no.setText("纳税人识别码 : "+mOrderDetailInfo.taxpayerNumber);
					tv_invoice_bank.setText("开户银行 : "+mOrderDetailInfo.bankName);
					tv_invoice_bank_card.setText("开户账号 : "+mOrderDetailInfo.bankAccount);
				}				
				// Type, header and company name are set in both cases, and the header and company
				// rows both show billName.
				tv_invoice_type.setText(mOrderDetailInfo.billType);
				tv_invoice_head.setText("发票抬头: "+mOrderDetailInfo.billName);
				tv_invoice_company_name.setText("公司名称: "+mOrderDetailInfo.billName);				
			}else{
				// Any needBill other than "1", including empty, hides the whole invoice block.
				layout_invoice.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void initView() {
		// The title bar finishes the screen through its own back listener, and its right-side
		// listener does nothing.
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("购买详情", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		
		layout_pay_mode = findViewById(R.id.layout_pay_mode);
		layout_bottom_view = findViewById(R.id.layout_bottom_view);
		
		tv_oder_title = (TextView) findViewById(R.id.tv_oder_title);
		// Each view registered with this activity as its listener has a matching case in
		// onClickView.
		tv_oder_title.setOnClickListener(this);
		tv_oder_no = (TextView) findViewById(R.id.tv_oder_no);
		tv_oder_price = (TextView) findViewById(R.id.tv_oder_price);
		tv_oder_time = (TextView) findViewById(R.id.tv_oder_time);
		tv_order_status = (TextView) findViewById(R.id.tv_order_status);
		
		tv_reciver_zip = (TextView) findViewById(R.id.tv_reciver_zip);
		iv_tel = (ImageView) findViewById(R.id.iv_tel);

		tv_pay_mode = (TextView) findViewById(R.id.tv_pay_mode);
		tv_reciver_name = (TextView) findViewById(R.id.tv_reciver_name);
		tv_reciver_tel = (TextView) findViewById(R.id.tv_reciver_tel);
		tv_reciver_mail = (TextView) findViewById(R.id.tv_reciver_mail);
		tv_reciver_address = (TextView) findViewById(R.id.tv_reciver_address);
		
		layout_invoice = findViewById(R.id.layout_invoice);
		tv_invoice_type = (TextView) findViewById(R.id.tv_invoice_type);
		tv_invoice_head = (TextView) findViewById(R.id.tv_invoice_head);
		tv_invoice_company_name = (TextView) findViewById(R.id.tv_invoice_company_name);
		tv_invoice_register_address = (TextView) findViewById(R.id.tv_invoice_register_address);
		tv_invoice_register_tel = (TextView) findViewById(R.id.tv_invoice_register_tel);
		tv_invoice_tax_no = (TextView) findViewById(R.id.tv_invoice_tax_no);
		tv_invoice_bank = (TextView) findViewById(R.id.tv_invoice_bank);
		tv_invoice_bank_card = (TextView) findViewById(R.id.tv_invoice_bank_card);
		
		tv_cancle = (TextView) findViewById(R.id.tv_cancle);
		tv_pay = (TextView) findViewById(R.id.tv_pay);
		
		iv_tel.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);
		tv_pay.setOnClickListener(this);
	}

}
