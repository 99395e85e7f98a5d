/*
 * Fills the favourites list with a title, type and date for each entry. Clicks on the row and on
 * its delete icon both go to this class's own ItemClickListener. The click carries the row
 * position, which is stored on both views under separate tag keys each time a row is bound.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.CollectListInfo;

/**
 * 描述:我的收藏列表适配器
 * 行和删除图标的点击都交给 ItemClickListener，调用者按 v 的 id 区分删除（iv_delete_search_history）和打开详情。
 */
public class CollectAdapter extends CommonAdapter {

    /**
     * A separate type from CommonAdapter.ItemClickListener, and setItemClickListener here is an
     * overload that fills mCollectItemClickListener rather than mItemClickListener.
     */
    public interface ItemClickListener {
        void itemClick(AdapterView<?> parent, View v, int position, long id, BaseInfo info);
    }

    private ItemClickListener mCollectItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mCollectItemClickListener = itemClickListener;
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_collect, null);
            holder = new ViewHolder();
            holder.tv_collect_title = (TextView) convertView.findViewById(R.id.tv_collect_title);
            holder.tv_collect_type = (TextView) convertView.findViewById(R.id.tv_collect_type);
            holder.tv_collect_date = (TextView) convertView.findViewById(R.id.tv_collect_date);
            holder.iv_delete_search_history = (ImageView) convertView.findViewById(R.id.iv_delete_search_history);
            // Both the icon and the whole row use the adapter as their listener; onClick tells
            // them apart by view id.
            holder.iv_delete_search_history.setOnClickListener(this);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 每次绑定都刷新位置，复用的行才会报告它当前显示的那一条
        holder.iv_delete_search_history.setTag(R.id.iv_delete_search_history, position);
        convertView.setTag(R.layout.adapter_collect, position);

        CollectListInfo info = (CollectListInfo) getItem(position);
        if (info != null) {
            holder.tv_collect_title.setText(info.collectTitle);
            holder.tv_collect_type.setText(info.collectType);
            holder.tv_collect_date.setText(info.collectDate);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position;
        switch (v.getId()) {
            case R.id.iv_delete_search_history:
                // The delete icon reads the key stored on the icon, and any other view is the row
                // itself, which reads its layout key.
                position = (Integer) v.getTag(R.id.iv_delete_search_history);
                break;
            default:
                position = (Integer) v.getTag(R.layout.adapter_collect);
                break;
        }
        CollectListInfo info = (CollectListInfo) getItem(position);
        // parent is passed as null and id as 0; info is null if the position is no longer in the
        // list.
        mCollectItemClickListener.itemClick(null, v, position, 0, info);
    }

    class ViewHolder {
        TextView tv_collect_title;
        TextView tv_collect_type;
        TextView tv_collect_date;
        ImageView iv_delete_search_history;
    }
}
