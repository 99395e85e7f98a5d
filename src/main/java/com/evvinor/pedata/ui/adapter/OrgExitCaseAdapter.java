/*
 * Fills each row of an organisation's or fund's exit-case list from OrgExitListInfo, reusing row
 * views through a ViewHolder tag. The name prefers epShortnameCn and falls back to epNameCn. The
 * description joins the exit amount, formatted and suffixed with its currency, with the return
 * multiple, and each half is replaced by "未披露" when missing.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.OrgExitListInfo;
import com.evvinor.pedata.util.StringFormatUtil;

/**
 * 描述:机构/基金全部退出案例列表适配器
 */
public class OrgExitCaseAdapter extends CommonAdapter {

    /**
     * 一行退出案例：logo、企业简称（没有时用全称）、退出时间、退出金额与回报率、包装信息。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_org_exit_case, null);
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
        OrgExitListInfo info = (OrgExitListInfo) getItem(position);
        if (info != null) {
            BaseApplication.getInstance().displayWebImage(info.epLogo, holder.iv_icon);
            // The full name is used as given, with no placeholder, so when both names are empty
            // the title is blank.
            holder.tv_name.setText(CMTextUtils.isNotEmpty(info.epShortnameCn) ? info.epShortnameCn : info.epNameCn);
            holder.tv_time.setText(info.exitDate);
            // 例如 "退出金额： 1000万CNY | 回报率： 3倍"，任一半为空时显示“未披露”
            String money = StringFormatUtil.getMoneyFormatForMillion(info.exitMoney);
            // The formatted text is compared with "未披露" so that exitMoneyCurrency is appended only
            // to a real amount, never to the placeholder.
            if (!money.equals("未披露")) {
                money = money + info.exitMoneyCurrency;
            }
            String desp = new StringBuilder("退出金额： ").append(money)
                    .append(" | ").append("回报率： ")
                    .append(StringFormatUtil.hasValue(info.exitReturnMultiple) ? info.exitReturnMultiple + "倍" : "未披露")
                    .toString();
            // "倍" is added only when StringFormatUtil.hasValue accepts exitReturnMultiple; for
            // example "2.5" shows "回报率： 2.5倍".
            holder.tv_desp.setText(desp);
            // packInfo is written unchanged, without a label or fallback.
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
