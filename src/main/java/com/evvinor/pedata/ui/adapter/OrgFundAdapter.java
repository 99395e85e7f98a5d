/*
 * Fills each row of the list of funds under an organisation from OrgFundListInfo, reusing row
 * views through a ViewHolder kept as the view's tag. Type, raising status and headquarters each
 * get a fixed Chinese label, and the same "未披露" fallback applies when the field is empty.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.OrgFundListInfo;

/**
 * 描述:机构旗下全部基金列表适配器
 */
public class OrgFundAdapter extends CommonAdapter {

    /**
     * 一行基金：简称（没有时用全称）、类型、募集状态、总部地区、包装信息。空的类型/状态/地区显示“未披露”。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_org_fund, null);
            mHolder = new ViewHolder();
            mHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mHolder.tv_fund_type = (TextView) convertView.findViewById(R.id.tv_fund_type);
            mHolder.tv_fund_status = (TextView) convertView.findViewById(R.id.tv_fund_status);
            mHolder.tv_fund_place = (TextView) convertView.findViewById(R.id.tv_fund_place);
            mHolder.tv_pack_info = (TextView) convertView.findViewById(R.id.tv_pack_info);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        OrgFundListInfo info = (OrgFundListInfo) getItem(position);
        if (info != null) {
            // The short name wins when non-empty; otherwise fundNameCn is shown as given, with no
            // placeholder, so an empty full name leaves the title blank.
            mHolder.tv_name.setText(CMTextUtils.isNotEmpty(info.fundShortnameCn) ? info.fundShortnameCn : info.fundNameCn);
            // For example, fundType "" gives "类型：未披露".
            mHolder.tv_fund_type.setText("类型：" + (CMTextUtils.isNotEmpty(info.fundType) ? info.fundType : "未披露"));
            mHolder.tv_fund_status.setText("募集状态：" + (CMTextUtils.isNotEmpty(info.fundRaiseStatus) ? info.fundRaiseStatus : "未披露"));
            mHolder.tv_fund_place.setText("总部：" + (CMTextUtils.isNotEmpty(info.hqPlace) ? info.hqPlace : "未披露"));
            // packInfo has no label and no fallback, so an empty value leaves the line empty.
            mHolder.tv_pack_info.setText(info.packInfo);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_fund_type;
        TextView tv_fund_status;
        TextView tv_fund_place;
        TextView tv_pack_info;
    }
}
