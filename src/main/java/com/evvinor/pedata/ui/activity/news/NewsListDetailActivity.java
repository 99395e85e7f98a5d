/*
 * Shows one news article in two stages. The title, time and source passed by the caller appear at
 * once, and then getNewsListDetail replaces them and fills the HTML body when reply 41 arrives. In
 * parallel, checkCollect asks whether the article is already collected (reply 163). Tapping the
 * star sends an add (65) or a delete (68) depending on isCollected, and the icon changes only when
 * that reply succeeds. onResponseResult routes every reply by action id: result code 1 means data
 * came back, 2 means no network, and an info with error -1 is a success.
 */
package com.evvinor.pedata.ui.activity.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.NewsListDetailInfo;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.ShareContentUtil;

import java.util.List;
import java.util.Observable;

/**
 * 新闻（百科、观察）详情：按 INTENT_ACTION_KEY_NEWS_ID 取文章，可收藏（类型“新闻”）和分享。
 * <p>
 * 列表已有的标题、时间、来源（mTitle、mTime、mFrom）先显示，文章到达后以文章为准。
 */
public class NewsListDetailActivity extends BaseActivity {

    /** 收藏类型，收藏列表按它打开本界面 */
    private static final String COLLECT_TYPE_NEWS = "新闻";

    /** 分享的链接：应用下载页 */
    private static final String SHARE_URL = "http://www.app-download.example/download.jsp";

    private int mNewsId;
    /**
     * Title bar text; when it is empty the bar shows the default heading.
     */
    private String mBarTitle;
    /**
     * A value of 1 shows the share button; any other value hides it.
     */
    private int mIsHasShareDetail;

    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_from;
    private WebView wv_content;
    private ImageView iv_collect;
    private View tv_share;

    /**
     * Stays false until reply 163 arrives, so the star starts in the not-collected state.
     */
    private boolean isCollected;
    /**
     * Set only by a successful detail reply (action 41).
     */
    private NewsListDetailInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_detail);
        Intent intent = getIntent();
        // A missing id becomes 0 and is still sent in both requests.
        mNewsId = intent.getIntExtra("INTENT_ACTION_KEY_NEWS_ID", 0);
        mBarTitle = intent.getStringExtra("INTENT_ACTION_KEY_NEWS_TITLE");
        // 1 表示带分享；只传了 id 的调用者（网页里的新闻链接）也可分享
        mIsHasShareDetail = intent.getIntExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
        // initView must run after the extras are read, because it uses mBarTitle and
        // mIsHasShareDetail. It must also run before the text is set, because it is what looks up
        // the TextViews.
        initView();
        tv_title.setText(intent.getStringExtra("mTitle"));
        tv_time.setText(intent.getStringExtra("mTime"));
        tv_from.setText(intent.getStringExtra("mFrom"));

        // The dialog can be cancelled, and the first reply 41 dismisses it whatever its result.
        mProgressDialog = ProgressDialog.show(this, null, "正在加载…", true, true);
        DaoControler.getInstance(this).getNewsListDetail(mNewsId);
        DaoControler.getInstance(this).checkCollect(mNewsId + "", COLLECT_TYPE_NEWS);
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView(CMTextUtils.isEmpty(mBarTitle) ? "新闻详情" : mBarTitle,
                R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_from = (TextView) findViewById(R.id.tv_from);
        wv_content = (WebView) findViewById(R.id.wv_content);
        WebSettings ws = wv_content.getSettings();
        // Matches the utf-8 encoding passed to loadDataWithBaseURL for the article body.
        ws.setDefaultTextEncodingName("utf-8");
        ws.setLoadWithOverviewMode(true);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_collect.setOnClickListener(this);
        setCollectView();
        tv_share = findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_share.setVisibility(mIsHasShareDetail == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // The request follows the current state. isCollected is not changed here but only
                // when reply 65 or 68 succeeds, so a failed request leaves the star as it was.
                if (isCollected) {
                    DaoControler.getInstance(this).deleteCollect(mNewsId + "", COLLECT_TYPE_NEWS);
                } else {
                    DaoControler.getInstance(this).addCollect(mNewsId + "", COLLECT_TYPE_NEWS);
                }
                break;
            case R.id.tv_share:
                // 文章到达前分享的是列表带来的标题
                String title = mInfo != null ? mInfo.title : tv_title.getText().toString();
                // Shares the download link together with the chosen title and the source text
                // currently shown; the launcher icon is used as the thumbnail.
                CMShareDialog.showAlert(this, ShareContentUtil.getShareContentInfo(title, SHARE_URL,
                        tv_from.getText().toString(), null, R.drawable.ic_launcher, null), null);
                break;
        }
    }

    private void setCollectView() {
        iv_collect.setImageResource(isCollected ? R.drawable.collect_yes : R.drawable.collect_no);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // 41 is the article detail reply. The dialog is dropped before the result is examined, so
        // it also closes on failure.
        if (actionId == 41) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            mProgressDialog = null;
            if (resultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        mInfo = (NewsListDetailInfo) resultBase;
                        tv_title.setText(mInfo.title);
                        tv_time.setText(mInfo.publishDate);
                        tv_from.setText(mInfo.copyFrom);
                        // A null base URL with the text/html type renders content as an HTML
                        // string rather than loading it as a page address.
                        wv_content.loadDataWithBaseURL(null, mInfo.content, "text/html", "utf-8", null);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (resultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络");
            }
        } else if (actionId == 163 || actionId == 65 || actionId == 68) {
            // 查看是否已收藏、添加收藏、取消收藏
            if (resultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        if (actionId == 163) {
                            isCollected = ((CollectCheckInfo) resultBase).isCollect;
                        } else {
                            // 65 is add and 68 is delete. A successful add therefore means
                            // collected and a successful delete means not collected; for example,
                            // reply 68 with error -1 sets false.
                            isCollected = actionId == 65;
                            ToastUtil.showShortTime(resultBase.msg);
                        }
                        setCollectView();
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (resultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络");
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
