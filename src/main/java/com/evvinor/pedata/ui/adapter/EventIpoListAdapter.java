/*
 * Fills each row of the listing (IPO) event list from an EventIpoListInfo, reusing row views
 * through a ViewHolder stored as the tag. Each bind rebuilds the tag area, starts the logo
 * display, and writes three labelled lines built from the place, the market value and the
 * investors. Any empty field in those lines becomes "未披露". refreshFlowLayoutKeys clears and
 * repopulates the FlowLayout so recycled rows never keep earlier tags.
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
import com.evvinor.pedata.info.EventIpoListInfo;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;

/**
 * 描述:上市事件列表适配器
 */
public class EventIpoListAdapter extends CommonAdapter {

    /**
     * 一行上市事件：标签、logo、企业简称、日期、上市地点、市值、投资方。空字段显示“未披露”。
     * ipoRaisedMoney 里解析的是上市地点（stockMarketName）。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_event_ipo_list, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.tv_investor = (TextView) convertView.findViewById(R.id.tv_investor);
            holder.tv_desp1 = (TextView) convertView.findViewById(R.id.tv_desp1);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EventIpoListInfo info = (EventIpoListInfo) getItem(position);
        if (info != null) {
            // The tag area is refreshed first on every bind, because the FlowLayout of a recycled
            // row still contains the previous event's tag views.
            refreshFlowLayoutKeys(holder, info.tags);
            BaseApplication.getInstance().displayWebImage(info.epLogo, holder.iv_icon);
            holder.tv_name.setText(info.epSname);
            holder.tv_time.setText(info.eventDate);

            String str1 = "上市地点：" + (CMTextUtils.isNotEmpty(info.ipoRaisedMoney) ? info.ipoRaisedMoney : "未披露");

            // The market value is formatted and followed by the code in
            // ipoRaisedMoneyCurrencyNameEn; the currency is used only when ipoCapitalization is
            // non-empty.
            String str2 = "上市市值：" + (CMTextUtils.isNotEmpty(info.ipoCapitalization)
                    ? StringFormatUtil.getMoneyFormatForMillion(info.ipoCapitalization) + info.ipoRaisedMoneyCurrencyNameEn
                    : "未披露");

            String str3 = "投资方：" + (CMTextUtils.isNotEmpty(info.investor) ? info.investor : "未披露");

            // The pairing of texts to views does not follow the view names: str2 (market value)
            // goes into tv_investor and str3 (investors) into tv_desp1, so a layout change must
            // keep this mapping.
            holder.tv_desp.setText(str1);
            holder.tv_investor.setText(str2);
            holder.tv_desp1.setText(str3);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView iv_icon;
        TextView tv_desp;
        TextView tv_investor;
        TextView tv_desp1;
        TextView tv_time;
        FlowLayout flow_layout_tags;
    }

    /**
     * 清空标签区，再按顺序为每个标签加一个 TextView（没有标签时区域为空）
     */
    private void refreshFlowLayoutKeys(ViewHolder holder, List<String> infoList) {
        holder.flow_layout_tags.removeAllViews();
        if (infoList != null) {
            for (String tag : infoList) {
                // A fresh TextView is built per tag from the application context; removeAllViews
                // on the next bind discards it.
                TextView tv = new TextView(CMApplication.getApplicationContext());
                tv.setText(tag);
                // The size is 11sp because setTextSize(float) uses scaled pixels; the margins of
                // 0, 8, 40, 8 and padding of 30, 8, 30, 8 below are raw pixels.
                tv.setTextSize(11);
                tv.setBackgroundResource(R.drawable.rect_shape_bg_orange);
                tv.setTextColor(Color.parseColor("#f99210"));
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p.setMargins(0, 8, 40, 8);
                tv.setPadding(30, 8, 30, 8);
                holder.flow_layout_tags.addView(tv, p);
            }
        }
    }
}
