/*
 * Lets the user pick, add, edit or delete invoice profiles for a purchase, and reports the choice
 * back through the static onInvoiceListActivityObservable. The caller passes the current invoice
 * ID as "bid". Every change goes to the server through DaoControler, and replies come back through
 * onResponseResult by action ID: 129 returns the list, 130 the detail used to fill the editor, 127
 * the save result and 128 the delete result. A successful save or delete reloads the list with
 * billPlist. One edit panel serves both add and edit, and mEditInfo tells the two apart.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.adapter.InvoiceListAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 发票信息列表
 * <p>
 * 购买页面以 bid（当前选中的发票 ID，没有时为空串）打开。第一行是“不需要开发票”，其后是发票信息；
 * 可新增、编辑（长按）、删除（长按）。点击一行即选中，通过 onInvoiceListActivityObservable 通知
 * BillListInfo（第一行为 null）后关闭。删除了选中的发票时通知 null。
 */
public class InvoiceListActivity extends BaseActivity {

    /**
     * 通知选中的 BillListInfo，或 null（不需要发票）
     */
    public static BaseObservable onInvoiceListActivityObservable = new BaseObservable();

    /**
     * 发票类型；以“普通”开头的类型不需要注册地址、电话和开户行
     */
    private static final String BILL_TYPE_NORMAL = "普通发票";
    /**
     * Compared exactly against billType when filling the editor, and sent as billType when the
     * second radio is checked; any other stored value, null included, loads as the first radio.
     */
    private static final String BILL_TYPE_SPECIAL = "增值税专用发票";

    private ListView lv_invoice;
    private InvoiceListAdapter mAdapter;

    /**
     * One inline panel for both adding and editing, hidden until showEditView makes it visible.
     */
    private View layout_invoice_edit;
    private RadioGroup rg_bill_type;
    private EditText et_bill_name;
    private EditText et_taxpayer_number;
    private EditText et_bill_address;
    private EditText et_bill_tel;
    private EditText et_bank_name;
    private EditText et_bank_account;

    /**
     * 当前选中的发票 ID，空串表示没有
     */
    private String mBId = "";
    /**
     * 正在编辑的发票，新增时为 null
     */
    private BillListInfo mEditInfo;
    /**
     * 长按删除的发票 ID
     */
    private String mDeleteBId;

    /**
     * mBId must be set before the list request, because the delete reply compares against it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        String bId = getIntent().getStringExtra("bid");
        if (bId != null) {
            mBId = bId;
        }
        initView();
        // Requested after initView so that mAdapter exists when the 129 reply calls setBillList.
        DaoControler.getInstance(this).billPlist();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("发票信息", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        lv_invoice = (ListView) findViewById(R.id.lv_invoice);
        mAdapter = new InvoiceListAdapter();
        lv_invoice.setAdapter(mAdapter);
        // Seeds the list with only the "no invoice" row, so the screen is usable before the list
        // reply or if it fails.
        setBillList(null);
        lv_invoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第0行是“不需要开发票”，第 n 行是第 n-1 条发票
                if (position == 0) {
                    onInvoiceListActivityObservable.notifyObservers(null);
                } else {
                    // Row 2, for example, maps to item 1, the second invoice; observers run before
                    // finish closes the screen.
                    onInvoiceListActivityObservable.notifyObservers(mAdapter.getItem(position - 1));
                }
                finish();
            }
        });
        lv_invoice.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on row 0 opens no menu, but returning true still consumes it so no
                // click follows.
                if (position > 0) {
                    showEditMenu((BillListInfo) mAdapter.getItem(position - 1));
                }
                return true;
            }
        });

        // These clicks are routed to onClickView, which switches on the view ID.
        findViewById(R.id.tv_invoice_add).setOnClickListener(this);
        layout_invoice_edit = findViewById(R.id.layout_invoice_edit);
        rg_bill_type = (RadioGroup) findViewById(R.id.rg_bill_type);
        et_bill_name = (EditText) findViewById(R.id.et_bill_name);
        et_taxpayer_number = (EditText) findViewById(R.id.et_taxpayer_number);
        et_bill_address = (EditText) findViewById(R.id.et_bill_address);
        et_bill_tel = (EditText) findViewById(R.id.et_bill_tel);
        et_bank_name = (EditText) findViewById(R.id.et_bank_name);
        et_bank_account = (EditText) findViewById(R.id.et_bank_account);
        findViewById(R.id.tv_invoice_save).setOnClickListener(this);
        findViewById(R.id.tv_invoice_cancel).setOnClickListener(this);
        layout_invoice_edit.setVisibility(View.GONE);
    }

    /**
     * InvoiceListAdapter 的第0行是固定的“不需要开发票”，第 n 行显示第 n-1 项，行数是项数，
     * 所以在发票后面多放一项，让最后一张发票也有一行
     */
    private void setBillList(List<BaseInfo> bills) {
        List<BaseInfo> rows = new ArrayList<BaseInfo>();
        if (bills != null) {
            rows.addAll(bills);
        }
        // With two bills the adapter gets three items and shows three rows: the fixed row, bill 1
        // and bill 2; the blank BillListInfo never gets a row of its own.
        rows.add(new BillListInfo());
        mAdapter.refreshAll(rows);
    }

    /**
     * 长按发票：编辑或删除
     */
    private void showEditMenu(final BillListInfo info) {
        // Dialog index 0 is edit and index 1 is delete.
        new AlertDialog.Builder(this).setItems(new String[]{"编辑", "删除"},
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // 详情回来后填入编辑框
                            DaoControler.getInstance(InvoiceListActivity.this).billDetail(info.BId);
                        } else {
                            // Kept in a field because the confirm tap and the server reply come
                            // later, and the 128 reply checks it against mBId.
                            mDeleteBId = info.BId;
                            CMDialogUtil.showConfirmDialog(InvoiceListActivity.this, "确认删除", "删除这条发票信息？",
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            DaoControler.getInstance(InvoiceListActivity.this)
                                                    .billDelete(mDeleteBId);
                                        }
                                    });
                        }
                    }
                }).show();
    }

    /**
     * 显示编辑框；info 为 null 时是新增
     */
    private void showEditView(BillListInfo info) {
        // Stays set after the panel is hidden, until the next showEditView; a save uses it to
        // choose between a new record (empty BId) and an update.
        mEditInfo = info;
        if (info == null) {
            ((RadioButton) rg_bill_type.getChildAt(0)).setChecked(true);
            et_bill_name.setText("");
            et_taxpayer_number.setText("");
            et_bill_address.setText("");
            et_bill_tel.setText("");
            et_bank_name.setText("");
            et_bank_account.setText("");
        } else {
            ((RadioButton) rg_bill_type.getChildAt(BILL_TYPE_SPECIAL.equals(info.billType) ? 1 : 0))
                    .setChecked(true);
            et_bill_name.setText(info.billName);
            et_taxpayer_number.setText(info.taxpayerIndentltyNumber);
            et_bill_address.setText(info.billAddress);
            et_bill_tel.setText(info.billTel);
            et_bank_name.setText(info.bankName);
            et_bank_account.setText(info.bankAccount);
        }
        layout_invoice_edit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_invoice_add:
                showEditView(null);
                break;
            case R.id.tv_invoice_save:
                // The checked radio ID decides the type, so the stored text is always one of the
                // two constants.
                String billType = rg_bill_type.getCheckedRadioButtonId() == R.id.rb_bill_type_special
                        ? BILL_TYPE_SPECIAL : BILL_TYPE_NORMAL;
                // 编辑时保留原来的纳税人认定资料；必填项由服务器检查
                DaoControler.getInstance(this).billSave(mEditInfo == null ? "" : mEditInfo.BId, billType,
                        et_bill_name.getText().toString().trim(), et_bill_address.getText().toString().trim(),
                        et_bill_tel.getText().toString().trim(), et_taxpayer_number.getText().toString().trim(),
                        mEditInfo == null ? "" : mEditInfo.taxpayerApprovalFile,
                        et_bank_name.getText().toString().trim(), et_bank_account.getText().toString().trim());
                break;
            case R.id.tv_invoice_cancel:
                // Only hides the panel; the fields and mEditInfo keep their values until the next
                // open.
                layout_invoice_edit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // A result code of 2 is checked before any action, so no action below runs on it; the
        // toast shows only for the four invoice actions 127–130.
        if (requestResultCode == 2) {
            if (actionId >= 127 && actionId <= 130) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
            return;
        }
        if (actionId == 129) {//列表
            // 失败或没有发票时只剩“不需要开发票”
            if (resultInfoList.size() > 0 && resultInfoList.get(0).error == -1) {
                setBillList(resultInfoList);
            } else {
                setBillList(null);
            }
        } else if (actionId == 130) {//详情，用来编辑
            // An empty detail reply is ignored without a message.
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    // The cast needs the detail reply's first item to be a BillListInfo.
                    showEditView((BillListInfo) resultBase);
                } else {
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            }
        } else if (actionId == 127) {//保存
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                // The panel closes only on success; on failure it stays open with the typed values
                // so the user can correct them.
                if (resultBase.error == -1) {
                    layout_invoice_edit.setVisibility(View.GONE);
                    DaoControler.getInstance(this).billPlist();
                }
            }
        } else if (actionId == 128) {//删除
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                if (resultBase.error == -1) {
                    // If mBId is "12" and invoice "12" is deleted, the selection is cleared and
                    // observers get null. Deleting any other invoice leaves the selection alone.
                    if (mDeleteBId != null && mDeleteBId.equals(mBId)) {
                        // 选中的发票没有了
                        mBId = "";
                        onInvoiceListActivityObservable.notifyObservers(null);
                    }
                    // Reloads so the deleted row goes away; the 129 reply rebuilds the adapter.
                    DaoControler.getInstance(this).billPlist();
                }
            }
        }
    }

    /**
     * Ignores all notifications.
     */
    @Override
    public void update(Observable observable, Object data) {

    }
}
