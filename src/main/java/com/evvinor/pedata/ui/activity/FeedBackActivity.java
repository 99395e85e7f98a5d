/*
 * Sends the user's feedback text as one request and waits for the action 90 answer. On a server
 * success, the returned message is shown and the page closes. A server error or a missing network
 * keeps the page open with a toast, so the same text can be sent again.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 意见反馈：提交（90）成功后关闭
 */
public class FeedBackActivity extends BaseActivity {

    private EditText et_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("意见反馈", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        // The commit tap goes to onClickView, which checks the text and sends it.
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.tv_commit) {
            // The text is trimmed, so whitespace-only feedback gets the prompt and no request is
            // made.
            String feedbackContent = et_feedback.getText().toString().trim();
            if (CMTextUtils.isEmpty(feedbackContent)) {
                ToastUtil.show("请输入反馈内容");
            } else {
                DaoControler.getInstance(this).commitFeedBack(feedbackContent);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // Only the feedback answer is handled here. Answers to any other action are ignored.
        if (actionId != 90) {
            return;
        }
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        if (requestResultCode == 1) {
            // A null or empty list with resultCode 1 gives no feedback at all, and the page stays
            // open.
            if (resultInfoList != null && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                // error -1 marks success: the server message is shown and the page finishes. Any
                // other error shows the message as a long toast.
                if (resultBase.error == -1) {
                    ToastUtil.show(resultBase.msg);
                    finish();
                } else {
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestResultCode == 2) {
            // resultCode 2 means there is no network. The typed text stays in place for another
            // try.
            ToastUtil.show("网络异常，当前无可用网络。");
        }
    }
}
