package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 每个页面顶部的标题栏：左图标、居中标题、右图标。内容由 {@link #initSubView} 设置。
 */
public class TitleBarView extends LinearLayout {

    private ImageView mLeftView;
    private TextView mTitleView;
    private ImageView mRightView;

    public TitleBarView(Context context) {
        super(context);
        init(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        int iconSize = dp(48);
        int iconPadding = dp(12);

        mLeftView = new ImageView(context);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        addView(mLeftView, new LayoutParams(iconSize, iconSize));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        mRightView = new ImageView(context);
        mRightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRightView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        addView(mRightView, new LayoutParams(iconSize, iconSize));
    }

    /**
     * @param title 标题
     * @param leftRes 左侧图标，0 表示不显示
     * @param rightRes 右侧图标，0 表示不显示
     * @param leftListener 左侧图标的点击（一般是返回）
     * @param rightListener 右侧图标的点击，可为 null
     */
    public void initSubView(String title, int leftRes, int rightRes,
            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        mTitleView.setText(title);
        setIcon(mLeftView, leftRes, leftListener);
        setIcon(mRightView, rightRes, rightListener);
    }

    private void setIcon(ImageView view, int res, View.OnClickListener listener) {
        if (res != 0) {
            view.setImageResource(res);
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        } else {
            // 不显示时仍占位，标题保持居中
            view.setImageDrawable(null);
            view.setOnClickListener(null);
            view.setClickable(false);
            view.setVisibility(View.INVISIBLE);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
