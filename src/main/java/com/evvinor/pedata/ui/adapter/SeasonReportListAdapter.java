/*
 * Fills rows of the monthly, quarterly and yearly report lists from QkMonthRepListInfo, reusing
 * row views through a ViewHolder tag. The name and publish date are written as given. The kind
 * column is derived from reportKind: "1" shows as "免费报告", and anything else, including null, shows
 * as "付费报告". A page count like "12" becomes "12页".
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.QkMonthRepListInfo;

/**
 * 描述:月报/季报/年报列表适配器
 */
public class SeasonReportListAdapter extends CommonAdapter {

    /**
     * 一行报告：名称、报告种类、页数、发布日期。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_season_report_list, null);
            holder = new ViewHolder();
            holder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            holder.tv_new_report_kind = (TextView) convertView.findViewById(R.id.tv_new_report_kind);
            holder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
            holder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every item must be a QkMonthRepListInfo, or the cast throws ClassCastException.
        QkMonthRepListInfo info = (QkMonthRepListInfo) getItem(position);
        if (info != null) {
            holder.tv_new_report_title.setText(info.reportNameCn);
            // 种类 "1" 打开免费报告，其余打开付费报告（同 SeasonReportFragment 的点击）
            holder.tv_new_report_kind.setText("1".equals(info.reportKind) ? "免费报告" : "付费报告");
            // 页数为空时不显示
            holder.tv_new_report_pagecount.setText(CMTextUtils.isNotEmpty(info.reportPages) ? info.reportPages + "页" : "");
            // The publish date is shown as given, with no placeholder when empty.
            holder.tv_new_report_data.setText(info.reportPublishDate);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_new_report_title;
        TextView tv_new_report_kind;
        TextView tv_new_report_pagecount;
        TextView tv_new_report_data;
    }
}
