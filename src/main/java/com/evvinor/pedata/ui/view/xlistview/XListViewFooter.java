/*
 * A footer row whose inner content view holds a hidden progress bar and a hint text. XListView
 * drives it in three ways. setState swaps the hint and shows the spinner only while loading. The
 * content view's bottom margin grows as the list is pulled up. hide and show set the content
 * height to 0 or 50dp, while the outer row always stays in the list.
 */
package com.evvinor.pedata.ui.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XListView 的"加载更多"底部。上拉时增加内容区的底边距，隐藏时内容区高度为 0。
 */
class XListViewFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_NO_DATA = 3;

    private LinearLayout mContentView;
    private ProgressBar mProgressBar;
    private TextView mHintView;
    private int mState = STATE_NORMAL;

    XListViewFooter(Context context) {
        super(context);

        mContentView = new LinearLayout(context);
        mContentView.setOrientation(HORIZONTAL);
        mContentView.setGravity(Gravity.CENTER);
        // This 50dp height must match show(), which restores it after hide().
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));

        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        LayoutParams pbParams = new LayoutParams(dp(24), dp(24));
        pbParams.rightMargin = dp(10);
        mContentView.addView(mProgressBar, pbParams);

        mHintView = new TextView(context);
        mHintView.setTextColor(Color.parseColor("#666666"));
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setText("查看更多");
        mContentView.addView(mHintView);
    }

    void setState(int state) {
        // Unknown states fall through to the normal label, but the raw value is still stored in
        // mState.
        switch (state) {
            case STATE_READY:
                mHintView.setText("松开载入更多");
                mProgressBar.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                mHintView.setText("正在加载...");
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_DATA:
                mHintView.setText("已加载全部");
                mProgressBar.setVisibility(View.GONE);
                break;
            default:
                mHintView.setText("查看更多");
                mProgressBar.setVisibility(View.GONE);
                break;
        }
        mState = state;
    }

    int getState() {
        return mState;
    }

    void setBottomMargin(int height) {
        // Negative margins are ignored and the previous value is kept; XListView relies on this
        // when a pull reverses past zero.
        if (height < 0) {
            return;
        }
        // The layout params are edited in place and then set again so the change triggers a new
        // layout.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    int getBottomMargin() {
        return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Only the content view shrinks; the footer row itself stays in the list.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = dp(50);
        mContentView.setLayoutParams(lp);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
