/*
 * Fills each row of an organisation's management team list from OrgManageListInfo, reusing row
 * views through a ViewHolder stored as the tag. Name, position and description are written as
 * given. The photo comes from personPhoto when present and otherwise from the bundled
 * person_header_icon drawable.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.OrgManageListInfo;

/**
 * 描述:机构管理团队（成员）列表适配器
 */
public class OrgManagerAdapter extends CommonAdapter {

    /**
     * 一行成员：头像、中文名、职位、描述信息。
     */
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_org_manager, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every item must be an OrgManageListInfo, or the cast throws ClassCastException.
        OrgManageListInfo info = (OrgManageListInfo) getItem(position);
        if (info != null) {
            // These three texts have no placeholder, so empty values leave their views blank.
            holder.tv_name.setText(info.personNameCn);
            holder.tv_position.setText(info.personCareerPositionCn);
            holder.tv_desp.setText(info.descInfo);
            // 没有头像时显式设默认头像，复用的行不会留着上一个人的图
            if (CMTextUtils.isNotEmpty(info.personPhoto)) {
                BaseApplication.getInstance().displayWebImage(info.personPhoto, holder.iv_icon);
            } else {
                holder.iv_icon.setImageResource(R.drawable.person_header_icon);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_position;
        TextView tv_desp;
    }
}
