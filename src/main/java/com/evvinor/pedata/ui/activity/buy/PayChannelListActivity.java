/*
 * Lets the user pay one order, either by picking a channel from a server-supplied list or by
 * charging a coupon at once when the launching intent asks for it. onCreate reads the order
 * number, amount and pay type from the intent, builds the views, then either calls couponPay or
 * asks DaoControler for the allowed channels, and replies come back through onResponseResult keyed
 * by action id. A list tap stores the chosen channel in mGetAllowPayChannelInfo, and the pay
 * button dispatches on its channelType prefix to the matching controller while a progress dialog
 * is shown. Controller outcomes arrive in update as string tags, success tags close the screen,
 * and onDestroy unregisters the observers added in onCreate.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.H5PayDemoActivity;
import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.PayChannelListAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class PayChannelListActivity extends BaseActivity {
    public final static String ACTION_NAME_PAY_TYPE = "ACTION_NAME_PAY_TYPE";
    public final static String PAY_TYPE_COUPON_DIRECT = "PAY_TYPE_COUPON_DIRECT";
    /**
     * Static, so every instance shares it; observers registered on it receive
     * TAG_ON_PAY_COUPON_SUCCESS when a coupon payment succeeds, just before this screen finishes.
     */
    public static BaseObservable onPayChannelListActivity = new BaseObservable();
    public final static String TAG_ON_PAY_CHANNEL_SELECT_SUCCESS = "TAG_ON_PAY_CHANNEL_SELECT_SUCCESS";
    public final static String TAG_ON_PAY_COUPON_SUCCESS = "TAG_ON_PAY_COUPON_SUCCESS";
    private View layout_main;
    private View layout_no_data;
    private TextView tv_pay;
    private TextView tv_tel;
    private TextView tv_money;
    private ListView lv_channel;
    PayChannelListAdapter mAdapter;
    private LayoutInflater mLayoutInflater;
    private String mOrderNo;
    private String mMoney;
    private String mPayType;
    /**
     * Comma-separated channel keys sent with the channel-list request; their prefixes match the
     * startsWith checks in onClickView and the item click listener.
     */
    private String mSupportChannel = "wx_pay,ali_pay,lianlian_pay,coupon_pay";
    /**
     * Currently selected channel; null means nothing is chosen, which the pay button reports with
     * a toast instead of starting a payment.
     */
    GetAllowPayChannelInfo mGetAllowPayChannelInfo = null;
    /**
     * Holds the dialog of the request in flight; the response handlers destroy it and some also
     * set the field back to null.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Starts the web-payment activity with a single "url" extra; the View parameter gives it the
     * shape of a click handler.
     */
    public void h5Pay(View v) {
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

        // 137: allowed pay channels loaded
        if (actionId == 137) {
            // The dialog is removed before the result code is checked, so it also goes away when
            // the request failed; on any code other than 1 the layouts stay as initView left them.
            CMDialogUtil.destoryDialog(mProgressDialog);
            BaseInfo resultBase;
            if (requestResultCode == 1) {

                // error -1 means success and the whole list feeds the adapter; -2 means no channel
                // is available and the first item's info text goes into tv_tel; any other error
                // shows its message as a toast. Every non-success case, and an empty list, swaps
                // the main layout for the no-data one.
                if (resultInfoList.size() > 0) {
                    resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            layout_main.setVisibility(View.VISIBLE);
                            layout_no_data.setVisibility(View.GONE);
                            mAdapter.refreshAll(resultInfoList);
                        } else if (resultBase.error == -2) {
                            // Only a GetAllowPayChannelInfo result carries the info field read
                            // here, so any other result type would fail this cast.
                            GetAllowPayChannelInfo tmpInfo = (GetAllowPayChannelInfo) resultBase;
                            layout_main.setVisibility(View.GONE);
                            layout_no_data.setVisibility(View.VISIBLE);
                            tv_tel.setText(tmpInfo.info);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                            layout_main.setVisibility(View.GONE);
                            layout_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    layout_main.setVisibility(View.GONE);
                    layout_no_data.setVisibility(View.VISIBLE);
                }
            }
        // 161: coupon payment result
        } else if (actionId == 161) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            BaseInfo resultBase;
            if (requestResultCode == 1) {

                // A coupon failure only shows the server message and leaves the screen open; a
                // null or empty list changes nothing beyond the dismissed dialog.
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            CMDialogUtil.destoryDialog(mProgressDialog);
                            mProgressDialog = null;
                            ToastUtil.show("支付成功");
                            // The success tag is published before finish, so listeners hear of the
                            // payment even though this screen then closes.
                            onPayChannelListActivity.notifyObservers(TAG_ON_PAY_COUPON_SUCCESS);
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
        // Each controller observable is matched by identity. Any String tag first dismisses the
        // dialog, only the SUCCESS tag closes the screen, and a FAILED tag leaves it open for
        // another attempt.
        if (observable == PayAliControler.onPayAliControlerObservable) {
            if (object instanceof String) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                mProgressDialog = null;
                String tag = (String) object;
                if (tag.equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS")) {
                    finish();
                } else if (tag.equals("TAG_ON_PAY_ALI_PAY_CHECK_FAILED")) {

                }
            }
        } else if (observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
            if (object instanceof String) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                mProgressDialog = null;
                String tag = (String) object;
                if (tag.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
                    finish();
                } else if (tag.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED")) {

                }
            }
        } else if (observable == PayLianLianControler.onPayLianLianControlerObservable) {
            if (object instanceof String) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                mProgressDialog = null;
                String tag = (String) object;
                if (tag.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
                    finish();
                } else if (tag.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED")) {

                }
            }
        }
    }

    /**
     * Fires the coupon request for mOrderNo; its outcome is handled in onResponseResult under
     * action 161.
     */
    private void couponPay() {
        DaoControler.getInstance(this).couponPay(mOrderNo);
    }

    @Override
    protected void initView() {
        mLayoutInflater = LayoutInflater.from(this);
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("支付订单", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        layout_main = findViewById(R.id.layout_main);
        layout_no_data = findViewById(R.id.layout_no_data);

        tv_pay = (TextView) findViewById(R.id.tv_pay);


        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_pay.setOnClickListener(this);

        lv_channel = (ListView) findViewById(R.id.lv_channel);
        mAdapter = new PayChannelListAdapter();
        mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

            @Override
            public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info) {
                if (info != null) {
                    GetAllowPayChannelInfo tmpInfo = (GetAllowPayChannelInfo) info;
                    // clicking the selected channel again deselects it
                    if (mGetAllowPayChannelInfo != null) {
                        // Channels are compared by channelType. Example: with wx selected, tapping
                        // wx again clears the selection and tapping ali switches to ali. Clearing
                        // leaves tv_money showing whatever amount it last had.
                        if (mGetAllowPayChannelInfo.channelType.equals(tmpInfo.channelType)) {
                            mGetAllowPayChannelInfo = null;
                        } else {
                            mGetAllowPayChannelInfo = tmpInfo;
                        }
                    } else {
                        mGetAllowPayChannelInfo = tmpInfo;
                    }
                    if (mGetAllowPayChannelInfo != null) {
                        // A channel whose type starts with coupon shows an amount of zero; every
                        // other channel shows mMoney from the intent.
                        if (!mGetAllowPayChannelInfo.channelType.startsWith("coupon")) {
                            tv_money.setText("支付金额:" + "¥" + mMoney + "元");
                        } else {
                            tv_money.setText("支付金额:" + "¥0.00" + "元");
                        }
                    }
                }
            }
        });
        lv_channel.setAdapter(mAdapter);
        // mMoney is already set here because onCreate reads the intent extras before calling
        // initView.
        tv_money.setText("支付金额:" + "¥" + mMoney + "元");

        // The main layout starts visible until the channel response decides otherwise.
        layout_main.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_pay:
                // Prefixes are checked in this order and the first match wins; a selected channel
                // whose type matches none of the four starts nothing and shows no toast.
                if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("ali")) {
                    PayAliControler.getInstance(this).getAliPayParams(mOrderNo);
                    // The two true flags make the dialog indeterminate and cancelable by the user.
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用支付宝支付 …", true, true);
                } else if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("wx")) {
                    PayWeiXinControler.getInstance().getWeiXinPayParams(mOrderNo);
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用微信支付 …", true, true);
                } else if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("lianlian")) {
                    // The LianLian controller receives this activity before its params request is
                    // made.
                    PayLianLianControler.getInstance().setActivity(this);
                    PayLianLianControler.getInstance().getLianLianPayParams(mOrderNo);
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用连连支付 …", true, true);
                } else if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("coupon")) {
                    couponPay();
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用优惠券支付 …", true, true);
                }
                if (mGetAllowPayChannelInfo == null) {
                    ToastUtil.show("请选择支付渠道");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_channel_list);
        // Observers are added before any payment can start, so no controller result arrives
        // unobserved; onDestroy removes them, which keeps the static observables from holding on
        // to this activity.
        PayAliControler.onPayAliControlerObservable.addObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getStringExtra("orderNo");
            mMoney = intent.getStringExtra("money");
            mPayType = intent.getStringExtra(ACTION_NAME_PAY_TYPE);
        }
        initView();
        // PAY_TYPE_COUPON_DIRECT skips the channel list and pays by coupon at once, after initView
        // so the views already exist; any other or missing type loads the allowed channels
        // instead.
        if (CMTextUtils.isNotEmpty(mPayType) && mPayType.equals(PAY_TYPE_COUPON_DIRECT)) {
            couponPay();
            mProgressDialog = ProgressDialog.show(this, null, "正在使用优惠券支付 …", true, true);
        } else {
            DaoControler.getInstance(this).getAllowPayChannel(mOrderNo, mSupportChannel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayAliControler.onPayAliControlerObservable.deleteObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
        // This activity is also passed to DaoControler.removeListener, pairing with the
        // DaoControler.getInstance(this) calls made above.
        DaoControler.removeListener(this);
    }

}
