/*
 * Buys a paid report. On creation it loads the report detail (reply 125) and the address list
 * (reply 133) in parallel. The detail fills the name, price and description, and the first address
 * becomes the default. The invoice and address chosen on their list screens come back through
 * static observables, which update mBillListInfo and mShoppingListInfo and redraw their sections.
 * Tapping buy checks the choices and creates an order (reply 135). The order number and price then
 * open PayChannelListActivity. When any payment controller or the coupon path reports success
 * through its observable, the screen closes. Every observer added in onCreate is removed in
 * onDestroy.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.info.ShoppingListInfo;

import java.util.List;
import java.util.Observable;

/**
 * 购买付费报告
 * <p>
 * 付费报告详情页以 reportId 打开。显示报告名称和价格，收货地址默认为地址列表的第一个，可另选地址和发票；
 * 提交后生成报告订单，进入支付渠道页。任一支付方式核对成功后关闭。
 */
public class ReportBuyActivity extends BaseActivity {

    private TextView tv_main_tab_title_middle;
    private ImageView iv_back;

    private TextView tv_report_title;
    private TextView tv_report_message;

    /**
     * Invoice section, tappable, which opens InvoiceListActivity.
     */
    private View layout_invoice;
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
     * Taken from the intent and used by both the detail request and the order request.
     */
    private String reportId;
    /**
     * 报告详情，价格从这里来
     */
    ReportPayDetailsInfo mInfo;
    /**
     * Null means no invoice is needed. Only the invoice observable changes it.
     */
    BillListInfo mBillListInfo = null;
    /**
     * Null means no address. It is set by the 133 reply or by the address observable.
     */
    ShoppingListInfo mShoppingListInfo = null;
    /**
     * The last order created by a 135 reply; its orderNo is handed to the payment screen.
     */
    ReportPayOrderInfo mReportPayOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportId = getIntent().getStringExtra("reportId");
        setContentView(R.layout.activity_report_buy);
        // 静态的被观察者，onDestroy 中逐一移除
        InvoiceListActivity.onInvoiceListActivityObservable.addObserver(this);
        AddressListActivity.onAddressListActivityObservable.addObserver(this);
        PayAliControler.onPayAliControlerObservable.addObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
        // This observable brings the coupon-payment success tag handled in update.
        PayChannelListActivity.onPayChannelListActivity.addObserver(this);

        // Views must exist before the requests, because replies and observer calls write into
        // them.
        initView();

        // The user can cancel the dialog. The 125 reply always dismisses it, whatever the result.
        mProgressDialog = ProgressDialog.show(this, null, "正在加载…", true, true);
        DaoControler.getInstance(this).getReporPayDetails(reportId);
        // 默认收货地址，回复为 133
        DaoControler.getInstance(this).shoppingPlist();
    }

    @Override
    protected void onDestroy() {
        // Same six observables as in onCreate. A missing removal would leave the static observable
        // calling into this destroyed activity.
        InvoiceListActivity.onInvoiceListActivityObservable.deleteObserver(this);
        AddressListActivity.onAddressListActivityObservable.deleteObserver(this);
        PayAliControler.onPayAliControlerObservable.deleteObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
        PayChannelListActivity.onPayChannelListActivity.deleteObserver(this);
        // Covers a dialog still showing if the screen closes before the reply arrives.
        CMDialogUtil.destoryDialog(mProgressDialog);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_report_title = (TextView) findViewById(R.id.tv_report_title);
        tv_report_message = (TextView) findViewById(R.id.tv_report_message);

        layout_invoice = findViewById(R.id.layout_invoice);
        tv_invoice_head = (TextView) findViewById(R.id.tv_invoice_head);
        tv_invoice = (TextView) findViewById(R.id.tv_invoice);

        layout_add_address = findViewById(R.id.layout_add_address);
        layout_add_address_click = findViewById(R.id.layout_add_address_click);
        tv_receiver = (TextView) findViewById(R.id.tv_receiver);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_postcode = (TextView) findViewById(R.id.tv_postcode);
        tv_add_address = (TextView) findViewById(R.id.tv_add_address);

        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_buy = (TextView) findViewById(R.id.tv_buy);

        iv_back.setOnClickListener(this);
        layout_invoice.setOnClickListener(this);
        layout_add_address_click.setOnClickListener(this);
        tv_buy.setOnClickListener(this);

        tv_main_tab_title_middle.setText("购买报告");
        // Both fields start null, so the screen first shows the add-address prompt and "不需要发票".
        setAddressView();
        setInvoiceView();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        if (actionId == 125) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            mProgressDialog = null;
            // Only code 1 with a non-empty list is handled as data. Codes other than 1 and 2 just
            // close the dialog with no message.
            if (requestResultCode == 1 && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    mInfo = (ReportPayDetailsInfo) resultBase;
                    initData();
                } else {
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 133) {
            // 列表的第一个地址作为默认地址；已选了地址时不覆盖
            if (requestResultCode == 1 && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    // If the user picked an address before this reply arrived, the default does
                    // not replace it.
                    if (mShoppingListInfo == null) {
                        mShoppingListInfo = (ShoppingListInfo) resultBase;
                        setAddressView();
                    }
                } else {
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            }
        } else if (actionId == 135) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            mProgressDialog = null;
            if (requestResultCode == 1 && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    mReportPayOrderInfo = (ReportPayOrderInfo) resultBase;
                    // 订单号和价格都有才去支付
                    if (CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo) && mInfo != null
                            && CMTextUtils.isNotEmpty(mInfo.priceCny)) {
                        Intent intent = new Intent();
                        intent.setClass(ReportBuyActivity.this, PayChannelListActivity.class);
                        intent.putExtra("orderNo", mReportPayOrderInfo.orderNo);
                        // Passes the price string exactly as the server sent it, the same text
                        // shown in tv_price.
                        intent.putExtra("money", mInfo.priceCny);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Observables are told apart by reference, since all of them call this one method.
        if (observable == InvoiceListActivity.onInvoiceListActivityObservable) {//发票
            // null 表示不需要发票
            mBillListInfo = (BillListInfo) data;
            setInvoiceView();
        } else if (observable == AddressListActivity.onAddressListActivityObservable) {//地址
            // null 表示没有选中的地址（选中的地址被删除了）
            mShoppingListInfo = (ShoppingListInfo) data;
            setAddressView();
        } else if (data instanceof String) {
            // 支付核对成功或优惠券支付成功，报告详情页自己会重新加载
            if (data.equals(PayAliControler.TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS)
                    || data.equals(PayWeiXinControler.TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS)
                    || data.equals(PayLianLianControler.TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS)
                    || data.equals(PayChannelListActivity.TAG_ON_PAY_COUPON_SUCCESS)) {
                finish();
            }
        }
    }

    /**
     * 用报告详情填名称、价格和说明
     */
    private void initData() {
        tv_report_title.setText(mInfo.repName);
        // For example, a priceCny of "199" shows as "￥199元".
        tv_price.setText("￥" + mInfo.priceCny + "元");
        tv_report_message.setText(mInfo.series + "  " + mInfo.repVer + "  " + mInfo.repLangueD
                + "\n如有疑问，请拨打客服热线：" + mInfo.serviceTel);
    }

    private void setAddressView() {
        if (mShoppingListInfo == null) {//没有收货地址
            layout_add_address.setVisibility(View.GONE);
            tv_add_address.setVisibility(View.VISIBLE);
        } else {//有收货地址
            layout_add_address.setVisibility(View.VISIBLE);
            tv_add_address.setVisibility(View.GONE);

            // Name and phone share one line, separated by spaces.
            tv_receiver.setText("收货人: " + mShoppingListInfo.surname + "   " + mShoppingListInfo.tel);
            tv_email.setText("邮箱: " + mShoppingListInfo.email);
            tv_address.setText("地址: " + mShoppingListInfo.address);
            tv_postcode.setText("邮编: " + mShoppingListInfo.zip);
        }
    }

    private void setInvoiceView() {
        if (mBillListInfo == null) {
            tv_invoice_head.setVisibility(View.GONE);
            tv_invoice.setText("不需要发票");
        } else {
            tv_invoice_head.setVisibility(View.VISIBLE);
            tv_invoice_head.setText("发票抬头: " + mBillListInfo.billName);
            // Shows the stored type text as-is, such as "普通发票".
            tv_invoice.setText(mBillListInfo.billType);
        }
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_buy://购买
                // An address is required even when no invoice is wanted.
                if (mShoppingListInfo == null) {
                    ToastUtil.show("请选择地址");
                    break;
                }
                if (mBillListInfo == null) {//无需发票
                    //是否需要开票：1是，0否；后跟发票ID
                    DaoControler.getInstance(this).payReportOrder(reportId, "0", null, mShoppingListInfo.adId);
                } else {//需要开发票
                    // An invoice also needs a taxpayer number and a non-empty address; each failed
                    // check shows a toast and sends nothing.
                    if (CMTextUtils.isEmpty(mBillListInfo.taxpayerIndentltyNumber)) {
                        ToastUtil.show("请在发票信息中完善纳税人识别号");
                        break;
                    }
                    if (CMTextUtils.isEmpty(mShoppingListInfo.address)) {
                        ToastUtil.show("请完善您的发票地址信息!");
                        break;
                    }
                    DaoControler.getInstance(this).payReportOrder(reportId, "1", mBillListInfo.BId,
                            mShoppingListInfo.adId);
                }
                // The dialog is shown only when a request went out; the 135 reply dismisses it.
                mProgressDialog = ProgressDialog.show(this, null, "正在提交 …", true, true);
                break;
            case R.id.layout_add_address_click://选择或新增地址
                // The current adId, or "" when none is set, lets the list mark the selection; the
                // new choice returns through the address observable.
                BaseApplication.getInstance().startActivity(AddressListActivity.class, "adid",
                        mShoppingListInfo == null ? "" : mShoppingListInfo.adId);
                break;
            case R.id.layout_invoice://选择或新增发票
                // Sends the current invoice ID so InvoiceListActivity can detect deletion of the
                // selected one and report null.
                BaseApplication.getInstance().startActivity(InvoiceListActivity.class, "bid",
                        mBillListInfo == null ? "" : mBillListInfo.BId);
                break;
            default:
                break;
        }
    }
}
