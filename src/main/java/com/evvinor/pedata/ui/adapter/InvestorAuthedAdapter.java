/*
 * Binds certified investor entries into rows with a round portrait, a name and a colored
 * company-and-duty line. getViewCommon inflates a row and caches its children once, then sets the
 * name, description and portrait from the item on every call. It registers no click listeners and
 * sets no position tags.
 */
package com.evvinor.pedata.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.CertificationPeopleListInfo;
import com.evvinor.pedata.ui.view.CircleImage;

/**
 * 搜索认证过的投资人
 */
public class InvestorAuthedAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_investor_auth, null);
            holder = new ViewHolder();
            holder.iv_icon = (CircleImage) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
            holder.tv_desp_company = (TextView) convertView.findViewById(R.id.tv_desp_company);
            holder.tv_desp_position = (TextView) convertView.findViewById(R.id.tv_desp_position);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CertificationPeopleListInfo info = (CertificationPeopleListInfo) getItem(position);
        if (info != null) {
            holder.tv_name.setText(info.userName);

            // Html.fromHtml renders the font tags as colored text. With neither company nor duty
            // the line reads 个人投资人 in orange. If either one is present, the line becomes the
            // company in orange, then " | " and the duty in gray, for example "Acme | Partner".
            String htmlStr = "</font><font color='#eb962c'>个人投资人</font>";
            if(!CMTextUtils.isEmpty(info.companyName)||!CMTextUtils.isEmpty(info.dutyName)){
                htmlStr = "</font><font color='#eb962c'>"+info.companyName+"</font><font color='#999999'> | "+info.dutyName+"</font>";
            }

            holder.tv_desp_company.setText(Html.fromHtml(htmlStr));

            // An empty portrait URL falls back to the default header drawable, so a recycled row
            // drops its old image.
            if(CMTextUtils.isNotEmpty(info.portrait)){
                BaseApplication.getInstance().displayWebImage(info.portrait, holder.iv_icon);
            }else {
                holder.iv_icon.setImageResource(R.drawable.person_header_icon);
            }

        }
        return convertView;
    }

    /**
     * Caches the child views looked up when the row is inflated.
     */
    class ViewHolder {
        CircleImage iv_icon;
        ImageView iv_collect;
        TextView tv_name;
        TextView tv_desp_company;
        TextView tv_desp_position;
        TextView tv_tag;
        TextView tv_date;
    }
}
