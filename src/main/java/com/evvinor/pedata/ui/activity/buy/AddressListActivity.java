/*
 * Lists, edits and picks shipping addresses for a purchase. The list comes from shoppingPlist
 * (action 133), and the row whose adId equals mAdId is marked checked so the adapter shows a tick.
 * A tap publishes the chosen row and closes the page. A long press offers edit, which fetches the
 * detail (134) into an inline editor, or delete (132). A successful save (131) or delete reloads
 * the list. Deleting the selected address also publishes null.
 */
package com.evvinor.pedata.ui.activity.buy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.ShoppingListInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 收货地址列表
 * <p>
 * 购买页面以 adid（当前选中的地址 ID，没有时为空串）打开。可新增、编辑（长按）、删除（长按）地址；
 * 点击一个地址即选中它，通过 onAddressListActivityObservable 通知 ShoppingListInfo 后关闭。
 * 删除了选中的地址时通知 null。
 */
public class AddressListActivity extends BaseActivity {

    /**
     * 通知选中的 ShoppingListInfo，或 null（没有选中的地址）
     */
    public static BaseObservable onAddressListActivityObservable = new BaseObservable();

    private ListView lv_address;
    private TextView tv_no_address;
    private AddressListAdapter mAdapter;

    /**
     * Inline editor shared by add and edit. It starts hidden and is hidden again after a
     * successful save or a cancel.
     */
    private View layout_address_edit;
    private EditText et_surname;
    private EditText et_tel;
    private EditText et_email;
    private EditText et_address;
    private EditText et_zip;

    /**
     * 当前选中的地址 ID，空串表示没有
     */
    private String mAdId = "";
    /**
     * 正在编辑的地址 ID，新增时为空串
     */
    private String mEditAdId = "";
    /**
     * 长按删除的地址 ID
     */
    private String mDeleteAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Without the extra, mAdId stays empty and no row is marked as selected.
        String adId = getIntent().getStringExtra("adid");
        if (adId != null) {
            mAdId = adId;
        }
        initView();
        // Called after initView because the list response fills the adapter created there.
        DaoControler.getInstance(this).shoppingPlist();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("收货地址", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        lv_address = (ListView) findViewById(R.id.lv_address);
        tv_no_address = (TextView) findViewById(R.id.tv_no_address);
        mAdapter = new AddressListAdapter();
        lv_address.setAdapter(mAdapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShoppingListInfo info = (ShoppingListInfo) mAdapter.getItem(position);
                if (info != null) {
                    // Observers get the full row object, then the page closes. A null item is
                    // ignored and the page stays open.
                    onAddressListActivityObservable.notifyObservers(info);
                    finish();
                }
            }
        });
        lv_address.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ShoppingListInfo info = (ShoppingListInfo) mAdapter.getItem(position);
                if (info != null) {
                    showEditMenu(info);
                }
                // Returning true consumes the long press, so the normal click does not also fire
                // and select the address.
                return true;
            }
        });

        findViewById(R.id.tv_address_add).setOnClickListener(this);
        layout_address_edit = findViewById(R.id.layout_address_edit);
        et_surname = (EditText) findViewById(R.id.et_surname);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_email = (EditText) findViewById(R.id.et_email);
        et_address = (EditText) findViewById(R.id.et_address);
        et_zip = (EditText) findViewById(R.id.et_zip);
        findViewById(R.id.tv_address_save).setOnClickListener(this);
        findViewById(R.id.tv_address_cancel).setOnClickListener(this);
        layout_address_edit.setVisibility(View.GONE);
    }

    /**
     * 长按地址：编辑或删除
     */
    private void showEditMenu(final ShoppingListInfo info) {
        new AlertDialog.Builder(this).setItems(new String[]{"编辑", "删除"},
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // 详情回来后填入编辑框
                            DaoControler.getInstance(AddressListActivity.this).shoppingDetail(info.adId);
                        } else {
                            // Kept in a field because the delete response only says whether it
                            // worked. There it is compared with mAdId to see whether the selected
                            // address is gone.
                            mDeleteAdId = info.adId;
                            CMDialogUtil.showConfirmDialog(AddressListActivity.this, "确认删除", "删除这个收货地址？",
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            DaoControler.getInstance(AddressListActivity.this)
                                                    .shoppingDelete(mDeleteAdId);
                                        }
                                    });
                        }
                    }
                }).show();
    }

    /**
     * 显示编辑框；info 为 null 时是新增
     */
    private void showEditView(ShoppingListInfo info) {
        if (info == null) {
            // mEditAdId is sent unchanged on save, so an empty id goes with a new address.
            mEditAdId = "";
            et_surname.setText("");
            et_tel.setText("");
            et_email.setText("");
            et_address.setText("");
            et_zip.setText("");
        } else {
            mEditAdId = info.adId;
            et_surname.setText(info.surname);
            et_tel.setText(info.tel);
            et_email.setText(info.email);
            et_address.setText(info.address);
            et_zip.setText(info.zip);
        }
        layout_address_edit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_address_add:
                showEditView(null);
                break;
            case R.id.tv_address_save:
                // 必填项由服务器检查，不全时提示其返回的信息
                DaoControler.getInstance(this).shoppingSave(mEditAdId, et_surname.getText().toString().trim(),
                        et_tel.getText().toString().trim(), et_email.getText().toString().trim(),
                        et_address.getText().toString().trim(), et_zip.getText().toString().trim());
                break;
            case R.id.tv_address_cancel:
                // Cancel only hides the editor. Its fields keep their text until the next add or
                // edit overwrites them.
                layout_address_edit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        if (requestResultCode == 2) {
            // The offline toast appears only for the four address actions. Offline results for any
            // other action are dropped silently.
            if (actionId >= 131 && actionId <= 134) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
            return;
        }
        if (actionId == 133) {//列表
            // 失败或没有地址时列表为空
            if (resultInfoList.size() > 0 && resultInfoList.get(0).error == -1) {
                // Each row is marked by comparing its adId to mAdId. With mAdId "12" and rows "10"
                // and "12", only the second gets the tick. Every adId must be non-null for this
                // comparison.
                for (BaseInfo baseInfo : resultInfoList) {
                    ShoppingListInfo info = (ShoppingListInfo) baseInfo;
                    info.checked = info.adId.equals(mAdId);
                }
                mAdapter.refreshAll(resultInfoList);
            } else {
                mAdapter.clearAll();
            }
            // The empty hint follows the adapter count, so a failed or empty load also shows it.
            tv_no_address.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        } else if (actionId == 134) {//详情，用来编辑
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    // A successful detail fills the editor, and mEditAdId is taken from that
                    // result.
                    showEditView((ShoppingListInfo) resultBase);
                } else {
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            }
        } else if (actionId == 131) {//保存
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                // On success the editor closes and the list is fetched again so the change
                // appears. On failure the editor stays open with the typed values.
                if (resultBase.error == -1) {
                    layout_address_edit.setVisibility(View.GONE);
                    DaoControler.getInstance(this).shoppingPlist();
                }
            }
        } else if (actionId == 132) {//删除
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                if (resultBase.error == -1) {
                    // The selection is cleared and null is published only when the deleted row was
                    // the selected one. Deleting another address leaves the selection as it is.
                    if (mDeleteAdId != null && mDeleteAdId.equals(mAdId)) {
                        // 选中的地址没有了
                        mAdId = "";
                        onAddressListActivityObservable.notifyObservers(null);
                    }
                    DaoControler.getInstance(this).shoppingPlist();
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * 地址行：收货人和电话、地址，选中的地址打勾
     */
    static class AddressListAdapter extends CommonAdapter {

        @Override
        public View getViewCommon(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout, through mInflater from CommonAdapter, and caches its
            // views in a ViewHolder tag. A recycled row reuses the cached views.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_address_list, null);
                holder = new ViewHolder();
                holder.tv_receiver = (TextView) convertView.findViewById(R.id.tv_receiver);
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShoppingListInfo info = (ShoppingListInfo) getItem(position);
            if (info != null) {
                holder.tv_receiver.setText(info.surname + "   " + info.tel);
                holder.tv_address.setText(info.address);
                // INVISIBLE rather than GONE keeps the tick's space, so the text lines up in
                // checked and unchecked rows.
                holder.iv_check.setVisibility(info.checked ? View.VISIBLE : View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_receiver;
            TextView tv_address;
            ImageView iv_check;
        }
    }
}
