/*
 * Fills paid-report rows from ReportPaymentListInfo. The layout to inflate is held in mLayoutId.
 * The public constructor selects the plain paid-report layout, and subclasses pass their own
 * through the protected constructor. Every such layout must contain the five TextView ids looked
 * up in getViewCommon.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.ReportPaymentListInfo;

/**
 * 描述:收费报告列表适配器
 */
public class ReportListPayAdapter extends CommonAdapter {

    /**
     * Fixed at construction, so one adapter never mixes row layouts.
     */
    private final int mLayoutId;

    public ReportListPayAdapter() {
        this(R.layout.adapter_report_list_pay);
    }

    /**
     * 行的写法相同、行布局不同的报告列表（研究报告、清科研究报告）用它
     */
    protected ReportListPayAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * 一行收费报告：名称、报告系列、页数、简介、发布日期。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // A layout missing one of the ids below leaves that holder field null, and the binding
            // then throws NullPointerException.
            convertView = mInflater.inflate(mLayoutId, null);
            holder = new ViewHolder();
            holder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            holder.tv_new_report_kind = (TextView) convertView.findViewById(R.id.tv_new_report_kind);
            holder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
            holder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
            holder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportPaymentListInfo info = (ReportPaymentListInfo) getItem(position);
        if (info != null) {
            holder.tv_new_report_title.setText(info.repName);
            // classType is concatenated directly, so a null value shows as "报告系列：null".
            holder.tv_new_report_kind.setText("报告系列：" + info.classType);
            // 页数为空时不显示
            holder.tv_new_report_pagecount.setText(CMTextUtils.isNotEmpty(info.pageNum) ? info.pageNum + "页" : "");
            holder.tv_report_content.setText(info.repDesc);
            holder.tv_new_report_data.setText(info.publishDate);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_new_report_title;
        TextView tv_new_report_kind;
        TextView tv_new_report_pagecount;
        TextView tv_report_content;
        TextView tv_new_report_data;
    }
}
