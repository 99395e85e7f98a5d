/*
 * Supplies banner tiles from a list of BaseInfo items. Each tile is an index_gallery_item2 view
 * with the item's tag name over one of eight background drawables. The class extends nothing and
 * offers adapter-style getCount, getItem, getItemId and getView methods. The list given to the
 * constructor is kept by reference, so later changes to it show up in getCount and getView.
 */
package com.evvinor.pedata.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AdvertiseTagResultInfo;

import java.util.List;

public class HomeTwoHScrollViewAdapter{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BaseInfo> mDatas2;

    /**
     * Eight backgrounds, picked by position modulo 8 in getView, so tiles repeat the same sequence
     * of backgrounds every eight items.
     */
    private int[] backgrounds = new int[]{
            R.drawable.home_database_banner2_background_img_1,
            R.drawable.home_database_banner2_background_img_2,
            R.drawable.home_database_banner2_background_img_3,
            R.drawable.home_database_banner2_background_img_4,
            R.drawable.home_database_banner2_background_img_5,
            R.drawable.home_database_banner2_background_img_6,
            R.drawable.home_database_banner2_background_img_7,
            R.drawable.home_database_banner2_background_img_8,
    };

    public HomeTwoHScrollViewAdapter(Context context, List<BaseInfo> mDatas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas2 = mDatas;
    }

    public int getCount() {
        return mDatas2.size();
    }

    public Object getItem(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return mDatas2.get(position);
    }

    public long getItemId(int position) {
        // The position itself is the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.index_gallery_item2, parent, false);
            viewHolder.id_index_gallery_item_image2 = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image2);
            viewHolder.id_index_gallery_item_tv = (TextView) convertView
                    .findViewById(R.id.id_index_gallery_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With an empty list, the view is returned without text or background set.
        if (mDatas2.size() > 0) {
            // Each element must be an AdvertiseTagResultInfo, or this cast throws
            // ClassCastException.
            AdvertiseTagResultInfo info = (AdvertiseTagResultInfo) mDatas2.get(position);
            viewHolder.id_index_gallery_item_tv.setText(info.tagName);
            // Example: position 10 gives 10 % 8 = 2, so home_database_banner2_background_img_3 is
            // used.
            int pos = position % 8;
            viewHolder.id_index_gallery_item_image2.setImageResource(backgrounds[pos]);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView id_index_gallery_item_image2;
        TextView id_index_gallery_item_tv;
    }
}
