/*
 * Fills one search-result row, choosing which text views to show from the item's type string. The
 * row views are looked up once when a row is inflated and kept in a ViewHolder stored as the row's
 * tag. Because rows are recycled, each type branch sets its own visibilities and text, and
 * layout_bottom is made visible again before the branch runs. A final step writes the date into
 * tv_6 for every type except "partner", which uses tv_6 for its shareholder text.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.SearchResultInfo;

public class SearchResultListAdapter extends CommonAdapter
{
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder mHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // child views are cached; otherwise the cached holder is reused.
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_search_result_list, null);
            mHolder = new ViewHolder();
            mHolder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            mHolder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            mHolder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            mHolder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
            mHolder.tv_5 = (TextView) convertView.findViewById(R.id.tv_5);
            mHolder.tv_6 = (TextView) convertView.findViewById(R.id.tv_6);
            mHolder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            mHolder.layout_bottom = convertView.findViewById(R.id.layout_bottom);
            
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (ViewHolder) convertView.getTag();
        }
        
        SearchResultInfo info = (SearchResultInfo)getItem(position);
        if (info != null)
        {
            String type = info.type;
            // This resets visibility on every bind because the "org" branch hides layout_bottom,
            // and a recycled row would otherwise stay collapsed for the next type.
            mHolder.layout_bottom.setVisibility(View.VISIBLE);
            // The type is compared with equals on the item's own field, so type must be non-null
            // for any item that reaches this point.
            if (type.equals("org"))
            {
                // For "org" only the title is set and the whole bottom area is hidden, so the
                // visibility of tv_2 to tv_5 is not changed here.
                mHolder.tv_1.setVisibility(View.VISIBLE);
                mHolder.layout_bottom.setVisibility(View.GONE);
                mHolder.tv_1.setText(info.title);
            }
            else if (type.equals("ep"))
            {
                mHolder.tv_1.setVisibility(View.VISIBLE);
                mHolder.tv_2.setVisibility(View.GONE);
                mHolder.tv_3.setVisibility(View.VISIBLE);
                mHolder.tv_4.setVisibility(View.VISIBLE);
                mHolder.tv_5.setVisibility(View.GONE);
                mHolder.tv_1.setText(info.title);
                mHolder.tv_3.setText(info.operName);
                mHolder.tv_4.setText(info.companyStatus);
            }
            else if (type.equals("partner"))
            {
                // For "partner", tv_2 and tv_5 hold fixed labels ("法人:" and "股东:") that sit before
                // operName and stockname, so tv_6 carries stockname instead of a date.
                mHolder.tv_1.setVisibility(View.VISIBLE);
                mHolder.tv_2.setVisibility(View.VISIBLE);
                mHolder.tv_3.setVisibility(View.VISIBLE);
                mHolder.tv_4.setVisibility(View.GONE);
                mHolder.tv_5.setVisibility(View.VISIBLE);
                mHolder.tv_6.setVisibility(View.VISIBLE);
                mHolder.tv_1.setText(info.title);
                mHolder.tv_2.setText("法人:");
                mHolder.tv_3.setText(info.operName);
                mHolder.tv_5.setText("股东:");
                mHolder.tv_6.setText(info.stockname);
            }
            else if (type.equals("itjuzi"))
            {
                mHolder.tv_1.setVisibility(View.VISIBLE);
                mHolder.tv_2.setVisibility(View.GONE);
                mHolder.tv_3.setVisibility(View.VISIBLE);
                mHolder.tv_4.setVisibility(View.GONE);
                mHolder.tv_5.setVisibility(View.GONE);
                mHolder.tv_1.setText(info.title);
                mHolder.tv_3.setText(info.operName);
            }
            else if (type.equals("report"))//报告
            {
                mHolder.tv_1.setVisibility(View.VISIBLE);
                mHolder.tv_2.setVisibility(View.GONE);
                mHolder.tv_3.setVisibility(View.GONE);
                mHolder.tv_4.setVisibility(View.GONE);
                mHolder.tv_5.setVisibility(View.VISIBLE);
                mHolder.tv_1.setText(info.title);
                // Reports put operName in tv_5 rather than in tv_3, which is hidden for this type.
                mHolder.tv_5.setText(info.operName);
                
                // Only these two entityType values set the tag image; any other value leaves
                // iv_tag unchanged.
                if (info.entityType.equals("freeReport"))
                {
                    mHolder.iv_tag.setImageResource(R.drawable.report_reco_free);
                }
                else if (info.entityType.equals("paymentReport"))
                {
                    mHolder.iv_tag.setImageResource(R.drawable.report_reco_pay);
                }
            }
            else//其它
            {
                mHolder.tv_1.setVisibility(View.VISIBLE);
                mHolder.tv_2.setVisibility(View.GONE);
                mHolder.tv_3.setVisibility(View.GONE);
                mHolder.tv_4.setVisibility(View.GONE);
                mHolder.tv_5.setVisibility(View.GONE);
                mHolder.tv_1.setText(info.title);
            }
            
            // For example, an "ep" item with an empty date hides tv_6, one with a date shows it,
            // and a "partner" item keeps the stockname set above.
            if (!type.equals("partner"))
            {
                if (CMTextUtils.isEmpty(info.date))
                {
                    mHolder.tv_6.setVisibility(View.GONE);
                }
                else
                {
                    mHolder.tv_6.setVisibility(View.VISIBLE);
                    mHolder.tv_6.setText(info.date);
                }
            }
        }
        
        return convertView;
    }
    
    /**
     * Caches a row's child views so that findViewById runs only once per inflated row.
     */
    class ViewHolder
    {
        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_3;
        public TextView tv_4;
        public TextView tv_5;
        public TextView tv_6;
        public ImageView iv_tag;
        public View layout_bottom;
    }
}
