/*
 * Shows HTML passed in through the launching Intent inside a WebView, then saves the container
 * layout as a PNG in external storage. It then either reports the saved path or offers a bottom
 * dialog to share the image through the WeChat SDK. onCreate reads the "html" and "type" extras
 * before initView runs, because initView picks the asset base folder from the type and loads the
 * HTML. Both buttons call shotViewSave, which stores the file path in mFilePathAbs, and the share
 * dialog's items then read that path in sharePicture. Every click, including those from the dialog
 * rows, goes through onClickView.
 */
package com.evvinor.pedata.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ViewShotUtil;
import com.evvinor.pedata.util.WechatShareUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 预览
 */
public class ShotWebViewActivity extends BaseActivity {
    public static final String TAG = "ShotWebViewActivity";

	/**
	 * Absolute path of the latest saved screenshot: set by shotViewSave, cleared after the save
	 * toast, and read by sharePicture.
	 */
	private String mFilePathAbs=null;
    LinearLayout layContainer;
    Button btnMake;
    Button btnShare;
    WebView webView;
    private TitleBarView titleView;
    private String html;
    /**
     * Page kind from the "type" extra; it decides which asset folder the HTML's relative links
     * resolve against.
     */
    private String mType;

	 // IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;
    @Override
    protected void initView() {
    	//获取控件
    	titleView = (TitleBarView)findViewById(R.id.titleBarView);
		titleView.initSubView("截图预览", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		},  new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		layContainer=(LinearLayout)findViewById(R.id.layContainer);
		btnMake=(Button)findViewById(R.id.btnMake);
		btnMake.setOnClickListener(this);
		
		btnShare=(Button)findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);
		
		webView=(WebView)findViewById(R.id.webView);
		WebSettings setting=webView.getSettings();
		setting.setJavaScriptEnabled(true);
		//流式布局
		webView.getSettings().setUseWideViewPort(true);  
        webView.getSettings().setLoadWithOverviewMode(true); 
		//cache mode
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				//重新布局刷新控件
				view.requestLayout();
			}
	        
	        // Returning true after loading the URL here keeps followed links inside this WebView
	        // instead of handing them to another app.
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return true;
	        }
	    });
		
		//加载数据
		if(CMTextUtils.isNotEmpty(mType)){
			if(mType.equals("org") || mType.equals("person") || mType.equals("fund") || mType.equals("project")){
				webView.loadDataWithBaseURL("file:///android_asset/smt_native_resources/Pedata4_0/", html, "text/html", "utf-8",null);
			}else {
				webView.loadDataWithBaseURL("file:///android_asset/smt_native_resources/Pedata/", html, "text/html", "utf-8",null);
			}
		}else {
			webView.loadDataWithBaseURL("file:///android_asset/smt_native_resources/Pedata/", html, "text/html", "utf-8",null);
		}
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		// 去进度dialog
		CMDialogUtil.destoryDialog(mProgressDialog);
	}
    
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
        case R.id.btnMake:
        	//生成图片
        	shotViewSave();
        	// The path is shown and then cleared, so a later share has to save a new file first.
        	ToastUtil.show("保存成功,路径:"+mFilePathAbs);
        	mFilePathAbs=null;
        	break;
        case R.id.btnShare:
        	//生成图片
        	shotViewSave();
        	// mFilePathAbs stays set here so the dialog items can pass it to sharePicture.
        	showShareDialog();
        	break;
        // These ids belong to the share dialog layout and get this listener only once
        // showShareDialog has run, so mDialog is set when their clicks arrive.
        case R.id.textView_icon1:
        case R.id.textView_icon1_text:
        	sharePicture(0);
        	break;
        case R.id.textView_icon2:
        case R.id.textView_icon2_text:
        	
        	break;
        case R.id.textView_icon3:
        case R.id.textView_icon3_text:
        	sharePicture(1);
        	break;
        case R.id.textView_share_button_cancel:
        	mDialog.dismiss();
        	break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_webview);
        
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(ShotWebViewActivity.this, "YOUR_WECHAT_APP_ID");
        
        Intent intent=getIntent(); 
		if(intent!=null)
		{
			html=intent.getStringExtra("html");
			mType=intent.getStringExtra("type");
		}
		
        // initView must run after the extras are read, since it reads html and mType.
        initView();
    }

    /** 一次性的事务id*/
	private String buildTransaction(final String type) {
		// Builds the id from the type prefix followed by the current millisecond count, e.g. "img"
		// and 1234 give "img1234"; a null type yields only the digits.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * 分享图片
	 * 
	 * @param flag
	 *            0 代表分享给朋友，1 代表分享到朋友圈
	 */
	private void sharePicture(int flag) {
		String imgPath=mFilePathAbs;
		File file = new File(imgPath);
		// A missing file stops here with a toast, before any bitmap decoding.
		if (file == null || !file.exists()){
			ToastUtil.show("文件不存在!");
			return;
		}
		
		//实例化一个WXImageObject对象
		WXImageObject imgObj = new WXImageObject();
		//设置图片的路径绝对路径
		imgObj.setImagePath(imgPath);
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		msg.title = "私募通，我看行";
		// The full image is decoded only to make a 200 by 200 thumbnail and is recycled right
		// after scaling.
		Bitmap bmp = BitmapFactory.decodeFile(imgPath);
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200,200, true);
		bmp.recycle();
		msg.thumbData = WechatShareUtil.bmpToByteArray(thumbBmp, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		// flag 0 targets a chat session and 1 the timeline; any other value returns without
		// sending or closing the dialog.
		if (flag == 0){
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}else if(flag == 1){
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}else{
			return;
		}		
		api.sendReq(req);
		api.openWXApp();
		mDialog.dismiss();
	}

    
    /**
     * 保存图片
     */
    private void shotViewSave(){
    	Bitmap bm = ViewShotUtil.getViewShot(layContainer,this);
    	// Files go to the external storage root and are named by the current millisecond count
    	// plus ".png", so each save makes a new file.
    	String filePath=Environment.getExternalStorageDirectory().getPath() + "/";
    	String fileName=System.currentTimeMillis()+".png";
    	FileUtil.saveBitmap(bm, filePath,fileName);
    	mFilePathAbs=filePath+fileName;
    	// Asks for a new layout pass on the container after the capture.
    	layContainer.requestLayout();
    }
    
    private Dialog mDialog;
    private void showShareDialog(){
    	// Builds a dialog anchored to the bottom that closes on an outside touch; the icon and the
    	// text view of each item both route to onClickView.
    	mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
    	LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
    	LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_menu_layout, null);
    	layout.setMinimumWidth(10000);

    	layout.findViewById(R.id.textView_icon1).setOnClickListener(this);
    	layout.findViewById(R.id.textView_icon2).setOnClickListener(this);
    	layout.findViewById(R.id.textView_icon3).setOnClickListener(this);
    	layout.findViewById(R.id.textView_share_button_cancel).setOnClickListener(this);
    	
    	layout.findViewById(R.id.textView_icon1_text).setOnClickListener(this);
    	layout.findViewById(R.id.textView_icon2_text).setOnClickListener(this);
    	layout.findViewById(R.id.textView_icon3_text).setOnClickListener(this);

    	Window w = mDialog.getWindow();
    	WindowManager.LayoutParams lp = w.getAttributes();
    	lp.x = 0;
    	final int cMenuHeight = -1000;
    	lp.y = cMenuHeight;
    	lp.gravity = Gravity.BOTTOM;
    	mDialog.onWindowAttributesChanged(lp);
    	mDialog.setCanceledOnTouchOutside(true);
    	mDialog.setContentView(layout);
    	mDialog.show();
    }
    
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

	}
	
	@Override
	public void update(Observable observable, Object data) {

	}
}
