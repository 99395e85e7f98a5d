/*
 * Shows the user's saved (collected) items as a paged list that can be filtered by type from a
 * popup, and lets rows be deleted or opened. Creating the view calls onRefresh, which asks
 * DaoControler for page mCurPage of mCollectType. The result comes back to onResponseResult with
 * actionId 66, which fills or extends CollectAdapter. Tapping a row's delete icon stores the row's
 * id, type and position, then asks for confirmation; deleteCollect's result arrives as actionId 68
 * and removes that row. Shared fields isLoading, mCurPage, mIsChanged and mTotal carry the paging
 * state between these callbacks.
 */
package com.evvinor.pedata.ui.fragment.follow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.CollectListTypeCountInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.adapter.CollectAdapter;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The fragment passes itself to DaoControler.getInstance, so request results come back through
 * onResponseResult; the Observer callback update does nothing.
 */
public class CollectFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener, RequestResultListener, Observer {
	protected String TAG="CollectFragment";
	private MainTabActivity parentAcitivity;
	private View mainView;
	
	private XListView mXListView;
	private CollectAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	/**
	 * Zero-based page index; onLoadMore assumes 10 rows per page when it compares against mTotal.
	 */
	private int mCurPage=0;
	View layout_no_data;
	ImageView iv_no_data;
	TextView tv_no_data;
	/**
	 * Set before a refresh or load-more request and cleared only when an actionId 66 response
	 * arrives; while true, onRefresh and onLoadMore do nothing. A type change from the popup
	 * requests without touching it.
	 */
	private boolean isLoading;
	/**
	 * mDeleteId, mDeleteReportType and mDeleteIndex are captured when a delete icon is tapped, and
	 * read later by deleteCollect and by the actionId 68 response.
	 */
	private String mDeleteId;
	private String mDeleteReportType;
	private int mDeleteIndex;
	private FillListPopupWindow mListPopupWindow1;
	private TextView tv_find_org_select1;
	private DicListInfo mSelectedInfo1=new DicListInfo();
	private boolean mIsAll=true;
	/**
	 * Total count from the first item of the last successful list response; onLoadMore uses it to
	 * decide whether more pages exist.
	 */
	private int mTotal=0;
	/**
	 * Popup labels, index-aligned with dataParam; position 8 shows "报告" and requests type "付费报告".
	 * Changing one array needs the same change at the same index in the other.
	 */
	String []data={"全部","企业","融资需求","项目","投资机构","新闻&百科","投资事件","上市事件",
			"报告","并购事件","退出事件","投资人","基金","LP","中介机构"};
	
	/**
	 * Type values sent with the list request and matched against each count entry's collectType;
	 * mCollectType starts at index 0.
	 */
	String []dataParam={"","清科企业","融资需求","项目库","机构","新闻","投资","上市","付费报告","并购","退出",
			"投资人","基金","LP","SP"};
	
	/**
	 * Read only by getTitle1.
	 */
	String []data1={"全部","提醒","无提醒",};
	
	private LeftListAdapter leftListAdapter;
	/**
	 * True after the popup switches type, so the next list response replaces all rows whatever the
	 * page; cleared once that response is applied.
	 */
	private boolean mIsChanged;

	private ErrorStateView mErrorView = null;
	protected int mCheckedId;
	private String mCollectType=dataParam[0];
	
	/**
	 * Per-type counts copied from the first result item by updateLeftCollectTypeNums and read by
	 * getTitleNum.
	 */
	List<CollectListTypeCountInfo> mTypeCountList;
	 ProgressDialog mProgressDialog;
	/**
	 * Sends the delete for the row chosen in the confirm dialog; the outcome is handled in
	 * onResponseResult with actionId 68.
	 */
	public void deleteCollect() {
		DaoControler.getInstance(this).deleteCollect(mDeleteId,mDeleteReportType);
		
	}
	/**
	 * Requests page mCurPage of mCollectType; callers set mCurPage (and usually isLoading) first,
	 * and the outcome arrives with actionId 66.
	 */
	public void getCollectList() {
		CMLog.i(TAG, "getCollectList   mCurPage="+mCurPage+"   mCollectType="+mCollectType);
		DaoControler.getInstance(this).getCollectList(mCurPage,mCollectType);
	}

	@Override  
	public void onAttach(Activity activity) {  
	    super.onAttach(activity);  
	    // The host must be a MainTabActivity or this cast throws; the reference is used for the
	    // menu toggle, dialogs, the popup and intents.
	    parentAcitivity =(MainTabActivity)activity;  
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			}else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.iv_head:
			if (parentAcitivity!=null) {
				parentAcitivity.toggleMenu();
			}
			break;
		case R.id.layout_no_data:
			onRefresh();
			break;
		default:
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across view re-creation; a view can have only one parent, so
		// it is removed from the old one before being returned again.
		if(mainView == null){
			mainView = inflater.inflate(R.layout.fragment_collect, null);
			initView();
		}else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {      
				viewParent.removeView(mainView);  
			}
		}
		// Every view creation reloads the first page of the current type, unless a load is
		// already running.
		onRefresh();
		return mainView;
	}
	
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal="+mTotal);

		if (!isLoading) {
			// Example: mTotal=25, mCurPage=1 gives 25<=20 false, so page 2 is loaded; then
			// mCurPage=2 gives 25<=30, so the "all loaded" toast shows and the footer switches to
			// no-data.
			if (mTotal<=((mCurPage+1)*10)) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			}else {
				isLoading=true;
				mCurPage++;
				getCollectList();
			}
		}
	}

	@Override
	public void onRefresh() {
		
		// A refresh always restarts from page 0, but is skipped while any load is in flight.
		if (!isLoading) {
			isLoading=true;
			mCurPage=0;
			getCollectList();
		}
	}
	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	private List<BaseInfo> mCollectResultInfoList;
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// actionId 66 is the list response. The flag and the list's refresh and load-more
		// indicators are reset first, so every result code leaves the list ready for the next
		// pull.
		if (actionId==66) {
			isLoading=false;
			onLoadOver();
			if (requestResultCode==1) {
				if (resultInfoList!=null && resultInfoList.size()>0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					CollectListInfo infoTmp = (CollectListInfo) resultInfoList.get(0);
					if (infoTmp!=null) {
						// A response counts as data only when its first item has error -1 and a
						// non-empty dataId; anything else falls to the no-data handling below.
						if (infoTmp.error==-1 && CMTextUtils.isNotEmpty(infoTmp.dataId)) {
							mTotal=infoTmp.total;
						// After a type switch the rows are replaced regardless of page; otherwise
						// page 0 replaces and later pages append.
						if (mIsChanged) {
							mAdapter.refreshAll(resultInfoList);
							mIsChanged=false;
						}else if (!mIsChanged) {
						    if (mCurPage==0) {
						    	mAdapter.refreshAll(resultInfoList);
							}else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						}
						// Kept so updateLeftCollectTypeNums can read typeCountList from its first
						// item.
						mCollectResultInfoList = resultInfoList;
						layout_no_data.setVisibility(View.GONE);
						}
						else {
							// The no-data state shows only when the list is empty or this was page
							// 0; an empty later page leaves the rows already shown untouched.
							boolean isNoData=mAdapter.getCount()<1 || mCurPage==0;
							if (isNoData) {
								layout_no_data.setVisibility(View.VISIBLE);
								mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
								mAdapter.clearAll();
								mXListView.setFooterStateNoData();
							}
						}
					}
				}else {
					boolean isNoData=mAdapter.getCount()<1 || mCurPage==0;
					if (isNoData) {
						layout_no_data.setVisibility(View.VISIBLE);
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					}
				}
			}else if (requestResultCode==2) {
				boolean isNoData=mAdapter.getCount()<1 || mCurPage==0;
				if (isNoData) {
					layout_no_data.setVisibility(View.VISIBLE);
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}else {
					// A failed later page undoes onLoadMore's increment, so the next pull asks for
					// the same page again; for example, 2 goes back to 1.
					mCurPage--;
				}
			}
		}else if (actionId==68) {
			if (requestResultCode==1) {
				if (resultInfoList!=null && resultInfoList.size()>0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase!=null) {
						if (resultBase.error==-1) {
							// Removes the row at the position stored when its delete icon was
							// tapped; if that empties the list, page 0 is reloaded, which shows
							// the no-data state when the server returns nothing.
							mAdapter.removeAtIndex(mDeleteIndex);
							if (mAdapter.getCount()<1) {
								onRefresh();
							}
						}else {
							// A non -1 error shows the server's message and leaves the row in
							// place.
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}else if (requestResultCode==2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
		
	}
	/**
	 * Returns the popup label at position, or "" past the end of data.
	 */
	private String getTitle(int position ) {
		String result = "";
		if (position < data.length) {
			result = data[position];
		}
		return result;
	}
	/**
	 * Maps positions 0 to 2 onto data1; any other position gives "".
	 */
	private String getTitle1(int position) {
		String result = "";

		switch (position) {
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
	 * Finds the count whose collectType equals dataParam[position]; for example, position 3 looks
	 * up "项目库". The result is "0" when there is no count list, no match, or an empty count.
	 */
	private String getTitleNum(int position ) {
		String result = "0";
		if (mTypeCountList!=null) {
			if (mTypeCountList.size()>=1) {
				String leftTitle = dataParam[position];
				String titleNum="0";
				for (CollectListTypeCountInfo tmpInfo : mTypeCountList) {
					String type = tmpInfo.collectType;
					if (leftTitle.equals(type)) {
						titleNum=tmpInfo.count;
						break;
					}
				}
				if (CMTextUtils.isNotEmpty(titleNum)) {
					result = titleNum;
				}
			}
		}

		return result;
	}

	/**
	 * Builds one popup entry per data label, with sort and dicNameCn both set to the label, so a
	 * popup position indexes data and dataParam directly.
	 */
	private void init3rdTagAdapter() {
		List<BaseInfo> list = new ArrayList<BaseInfo>();
		DicListInfo info ;
		for (int i = 0; i < data.length; i++) {
			info = new DicListInfo();
			info.sort = data[i];
			info.dicNameCn = data[i];
			list.add(info);
		}
		mAdapterDic1.refreshAll(list);	
	}
	
	/**
	 * Runs once per inflated mainView. It wires the list, the delete and open handling, the type
	 * popup and the error view, and sets the error view to loading.
	 */
	private void initView() {
		layout_no_data = mainView.findViewById(R.id.layout_no_data);
		iv_no_data = (ImageView) mainView.findViewById(R.id.iv_no_data);
		tv_no_data = (TextView) mainView.findViewById(R.id.tv_no_data);
		layout_no_data.setOnClickListener(this);
		
		mXListView = (XListView) mainView.findViewById(R.id.lv_find_second_listview);
		// Pull-up loading calls onLoadMore through the listener set below.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		
		tv_find_org_select1 = (TextView) mainView.findViewById(R.id.tv_find_org_select1);
		tv_find_org_select1.setOnClickListener(this);
		
		mAdapter = new CollectAdapter();
		mAdapter.setItemClickListener(new com.evvinor.pedata.ui.adapter.CollectAdapter.ItemClickListener() {
			
			@Override
			public void itemClick(AdapterView<?> parent, View view, int position,
					long id, final BaseInfo info) {
				final CollectListInfo searchInfo = (CollectListInfo) info;
				switch (view.getId()) {

				// The delete icon stores the row's id, position and type, then deletes only after
				// the user confirms; exceptions from deleteCollect are printed, not rethrown.
				case R.id.iv_delete_search_history:
					mDeleteId = searchInfo.dataId;
					mDeleteIndex = position;
					mDeleteReportType = searchInfo.collectType;
					CMDialogUtil.showConfirmDialog(parentAcitivity, "确认删除", "删除这条收藏？", new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								deleteCollect();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					break;

				default:
					// Rows without a title are ignored on tap.
					if (CMTextUtils.isEmpty(searchInfo.collectTitle)) {
						return;
					}
					String collectTitle = searchInfo.collectTitle;
					String dataID = searchInfo.dataId;
					String collectType = searchInfo.collectType;
					// News types open the news detail screen; dataID must parse as an int,
					// otherwise Integer.parseInt throws NumberFormatException.
					if (CMTextUtils.isNotEmpty(collectType) && collectType.contains("新闻")) {
						Intent i = new Intent();
						i.setClass(parentAcitivity, NewsListDetailActivity.class);
						i.putExtra("INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(dataID));
						i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", "百科详情");
						i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
						startActivity(i);
					}else {
					// Other types open DetailActivity, with ACTION_NAME_TYPE chosen from
					// collectType. Exact matches come before the contains checks, so "投资人" gets
					// PERSON rather than INVEST. A "企业" type other than the three listed starts
					// with no type extra.
					Intent intent = new Intent(CMApplication.getApplicationContext(), DetailActivity.class);
					CMLog.i(TAG, "itemClick dataID="+dataID);
					intent.putExtra("ACTION_NAME_EVENT_ID", dataID);
					if ("上市".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_IPO");
					}else if ("退出".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EXIT");
					}else if ("并购".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_MA");
					}else if ("机构".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
					}else if (collectType.contains("企业")) {
						if (collectType.equals("清科企业")) {
							intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EP");
						}else if (collectType.equals("企查查企业")) {
							intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_QCC");
						}else if (collectType.equals("合并企业")) {
							intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_OPENORGBASICVIEW");
						}

					}else if ("基金".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_FUND");
					}else if ("项目库".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW");
					}else if ("APP".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_APP");
					}else if ("投资人".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_PERSON");
					}else if ("LP".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_LP");
					}else if ("SP".equals(collectType)) {
						intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SP");
					}else {
						// Any remaining type containing "投资", such as "投资", opens as an investment
						// event.
						if (collectType.contains("投资")) {
							intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_INVEST");
						}else {
							// Report types start their own activities, and the break skips the
							// startActivity(intent) at the end.
							if ("付费报告".equals(collectType) ||
									"免费报告".equals(collectType)) {
								String type=searchInfo.collectType;
								if (CMTextUtils.isEmpty(type)) {
								}else {
									if (type.equals("付费报告")) {
										Intent intent2 = new Intent(CMApplication.getApplicationContext(), ReportPayDetailsActivity.class);
										intent2.putExtra("reportId", dataID);
										startActivity(intent2);
									}else if (type.equals("免费报告")) {
										Intent intent2 = new Intent(CMApplication.getApplicationContext(), ReportDetailsActivity.class);
										intent2.putExtra("reportId", dataID);
										startActivity(intent2);
									}
								}
								break;
							}
							// Every other type opens the financing-need detail; the break again
							// skips the generic intent.
							String epNeedID = searchInfo.dataId;
							Intent intentDetailActivity = new Intent();
							intentDetailActivity.setClass(parentAcitivity, DetailActivity.class);
							intentDetailActivity.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_EP_NEED");
							intentDetailActivity.putExtra("ACTION_NAME_EVENT_ID",epNeedID);
							intentDetailActivity.putExtra("ACTION_NAME_TYPE_TITLE", "融资需求详情");
							startActivity(intentDetailActivity);
							break;
						} 
					}
					startActivity(intent);
					}
					break;
				}
			}



		});
		mXListView.setAdapter(mAdapter);
		
		mAdapterDic1 = new DicListAdapter();
		init3rdTagAdapter();
		
		mListPopupWindow1 = new FillListPopupWindow(parentAcitivity);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// A popup position selects dataParam at the same index. Picking the current type
				// only closes the popup. A new type clears the rows, marks the change, restarts at
				// page 0, requests, and shows the label with an arrow.
				String tmpType = dataParam[position];
				if (tmpType.equals(mCollectType)) {
					mIsChanged=false;
					mListPopupWindow1.dismiss();
				}else {
					mAdapter.clearAll();
					mIsChanged=true;
					mCollectType = tmpType;
					mCurPage=0;
					getCollectList();
					String title = data[position];
					tv_find_org_select1.setText(title+"▼");
					mListPopupWindow1.dismiss();
				}
			}
		});
		
		mErrorView = (ErrorStateView) mainView.findViewById(R.id.error_view_id);
		// Retry from the error view shows loading and refreshes; the refresh is skipped if a load
		// is already running.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
	}
	
	/**
	 * Stops both indicators whichever gesture started the load.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
	}
	
	/**
	 * Takes typeCountList from the first item of the last successful list response and redraws
	 * leftListAdapter; it does nothing when that list or its counts are empty.
	 */
	private void updateLeftCollectTypeNums() {
		if (mCollectResultInfoList!=null && mCollectResultInfoList.size()>=1) {
			CollectListInfo info = (CollectListInfo) mCollectResultInfoList.get(0);
			if (info!=null && info.typeCountList!=null && info.typeCountList.size()>=1) {
				mTypeCountList = info.typeCountList;
				leftListAdapter.notifyDataSetChanged();
			}
		}
		
	}

	/**
	 * One row per data label, with its count from getTitleNum. getView inflates a fresh row on
	 * every call and ignores convertView.
	 */
	class LeftListAdapter extends BaseAdapter {

		private TextView tv_item_pop_list;
		private TextView tv_item_pop_num;

		/**
		 * Defaults to the first row.
		 */
		private int selectedPosition = 0;// 选中的位置

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return getTitle(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = parentAcitivity.getLayoutInflater().inflate(R.layout.item_collect_left_list,
					null);
			tv_item_pop_list = (TextView) convertView
					.findViewById(R.id.tv_item_pop_list);
			tv_item_pop_num = (TextView) convertView
					.findViewById(R.id.tv_item_pop_num);
			tv_item_pop_list.setText(getTitle(position));
			tv_item_pop_num.setText(getTitleNum(position));
			// Only the selected row is recoloured; other rows keep the layout's colour, because
			// each row is freshly inflated.
			if (selectedPosition == position) {
				tv_item_pop_list.setTextColor(getResources().getColor(
						R.color.color_43a1f4));
			}
			return convertView;
		}


		/**
		 * Takes effect the next time rows are drawn; the method does not notify the list itself.
		 */
		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}


	}
}
