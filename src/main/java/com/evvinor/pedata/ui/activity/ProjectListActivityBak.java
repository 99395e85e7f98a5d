/*
 * Shows a paged, filterable list of projects with three drop-down filters (area, round, sort) and
 * a pop-up panel of multi-group filters (need, tag, setup time). Requests go through DaoControler,
 * and every reply comes back into onResponseResult, keyed by request id: 183 carries the filter
 * metadata, 184 a page of projects, and 65 an add-collect result. The metadata reply must arrive
 * before the filter panel can open or getData can read its groups. Paging state (mCurPage,
 * isLoading, mTotal) and the last applied filter values are shared by onLoadMore, onRefresh and
 * getData, so each request repeats the same parameter set.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.DicProjectListAdapter;
import com.evvinor.pedata.ui.adapter.FilterProjectAdapter;
import com.evvinor.pedata.ui.adapter.ProjectListAdapter;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

//项目库
public class ProjectListActivityBak extends BaseActivity implements XListView.IXListViewListener{

	private XListView mXListView;
	
	private ProjectListAdapter mAdapter;
	/**
	 * Data for the three drop-downs: 1 is area, 2 is round and 3 is sort, matching the argument
	 * order passed to getProjectList.
	 */
	private DicProjectListAdapter<FilterListInfo> mAdapterDic1;
    private DicProjectListAdapter<FilterListInfo> mAdapterDic2;
    private DicProjectListAdapter<FilterListInfo> mAdapterDic3;
    
    private FillListPopupWindow mListPopupWindow1;
    private FillListPopupWindow mListPopupWindow2;
    private FillListPopupWindow mListPopupWindow3;

    private TextView tv_find_org_select1;
    private TextView tv_find_org_select2;
    private TextView tv_find_org_select3;
    View  pop_base_line;
    private View mFilterView;
    ListView lv_filter;
    View mPopFooterView;
    View tv_find_org_select4;
    
    TextView tv_clear_all; 
	TextView tv_ok;
 
	private FilterProjectAdapter mFilterProjectAdapter;
    ListView mNoScrollListView;
	private List<BaseInfo> mFilterProjectList;
	private BackgroundDarkPopupWindow mFilterPopupWindow;
	
	FilterListInfo minfo;
	/**
	 * The current drop-down choices start as empty FilterListInfo objects, so their dicId and
	 * dicNameCn are whatever that class defaults to until the user picks an item.
	 */
	private FilterListInfo mSelectedInfo1 = new FilterListInfo();
	private FilterListInfo mSelectedInfo2 = new FilterListInfo();
	private FilterListInfo mSelectedInfo3 = new FilterListInfo();
 
	/**
	 * True until getData sends the first filtered request; while true, paging and refresh ask for
	 * the unfiltered "all" list.
	 */
	private boolean  mIsAll=true;
	
	/**
	 * Total item count reported by the last successful list reply; onLoadMore compares it with the
	 * number of pages already loaded.
	 */
	private int mTotal=0;
	
	private ErrorStateView mErrorView = null;
	
	/**
	 * Need, tag and setup-time parameters from the last applied filter, kept so getData can tell
	 * whether anything changed.
	 */
	String mHasNeed = "";
	String mTagId = "";
	String mSetupDate = "";
	
	/**
	 * Pending state from the filter panel, stored on every change but only copied into
	 * mFilterProjectList when the OK button is pressed.
	 */
	private List<BaseInfo> mFilterProjectListForUIJust;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
	     initView();
	     // Requests the filter metadata (reply id 183) and the first unfiltered page (reply id
	     // 184); the two replies may arrive in either order.
	     DaoControler.getInstance(this).getDicProjectfilter();
	     DaoControler.getInstance(this).getProjectList(-1,0,"all","","","","","");
    }

	@Override
	protected void onClickView(View v) {
		// Each drop-down label toggles its own pop-up, the fourth view opens the filter panel, and
		// the panel footer's OK and clear buttons apply or reset the panel's selections.
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			if (false == mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.tv_find_org_select2:
			if (false == mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
		case R.id.tv_find_org_select3:
			if (false == mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			} else {
				mListPopupWindow3.dismiss();
			}
			break;
		case R.id.tv_find_org_select4:
			showFilterPopupWindow();
			break; 
		// Applying commits the pending panel state and then lets getData decide whether a new
		// request is needed before the panel closes.
		case R.id.tv_ok: //筛选
			// 重刷数据
 			mFilterProjectList = mFilterProjectListForUIJust;
			getData();
			// 关闭筛选窗
			mFilterPopupWindow.dismiss();
			break;
		case R.id.tv_clear_all: // 清除筛选
			mFilterProjectAdapter.clearAllSelectedItems();
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onResponseResult(List<BaseInfo> maplist, int id, int status,int otherFlag) {
	 // Filter metadata: only a successful, non-empty reply is used, and its first element holds
	 // all filter groups as a FilterProjectListInfo.
	 if (id == 183) {
	    	if(status==1){
	    		if(maplist!=null && maplist.size()>=1){
	    			mFilterProjectList = maplist;
	    			BaseInfo baseinfo = maplist.get(0);
	    			if(baseinfo!=null){
	    				mFilterProjectListInfo = (FilterProjectListInfo)(baseinfo);
	    				setFilterPopupWindow();
	    			}
	    		}
	    	}
	    }else if(id == 184){
	    	// Loading is cleared and the list spinners stopped before the status is examined, so a
	    	// failed reply also unblocks further paging.
	    	isLoading = false;
	    	onLoadOver();
	    	
			if (status == 1) {
				if(maplist.size()>0){
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
				    BaseInfo baseinfo = maplist.get(0);
				    mTotal= baseinfo.total;
					// An error value of -1 marks success. After a filter change, or on page 0, the
					// adapter's contents are replaced; later pages are appended.
					if(baseinfo.error == -1){
						if(mIsChanged){
							mAdapter.refreshAll(maplist);
							mIsChanged = false;
						}else if(!mIsChanged){
							if(mCurPage==0){
								mAdapter.refreshAll(maplist);
							}else{
								mAdapter.addResultListAtLast(maplist);			
							}
						}
						
					}else {
						// On a server-side error the page counter steps back, so the next
						// load-more asks for the same page again.
						if(mCurPage>0){
							mCurPage--;
						}
						Toast.makeText(CMApplication.getApplicationContext(),
								baseinfo.msg, Toast.LENGTH_LONG).show();
					}
				}else if(mAdapter.getCount()<1 || mIsChanged){
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			}else if(status==2){
				if(mCurPage>0){
					mCurPage--;
				}
				if(mAdapter.getCount()<1 || mIsChanged){
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			}
		}else if (id == 65 && status == 1) {
 			BaseInfo baseinfo = maplist.get(0);
			if (baseinfo != null) {
				if (baseinfo.error == -1) {
					AddCollectInfo addinfo = (AddCollectInfo) baseinfo;

					Toast.makeText(CMApplication.getApplicationContext(),
							addinfo.msg, Toast.LENGTH_LONG).show();

				} else {
					Toast.makeText(CMApplication.getApplicationContext(),
							baseinfo.msg, Toast.LENGTH_LONG).show();
				}
		    }
		}else if (id == 65 && status == 2) {
			ToastUtil.show("网络异常，当前无可用网络");
		}
	}

	@Override
	public void update(Observable observable, Object object) {}

	@Override
	protected void initView() {
		tv_find_org_select1=(TextView)findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2=(TextView)findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3=(TextView)findViewById(R.id.tv_find_org_select3);
		tv_find_org_select4=(View)findViewById(R.id.tv_find_org_select4);
		pop_base_line=findViewById(R.id.pop_base_line);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);
		tv_find_org_select4.setOnClickListener(this);
		
		
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The title bar's left button closes the screen; the right one opens SearchActivity with
		// fixed action and sort extras.
		titleView.initSubView("项目库", R.drawable.title_bar_back_img, R.drawable.search_icon,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ProjectListActivityBak.this.finish();
						
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(ProjectListActivityBak.this,
								SearchActivity.class);
						intent.putExtra(
								"ACTION_NAME",
								"itjuzi");
						intent.putExtra("sort", "项目");
						startActivity(intent);
					}
				});
		 
		mAdapter = new ProjectListAdapter();
		 
		
		mAdapterDic1 = new DicProjectListAdapter<FilterListInfo>();
		mAdapterDic2 = new DicProjectListAdapter<FilterListInfo>();
		mAdapterDic3 = new DicProjectListAdapter<FilterListInfo>();
		
 
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		
		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view, int position, long id,
					BaseInfo info) {
				switch (view.getId()) {
				// A click on the collect icon is ignored; any other click opens DetailActivity for
				// the row's project id.
				case R.id.iv_collect:
					break;
				default:{
					ProjectListInfo  finfo = (ProjectListInfo)info;
					String tid = finfo.project; 
					Intent intent = new Intent();
					intent.setClass(ProjectListActivityBak.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW");
					intent.putExtra("ACTION_NAME_EVENT_ID",tid);
					intent.putExtra("ACTION_NAME_TYPE_TITLE","项目详情");
					startActivity(intent);
					}
					break;
				}				
			}

		});
		mErrorView  = (ErrorStateView)findViewById(R.id.error_view_id);
		// Retrying from the error view shows the loading state and reruns onRefresh, which reloads
		// page 0 with the current filters.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				 ProjectListActivityBak.this.onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
		mListPopupWindow1 = new FillListPopupWindow(this);
		
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // mSelectedInfo1 is set before getData runs, while the label still shows the old
                // name; getData compares that label with the new choice, sees a difference and
                // sends the request. The label is updated only afterwards. The same order is kept
                // for the other two drop-downs.
                FilterListInfo info = (FilterListInfo)(mAdapterDic1.getItem(position));
                mSelectedInfo1 = info;
                getData();
				tv_find_org_select1
						.setText(mSelectedInfo1.dicNameCn + "\u25BC");
				mListPopupWindow1.dismiss();
			}
		});
		
		mListPopupWindow2 = new FillListPopupWindow(this);
		
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                FilterListInfo info = (FilterListInfo)(mAdapterDic2.getItem(position));
                mSelectedInfo2 = info;
                getData();
				tv_find_org_select2
						.setText(mSelectedInfo2.dicNameCn + "\u25BC");
				mListPopupWindow2.dismiss();
			}
		});
		
		mListPopupWindow3 = new FillListPopupWindow(this);
		
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                FilterListInfo info = (FilterListInfo)(mAdapterDic3.getItem(position));
                mSelectedInfo3 = info;
                getData();
				tv_find_org_select3
						.setText(mSelectedInfo3.dicNameCn + "\u25BC");
				mListPopupWindow3.dismiss();
			}
		});
		
		initFilterPopupWindow();
	} 
	 
	/**
	 * Zero-based index of the last page requested; it is reset to 0 by refresh and by a filter
	 * change.
	 */
	private int mCurPage = 0;
	/**
	 * Guards against overlapping list requests; onResponseResult clears it when a list reply
	 * arrives.
	 */
	private boolean isLoading;
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
		if(!isLoading){	 
			// Pages hold 10 items. With mTotal = 25 and mCurPage = 1, 20 < 25, so page 2 is
			// fetched; at mCurPage = 2, 30 >= 25, so the footer switches to "all loaded".
			if(mTotal <= (mCurPage+1)*10){
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
		        return;
			}else{
			 isLoading = true;
			 mCurPage++;
			// The parameter order is sort, area, round, need, tag, setup time, and it must stay
			// the same in onRefresh and getData.
			if(mIsAll){
				DaoControler.getInstance(this).getProjectList(-1, mCurPage,
	        	        "all", 
	        	        "", 
	        	        "", 
	        	        "", 
	        	        "", 
	        	        "");
			}else{
				DaoControler.getInstance(this).getProjectList(-1, mCurPage,
					mSelectedInfo3.dicId, //排序
					mSelectedInfo1.dicId, //地点
					mSelectedInfo2.dicId,//轮次
					mHasNeed,//需求
					mTagId, //标签
					mSetupDate);//成立时间
			}
		 }
		}
	}

	//下拉刷新和错误页重试时调用
	@Override
	public void onRefresh() {
		// mIsChanged is not set here, but because mCurPage is 0 the reply still replaces the list
		// instead of appending.
		if(!isLoading){
			isLoading = true;	
			 mCurPage = 0;
			 if(mIsAll){
					DaoControler.getInstance(this).getProjectList(-1, mCurPage,
		        	        "all", 
		        	        "", 
		        	        "", 
		        	        "", 
		        	        "", 
		        	        "");
				}else{
					DaoControler.getInstance(this).getProjectList(-1, mCurPage,
						mSelectedInfo3.dicId, //排序
						mSelectedInfo1.dicId, //地点
						mSelectedInfo2.dicId,//轮次
						mHasNeed,//需求
						mTagId, //标签
						mSetupDate);//成立时间
				}	
		}
		
	}
	
	/**
	 * Stops both pull indicators and, for a first-page reply, scrolls back to the top so replaced
	 * results are seen from the start.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		if(mCurPage==0 ){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

	private void addCollect(String org) {
		// Sends a collect request whose reply arrives as id 65.
		DaoControler.getInstance(this).addCollect(org, "机构");
	}
	
	private void addDicResult(int id,List<BaseInfo> maplist){
		// Reply id 18 fills the area drop-down and re-initialises its list view; id 20 fills the
		// round drop-down only.
		if(id==18){
			mAdapterDic1.refreshAll(maplist);
			mListPopupWindow1.initListView();
		}else if(id==20){
			mAdapterDic2.refreshAll(maplist);
		}
	}
	
	
	@Deprecated
	private void init3rdTagAdapter() {
		// Builds three fixed sort labels that set only dicNameCn, so their dicId stays at its
		// default.
		List<BaseInfo> tmpList = new ArrayList<BaseInfo>();
		for (int i = 0; i < 3; i++) {
			FilterListInfo info = new FilterListInfo();
			if (i == 0) {
				info.dicNameCn = "投资案例数";
			} else if (i == 1) {
				info.dicNameCn = "投资时间";
			} else if (i == 2) {
				info.dicNameCn = "成立时间";
			}
			tmpList.add(info);
		}
		mAdapterDic3.refreshAll(tmpList);
	}

	FilterProjectListInfo mFilterProjectListInfo;
	private void initFilterPopupWindow() {
		mFilterView = LayoutInflater.from(this).inflate(R.layout.layout_pop_filter_org, null);
		mPopFooterView = LayoutInflater.from(this).inflate(R.layout.footer_pop_filter_org, null);
        // The footer's clear and OK buttons are routed to onClickView through this activity's
        // click handling.
        mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
        mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
        mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterPopupWindow.setFocusable(true); 
        mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mNoScrollListView = (ListView) mFilterView.findViewById(R.id.lv_filter);
        // The footer count check keeps the footer from being added twice to the same list.
        if(mNoScrollListView.getFooterViewsCount()<1){
        	mNoScrollListView.addFooterView(mPopFooterView);
        }
		mFilterProjectAdapter = new FilterProjectAdapter();
		// 设定筛选条件变化监听器
		mFilterProjectAdapter.setOnItemChangedListener(new FilterProjectAdapter.OnItemChangedListener() {

			@Override
			public void onItemChanged(List<BaseInfo> newChangedList) {
				// 此处保存筛选条件变换项，等待点击确定后，再应用到网络请求。
				mFilterProjectListForUIJust = newChangedList;
 	     	    // 刷新筛选列表
				refreshFilterItems(mFilterProjectListForUIJust);
			}
		});

		mNoScrollListView.setAdapter(mFilterProjectAdapter);// 给ListView绑定适配器
	} 
	
	private void refreshFilterItems(List<BaseInfo> infoList) {
		mFilterProjectAdapter.refreshAll(infoList);
	}
		
	private void showFilterPopupWindow() {
		// Does nothing until the filter metadata reply has set mFilterProjectListInfo, so an early
		// tap on the filter button is silently ignored.
		if (null != mFilterProjectListInfo) {
			// The background is darkened below the base line view, and the panel drops down from
			// that same view.
			mFilterPopupWindow.setDarkStyle(-1);
			// 动态设置背景色
			mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
			
			mFilterPopupWindow.resetDarkPosition();
			mFilterPopupWindow.darkBelow(pop_base_line); 
			// 设置PopupWindow在哪个控件下显示
			mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
		} 
	}

	private void setFilterPopupWindow() {
		// Pushes the metadata reply into the filter panel and the three drop-downs: sort goes to
		// dropdown 3, area to 1 and round to 2.
		if (null != mFilterProjectListInfo) {
			refreshFilterItems(mFilterProjectList);
			mAdapterDic3.refreshAll(mFilterProjectListInfo.sortFilterList);
			mAdapterDic1.refreshAll(mFilterProjectListInfo.areaFilterList);
			mAdapterDic2.refreshAll(mFilterProjectListInfo.roundFilterList);
		}
	}

	/**
	 * Set when a filtered request is sent, so its reply replaces the whole list; cleared once that
	 * reply is shown.
	 */
	private boolean mIsChanged;
	 
	private void getData(){
		// Reads the selected id in each panel group. A missing selection comes back null and is
		// turned into "" so the equals comparison below works.
		String tmpHasNeed = getSelectedParam(getItemListInfo(0));
		String tmpTagId  = getSelectedParam(getItemListInfo(1));
 		String tmpSetupDate   = getSelectedParam(getItemListInfo(2));
		if(CMTextUtils.isEmpty(tmpTagId)){
			tmpTagId = "";
		}
		if(CMTextUtils.isEmpty(tmpHasNeed)){
			tmpHasNeed = "";
		}
		if(CMTextUtils.isEmpty(tmpSetupDate)){
			tmpSetupDate = "";
		}
		// flag is true only when all three panel values equal the last applied ones; when it is
		// false, the new values are stored before the request is built.
		boolean flag = mTagId.equals(tmpTagId)
				&&mHasNeed.equals(tmpHasNeed)
				&&tmpSetupDate.equals(mSetupDate);
		if(!flag){
			mHasNeed = tmpHasNeed;
			mTagId = tmpTagId;
			mSetupDate = tmpSetupDate;
		}
		// A request is skipped only if the panel is unchanged and every drop-down label still
		// matches its selected item; a new drop-down choice fails the label test because its label
		// is updated after this call.
		if(flag&&tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn+"\u25BC") 
				&&tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn+"\u25BC")
				&&tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn+"\u25BC")
				){
			ToastUtil.show("没有修改条件");
		}else{
			// A changed filter restarts from page 0 and switches paging away from the "all" query.
			mIsChanged=true;
		 mIsAll=false;
		 mCurPage=0;
		 DaoControler.getInstance(this).getProjectList(
				 -1,
				 mCurPage,
				 mSelectedInfo3.dicId, //排序
				 mSelectedInfo1.dicId, //地点
				 mSelectedInfo2.dicId,//轮次
				 mHasNeed,//需求
				 mTagId, //标签
				 mSetupDate);//成立时间
		}
	}
	
	//得到一组键值，需要，标签，时间的键值
	private List<BaseInfo> getItemListInfo(int position){
		// Maps 0 to the need group, 1 to the tag group and 2 to the setup-time group, and returns
		// null for any other index; it relies on mFilterProjectListInfo having been set.
		List<BaseInfo> mtmpFilterProjectList = null;
 
		switch (position) {
		case 0: // 需求
			mtmpFilterProjectList = mFilterProjectListInfo.needFilterList;
			break; 
		case 1: // 标签
			mtmpFilterProjectList = mFilterProjectListInfo.tagFilterList;
			break;
		case 2: // 时间
			mtmpFilterProjectList = mFilterProjectListInfo.setupFilterList;
			break; 
		default:
			break;
		}
		return mtmpFilterProjectList;
	}
	
	private String getSelectedParam(List<BaseInfo> list){
		// Returns the dicId of the first selected entry, skipping null entries, or null if the
		// list is empty or has no selection, so only one value per group reaches the request.
		String result= null;
		for(int j = 0; j < list.size(); j++) {
			FilterListInfo info2 = (FilterListInfo)list.get(j);
			if( null != info2 && info2.isSelected) {
				result = info2.dicId;
				break;
			}
	   }
		return result;
	}
}
