/*
 * Runs the purchase screen for a web-listed product: it shows the product from the WebOrderInfo
 * passed in the intent, lets the user pick a delivery address and an optional invoice, submits the
 * order and opens the payment channel list. onCreate reads the order, registers this activity on
 * five static observables, builds the views and requests the address list. Results come back
 * through onResponseResult, and choices made on other screens come back through update. Address
 * and invoice picks arrive that way too. A payment-success tag from any of the three pay
 * controllers is passed on through this class's own matching observable, and then the screen
 * closes.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.info.ObserveInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.info.ShoppingListInfo;
import com.evvinor.pedata.info.WebOrderInfo;
import com.evvinor.pedata.observer.BaseObservable;

import java.util.List;
import java.util.Observable;

public class ReportBuyWebActivity extends BaseActivity{
	
	/**
	 * Each of these three observables sends out an ObserveInfo with isSuccess true once its pay
	 * controller reports success. obj1 holds the order number if one was created.
	 */
	public static BaseObservable onPayAliControlerObservable = new BaseObservable();
	public static BaseObservable onPayWeiXinControlerObservable = new BaseObservable();
	public static BaseObservable onPayLianLianControlerObservable = new BaseObservable();

	
	private ImageView iv_back;	

	private TextView tv_report_title;
	private TextView tv_report_message;
	
	private View layout_invoice;
	private TextView tv_name_text;
	private TextView tv_invoice_head;//发票抬头
	private TextView tv_invoice;//发票
	
	private View layout_add_address;
	private View layout_add_address_click;//layout_add_address父级布局用来设置点击事件
	private TextView tv_receiver;
	private TextView tv_address;
	private TextView tv_email;
	private TextView tv_postcode;
	private TextView tv_add_address;//添加地址
	
	private TextView tv_price;
	private TextView tv_buy;//购买
	
	/**
	 * Null means no invoice is wanted. setInvoiceView and the buy request both branch on this.
	 */
	BillListInfo mBillListInfo = null;
	/**
	 * Null means no address is chosen yet. Buying is blocked until it is set.
	 */
	ShoppingListInfo mShoppingListInfo = null;

	WebOrderInfo mWebOrderInfo;
	ReportPayOrderInfo mReportPayOrderInfo;
	
	private ProgressDialog mProgressDialog;
	private String reportId;
	
	/**
	 * When a 125 result fills this field, initData overwrites the title, price and description
	 * first set from mWebOrderInfo.
	 */
	ReportPayDetailsInfo mInfo;//请求后返回的数据

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// Each branch acts only when requestResultCode is 1, the list is non-empty and the first
		// item has error -1. Otherwise it toasts the server msg, or does nothing if the list is
		// empty or the first item is null. The 133 result is cast to a ShoppingListInfo and shown
		// as the address.
		if (actionId == 133) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode==1 && resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						mShoppingListInfo = (ShoppingListInfo) resultBase;
						setAddressView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		}else if(actionId == 125){
			if (requestResultCode==1 && resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						mInfo = (ReportPayDetailsInfo) resultBase;
						initData();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		}else if(actionId == 168){
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			if (requestResultCode==1 && resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						mReportPayOrderInfo = (ReportPayOrderInfo) resultBase;
						// Payment opens only when both the order number and the price are present.
						// For example, orderNo "A1" with price "99" passes orderNo "A1" and money
						// "99" to PayChannelListActivity.
						if(CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo) && CMTextUtils.isNotEmpty(mWebOrderInfo.price)){
							Intent intent = new Intent();
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setClass(ReportBuyWebActivity.this, PayChannelListActivity.class);
							intent.putExtra("orderNo", mReportPayOrderInfo.orderNo);
							intent.putExtra("money", mWebOrderInfo.price);
							startActivity(intent);
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
	
	TextView tv_main_tab_title_middle; 
	@Override
	protected void initView() {
		tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
		
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_report_title = (TextView) findViewById(R.id.tv_report_title);
		tv_report_message = (TextView) findViewById(R.id.tv_report_message);
		
		layout_invoice = findViewById(R.id.layout_invoice);
		tv_name_text = (TextView) findViewById(R.id.tv_name_text);
		tv_invoice_head = (TextView) findViewById(R.id.tv_invoice_head);
		tv_invoice = (TextView) findViewById(R.id.tv_invoice);
		
		layout_add_address = findViewById(R.id.layout_add_address);
		layout_add_address_click = findViewById(R.id.layout_add_address_click);//添加点击事件
		tv_receiver= (TextView) findViewById(R.id.tv_receiver);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_postcode = (TextView) findViewById(R.id.tv_postcode);
		tv_add_address = (TextView)findViewById(R.id.tv_add_address);
		
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_buy = (TextView) findViewById(R.id.tv_buy);

		iv_back.setOnClickListener(this);
		tv_report_title.setOnClickListener(this);
		tv_report_message.setOnClickListener(this);
		layout_invoice.setOnClickListener(this);
		layout_add_address_click.setOnClickListener(this);
		tv_buy.setOnClickListener(this);
		
		setAddressView();//设置收货地址视图
		setInvoiceView();//设置发票视图

		tv_report_message.setText(Html.fromHtml(mWebOrderInfo.productDesc));
		
		tv_report_title.setText(mWebOrderInfo.productName);
		
		// A price of "99" shows as "￥99元".
		tv_price.setText("￥"+mWebOrderInfo.price+"元");
		
		tv_main_tab_title_middle.setText(mWebOrderInfo.toolbarLabel);
	}
	
	@Override
	public void update(Observable observable, Object data) {
		if(observable == InvoiceListActivity.onInvoiceListActivityObservable){//发票
			if (data == null) {
				mBillListInfo = null;
			} else {
				mBillListInfo = (BillListInfo) data;
			}
			setInvoiceView();
		}else if (observable == AddressListActivity.onAddressListActivityObservable) {//地址
			
			if (data == null) {
				mShoppingListInfo = null;
			} else if (data != null) {
				mShoppingListInfo = (ShoppingListInfo) data;
			}
			setAddressView();
			
		}
		// The order number is attached only if the order reply has already come in. Otherwise obj1
		// is left as it is. finish follows the notify call, so observers hear about it before this
		// screen closes.
		if(data instanceof String && observable == PayAliControler.onPayAliControlerObservable){//支付成功
			if (((String) data).equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS")) {
				ObserveInfo obseve = new ObserveInfo();
				obseve.isSuccess = true;
				if(mReportPayOrderInfo!=null && CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo)){
					obseve.obj1 = mReportPayOrderInfo.orderNo;
				}
				onPayAliControlerObservable.notifyObservers(obseve);		
				finish();
			}
		}else if(data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable){//支付成功
			if (((String) data).equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
				ObserveInfo obseve = new ObserveInfo();
				obseve.isSuccess = true;
				if(mReportPayOrderInfo!=null && CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo)){
					obseve.obj1 = mReportPayOrderInfo.orderNo;
				}
				onPayWeiXinControlerObservable.notifyObservers(obseve);		
				finish();
			}
		}else if(data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable){//支付成功
			if (((String) data).equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
				ObserveInfo obseve = new ObserveInfo();
				obseve.isSuccess = true;
				if(mReportPayOrderInfo!=null && CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo)){
					obseve.obj1 = mReportPayOrderInfo.orderNo;
				}
				onPayLianLianControlerObservable.notifyObservers(obseve);		
				finish();
			}
		}

	}
	
	private void initData(){
		tv_report_title.setText(mInfo.repName);
		tv_price.setText("￥"+mInfo.priceCny+"元");
		// The fixed contentHtml notice replaces the description that initView took from
		// mWebOrderInfo.
		tv_report_message.setText(Html.fromHtml(contentHtml));
	}
	
	private void setAddressView(){
		// One of the two views is always hidden: either the address block or the "添加地址" prompt.
		if(mShoppingListInfo==null){//没有收货地址
			layout_add_address.setVisibility(View.GONE);
			tv_add_address.setVisibility(View.VISIBLE);
		}else{//有收货地址
			layout_add_address.setVisibility(View.VISIBLE);
			tv_add_address.setVisibility(View.GONE);
			
			tv_receiver.setText("收货人: "+mShoppingListInfo.surname+"   "+mShoppingListInfo.tel);
			tv_email.setText("邮箱: "+mShoppingListInfo.email);
			tv_address.setText("地址: "+mShoppingListInfo.address);
			tv_postcode.setText("邮编: "+mShoppingListInfo.zip);
		}
	}
	
	private void setInvoiceView(){
		// With no invoice, the header line is hidden and only "不需要发票" is shown. Otherwise the
		// header shows billName and the second line shows billType.
		if(mBillListInfo==null){
			tv_invoice_head.setVisibility(View.GONE);
			tv_invoice.setText("不需要发票");
		}else{
			tv_invoice_head.setVisibility(View.VISIBLE);
			tv_invoice_head.setText("发票抬头: "+ mBillListInfo.billName);
			tv_invoice.setText(mBillListInfo.billType); 
		}
	}
	
	String contentHtml = "购买须知：您即将购买示例应用<b>高级VIP</b>"
			+ "购买后可点击“个人中心”内的“我的权益”"
			+ "栏查看使用详情。<br/>如有疑问，请"
			+ "拨打客服热线：<font color=#2796f5>400-000-0000</font>";
	
	/**
	 * ACTION_CALL places the call directly instead of opening the dialer, and it needs the
	 * CALL_PHONE permission.
	 */
	private void telHotline(){
		String inputStr = "4000000000";
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + inputStr));
        startActivity(phoneIntent);
	}
	

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back://返回
			finish();
			break;
		case R.id.tv_buy://购买
			// An address is required even when no invoice is wanted, because its adId is sent with
			// every order.
			if(mShoppingListInfo==null){
				ToastUtil.show("请选择地址");
				break;
			}
				
			String productId = mWebOrderInfo.productId;
			String productName = mWebOrderInfo.productName;
			
			if(mBillListInfo == null){//无需发票
				//是否需要开票：1是，0否；后跟发票ID
				DaoControler.getInstance(ReportBuyWebActivity.this).payReportOrderCommon(productName, productId, reportId, "0", null, mShoppingListInfo.adId);
			}else{//需要开发票
				// To issue an invoice, the bill needs a taxpayer number and the chosen address
				// needs a non-empty address text. Each failed check only shows a toast, and no
				// request is sent.
				if(CMTextUtils.isEmpty(mBillListInfo.taxpayerIndentltyNumber)){
					ToastUtil.show("请在发票信息中完善纳税人识别号");
					break;
				}
				if(CMTextUtils.isEmpty(mShoppingListInfo.address)){
					ToastUtil.show("请完善您的发票地址信息!");
					break;
				}
				//是否需要开票：1是，0否；后跟发票ID
				DaoControler.getInstance(ReportBuyWebActivity.this).payReportOrderCommon(productName, productId, reportId, "1", mBillListInfo.BId, mShoppingListInfo.adId);
			}
			// The dialog opens after the request is sent. It can be cancelled by the user, and the
			// 168 response closes it.
			mProgressDialog = ProgressDialog.show(ReportBuyWebActivity.this, null, "正在提交 …", true, true);
			break;
		// The current adId is passed to the list screen, or an empty string if none is chosen. The
		// choice comes back through update.
		case R.id.layout_add_address_click://选择或新增地址
			if(mShoppingListInfo==null){
				BaseApplication.getInstance().startActivity(AddressListActivity.class, "adid","");
			}else{
				BaseApplication.getInstance().startActivity(AddressListActivity.class, "adid", mShoppingListInfo.adId);
			}
			
			break;
		// This works the same way as the address case, but with the invoice BId under the "bid"
		// key.
		case R.id.layout_invoice://选择或新增发票
			if(mBillListInfo==null){
				BaseApplication.getInstance().startActivity(InvoiceListActivity.class, "bid","");
			}else{
				BaseApplication.getInstance().startActivity(InvoiceListActivity.class, "bid", mBillListInfo.BId);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order details must be read before initView, which dereferences them.
		mWebOrderInfo = (WebOrderInfo) getIntent().getSerializableExtra("Serializable");
		
		setContentView(R.layout.activity_buy_report_web);
		// Observers are registered before the address request is made, so no notification from the
		// list or pay screens can be missed.
		InvoiceListActivity.onInvoiceListActivityObservable.addObserver(this);
		AddressListActivity.onAddressListActivityObservable.addObserver(this);
		PayAliControler.onPayAliControlerObservable.addObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
		
		initView();
		
		DaoControler.getInstance(ReportBuyWebActivity.this).shoppingPlist();
	}
	
	@Override
	protected void onDestroy() {
		// These observables are static and live longer than the activity, so each registration is
		// removed here. Otherwise they would keep this destroyed activity reachable and keep
		// sending it callbacks.
		InvoiceListActivity.onInvoiceListActivityObservable.deleteObserver(this);
		AddressListActivity.onAddressListActivityObservable.deleteObserver(this);
		PayAliControler.onPayAliControlerObservable.deleteObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
		super.onDestroy();
	}

}
