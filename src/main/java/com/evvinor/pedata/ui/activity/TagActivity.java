/*
 * Lets the user pick up to three tags from a list drawn as chips in a FlowLayout. onCreate
 * requests the tag list, and onResponseResult stores and draws it when actionId is 185. For
 * actionId 146 or 147 it redraws the list and notifies the static observable with TAG_ON_CHANGED.
 * Tapping a chip flips that tag's isSelected flag and sends an add or delete request for its
 * tagId, but the chips are redrawn only when a response arrives. mCount, the number of selected
 * tags, is recomputed on each redraw and limits further selection.
 */
package com.evvinor.pedata.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.DensityUtil;

import java.util.List;
import java.util.Observable;

//标签管理
public class TagActivity extends BaseActivity{
	private FlowLayout flow_layout_tags;
	public static final String TAG_ON_CHANGED = "TAG_ON_CHANGED";
	/**
	 * Number of selected tags counted during the last refreshFlowLayoutKeys; handleTagCheck checks
	 * against it.
	 */
	private int mCount;
	
	/**
	 * Static, so observers registered on it outside this activity outlive any one instance and
	 * receive TAG_ON_CHANGED.
	 */
	public static BaseObservable onTagActivityObservable = new BaseObservable();
	List<BaseInfo> mDicTagInfoList;
	/**
	 * Names matched against the loaded list to preselect tags; initSelectedTagList does anything
	 * only when both this list and mDicTagInfoList are non-null.
	 */
	List<BaseInfo> mDicTagInfoListSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag);
		initView();
		DaoControler.getInstance(this).getDicTagListAttention();
	}
	
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView)findViewById(R.id.titleBarView);
		titleView.initSubView("标签管理", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
		flow_layout_tags = (FlowLayout)findViewById(R.id.flow_layout_tags);
		
		ImageView iv_confirm = (ImageView)findViewById(R.id.iv_confirm);
		iv_confirm.setOnClickListener(this);
	}
	
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_confirm:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// On success the response list itself becomes the stored tag list, so its first item
		// serves both as the status holder and as the first tag.
		if (actionId == 185) {		
			CMDialogUtil.destoryDialog(mProgressDialog);
			
			// Result code 1 with a non-empty list is handled, and code 2 shows the no-network
			// toast. error -1 on the first item means success, and any other value toasts its
			// msg.
			if(requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0){ 
				BaseInfo resultBase = (BaseInfo) resultInfoList.get(0);
				if(resultBase != null){
					if (resultBase.error == -1) {		
						mDicTagInfoList = resultInfoList;
						refreshFlowLayoutKeys(mDicTagInfoList);
						initSelectedTagList();
					}
					else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
			else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}else if (actionId == 146) {		
			CMDialogUtil.destoryDialog(mProgressDialog);
			
			if(requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0){ 
				BaseInfo resultBase = (BaseInfo) resultInfoList.get(0);
				if(resultBase != null){
					if (resultBase.error == -1) {		
						// Redraws from the stored list, whose flags handleTagCheck already
						// changed, not from this response.
						refreshFlowLayoutKeys(mDicTagInfoList);
						onTagActivityObservable.notifyObservers(TAG_ON_CHANGED);
					}
					else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
			else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}else if (actionId == 147) {		
			CMDialogUtil.destoryDialog(mProgressDialog);
			
			if(requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0){ 
				BaseInfo resultBase = (BaseInfo) resultInfoList.get(0);
				if(resultBase != null){
					if (resultBase.error == -1) {		
						refreshFlowLayoutKeys(mDicTagInfoList);
						onTagActivityObservable.notifyObservers(TAG_ON_CHANGED);
					}
					else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
			else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}
	
	private void add(String code){
		DaoControler.getInstance(this).attentionAdd(code, "1");
	}
	private void delete(String code){
		DaoControler.getInstance(this).attentionDel(code, "1");
	}
	/**
	 * 选择或取消选择标签
	 */
	private void handleTagCheck(int index, boolean isSelected) {
		// Deselecting is always allowed, and selecting is allowed while at most two are counted:
		// mCount 2 lets a third through, but mCount 3 shows the three-tag toast.
		if(mCount <= 2 || isSelected){
			for (int i = 0; i < mDicTagInfoList.size(); i++) {
				if(i == index){
					DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
					info.isSelected = !isSelected;
					// Removing and reinserting the same object at i leaves the list's size and
					// order unchanged.
					mDicTagInfoList.remove(i);
					mDicTagInfoList.add(i, info);
					// The request follows the state before the flip: a selected tag sends delete
					// and an unselected one sends add, both with the argument "1".
					if(isSelected){
						delete(info.tagId);
					}
					else {
						add(info.tagId);
					}
					break;
				}
			}
		}
		else {
			ToastUtil.show("最多3个标签");
		}
	}
	
	private void handleTagDialogOk() {
		String tagString = "";
		// Joins the selected tagNameCn values, each followed by two spaces, and shows them in a
		// toast; for example "A" and "B" give "A  B  ".
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
			if(info.isSelected){
				tagString = tagString + info.tagNameCn + "  ";
			}
		}
		ToastUtil.show("" + tagString);
	}
	
	private void initSelectedTagList() {
		if(mDicTagInfoListSelected != null && mDicTagInfoList != null){
			for (int i = 0; i < mDicTagInfoListSelected.size(); i++) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoListSelected.get(i);
				for (int j = 0; j < mDicTagInfoList.size(); j++) {
					DicTagListInfo infoJ = (DicTagListInfo) mDicTagInfoList.get(j);
					// Matching is by tagNameCn, so every loaded entry with that name is marked,
					// not just the first.
					if(info.tagNameCn.equals(infoJ.tagNameCn)){
						infoJ.isSelected = true;
						mDicTagInfoList.remove(j);
						mDicTagInfoList.add(j, infoJ);
					}
				}
			}
			handleTagDialogOk();
		}
	}
	
	/**
	 * 刷新列表
	 * @param list
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> list){
		// mCount is reset before the size check, so a null or empty list leaves the old chips on
		// screen with a count of zero.
		mCount = 0;
		if(list != null && list.size() >= 1){
			flow_layout_tags.removeAllViews();
			for (int i = 0; i < list.size(); i++) {
				final int index = i;
				DicTagListInfo info = (DicTagListInfo)list.get(i);
				// Captured per row: the click handler gets the state from when the chip was drawn,
				// not the current flag.
				final boolean isSelected = info.isSelected;
				String key = info.tagNameCn;
				ImageView iv_right;
				if(info.isSelected){
					mCount ++;
				}
				View view = (View)LayoutInflater.from(this).inflate(R.layout.item_tag, null);
				TextView tv_left = (TextView)view.findViewById(R.id.tv_left);
				iv_right = (ImageView)view.findViewById(R.id.iv_right);
				tv_left.setText(key);
				if (!isSelected) {
					tv_left.setTextColor(Color.parseColor("#666666"));
					view.setBackgroundResource(R.drawable.shape_pop_tag_bg_gray_tag);
					iv_right.setImageResource(R.drawable.tag_add);
				} 
				else {
					tv_left.setTextColor(Color.parseColor("#3d89eb"));
					view.setBackgroundResource(R.drawable.shape_pop_tag_bg_blue_tag);
					iv_right.setImageResource(R.drawable.tag_ok);
				}
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				// Leaves a 10 dp gap to the left of and below each chip.
				p.setMargins(DensityUtil.dip2px(this, 10.0F), 0, 0, DensityUtil.dip2px(this, 10.0F));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleTagCheck(index, isSelected);
					}
				});
				flow_layout_tags.addView(view,p);
			}
		}
	}

}
