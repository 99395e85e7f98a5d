package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.MonthInfo;

/**
 * 描述:月报的月份格子适配器，选中的格子高亮
 */
public class SeasonReportMonthGridAdapter extends CommonAdapter {

    /**
     * 高亮的位置，-1 表示都不选中
     */
    private int mSelectedPosition = -1;

    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_season_report_month_grid, null);
            holder = new ViewHolder();
            holder.tv_season_month = (TextView) convertView.findViewById(R.id.tv_season_month);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MonthInfo info = (MonthInfo) getItem(position);
        if (info != null) {
            holder.tv_season_month.setText(info.monthLabel);
        }
        // 两种状态都设置背景和文字颜色，复用的格子不会留着另一种状态
        if (position == mSelectedPosition) {
            holder.tv_season_month.setBackgroundColor(Color.parseColor("#3f89ed"));
            holder.tv_season_month.setTextColor(Color.WHITE);
        } else {
            holder.tv_season_month.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tv_season_month.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_season_month;
    }
}
