/*
 * Keeps one shared list of picture grid items for composing a post, where the last entry is always
 * an "add picture" placeholder item built from a drawable. New pictures are inserted just before
 * that placeholder, removal refuses to touch it, and clearing puts it back. Callers reach the list
 * through the lazily created singleton.
 */
package com.evvinor.pedata.data;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.TimelinePictureGridInfo;
import com.evvinor.pedata.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description:当前发表投资圈的图片列表，公共的数据， （在跟是图片选择和发表投资圈内容之间）
 * 
 */
public class CurrentTimelinePictureData {
	
	
	
	/**
	 * Created on first getInstance() call and kept for the life of the process, so the list
	 * survives between screens.
	 */
	private static CurrentTimelinePictureData mCurrentData;
	
	/**
	 * The placeholder item; its reference is kept so clearAll() can re-add the same object.
	 */
	TimelinePictureGridInfo lastAddInfo;
	
	List<BaseInfo> mList=new ArrayList<BaseInfo>();

	
	//单例
	public static CurrentTimelinePictureData getInstance(){
		if(mCurrentData==null){
			mCurrentData=new CurrentTimelinePictureData();
		}
		return mCurrentData;
	}

	
	public CurrentTimelinePictureData (){
		
		//初始化最后一个添加新图片的操作
		if (lastAddInfo == null || mList.size() < 1) {
			// mList is always empty when the constructor runs, so this branch always builds and
			// appends the placeholder.
			lastAddInfo = new TimelinePictureGridInfo();
			lastAddInfo.bitmap = BitmapUtil.getBitmapFromRes(R.drawable.send_timeline_add_picture);
			mList.add(lastAddInfo);
		}
	}
	
	
	
	public void addOneInfoAtLast(BaseInfo info){
		if(mList!=null){
			// Inserting at size-1 keeps the placeholder last: [A, add] becomes [A, B, add].
			mList.add(mList.size()-1, info);
		}
	}
	
	public void clearAll(){
		if(mList!=null){
			mList.clear();
			// Restores the placeholder so the list is never left without it.
			mList.add(lastAddInfo);
		}
	}
	
	//提供获取当前数据列表的接口
	public List<BaseInfo> getCurrentPictureData(){
		// Returns the live list itself, so changes made by callers alter the shared state.
		return mList;
	}
	
	
	public int getCurrentPictureDataSize(){
	
		return mList.size();
	}



	/**
	 * 删除指定位置的图片。
	 * @param index
	 */
	public void removeAtIndex(int index) {
			// Only indices below size-1 are removed: with [A, B, add], index 2 (the placeholder)
			// and any larger index are ignored.
			if(mList!=null&& (mList.size()-1)!=index && index<(mList.size()-1)){ // 恰好是最后一个下标不做处理，添加图片离不开它, 大于它的也不处理
				mList.remove(index);
			}
	}
	

}
