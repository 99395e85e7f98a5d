/*
 * Binds each LP entry to a row that shows its Chinese name and Chinese short name, inflating the
 * row layout only when no recycled view is given.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.LPListInfo;

public class LPListAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row caches its two text views in a ViewHolder stored as the view's tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lp_list, null);
            holder = new ViewHolder();
            holder.tv_lp_name = (TextView) convertView.findViewById(R.id.tv_lp_name);
            holder.tv_lp_shortName = (TextView) convertView.findViewById(R.id.tv_lp_shortName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LPListInfo info = (LPListInfo) getItem(position);
        // A null item leaves the recycled row's text untouched.
        if (info != null) {
            holder.tv_lp_name.setText(info.lpNameCn);
            holder.tv_lp_shortName.setText(info.lpShortnameCn);
        }
        return convertView;
    }
    class ViewHolder {
        TextView tv_lp_name;
        TextView tv_lp_shortName;
    }
}
