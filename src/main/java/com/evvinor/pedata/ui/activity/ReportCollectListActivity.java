/*
 * Shows the user's collected free reports as a list. onCreate asks DaoControler for the collect
 * list. That reply's CollectListInfo items are joined into one id string and passed to
 * getReportList, whose reply fills the adapter. The screen observes
 * ReportDetailsActivity.onReportCollectObservable, so a collect change made on the details screen
 * runs the query again; the observer is added in onCreate and removed in onDestroy. Tapping a row
 * opens the details screen for that row's reportId, and a long press asks for confirmation and
 * then deletes that collect.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.evvinor.pedata.info.NewReportListInfo;
import com.evvinor.pedata.ui.adapter.NewReportListAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ReportCollectListActivity extends BaseActivity{
	
	private NewReportListAdapter mAdapter;
	private ListView lv_report_collect_list;
	/**
	 * Set by a long press to the pressed row's report and read by deleteCollect when the dialog is
	 * confirmed, so it only ever holds the most recently long-pressed row.
	 */
	private String reportId;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		CMLog.i("MyCollectFragment", "onResponseResult resultCode="+ requestResultCode);
		// Two reply kinds are handled: items cast to CollectListInfo, which start the second
		// request, and the rows for the adapter that this request returns; any other actionId is
		// ignored.
		if (actionId == 66){
			
			// An empty collect list sends no follow-up request and clears the rows; a failed one
			// keeps whatever rows it already shows.
			if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					// A reply without collects still carries one item, with no dataId.
					if (resultBase.error == -1 && CMTextUtils.isEmpty(((CollectListInfo) resultBase).dataId)) {
						mAdapter.refreshAll(new ArrayList<BaseInfo>());
					} else if (resultBase.error == -1) {
						int size = resultInfoList.size();
						CollectListInfo info = (CollectListInfo) resultBase;
						String myCollects="";
						// Each dataId is appended followed by a comma, so ids 12 and 15 build
						// "12,15,".
						for (BaseInfo baseInfo : resultInfoList) {
							CollectListInfo info1 = (CollectListInfo) baseInfo;
							myCollects +=  info1.dataId+",";
						}
						myCollects.substring(0, myCollects.length()-1);
						// The reply to this request comes back through the actionId 67 branch
						// below and replaces the rows.
						DaoControler.getInstance(this).getReportList("", 0, 0, 2, myCollects);
					} else {
						// The server's own message is shown and the rows stay unchanged.
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}	else if (actionId == 67){
			if (requestResultCode == 1) {
				// An empty reply leaves the current rows in place.
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The rows are replaced as a whole, and the click listeners later cast
							// each of them to NewReportListInfo.
							mAdapter.refreshAll(resultInfoList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} 
	
	}
	@Override
	public void update(Observable observable, Object data) {
		// Only the change tag sent from the details screen triggers a reload, using the same query
		// as onCreate, so the result runs through onResponseResult again.
		if (data instanceof String) {
			/** 收藏状态变化后重新查询收藏列表  */
			if (observable == ReportDetailsActivity.onReportCollectObservable) {
				if (((String)data).equals(ReportDetailsActivity.TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS)) {
					String reportType = "免费报告";
					DaoControler.getInstance(this).getCollectList(-1, reportType);
				}
			}
		}
	}
	
	private void deleteCollect(){
		// Uses the same report type label as the list query, with the id stored by the last long
		// press.
		DaoControler.getInstance(this).deleteCollect(reportId, "免费报告");
	}

	
	@Override
	protected void initView() {

		//标题栏
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("报告收藏", R.drawable.top_left_black_arrows,
				0, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					
				}
					}, null);		
		
		lv_report_collect_list = (ListView) findViewById(R.id.lv_report_collect_list);
		
		mAdapter = new NewReportListAdapter();
		lv_report_collect_list.setAdapter(mAdapter);
		
		lv_report_collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//Go to ReportDetailsActivity
				NewReportListInfo info = (NewReportListInfo) mAdapter.getItem(position);
				Intent intent = new Intent(CMApplication.getApplicationContext(), ReportDetailsActivity.class);  
			    intent.putExtra("reportId", info.reportId); 
			    CMLog.i("********************************"+position);
			    startActivity(intent);					
			}
		});
		
		lv_report_collect_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				NewReportListInfo reportInfo = (NewReportListInfo) mAdapter
						.getItem(position);
				reportId = reportInfo.reportId;
				
				//显示删除确认dialog
				CMDialogUtil.showConfirmDialog(ReportCollectListActivity.this,
						"确认删除", "删除这条收藏？",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// An exception from the delete request is only printed, and the
								// dialog action then ends.
								try {
									deleteCollect();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
				// Returning true consumes the long press, so the normal item click does not also
				// fire.
				return true;
			}
		});
		
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_collect_list);
		
		initView();
		String reportType = "免费报告";
		DaoControler.getInstance(this).getCollectList(-1, reportType);
		// The observable is a static field, so this registration must be undone in onDestroy or
		// the activity would stay referenced after it closes.
		ReportDetailsActivity.onReportCollectObservable.addObserver(this);
	}

	@Override
	protected void onDestroy() {
		ReportDetailsActivity.onReportCollectObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected void onClickView(View v) {
		
	}

}
