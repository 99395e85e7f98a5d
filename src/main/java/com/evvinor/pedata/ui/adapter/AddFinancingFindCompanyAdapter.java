package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.ui.activity.AddFinancingFindCompanyActivity;

/**
 * 发布融资 查找公司 结果列表适配器
 */
public class AddFinancingFindCompanyAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_add_financing_find_company, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_company_title = (TextView) convertView
                    .findViewById(R.id.tv_item_company_title);
            viewHolder.tv_company_address = (TextView) convertView
                    .findViewById(R.id.tv_company_address);
            viewHolder.tv_item_company_corporation = (TextView) convertView
                    .findViewById(R.id.tv_item_company_corporation);
            viewHolder.tv_choice = (TextView) convertView
                    .findViewById(R.id.tv_choice);
            viewHolder.tv_choice.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 复用的行要带上当前的位置
        viewHolder.tv_choice.setTag(Integer.valueOf(position));

        AddFinancingFindCPListInfo item = (AddFinancingFindCPListInfo) getItem(position);
        if (item != null) {
            if (!CMTextUtils.isEmpty(item.title)) {
                viewHolder.tv_item_company_title.setText(item.title);
            } else {
                viewHolder.tv_item_company_title.setText("未查到");
            }
            if (!CMTextUtils.isEmpty(item.data.proviceName)) {
                viewHolder.tv_company_address.setText(item.data.proviceName);
            } else {
                viewHolder.tv_company_address.setText("未查到");
            }
            if (!CMTextUtils.isEmpty(item.data.operName)) {
                viewHolder.tv_item_company_corporation.setText(item.data.operName);
            } else {
                viewHolder.tv_item_company_corporation.setText("未查到");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_company_title;
        TextView tv_company_address;
        TextView tv_item_company_corporation;
        TextView tv_choice;
    }

    /**
     * 选中一家公司：通知发布融资页面，再关闭查找公司页面
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choice:
                int position = (Integer) v.getTag();
                AddFinancingFindCPListInfo info = (AddFinancingFindCPListInfo) getItem(position);
                if (info != null) {
                    AddFinancingFindCompanyActivity.onFindCompanyObservable.notifyObservers(info);
                    AddFinancingFindCompanyActivity act = (AddFinancingFindCompanyActivity) BaseApplication
                            .getInstance().getActivityByName(AddFinancingFindCompanyActivity.class.getSimpleName());
                    if (act != null) {
                        act.finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
