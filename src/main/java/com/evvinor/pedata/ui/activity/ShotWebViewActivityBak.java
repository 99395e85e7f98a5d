/*
 * Loads the HTML from the Intent's "html" extra into a WebView, resolving it against the Pedata
 * asset folder. On the make button it saves the container layout as a PNG in external storage. A
 * progress dialog is shown when the capture starts and is destroyed in onResume through the
 * inherited mProgressDialog field. The share button is given the click listener, but onClickView
 * has no case for it, so tapping it does nothing.
 */
package com.evvinor.pedata.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.common.util.CMDialogUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ViewShotUtil;

import java.util.List;
import java.util.Observable;

public class ShotWebViewActivityBak extends BaseActivity {
    public static final String TAG = "ShotWebViewActivity";

	/**
	 * Path of the latest saved capture, set by shotViewSave.
	 */
	private String mFilePathAbs=null;
    LinearLayout layContainer;
    Button btnMake;
    Button btnShare;
    WebView webView;
    private TitleBarView titleView;
    private String html;
    @Override
    protected void initView() {
    	//获取控件
    	titleView = (TitleBarView)findViewById(R.id.titleBarView);
		titleView.initSubView("预览分享", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			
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
	        
	        // Returning true after loadUrl keeps followed links inside this WebView.
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return true;
	        }
	    });
		
		//加载数据
		webView.loadDataWithBaseURL("file:///android_asset/smt_native_resources/Pedata/", html, "text/html", "utf-8",null);
	}
    
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
        case R.id.btnMake:
        	//生成图片
        	shotViewSave();
        	break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_webview);
        
        Intent intent=getIntent(); 
		if(intent!=null)
		{
			html=intent.getStringExtra("html");
		}
		
        // initView runs after html is read, since it loads that string into the WebView.
        initView();

    }

    
    /**
     * 保存图片
     */
    private void shotViewSave(){
    	// Indeterminate and cancelable by the user; it stays up until onResume destroys it or the
    	// user cancels it.
    	mProgressDialog = ProgressDialog.show(this, null, "正在生成…", true, true);
    	 
    	Bitmap bm = ViewShotUtil.getViewShot(layContainer,this);
    	String filePath=Environment.getExternalStorageDirectory().getPath() + "/";
    	// Each capture gets a new name from the current millisecond count, so earlier files are
    	// kept.
    	String fileName=System.currentTimeMillis()+".png";
    	FileUtil.saveBitmap(bm, filePath,fileName);
    	mFilePathAbs=filePath+fileName;
    	layContainer.requestLayout();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// 去进度dialog
		CMDialogUtil.destoryDialog(mProgressDialog);
	}

	
	@Override
	public void update(Observable observable, Object data) {

	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

	}
}
