/*
 * Fills a grid of channel cells, each an icon from a drawable resource id and a title, from
 * ChannelGridInfo items. Rows are recycled through a view holder in the usual way.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.ChannelGridInfo;

/**
 * 描述:频道页格子适配器（图标 + 标题）
 */
public class ChannelQKAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the grid applies its own layout params when it adds the
            // cell.
            convertView = mInflater.inflate(R.layout.adapter_channel_qk, null);
            holder = new ViewHolder();
            holder.iv_channel_icon = (ImageView) convertView.findViewById(R.id.iv_channel_icon);
            holder.tv_channel_title = (TextView) convertView.findViewById(R.id.tv_channel_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChannelGridInfo info = (ChannelGridInfo) getItem(position);
        if (info != null) {
            // resId is a drawable resource id stored on the item, so no image loading or caching
            // takes place here.
            holder.iv_channel_icon.setImageResource(info.resId);
            holder.tv_channel_title.setText(info.title);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_channel_icon;
        TextView tv_channel_title;
    }
}
