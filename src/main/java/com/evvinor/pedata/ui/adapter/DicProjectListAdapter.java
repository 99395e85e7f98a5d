/*
 * Builds each row of a filter drop-down list. The row view is inflated only when no recycled view
 * is passed in, and its TextView is cached in a ViewHolder stored as the view's tag. Later calls
 * reuse that holder and only replace the text with the item's dicNameCn.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FilterListInfo;

/**
 * 描述:项目库筛选下拉列表适配器，T 为行的筛选项类型，一行显示它的中文名
 */
public class DicProjectListAdapter<T extends FilterListInfo> extends CommonAdapter {

    @SuppressWarnings("unchecked")
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_dic_project_list, null);
            mHolder = new ViewHolder();
            mHolder.tv_dic_name = (TextView) convertView.findViewById(R.id.tv_dic_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The cast is unchecked because T is erased to FilterListInfo, so an item that isn't a
        // FilterListInfo throws ClassCastException here.
        T info = (T) getItem(position);
        if (info != null) {
            mHolder.tv_dic_name.setText(info.dicNameCn);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_dic_name;
    }
}
