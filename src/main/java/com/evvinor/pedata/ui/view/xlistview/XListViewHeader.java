/*
 * Builds the pull-to-refresh header for XListView in code. An outer container's height is the
 * visible part of the header, and inside it sits a content row of fixed 60 dp height holding a
 * spinner, a hint line and an optional time line. setVisibleHeight and getVisibleHeight read and
 * write only that container's layout height, and getContentHeight gives the release threshold.
 * setState only swaps the hint text and the spinner's visibility and never changes any height.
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
 * XListView 的下拉刷新头部。外层高度（可见高度）随手指拉动变化，内容区固定高度并贴在底部。
 */
class XListViewHeader extends LinearLayout {

    /**
     * States passed to setState; any value other than READY or REFRESHING is shown as the normal
     * state.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private LinearLayout mContainer;
    private ProgressBar mProgressBar;
    private TextView mHintTextView;
    private TextView mTimeTextView;
    private int mState = STATE_NORMAL;
    /**
     * Fixed content height in pixels, converted once from 60 dp in the constructor; at density 2.0
     * it is 120.
     */
    private final int mContentHeight;

    XListViewHeader(Context context) {
        super(context);
        mContentHeight = dp(60);

        mContainer = new LinearLayout(context);
        // Bottom gravity keeps the content row against the container's lower edge, so while the
        // container is shorter than the row only the row's bottom part shows.
        mContainer.setGravity(Gravity.BOTTOM);
        // 初始可见高度为 0，即头部隐藏
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // The row's height is fixed, so its inner layout stays the same whatever visible height
        // the container is given.
        mContainer.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight));

        mProgressBar = new ProgressBar(context);
        // The spinner starts hidden, and only setState(STATE_REFRESHING) shows it.
        mProgressBar.setVisibility(View.GONE);
        LayoutParams pbParams = new LayoutParams(dp(24), dp(24));
        pbParams.rightMargin = dp(10);
        content.addView(mProgressBar, pbParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mHintTextView = new TextView(context);
        mHintTextView.setTextColor(Color.parseColor("#666666"));
        mHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintTextView.setText("下拉刷新");
        texts.addView(mHintTextView);

        mTimeTextView = new TextView(context);
        mTimeTextView.setTextColor(Color.parseColor("#999999"));
        mTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Hidden until setTime is first called.
        mTimeTextView.setVisibility(View.GONE);
        texts.addView(mTimeTextView);
    }

    /**
     * Returns early when the state is unchanged, so repeated calls with the same value do no view
     * work; mState is updated only after the text and spinner are set.
     */
    void setState(int state) {
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_READY:
                mHintTextView.setText("松开刷新数据");
                mProgressBar.setVisibility(View.GONE);
                break;
            case STATE_REFRESHING:
                mHintTextView.setText("正在加载...");
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                mHintTextView.setText("下拉刷新");
                mProgressBar.setVisibility(View.GONE);
                break;
        }
        mState = state;
    }

    /**
     * Prefixes the given text with a label and shows the time line; nothing here hides it again
     * afterwards.
     */
    void setTime(String time) {
        mTimeTextView.setText("最近更新：" + time);
        mTimeTextView.setVisibility(View.VISIBLE);
    }

    /**
     * 拉到超过此高度松手即开始刷新
     */
    int getContentHeight() {
        return mContentHeight;
    }

    void setVisibleHeight(int height) {
        // Negative heights are clamped to 0, which hides the header. There is no upper limit, so
        // the header can grow past getContentHeight.
        if (height < 0) {
            height = 0;
        }
        // The container's LayoutParams are changed in place and set back, which makes the view
        // request a new layout at the new height.
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    int getVisibleHeight() {
        // Reads back the height last stored in the LayoutParams, not a measured size, so it
        // reflects setVisibleHeight at once.
        return mContainer.getLayoutParams().height;
    }

    /**
     * Converts dp to pixels with the display density and truncates: 24 dp at density 1.5 gives 36,
     * and 10 dp at 1.75 gives 17.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
