/*
 * Shows project rows from ProjectListInfo items and reports clicks on either the whole row or its
 * collect icon. getViewCommon stores the row position on both views under separate keys and makes
 * the adapter their click listener. onClick picks the key by view id and passes the position, the
 * clicked view and the item to mItemClickListener, which can tell the two targets apart by the
 * view.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.ProjectListInfo;

public class ProjectListAdapter extends CommonAdapter{
		
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_project_list, null);
			holder = new ViewHolder();

			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_need = (TextView) convertView.findViewById(R.id.tv_need);
			holder.tv_round = (TextView) convertView.findViewById(R.id.tv_round);
			holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
			holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
			holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The tag is set on every bind so that a recycled row reports its current position.
		holder.iv_collect.setTag(R.id.iv_collect,position);
		holder.iv_collect.setOnClickListener(this);
		
		convertView.setTag(R.layout.item_org_new,position);
		convertView.setOnClickListener(this);
		
		ProjectListInfo info = (ProjectListInfo) getItem(position);
		if(info != null){
			holder.tv_name.setText(info.title);
			
			// The need and round labels show only when they are non-empty and are set to GONE
			// otherwise, so no blank gap is left. VISIBLE is restored explicitly because a
			// recycled row may have been hidden.
			if(CMTextUtils.isNotEmpty(info.epNeedInfo)){
				holder.tv_need.setText(info.epNeedInfo);
				holder.tv_need.setVisibility(View.VISIBLE);
			}else{
				holder.tv_need.setVisibility(View.GONE);
			}
			
			if(CMTextUtils.isNotEmpty(info.round)){
				holder.tv_round.setText(info.round);
				holder.tv_round.setVisibility(View.VISIBLE);
			}else{
				holder.tv_round.setVisibility(View.GONE);
			}
			
			holder.tv_desp.setText(info.desc);

			BaseApplication.getInstance().displayWebImage(info.logo, holder.iv_icon);
		}
		
		return convertView;
	}
	
	
	
	class ViewHolder {
		ImageView iv_icon,iv_collect;
		TextView tv_name,tv_date,tv_tag,tv_desp,tv_need,tv_round;
        
	}



	@Override
	public void onClick(View v) {
		int position;
		// A click on the collect icon matches iv_collect. Any other view, in practice the row
		// itself, falls to default and reads the row key.
		switch(v.getId()){
		case R.id.iv_collect:
			position  = (Integer) v.getTag(R.id.iv_collect);
			break;
		default:
			position  = (Integer) v.getTag(R.layout.item_org_new);
			break;
		}
		ProjectListInfo info = (ProjectListInfo) getItem(position);
		mItemClickListener.itemClick(null,v,position,0L,info);
		
	}

}
