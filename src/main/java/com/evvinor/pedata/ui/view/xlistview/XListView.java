/*
 * Extends ListView with a pull-down header and a pull-up footer, both driven from onTouchEvent. A
 * move resizes the header's visible height or the footer's bottom margin, damped by OFFSET_RADIO.
 * On release the list decides whether to refresh or load more, then one shared Scroller animates
 * the resized part back; mScrollBack tells computeScroll which part that is. mPullRefreshing,
 * mPullLoading and mNoMoreData block repeat callbacks until the caller calls stopRefresh and
 * stopLoadMore.
 */
package com.evvinor.pedata.ui.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 带下拉刷新头部和"加载更多"底部的 ListView。
 * <p>
 * 头部是列表的第 0 行（不可点选），所以行点击的位置要减 1。下拉超过头部高度后松手开始刷新，回调
 * {@link IXListViewListener#onRefresh()}；底部启用时，上拉超过一定距离松手或点击底部，回调
 * {@link IXListViewListener#onLoadMore()}。只有在底部启用、还有更多数据（未标记
 * {@link #setFooterStateNoData()}）且没有正在加载时才会请求下一页。调用方在每次应答后调用
 * stopRefresh() 和 stopLoadMore()。
 */
public class XListView extends ListView {

    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    // 上拉超过此距离 (px) 松手才加载更多
    private static final int PULL_LOAD_MORE_DELTA = 50;
    // 拉动阻尼
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no touch position is recorded; it is reset on up or cancel.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    /**
     * Which part the running scroll animation resizes: SCROLL_BACK_HEADER or SCROLL_BACK_FOOTER.
     */
    private int mScrollBack;

    private IXListViewListener mListViewListener;

    private XListViewHeader mHeaderView;
    private boolean mPullRefreshing = false;

    private XListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mNoMoreData;
    /**
     * Makes setAdapter add the footer only once, however many times the adapter is replaced.
     */
    private boolean mIsFooterReady = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mHeaderView = new XListViewHeader(context);
        // 头部不可点选，点击它不会触发 OnItemClickListener
        addHeaderView(mHeaderView, null, false);
        mFooterView = new XListViewFooter(context);
        // The footer starts with zero content height; setPullLoadEnable(true) shows it.
        mFooterView.hide();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，且要在 setAdapter 之前加入
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * 启用或关闭上拉加载更多；关闭时底部隐藏。
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Re-enabling clears any leftover loading flag and sets the label to match
            // mNoMoreData.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(mNoMoreData ? XListViewFooter.STATE_NO_DATA : XListViewFooter.STATE_NORMAL);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 底部显示"已加载全部"，此后不再请求下一页，直到下一次 stopRefresh()（列表重新加载了第一页）。
     */
    public void setFooterStateNoData() {
        mNoMoreData = true;
        mPullLoading = false;
        mFooterView.setState(XListViewFooter.STATE_NO_DATA);
    }

    /**
     * 结束刷新，收起头部。列表已重新加载，之前"已加载全部"的标记随之清除。
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
        if (mNoMoreData) {
            mNoMoreData = false;
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 结束加载更多。
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(mNoMoreData ? XListViewFooter.STATE_NO_DATA : XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 头部显示的最近更新时间，如 "刚刚"。
     */
    public void setRefreshTime(String time) {
        mHeaderView.setTime(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void updateHeaderHeight(float delta) {
        // The delta is truncated to int before it is added, so a damped move under one pixel
        // changes nothing; for example, 1.5 px divided by 1.8 gives 0.83, which truncates to 0.
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (!mPullRefreshing) {
            if (mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
                // Pulling past the content height selects ready, meaning a release will refresh,
                // and dropping back below restores normal. While a refresh runs, the state is left
                // alone.
                mHeaderView.setState(XListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // 刷新中且头部未完全露出时保持原样
        if (mPullRefreshing && height <= mHeaderView.getContentHeight()) {
            return;
        }
        // While refreshing, the header settles at its full content height; otherwise it collapses
        // to 0. For example, with height 180, content 120 and a refresh running, it scrolls from
        // 180 by -60 to 120.
        int finalHeight = 0;
        if (mPullRefreshing) {
            finalHeight = mHeaderView.getContentHeight();
        }
        mScrollBack = SCROLL_BACK_HEADER;
        // The Scroller only animates a y value; computeScroll copies it into the header height
        // each frame.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The margin grows with the damped upward pull. A negative result is ignored by
        // setBottomMargin, so the margin keeps its previous value.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (canLoadMore()) {
            // Past 50px a release will load more, shown as ready. No state change happens while
            // loading is blocked, so a no-data label stays.
            if (height > PULL_LOAD_MORE_DELTA) {
                mFooterView.setState(XListViewFooter.STATE_READY);
            } else {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private boolean canLoadMore() {
        // Load more only when it is enabled, the data is not marked as exhausted, and no request
        // is outstanding.
        return mEnablePullLoad && !mNoMoreData && !mPullLoading;
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        // The flag is set before the listener is called, so another release or footer click during
        // the request is ignored until stopLoadMore.
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private boolean isAtBottom() {
        // getCount includes the header and footer rows, so this is true once the footer row is
        // visible.
        return getCount() > 0 && getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose down event was not seen here, so its first move has zero delta.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes precedence. At the top it grows on a downward pull, and while
                // it is already open any move resizes it, so pushing up shrinks it again.
                if (getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // 在顶部继续下拉，拉出头部
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && isAtBottom()
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // 在底部继续上拉
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // ACTION_UP / ACTION_CANCEL
                mLastY = -1;
                // A refresh fires only on release with the header pulled past its content height
                // and no refresh already running; the header then settles either way.
                if (getFirstVisiblePosition() == 0) {
                    if (!mPullRefreshing
                            && mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
                        mPullRefreshing = true;
                        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (isAtBottom()) {
                    // A load is requested only when the margin passed 50px; startLoadMore applies
                    // the remaining checks.
                    if (mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Every event still reaches ListView, so normal scrolling and item clicks keep working
        // alongside the pull handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame writes the current value and posts a redraw, which
        // calls this again until the animation ends.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 下拉刷新、上拉加载更多的回调。
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
