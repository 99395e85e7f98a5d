package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.ui.activity.AddFinancingFindProjectActivity;

/**
 * 发布融资 查找项目 结果列表适配器
 */
public class AddFinancingFindProjectAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_add_financing_find_project, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_project_title = (TextView) convertView
                    .findViewById(R.id.tv_item_project_title);
            viewHolder.tv_project_base = (TextView) convertView
                    .findViewById(R.id.tv_project_base);
            viewHolder.tv_project_industry = (TextView) convertView
                    .findViewById(R.id.tv_project_industry);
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
                viewHolder.tv_item_project_title.setText(item.title);
            } else {
                viewHolder.tv_item_project_title.setText("未查到");
            }
            if (!CMTextUtils.isEmpty(item.data.base)) {
                viewHolder.tv_project_base.setText(item.data.base);
            } else {
                viewHolder.tv_project_base.setText("未查到");
            }
            if (!CMTextUtils.isEmpty(item.data.industry)) {
                viewHolder.tv_project_industry.setText(item.data.industry);
            } else {
                viewHolder.tv_project_industry.setText("未查到");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_project_title;
        TextView tv_project_base;
        TextView tv_project_industry;
        TextView tv_choice;
    }

    /**
     * 选中一个项目：通知发布融资页面，再关闭查找项目页面
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choice:
                int position = (Integer) v.getTag();
                AddFinancingFindCPListInfo info = (AddFinancingFindCPListInfo) getItem(position);
                if (info != null) {
                    AddFinancingFindProjectActivity.onFindProjectObservable.notifyObservers(info);
                    AddFinancingFindProjectActivity act = (AddFinancingFindProjectActivity) BaseApplication
                            .getInstance().getActivityByName(AddFinancingFindProjectActivity.class.getSimpleName());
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
