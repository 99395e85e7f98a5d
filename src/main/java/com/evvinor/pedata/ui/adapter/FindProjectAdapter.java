/*
 * Binds FindProjectInfo entries into item_find_project rows, reusing views through a ViewHolder
 * stored as the row tag. Short name, base and industry are shown as given. The name first goes
 * through StringFormatUtil.string0ToNoCompany.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.util.StringFormatUtil;

public class FindProjectAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_project, null);
			viewHolder = new ViewHolder();
			viewHolder.item_find_project_img = (ImageView) convertView
					.findViewById(R.id.item_find_project_img);
			viewHolder.tv_org_type = (TextView) convertView
					.findViewById(R.id.tv_org_type);
			viewHolder.tv_fund_num = (TextView) convertView
					.findViewById(R.id.tv_fund_num);
			viewHolder.tv_money_type = (TextView) convertView
					.findViewById(R.id.tv_money_type);
			viewHolder.tv_org_address = (TextView) convertView
					.findViewById(R.id.tv_org_address);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		FindProjectInfo item = (FindProjectInfo) getItem(position);
		if (item != null) {
			// View ids and fields differ: tv_org_type shows the short name, tv_org_address the
			// base, tv_fund_num the industry and tv_money_type the formatted name.
			viewHolder.tv_org_type.setText(item.shortName);
			viewHolder.tv_org_address.setText(item.base);
			viewHolder.tv_fund_num.setText(item.industry);
			viewHolder.tv_money_type.setText(StringFormatUtil
					.string0ToNoCompany(item.name));
		}
		return convertView;
	}

	class ViewHolder {
		ImageView item_find_project_img;
		TextView tv_org_type;
		TextView tv_fund_num;
		TextView tv_money_type;
		TextView tv_org_address;
	}
}
