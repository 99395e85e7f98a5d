/*
 * Sends a retweet of one post, with an optional remark, and reports success to observers. The
 * extras give the post's id, which is sent, and its author and content, which are only displayed.
 * mIsSending blocks repeated taps and also filters answers: onResponseResult handles only a 105
 * answer while a send is pending, and it leaves a successful 105 carrying another flag to the
 * publish screen. On success the screen notifies onRefreshObservableTimelineRetweetActivity with
 * TAG_ON_RETWEET_SUCCESS and closes; on failure the flag is cleared so the user can send again.
 */
package com.evvinor.pedata.ui.activity.timeline;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 转发动态
 * <p>
 * extra "DSId" 是被转发的动态，"userName" 和 "content" 是它的作者和内容（只作显示）。转发即以 DSId
 * 发表一条新动态（105），可附一句话。成功后通知 onRefreshObservableTimelineRetweetActivity 并关闭。
 */
public class TimelineRetweetActivity extends BaseActivity {

    public static BaseObservable onRefreshObservableTimelineRetweetActivity = new BaseObservable();
    public static final String TAG_ON_RETWEET_SUCCESS = "TAG_ON_RETWEET_SUCCESS";

    /**
     * 转发请求的 otherFlag，和发表区分
     */
    public static final int SEND_FLAG_RETWEET = 2;

    private EditText et_content;
    private TextView tv_source;
    private String DSId;
    private boolean mIsSending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_retweet);
        DSId = getIntent().getStringExtra("DSId");
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("转发动态", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        et_content = (EditText) findViewById(R.id.et_content);
        tv_source = (TextView) findViewById(R.id.tv_source);
        // A missing extra is shown as the text "null" by string concatenation.
        tv_source.setText("@" + getIntent().getStringExtra("userName") + "：" + getIntent().getStringExtra("content"));
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.tv_send && !mIsSending) {
            mIsSending = true;
            // Only the remark and the DSId slot are filled in, and the remark may be empty.
            DaoControler.getInstance(this).sendNewTimeline(SEND_FLAG_RETWEET, et_content.getText().toString().trim(),
                    "", "", "", "", DSId, "", "");
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        if (actionId != 105 || !mIsSending || (requestResultCode == 1 && otherFlag != SEND_FLAG_RETWEET)) {
            return;
        }
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // Cleared for every answer that passes the filter, whether it succeeded or not.
        mIsSending = false;
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
            return;
        }
        // A null or empty list ends silently and leaves the screen open.
        if (resultInfoList != null && resultInfoList.size() > 0) {
            BaseInfo resultBase = resultInfoList.get(0);
            if (resultBase.error == -1) {
                ToastUtil.show("转发成功");
                onRefreshObservableTimelineRetweetActivity.notifyObservers(TAG_ON_RETWEET_SUCCESS);
                finish();
            } else {
                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
