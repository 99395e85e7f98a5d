/*
 * Fills filter grids where each cell shows one text label, and highlights one chosen cell.
 * Subclasses give the layout, the TextView id and getLabel. setSelectedPosition stores the index
 * and rebinds the visible cells so the colours match.
 */
package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 描述:一格一段文字的筛选格子适配器（清科报告的种类、排序，月报的月份，季报的季度）的共同部分，
 * 选中的格子高亮
 */
public abstract class BaseSelectGridAdapter extends CommonAdapter {

    private final int mLayoutId;
    private final int mTextViewId;

    /**
     * 高亮的位置，-1 表示都不选中
     */
    private int mSelectedPosition = -1;

    /**
     * @param layoutId   格子的布局
     * @param textViewId 布局里显示文字的 TextView
     */
    protected BaseSelectGridAdapter(int layoutId, int textViewId) {
        mLayoutId = layoutId;
        mTextViewId = textViewId;
    }

    /**
     * @return 格子上的文字，info 不为 null
     */
    protected abstract String getLabel(BaseInfo info);

    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        // Rebinding repaints every visible cell, which clears the highlight from the cell that was
        // selected before.
        notifyDataSetChanged();
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, null);
            holder = new ViewHolder();
            holder.tv_label = (TextView) convertView.findViewById(mTextViewId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Out-of-range positions leave the old label on the cell but still apply the selection
        // colours below.
        BaseInfo info = (BaseInfo) getItem(position);
        if (info != null) {
            holder.tv_label.setText(getLabel(info));
        }
        // 两种状态都设置背景和文字颜色，复用的格子不会留着另一种状态
        if (position == mSelectedPosition) {
            holder.tv_label.setBackgroundColor(Color.parseColor("#3f89ed"));
            holder.tv_label.setTextColor(Color.WHITE);
        } else {
            holder.tv_label.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tv_label.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_label;
    }
}
