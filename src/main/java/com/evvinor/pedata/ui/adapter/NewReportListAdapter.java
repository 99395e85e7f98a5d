/*
 * Binds each report to a row that shows its name, content text, publish date and page count. The
 * page count is the only value changed before display; the others are set as given.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.NewReportListInfo;

public class NewReportListAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are inflated once and their four text views cached in a ViewHolder tag, so a
        // recycled row reuses that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_report, null);
            holder = new ViewHolder();
            holder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            holder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
            holder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
            holder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewReportListInfo info = (NewReportListInfo) getItem(position);
        // A null item leaves the recycled row's text in place, since every setText sits inside
        // this check.
        if (info != null) {
            holder.tv_new_report_title.setText(info.repName);
            holder.tv_report_content.setText(info.repContCn);
            // publishDate is shown as given, without reformatting, in the view named
            // tv_new_report_data.
            holder.tv_new_report_data.setText(info.publishDate);
            // The page count gets a "页" suffix, e.g. "12" becomes "12页". When it is empty the view
            // is cleared.
            if (CMTextUtils.isNotEmpty(info.reportPages))
                holder.tv_new_report_pagecount.setText(info.reportPages + "页");
            else
                holder.tv_new_report_pagecount.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_new_report_title;
        TextView tv_new_report_pagecount;
        TextView tv_report_content;
        TextView tv_new_report_data;
    }

}
