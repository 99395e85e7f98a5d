/*
 * Builds a fixed three-slot horizontal bar in code: a left button, a title with weight 1 that
 * takes the remaining width and is cut off with an ellipsis, and a right button. initSubView fills
 * the slots. setIcon puts each drawable above a word looked up through wordOf. Empty slots become
 * invisible rather than gone, so both sides keep their 64dp minimum width and the title stays
 * centered.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinor.pedata.R;

/**
 * 每个页面顶部的标题栏：左按钮、居中标题、右按钮。按钮是图标加一个字词。内容由 {@link #initSubView} 设置。
 */
public class TitleBarView extends LinearLayout {

    private TextView mLeftView;
    private TextView mTitleView;
    private TextView mRightView;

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
        // A background given in XML attributes is kept; white is applied only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        int iconSize = dp(48);

        mLeftView = newButton(context);
        // Buttons are 48dp tall and as wide as their content, but never narrower than the 64dp set
        // in newButton.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Width 0 with weight 1 makes the title fill whatever space the two buttons leave.
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        mRightView = newButton(context);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize));
    }

    /** 图标在上、字词在下的按钮，两侧同宽，标题保持居中 */
    private TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(4), 0, dp(4), 0);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return button;
    }

    /** 按钮图标只是色块，所以每个图标配一个字词 */
    private static String wordOf(int res) {
        // Two different back-arrow drawables both map to the same word.
        if (res == R.drawable.top_left_black_arrows || res == R.drawable.title_bar_back_img) {
            return "返回";
        } else if (res == R.drawable.database_head_img) {
            return "个人中心";
        } else if (res == R.drawable.search_icon) {
            return "搜索";
        } else if (res == R.drawable.text_save_button) {
            return "保存";
        } else if (res == R.drawable.text_bind_button) {
            return "绑定";
        } else if (res == R.drawable.text_skip_button) {
            return "跳过";
        } else if (res == R.drawable.database_more_btn_img_add_timeline) {
            return "发表";
        } else if (res == R.drawable.shujudingzhi) {
            return "数据定制";
        } else if (res == R.drawable.just_invest) {
            return "发布融资";
        }
        // Any other drawable gets an empty word, so its button shows the icon alone.
        return "";
    }

    /**
     * @param title 标题
     * @param leftRes 左侧图标，0 或 -1 表示不显示
     * @param rightRes 右侧图标，0 或 -1 表示不显示
     * @param leftListener 左侧图标的点击（一般是返回）
     * @param rightListener 右侧图标的点击，可为 null
     */
    public void initSubView(String title, int leftRes, int rightRes,
            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        mTitleView.setText(title);
        setIcon(mLeftView, leftRes, leftListener);
        setIcon(mRightView, rightRes, rightListener);
    }

    private void setIcon(TextView view, int res, View.OnClickListener listener) {
        if (res != 0 && res != -1) {
            // The drawable goes in the top compound slot, so the word is drawn beneath it.
            view.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
            view.setText(wordOf(res));
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        } else {
            // 不显示时仍占位，标题保持居中
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setText("");
            view.setOnClickListener(null);
            // Calling setOnClickListener marks a view clickable even when the listener is null, so
            // clickable is reset explicitly afterwards.
            view.setClickable(false);
            view.setVisibility(View.INVISIBLE);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels using the screen density and truncates toward zero; for example,
        // 48dp at density 2.0 gives 96 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
