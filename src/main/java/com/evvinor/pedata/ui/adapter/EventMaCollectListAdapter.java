/*
 * Binds each row of a list of saved acquisition events, taken from EventMaListInfo items, into a
 * recycled item_ma_event_collect view. A row's view is inflated once, and its TextViews are cached
 * in a ViewHolder stored as the view's tag. Every later bind fetches that holder and rewrites each
 * field. The buyer decides the layout: with a buyer the row reads buyer, "并购" and target; without
 * one the target moves into the first title and the action becomes "被并购".
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.util.StringFormatUtil;

/**
 * 描述:并购事件收藏列表适配器
 */
public class EventMaCollectListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ma_event_collect, null);
            holder = new ViewHolder();
            holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
            holder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
            holder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
            holder.new_report_title_money_format = (TextView) convertView.findViewById(R.id.new_report_title_money_format);
            holder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
            holder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
            holder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
            holder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
            holder.tv_item_quit_times = (TextView) convertView.findViewById(R.id.tv_item_quit_times);
            holder.new_report_title_action = (TextView) convertView.findViewById(R.id.new_report_title_action);
            // The tag lets the else branch reuse the looked-up views instead of calling
            // findViewById on every bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items must be EventMaListInfo, or this cast throws ClassCastException.
        EventMaListInfo info = (EventMaListInfo)getItem(position);
        if (info != null) {
        	// This is reset to "并购" on every bind because a recycled view may still show "被并购"
        	// from a row that had no buyer.
        	holder.new_report_title_action.setText("并购");
            holder.new_report_title.setText(info.buyer);
            holder.new_report_title2.setText(info.epSname);
            holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.maMoney));
            holder.new_report_title_money_format.setText(info.maMoneyCurrencyNameEn);
            holder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(info.maStake));
            holder.new_report_date.setText(info.eventDate);
            holder.tv_num_review.setText(info.discussCount);
            holder.tv_num_collect.setText(info.perCount);
            
            // This sets the final currency text. It is shown only when maMoney passes hasValue;
            // otherwise it is cleared so a recycled row does not keep another event's currency.
            if(StringFormatUtil.hasValue(info.maMoney)){
                holder.new_report_title_money_format.setText(info.maMoneyCurrencyNameEn);
            }else{
                holder.new_report_title_money_format.setText("");
            }
            
            // This sets the final amount text. An empty maMoney goes through string0ToNoCompany,
            // while a non-empty one is formatted by getMoneyFormatForMillion.
            if(CMTextUtils.isEmpty(info.maMoney)){
            	holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.maMoney));
            }else{
            	holder.new_report_title_money.setText(StringFormatUtil.getMoneyFormatForMillion(info.maMoney));
            }
            
            // The "%" unit follows the stake figure only when maStake passes hasValue, and is
            // cleared otherwise so reused rows show no stray unit.
            if(StringFormatUtil.hasValue(info.maStake)){
                holder.tv_item_quit_times.setText("%");
            }else{
                holder.tv_item_quit_times.setText("");
            }
            // With no buyer, for example buyer "" and epSname "A", the row ends up with title "A",
            // an empty second title and the action "被并购".
            if(CMTextUtils.isEmpty(info.buyer)){
	            holder.new_report_title.setText(info.epSname);
	            holder.new_report_title2.setText("");
	            holder.new_report_title_action.setText("被并购");
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView new_report_title;
        TextView new_report_title2;
        TextView new_report_title_money;
        TextView new_report_title_money_format;
        TextView new_report_roundNameCn;
        TextView new_report_date;
        TextView tv_num_review;
        TextView tv_num_collect;
        TextView tv_item_quit_times;
        TextView new_report_title_action;
    }
}
