/*
 * A centred vertical layout holding a spinner and a text line, which stands in for an XListView
 * while the list loads or has no data. refreshState sets the state, the text, and the visibility
 * of both this view and the list registered by initErrorView. Clicks anywhere on the view call the
 * retry listener only in the no-data state. Call initErrorView before refreshState; otherwise only
 * this view's own visibility changes.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvinor.pedata.ui.view.xlistview.XListView;

/**
 * 列表的状态视图：加载中、无数据（点击重试）或隐藏。与 {@link #initErrorView} 传入的列表互相切换显示：
 * 有数据时显示列表、隐藏本视图，加载中或无数据时隐藏列表、显示本视图。
 */
public class ErrorStateView extends LinearLayout {

    /**
     * The current state is kept in mErrorType so the click handler can check it.
     */
    public enum ErrorType {
        /** 加载中 */
        ERROR_TYPE_LOADING,
        /** 无数据（含网络异常），点击重试 */
        ERROR_TYPE_NO_DATA,
        /** 正常，显示列表 */
        ERROR_TYPE_NO_ERROR
    }

    private static final String DEFAULT_LOADING_TEXT = "努力加载中";
    private static final String DEFAULT_NO_DATA_TEXT = "暂无数据，点击重试";

    private ProgressBar mProgressBar;
    private TextView mTextView;
    private XListView mListView;
    private View.OnClickListener mRetryListener;
    /**
     * Starts as ERROR_TYPE_NO_ERROR, so clicks do nothing until refreshState sets the no-data
     * state.
     */
    private ErrorType mErrorType = ErrorType.ERROR_TYPE_NO_ERROR;

    public ErrorStateView(Context context) {
        super(context);
        init(context);
    }

    public ErrorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextView = new TextView(context);
        // Grey 14sp text, placed 10dp below the spinner.
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        addView(mTextView, textParams);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只有无数据状态可点击重试，加载中不响应
                if (mErrorType == ErrorType.ERROR_TYPE_NO_DATA && mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
    }

    /**
     * @param listView 与本视图切换显示的列表
     * @param retryListener 无数据状态下点击本视图时调用（重新加载第一页）
     */
    public void initErrorView(XListView listView, View.OnClickListener retryListener) {
        mListView = listView;
        mRetryListener = retryListener;
    }

    /**
     * @param errorType 要显示的状态
     * @param msg 显示的文字；为 null 时用该状态的默认文字
     */
    public void refreshState(ErrorType errorType, String msg) {
        // The state is stored first, so a click arriving after this call sees the new state.
        mErrorType = errorType;
        switch (errorType) {
            case ERROR_TYPE_LOADING:
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText(msg != null ? msg : DEFAULT_LOADING_TEXT);
                setVisibility(View.VISIBLE);
                setListVisibility(View.GONE);
                break;
            case ERROR_TYPE_NO_DATA:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText(msg != null ? msg : DEFAULT_NO_DATA_TEXT);
                setVisibility(View.VISIBLE);
                setListVisibility(View.GONE);
                break;
            // ERROR_TYPE_NO_ERROR hides this view and shows the list; msg is ignored, and the
            // spinner and text keep their last values.
            default:
                setVisibility(View.GONE);
                setListVisibility(View.VISIBLE);
                break;
        }
    }

    private void setListVisibility(int visibility) {
        // mListView is null until initErrorView is called, and until then only this view's
        // visibility changes.
        if (mListView != null) {
            mListView.setVisibility(visibility);
        }
    }
}
