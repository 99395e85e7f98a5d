/*
 * Binds QccEpListInfo items to company rows showing name, status and address. Each row inflates
 * item_qccep_collect_list once, and its three TextViews are cached in a ViewHolder kept as the row
 * tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.QccEpListInfo;

public class QccEpListAdapter extends CommonAdapter{
		
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_qccep_collect_list, null);
			holder = new ViewHolder();

			holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.tv_company_status = (TextView) convertView.findViewById(R.id.tv_company_status);
			holder.tv_company_address = (TextView) convertView.findViewById(R.id.tv_company_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		QccEpListInfo info = (QccEpListInfo) getItem(position);
		// A null item skips binding, and the row is returned with its previous content.
		if(info != null){
			holder.tv_company_name.setText(info.companyName);
			holder.tv_company_status.setText(info.companyStatus);
			holder.tv_company_address.setText(info.address);

		}
		
		return convertView;
	}
	
	
	
	class ViewHolder {

		TextView tv_company_status,tv_company_name ,tv_company_address;
        
	}

}
