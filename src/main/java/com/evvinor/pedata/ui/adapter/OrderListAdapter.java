/*
 * Shows each order with its body, fee, creation time and status. Every click on the row or on its
 * title, delete, cancel and pay views goes to mItemClickListener with the row position and item.
 * Positions travel as keyed view tags set on each bind, and onClick picks the key from the clicked
 * view's id. The not-paid section appears only for statuses beginning with 未支付.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.OrderListInfo;

public class OrderListAdapter extends CommonAdapter{

	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_order_list, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.layout_buy_view = (View) convertView.findViewById(R.id.layout_buy_view);
            holder.layout_not_paid_view = (View)convertView.findViewById(R.id.layout_not_paid_view);
            holder.tv_cancle = (TextView) convertView.findViewById(R.id.tv_cancle);
            holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each tag uses the view's own resource id as key, as setTag(int, Object) requires an
        // application resource id; onClick reads it back with the same key.
        holder.tv_title.setTag(R.id.tv_title, Integer.valueOf(position));
        holder.tv_title.setOnClickListener(this);
        holder.iv_delete.setTag(R.id.iv_delete, Integer.valueOf(position));
        holder.iv_delete.setOnClickListener(this);
        holder.tv_cancle.setTag(R.id.tv_cancle, Integer.valueOf(position));
        holder.tv_cancle.setOnClickListener(this);
        holder.tv_pay.setTag(R.id.tv_pay, Integer.valueOf(position));
        holder.tv_pay.setOnClickListener(this);

        // The row stores its position under the layout id, the key that onClick's default case
        // reads.
        convertView.setTag(R.layout.item_order_list, Integer.valueOf(position));
        convertView.setOnClickListener(this);

        OrderListInfo info = (OrderListInfo) getItem(position);
        if (info != null)
        {
            holder.tv_title.setText(info.orderBody);
            // The fee is shown with a 元 suffix, so totalFee 25 gives "25元".
            holder.tv_money.setText(info.totalFee + "元");
            holder.tv_time.setText(info.orderCreateTime);
            holder.tv_state.setText(info.orderStatus);
            // A status of 未支付, or any text starting with it, shows layout_not_paid_view; an empty
            // or other status hides it, which also resets a recycled row.
            if(CMTextUtils.isNotEmpty(info.orderStatus) && info.orderStatus.startsWith("未支付")){
                holder.layout_not_paid_view.setVisibility(View.VISIBLE);
            }else{
                holder.layout_not_paid_view.setVisibility(View.GONE);
            }
        }

        return convertView;
	}

	@Override
	public void onClick(View v) {
        int position;
        switch (v.getId())
        {
            case R.id.tv_title:
                position = (Integer) v.getTag(R.id.tv_title);
                break;
            case R.id.tv_cancle:
                position = (Integer) v.getTag(R.id.tv_cancle);
                break;
            case R.id.tv_pay:
                position = (Integer) v.getTag(R.id.tv_pay);
                break;
            case R.id.iv_delete:
                position = (Integer) v.getTag(R.id.iv_delete);
                break;
            // Any view other than the four ids, such as the row itself, reads the layout-id key
            // set on convertView.
            default:
                position = (Integer) v.getTag(R.layout.item_order_list);
                break;
        }

        OrderListInfo info = (OrderListInfo) getItem(position);
        // The parent argument is null and the id is 0, so listeners tell actions apart by
        // v.getId(); mItemClickListener must be set before any click or this call throws.
        mItemClickListener.itemClick(null, v, position, 0, info);

	}

    class ViewHolder {
        TextView tv_title;
        ImageView iv_delete;
        TextView tv_money;
        TextView tv_time;
        TextView tv_state;
        View layout_buy_view;
        View layout_not_paid_view;
        TextView tv_cancle;
        TextView tv_pay;

    }

}
