/*
 * Shows the details of one paid report, identified by the "reportId" intent extra. From this
 * screen the user can favourite the report, buy or open it, mail it, share, and view scrolling
 * comments. Requests go through DaoControler, and their answers come back to onResponseResult,
 * which branches on a numeric action id and updates fields and views. The details answer stores
 * mInfo, which the browse button and showPdfFile read; for a bought PDF, showPdfFile opens a saved
 * copy or chains a URL request, a download and then the reader. The payment observers call
 * getDetails again after a successful payment, so the page reloads in its bought state.
 */
package com.evvinor.pedata.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.buy.PayChannelListActivity;
import com.evvinor.pedata.ui.activity.buy.ReportBuyActivity;
import com.evvinor.pedata.ui.view.danmaku.DanmakuLayout;
import com.evvinor.pedata.util.DialogUtil;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.IntentUtil;
import com.evvinor.pedata.util.ShareContentUtil;
import com.evvinor.pedata.util.StringFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 付费报告
 */
public class ReportPayDetailsActivity extends BaseActivity {
    private ImageButton ib_comment;
    /**
     * Not read anywhere in this class.
     */
    private int clickFlag = 1;
    private TextView tv_report_title;
    private TextView tv_report_series;
    private TextView tv_report_language;
    private TextView tv_report_price;
    private TextView tv_publish_time;
    private TextView tv_hotline;
    private ImageView iv_report_details;
    /**
     * Read once in onCreate and used as the key for the details, collect, comment, download-URL
     * and buy requests; cleared in onDestroy.
     */
    private String reportId;
    private TextView tv_content_info;
    private TextView bt_report_browes;
    private TextView bt_report_mail;
    /**
     * Shows collect_yes or collect_no, following isCollected.
     */
    ImageView iv_collect;
    /**
     * Hidden when the price is empty or parses to zero or less, as decided in the details branch.
     */
    View layout_report_price;
    /**
     * Edition text; the value 印刷版 marks a print-only edition that cannot be browsed.
     */
    private TextView tv_rep_ver;

    /** 是否已收藏 */
    private boolean isCollected;
    /**
     * Rebuilt on each showMailInputDialog call; the OK and cancel listeners dismiss whatever
     * dialog this field holds at that moment.
     */
    private Dialog mDialog;
    /** 评论滚动条 */
    DanmakuLayout dl_danmaku = null;
    private ImageButton ib_report_share;
    private String repTitle;
    /**
     * Taken from the details answer and used as the id when mailing the report, so it is null
     * until details have loaded.
     */
    private String repId;
    /**
     * Grows by one "dataId," piece per entry of a collect-list answer (action 66).
     */
    private String myCollects;
    private CollectListInfo collectInfo;
    /**
     * State of the last entry in the most recent collect-list answer.
     */
    private int stateInfo;
    private int stateId;
    /**
     * 收藏或取消收藏
     */
    public static final String TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS = "TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS";
    
    ImageView iv_main_tab_title_left;
    TextView tv_main_tab_title_middle;
    /**
     * Checking shows the danmaku layout and unchecking hides it, through updateDanmakuView.
     */
    CheckBox cb_main_tab_title_right;
    
    
    List<BaseInfo> mInfoList = new ArrayList();
    /**
     * Mirrors the title checkbox and starts as true; only the checkbox listener writes it.
     */
    private boolean isCheckedDanmaku = true;

    /**
     * Static, so every instance of this screen shares it; it is notified with
     * TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS after an add or delete succeeds.
     */
    public static BaseObservable onReportCollectObservable = new BaseObservable();

    /**
     * Folder and file name set by showPdfFile; downloadPdfFile will not start unless both are
     * non-empty.
     */
    private String savePath;
    private String saveName;
    /**
     * savePath plus saveName: the local file that goToViewPdf opens.
     */
    private String mSavePath;
    /**
     * reportExt from the details answer; it stays empty until then, so isPdfFile returns false
     * before details load.
     */
    private String mCurrentReportFileType = "";

    /**
     * Null until a successful details answer (action 125); the browse button and showPdfFile read
     * it.
     */
    ReportPayDetailsInfo mInfo = null;

    private int tagCollect;
  
    public static final String REPORT_SHARE_HOST_URL = "http://www.report-site.example/resource/freeReport/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the extra is absent.
        reportId = getIntent().getStringExtra("reportId");
        CMLog.i(TAG, "getIntent reportId =" + reportId);
        // 页面一进来就检查该条数据是否已收藏
        DaoControler.getInstance(this).checkCollect(reportId+"","付费报告");
        setContentView(R.layout.activity_report_details_pay);
        // These observables are static, and java.util.Observable keeps a reference to each
        // observer, so every addObserver here is paired with deleteObserver in onDestroy.
        PayAliControler.onPayAliControlerObservable.addObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
        PayChannelListActivity.onPayChannelListActivity.addObserver(this);
        initView();
        // Views must be bound by initView before getDetails, because the details answer writes
        // into them.
        getDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the four registrations from onCreate and stops DaoControler callbacks; dl_danmaku
        // is cleared before it is nulled.
        PayChannelListActivity.onPayChannelListActivity.deleteObserver(this);
        PayAliControler.onPayAliControlerObservable.deleteObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
        DaoControler.getInstance(this).removeListener(this);
        dl_danmaku.clear();
        dl_danmaku = null;
        reportId = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the scrolling comments; onResume requests the list again, so comments reload each
        // time the screen returns.
        dl_danmaku.clear();
        DaoControler.getInstance(this).removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog left over from before the screen was left, so no spinner
        // survives a return from another screen.
        CMDialogUtil.destoryDialog(mProgressDialog);
        mProgressDialog = null;
        // Event type "7" is also the type CommentActivity receives from the comment button.
        DaoControler.getInstance(this).getCommentList(reportId+"",  "7");
    }

    @Override
    protected void initView() {
        dl_danmaku =(DanmakuLayout)findViewById(R.id.dl_danmaku_layout);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        // Views given this as listener are the ones onClickView switches on by id.
        iv_collect.setOnClickListener(this);
        layout_report_price = findViewById(R.id.layout_report_price);
        
        iv_main_tab_title_left = (ImageView) findViewById(R.id.iv_main_tab_title_left);
        // The back arrow finishes the screen directly.
        iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ReportPayDetailsActivity.this.finish();
            }
        });
        tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
        cb_main_tab_title_right = (CheckBox) findViewById(R.id.cb_main_tab_title_right);
        cb_main_tab_title_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                CMLog.i(TAG,"onCheckedChanged isChecked=" + isChecked);
                // The flag records the choice, and updateDanmakuView applies it to the layout.
                if(isChecked){
                    isCheckedDanmaku = true;
                }else{
                    isCheckedDanmaku = false;
                }
                updateDanmakuView(isChecked);
            }
        });
        tv_report_title = (TextView) findViewById(R.id.tv_report_title);
        tv_report_series = (TextView) findViewById(R.id.tv_report_series);
        tv_report_language = (TextView) findViewById(R.id.tv_report_language);
        tv_report_price = (TextView) findViewById(R.id.tv_report_price);
        tv_publish_time = (TextView) findViewById(R.id.tv_publish_time);
        tv_hotline = (TextView) findViewById(R.id.tv_hotline);
        tv_content_info = (TextView) findViewById(R.id.tv_content_info);
        tv_rep_ver = (TextView) findViewById(R.id.tv_rep_ver);
        iv_report_details = (ImageView) findViewById(R.id.iv_report_details);
        ib_comment = (ImageButton) findViewById(R.id.ib_comment);
        bt_report_browes = (TextView) findViewById(R.id.bt_report_browes);
        bt_report_mail = (TextView) findViewById(R.id.bt_report_mail);
        ib_report_share = (ImageButton) findViewById(R.id.ib_share);
        ib_comment.setOnClickListener(this);
        bt_report_browes.setOnClickListener(this);
        ib_report_share.setOnClickListener(this);
        bt_report_mail.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {

        switch (v.getId()) {
            case R.id.ib_comment:
                // Passes the report id and event type "7", matching the comment list request in
                // onResume.
                Intent intent = new Intent(CMApplication.getApplicationContext(),CommentActivity.class);
                intent.putExtra("eventId", reportId);
                intent.putExtra("eventType", "7");
                startActivity(intent);
                break;

            case R.id.iv_collect: // 点击收藏按钮添加或取消收藏
                // isCollected chooses between delete and add; the flag itself changes only when
                // the answer to action 65, 68 or 163 succeeds.
                if(isCollected){
                    DaoControler.getInstance(this).deleteCollect(reportId+"", "付费报告");
                }else{
                    DaoControler.getInstance(this).addCollect(reportId+"", "付费报告");
                }
                break;
            case R.id.ib_share:
                // The share content is a fixed title, link and cover drawable; nothing from the
                // loaded report goes into it.
                CMShareDialog.showAlert(this, ShareContentUtil.getShareContentInfo("私募通-中国创业与投资大数据平台","http://www.report-site.example/app_down.jsp","","",R.drawable.report_details_cover,null), null); 
                break;
            case R.id.bt_report_browes: // 浏览或购买报告
                // mInfo is only set by the details response, so the tap is ignored until details
                // have loaded. The checks run in order: print-only bought
                // edition, unpriced and unbought (dial), unbought (buy), bought (open the PDF).
                if(mInfo == null){
                    break;
                }
                boolean hasBought = mInfo.flag;
                // 已购买的印刷版无电子版，无法在线浏览
                if(hasBought &&CMTextUtils.isNotEmpty(mInfo.repVer)&& mInfo.repVer.equals("印刷版") ){
                    ToastUtil.show("此报告无电子版，无法在线浏览");
                    break;
                }
                
                // True when priceCny is empty or parses to zero or less: "0" or "-1" give true,
                // "98.00" gives false. Double.parseDouble throws NumberFormatException for
                // non-numeric text.
                boolean noPrice = (CMTextUtils.isEmpty(mInfo.priceCny) | (CMTextUtils.isNotEmpty(mInfo.priceCny) && Double.parseDouble(mInfo.priceCny) <= 0));
                if(!hasBought && noPrice){
                    // ACTION_CALL places the call at once, with no dialer confirmation, and needs
                    // the CALL_PHONE permission.
                    Intent intentTel = new Intent(Intent.ACTION_CALL ,Uri.parse("tel:13000000000"));
                    startActivity(intentTel);
                    break ;
                }
                if(!hasBought){
                    // Only the exact value "1" shows the VIP dialog first, whose callback opens
                    // ReportBuyActivity; any other value opens ReportBuyActivity straight away
                    // with the same reportId.
                    boolean isShowDialog = CMTextUtils.isNotEmpty(mInfo.showSuggestDialog) && mInfo.showSuggestDialog.equals("1");
                    if(isShowDialog){
                        DialogUtil.showVipDialog(this,new DialogUtil.OnActionCallback(){

                            @Override
                            public void onActionCallback() {
                                BaseApplication.getInstance()
                                .startActivity(ReportBuyActivity.class,"reportId", reportId);
                            }
                            
                        });
                    }else{
                        BaseApplication.getInstance()
                        .startActivity(ReportBuyActivity.class,"reportId", reportId);
                    }
                }else {
                    // Only reports whose reportExt is pdf, in any letter case, can be opened;
                    // return here ends onClickView just as break would.
                    if(!isPdfFile()){
                        ToastUtil.show("此报告暂不在手机端开放，请到官网查看");
                        return;
                    }
                    showPdfFile();
                }
                break;
            case R.id.bt_report_mail:
                showMailInputDialog();
                break;
        }
    }

    /**
     * 获取报告详情
     */
    private void getDetails() {

        // The isFinishing guard keeps a dialog from being shown on a closing activity. The dialog
        // is cancelable, so back dismisses it without stopping the request.
        if (!isFinishing()) {
            mProgressDialog = ProgressDialog.show(this, null, "正在加载…", true, true);
        }
        // The answer comes back as action 125. update() also calls this method after a payment, so
        // that answer re-runs the label logic.
        DaoControler.getInstance(this).getReporPayDetails(reportId);
    }


    /**
     * Each branch keys on actionId. The code treats resultCode 1 as an answer with data and 2 as a
     * network error, and info.error == -1 as success, while any other error value has its msg
     * shown.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        CMLog.i(TAG,"onResponseResult resultCode=" + resultCode);
        if (actionId == 65) {   //添加收藏
            // Add-collect answer: on success the flag, the icon and onReportCollectObservable are
            // updated together.
            if (resultCode==1) {
                BaseInfo info = resultInfoList.get(0);
                if (info!=null) {
                    // 有数据/网络异常等
                    if (info.error==-1) {
                        AddCollectInfo addInfo = (AddCollectInfo) info;
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(CMApplication.getApplicationContext(),"收藏成功", 0).show();
                        isCollected = true;
                        iv_collect.setImageResource(R.drawable.collect_yes);
                        onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);
                    }else{
                        Toast.makeText(CMApplication.getApplicationContext(),info.msg,Toast.LENGTH_LONG).show();
                    }
                    
                }
            }else if(resultCode==2){//二级网络异常
                ToastUtil.show("网络异常，当前无可用网络");
            }
        }else if(actionId == 68){   //删除收藏
            // Delete-collect answer, the mirror of the add branch: it clears the flag and shows
            // collect_no.
            if(resultCode==1){
                BaseInfo info = resultInfoList.get(0);
                if (info!=null) {
                    // 有数据/网络异常等
                    if (info.error==-1) {
                        AddCollectInfo addInfo = (AddCollectInfo) info;
                        isCollected = false;
                        iv_collect.setImageResource(R.drawable.collect_no);
                        Toast.makeText(CMApplication.getApplicationContext(),"删除成功", 0).show();
                        onReportCollectObservable.notifyObservers(TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);
                    }else{
                        Toast.makeText(CMApplication.getApplicationContext(),info.msg,Toast.LENGTH_LONG).show();
                    }
                    
                }
            } 
        } 
        else  if (actionId == 125) {   //付费报告详情
        	// The loading dialog is closed before the result code is checked, so it goes away on
        	// failures too.
        	CMDialogUtil.destoryDialog(mProgressDialog);
        	mProgressDialog = null;
            if (resultCode==1&&resultInfoList!=null&&resultInfoList.size()>0) {
                BaseInfo info = resultInfoList.get(0);
                if (info!=null) {
                    // 有数据/网络异常等
                    if (info.error==-1) {
                        // Storing mInfo is what lets the browse button act and gives showPdfFile
                        // the report name.
                        mInfo = (ReportPayDetailsInfo) info;
                        repId = mInfo.repId;
                        repTitle = mInfo.repName;
                        // Later read by isPdfFile to decide whether the bought report can be
                        // opened on the phone.
                        mCurrentReportFileType = mInfo.reportExt;
                        tv_report_title.setText(mInfo.repName);
                        tv_report_series.setText(mInfo.series);
                        tv_report_language.setText(mInfo.repLangueD);
                        tv_publish_time.setText(mInfo.publishDate);
                        tv_content_info.setText(mInfo.repDesc);
                        // Same price rule as the browse button: for example, priceCny "120" shows
                        // "120元", while an empty value or "0" hides the price row.
                        if (CMTextUtils.isEmpty(mInfo.priceCny) || Double.parseDouble(mInfo.priceCny) <= 0) {
                            layout_report_price.setVisibility(View.GONE);
                        } else {
                            layout_report_price.setVisibility(View.VISIBLE);
                            tv_report_price.setText(mInfo.priceCny + "元");
                        }
                        tv_rep_ver.setText(mInfo.repVer);
                        
                        
                        // Labels depend on the purchase flag and edition. A bought print-only
                        // edition shows a notice and hides mail. An unbought report shows 申请会员
                        // when the price is empty or parses to zero or less, otherwise 立即购买. A bought
                        // electronic edition shows 手机浏览 with mail and calls showPdfFile at once,
                        // so loading details for it starts the download or opens the reader.
                        boolean hasBought = mInfo.flag;
                        if(hasBought &&CMTextUtils.isNotEmpty(mInfo.repVer)&& mInfo.repVer.equals("印刷版") ){
                            bt_report_browes.setText("此报告无电子版，无法在线浏览");
                            bt_report_mail.setVisibility(View.GONE);
                        }else{
                            if(hasBought &&CMTextUtils.isNotEmpty(mInfo.repVer)&& mInfo.repVer.equals("印刷版") ){
                                bt_report_browes.setText("立即购买");
                            }
                            if(!hasBought){
                                if(CMTextUtils.isEmpty(mInfo.priceCny)||Double.parseDouble(mInfo.priceCny) <= 0){
                                    bt_report_browes.setText("申请会员");
                                }else{
                                    bt_report_browes.setText("立即购买");
                                }
                                
                                bt_report_mail.setVisibility(View.GONE);
                            }else if(hasBought){
                                bt_report_browes.setText("手机浏览");
                                bt_report_mail.setVisibility(View.VISIBLE);
                                showPdfFile();
                            }
                        }
                    }else{
                        Toast.makeText(CMApplication.getApplicationContext(),info.msg,Toast.LENGTH_LONG).show();
                    }
                }
            }else if(resultCode==2){//二级网络异常
                ToastUtil.show("网络异常，当前无可用网络");
            }
        }else if(actionId == 171){
            // Answer to the mail request sent by sendMail.
            if(resultCode == 1){
                BaseInfo info = resultInfoList.get(0);
                if (info!=null) {
                    // 有数据/网络异常等
                    if (info.error==-1) {
                        ToastUtil.showShortTime("已发送至您的邮箱!");
                    }else{
                        Toast.makeText(CMApplication.getApplicationContext(),info.msg,Toast.LENGTH_LONG).show();
                    }
                }
            }else if(resultCode==2){//二级网络异常
                ToastUtil.show("网络异常，当前无可用网络");
            }
        }else if(actionId == 163){  //查看是否已收藏
            // Answer to the collect check sent in onCreate; setCollectView then draws the icon
            // from the new flag.
            if(resultCode==1){
                BaseInfo info = resultInfoList.get(0);
                if (info!=null) {
                    // 有数据/网络异常等
                    if (info.error==-1) {
                        CollectCheckInfo checkInfo = (CollectCheckInfo) info;
                        isCollected = checkInfo.isCollect;
                        
                        setCollectView();
                    }else{
                        Toast.makeText(CMApplication.getApplicationContext(),info.msg,Toast.LENGTH_LONG).show();
                    }
                }
            }else if(resultCode==2){//二级网络异常
                ToastUtil.show("网络异常，当前无可用网络");
            }
        
        }else if(actionId == 142){  //付费报告DOWN_URL
        	// Closes the dialog opened by showPdfFile when it asked for the URL; an empty
        	// downloadURL ends the chain with no message.
        	CMDialogUtil.destoryDialog(mProgressDialog);
        	mProgressDialog = null;
            if(resultCode==1 && resultInfoList.size()>0){
                BaseInfo info = resultInfoList.get(0);
                if (info!=null) {
                    if (info.error==-1) {
                        ReportPdfUrlInfo pdfInfo = (ReportPdfUrlInfo) info;
                        String pdfurl = pdfInfo.downloadURL;
                        if(CMTextUtils.isNotEmpty(pdfurl)){
                            // Relies on the savePath and saveName that the same showPdfFile call
                            // set before requesting the URL.
                            downloadPdfFile(pdfurl);
                        }
                    }
                }
            }
        }else if (actionId == 89) {
        	// Opens mSavePath when the download succeeded, and
        	// closes the dialog opened by downloadPdfFile.
        	CMDialogUtil.destoryDialog(mProgressDialog);
        	mProgressDialog = null;
            if (resultCode == 1) {
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(CMApplication.getApplicationContext(), "下载成功", 1).show();
                goToViewPdf();
            } else {
                ToastUtil.show("下载失败");
            }
           
        } else if (actionId == 66) {
            // Answer with the user's collect list. Every entry is cast to CollectListInfo, and its
            // dataId plus a comma is appended; ids 3 and 9, for example, add "3,9,".
            if (resultCode == 1  && resultInfoList!=null && resultInfoList.size()>0) {
                BaseInfo info = resultInfoList.get(0);
                if (info != null) {
                    // 有数据/网络异常等
                    if (info.error == -1) {
                            for (BaseInfo baseInfo : resultInfoList) {
                                collectInfo = (CollectListInfo) baseInfo;
                                myCollects+=collectInfo.dataId + ",";  //我所有的收藏
                            }
                          // Takes the state of the last entry only.
                          stateInfo = collectInfo.state;
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), info.msg, Toast.LENGTH_LONG).show();
                    }

                }
            } else if (resultCode == 2) {// 二级网络异常
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }
    
    
    
    private void downloadPdfFile(String pdfurl){
        // Needs a URL, a folder and a name. The download result comes back as action 89, whose
        // branch closes the dialog shown here.
        if(!CMTextUtils.isEmpty(pdfurl)&&!CMTextUtils.isEmpty(savePath)&&!CMTextUtils.isEmpty(saveName)){
            DaoControler.getInstance(this).executeDownPDFFileByUrl(pdfurl, savePath, saveName);
            if (!isFinishing()) {
	            mProgressDialog = ProgressDialog.show(this, null, "正在下载…", true,true);
	        }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Each branch checks both the source observable and the tag string. A verified payment on
        // any of the three controllers, or a coupon payment, reloads details through getDetails;
        // for a bought PDF that reload then opens or downloads the file.
        if (data instanceof String && observable == PayAliControler.onPayAliControlerObservable) {
            if (((String) data).equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS")) {
                // 成功
                getDetails();
            }
        } else  if (data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
            if (((String) data).equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
                // 成功
                getDetails();
            }
        } else  if (data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable) {
            if (((String) data).equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
                // 成功
                getDetails();
            }
        } else  if (data instanceof String && observable == PayChannelListActivity.onPayChannelListActivity) {
            if (((String) data).equals(PayChannelListActivity.TAG_ON_PAY_COUPON_SUCCESS)) {
                // 优惠券支付成功
                getDetails();
            }
        }
        
    }
    
    private boolean isPdfFile(){
        // A case-insensitive match, so "PDF" and "pdf" both pass, while an empty or null type
        // fails.
        return CMTextUtils.isNotEmpty(mCurrentReportFileType)&&mCurrentReportFileType.equalsIgnoreCase("pdf");
    }

    private void sendMail(String mail) {
        // Empty and badly formed addresses get the same message and send nothing.
        if(CMTextUtils.isEmpty(mail)){
            ToastUtil.show("请输入合法邮箱");
        }else if(!CMRegFormat.isValidMail(mail)){
            ToastUtil.show("请输入合法邮箱");
        }else{
            // A valid address is saved before sending, so showMailInputDialog fills it in next
            // time; the answer arrives as action 171.
            CurrentUserLoginData.getInstance().savePurchaseDataEmail(mail);  
            DaoControler.getInstance(this).paymentReportSend(repId, mail);
        }
    }

    private void setCollectView() {
        // Used by the collect-check answer; the add and delete branches set the icon themselves.
        if(isCollected){
            iv_collect.setImageResource(R.drawable.collect_yes);
        }else{
            iv_collect.setImageResource(R.drawable.collect_no);
        }
    }

    private void showMailInputDialog() {
        
        // The dialog is built fresh on each call, filled in with the last saved purchase address
        // when one exists.
        mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_input_mail_tip, null);
        
        final EditText et_mail = (EditText) layout.findViewById(R.id.et_mail);
        String mailSP = CurrentUserLoginData.getInstance().getPurchaseDataEmail(); 
        if(CMTextUtils.isNotEmpty(mailSP)){
            et_mail.setText(mailSP);
        }
        TextView tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String mail = et_mail.getText().toString();
                sendMail(mail);
                // The dialog is dismissed after sendMail whether or not the address passed, so an
                // invalid entry closes it behind the toast.
                mDialog.dismiss();
            }
        });
        ImageView iv_cancel = (ImageView) layout.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // With CENTER gravity and an x offset of 0, the dialog sits in the middle of the screen.
        lp.x = 0;
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        // Neither an outside touch nor back closes it; only OK or the cancel icon does.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(layout);
        mDialog.show();
    }

    private void showPdfFile() {

        // The file name comes from the report name passed through replaceExceptFileName, or from
        // reportId when there is no name. For example, a report with no name and id 123 is saved
        // as 123.pdf in the pay folder.
        savePath = FileUtil.DIR_SDCARD_PEDATA_PDF_PAY;
        if(mInfo!=null&&CMTextUtils.isNotEmpty(mInfo.repName)){
            saveName = StringFormatUtil.replaceExceptFileName(mInfo.repName)+".pdf";
        }else{
            saveName = reportId  + ".pdf";
        }
        mSavePath = savePath+ saveName;
        File file = new File(mSavePath);
        // A file already at that path is opened directly, with no network call. Otherwise the
        // download URL is requested (action 142), and its branch starts the download.
        if(file.exists()){
            goToViewPdf();
        }else{
            DaoControler.getInstance(this).getReportDownloadUrlPayment(reportId);//服务端下载url
            if(this!=null && !isFinishing()){
                mProgressDialog = ProgressDialog.show(this, null, "正在加载…",  true, true);
            }
        }
    }

    private void goToViewPdf() {
       
        // Opens whatever file mSavePath names; after a download, that is the file just saved.
        IntentUtil.openPDFReader(this, mSavePath);
    }

  

    private void updateDanmakuView(boolean isChecked) {
        // Toggles visibility only; the comment data in the layout is kept.
        if(isChecked){
            dl_danmaku.setVisibility(View.VISIBLE);
        }else{
            dl_danmaku.setVisibility(View.GONE);
        }
    }

   

}
