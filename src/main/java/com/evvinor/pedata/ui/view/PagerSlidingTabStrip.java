/*
 * A horizontally scrolling row of text tabs bound to a ViewPager. setViewPager registers an
 * internal page listener and builds one tab per adapter page; PageListener records the current
 * position and offset as the pager scrolls, and onDraw reads them to draw an indicator bar that
 * slides between tabs, plus dividers. The selected position drives the text colour and changes
 * only on page selection or setCurrentPage, while the current position follows the scroll. The
 * strip scrolls itself to keep the active tab near its left edge, and all page events are
 * forwarded to a delegate listener.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签（取 PagerAdapter.getPageTitle），当前页下方画指示条，随滑动移动。
 * 调用 {@link #setViewPager} 之前 ViewPager 必须已设置 adapter。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout mTabsContainer;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    /**
     * A single instance, so setViewPager can remove it before adding it and it stays registered
     * only once even if setViewPager is called twice.
     */
    private final PageListener mPageListener = new PageListener();

    private int mTabCount;
    /**
     * mCurrentPosition and mCurrentPositionOffset follow the scroll, giving the left page and the
     * fraction moved toward the next one; mSelectedPosition is the settled page used for the text
     * colour.
     */
    private int mCurrentPosition = 0;
    private float mCurrentPositionOffset = 0f;
    private int mSelectedPosition = 0;
    /**
     * The last scroll target, so repeated identical scroll requests during a drag skip scrollTo.
     */
    private int mLastScrollX = 0;

    private Paint mRectPaint;
    private Paint mDividerPaint;

    private int mIndicatorColor = 0xFF666666;
    private int mDividerColor = 0x1A000000;
    private int mTextColor = 0xFF666666;
    /**
     * This equals the unselected colour by default, so the selected tab looks different only after
     * setSelectedTextColor.
     */
    private int mSelectedTextColor = 0xFF666666;
    private boolean mShouldExpand = false;

    private int mIndicatorHeight;
    private int mDividerPadding;
    private int mDividerWidth;
    private int mTabPadding;
    private int mScrollOffset;
    private int mTextSize;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to at least the strip's width, which the weighted
        // expanded layout needs; setWillNotDraw(false) makes onDraw run so the indicator is drawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorHeight = dp(2);
        mDividerPadding = dp(12);
        mDividerWidth = dp(1);
        mTabPadding = dp(12);
        // The distance kept between the active tab's left edge and the strip's left edge when
        // scrolling.
        mScrollOffset = dp(52);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.FILL);

        mDividerPaint = new Paint();
        mDividerPaint.setAntiAlias(true);
        mDividerPaint.setStrokeWidth(mDividerWidth);
    }

    /**
     * 绑定 ViewPager 并按其 adapter 生成标签。
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.removeOnPageChangeListener(mPageListener);
        pager.addOnPageChangeListener(mPageListener);
        // The pager must already have an adapter, because notifyDataSetChanged calls getCount on
        // it.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        mTabCount = adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Null titles become empty tabs.
            addTab(i, title != null ? title.toString() : "");
        }
        mCurrentPosition = mPager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        updateTabStyles();
        // Posted because tabs have no positions until they have been laid out; scrolling now would
        // use a left of 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(mCurrentPosition, 0);
            }
        });
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager reports the change back through PageListener, which updates the styles
                // and the indicator.
                mPager.setCurrentItem(position);
            }
        });
        mTabsContainer.addView(tab, position, newTabLayoutParams());
    }

    private LinearLayout.LayoutParams newTabLayoutParams() {
        // Weight 1 with zero width splits the strip's width equally; otherwise each tab wraps its
        // own text.
        if (mShouldExpand) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View v = mTabsContainer.getChildAt(i);
            // Layout params are reset on every style update, so setShouldExpand also takes effect
            // on tabs already added.
            v.setLayoutParams(newTabLayoutParams());
            if (mShouldExpand) {
                v.setPadding(0, 0, 0, 0);
            } else {
                v.setPadding(mTabPadding, 0, mTabPadding, 0);
            }
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Returns early for calls made before any tabs exist or with a position beyond the tab
        // row.
        if (mTabCount == 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // Only the first tab at rest scrolls flush to 0; in every other case mScrollOffset of
        // earlier content stays visible, so tab 2 with a left of 300 and offset 0 scrolls to 300
        // minus mScrollOffset.
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || mTabCount == 0 || mCurrentPosition >= mTabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();

        // 指示条：当前标签下方，滑动时向下一个标签插值
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Example: tab 1 spans 100 to 200 and tab 2 spans 200 to 320; an offset of 0.25 gives left
        // 0.25×200 + 0.75×100 = 125 and right 0.25×320 + 0.75×200 = 230.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        mRectPaint.setColor(mIndicatorColor);
        // The bar fills the bottom mIndicatorHeight pixels of the strip.
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);

        // 标签间的分隔线
        mDividerPaint.setColor(mDividerColor);
        // One divider is drawn at the right edge of each tab except the last, inset vertically by
        // mDividerPadding.
        for (int i = 0; i < mTabCount - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                // The scroll follows the drag by the same fraction of the current tab's width, so
                // the strip moves smoothly from tab to tab.
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            // Redraws so the indicator follows every scroll step.
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager settles, the scroll snaps to the final page in case the last scroll
            // step stopped part-way.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(mPager.getCurrentItem(), 0);
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * 页面变化通过标签栏转发给此监听器。
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    /**
     * 切换到指定页并选中对应标签。
     */
    public void setCurrentPage(int page) {
        // ViewPager clamps the requested page to its range, so the selected position is read back
        // from the pager.
        mPager.setCurrentItem(page);
        mSelectedPosition = mPager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        mCurrentPositionOffset = 0f;
        updateTabStyles();
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * @param indicatorHeightPx 指示条高度 (px)
     */
    public void setIndicatorHeight(int indicatorHeightPx) {
        mIndicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        // The colour is resolved once here, so later changes to the resource are not picked up.
        mDividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int textColor) {
        mSelectedTextColor = textColor;
        updateTabStyles();
    }

    /**
     * @param textSizePx 标签文字大小 (px)
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    private int dp(float value) {
        // The cast to int truncates, so fractional pixel values are rounded toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
