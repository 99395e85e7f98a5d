/*
 * Shows a list of tag titles in which at most one position is highlighted. setSelectedPosition
 * stores that position and invalidates the list. On each bind the row's position is compared with
 * it to choose either blue text with the selected background or black text with the unselected
 * background. Both background colours come from the setters.
 */
package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FilterListInfo;

public class TagAdapter extends CommonAdapter
{
    /**
     * -1 marks no selection, since list positions start at 0 and can never match it.
     */
    private int selectedPosition = -1;
    /**
     * These are ARGB colour ints; -1 is 0xFFFFFFFF, opaque white, so until the setters are called
     * both states share a white background and differ only in text colour.
     */
    int itemSelectedBackgroundColor = -1;
    int itemUnSelectedBackgroundColor = -1;
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder mHolder;
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_tags, null);
            mHolder = new ViewHolder();
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (ViewHolder) convertView.getTag();
        }
        
        FilterListInfo info = (FilterListInfo) getItem(position);
        if (info != null)
        {
            mHolder.tv_title.setText(info.dicNameCn);
            if (selectedPosition == position)
            {
                mHolder.tv_title.setTextColor(Color.parseColor("#3f89ed"));
                convertView.setBackgroundColor(itemSelectedBackgroundColor);
            }
            else
            {
                mHolder.tv_title.setTextColor(Color.parseColor("#000000"));
                convertView.setBackgroundColor(itemUnSelectedBackgroundColor);
            }
        }
        
        return convertView;
    }
    
    class ViewHolder {
        public TextView tv_title;
    }
    
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Invalidating makes the list rebuild its rows, so the old and the new highlighted rows
        // pick up their colours.
        notifyDataSetInvalidated();
    }

    /**
     * Neither colour setter refreshes the list, so they take effect on the next bind, for example
     * after setSelectedPosition.
     */
    public void setItemSelectedBackgroundColor(int itemSelectedBackgroundColor) {
        this.itemSelectedBackgroundColor = itemSelectedBackgroundColor;
    }

    public void setItemUnSelectedBackgroundColor(int itemUnSelectedBackgroundColor) {
        this.itemUnSelectedBackgroundColor = itemUnSelectedBackgroundColor;
    }
    
}
