/*
 * Lets the user search organisations by name and hands the choice back through two static
 * observables. One is for a picked row; the other carries free text when nothing matched. Pressing
 * Enter in the search field hides the keyboard, stores the trimmed text and calls getData. getData
 * sends the request, shows the fallback bar and opens a progress dialog. The action 44 answer
 * closes that dialog and then fills or empties the list.
 */
package com.evvinor.pedata.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.evvinor.pedata.ui.adapter.FindOrgSearchAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 查找机构（投资人认证选所在机构）
 * <p>
 * 选中一条结果时 FindOrgSearchAdapter 以该 AddFinancingFindCPListInfo 通知 onFindOrgObservable 并关闭本界面；
 * 点“没找到”时以输入的文字通知 onFindOrgNoObservable 并关闭。
 */
public class FindSearchOrgActivity extends BaseActivity {
    /**
     * Static and shared by every instance, so observers can register before this page opens and
     * still get the result after it has finished.
     */
    public static BaseObservable onFindOrgObservable = new BaseObservable();
    public static BaseObservable onFindOrgNoObservable = new BaseObservable();

    private EditText et_search_text;
    private RelativeLayout rl_select;
    private String search_content;
    private FindOrgSearchAdapter mAdapter;

    /**
     * 按输入的机构名查找
     */
    public void getData() {
        // Sent with type "org" and the stored text, which is empty if Enter is pressed on an empty
        // field.
        DaoControler.getInstance(this).getFindCompany("org", search_content);
        // The fallback bar only appears once a search has started.
        rl_select.setVisibility(View.VISIBLE);
        // The dialog is indeterminate and can be cancelled. It is kept in mProgressDialog so the
        // answer handler can dismiss it.
        mProgressDialog = ProgressDialog.show(this, null, "正在查找…", true, true);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        if (actionId == 44) {
            // The dialog is dismissed for every action 44 answer, whatever its result code, and
            // the field is cleared so the same dialog is never closed twice.
            CMDialogUtil.destoryDialog(mProgressDialog);
            mProgressDialog = null;
            if (requestResultCode == 1) {
                // A null or empty list leaves the previous results on screen.
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        mAdapter.refreshAll(resultInfoList);
                    } else {
                        // On a server error the old results are removed before the message is
                        // shown, so stale matches cannot be picked.
                        mAdapter.clearAll();
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_search_org);
        initView();
    }

    @Override
    public void update(Observable observable, Object data) {
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("查找机构", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        }, null);
        et_search_text = (EditText) findViewById(R.id.et_search_text);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        TextView tv_search_select = (TextView) findViewById(R.id.tv_search_select);
        tv_search_select.setOnClickListener(this);
        et_search_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键按下时查找
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when a focused view with a window token exists.
                    if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    search_content = et_search_text.getText().toString().trim();
                    getData();
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });

        ListView mListView = (ListView) findViewById(R.id.lv_find_org_listview);
        mAdapter = new FindOrgSearchAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_search_select:
                // 列表里没有要找的机构：用输入的名称
                onFindOrgNoObservable.notifyObservers(et_search_text.getText().toString());
                finish();
                break;
        }
    }
}
