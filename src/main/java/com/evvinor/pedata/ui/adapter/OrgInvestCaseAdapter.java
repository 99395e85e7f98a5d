/*
 * Fills each row of an organisation's or fund's investment-case list from OrgInvestCaseInfo,
 * reusing row views through a ViewHolder tag. The name prefers epShortnameCn over epNameCn. The
 * description puts the round before the formatted investment amount, and the currency is attached
 * only to a real amount.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.OrgInvestCaseInfo;
import com.evvinor.pedata.util.StringFormatUtil;

/**
 * 描述:机构/基金全部投资案例列表适配器
 */
public class OrgInvestCaseAdapter extends CommonAdapter {

    /**
     * 一行投资案例：logo、企业简称（没有时用全称）、投资时间、轮次与投资金额、包装信息。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_org_invest_case, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.tv_pack_info = (TextView) convertView.findViewById(R.id.tv_pack_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrgInvestCaseInfo info = (OrgInvestCaseInfo) getItem(position);
        if (info != null) {
            BaseApplication.getInstance().displayWebImage(info.epLogo, holder.iv_icon);
            // The full name is the fallback and gets no placeholder of its own.
            holder.tv_name.setText(CMTextUtils.isNotEmpty(info.epShortnameCn) ? info.epShortnameCn : info.epNameCn);
            holder.tv_time.setText(info.investDate);
            // 例如 "轮次： A轮 | 投资金额： 1000万CNY"，金额和币种一起显示
            String money = StringFormatUtil.getMoneyFormatForMillion(info.investInvestorMoney);
            // The currency is appended only when the formatter did not return "未披露", so a missing
            // amount never reads as "未披露CNY".
            if (!money.equals("未披露")) {
                money = money + info.investInvestorMoneyCurrency;
            }
            String desp = new StringBuilder("轮次： ")
                    .append(CMTextUtils.isNotEmpty(info.roundName) ? info.roundName : "未披露")
                    .append(" | ").append("投资金额： ").append(money).toString();
            // For example, round "A轮" with no amount gives "轮次： A轮 | 投资金额： 未披露".
            holder.tv_desp.setText(desp);
            holder.tv_pack_info.setText(info.packInfo);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_time;
        TextView tv_desp;
        TextView tv_pack_info;
    }
}
