/*
 * Supplies the pages of the home page's first horizontal strip. Its owner asks getCount for the
 * number of pages and getView for each page's view. getView reuses a passed-in view through its
 * ViewHolder tag and loads the item's imageUrl into the single ImageView. getItem and getItemId
 * read straight from the shared list by position.
 */
package com.evvinor.pedata.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AdvertiseTopResultInfo;

import java.util.List;

/**
 * 首页第一条横向滚动（顶部广告图）的适配器。和 HomeTwoHScrollViewAdapter 一样不是 Android 的 Adapter 子类：
 * 这些方法只是仿照适配器的接口，由持有它的对象直接调用。
 */
public class HomeOneHScrollViewAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BaseInfo> mDatas1;

    public HomeOneHScrollViewAdapter(Context context, List<BaseInfo> mDatas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // 按引用保存调用者的列表，之后对它的修改会反映到 getCount 和 getView
        mDatas1 = mDatas;
    }

    public int getCount() {
        return mDatas1.size();
    }

    public Object getItem(int position) {
        return mDatas1.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if the list is reordered or items
        // are inserted before it.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with parent and attachToRoot false resolves the layout params against
            // parent without adding the view to it.
            convertView = mInflater.inflate(R.layout.index_gallery_item1, parent, false);
            viewHolder.id_index_gallery_item_image = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The size check only covers an empty list, in which case the image is left untouched; a
        // position at or beyond getCount still throws IndexOutOfBoundsException from get.
        if (mDatas1.size() > 0) {
            // 每个元素都须是 AdvertiseTopResultInfo
            AdvertiseTopResultInfo info = (AdvertiseTopResultInfo) mDatas1.get(position);
            BaseApplication.getInstance().displayWebImage(info.imageUrl, viewHolder.id_index_gallery_item_image);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView id_index_gallery_item_image;
    }
}
