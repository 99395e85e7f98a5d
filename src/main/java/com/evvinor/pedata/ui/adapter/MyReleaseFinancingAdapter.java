/*
 * Lists the user's published financing needs, each with a status label and edit and delete
 * actions. getViewCommon binds each row and tags its delete and edit views with the row position,
 * and onClick reads that tag back. An edit click opens AddFinancingActivity. A delete click stores
 * the item in info1 and shows a confirmation dialog, after which getData sends the delete through
 * DaoControler with this adapter as the result listener.
 */
package com.evvinor.pedata.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.AddFinancingActivity;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;

/**
 * “我的发布”的‘融资需求’适配器
 */

public class MyReleaseFinancingAdapter extends CommonAdapter implements RequestResultListener {

	/**
	 * Item chosen by the last delete click; getData reads it when the dialog is confirmed, so a
	 * later delete click replaces it.
	 */
	private InvestFinancingInfo info1;
	private Activity mContext;
	/**
	 * Overwritten on each row bind, so it only holds the most recently bound item.
	 */
	private InvestFinancingInfo info;
	public MyReleaseFinancingAdapter(Context context)
	{
		// The context must be an Activity; any other context fails here with ClassCastException,
		// and the Activity is later used to show the delete dialog.
		mContext = (Activity)context;
	}
	
	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_realse_list, null);
			holder = new ViewHolder();
			holder.tv_release_title = (TextView) convertView.findViewById(R.id.tv_release_title);
			holder.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
			holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.tv_financing_round = (TextView) convertView.findViewById(R.id.tv_financing_round);
			holder.tv_financing_money = (TextView) convertView.findViewById(R.id.tv_financing_money);
			holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
			holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.tv_reject_info = (TextView)convertView.findViewById(R.id.tv_reject_info);
			
			// The adapter itself is the listener, so it is attached once per inflated row, and
			// only the position tags change on reuse.
			holder.tv_delete.setOnClickListener(this);
			holder.tv_edit.setOnClickListener(this);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must point at the current position
		holder.tv_delete.setTag(Integer.valueOf(position));
		holder.tv_edit.setTag(Integer.valueOf(position));
		info = (InvestFinancingInfo)getItem(position);
        if (info != null)
        {
            holder.tv_release_title.setText(info.epNeedDate+"发布融资需求");
            holder.tv_project_name.setText(info.epNeedProjectName);
            holder.tv_company_name.setText(info.epNeedCompanyName);
            holder.tv_financing_round.setText(info.epNeedRound.dicNameCn);
            // The minimum amount is formatted by StringFormatUtil and followed by the currency's
            // Chinese name; epNeedRound and epNeedCurrency must be non-null.
            holder.tv_financing_money.setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin) + info.epNeedCurrency.dicNameCn);
            // Status 0 and any value the switch does not handle keep the default label 审核中 with
            // this color.
            int color = Color.parseColor("#f36766");
            String statusInfo = "审核中";
            int status = info.epNeedStatus;
            // The reject reason is hidden before the switch, so only status 2 with a non-empty
            // verifyDesc shows it, even on a recycled row.
            holder.tv_reject_info.setVisibility(View.GONE);
            switch (status)
            {
                case 0:
                    statusInfo = "审核中";
                    break;
                case 1:
                    statusInfo = "已通过";
                    color = Color.parseColor("#2896f5");
                    break;
                case 2:
                    statusInfo = "未通过";
                    color = Color.parseColor("#f2941a");
                    if (CMTextUtils.isNotEmpty(info.support.verifyDesc)) {
                        final String is = info.support.verifyDesc;
                        holder.tv_reject_info.setVisibility(View.VISIBLE);
                        holder.tv_reject_info.setText(is);
                    }
                    break;
            }
            holder.tv_status.setText(statusInfo);
            holder.tv_status.setTextColor(color);
        }
        return convertView;
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
        {
            case R.id.tv_delete:
                final int posDelete = (Integer) v.getTag();
                info1 = (InvestFinancingInfo) getItem(posDelete);
                CMDialogUtil.showDialog(mContext, "提示", "确定要删除吗？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        }, null, true);
                break;
            case R.id.tv_edit:
                int posEdite = (Integer) v.getTag();
                InvestFinancingInfo info = (InvestFinancingInfo) getItem(posEdite);
                // The activity starts from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is added; the form receives the item's epNeedId under the
                // key epNeedId.
                Intent intent = new Intent(CMApplication.getApplicationContext(), AddFinancingActivity.class);
                intent.putExtra("epNeedId", info.epNeedId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CMApplication.getApplicationContext().startActivity(intent);
                break;
        }
	}

	class ViewHolder {
		TextView tv_release_title;
		TextView tv_project_name;
		TextView tv_company_name;
		TextView tv_financing_round;
		TextView tv_financing_money;
		TextView tv_delete;
		TextView tv_edit;
		TextView tv_status;
		TextView tv_reject_info;
	}

	@Override
	public void onResponseResult(List<BaseInfo> info, int action,
			int result, int code) {
	}
	/**
	 * Runs only after the dialog is confirmed; info1 was set by the delete click that opened it.
	 */
	public void getData(){
		DaoControler.getInstance(this).deleteMyFinancing(info1.epNeedId);
	}
}
