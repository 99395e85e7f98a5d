/*
 * Binds each row of the exit-event list, taken from EventQuitListInfo items, into a recycled
 * item_event_quit_new view. The view has a logo, a name, a date, two text lines and a FlowLayout
 * of tags. Views are found once and kept in a ViewHolder on the view's tag. Each bind rebuilds the
 * tag chips and loads the logo through BaseApplication. It then writes the exiting party and a
 * combined amount-and-return line, in which any empty value becomes "未披露".
 */
package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;

/**
 * 描述:退出事件列表适配器
 */
public class EventQuitListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_event_quit_new, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.tv_investor = (TextView) convertView.findViewById(R.id.tv_investor);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EventQuitListInfo info = (EventQuitListInfo)getItem(position);
        if (info != null) {
            // Tags are rebuilt on every bind so a reused row never shows another event's chips.
            refreshFlowLayoutKeys(holder, info.tags);
            BaseApplication.getInstance().displayWebImage(info.epLogo, holder.iv_icon);
            holder.tv_name.setText(info.epSname);
            // This is plain concatenation, so a null exitOrgName appears as the text "null" after
            // the label.
            holder.tv_desp.setText("退出方： " + info.exitOrgName);
            holder.tv_time.setText(info.eventDate);
            // With exitMoney present and exitReturnMultiple "2.5", the result is "退出金额： " plus the
            // formatted amount and currency code, then " | 回报率： 2.5倍". Either empty field is
            // replaced by "未披露".
            String packInfo = new StringBuilder("退出金额： ").append((CMTextUtils.isNotEmpty(info.exitMoney)) ? 
            		StringFormatUtil.getMoneyFormatForMillion(info.exitMoney)+
            		info.exitMoneyCurrencyNameEn : "未披露").append(" | ").append("回报率： ").append((CMTextUtils.isNotEmpty(info.exitReturnMultiple) ? info.exitReturnMultiple+"倍" : "未披露")).toString();
            holder.tv_investor.setText(packInfo);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_desp;
        TextView tv_investor;
        TextView tv_time;
        FlowLayout flow_layout_tags;
    }

    /**
     * Same tag builder as the acquisition list. A null or empty list leaves the layout empty.
     */
    private void refreshFlowLayoutKeys(ViewHolder holder, List<String> infoList) {
        // Chips left from the previous row bound to this holder are removed before the new ones
        // are added.
        holder.flow_layout_tags.removeAllViews();
        if(infoList != null &&  infoList.size() >= 1 ){
            List<String> resultInfoList = infoList;
            for (String tmpInfo : resultInfoList) {
                final String info = tmpInfo;
                // Each chip uses the application context and 11 sp text. Its padding is 30 raw
                // pixels horizontally and 8 vertically, and a 40-pixel right margin spaces the
                // chips apart in the flow.
                TextView tv = new TextView(CMApplication.getApplicationContext());
                tv.setText(info);
                tv.setTextSize(11);
                tv.setBackgroundResource(R.drawable.rect_shape_bg_orange);
                tv.setTextColor(Color.parseColor("#f99210"));
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p.setMargins(0, 8, 40, 8);
                tv.setPadding(30, 8, 30, 8);
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.flow_layout_tags.addView(tv, p);
            }
        }
    }
}
