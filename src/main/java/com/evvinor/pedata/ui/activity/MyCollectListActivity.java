/*
 * Shows the signed-in user's saved items as a paged, pull-to-refresh list, with a left-hand
 * category column and a three-option filter popup. Choosing a category or paging calls
 * getCollectList, which shows a progress dialog and asks DaoControler for one page. Results come
 * back later through onResponseResult, which fills or extends the list adapter and refreshes the
 * per-category counts. Deletion is a two-step exchange: the row click stores mDeleteId,
 * mDeleteIndex and mDeleteReportType, and only a later successful response removes that stored
 * index. Tapping a row opens a detail screen chosen from the active category and the item's own
 * type.
 */
package com.evvinor.pedata.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.CollectListTypeCountInfo;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.adapter.CollectAdapter;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class MyCollectListActivity extends BaseActivity implements XListView.IXListViewListener{

	private XListView mXListView;
	private CollectAdapter mAdapter;
	
	/**
	 * Display labels for the left column; the element at each index pairs with the element at the
	 * same index of dataParam, and both arrays hold 14 entries.
	 */
	String[] data =  {"企业","融资需求","项目","投资机构","新闻&百科","投资事件","上市事件","报告","并购事件","退出事件","投资人","基金","LP","中介机构"};
	/**
	 * Category keys sent to getCollectList and matched against
	 * CollectListTypeCountInfo.collectType; index 0 is the initial category, which matches
	 * LeftListAdapter's default selectedPosition of 0.
	 */
	String[] dataParam = {"清科企业","融资需求","项目库","机构","新闻","投资","上市","付费报告","并购","退出","投资人","基金","LP","SP"};
	/**
	 * Labels for the filter popup; getTitle1 reads positions 0 to 2 of this array.
	 */
	String[] data1 =  {"全部","提醒","无提醒"};
	
	private FillListPopupWindow mListPopupWindow;
	
	private ListView lv_parent_left;
	private TextView tv_choise_popupwindow;
	private LeftListAdapter leftListAdapter;
	/**
	 * Set by onRefresh and onLoadMore and cleared only when a list response arrives, so a second
	 * pull is ignored while one is in flight.
	 */
	private boolean isLoading;

	/**
	 * Total item count reported by the server, taken from the first item of each successful page;
	 * onLoadMore compares it with pages of 10.
	 */
	private int mTotal;
	private String mCollectType = dataParam[0];
	private int mCurPage = 0;
	private List<BaseInfo> mCollectResultInfoList;
	List<CollectListTypeCountInfo> mTypeCountList;
	/**
	 * True after a category switch so that the next list response replaces the adapter contents
	 * even if mCurPage is not 0.
	 */
	private boolean mIsChanged;
	/**
	 * Only one pending deletion is tracked; a second delete confirmed before the first response
	 * overwrites these fields.
	 */
	private String mDeleteId;
	private int mDeleteIndex;
	private CollectListInfo info;
	private String mDeleteReportType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect_list);
		initView();
		mCollectType = "清科企业";
		mAdapter = new CollectAdapter();
		mAdapter.setItemClickListener(new CollectAdapter.ItemClickListener() {
			
			@Override
			public void itemClick(AdapterView<?> parent, View view, int position, long id,BaseInfo info) {
				CollectListInfo searchInfo = (CollectListInfo) info;
				switch (view.getId()) {
				case R.id.iv_delete_search_history:
					mDeleteId = searchInfo.dataId;
					mDeleteIndex = position;
					mDeleteReportType = searchInfo.collectType;
					CMDialogUtil.showConfirmDialog(MyCollectListActivity.this, "确认删除", "删除这条收藏？", new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							try {
								deleteCollect();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}});
					break;

				default:
					String title = searchInfo.collectTitle;
					if(CMTextUtils.isEmpty(title)){
						return;
					}
					String dataID = searchInfo.dataId;
					String collectType = searchInfo.collectType;
					// News items are routed by the item's own collectType, and dataID must parse
					// as an int here or Integer.parseInt throws NumberFormatException.
					if(CMTextUtils.isNotEmpty(collectType) && collectType.contains("新闻")){
						Intent i = new Intent();
						i.setClass(MyCollectListActivity.this, NewsListDetailActivity.class);
						i.putExtra("INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(dataID));
						i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", "百科详情");
						i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
						MyCollectListActivity.this.startActivity(i);
					}else{
						Intent intent = new Intent(CMApplication.getApplicationContext(), DetailActivity.class);
						CMLog.i(TAG, "itemClick dataID="+dataID);
						intent.putExtra("ACTION_NAME_EVENT_ID", dataID);
						// From here the detail type comes from the selected category key
						// mCollectType, except for company items, whose item-level collectType
						// picks one of three types.
						if("上市".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_IPO");
						}else if("退出".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_EXIT");
						}else if("并购".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_MA");
						}else if("机构".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_ORG");
						}else if(mCollectType.contains("企业")){
							if(collectType.equals("清科企业")){
								intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_EP");
							}else if(collectType.equals("企查查企业")){
								intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_QCC");
							}else if(collectType.equals("合并企业")){
								intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_OPENORGBASICVIEW");
							}
						}else if("基金".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_FUND");
						}else if("项目库".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW");
						}else if("APP".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_APP");
						}else if("投资人".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_PERSON");
						}else if("LP".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_LP");
						}else if("SP".equals(mCollectType)){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_SP");
						}else if(mCollectType.contains("投资")){
							intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_INVEST");
						}else if("付费报告".equals(mCollectType)){
							String type = searchInfo.collectType;
							if (CMTextUtils.isEmpty(type)) {
								break;
							}else if (type.equals("付费报告")) {
								Intent intents = new Intent(CMApplication.getApplicationContext(),
										ReportPayDetailsActivity.class);
								intents.putExtra("reportId", dataID);// 付费报告的reportId
								startActivity(intents);
							} else if (type.equals("免费报告")) {
								Intent intents = new Intent(CMApplication.getApplicationContext(),
										ReportDetailsActivity.class);
								intents.putExtra("reportId", dataID);// 免费报告的reportId
								startActivity(intents);
							}
							break;
						}else{//融资需求
							String epNeedId = searchInfo.dataId;
							Intent intentDetailActivity = new Intent();
							intentDetailActivity.setClass(MyCollectListActivity.this, DetailActivity.class);
							//项目融资需求
							intentDetailActivity.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EP_NEED");
							intentDetailActivity.putExtra("ACTION_NAME_EVENT_ID",
									epNeedId);
							intentDetailActivity.putExtra("ACTION_NAME_TYPE_TITLE", "项目融资");
							MyCollectListActivity.this.startActivity(intentDetailActivity);
							break;
						}
						MyCollectListActivity.this.startActivity(intent);
					}
					break;
				}
			}
		});
		// mXListView was set up by initView; the first page for the default category is then
		// requested.
		mXListView.setAdapter(mAdapter);
		mCurPage = 0;
		getCollectList();
	}
	
	/**
	 * Sends the delete for the id and type stored by the row click; the row itself is removed
	 * later in onResponseResult when the response reports success.
	 */
	public void deleteCollect(){
		DaoControler.getInstance(this).deleteCollect(mDeleteId, mDeleteReportType);
	}
	
	/**
	 * Requests page mCurPage of category mCollectType; the cancelable dialog stored in
	 * mProgressDialog is dismissed when the list response arrives.
	 */
	public void getCollectList(){
		mProgressDialog = ProgressDialog.show(this, null, "加载中...", true, true); 
		CMLog.i(TAG, "getCollectList   mCurPage="+mCurPage+"   mCollectType="+mCollectType);
		DaoControler.getInstance(this).getCollectList(mCurPage,mCollectType);
	}

	@Override
	public void update(Observable observable, Object data) {
	}
	
	class LeftListAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Each call inflates a fresh row, so only the selected row needs its color set and no
		 * earlier highlight has to be reset.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.item_collect_left_list, null);
			tv_item_pop_list = (TextView)view.findViewById(R.id.tv_item_pop_list);
			tv_item_pop_num = (TextView)view.findViewById(R.id.tv_item_pop_num);
			tv_item_pop_list.setText(getTitle(position));
			tv_item_pop_num.setText(getTitleNum(position));
			if(selectedPosition == position){
				tv_item_pop_list.setTextColor(getResources().getColor(R.color.color_43a1f4));
			}
			return view;
		}
		private int selectedPosition = 0;
		public void setSelectedPosition(int position){
			selectedPosition = position;
		}
		private TextView tv_item_pop_list;
		private TextView tv_item_pop_num;
		
	}
	
	/**
	 * Returns the label for a left-column index, or an empty string when the index is past the end
	 * of data.
	 */
	private String getTitle(int position){
		String result = "";
		if (position >= data.length) {
			return "";
		}
		result = data[position];
		return result;
	}
	/**
	 * Maps popup positions 0, 1 and 2 to data1; any other position yields an empty string.
	 */
	private String getTitle1(int position1){
		String result = "";
		switch (position1) {
		case 0:
			result = data1[0];
			break;
		case 1:
			result = data1[1];
			break;
		case 2:
			result = data1[2];
			break;

		default:
			break;
		}
		return result;
	}
	/**
	 * Looks up the count for left-column index pos by its category key; for example, if the count
	 * list holds an entry with collectType "机构" and count "5", index 3 shows "5". No list, no
	 * match or an empty count all give "0".
	 */
	private String getTitleNum(int pos) {
		String result = "0";
		if(mTypeCountList == null){
			return result;
		}
		if(mTypeCountList.size() >= 1){
			String leftTitle = dataParam[pos];
			for(CollectListTypeCountInfo tmpInfo:mTypeCountList){
				String type = tmpInfo.collectType;
				if(leftTitle.equals(type)){
					result = tmpInfo.count;
					break;
				}
			}
		}
		if(!CMTextUtils.isNotEmpty(result)){
			result = "0";
		}
		return result;
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
		if (isLoading) {
			return;
		}
		if (mTotal <= (mCurPage + 1) * 10) {
			ToastUtil.show("已加载全部");
			mXListView.setFooterStateNoData();
		} else {
			isLoading = true;
			mCurPage++;
			getCollectList();
		}
	}

	@Override
	public void onRefresh() {
		if (isLoading ) {
			return;
		}
		isLoading = true;
		mCurPage = 0;
		getCollectList();
	}
	
	/**
	 * Both indicators are stopped because either a pull-down refresh or a load-more may have
	 * started the request.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,int requestResultCode, int otherFlag) {
		CMLog.i("MyCollectFragment", "onResponseResult resultCode="+requestResultCode);
		// Responses with actionId 66 carry a page of saved items; 68 carries the result of a
		// deletion.
		if(actionId == 66){
			isLoading = false;
			onLoadOver();
			CMDialogUtil.destoryDialog(mProgressDialog);
			if(requestResultCode == 1){
				if(resultInfoList != null && resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					CollectListInfo infoTmp = (CollectListInfo)resultBase;
					if(infoTmp != null){
						// The first item acts as a status record: it is accepted only when error
						// is -1 and dataId is non-empty; otherwise its msg is shown as a toast.
						if(!(infoTmp.error == -1 && CMTextUtils.isNotEmpty(infoTmp.dataId))){
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}else{
							mTotal = resultBase.total;
							// A category switch or page 0 replaces the list; any later page is
							// appended.
							if(mIsChanged){
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							}else if(!mIsChanged){
								if(mCurPage == 0){
									mAdapter.refreshAll(resultInfoList);
								}else{
									mAdapter.addResultListAtLast(resultInfoList);
								}
							}
						}
						// Runs even after an error toast, so the category counts still update from
						// whatever the first item carries.
						mCollectResultInfoList = resultInfoList;
						updateLeftCollectTypeNums();
					}
				}
			}else if(requestResultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}else if(actionId == 68){
			if(requestResultCode == 1){
				if(resultInfoList != null && resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null){
						if(!(resultBase.error == -1)){
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}else{
							// Removes the row at the index captured when the delete icon was
							// tapped; the list is not reloaded.
							mAdapter.removeAtIndex(mDeleteIndex);
						}
					}
				}
			}else if(requestResultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	/**
	 * Counts ride on the first result item; an absent or empty count list keeps the previous
	 * counts rather than zeroing them.
	 */
	private void updateLeftCollectTypeNums(){
		if(mCollectResultInfoList != null && mCollectResultInfoList.size() >= 1){
			CollectListInfo info = (CollectListInfo) mCollectResultInfoList.get(0);
			if(info != null && info.typeCountList != null && info.typeCountList.size() >= 1){
				mTypeCountList = info.typeCountList;
				leftListAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("我的收藏", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		
		tv_choise_popupwindow = (TextView) findViewById(R.id.tv_choise_popupwindow);
		mXListView = (XListView)findViewById(R.id.lv_main);
		mXListView.setEmptyView(findViewById(R.id.myText));
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		// The popup anchor reports clicks to this activity, which toggles the popup in
		// onClickView.
		tv_choise_popupwindow.setOnClickListener(this);
		
		lv_parent_left = (ListView) findViewById(R.id.lv_parent_left);
		leftListAdapter = new LeftListAdapter();
		lv_parent_left.setAdapter(leftListAdapter);
		
		lv_parent_left.setSelection(0);
		lv_parent_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String tmpType = dataParam[position];
				if(tmpType.equals(mCollectType)){
					mIsChanged = false;
				}else{
					mAdapter.clearAll();
					mIsChanged = true;
					mCollectType = tmpType;
					mCurPage = 0;
					leftListAdapter.setSelectedPosition(position);
					leftListAdapter.notifyDataSetInvalidated();
					getCollectList();
				}
			}
		});
		
		mListPopupWindow = new FillListPopupWindow(this);
		mListPopupWindow.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return data1.length;
			}
			@Override
			public Object getItem(int position1) {
				return getItem(position1);
			}
			@Override
			public long getItemId(int position1) {
				return position1;
			}
			@Override
			public View getView(int position1, View convertView, ViewGroup parent) {
				View view = getLayoutInflater().inflate(R.layout.item_collect_pop_list, null);
				tv_pop_list = (TextView)view.findViewById(R.id.tv_pop_list);
				tv_pop_list.setText(getTitle1(position1));
				return view;
			}
			private TextView tv_pop_list;
		});
		mListPopupWindow.setAnchorView(tv_choise_popupwindow);
		mListPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mListPopupWindow.setVerticalOffset(2);//设置图标与popupwindow间距
		// Picking a filter only copies the chosen label onto the anchor and recolors it; it does
		// not change mCollectType or reload the list.
		mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
				TextView title = (TextView)view.findViewById(R.id.tv_pop_list);
				tv_choise_popupwindow.setText(title.getText().toString());
				tv_choise_popupwindow.setTextColor(0xfff2941a);
				mListPopupWindow.dismiss();
			}
		});
	}
	
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_choise_popupwindow:
			if(!mListPopupWindow.isShowing()){
				mListPopupWindow.show();
			}
			else{
				mListPopupWindow.dismiss();
			}
			break;
		default:
			break;
		}
	}

}
