/*
 * Shows the pictures chosen for a timeline post in a grid whose last cell is the add-picture
 * button. Other cells show the item's bitmap when there is one. Cells are inflated once and reused
 * through the ViewHolder kept in the tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.TimelinePictureGridInfo;

public class TimelinePictureGridAdapter extends CommonAdapter
{
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder mHolder;
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_timeline_picture_grid, null);
            mHolder = new ViewHolder();
            mHolder.iv_item_image_grid_image = (ImageView)convertView.findViewById(R.id.iv_item_image_grid_image);
            mHolder.item_image_grid_isselected = (ImageView)convertView.findViewById(R.id.item_image_grid_isselected);
            
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (ViewHolder) convertView.getTag();
        }
        
        TimelinePictureGridInfo info = (TimelinePictureGridInfo)getItem(position);
        if (info != null)
        {
            // With 4 items, positions 0 to 2 show bitmaps and position 3 shows the add icon,
            // whatever item sits there.
            if (position == getCount()-1)//最后一个默认是添加图片
            {
                mHolder.iv_item_image_grid_image.setImageResource(R.drawable.send_timeline_add_picture);
            }
            else
            {
                // A null bitmap leaves the cell with whatever image it already shows.
                if (info.bitmap != null)
                {
                    mHolder.iv_item_image_grid_image.setImageBitmap(info.bitmap);
                }
            }
        }
        
        return convertView;
    }
    
    /**
     * Caches the cell's two image views so that a recycled cell skips findViewById.
     */
    class ViewHolder
    {
        public ImageView item_image_grid_isselected;
        public ImageView iv_item_image_grid_image;
    }
}
