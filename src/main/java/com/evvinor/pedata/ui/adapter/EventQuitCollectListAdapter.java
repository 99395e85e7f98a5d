/*
 * Binds each row of a list of saved exit events, taken from EventQuitListInfo items, into a
 * recycled item_quit_event_collect view. The looked-up TextViews are cached in a ViewHolder stored
 * as the view's tag. Each bind fills in the exiting organisation, the company, the exit amount
 * with its currency, the return multiple with a "倍" unit, the date and the two counts. Empty names
 * fall back to the placeholder "某公司". The unit and currency labels are cleared when their value is
 * missing, so recycled rows show nothing stale.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.util.StringFormatUtil;

/**
 * 描述:退出事件收藏列表适配器
 */
public class EventQuitCollectListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_quit_event_collect, null);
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
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EventQuitListInfo info = (EventQuitListInfo)getItem(position);
        if (info != null) {
            // An empty or null exitOrgName shows "某公司"; otherwise the name is passed to
            // getHeadNString with a limit of 9.
            if(CMTextUtils.isEmpty(info.exitOrgName)){
                holder.new_report_title.setText("某公司");
            }else{
                holder.new_report_title.setText(StringFormatUtil.getHeadNString(info.exitOrgName,9));
            }
            if(CMTextUtils.isEmpty(info.epSname)){
                holder.new_report_title2.setText("某公司");
            }else{
                holder.new_report_title2.setText(info.epSname);
            }
            holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.exitMoney));
            // The currency label is cleared unless exitMoney passes hasValue.
            if(!StringFormatUtil.hasValue(info.exitMoney)){
                holder.new_report_title_money_format.setText("");
            }else{
                holder.new_report_title_money_format.setText(info.exitMoneyCurrencyNameEn);
            }
            
            // This sets the final amount text. An empty exitMoney goes through string0ToNoCompany,
            // and a non-empty one is formatted by getMoneyFormatForMillion.
            if(CMTextUtils.isEmpty(info.exitMoney)){
            	holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.exitMoney));
            }else{
            	holder.new_report_title_money.setText(StringFormatUtil.getMoneyFormatForMillion(info.exitMoney));
            }
            
            // The "倍" unit beside the multiple appears only when exitReturnMultiple passes
            // hasValue.
            if(StringFormatUtil.hasValue(info.exitReturnMultiple)){
                holder.tv_item_quit_times.setText("倍");
            }else{
                holder.tv_item_quit_times.setText("");
            }

            // The multiple is first converted by getMoneyValueFromBigDecimal, then passed through
            // string0ToNoCompany, and is shown in the view named for a round.
            holder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(StringFormatUtil.getMoneyValueFromBigDecimal(info.exitReturnMultiple)));
            holder.new_report_date.setText(info.eventDate);
            holder.tv_num_review.setText(info.discussCount);
            holder.tv_num_collect.setText(info.perCount);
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
    }
}
