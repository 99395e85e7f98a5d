/*
 * Fills policy rows from PolicyListInfo items, showing the policy's Chinese name as the content
 * line and its publish date beneath it. Each row inflates item_news_policy_list once, and its two
 * TextViews are cached in a ViewHolder kept as the row tag, so recycled rows skip the lookups.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.PolicyListInfo;

public class PolicyListAdapter  extends CommonAdapter{

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_news_policy_list , null);
			holder = new ViewHolder();
			holder.tv_item_news_list_content = (TextView) convertView.findViewById(R.id.tv_item_news_list_content);
			holder.tv_item_news_list_date = (TextView) convertView.findViewById(R.id.tv_item_news_list_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PolicyListInfo info = (PolicyListInfo) getItem(position);
		// A null item skips binding, so the row keeps whatever text its recycled view already
		// held.
		if(info != null){
			holder.tv_item_news_list_content.setText(info.policyNameCn);
			holder.tv_item_news_list_date.setText(info.policyPublishDate);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView tv_item_news_list_content,tv_item_news_list_date;
        
	}

}
