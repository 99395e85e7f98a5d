package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.ReportFilterListInfo;

/**
 * 描述:清科报告“种类”筛选格子适配器，选中的格子高亮
 */
public class ReportQKAdapter extends CommonAdapter {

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
            convertView = mInflater.inflate(R.layout.adapter_report_qk, null);
            holder = new ViewHolder();
            holder.tv_report_qk_kind = (TextView) convertView.findViewById(R.id.tv_report_qk_kind);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportFilterListInfo info = (ReportFilterListInfo) getItem(position);
        if (info != null) {
            holder.tv_report_qk_kind.setText(info.dicNameCn);
        }
        // 两种状态都设置背景和文字颜色，复用的格子不会留着另一种状态
        if (position == mSelectedPosition) {
            holder.tv_report_qk_kind.setBackgroundColor(Color.parseColor("#3f89ed"));
            holder.tv_report_qk_kind.setTextColor(Color.WHITE);
        } else {
            holder.tv_report_qk_kind.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tv_report_qk_kind.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_report_qk_kind;
    }
}
