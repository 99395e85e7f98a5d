/*
 * Draws one dot per page in a row, centered within the width minus a margin given by the caller.
 * initData sets the count and margin and requests a new layout, while setCurrentPage only redraws.
 * The current page's dot is solid white and the others are translucent white.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * ViewPager 的页码圆点：一页一个点，当前页为实心高亮。
 */
public class Xcircleindicator extends View {

    private int mCount;
    private int mCurrentPage;
    private int mContentMargin;
    private final int mRadius;
    private final int mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Xcircleindicator(Context context) {
        this(context, null);
    }

    public Xcircleindicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(3);
        mSpacing = dp(8);
    }

    /**
     * @param count 点的个数（页数）
     * @param contentMargin 居中时从宽度中扣除的边距 (px)
     */
    public void initData(int count, int contentMargin) {
        mCount = count;
        mContentMargin = contentMargin;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width covers count diameters, count-1 gaps, the margin and the padding; max stops a
        // zero count from subtracting a gap. resolveSize then fits the result to the parent's
        // spec.
        int desiredWidth = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing
                + mContentMargin + getPaddingLeft() + getPaddingRight();
        int desiredHeight = 2 * mRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        int dotsWidth = mCount * 2 * mRadius + (mCount - 1) * mSpacing;
        // This is the first dot's center: with 3 dots, radius 6 and spacing 16, dotsWidth is
        // 3*12+2*16 = 68, so in a 200px view with no margin x starts at (200-68)/2+6 = 72.
        float x = (getWidth() - mContentMargin - dotsWidth) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // An index outside 0 to count-1 leaves every dot translucent.
            mPaint.setColor(i == mCurrentPage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
