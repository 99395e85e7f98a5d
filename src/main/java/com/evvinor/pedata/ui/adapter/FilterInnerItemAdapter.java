/*
 * Renders one filter option per grid cell from FilterListInfo items, showing dicNameCn and styling
 * the cell blue when isSelected is true and gray otherwise.
 */
package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FilterListInfo;

/**
 * 描述:筛选清单内部内容适配器
 */
public class FilterInnerItemAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // The single TextView is looked up once and kept in a ViewHolder on the view's tag for
        // reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_inner, null);
            holder = new ViewHolder();
            holder.tv_item_filter_inner = (TextView) convertView.findViewById(R.id.tv_item_filter_inner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FilterListInfo info = (FilterListInfo)getItem(position);
        if(info != null){
            holder.tv_item_filter_inner.setText(info.dicNameCn);
            // Both branches set the background and the text color, so a recycled cell always
            // matches the current item's isSelected flag rather than the previous one's.
            if(info.isSelected){
                holder.tv_item_filter_inner.setBackgroundResource(R.drawable.shape_filter_bg_blue);
                holder.tv_item_filter_inner.setTextColor(Color.parseColor("#3f89ed"));
            }else{
                holder.tv_item_filter_inner.setBackgroundResource(R.drawable.shape_filter_bg_gray);
                holder.tv_item_filter_inner.setTextColor(Color.parseColor("#666666"));
            }
        }


        return convertView;
    }

    class ViewHolder {
        TextView tv_item_filter_inner;
    }
}
