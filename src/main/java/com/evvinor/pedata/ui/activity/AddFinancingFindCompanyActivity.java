/*
 * Lets the user search companies by name and then either pick a result or use the typed text.
 * Pressing Enter in the search field hides the keyboard, stores the trimmed text and calls
 * getData, which asks the DaoControler singleton for matches and reveals the select row.
 * onResponseResult then fills the list adapter or shows an error toast. Tapping the select row
 * publishes the field text through the static onFindCompanyNoObservable and closes the screen, so
 * whatever observes that instance receives it.
 */
package com.evvinor.pedata.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.adapter.AddFinancingFindCompanyAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 找公司
 */
public class AddFinancingFindCompanyActivity extends BaseActivity {
    /**
     * Resolved from the runtime class, so log lines carry the concrete class's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    // 通知接口
    public static BaseObservable onFindCompanyObservable = new BaseObservable();

    /**
     * Static, so every instance of this activity shares it and observers added to it outlive any
     * one screen; they receive a String holding the search field text.
     */
    public static BaseObservable onFindCompanyNoObservable = new BaseObservable();

    private EditText et_search_text;
    private TextView tv_search_select;
    private RelativeLayout rl_select;
    private ListView mListView;
    /**
     * Set only when Enter is pressed, after trimming. It can therefore differ from the untrimmed
     * text sent through onFindCompanyNoObservable.
     */
    private String search_content;
    private int mCurPage = 0;
    private boolean isLoading;
    private AddFinancingFindCompanyAdapter mAdapter;

    /**
     * 获取网络数据
     */
    public void getData() {
        // The first argument picks the data source. search_content is an empty string if Enter is
        // pressed on a blank field.
        DaoControler.getInstance(this).getFindCompany("ep", search_content);
        // The select row is shown only once a search has started, so the use-typed-text option
        // appears after the first Enter.
        rl_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // Only responses with actionId 44 and result code 1 or 2 are handled. All others are ignored.
        if (actionId == 44) {
            // Example: code 1 with a list whose first element has error -1 replaces the adapter
            // rows with the whole list, that first element included. A null or empty list only
            // closes the dialog.
            if (requestResultCode == 1) {
                CMDialogUtil.destoryDialog(mProgressDialog);

                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // Error -1 marks success. Any other value toasts the first element's msg
                        // and leaves the list as it was.
                        if (resultBase.error == -1) {
                            mAdapter.refreshAll(resultInfoList);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            } else if (requestResultCode == 2) {
                // Code 2 is treated as no network: the dialog closes and a fixed message is shown.
                // Any other code leaves the dialog open.
                CMDialogUtil.destoryDialog(mProgressDialog);
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    public void showDialog() {

        // The dialog is indeterminate and cancelable, so back dismisses it. It is kept in the
        // inherited mProgressDialog so onResponseResult can close it.
        mProgressDialog = ProgressDialog.show(this, null, "正在查找…", true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_financing_find_company);
        initView();
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Results from activities started here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("查找公司", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        }, null);
        et_search_text = (EditText) findViewById(R.id.et_search_text);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        tv_search_select = (TextView) findViewById(R.id.tv_search_select);
        et_search_text.setOnClickListener(this);
        et_search_text.setOnClickListener(this);
        tv_search_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Observers are notified before finish, while this screen still exists.
                // BaseObservable sets the changed flag itself, so every tap reaches them.
                onFindCompanyNoObservable.notifyObservers(et_search_text.getText().toString());
                finish();
            }
        });
        et_search_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否为回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Hides the soft keyboard only when the input method is active and a focused
                    // view with a window token exists, which avoids passing a null token.
                    if (imm.isActive() && getCurrentFocus() != null) {
                        if (getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    CMLog.i("公司名：" + search_content);
                    search_content = et_search_text.getText().toString().trim();
                    getData();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter as usual.
                return false;
            }
        });

        mListView = (ListView) findViewById(R.id.lv_add_company_listview);
        // The adapter starts empty; rows arrive only through refreshAll in onResponseResult.
        mAdapter = new AddFinancingFindCompanyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView(View v) {
    }
}
