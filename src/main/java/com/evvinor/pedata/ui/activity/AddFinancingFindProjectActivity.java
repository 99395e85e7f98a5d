/*
 * Lets the user search projects by name and then either pick a result or use the typed text.
 * Pressing Enter hides the keyboard, stores the trimmed field text and calls getData. getData
 * queries the DaoControler singleton and shows the select row, and onResponseResult fills the
 * adapter or toasts an error. Tapping the select row sends the field text through the static
 * onFindProjectNoObservable and finishes, so observers of that shared instance get the text.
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
import com.evvinor.pedata.ui.adapter.AddFinancingFindProjectAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 找项目
 */
public class AddFinancingFindProjectActivity extends BaseActivity {
    /**
     * Uses the runtime class name, so logs show this class's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    // 通知接口
    public static BaseObservable onFindProjectObservable = new BaseObservable();

    /**
     * One static instance shared by all copies of this activity; observers receive the untrimmed
     * search text as a String.
     */
    public static BaseObservable onFindProjectNoObservable = new BaseObservable();

    private EditText et_search_text;
    private TextView tv_search_select;
    private ListView lv_add_project_listview;
    /**
     * Updated only on Enter, from the trimmed field text.
     */
    private String search_content;
    private ListView mListView;
    private int mCurPage = 0;
    private AddFinancingFindProjectAdapter mAdapter;
    private RelativeLayout rl_select;
    /**
     * 获取网络数据
     */
    public void getData() {
        // Uses the same request as the company search but a different source key, so matches come
        // from another data set.
        DaoControler.getInstance(this).getFindCompany("itjuzi", search_content);
        // The select row stays hidden until the first search starts.
        rl_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // Only responses with actionId 44 and result code 1 or 2 are handled. All others are ignored.
        if (actionId == 44) {
            // Only code 1 fills the list. Example: a first element with error -1 makes refreshAll
            // receive the full list. A null or empty list just closes the dialog.
            if (requestResultCode == 1) {
                CMDialogUtil.destoryDialog(mProgressDialog);

                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // Any error other than -1 toasts the first element's msg instead of
                        // touching the list.
                        if (resultBase.error == -1) {
                            mAdapter.refreshAll(resultInfoList);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            } else if (requestResultCode == 2) {
                // Code 2 closes the dialog and shows a no-network toast. Other codes leave the
                // dialog open.
                CMDialogUtil.destoryDialog(mProgressDialog);
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    /**
     * 弹出查找提示
     */
    public void showDialog() {

        // Cancelable and indeterminate; stored in the inherited mProgressDialog so a response can
        // close it.
        mProgressDialog = ProgressDialog.show(this, null, "正在查找…", true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_financing_find_project);
        initView();
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("查找项目", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // This screen's layout uses its own id for the search field, unlike the company search
        // screen.
        et_search_text = (EditText) findViewById(R.id.et_search_project_text);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        tv_search_select = (TextView) findViewById(R.id.tv_search_select);
        lv_add_project_listview = (ListView) findViewById(R.id.lv_add_project_listview);

        // The adapter starts empty and is filled by refreshAll.
        mAdapter = new AddFinancingFindProjectAdapter();
        lv_add_project_listview.setAdapter(mAdapter);

        et_search_text.setOnClickListener(this);

        tv_search_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notify before finishing; BaseObservable marks itself changed, so every tap is
                // delivered.
                onFindProjectNoObservable.notifyObservers(et_search_text.getText().toString());
                finish();

            }
        });

        et_search_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否为回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The keyboard is hidden only when the input method is active and the focused
                    // view has a window token.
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
                // false lets the EditText keep handling the key.
                return false;
            }
        });
    }

    @Override
    protected void onClickView(View v) {
    }
}
