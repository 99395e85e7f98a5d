/*
 * Builds a fixed side menu from two parallel arrays, where the title at an index in data pairs
 * with the icon at the same index in image. Each bind sets the title and icon and hides every
 * marker. It then turns markers back on by comparing the row position with title indexes from
 * getIndexOfTitle. The badge on 系统设置 appears only after setHasNewVersion(true), and the gift and
 * hot markers always appear on 邀请好友.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;

public class LeftMenuAdapter extends CommonAdapter {

    private boolean isHasNewVersion = false;
    /**
     * Must have at least as many entries as data, since getCount uses data.length and getImageRes
     * indexes this array directly.
     */
    int[] image = {R.drawable.crown, R.drawable.share_friend, R.drawable.myrelease_icon,
            R.drawable.my_realease_timeline, R.drawable.my_orders, R.drawable.system_setting_icon,
            R.drawable.home_vip};
    private static final String TAG = "LeftMenuAdapter";
    /**
     * Public and static, so every instance shares it; its length is the row count and its order
     * fixes each title's position.
     */
    public static String[] data = {"我的权益", "邀请好友", "我的融资", "我的圈子", "购买记录",
            "系统设置", "会员体系"};

    @Override
    public int getCount() {
        return data.length;
    }

    /**
     * Scans every entry without stopping, so a duplicated title yields its last index; a null,
     * empty or absent title yields -1, which matches no row.
     */
    public int getIndexOfTitle(String title)
    {
        int result = -1;
        for (int i = 0;i<data.length;i++)
        {
            String str = data[i];
            if (CMTextUtils.isNotEmpty(str) && CMTextUtils.isNotEmpty(title) && str.equals(title))
            {
                result = i;
            }
        }
        return result;
    }

    @Override
    public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_left_menu, null);
            holder = new ViewHolder();
            holder.tv_badge_pop = (TextView) convertView
                    .findViewById(R.id.tv_badge_pop);
            holder.tv_item_left_menu = (TextView) convertView
                    .findViewById(R.id.tv_item_left_menu);
            holder.iv_my_icon = (ImageView) convertView
                    .findViewById(R.id.iv_my_icon);
            holder.tv_gift = (TextView) convertView
                    .findViewById(R.id.tv_gift);
            holder.iv_hot = (ImageView) convertView
                    .findViewById(R.id.iv_hot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_item_left_menu.setText(getTitle(position));
        holder.iv_my_icon.setImageResource(getImageRes(position));
        // All three markers are hidden first so a recycled row never keeps markers from the title
        // it showed before.
        holder.tv_gift.setVisibility(View.GONE);
        holder.iv_hot.setVisibility(View.GONE);
        holder.tv_badge_pop.setVisibility(View.GONE);
        // 我的收藏 and 意见反馈 are not in data, so their lookups return -1 and never equal a position.
        if (position == getIndexOfTitle("我的权益") || position == getIndexOfTitle("我的收藏") || position == getIndexOfTitle("我的融资") || position == getIndexOfTitle("我的圈子") || position == getIndexOfTitle("购买记录") || position == getIndexOfTitle("意见反馈") || position == getIndexOfTitle("会员体系")) {
            // these items show no extra markers
        } else if (position == getIndexOfTitle("系统设置")) {
            if (isHasNewVersion)
            {
                holder.tv_badge_pop.setVisibility(View.VISIBLE);
            }
        } else if (position == getIndexOfTitle("邀请好友")) {
            holder.tv_gift.setVisibility(View.VISIBLE);
            holder.iv_hot.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Only stores the flag; rows pick it up the next time getViewCommon binds them.
     */
    public void setHasNewVersion(boolean isHasNewVersion)
    {
        this.isHasNewVersion = isHasNewVersion;
    }


    class ViewHolder {
        TextView tv_badge_pop;
        TextView tv_item_left_menu;
        ImageView iv_my_icon;
        TextView tv_gift;
        ImageView iv_hot;
    }

    /**
     * A negative position gives 0, and a position at or past the array length throws.
     */
    private int getImageRes(int position) {
        if (position >= 0) {
            return image[position];
        }
        return 0;
    }

    private String getTitle(int position) {
        if (position >= 0) {
            return data[position];
        }
        return "";
    }
}
