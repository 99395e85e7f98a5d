/*
 * Renders project album rows from FindProjectInfo items: short name, location, company name, begin
 * date, and a row of tag chips. getViewCommon binds the text fields and then passes the item's tag
 * list to refreshFlowLayoutKeys, which rebuilds the chip views inside the row's FlowLayout on
 * every bind.
 */
package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.ui.view.FlowLayout;

import java.util.List;

public class ProjectAlbumAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_project_album, null);
            holder = new ViewHolder();

            holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time_fund = (TextView) convertView.findViewById(R.id.tv_time_fund);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FindProjectInfo info = (FindProjectInfo) getItem(position);
        if (info != null) {
            holder.tv_title.setText(info.shortName);
            holder.tv_address.setText(info.base);
            holder.tv_company_name.setText(info.name);

            // The tv_time_fund field shows only beginDate.
            holder.tv_time_fund.setText(info.beginDate);
            refreshFlowLayoutKeys(holder, info.tags);


        }


        return convertView;
    }

    private void refreshFlowLayoutKeys(ViewHolder holder, List<String> resultInfoList) {
        // The layout is cleared first because the row may be recycled. Without this, the previous
        // item's chips would stay and the new chips would be added after them.
        holder.flow_layout_tags.removeAllViews();
        // A null or empty tag list leaves the FlowLayout empty.
        if (resultInfoList != null && resultInfoList.size() >= 1) {
            for (String info : resultInfoList) {
                // Each tag becomes a new TextView built from the application context, with 13 sp
                // white text on a #cdcdcd grey background.
                TextView tv = new TextView(CMApplication.getApplicationContext());
                tv.setText(info);
                tv.setTextSize(13);
                tv.setBackgroundColor(Color.parseColor("#cdcdcd"));
                tv.setTextColor(Color.parseColor("#ffffff"));
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixel values, not dp. Each chip gets 8 px gaps to
                // its right and above and below it, and 16 px of horizontal padding inside.
                p.setMargins(0, 8, 8, 8);

                tv.setPadding(16, 8, 16, 8);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                holder.flow_layout_tags.addView(tv, p);
            }
        }
    }

    class ViewHolder {
        TextView tv_title, tv_address, tv_time_fund,tv_company_name;
        FlowLayout flow_layout_tags;
    }
}
