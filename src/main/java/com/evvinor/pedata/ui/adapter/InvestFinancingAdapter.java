/*
 * Binds financing-demand items into list rows with a logo, project name, highlight, date, a
 * round-and-amount line and a row of tag labels. getViewCommon inflates a row once and caches its
 * child views in a ViewHolder stored as the row's tag. On every call it re-tags the row and its
 * collect icon with the current position, then fills the views from the item. onClick reads that
 * position back and passes the view, position and item to the shared item-click listener, so the
 * row and the collect icon reach the same callback and the caller tells them apart by the view.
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
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;

/**
 * 融资需求
 */
public class InvestFinancingAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // children are looked up once; later calls take the holder back from the row's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_invest_financing_new, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_spot = (TextView) convertView.findViewById(R.id.tv_spot);
            holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both position tags are keyed by resource ids and rewritten on every bind, because a
        // recycled row and its icon still carry the position of the item they showed before;
        // onClick reads them with the same keys.
        holder.iv_collect.setTag(R.id.iv_collect, position);
        holder.iv_collect.setOnClickListener(this);
        convertView.setTag(R.layout.item_invest_financing_new, position);
        convertView.setOnClickListener(this);

        InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
        if (info != null) {
            this.refreshFlowLayoutKeys(holder, info.tags);
            holder.tv_name.setText(info.epNeedProjectName);
            holder.tv_spot.setText(info.epNeedLightSpot);
            // A missing date is cleared explicitly so a reused row does not show the previous
            // item's date.
            if (CMTextUtils.isNotEmpty(info.setupDate)) {
                holder.tv_date.setText(info.setupDate);
            } else {
                holder.tv_date.setText("");
            }

            // Currency falls back to an empty string when the dictionary entry or its English name
            // is missing, and the amount then shows with no unit.
            String currency = "";
            if (null != info.epNeedCurrency && CMTextUtils.isNotEmpty(info.epNeedCurrency.dicNameEn)) {
                currency = info.epNeedCurrency.dicNameEn;
            }
            // The description is written only when both round and currency entries exist. The
            // short-circuit means parseDouble runs only on a non-empty amount. For example, round
            // A轮, amount 5 and currency USD give "A轮   |   5 百万USD", while an empty amount or 0
            // goes through string0ToNoCompany instead.
            if (null != info.epNeedRound && null != info.epNeedCurrency) {
                if (CMTextUtils.isEmpty(info.epNeedMoneyMin) || Double.parseDouble(info.epNeedMoneyMin) <= 0) {
                    holder.tv_desp.setText(info.epNeedRound.dicNameCn + "   |   " + StringFormatUtil.string0ToNoCompany(info.epNeedMoneyMin));
                } else {
                    holder.tv_desp.setText(info.epNeedRound.dicNameCn + "   |   " + info.epNeedMoneyMin + " 百万" + currency);
                }
            }
            // The logo is requested from the item's logo URL on every bind, so a recycled icon is
            // re-targeted to the current item.
            BaseApplication.getInstance().displayWebImage(info.epNeedLogo, holder.iv_icon);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        // The view id picks the tag key: the collect icon stores its position under its own id,
        // and any other view, which is the row, stores it under the layout id.
        switch (v.getId()) {
            case R.id.iv_collect:
                position = (Integer) v.getTag(R.id.iv_collect);
                break;
            default:
                position = (Integer) v.getTag(R.layout.item_invest_financing_new);
                break;

        }
        InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
        // Null is passed for the parent and 0 for the id; the clicked view is passed through so
        // the listener can tell the collect icon from the row.
        mItemClickListener.itemClick(null, v, position, 0, info);
    }

    /**
     * Caches the children found once per inflated row, so rebinding skips the findViewById
     * lookups.
     */
    class ViewHolder {
        ImageView iv_icon;
        ImageView iv_collect;
        TextView tv_name;
        TextView tv_desp;
        TextView tv_date;
        TextView tv_spot;
        FlowLayout flow_layout_tags;
    }

    /**
     * 动态刷新tags
     */
    private void refreshFlowLayoutKeys(ViewHolder holder, List<String> resultInfoList) {
        // All old tags are removed first, so a recycled row neither stacks them nor keeps them
        // for an item without tags.
        //清空原来的所有标签
        holder.flow_layout_tags.removeAllViews();
        // A null or empty list leaves the tag area empty after the clear above.
        if (resultInfoList != null && resultInfoList.size() >= 1) {
            for (String info : resultInfoList) {
                // Each string becomes its own new TextView, added in list order and built on the
                // application context.
                TextView tv = new TextView(CMApplication.getApplicationContext());
                tv.setText(info);
                // setTextSize with a float is in scaled pixels, so this is 11sp; the margins and
                // padding below are raw pixels.
                tv.setTextSize(11f);
                tv.setBackgroundResource(R.drawable.rect_shape_bg_orange);

                tv.setTextColor(Color.parseColor("#f99210"));

                // Wrap-content sizes each label to its own text rather than stretching it across
                // the row.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  //定义线性布局样式
                p.setMargins(0, 8, 40, 8);                     //外边距(Left, Top, Right, Bottom)
                tv.setPadding(30, 8, 30, 8);                      //内容区域与边界距离。

                //标签点击不做处理
                tv.setOnClickListener(new View.OnClickListener() {
                    // The empty listener still makes the label clickable, so a tap on a tag is
                    // taken by the label instead of reaching the row's click handler.
                    @Override
                    public void onClick(View v) {
                    }
                });
                //添加标签视图
                holder.flow_layout_tags.addView(tv, p);
            }
        }
    }
}
