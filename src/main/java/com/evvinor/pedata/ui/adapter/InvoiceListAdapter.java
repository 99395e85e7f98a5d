/*
 * Binds invoice choices into rows of title and type. A fixed first row stands for not needing an
 * invoice, and every data item is shifted down one row.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.BillListInfo;

public class InvoiceListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_invoice_list, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_invoice = (TextView) convertView.findViewById(R.id.tv_invoice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row n shows data item n-1, so row 3 shows item 2. For row 0 the lookup uses -1, but its
        // result is ignored because the branch below handles that row first.
        BillListInfo info = (BillListInfo) getItem(position-1);
        if(position==0){
            holder.tv_title.setText("不需要开发票");
            // The type is cleared so a recycled row shows no leftover type on the fixed first row.
            holder.tv_invoice.setText("");
        }else if (info != null) {
            holder.tv_title.setText(info.billName);
            holder.tv_invoice.setText(info.billType);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_invoice;
    }

}
