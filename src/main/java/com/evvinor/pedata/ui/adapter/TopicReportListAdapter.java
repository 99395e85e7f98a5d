/*
 * Fills topic-report rows from ReportHotListInfo items, writing the report name into the title
 * view and the report date into the date view. Each row's child views are found once after
 * inflation and kept in a ViewHolder set as the view's tag, which later binds read back when the
 * list passes in a recycled row.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.ReportHotListInfo;

public class TopicReportListAdapter extends CommonAdapter
{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder mHolder;
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_topic_report, null);
            mHolder = new ViewHolder();
            mHolder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            mHolder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
            mHolder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
            mHolder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
            mHolder.iv_report_type = (ImageView) convertView.findViewById(R.id.iv_report_type);
            
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (ViewHolder) convertView.getTag();
        }
        
        // Items must be ReportHotListInfo, or this cast throws ClassCastException; a null item
        // leaves the recycled text unchanged.
        ReportHotListInfo info = (ReportHotListInfo) getItem(position);
        if (info != null)
        {
            mHolder.tv_new_report_title.setText(info.reportName);
            mHolder.tv_new_report_data.setText(info.reportDate);
        }
        
        return convertView;
    }
    
    /**
     * Holds all five looked-up views of a row so that rebinding does no view lookups.
     */
    class ViewHolder
    {
        public TextView tv_new_report_title;
        public TextView tv_new_report_pagecount;
        public TextView tv_report_content;
        public TextView tv_new_report_data;
        public ImageView iv_report_type;
    }
}
