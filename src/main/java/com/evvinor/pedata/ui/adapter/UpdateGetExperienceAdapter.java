/*
 * Lists a user's work-experience entries in read-only edit fields, each row with delete and modify
 * buttons. The adapter itself is the buttons' click listener, and every button carries its row
 * position as a tag keyed by its own id, so onClick can map a tap back to an item. Delete stores
 * the item in info1, asks for confirmation in a dialog on the Activity given through setContext,
 * and on confirmation getData sends a delete request through DaoControler, with this adapter as
 * the listener. Modify opens the experience edit screen with the item's fields as extras.
 */
package com.evvinor.pedata.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.UpdateGetExperienceInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ModifyMyInfoExperienceEditItemActivity;
import com.evvinor.pedata.ui.widget.DateTimeSelectorDialogBuilder;

import java.util.List;

public class UpdateGetExperienceAdapter extends CommonAdapter implements RequestResultListener, DateTimeSelectorDialogBuilder.OnSaveListener
{
    private static final String TAG = "UpdateGetExperienceAdapter";

    private Context mContext;

    private DateTimeSelectorDialogBuilder dialogBuilder;

    private int type;

    /**
     * Holds the item awaiting delete confirmation; each delete tap replaces it, and getData reads
     * it.
     */
    private UpdateGetExperienceInfo info1;
    
    /**
     * Reassigned on every bind; each row keeps its own holder in its tag, so this field holds only
     * the last one bound.
     */
    ViewHolder holder;

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_add_experience, null);
            holder = new ViewHolder();
            holder.et_start_date = (EditText)convertView.findViewById(R.id.et_start_date);
            holder.et_end_date = (EditText)convertView.findViewById(R.id.et_end_date);
            holder.et_company_name = (EditText)convertView.findViewById(R.id.et_company_name);
            holder.et_position_name = (EditText)convertView.findViewById(R.id.et_position_name);
            holder.et_experience_introduce = (EditText)convertView.findViewById(R.id.et_experience_introduce);
            holder.tv_delete_experience=(TextView)convertView.findViewById(R.id.tv_delete_experience);
            holder.tv_modify_experience=(TextView)convertView.findViewById(R.id.tv_modify_experience);
            
            // Listeners are attached only at inflation because the same adapter object serves
            // every row; the position they need is refreshed on each bind below.
            holder.tv_delete_experience.setOnClickListener(this);
            holder.tv_modify_experience.setOnClickListener(this);
            
            // Non-focusable fields cannot be edited in the list, so they act as plain displays.
            holder.et_start_date.setFocusable(false);
            holder.et_end_date.setFocusable(false);
            holder.et_company_name.setFocusable(false);
            holder.et_position_name.setFocusable(false);
            holder.et_experience_introduce.setFocusable(false);
            
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        UpdateGetExperienceInfo info = (UpdateGetExperienceInfo) getItem(position);
        if (info != null)
        {
            holder.et_start_date.setText(info.startTime);
            holder.et_end_date.setText(info.endTime);
            holder.et_company_name.setText(info.subject);
            holder.et_position_name.setText(info.dutyName);
            holder.et_experience_introduce.setText(info.content);
            
            // The positions are rewritten on every bind because a recycled row changes position; a
            // row first bound at 0 and reused at 7 then deletes or edits item 7.
            holder.tv_delete_experience.setTag(R.id.tv_delete_experience, position);
            holder.tv_modify_experience.setTag(R.id.tv_modify_experience, position);
        }

        return convertView;
    }
    
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag)
    {
        
    }
    
    /**
     * Requires info1 to have been set by a delete tap first; it sends that entry's ehId for
     * deletion.
     */
    public void getData() {
        DaoControler.getInstance(this).updateDeleteExperience(info1.ehId);
    }

    /**
     * The context must be an Activity, because showDeleteDialog casts it; while it is null, delete
     * taps show no dialog.
     */
    public void setContext(Context context)
    {
        this.mContext = context;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = null;
        switch (v.getId())
        {
            case R.id.tv_delete_experience:
            	// Reads back the Integer position stored by getViewCommon under the same key.
            	int posDelete = (Integer) v.getTag(R.id.tv_delete_experience);
            	info1 = (UpdateGetExperienceInfo) getItem(posDelete);
                showDeleteDialog();
                break;
                
            case R.id.tv_modify_experience:
            	int posModify = (Integer) v.getTag(R.id.tv_modify_experience);
                CMLog.i(TAG, "on click tv_modify_experience pos="+posModify);
                intent = new Intent();
                // The activity is started from the application context rather than from an
                // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(CMApplication.getApplicationContext(), ModifyMyInfoExperienceEditItemActivity.class);
                
                UpdateGetExperienceInfo info = (UpdateGetExperienceInfo) getItem(posModify);
                // The tapped item's id and fields are passed under these keys, so the edit screen
                // opens with the current values.
                intent.putExtra("ehId", info.ehId);
                intent.putExtra("startDate", info.startTime);
                intent.putExtra("endDate", info.endTime);
                intent.putExtra("companyName", info.subject);
                intent.putExtra("positionName", info.dutyName);
                intent.putExtra("experienceIntroduce", info.content);
                CMApplication.getApplicationContext().startActivity(intent);
                break;

            default:
                break;
        }

    }

    @Override
    public void onSaveSelectedDate(String selectedDate)
    {
    }
    
    class ViewHolder {
        EditText et_start_date;
        EditText et_end_date;
        EditText et_company_name;
        EditText et_position_name;
        EditText et_experience_introduce;
        TextView tv_delete_experience;
        TextView tv_modify_experience;
    }

    /**
     * The dialog asks for confirmation ("确定要删除吗？"), and its listener calls getData, so the request
     * is sent only after the user confirms.
     */
    private void showDeleteDialog() {
        if(mContext != null){
            CMDialogUtil.showDialog((Activity) mContext, "提示", "确定要删除吗？", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getData();
                }

            }, null, true);
        }
    }
}
