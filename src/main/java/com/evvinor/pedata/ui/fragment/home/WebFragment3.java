/*
 * Hosts a detail page for DetailActivity in a WebView. It turns the host's type and id into a
 * bundled asset page or a plain address, then sends link clicks and JavaScript bridge calls to
 * native screens. onAttach keeps the host. Each onCreateView reads type, id and title from the
 * host, starts the collect check, builds the views once and calls loadUrl. MWebViewClient resets
 * mBridgeTrusted at every page start, and each JsInteration method does nothing unless that flag
 * is set. Collect state comes back through onResponseResult, and payment results arrive in update
 * from ReportBuyWebActivity's observables and are handed to the page as a JavaScript call.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.EMCallBack;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CouponInfo;
import com.evvinor.pedata.info.EaseMobInfo;
import com.evvinor.pedata.info.NewWebviewInfo;
import com.evvinor.pedata.info.ObserveInfo;
import com.evvinor.pedata.info.PaymentReportListViewInfo;
import com.evvinor.pedata.info.ShareInfo;
import com.evvinor.pedata.info.WebOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.NetReponseResultParser;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.BarcodeActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.InvestorAuthenticationActivity;
import com.evvinor.pedata.ui.activity.PicViewActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.ShotWebViewActivity;
import com.evvinor.pedata.ui.activity.buy.ReportBuyWebActivity;
import com.evvinor.pedata.ui.activity.fund.FundExitCaseActivity;
import com.evvinor.pedata.ui.activity.fund.FundInvestCaseActivity;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.activity.org.OrgExitCaseActivity;
import com.evvinor.pedata.ui.activity.org.OrgFundCaseActivity;
import com.evvinor.pedata.ui.activity.org.OrgInvestCaseActivity;
import com.evvinor.pedata.ui.activity.org.OrgManagerActivity;
import com.evvinor.pedata.ui.activity.report.ReportGoodsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.ViewPagerFragment;
import com.evvinor.pedata.util.CookieUtil;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.StringFormatUtil;
import com.evvinor.pedata.util.ViewShotUtil;

import java.net.URLDecoder;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 详情页面使用的 WebFragment，加载 html 页面并拦截其中的跳转
 */
@SuppressLint({"NewApi", "ValidFragment" })
public class WebFragment3 extends ViewPagerFragment implements RequestResultListener,OnClickListener ,Observer{	public static BaseObservable onWebFragmentObservable = new BaseObservable();

	private static final String TAG = "WebFragment";

	// 电子币改变
	public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";
	
	// Creates an instance whose mUrl stays empty until loadUrl picks an address from the host's
	// type.
	public static WebFragment3 newInstance() {
		WebFragment3 fragment = new WebFragment3();
		return fragment;
	}
	public WebFragment3() {
	}
	// The given url is loaded only when the host's type matches none of the branches in loadUrl,
	// because every matching branch overwrites mUrl.
	public WebFragment3(String url) {
		mUrl = url;
	}
	
	/**
	 * 获取js上传的数据
	 */
	public void getJSData() {
		// Runs the page's GetShareData function with the argument android; share data the page
		// sends to sendDataToAndroid is passed to the host's share dialog.
		webView.loadUrl("javascript:GetShareData('android')");
	}
	
	/**
	 * 通知js返回生成截图用的html源码
	 */
	public void getJSDataShotHtmlSource() {
		// Does nothing while mTypeGetShot is unset or empty, which holds for types whose loadUrl
		// branch assigns no shot type. Otherwise the type is quoted into the call, so ORG gives
		// GetShotHtmlSource('android','org').
		if(CMTextUtils.isNotEmpty(mTypeGetShot)){
			webView.loadUrl("javascript:GetShotHtmlSource('android','"+mTypeGetShot+"')");
		}
	}
	
	/**
	 * 获取聊天的数据
	 */
	public void getChatMessageByJS(){
		// Runs the page's GetEasemobData function; chat data the page returns through
		// sendEasemobData opens the chat screen.
		webView.loadUrl("javascript:GetEasemobData('android')");
	}

	// 当前加载的网页地址
	private String mUrl = "";

	// 当前页面是否为应用自己的页面，只有这样的页面才可调用 JS 桥
	private volatile boolean mBridgeTrusted = false;
	
	// Created in initView; loadUrl, the bridge callbacks and notifyJsPaySuccess all use it, so
	// they need initView to have run first.
	private WebView webView = null;
	
	// Assigned only in onAttach, and only when the host is a DetailActivity; otherwise it stays
	// null and the instanceof checks on it fail.
	private DetailActivity  parentActivity;
	
	// Empty until onCreateView copies it from the host; initView, loadUrl, checkIfCollect and the
	// collect toggle all branch on it.
	private String mType = "";//当前详情的类型 投融等等
	// Appended to the asset page's hash route by loadUrl, or used as the whole address for
	// ACTION_NAME_TYPE_SHOW_JUST.
	private String mId ;
	
	// shouldOverrideUrlLoading tests these markers with contains in a fixed order: barcode,
	// detail, mail, tel, then outuri. A link that holds several markers goes to the first one that
	// matches.
	private String mUrlDetailTag = "appdetail://";//需要拦截的类型
	private String mUrlMailTag = "mailto:";//需要拦截的类型 邮件
	private String mUrlTelTag = "tel:";//需要拦截的类型 电话
	// handleOutUriBlock splits the link on this marker and uses the text after it as the target
	// address.
	private String mUrlOutBroserTag = "outuri//";//外部网址
	private String mUrlTagBarcode = "barcode/image";//二维码
	// Only acts together with "List". #openOrgbasic also contains this text, so a link holding
	// #openOrgbasic and List takes the handleOrgJump branch before the #openOrgbasic branch is
	// reached.
	private String mUrlOrgJump = "#openOrg";
	private String mUrlOpenOrgbasic = "#openOrgbasic";
	private String mUrlFundJump = "#openFund";

	
	private String mTitle = "";
	// Assigned by loadUrl for some types. It is passed to GetShotHtmlSource and to
	// ShotWebViewActivity, and it also decides whether iv_shot_share is shown.
	private String mTypeGetShot;// 生成截图分享时使用的类型
	
	View rootView;
    LinearLayout layContainer;
	TitleBarView titleView = null;
	ImageView iv_main_tab_title_left;
	ImageView iv_main_tab_title_Right;
	TextView tv_main_tab_title_middle;
	View layout_title_bar;
	ImageView iv_collect;
	ImageView iv_goto_top;
	private ImageView iv_shot_share;
	private boolean isCheckedDanmaku = true;

	private ProgressDialog mProgressDialog;

	private ImageView iv_search;
	
	/**
	 * 根据类型获取 评论的类型
	 * @param type
	 * @return
	 */
	private String getCommentType(String type){
		String result = "";
		if(CMTextUtils.isNotEmpty(type)){
			if(mType.equals("ACTION_NAME_TYPE_IPO")){
				result = "1";
			}else if(mType.equals("ACTION_NAME_TYPE_EXIT")){
				result = "2";
			}else if(mType.equals("ACTION_NAME_TYPE_INVEST")){
				result = "3";
			}else if(mType.equals("ACTION_NAME_TYPE_MA")){
				result = "4";
			}
		}
		return result;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registers with the three payment observables once per instance; onDestroy removes the
		// same three registrations. Payment results sent in between reach update.
		if(!mIsInited){
			ReportBuyWebActivity.onPayAliControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable.addObserver(this);
			mIsInited = true;
		}
    	// Type, id and title are copied from the host on every view creation, before initView and
    	// loadUrl read them.
    	if(parentActivity instanceof DetailActivity){
    		mType =  ((DetailActivity)(parentActivity)).getInfoType();
    		mId =  ((DetailActivity)(parentActivity)).getInfoId();
    		mTitle =  ((DetailActivity)(parentActivity)).getBarTitle();
    	}
    	// The outcome of this check is handled in onResponseResult, which sets isCollected and
    	// redraws iv_collect.
    	checkIfCollect();
		// The inflated view is cached across onCreateView calls. On reuse it is detached from its
		// old parent first, because Android refuses to add a view that already has a parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html2, container, false);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		}
		// Runs on every onCreateView, including when the cached view is reused, so the page is
		// loaded again each time the view is recreated.
		loadUrl();
		return rootView;
	}
	
	// Looks up the views and wires the click listeners. It shows or hides the title bar, collect
	// icon and go-to-top arrow by mType, then configures the WebView and its JavaScript bridge.
	private void initView(){
		layContainer = (LinearLayout)rootView.findViewById(R.id.layContainer);
    	iv_goto_top =  (ImageView)rootView.findViewById(R.id.iv_goto_top);
    	iv_goto_top.setOnClickListener(this);
    	
   		layout_title_bar =  rootView.findViewById(R.id.layout_title_bar);
    	iv_collect =  (ImageView)rootView.findViewById(R.id.iv_collect);
    	iv_collect.setOnClickListener(this);
    	iv_collect.setVisibility(View.GONE);		
    	
    	iv_search =  (ImageView)rootView.findViewById(R.id.iv_search);
    	iv_search.setOnClickListener(this);
    	
    	
    	
		// With any type set, the title bar is shown. The collect icon appears only for the listed
		// types, and the go-to-top arrow only for ORG, OPEN_DETAIL_OPEN_PROJECT_VIEW,
		// FUND_GOVERMENT and PERSON. With no type, the whole bar is hidden.
		if(CMTextUtils.isNotEmpty(mType)){
			if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW") ||
			mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW") ||
		   	mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_EP_NEED") || 
		   	mType.equals("ACTION_NAME_TYPE_FUND") || 
		   	mType.equals("ACTION_NAME_TYPE_PERSON") || mType.equals("ACTION_NAME_TYPE_PROJECT") ||
		   	mType.equals("ACTION_NAME_TYPE_INVEST") || mType.equals("ACTION_NAME_TYPE_MA") ||
		   	mType.equals("ACTION_NAME_TYPE_QCC") ||mType.equals("ACTION_NAME_TYPE_EP") || mType.equals("ACTION_NAME_TYPE_IPO") || mType.equals("ACTION_NAME_TYPE_EXIT") ||
		    mType.equals("ACTION_NAME_TYPE_SP") || mType.equals("ACTION_NAME_TYPE_LP") || mType.equals("ACTION_NAME_TYPE_APP")){
				iv_collect.setVisibility(View.VISIBLE);
				// isCollected is still false at this point, so the empty icon is drawn until the
				// collect query reply arrives.
				setCollectView();
			}
			if(mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW") ||
			mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT") ||
					mType.equals("ACTION_NAME_TYPE_PERSON") ){
				iv_goto_top.setVisibility(View.VISIBLE);
				
			}else{
				iv_goto_top.setVisibility(View.GONE);
			}
			layout_title_bar.setVisibility(View.VISIBLE);
		}else{
			layout_title_bar.setVisibility(View.GONE);
		}

		// The left title icon closes the host activity, if the fragment is still attached.
		iv_main_tab_title_left  = (ImageView) rootView.findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (getActivity()!=null) {
					getActivity().finish();
					
				}
			}
		});
		// The right title icon asks before opening mUrl in an outside browser. The dialog only
		// appears when mUrl passes isValidUrl.
		iv_main_tab_title_Right = (ImageView) rootView.findViewById(R.id.iv_main_tab_title_Right);
		iv_main_tab_title_Right.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				 showOpenBrowserDialog();
			}
			
		});
		tv_main_tab_title_middle = (TextView) rootView.findViewById(R.id.tv_main_tab_title_middle);
		iv_shot_share = (ImageView) rootView.findViewById(R.id.iv_shot_share);
		iv_shot_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getJSDataShotHtmlSource();
			}
		});
		
		tv_main_tab_title_middle.setText(mTitle);
		webView = (WebView) rootView.findViewById(R.id.web_report);
		WebSettings ws = webView.getSettings();
		// User zoom is turned off. Built-in zoom is on with its on-screen controls hidden, so the
		// page layout decides the scale.
		ws.setSupportZoom(false); // 不支持手动缩放 
		ws.setBuiltInZoomControls(true); // 启用内置缩放 
		ws.setDisplayZoomControls(false);
		ws.setDefaultTextEncodingName("utf-8");
		// Required both for the javascript: calls this class makes and for pages to reach
		// androidObject.
		ws.setJavaScriptEnabled(true);
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true);
		ws.setDomStorageEnabled(true);
		// setAllowUniversalAccessFromFileURLs exists from API 16, hence the version check; it
		// stops file-scheme pages from reading other origins.
		if (Build.VERSION.SDK_INT >= 16) {
			//禁止 file 协议的文件中 跨域加载
			ws.setAllowUniversalAccessFromFileURLs(false);
		}
		
		webView.setFocusable( true );
		webView.setInitialScale(1);
		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new  WebChromeClient());
		 //给JS暴露功能接口
		webView.addJavascriptInterface(new JsInteration(), "androidObject");
	}
	
	/**
	 * 监听滚动布局的位置，通过判断位置的调用，判断是否应该显示回到顶部的箭头
	 */
	@SuppressWarnings("deprecation")
	private void setScrollTopView() {
		int sizeContainerY = layContainer.getHeight();// 滚动布局的总高度
		int sizeWebViewY = webView.getContentHeight();// webview内部布局的总高度
		CMLog.i(TAG,"WebFragment"+"sizeContainerY=" + sizeContainerY+ "  sizeWebViewY" + sizeWebViewY);
		if(sizeWebViewY > sizeContainerY){
			iv_goto_top.setVisibility(View.VISIBLE);
		}else{
			iv_goto_top.setVisibility(View.GONE);
		}
	}
	
	// Chooses the address by mType. SHOW_JUST uses mId as the full address, and P2P uses a fixed
	// asset page. The other listed types append mId to a hash route of a bundled index.html. For
	// example, ORG with id 42 gives the Pedata4_0 index.html with hash #openOrgDetailView/42 and
	// shot type org. An unlisted type keeps mUrl as it was.
	private void loadUrl(){
		if(mType.equals("ACTION_NAME_TYPE_SHOW_JUST")){
			mUrl = mId;
		}else if( mType.equals("ACTION_NAME_TYPE_P2P")){
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		}else if( mType.equals("ACTION_NAME_TYPE_ORG")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/"+ mId;
			mTypeGetShot = "org" ;
		}else if( mType.equals("ACTION_NAME_TYPE_EP_NEED")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpNeedDetailView/"+ mId;
		}else if( mType.equals("ACTION_NAME_TYPE_FUND")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openFundDetailView/"+ mId;
			mTypeGetShot = "fund" ;
		}else if( mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openGovFundDetailView/"+ mId;
			mTypeGetShot = "fund_goverment" ;
		}else if( mType.equals("ACTION_NAME_TYPE_PROJECT")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/"+ mId;
			mTypeGetShot ="project";
		}else if( mType.equals("ACTION_NAME_TYPE_APP")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/"+ mId;
			mTypeGetShot ="app";
		}else if( mType.equals("ACTION_NAME_TYPE_INVEST")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/invest/"+ mId;
			mTypeGetShot ="invest";
		} else if( mType.equals("ACTION_NAME_TYPE_IPO")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ipo/"+ mId;
			mTypeGetShot ="ipo";
		}else if( mType.equals("ACTION_NAME_TYPE_MA")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ma/"+ mId;
			mTypeGetShot ="ma";
		}else if( mType.equals("ACTION_NAME_TYPE_EXIT")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/exit/"+ mId;
			mTypeGetShot ="exit";
		}else if( mType.equals("ACTION_NAME_TYPE_PERSON")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openPersonDetail/"+ mId;
			mTypeGetShot ="person";
		}else if( mType.equals("ACTION_NAME_TYPE_LP")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openLpDetailView/"+ mId;
			mTypeGetShot ="lp";
		}else if( mType.equals("ACTION_NAME_TYPE_SP")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openSpDetailView/"+ mId;
			mTypeGetShot ="sp";
		}else if( mType.equals("ACTION_NAME_TYPE_EP")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpDetailView/"+ mId;
			mTypeGetShot ="qkep";
		}else if( mType.equals("ACTION_NAME_TYPE_QCC")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#QccCompanyDetail/"+ mId;
			mTypeGetShot ="qccep";
		}else if(mType.equals("ACTION_NAME_TYPE_APP")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/"+ mId;
		} else if(mType.equals("ACTION_NAME_TYPE_ITCOMPANY")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/"+ mId;
		}else if(mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITInvest/"+ mId;
			mTypeGetShot = "itjuzi_invest";
		} else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicView/" + mId;
		} else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicBaseInfoView/" + mId;
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicRegInfoView/" + mId;
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicEventInfoView/" + mId;		
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicLawInfoView/" + mId;						
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicFundInfoView/" + mId;							
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicDealInfoView/" + mId;							
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicProjectInfoView/" + mId;							
		}else if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicNewsInfoView/" + mId;							
		} else if(mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW")){
			mUrl ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openProjectView/" + mId;
			mTypeGetShot = "project";
		}
		
		// The share button is shown only when a shot type is set and the type is not EP, QCC,
		// OPENORGBASICVIEW or FUND_GOVERMENT. So EP, QCC and FUND_GOVERMENT assign a shot type yet
		// keep the button hidden.
		if(!CMTextUtils.isEmpty(mTypeGetShot) && 
				(!mType.equals("ACTION_NAME_TYPE_EP")) && (!mType.equals("ACTION_NAME_TYPE_QCC"))
				&& (!mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")) && (!mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT"))){
			iv_shot_share.setVisibility(View.VISIBLE);
		}else{
			iv_shot_share.setVisibility(View.GONE);
		}
		CMLog.i(TAG,"详情页面 mUrl=" + mUrl);
		// Copies the session cookies for the service back end into the WebView before the page
		// loads, so its requests carry the login.
		CookieUtil.synCookies(webView,"https://app.service.example/APP_BACK/");
		if (mUrl.contains("pages/topic/industry_rank_list.html")) {
		}
		// Loading fires onPageStarted, which sets mBridgeTrusted for this address before the
		// bridge can be used.
		webView.loadUrl(mUrl);
	}
	
	// Tracks page starts to control bridge access, adjusts the title-bar icons when a page
	// finishes, shows an error dialog on failure and sends special links to native handlers.
	class MWebViewClient extends WebViewClient {
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			System.out.println("load:" + url);
			CookieManager cookieManager = CookieManager.getInstance();
			String CookieStr = cookieManager.getCookie(url);
			CMLog.i(TAG,"onLoadResource hasCookie=" + (CookieStr != null));
		}
		
		@Override
		public void onPageFinished(WebView view, String url){
			
			// The host's unOpenUrl value of 1 always hides the browser icon. Otherwise the icon
			// follows whether the finished url passes isValidUrl.
			if(parentActivity instanceof DetailActivity){//当前详情如果需要不能再用浏览器展示，则右上角不显示
				if(((DetailActivity)parentActivity).getUnOpenUrl() == 1 ){
					iv_main_tab_title_Right.setVisibility(View.GONE);
				}else{
					 if(StringFormatUtil.isValidUrl(url)){
						 iv_main_tab_title_Right.setVisibility(View.VISIBLE);
					 }else{
						 iv_main_tab_title_Right.setVisibility(View.GONE);
					 }
				}
			}
			// The title is derived from the url only when the host supplied none. Once set, it is
			// kept for later pages.
			if(CMTextUtils.isEmpty(mTitle)){
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}
			
			// Tests mUrl, the address first loaded, not the finished url, so in-page navigation
			// does not change the search icon.
			if(mUrl.contains("pages/ep_topic")){
				iv_search.setVisibility(View.VISIBLE);
			}else{
				iv_search.setVisibility(View.GONE);
			}
			view.requestLayout();
	    	super.onPageFinished(view, url);
	    }
		
		@Override
		public void  onPageStarted(WebView view, String url, Bitmap favicon) {
	    	// Recomputed at every page start from isAppPage, given the new url and the service
	    	// base address. A page reached by navigation gets its own verdict, not the previous
	    	// page's.
	    	mBridgeTrusted = isAppPage(url, "https://app.service.example/");
	    	super.onPageStarted(view, url, favicon);
	    }
		 
		/**
		 * 页面加载失败时弹窗提示
		 */
		@Override
		public void onReceivedError (WebView view, int errorCode, String description, String failingUrl){
			// Logs the failure and shows a dialog whose confirm button closes the host.
			super.onReceivedError (view, errorCode, description, failingUrl);
			CMLog.i(TAG,"加载错误 code=" + errorCode+ "  description=" + description);
			showPageErrorDialog();
		}

		@SuppressLint("NewApi")
		@Override
		public WebResourceResponse shouldInterceptRequest (final WebView view, String url) {
			// Only logs detail-scheme requests; every request, including those, takes the default
			// handling.
			if(url.startsWith(mUrlDetailTag)){
				CMLog.i(TAG,"shouldInterceptRequest  拦截 url="+url);
			}
			return super.shouldInterceptRequest(view, url);
		}
		
		/**
		 * 拦截url
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true tells the WebView not to load the link itself. Only the final branch
			// hands the decision back to the default client.
			boolean result = true;
			CMLog.i(TAG,"shouldOverrideUrlLoading url=" + url);
			// The barcode marker is tested first, so a link carrying both it and a detail marker
			// opens BarcodeActivity.
			if(url.contains(mUrlTagBarcode)){
				if(!CMTextUtils.isEmpty(url) && url.startsWith("")){
					 BaseApplication.getInstance().startActivity(BarcodeActivity.class,"ACTION_NAME",url);
				}
			}else if(url.contains(mUrlDetailTag)){//app 内部数据详情
				handleUrlBlock(url);
			}else if(url.contains(mUrlMailTag)){//处理邮箱地址拦截
				handleMailBlock(url);
			}else if(url.contains(mUrlTelTag)){//处理tel电话拦截
				handleTelBlock(url);
			}else if(url.contains(mUrlOutBroserTag)){
				//外部网址在应用内的详情页打开
				handleOutUriBlock(url);
			}else{//其他链接交给默认处理
				result = super.shouldOverrideUrlLoading(view, url);
			}
			return result;
		}

	}

	private void handleMailBlock(String url) {
		String address = url.split(":")[1];
		if(CMTextUtils.isNotEmpty(address)){
			Intent data= new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse(url));
			if (data.resolveActivity(parentActivity.getPackageManager()) != null){
				startActivity(data);
			}else {
				ToastUtil.show("请下载邮件APP!");
			}
		}
	}

	private void handleTelBlock(String url) {
		String tel = url.split(":")[1].replace("//", "");
		CMLog.i(TAG,"handleTelBlock tel=" + tel);
		if(CMTextUtils.isNotEmpty(tel)){
			Intent data=new Intent(Intent.ACTION_DIAL);
			data.setData(Uri.parse("tel:"+tel));
			startActivity(data);
		}
	}

	// Filled by handleUrlBlock from the last detail link and returned by getDetailType and
	// getDetailId. A link with fewer "//" parts leaves the previous values in place.
	String type = null;
	String id = null;
	/**
	 * 处理APP内部的跳转
	 * @param url
	 */
	private void handleUrlBlock(String url) {
		String[] array = url.split("//");
		for(int i = 0;i< array.length;i++){
			if(i == 1){
				type = array[i];
			}
			if(i == 2){
				id = array[i];
			}
		}
		// Each branch tests the whole link with contains, in order, and the first match wins. The
		// final else treats the type as a detail route.
		if (url.contains("openCertView")) {
			
			BaseApplication.getInstance().startActivity(
					InvestorAuthenticationActivity.class);
		
		} else if (url.contains("openClassicReportView")) {
			
			Intent intent = new Intent();
			intent.setClass(getActivity(), ReportGoodsActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is set on these intents because some of them are built with a
			// context that may not be an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			
		} else if (url.contains("openBPView")) {

			// 将要跳转到的页面
			String newUrl = "https://app.service.example/APP_BACK/epneed/previewBP?epNeedId="
					+ id + "&dt=" + System.currentTimeMillis();

			// Opens the preview address as a plain page. unOpenUrl 1 makes the new fragment's
			// onPageFinished hide the outside-browser icon.
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "BP详情");
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", newUrl);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
		} else if (url.contains("openPaymentReportView")) {//付费报告详情
			BaseApplication.getInstance().startActivity(
					ReportPayDetailsActivity.class,
					"reportId", id);
		} else if (url.contains("openNewsDetailView")) {
			// The id must be a decimal integer; any other text makes Integer.parseInt throw
			// NumberFormatException.
			BaseApplication.getInstance().startActivity(
					NewsListDetailActivity.class,
					"INTENT_ACTION_KEY_NEWS_ID",
					Integer.parseInt(id));
		} else if (url.contains("searchQccCompany")) {// 跳转搜索

			String companyName = "";
			// Only an id starting with % is URL-decoded. Any other id leaves companyName empty, so
			// the search opens with no key.
			if(id.startsWith("%")){
				companyName = URLDecoder.decode(id);//解码公司名
			}
			CMLog.i(TAG,"handleUrlBlock URLDecoder decode  id="+companyName);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("sort", "企业");
			intent.putExtra("ACTION_NAME_SEARCH_KEY",companyName);
			startActivity(intent);

		}else if(url.contains(mUrlOrgJump) && url.contains("List")){//各类列表界面的跳转
			
			handleOrgJump(type,id);
			
		}else if(url.contains("openPersonInvestList")){//人物的投资案例列表
			handleInvestorListJump(type, id);
		}else if(url.contains(mUrlFundJump) && url.contains("List")){
			
			handleFundJump(type, id);
			
		}else if(url.contains(mUrlOpenOrgbasic)){
			
			String newUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + type +  "/" + id ;
			CMLog.i(TAG,"handleUrlBlock type="+ type+ "   id=" + id + "    newUrl=" + newUrl);
			// The title is looked up from the raw type before the next line replaces it, so the
			// two lines must stay in this order. After the replacement, getDetailType returns the
			// mapped type.
			String nextTitle = StringFormatUtil.getDetailTitleByType(type);
			type = StringFormatUtil.getNextDetailTypeByType(type);
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE", type);
			intent.putExtra("ACTION_NAME_EVENT_ID", id);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", nextTitle);
			startActivity(intent);
			
		}else{

// 将要跳转到的页面
			String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + type +  "/" + id ;
            CMLog.i(TAG,"handleUrlBlock type="+ type+ "   id=" + id + "    newUrl=" + newUrl);
            // Same as the org-basic branch, but the title and next type are both derived from the
            // raw route, and the new screen's loadUrl chooses the page.
            String nextTitle = StringFormatUtil.getDetailTitleByType(type);
            type = StringFormatUtil.getNextDetailTypeByType(type);
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE", type);
			intent.putExtra("ACTION_NAME_EVENT_ID", id);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", nextTitle);
			startActivity(intent);
		}
		
	}

	// Takes the text after the first outuri// marker as the address. It opens only if non-empty
	// and valid per isValidUrl, as a SHOW_JUST page in a new DetailActivity. No unOpenUrl is
	// passed, so that page may offer the outside browser.
	private void handleOutUriBlock(String url) {
		String address = url.split("outuri//")[1];
		CMLog.i(TAG,"handleOutUriBlock address="+address);
		if(CMTextUtils.isNotEmpty(address) && StringFormatUtil.isValidUrl(address)){
			Intent intent = new Intent();
			intent.setClass(parentActivity, DetailActivity.class);
			intent.putExtra( "ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra( "ACTION_NAME_EVENT_ID", address);
			intent.putExtra( "ACTION_NAME_TYPE_TITLE", "项目官网");
			startActivity(intent);
		}
		
	}

	// A type containing FundInvest opens FundInvestCaseActivity and one containing FundExit opens
	// FundExitCaseActivity; id and type go along as extras.
	private void handleFundJump(String type, String id) {
		Intent intent = new Intent();
		if(type.contains("FundInvest")){
			intent.setClass(parentActivity, FundInvestCaseActivity.class);
		}else if(type.contains("FundExit")){
			intent.setClass(parentActivity, FundExitCaseActivity.class);
		}
		intent.putExtra("id",id);
		intent.putExtra("type",type);
		startActivity(intent);
	}

	private void handleOpenFundInvestListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity, FundInvestCaseActivity.class);
		intent.putExtra("type",type);
		intent.putExtra("id",id);
		startActivity(intent);
	}
	// Used for openPersonInvestList links; opens OrgInvestCaseActivity with the parsed type and
	// id.
	private void handleInvestorListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type",type);
		intent.putExtra("id",id);
		startActivity(intent);
	}


	// Tested in the order OrgManage, OrgInvest, OrgExit, OrgFund, so a type containing two of
	// these goes to the first. id and type are passed as extras.
	private void handleOrgJump(String type, String id) {
		Intent intent = new Intent();
		if(type.contains("OrgManage")){
			intent.setClass(parentActivity, OrgManagerActivity.class);
		}else if(type.contains("OrgInvest")){
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		}else if(type.contains("OrgExit")){
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		}else if(type.contains("OrgFund")){
			intent.setClass(parentActivity, OrgFundCaseActivity.class);
		}
		intent.putExtra("id",id);
		intent.putExtra("type",type);
		startActivity(intent);
	}

	/**
	 * 检查是否收藏，判断收藏图标的显示状态
	 *@see com.evvinor.pedata.util.StringFormatUtil#getDetailTypeCollect
	 */
	private void checkIfCollect(){
		// The org-basic sub-views, SHOW_JUST and FUND_GOVERMENT skip the query. Any other
		// non-empty type is mapped by getDetailTypeCollect and checked by id.
		if(!CMTextUtils.isEmpty(mType)){
			if(mType.equals("ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW") ||
			   mType.equals("ACTION_NAME_TYPE_SHOW_JUST") ||
			   mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")){
				return;
			}
			String type = StringFormatUtil.getDetailTypeCollect(mType);
			// onPause calls removeListener(this) on the same controller, and the reply is handled
			// in onResponseResult.
			DaoControler.getInstance(this).checkCollect(mId,type);
		}
	}
	
	// Starts false and changes only in the collect-related branches of onResponseResult, after a
	// successful server reply.
	private boolean isCollected = false;//是否收藏了的标识
	private void setCollectView(){
		if(isCollected){
			iv_collect.setImageResource(R.drawable.collect_yes);
		}else{
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}
	// Null until the first detail link is handled; after that it is the id part of the last such
	// link.
	public String getDetailId() {
		return id;
	}
	public String getDetailType() {
		return type;
	}
	// Set by sendEasemobData and read by gotoChatActivity.
	EaseMobInfo easeMobInfo;
	@SuppressWarnings("deprecation")
	public class JsInteration {
		@JavascriptInterface
		public void onCredits(final String result) {
			// Saves credits only when parsing gives a non-empty value. The coupon tag is sent to
			// onWebFragmentObservable whatever the parse result.
			if (!mBridgeTrusted) return;
			CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser.getInstance().parseCouponInfo(result);
			if (couponInfoInfo!=null && CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
				CurrentUserLoginData.getInstance().saveCreditsValue(couponInfoInfo.credits);
			}
			onWebFragmentObservable.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		}
		
		/**
		 * js中检测到了需要打开的新页面，使用app的统一页面打开
		 * @param result
		 */
		@JavascriptInterface
		public void openNewWebview(final String result){
			// Opens the given address as a SHOW_JUST page with the given title. unOpenUrl 1 keeps
			// the outside-browser icon hidden there.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG,"js openNewWebview() result="+result);
			NewWebviewInfo newWebviewInfo = (NewWebviewInfo) NetReponseResultParser.getInstance().parseOpenNewWebviewInfo(result);
			if(newWebviewInfo !=null && CMTextUtils.isNotEmpty(newWebviewInfo.url)){
				Intent intent = new Intent(CMApplication.getApplicationContext(),
						DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", newWebviewInfo.url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", newWebviewInfo.title);
				intent.putExtra("unOpenUrl", 1);
				startActivity(intent);
			}
		}
		/**
		 * js需要 进入  付费报告列表页面
		 * @param result
		 */
		@JavascriptInterface
		public void openPaymentReportListView(final String result){
			// Needs a parsed, non-empty repType; repType, publishDate and title are passed to
			// ReportGoodsActivity.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG,"js openPaymentReportListView() result="+result);
			PaymentReportListViewInfo info = (PaymentReportListViewInfo) NetReponseResultParser.getInstance().parsePaymentReportListViewInfo(result);
			if(info !=null && CMTextUtils.isNotEmpty(info.repType)){
				Intent intent = new Intent(CMApplication.getApplicationContext(),
						ReportGoodsActivity.class);
				intent.putExtra("repType", info.repType);
				intent.putExtra("publishDate", info.publishDate);
				intent.putExtra("title", info.title);
				startActivity(intent);
			}
		}
		
		/**
		 * js需要 进入支付页面
		 * @param result
		 */
		@JavascriptInterface
		public void openPaymentView(final String result){
			// Passes the parsed order under the key Serializable to ReportBuyWebActivity. Payment
			// results from that screen come back through its observables to update.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG,"js openPaymentView() result="+result);
			WebOrderInfo webOrderInfo = (WebOrderInfo) NetReponseResultParser.getInstance().parseWebOrderInfo(result);
			if(webOrderInfo !=null ){
				
				Intent mIntent = new Intent(parentActivity, ReportBuyWebActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		         Bundle mBundle = new Bundle();
		         mBundle.putSerializable("Serializable", webOrderInfo);
		         mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
		}
		
		
		
		@JavascriptInterface
		public void sendDataToAndroid(final String result) {
			// The parsed share data is handed to the host, which then shows its share dialog;
			// nothing happens when the host is not a DetailActivity.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG,"js sendDataToAndroid() result=" + result);
			ShareInfo shareInfo = (ShareInfo) NetReponseResultParser.getInstance().parseShareInfo(result);
			if(parentActivity instanceof DetailActivity){
				((DetailActivity)parentActivity).setShareInfo(shareInfo);
				((DetailActivity)parentActivity).showShareDialog();
			}
		}
		
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(final String result) {
			// The page's HTML and the current shot type go to ShotWebViewActivity, which builds
			// the shareable image from them.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG,"js sendDataToAndroidShotHtmlSource() result=" + result);
			
			Intent intent = new Intent(CMApplication.getApplicationContext(),
					ShotWebViewActivity.class);
			intent.putExtra("html", result);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
			
		}
		
		/**
		 * 获取js 返回的环信聊天信息，并进入聊天页面
		 * @param result 返回的聊天数据
		 */
		@JavascriptInterface
		public void sendEasemobData(final String result){
			if (!mBridgeTrusted) return;
			// Kept in a field so gotoChatActivity can read it; the chat opens only when a chat
			// user id was parsed.
			easeMobInfo = (EaseMobInfo) NetReponseResultParser.getInstance().parseEasemobInfo(result);
			if(easeMobInfo!= null &&CMTextUtils.isNotEmpty(easeMobInfo.easemobUserId)){
				gotoChatActivity();
			}
		}
		
		@JavascriptInterface
		public  void updateQuickLogonKey(final String result) {
			// Acts only for a non-empty token from a trusted page. It first logs out of chat.
			// onError and onProgress do nothing, so a failed logout leaves the current login
			// untouched.
			if( !CMTextUtils.isEmpty( result ) && mBridgeTrusted ){
				DemoHXSDKHelper.getInstance().logout( true,new EMCallBack(){

					@Override
					public void onError(int code, String message) {
						
					}
					@Override
					public void onProgress(int progress, String status) {
						
					}
					@Override
					public void onSuccess() {
						
						// The login switch is posted with runOnUiThread. It clears the stored
						// login data, saves the token, starts a background chat login and then
						// closes the host.
						parentActivity.runOnUiThread(new Runnable() {
							public void run() {
			      				//分享跳转的登录，直接将本地环信环境清空，重新走登录
			      				CurrentUserLoginData.getInstance().clearCurrentUserLoginData();

								//保存令牌，登陆，
								LoginDao.saveToken(result);
								AutoUserLoginControler.getInstance().loginEasemobInBackground();
								
								parentActivity.finish();
			      		    }
						});
						
					}
				} );
			}
		}
	}
	// When the poster's chat id equals the current user's, a toast is shown instead of a chat.
	// Otherwise ChatActivity opens with chatType 1 and the project name, user id, nickname and
	// portrait.
	public void gotoChatActivity() {
		if(easeMobInfo!= null &&CMTextUtils.isNotEmpty(easeMobInfo.easemobUserId)){
			
			if(CurrentUserLoginData.getInstance().getEasemobId().equals(easeMobInfo.easemobUserId) ){
				ToastUtil.showShortTime("这是您自己发的创业项目");
			}else{
				Intent intent = new Intent();
				intent.putExtra("KNeedTitle",easeMobInfo.projectname);
				intent.putExtra("userId", easeMobInfo.easemobUserId);
				intent.putExtra("nickName", easeMobInfo.publishname);
				intent.putExtra("portrait", easeMobInfo.portrait);
				intent.putExtra("chatType", 1);
				intent.setClass(parentActivity, ChatActivity.class);
				
				startActivity(intent);
			}
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity!= null &&activity instanceof DetailActivity){
			parentActivity = (DetailActivity)activity;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_search:
			BaseApplication.getInstance().startActivity(SearchActivity.class,"sort","企业");
			break;
		case R.id.iv_collect:
			if (!CMTextUtils.isEmpty(mType)) {
				String collectType = StringFormatUtil.getDetailTypeCollect(mType);
				if(isCollected){
					DaoControler.getInstance(this).deleteCollect(mId,collectType);
				}else{
					DaoControler.getInstance(this).addCollect(mId,collectType);
				}
			}
			break;
		case R.id.iv_goto_top:
			// Scrolls the WebView back to its top-left corner.
			webView.scrollTo(0, 0);
			break;
		}
	}
	
	@Override
	public void  onActivityResult(int requestCode, int resultCode, Intent intent) {
	     super.onActivityResult(requestCode, resultCode, intent);		             
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Unregisters from DaoControler while the fragment is paused.
		DaoControler.getInstance(this).removeListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	
		getCommentData();
	
	}
	/**
	 * 获取评论数据
	 */
	private void getCommentData(){
		String type = getCommentType(mType);
		if(CMTextUtils.isNotEmpty(type)){
		}
	}
	
	@Override
	public void onDestroy() {
		// Removes the observers added once in onCreateView, so update stops receiving payment
		// results.
		ReportBuyWebActivity.onPayAliControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if(actionId == 163 ){// 查询收藏
			if (resultCode == 1) {// 成功返回
				BaseInfo resultBase = resultInfoList.get(0);
				if(resultBase!=null){
					if (resultBase.error == -1) {// 查询收藏成功
						CollectCheckInfo info = (CollectCheckInfo) resultBase;
						isCollected = info.isCollect;
						setCollectView();
					}else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}else if(resultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络");
			}

		}else if( actionId == 65 ){// 添加收藏
			if (resultCode == 1) {// 成功返回
				BaseInfo resultBase = resultInfoList.get(0);
				if(resultBase!=null){
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						// A successful add marks the page as collected, so the next tap on the
						// icon sends a delete.
						isCollected = true;
						setCollectView();
					}else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}else if(resultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络");
			}
			
		}else if(actionId == 68 ){// 取消收藏
			if (resultCode == 1) {// 成功返回
				if(resultInfoList != null && resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase!=null){
						if (resultBase.error == -1) {
							AddCollectInfo info = (AddCollectInfo) resultBase;
							ToastUtil.showShortTime(info.msg);
							// A successful delete clears the flag, so the next tap sends an add
							// again.
							isCollected = false;
							setCollectView();
						}else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}else if(resultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}
	

	/**
	 * 页面加载失败 弹窗
	 */
	private void showPageErrorDialog(){
            // The confirm button closes the host, but only if it exists and is not already
            // finishing.
            CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开", new OnClickListener() {
            		@Override
            		public void onClick(View v) {
            			if(parentActivity != null && !parentActivity.isFinishing()){
            				parentActivity.finish();
                   	}
            		}
             }, null, true);
	}

	/**
	 * 使外部浏览器打开网页
	 */
	private void showOpenBrowserDialog(){
		// Nothing is shown unless mUrl passes isValidUrl; on confirm, ACTION_VIEW hands mUrl to an
		// outside app.
		if(StringFormatUtil.isValidUrl(mUrl)){
			CMDialogUtil.showDialog(parentActivity, "提示", "确定通过外置浏览器打开？", new OnClickListener() {
					@Override
					public void onClick(View v) {
						Uri uri = Uri.parse(mUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW,uri);
						startActivity(intent);
                   }
			 }, null, true);
		}
	}
	
	/**
	 * 处理返回键，网页可以回退时先回退网页
	 */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragments do not receive key events on their own, so this runs only when the host
        // forwards them. Returning true means the back press went to web history instead of the
        // host.
        boolean canGoBack = webView.canGoBack();// 是否可以回退
        CMLog.i(TAG,"web fragment's canGoBack=" + canGoBack);
        // 如果有上一个页面,才去调用接口返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack ) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return false;

    }
	 /**
		 * 分享生成长图片
		 */
	 public void shotView() {
				// Draws layContainer into a bitmap and saves it in the external storage root,
				// named by the current millisecond count plus .png. It then opens PicViewActivity
				// on that path.
				Bitmap bm = ViewShotUtil.getViewShot(layContainer,parentActivity);
				String filePath = Environment.getExternalStorageDirectory()
						.getPath() + "/";
				String fileName = System.currentTimeMillis() + ".png";
				FileUtil.saveBitmap(bm, filePath, fileName);

				Intent intent = new Intent(CMApplication.getApplicationContext(),
						PicViewActivity.class);
				intent.putExtra("picPath", filePath + fileName);
				startActivity(intent);
				layContainer.requestLayout();
			}
	 
	 
	// Ensures the payment observers are added only once, even when onCreateView runs again.
	boolean mIsInited =  false;
	
	@Override
	public void update(Observable observable, Object object) {
		if(object instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayAliControlerObservable){
			ObserveInfo info = (ObserveInfo) object;
			String orderNo = info.obj1;
			String isSucess = (info.isSuccess)?"1":"0";
			notifyJsPaySuccess(isSucess, orderNo);
		} else if(object instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayWeiXinControlerObservable){
			ObserveInfo info = (ObserveInfo) object;
			String orderNo = info.obj1;
			String isSucess = (info.isSuccess)?"1":"0";
			notifyJsPaySuccess(isSucess, orderNo);
		} else if(object instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayLianLianControlerObservable){
			ObserveInfo info = (ObserveInfo) object;
			String orderNo = info.obj1;
			String isSucess = (info.isSuccess)?"1":"0";
			notifyJsPaySuccess(isSucess, orderNo);
		}
	}
	
	/**
	 * 支付结束后，通知js更新页面数据
	 * @param tag 1:成功 0:失败
	 */
	private void notifyJsPaySuccess(final String tag, final String orderNo){
	// Skipped once the host is gone or finishing. The call is posted to the UI thread because the
	// WebView must be used from it. For example, a successful order A1 runs onFinished('1','A1')
	// in the page.
	if( parentActivity != null && !parentActivity.isFinishing()){
			parentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:onFinished('" + tag +"','" + orderNo +"')");
			}});
		}
	}
	
	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		// Only logs the visibility change together with the current address.
		CMLog.i(TAG,this + "onFragmentVisibleChange() isVisible=" + isVisible + "  url="+mUrl);
	}
}
