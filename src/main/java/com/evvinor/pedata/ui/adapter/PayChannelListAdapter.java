/*
 * Binds payment channel rows (logo, name and check mark) and keeps at most one channel checked.
 * getViewCommon draws each row from its GetAllowPayChannelInfo and stores the row's position on
 * the row view. onClick reads that position back and turns away a coupon channel whose count is
 * below 1. Otherwise resetCheckItem toggles the clicked item, clears every other item and redraws
 * the list, and only then is the click passed to mItemClickListener.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class PayChannelListAdapter extends CommonAdapter {
    /**
     * Holds nothing useful until the first click, because resetCheckItem replaces it with
     * getResultInfoList() on every call.
     */
    private List<BaseInfo> mResultInfoList = new ArrayList<>();


    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_channel_list, null);
            holder = new ViewHolder();

            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener and position tag are set on every bind, not only on inflate, because a
        // recycled row may now show another position. The keyed setTag needs a resource id, and
        // the layout id serves as that key.
        convertView.setOnClickListener(this);
        convertView.setTag(R.layout.item_pay_channel_list, position);

        GetAllowPayChannelInfo info = (GetAllowPayChannelInfo) getItem(position);
        if (info != null) {
            holder.tv_name.setText(info.channelName);
            if(info.checked)
                holder.iv_check.setImageResource(R.drawable.check_selected);
            else
                holder.iv_check.setImageResource(R.drawable.check_not_selected);

            // The logo is chosen by channelType prefix, tested in the order "ali_", "wx",
            // "lianlian", then "coupon", so the first prefix that matches wins.
            if(info.channelType.startsWith("ali_"))
                holder.iv_logo.setImageResource(R.drawable.pay_alipay);
            else if(info.channelType.startsWith("wx"))
                holder.iv_logo.setImageResource(R.drawable.pay_weixin);
            else if(info.channelType.startsWith("lianlian"))
                holder.iv_logo.setImageResource(R.drawable.pay_lianlian);
            else if(info.channelType.startsWith("coupon")){
                // The coupon logo shows as usable only for a positive count. For example, a count
                // of 2 gives the usable image and a count of 0 gives the unusable one.
                if(info.count > 0)
                    holder.iv_logo.setImageResource(R.drawable.coupon_pay_logo_usable);
                else
                    holder.iv_logo.setImageResource(R.drawable.coupon_pay_logo_unusable);
            }

        }

        return convertView;
    }



    class ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
        ImageView iv_check;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.layout.item_pay_channel_list);
        GetAllowPayChannelInfo info = (GetAllowPayChannelInfo) getItem(position);

        if(info.channelType.startsWith("coupon")){
            // A coupon channel with a count below 1 only shows a toast and returns, so the
            // selection stays as it was and the listener is not called.
            if(info.count < 1){
                ToastUtil.show("无可用优惠券");
                return;
            }

        }


        // The checked flags are updated before the listener is called.
        resetCheckItem(position);

        mItemClickListener.itemClick(null, v, position, 0L, info);


    }

    private void resetCheckItem(int position){
        if(position >= 0 ){
            mResultInfoList = getResultInfoList();

            if(mResultInfoList != null && mResultInfoList.size() > 0 ){
                for(int i=0 ; i<mResultInfoList.size() ; i++){
                    GetAllowPayChannelInfo info = (GetAllowPayChannelInfo)mResultInfoList.get(i);
                    // The clicked item toggles and every other item clears, so at most one item
                    // stays checked. For example, with A checked, tapping B leaves only B checked,
                    // and tapping B again leaves nothing checked.
                    if(i == position) {
                        if(info.checked)
                            info.checked = false;
                        else
                            info.checked = true;
                    }else{
                        info.checked = false;
                    }

                }
            }
        }

        // This runs even for a negative position or an empty list, so the list is redrawn on every
        // call.
        notifyDataSetChanged();
    }

}
