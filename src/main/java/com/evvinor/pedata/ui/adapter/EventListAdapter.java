/*
 * Binds the home page's latest-event rows from FacadeListInfo, reusing row views through a
 * ViewHolder tag. getViewCommon first uses typeName to choose the action word and the wording of
 * the money and round lines. It then writes the title pair: for "ipo" only the company short name,
 * otherwise the acting party followed by the company. getMoney is the shared amount formatter for
 * the ma, exit and default branches. The itjuzi branch bypasses getMoney because its currency
 * field holds something else.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.util.StringFormatUtil;

/**
 * 描述:首页最新事件列表适配器
 * FacadeListInfo 的 investor、money、currencyNameEn、roundNameCn 按 typeName 装的是不同内容，
 * 所以先看 typeName 再决定动作文字和各字段的含义。
 */
public class EventListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_event_list, null);
            holder = new ViewHolder();
            holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
            holder.new_report_title_action = (TextView) convertView.findViewById(R.id.new_report_title_action);
            holder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
            holder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
            holder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
            holder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
            holder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
            holder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FacadeListInfo info = (FacadeListInfo) getItem(position);
        if (info != null) {
            String type = info.typeName;
            // The action starts empty, so a typeName outside ipo, ma, exit, itjuzi and invest
            // shows no action word but still uses the invest-style money and round lines.
            String action = "";
            String money;
            String round;
            if ("ipo".equals(type)) {
                // investor 是事件名称，money 是上市地点，roundNameCn 是市值
                action = "上市";
                // The listing place is passed through string0ToNoCompany as text, not formatted as
                // an amount.
                money = "上市地点：" + StringFormatUtil.string0ToNoCompany(info.money);
                round = "市值：" + (CMTextUtils.isNotEmpty(info.roundNameCn)
                        ? StringFormatUtil.getMoneyFormatForMillion(info.roundNameCn) + info.currencyNameEn : "未披露");
            } else if ("ma".equals(type)) {
                // investor 是并购方，roundNameCn 是股权比例
                action = "并购";
                money = "金额：" + getMoney(info.money, info.currencyNameEn);
                // The "%" is added only when StringFormatUtil.hasValue accepts roundNameCn; for
                // example "30" gives "股权：30%", and a rejected value gives "股权：未披露".
                round = "股权：" + (StringFormatUtil.hasValue(info.roundNameCn) ? info.roundNameCn + "%" : "未披露");
            } else if ("exit".equals(type)) {
                // investor 是退出方，roundNameCn 是回报倍数
                action = "退出";
                money = "金额：" + getMoney(info.money, info.currencyNameEn);
                // For example, roundNameCn "3" gives "回报率：3倍".
                round = "回报率：" + (StringFormatUtil.hasValue(info.roundNameCn) ? info.roundNameCn + "倍" : "未披露");
            } else if ("itjuzi".equals(type)) {
                // currencyNameEn 里是更新时间，不是币种
                action = "投资";
                // Money and round are shown unformatted and without a currency, since
                // currencyNameEn doesn't hold a currency for this type.
                money = "金额：" + StringFormatUtil.string0ToNoCompany(info.money);
                round = "轮次：" + StringFormatUtil.string0ToNoCompany(info.roundNameCn);
            } else {
                if ("invest".equals(type)) {
                    action = "投资";
                }
                money = "金额：" + getMoney(info.money, info.currencyNameEn);
                round = "轮次：" + StringFormatUtil.string0ToNoCompany(info.roundNameCn);
            }

            // The second test on the same type handles the titles; for ipo, title2 is set to "" so
            // a recycled row does not keep the previous event's company name.
            if ("ipo".equals(type)) {
                holder.new_report_title.setText(info.epSname);
                holder.new_report_title2.setText("");
            } else {
                holder.new_report_title.setText(CMTextUtils.isNotEmpty(info.investor) ? info.investor : "未披露");
                holder.new_report_title2.setText(info.epSname);
            }
            holder.new_report_title_action.setText(action);
            holder.new_report_title_money.setText(money);
            holder.new_report_roundNameCn.setText(round);
            holder.new_report_date.setText(info.eventDate);
            holder.tv_num_review.setText(info.discussCount);
            holder.tv_num_collect.setText(info.perCount);
        }
        return convertView;
    }

    /**
     * 有金额时为格式化后的金额加币种，否则为“未披露”
     */
    private String getMoney(String money, String currency) {
        // An empty amount is handed to string0ToNoCompany, so its placeholder text comes from that
        // method rather than from getMoneyFormatForMillion.
        if (CMTextUtils.isEmpty(money)) {
            return StringFormatUtil.string0ToNoCompany(money);
        }
        String str = StringFormatUtil.getMoneyFormatForMillion(money);
        // The formatter can itself return "未披露", and the currency must not be glued onto it;
        // otherwise, for example, 1000万 with USD becomes 1000万USD.
        if (str.equals("未披露")) {
            return str;
        }
        return str + currency;
    }

    class ViewHolder {
        TextView new_report_title;
        TextView new_report_title_action;
        TextView new_report_title2;
        TextView new_report_title_money;
        TextView new_report_roundNameCn;
        TextView new_report_date;
        TextView tv_num_review;
        TextView tv_num_collect;
    }
}
