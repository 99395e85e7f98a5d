/*
 * Binds investor entries into rows with a photo, name, recent case, description and place.
 * getViewCommon inflates a row once and caches its children, then re-tags the row and its collect
 * icon with the current position and fills the views. onClick reads the position back by the
 * clicked view's id and forwards view, position and item to the shared item-click listener.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.PersonListInfo;

/**
 * 投资人Adapter
 */
public class InvestorAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_org_new, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position tags are keyed by resource ids and rewritten each bind, so a recycled row
        // and its icon always report the item they show now.
        holder.iv_collect.setTag(R.id.iv_collect, position);
        holder.iv_collect.setOnClickListener(this);
        convertView.setTag(R.layout.item_org_new, position);
        convertView.setOnClickListener(this);

        PersonListInfo info = (PersonListInfo) getItem(position);
        if (info != null) {
            holder.tv_name.setText(info.personNameCn);
            holder.tv_tag.setText(info.recentCase);
            holder.tv_desp.setText(info.packInfo);
            holder.tv_date.setText(info.place);

            // With no photo URL the default header drawable is set, which also replaces any image
            // left on a recycled row.
            if(CMTextUtils.isNotEmpty(info.personPhoto)){
                BaseApplication.getInstance().displayWebImage(info.personPhoto, holder.iv_icon);
            }else {
                holder.iv_icon.setImageResource(R.drawable.person_header_icon);
            }

        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        // The collect icon keeps its position under its own id; any other view, the row itself,
        // keeps it under the layout id.
        switch (v.getId()) {
            case R.id.iv_collect:
                position = (Integer) v.getTag(R.id.iv_collect);
                break;
            default:
                position = (Integer) v.getTag(R.layout.item_org_new);
                break;

        }
        PersonListInfo info = (PersonListInfo) getItem(position);
        // Null parent and id 0 are passed; the listener gets the clicked view to tell the collect
        // icon from the row.
        mItemClickListener.itemClick(null, v, position, 0, info);
    }

    /**
     * Caches one row's child views so rebinding skips findViewById.
     */
    class ViewHolder {
        ImageView iv_icon;
        ImageView iv_collect;
        TextView tv_name;
        TextView tv_desp;
        TextView tv_tag;
        TextView tv_date;
    }
}
