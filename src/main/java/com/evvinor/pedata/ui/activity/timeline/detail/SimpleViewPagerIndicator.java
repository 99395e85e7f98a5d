/*
 * Renders a row of equal-width title tabs with a thin bar drawn under them that follows page
 * scrolling. setTitles rebuilds the tabs and selects the first one. onSizeChanged, or setTitles
 * when a width is already known, splits the view width into mTabWidth. scroll turns a page
 * position plus a fraction into the bar's x offset and the highlighted title. dispatchDraw paints
 * the bar over the children using that offset and the width percent.
 */
package com.evvinor.pedata.ui.activity.timeline.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标题指示器：标题等宽排成一行，下方的指示条随 {@link #scroll(int, float)} 跟随页面滑动。
 * 点击标题回调 {@link OnTitleClickAtIndexListener}。
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    private static final int COLOR_TEXT_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_TEXT_SELECTED = Color.parseColor("#3f89ed");
    private static final int COLOR_INDICATOR = Color.parseColor("#3f89ed");

    private String[] mTitles;
    private int mTabCount;
    /**
     * Pixel width of one tab, the view width divided by mTabCount; it stays 0 until the view has
     * been measured.
     */
    private int mTabWidth;
    /**
     * Left edge of the current tab slot in pixels, set only by scroll; the bar is centred inside
     * this slot.
     */
    private float mTranslationX;
    private float mIndicatorWidthWeightPercent = 1f;
    /**
     * -1 means no title is highlighted yet, so any real index passed to updateSelected is treated
     * as a change.
     */
    private int mSelectedIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private OnTitleClickAtIndexListener mOnTitleClickAtIndexListener;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPaint.setColor(COLOR_INDICATOR);
        // The bar is 2dp tall, converted once to pixels for the screen density.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * @param percent 指示条宽度占一个标题宽度的比例，如 0.5f
     */
    public void setIndicatorWidthWeightPercent(float percent) {
        mIndicatorWidthWeightPercent = percent;
        invalidate();
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
        mTabCount = titles.length;
        removeAllViews();
        for (int i = 0; i < mTabCount; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(COLOR_TEXT_NORMAL);
            tv.setText(mTitles[i]);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTitleClickAtIndexListener != null) {
                        mOnTitleClickAtIndexListener.OnTitleClickAtIndex(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every title an equal share of the row, which matches the
            // mTabWidth = width / count arithmetic.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Resetting to -1 makes sure updateSelected(0) repaints the new TextViews instead of
        // returning early when index 0 was already selected.
        mSelectedIndex = -1;
        updateSelected(0);
        // Before the first layout the width is 0, and onSizeChanged fills in mTabWidth later.
        if (getWidth() > 0) {
            mTabWidth = getWidth() / mTabCount;
        }
    }

    public void setOnTitleClickAtIndexListener(OnTitleClickAtIndexListener listener) {
        mOnTitleClickAtIndexListener = listener;
    }

    /**
     * 页面滑动时调用（ViewPager 的 onPageScrolled）：指示条移到 position + offset 处，
     * 滑过一半时高亮下一个标题。
     */
    public void scroll(int position, float offset) {
        // Example: with mTabWidth 200, position 1 and offset 0.3, the slot starts at 200 * 1.3 =
        // 260 px.
        mTranslationX = mTabWidth * (position + offset);
        // Rounding moves the highlight halfway through a swipe: 1.3 rounds to 1 and 1.6 rounds to
        // 2.
        updateSelected(Math.round(position + offset));
        invalidate();
    }

    private void updateSelected(int index) {
        // Skipping an unchanged index avoids recolouring every title on each scroll frame.
        if (index == mSelectedIndex) {
            return;
        }
        mSelectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? COLOR_TEXT_SELECTED : COLOR_TEXT_NORMAL);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mTabCount > 0) {
            mTabWidth = w / mTabCount;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the bar on top of the titles, along the bottom edge.
        super.dispatchDraw(canvas);
        if (mTabCount == 0) {
            return;
        }
        float indicatorWidth = mTabWidth * mIndicatorWidthWeightPercent;
        // Example: mTabWidth 200 and percent 0.5 give a 100 px bar, so left = mTranslationX + 50.
        float left = mTranslationX + (mTabWidth - indicatorWidth) / 2f;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + indicatorWidth, getHeight(), mPaint);
    }

    public interface OnTitleClickAtIndexListener {
        void OnTitleClickAtIndex(int index);
    }
}
