/*
 * Fills a drop-down of dictionary entries, showing each entry's Chinese name, dicNameCn, in a
 * single TextView.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.DicListInfo;

/**
 * 描述:字典下拉列表适配器，一行显示一个字典项的中文名
 */
public class DicListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_dic_list, null);
            mHolder = new ViewHolder();
            mHolder.tv_dic_name = (TextView) convertView.findViewById(R.id.tv_dic_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // If getItem returns null because the position is out of range, the recycled row keeps its
        // previous name.
        DicListInfo info = (DicListInfo) getItem(position);
        if (info != null) {
            mHolder.tv_dic_name.setText(info.dicNameCn);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_dic_name;
    }
}
