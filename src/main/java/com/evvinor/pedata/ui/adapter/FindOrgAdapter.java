/*
 * Binds FindSecondOrgInfo entries into item_org_new rows. Each row shows the setup date, short
 * name, recent case, a combined description line and a logo loaded through BaseApplication. Rows
 * are recycled through a ViewHolder kept as the row's plain tag. Both the whole row and the
 * collect icon use this adapter as their click listener. A click reads back the position stored
 * under a resource-id tag and forwards it, with the item, to mItemClickListener.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.FindSecondOrgInfo;

public class FindOrgAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_org_new, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_name);
			viewHolder.iv_collect = (ImageView) convertView
					.findViewById(R.id.iv_collect);
			viewHolder.tv_desp = (TextView) convertView
					.findViewById(R.id.tv_desp);
			viewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			viewHolder.tv_date = (TextView) convertView
					.findViewById(R.id.tv_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The plain tag already holds the ViewHolder, so the position goes under keyed tags:
		// R.id.iv_collect on the icon and R.layout.item_org_new on the row. Both are rewritten on
		// every bind, so a recycled view reports its current position.
		viewHolder.iv_collect.setTag(R.id.iv_collect, position);
		viewHolder.iv_collect.setOnClickListener(this);
		convertView.setTag(R.layout.item_org_new, position);
		convertView.setOnClickListener(this);
		FindSecondOrgInfo item = (FindSecondOrgInfo) getItem(position);
		if (item != null) {
			viewHolder.tv_date.setText(item.orgSetupDate);
			viewHolder.tv_name.setText(item.orgShortnameCn);
			viewHolder.tv_tag.setText(item.recentCase);
			// Example: 12 cases, place Beijing and type VC give "案例数： 12", eight spaces, then
			// "Beijing   |   VC".
			viewHolder.tv_desp.setText("案例数： " + item.investTotalCouont + "        "
					+ item.orgHeadquartersPlace + "   |   " + item.orgType);
			BaseApplication.getInstance().displayWebImage(item.orgLogo,
					viewHolder.iv_icon);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_collect;
		TextView tv_date;
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_desp;
		TextView tv_tag;
	}

	@Override
	public void onClick(View v) {
		int position;
		// The icon and the row store the position under different keys, so the clicked view's id
		// picks the key to read. Any other id is read with the row's key.
		switch (v.getId()) {
		case R.id.iv_collect:
			position = (Integer) v.getTag(R.id.iv_collect);
			break;
		default:
			position = (Integer) v.getTag(R.layout.item_org_new);
		}

		FindSecondOrgInfo item = (FindSecondOrgInfo) getItem(position);
		// The listener receives a null parent view and an id of 0 along with the view, position
		// and item.
		mItemClickListener.itemClick(null, v, position, 0, item);
	}
}
