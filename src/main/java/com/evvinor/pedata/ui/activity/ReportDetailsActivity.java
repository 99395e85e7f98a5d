/*
 * Shows one report's details, its collect state, a danmaku layer of comments and a locally saved
 * PDF copy. onCreate reads reportId from the intent and then asks DaoControler whether the report
 * is collected and for its details. onResume requests the comment list. Every reply arrives in
 * onResponseResult and is routed by actionId. The details reply fills the text views, stores the
 * title and file type, and calls showPdfFile, which opens an existing file or requests a download
 * URL, downloads the file and opens a PDF reader. Collect toggles add or delete the collect and
 * notify onReportCollectObservable so list screens reload.
 */
package com.evvinor.pedata.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.ReportDetailsInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.danmaku.DanmakuLayout;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.IntentUtil;
import com.evvinor.pedata.util.ShareContentUtil;
import com.evvinor.pedata.util.StringFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ReportDetailsActivity extends BaseActivity {

	ImageView iv_main_tab_title_left;
	TextView tv_main_tab_title_middle;
	CheckBox cb_main_tab_title_right;
	DanmakuLayout dl_danmaku = null;
	ReportDetailsInfo mInfo;	
	List<BaseInfo> mInfoList = new ArrayList<BaseInfo>();
	private boolean isCheckedDanmaku = true;
	
	private TextView tv_report_title, tv_report_series,tv_report_language,tv_report_price,tv_publish_time,tv_hotline,tv_content_info;
	private ImageView iv_report_details,iv_collect;
	private ImageButton ib_comment,ib_report_share;
	private Button bt_report_browes;
	private String reportId;
	private int clickFlag=1;
	/**
	 * Drives the collect icon and decides whether a tap adds or deletes; it is set by the check
	 * reply and flipped only after a successful add or delete reply.
	 */
	private boolean isCollected;
	private int stateId;
	private int tagCollect;
	/**
	 * Static and shared across screens; observers receive TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS
	 * after each successful add or delete made here.
	 */
	public static BaseObservable onReportCollectObservable = new BaseObservable();
	public static final String REPORT_SHARE_HOST_URL = "http://www.report-portal.example/resource/freeReport/";
	public static final String TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS = "TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS";
	private CollectListInfo collectInfo;
	private String myCollects;
	private int stateInfo;
	private String repId;
	private String repTitle;
	/**
	 * Full local file path, savePath + saveName, set in showPdfFile; the download reply checks
	 * that this file exists before opening it.
	 */
	private String mSavePath;
	private String savePath;
	private String saveName;
	/**
	 * File extension taken from the details reply; it stays empty until that reply arrives, so the
	 * browse button treats the report as non-PDF before then.
	 */
	private String mCurrentReportFileType="";
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode="+ requestResultCode);
		// Reply to the collect check sent from onCreate; only this reply sets the icon from the
		// server's state.
		if (actionId == 163){
			if (requestResultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						CollectCheckInfo info = 
							(CollectCheckInfo) resultBase;
						isCollected = info.isCollect;
						setCollectView();					
					} else {
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (actionId == 119) {
			// The progress dialog shown while fetching the URL is closed first, whatever the
			// result.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1 && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						ReportPdfUrlInfo info = 
								(ReportPdfUrlInfo) resultBase;
						String pdfurl = info.downloadURL;
						if (CMTextUtils.isNotEmpty(pdfurl)) {
							// An empty URL ends the flow with no download and no message.
							downloadPdfFile(pdfurl);
						}
					} else {
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		} else if (actionId == 59) {
			if (requestResultCode == 1 && 
					resultInfoList != null && resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// All returned items are handed to the danmaku layer, not just the first
						// one.
						dl_danmaku.startAnimate(resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}			 
			}
		} else if (actionId == 30){
			if (requestResultCode == 1 && 
					resultInfoList != null && resultInfoList.size()>0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						mInfo = (ReportDetailsInfo) resultBase;
							
						tv_report_title.setText(mInfo.repName);
						tv_report_series.setText(mInfo.repType);
						tv_report_language.setText(mInfo.langue);
						tv_publish_time.setText(mInfo.publishDate);
						tv_content_info.setText(mInfo.repContCn);
						// repId and repTitle are kept for sharing, and the extension decides later
						// whether the browse button may open the file.
						repId = mInfo.reportId;
						repTitle = mInfo.repName;
						mCurrentReportFileType = mInfo.reportExt;
						//获取单条查看后  在查看 是否收藏
						String reportType = "免费报告";

						// The collect-list reply only adds ids to myCollects and sets stateInfo;
						// the icon state comes from the check reply instead.
						DaoControler.getInstance(this).getCollectList(-1, reportType);
						// Opening the PDF waits for this reply so that saveName can be built from
						// the report's name.
						showPdfFile();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
	} else if (actionId == 65){
			
			if (requestResultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = 
							(AddCollectInfo) resultBase;
						Toast.makeText(
								CMApplication.getApplicationContext(),
								"收藏成功", Toast.LENGTH_SHORT).show();
						//通知其他页面 我的收藏页面刷新
						isCollected = true;
						iv_collect.setImageResource(R.drawable.collect_yes);	
						// Sent only after the server confirms, so the collect list reloads with
						// the new state.
						onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);
					} else {
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		
	}  else if (actionId == 68){
		if (requestResultCode == 1) {
			BaseInfo resultBase = resultInfoList.get(0);
			if (resultBase != null) {
				if (resultBase.error == -1) {
					AddCollectInfo info = 
						(AddCollectInfo) resultBase;
					//通知其他页面 我的收藏页面刷新
					isCollected = false;
					iv_collect.setImageResource(R.drawable.collect_no);
					Toast.makeText(
							CMApplication.getApplicationContext(),
							"删除成功", Toast.LENGTH_SHORT).show();
					// Same notification as after an add, so the list drops the deleted collect.
					onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);					
				} else {
					Toast.makeText(
							CMApplication.getApplicationContext(),
							resultBase.msg, Toast.LENGTH_LONG).show();
				}
			} 
		} 
	} else if (actionId == 89) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			// Success needs both result code 1 and the file actually present at mSavePath;
			// otherwise the failure toast is shown.
			if (requestResultCode == 1 && mSavePath != null && new File(mSavePath).exists()) {
				Toast.makeText(CMApplication.getApplicationContext(), "下载成功",
						Toast.LENGTH_LONG).show();
				goToViewPdf();
			} else {
				Toast.makeText(CMApplication.getApplicationContext(), "下载失败",
						Toast.LENGTH_LONG).show();
			}
		}else if (actionId == 66){
			
			if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// collectInfo ends up as the last item, so stateInfo takes that last
						// collect's state.
						for (BaseInfo baseInfo : resultInfoList) {
							collectInfo = (CollectListInfo) baseInfo;
							myCollects +=  collectInfo.dataId+",";
						}
						
						stateInfo = collectInfo.state;
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	private void downloadPdfFile(String pdfurl) {
		DaoControler.getInstance(this).executeDownPDFFileByUrl(pdfurl,
				savePath, saveName);
		// The dialog is shown after the request is queued and is closed by the download reply or
		// by onResume.
		mProgressDialog = ProgressDialog.show(ReportDetailsActivity.this,
				null, "正在下载…", true, true);
	}
	
	private void goToViewPdf() {
		IntentUtil.openPDFReader(ReportDetailsActivity.this, mSavePath);
	}
	
	
	private boolean isPdfFile() {
		// The comparison ignores case, so both "pdf" and "PDF" count as PDF.
		if (CMTextUtils.isNotEmpty(mCurrentReportFileType)) {
			if (mCurrentReportFileType.equalsIgnoreCase("pdf")) {
				return true;
			}
		}
		return false;
	}
	
	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}
	
	private void showPdfFile() {
		//判断本地是否有 报告
		savePath = FileUtil.DIR_SDCARD_PEDATA_PDF;
		if (mInfo != null && CMTextUtils.isNotEmpty(mInfo.repName)) {
			saveName = StringFormatUtil.replaceExceptFileName(mInfo.repName)+".pdf";
		} else {
			// Without a report name the id is used instead; reportId "123" gives "123.pdf".
			saveName = reportId + ".pdf";
		}
		mSavePath = savePath + saveName;
		File file = new File(mSavePath);
		// An existing file is reused directly, with no URL request and no dialog.
		if (file.exists()) {
			goToViewPdf();
		} else {		
			//获取报告下载地址
            DaoControler.getInstance(this).getReportDownloadUrl(reportId);
			if (this != null && !this.isFinishing()) {
				mProgressDialog = ProgressDialog.show(this, null,
						"正在加载…", true, true);
			}
		}
	}

	private void updateDanmakuView(boolean isChecked) {
		if (isChecked) {
			//开启弹幕    
			dl_danmaku.setVisibility(View.VISIBLE);
		} else {
			dl_danmaku.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void initView() {
		dl_danmaku = (DanmakuLayout) findViewById(R.id.dl_danmaku_layout);
		
		//返回
		iv_main_tab_title_left = (ImageView) findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//标题栏
		tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
		
		//弹幕设置
		cb_main_tab_title_right = (CheckBox) findViewById(R.id.cb_main_tab_title_right);
		// The checkbox only shows or hides the danmaku layer; comments keep loading in onResume
		// either way.
		cb_main_tab_title_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				CMLog.i(TAG, "onCheckedChanged isChecked="+isChecked);
				if (isChecked) {
					isCheckedDanmaku = true;
				} else {
					isCheckedDanmaku = false;
				}
				updateDanmakuView(isChecked);
			}
		});
		
		Intent intent = getIntent();
		// Every request this screen sends uses this id, so initView must run before any of them.
		reportId = intent.getStringExtra("reportId");
		
		CMLog.i(TAG, "getIntent reportId ="+reportId);
		
		tv_report_title = (TextView) findViewById(R.id.tv_report_title);
		tv_report_series = (TextView) findViewById(R.id.tv_report_series);
		tv_report_language = (TextView) findViewById(R.id.tv_report_language);
		tv_report_price = (TextView) findViewById(R.id.tv_report_price);
		tv_publish_time = (TextView) findViewById(R.id.tv_publish_time);
		tv_hotline = (TextView) findViewById(R.id.tv_hotline);
		tv_content_info = (TextView) findViewById(R.id.tv_content_info);
		iv_report_details = (ImageView) findViewById(R.id.iv_report_details);
		
		ib_comment = (ImageButton) findViewById(R.id.ib_comment);
		iv_collect = (ImageView) findViewById(R.id.iv_collect);
		bt_report_browes = (Button) findViewById(R.id.bt_report_browes);
		ib_report_share = (ImageButton) findViewById(R.id.ib_share);
		
		ib_comment.setOnClickListener(this);
		iv_collect.setOnClickListener(this);
		bt_report_browes.setOnClickListener(this);
		ib_report_share.setOnClickListener(this);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.ib_comment:
			Intent intent = new Intent(CMApplication.getApplicationContext(), 
			CommentActivity.class);  
			intent.putExtra("eventId", reportId); 
			// The type "6" matches the one onResume uses to load the comment list.
			intent.putExtra("eventType", "6");
		    startActivity(intent);
			break;
		case R.id.iv_collect:
			 
			 //判断是不是已收藏，进行之后的接口调取
			if (isCollected) {
				DaoControler.getInstance(this).deleteCollect(reportId+"", "免费报告");
			} else {
				DaoControler.getInstance(this).addCollect(reportId+"", "免费报告");
			}
			break;
		case R.id.ib_share:
			// Shares the report title with a fixed app download link and the cover drawable.
			CMShareDialog.showAlert(this, ShareContentUtil
					.getShareContentInfo(repTitle,
							"http://www.report-portal.example/app_down.jsp", "", "",
							R.drawable.report_details_cover, null),
					null);
			break;
		case R.id.bt_report_browes:	
			// A non-PDF report only shows a message and starts no download.
			if (!isPdfFile()) {
				ToastUtil.show("此报告请在官网查看");
				return;
			}
			showPdfFile();
			break;

		default:
			break;
		}

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_details);
		// Must run before the two requests below because it reads reportId from the intent.
		initView();
		//查询查看前是否收藏
		DaoControler.getInstance(this).checkCollect(reportId+"", "免费报告");
		
		//查看一条报告
		DaoControler.getInstance(this).getReporDetails(reportId);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the danmaku layer after the base teardown; onPause has already cleared it once.
		dl_danmaku.clear();
	}

	@Override
	protected void onPause() {
		super.onPause();
		dl_danmaku.clear();
		DaoControler.getInstance(this);
		// Detaches this screen from DaoControler while paused, after getInstance has been called
		// with it.
		DaoControler.removeListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes any progress dialog left open from before the pause, for example after coming
		// back from the PDF reader, and then reloads the comments for the danmaku layer.
		CMDialogUtil.destoryDialog(mProgressDialog);

		//加载弹幕
		DaoControler.getInstance(this).getCommentList(reportId+"", "6");
	}

}
