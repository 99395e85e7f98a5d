/*
 * Shows one detail page in a WebView, chosen from the type, id and title that a DetailActivity
 * parent supplies, and links that page to native screens. onCreateView reads those values, asks
 * DaoControler whether the item is collected, builds the view and WebView once through initView,
 * then loadUrl maps the type to a local asset page (or takes the id as the URL) and loads it.
 * MWebViewClient turns special link markers into Activity launches, and JsInteration takes calls
 * from page scripts only while onPageStarted has set mBridgeTrusted. Collect results come back
 * through onResponseResult, and payment outcomes from three ReportBuyWebActivity observables are
 * sent back to the page as a JavaScript call.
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
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.evvinor.pedata.info.ShareInfo;
import com.evvinor.pedata.info.WebOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.NetReponseResultParser;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.BarcodeActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.InvestorAuthenticationActivity;
import com.evvinor.pedata.ui.activity.PicViewActivity;
import com.evvinor.pedata.ui.activity.ShotWebViewActivity;
import com.evvinor.pedata.ui.activity.buy.ReportBuyWebActivity;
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
import com.evvinor.pedata.util.UrlUtil;
import com.evvinor.pedata.util.ViewShotUtil;

import java.net.URLDecoder;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@SuppressLint("SetJavaScriptEnabled")
public class WebFragment10 extends ViewPagerFragment implements RequestResultListener, OnClickListener, Observer {
	private static final String TAG = "WebFragment";

	/**
	 * Default page. loadUrl replaces it when mType matches one of its cases. When mType is empty,
	 * no case matches, so this value, or the one given to the URL constructor, is loaded
	 * unchanged.
	 */
	private String mUrl = UrlUtil.getUrlofH5("pages/topic/industry_rank_list.html");

	// 当前页面是否为应用自己的页面，只有这样的页面才可调用 JS 桥
	private volatile boolean mBridgeTrusted = false;

	private DetailActivity parentActivity;
	/**
	 * Shared by every instance because it is static. onCredits notifies it with
	 * TAG_ON_COUPON_EXCHANGE_SUCCESS after a page reports a coupon exchange.
	 */
	public static BaseObservable onWebFragmentObservable = new BaseObservable();
	// 通知Fragment 优惠券兑换成功，增加积分
	public final static String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";

	private ProgressDialog mProgressDialog;

	private WebView webView = null;
	FrameLayout layContainer;

	/**
	 * Stays empty until onCreateView copies it from a DetailActivity parent. While it is empty,
	 * checkIfCollect sends no request, initView hides the title bar and loadUrl keeps the current
	 * mUrl.
	 */
	private String mType = "";
	private String mId;
	/**
	 * These markers are matched with contains(), not as prefixes. A URL can hold more than one of
	 * them, so the branch order in shouldOverrideUrlLoading and handleUrlBlock decides which one
	 * wins.
	 */
	private String mUrlDetailTag = "appdetail://";
	private String mUrlMailTag = "mailto:";
	private String mUrlTelTag = "tel:";
	private String mUrlOutBroserTag = "outuri//";
	private String mUrlTagBarcode = "barcode/image";
	private String mUrlOrgJump="#openOrg";
	private String mTitle = "";
	/**
	 * Set by loadUrl only for types that support an HTML snapshot. While it is null, iv_shot_share
	 * is hidden and getJSDataShotHtmlSource does nothing.
	 */
	private String mTypeGetShot;

	View rootView;
	View layout_title_bar;
	ImageView iv_collect;
	ImageView iv_main_tab_title_left;
	ImageView iv_main_tab_title_Right;
	ImageView iv_goto_top;
	TitleBarView titleView;
	TextView tv_main_tab_title_middle;
	private ImageView iv_search;
	private ImageView iv_shot_share;
	
	private boolean isCheckedDanmaku = true;
	/**
	 * type and id hold the second and third "//"-separated parts of the last detail link that
	 * handleUrlBlock parsed. They are exposed through getDetailType and getDetailId.
	 */
	String type = null;
	String id = null;
	private boolean isCollected = false;
	EaseMobInfo easeMobInfo;

	/**
	 * Keeps the three payment observers from being added again when onCreateView runs more than
	 * once for the same fragment. onDestroy clears it after removing them.
	 */
	boolean mIsInited = false;

	public static WebFragment10 newInstance() {
		WebFragment10 fragment = new WebFragment10();
		return fragment;
	}

	public WebFragment10() {
	}

	/**
	 * The given URL is loaded only when loadUrl finds no case for mType.
	 */
	public WebFragment10(String url) {
		mUrl = url;
	}

	// 通过js 拿到聊天用的 easemobId
	public void getChatMessageByJS() {
		// Runs the page function with the platform name as its argument. The chat data is received
		// by the bridge method sendEasemobData, which opens the chat screen.
		webView.loadUrl("javascript:GetEasemobData('android')");
	}

	public String getDetailId() {
		return id;
	}

	public String getDetailType() {
		return type;
	}

	public void getJSData() {
		// Share data is received by sendDataToAndroid, which parses it and opens the parent's
		// share dialog.
		webView.loadUrl("javascript:GetShareData('android')");
	}
	
	public void getJSDataShotHtmlSource() {
		// The snapshot type is passed as the second argument. The HTML is received by
		// sendDataToAndroidShotHtmlSource, which forwards it to ShotWebViewActivity with this same
		// type.
		if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
			webView.loadUrl("javascript:GetShotHtmlSource('android','"+mTypeGetShot+"')");	
		}
		
	}

	// js调起跳转到聊天页面的接口
	public void gotoChatActivity() {
		// Does nothing unless a chat id has been received and is not empty.
		if (easeMobInfo != null && !CMTextUtils.isEmpty(easeMobInfo.easemobUserId)) {
			// If the project's chat id is the current user's own id, a toast is shown and the chat
			// screen is not opened.
			if (CurrentUserLoginData.getInstance().getEasemobId().equals(easeMobInfo.easemobUserId)) {// 跟自己聊天
				ToastUtil.showShortTime("这是您自己发的创业项目");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("KNeedTitle", easeMobInfo.projectname);
			intent.putExtra("userId", easeMobInfo.easemobUserId);
			intent.putExtra("nickName", easeMobInfo.publishname);
			intent.putExtra("portrait", easeMobInfo.portrait);
			intent.putExtra("chatType", 1);
			intent.setClass(parentActivity, ChatActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only a DetailActivity parent is kept. Otherwise parentActivity stays null, and the
		// instanceof checks in onCreateView, onPageFinished and sendDataToAndroid skip their work.
		if (activity != null && activity instanceof DetailActivity) {
			parentActivity = (DetailActivity) activity;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			BaseApplication.getInstance().startActivity(SearchActivity.class, "sort", "企业");
			break;
		case R.id.iv_collect:
			// 执行收藏处理
			if (!CMTextUtils.isEmpty(mType)) {
				String collectType = StringFormatUtil.getDetailTypeCollect(mType);
				if (isCollected) {
					DaoControler.getInstance(this).deleteCollect(mId, collectType);
				} else {
					DaoControler.getInstance(this).addCollect(mId, collectType);
				}
			}
			break;
		case R.id.iv_goto_top:
			webView.scrollTo(0, 0);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registers the payment observers only once per fragment life. update() forwards their
		// results to the page.
		if (!mIsInited) {
			ReportBuyWebActivity.onPayAliControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable.addObserver(this);
			mIsInited = true;
		}

		// Read again every time the view is created, so loadUrl and checkIfCollect always use the
		// parent's current values.
		if (parentActivity instanceof DetailActivity) {
			mType = parentActivity.getInfoType();
			mId = parentActivity.getInfoId();
			mTitle = parentActivity.getBarTitle();
		}

		checkIfCollect();

		// The inflated view is reused when the view is created again. It is first removed from its
		// old parent, because Android will not add a view that already has a parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html_2b, container, false);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		}
		// Runs on every onCreateView, so a reused view also reloads its page.
		loadUrl();
		return rootView;
	}

	@Override
	public void onDestroy() {
		ReportBuyWebActivity.onPayAliControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
		mIsInited = false;
		// Drops the WebView reference and removes it from the container before the fragment is
		// destroyed.
		if (webView != null) {
			webView = null;
			layContainer.removeAllViews();
			System.gc();
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	class MWebViewClient extends WebViewClient {

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			System.out.println("load:" + url);
			// Logs only whether a cookie exists for each resource URL, not its value.
			CookieManager cookieManager = CookieManager.getInstance();
			String CookieStr = cookieManager.getCookie(url);
			CMLog.i(TAG, "onLoadResource hasCookie=" + (CookieStr != null));
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (parentActivity instanceof DetailActivity) {
				// The open-in-browser button is hidden when the parent passed unOpenUrl 1.
				// Otherwise it is shown only when isValidUrl accepts the finished URL.
				if (parentActivity.getUnOpenUrl() == 1) {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				} else if (StringFormatUtil.isValidUrl(url)) {
					iv_main_tab_title_Right.setVisibility(View.VISIBLE);
				}else {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				}
			}

			// A title from the parent takes precedence. A title derived from the URL is used only
			// when none was given, and it is kept for later pages.
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}
			// The search icon depends on the fragment's starting mUrl, not on the page that just
			// finished loading.
			if (mUrl.contains("pages/ep_topic")) {
				iv_search.setVisibility(View.VISIBLE);
			} else {
				iv_search.setVisibility(View.GONE);
			}
			view.requestLayout();
			super.onPageFinished(view, url);

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Recomputed at every page start, so each navigation decides again whether the bridge
			// methods act. The field is volatile because WebView calls JavascriptInterface methods
			// on a thread other than the UI thread.
			mBridgeTrusted = isAppPage(url, "https://app.host.example/", "https://app.service.example/");
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description=" + description);
			// Every reported error opens a dialog whose OK button finishes the parent activity.
			showPageErrorDialog();
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Only logs detail-link requests. Returning the superclass result lets WebView load
			// every request as usual.
			if (url.startsWith(mUrlDetailTag)) {
				CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean isIntercept = true;
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);

			if (url.contains(mUrlTagBarcode)) {
				if (!CMTextUtils.isEmpty(url)&&url.startsWith("")) {
					BaseApplication.getInstance().startActivity(BarcodeActivity.class,"ACTION_NAME",url);
				}
			} else if (url.contains(mUrlDetailTag)) {
				handleUrlBlock(url);
			} else if (url.contains(mUrlMailTag)) {
				handleMailBlock(url);
			} else if (url.contains(mUrlTelTag)) {
				handleTelBlock(url);
			} else if (url.contains(mUrlOutBroserTag)) {
				handleOutUriBlock(url);
			} else {
				isIntercept = super.shouldOverrideUrlLoading(view, url);
			}
			return isIntercept;
		}
	}

	/**
	 * The host activity calls this; it is not an override. It returns true only for Back when
	 * WebView history exists, after going back one page. A false result leaves the key to the
	 * caller.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean resultFlag = false;
		boolean isCanGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + isCanGoBack);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && isCanGoBack) {
			webView.goBack();
			resultFlag = true;
		}
		return resultFlag;
	}

	@Override
	public void onPause() {
		super.onPause();
		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> infoList, int type, int resultCode, int page) {
		// 163: 收藏检查, 65: 添加收藏, 68: 删除收藏; resultCode 1 成功, 2 网络失败
		if (type == 163) {
			if (resultCode == 1) {
				BaseInfo mBaseInfo = infoList.get(0);
				if (mBaseInfo != null) {
					// An error value of -1 marks success. Any other value shows the server's msg
					// in a long toast.
					if (mBaseInfo.error == -1) {
						CollectCheckInfo info = (CollectCheckInfo) mBaseInfo;
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), mBaseInfo.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (type == 65) {
			if (resultCode == 1) {
				BaseInfo mBaseInfo = infoList.get(0);
				if (mBaseInfo != null) {
					if (mBaseInfo.error == -1) {
						AddCollectInfo info = (AddCollectInfo) mBaseInfo;
						// 提示成功信息
						ToastUtil.showShortTime(mBaseInfo.msg);
						// Set directly rather than read from the reply, so the icon switches to
						// collected as soon as adding succeeds.
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), mBaseInfo.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (type == 68) {
			if (resultCode == 1) {
				if (infoList != null && infoList.size() > 0) {
					BaseInfo mBaseInfo = infoList.get(0);
					if (mBaseInfo != null) {
						if (mBaseInfo.error == -1) {
							AddCollectInfo info = (AddCollectInfo) mBaseInfo;
							// 提示成功信息
							ToastUtil.showShortTime(info.msg);
							// Set directly rather than read from the reply, so the icon switches
							// to not collected as soon as deleting succeeds.
							isCollected = false;
							setCollectView();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), mBaseInfo.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				}
			} else {
				if (resultCode == 2) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getCommentData();
	}

	public void shotView() {

		// Captures the view container, saves it as a PNG named after the current time in
		// milliseconds at the root of external storage, then shows it in PicViewActivity using the
		// full path.
		Bitmap bm = ViewShotUtil.getViewShot(layContainer, parentActivity);
		String filePath = Environment.getExternalStorageDirectory().getPath() + "/";
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);

		Intent i = new Intent(CMApplication.getApplicationContext(), PicViewActivity.class);
		i.putExtra("picPath", filePath + fileName);
		startActivity(i);

		layContainer.requestLayout();
	}

	@Override
	public void update(Observable observable, Object data) {
		// All three payment observables are handled the same way. isSuccess becomes "1", or "0"
		// otherwise, and is passed with the trade number in obj1. Data that is not an ObserveInfo,
		// or comes from any other observable, is ignored.
		if ((data instanceof ObserveInfo) && observable == ReportBuyWebActivity.onPayAliControlerObservable) {
			ObserveInfo info = (ObserveInfo) data;
			String out_trade_no = info.obj1;
			String isSucess = "0";
			if (info.isSuccess) {
				isSucess = "1";
			}
			notifyJsPaySuccess(isSucess, out_trade_no);
		} else if ((data instanceof ObserveInfo) && observable == ReportBuyWebActivity.onPayWeiXinControlerObservable) {
			ObserveInfo info = (ObserveInfo) data;
			String out_trade_no = info.obj1;
			String isSucess = "0";
			if (info.isSuccess) {
				isSucess = "1";
			}
			notifyJsPaySuccess(isSucess, out_trade_no);
		} else if ((data instanceof ObserveInfo) && observable == ReportBuyWebActivity.onPayLianLianControlerObservable) {
			ObserveInfo info = (ObserveInfo) data;
			String out_trade_no = info.obj1;
			String isSucess = "0";
			if (info.isSuccess) {
				isSucess = "1";
			}
			notifyJsPaySuccess(isSucess, out_trade_no);
		}
	}

	private void checkIfCollect() {
		// No collect check is made for the show-only and government fund types, or when mType is
		// empty.
		if (!CMTextUtils.isEmpty(mType) && !mType.equals("ACTION_NAME_TYPE_SHOW_JUST")
				&& !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			String type = StringFormatUtil.getDetailTypeCollect(mType);
			DaoControler.getInstance(this).checkCollect(mId, type);
		}
	}



	private void getCommentData() {
		CMTextUtils.isNotEmpty(getCommentType(mType));
	}

	/**
	 * Maps event types to codes read from mType: IPO gives "1", EXIT "2", INVEST "3", MA "4". Any
	 * other type, or an empty one, gives an empty string.
	 */
	private String getCommentType(String type) {
		String result = "";
		if (CMTextUtils.isNotEmpty(type)) {
			if (mType.equals("ACTION_NAME_TYPE_IPO")) {
				result = "1";
			} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
				result = "2";
			} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
				result = "3";
			} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
				result = "4";
			}
		}
		return result;
	}

	private void handleInvestorListJump(String type, String id) {
		Intent intent=new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	private void handleMailBlock(String url) {
		String address = url.split(":")[1];
		if (CMTextUtils.isNotEmpty(address)) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(url));
			if (intent.resolveActivity(parentActivity.getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.show("请下载邮件APP!");
			}
		}
	}

	private void handleOrgJump(String type, String id) {
		Intent intent=new Intent();
		// Checked in this order with contains(), so a type matching more than one name opens the
		// first matching screen.
		if (type.contains("OrgManage")) {
			intent.setClass(parentActivity, OrgManagerActivity.class);
			
		}
		else if (type.contains("OrgInvest")) {
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		}
		else if (type.contains("OrgExit")) {
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		}
		else if (type.contains("OrgFund")) {
			intent.setClass(parentActivity, OrgFundCaseActivity.class);
		}
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	private void handleOutUriBlock(String url) {
		// Takes the text after the first "outuri//". That text is opened only if isValidUrl
		// accepts it, in a new DetailActivity whose SHOW_JUST type makes loadUrl load it as-is.
		String address = url.split("outuri//")[1];
		CMLog.i(TAG, "handleOutUriBlock address=" + address);
		if (CMTextUtils.isNotEmpty(address) && StringFormatUtil.isValidUrl(address)) {
			Intent intent = new Intent();
			intent.setClass(parentActivity, DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", address);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "详情");
			startActivity(intent);
		}
	}

	private void handleTelBlock(String url) {
		String tel = url.split(":")[1];
		String address = tel.replace("//", "");
		CMLog.i(TAG, "handleTelBlock tel=" + address);
		if (CMTextUtils.isNotEmpty(address)) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + address));
			startActivity(intent);
		}
	}

	@SuppressWarnings("deprecation")
	private void handleUrlBlock(String url) {

		String[] array = url.split("//");
		for (int i = 0; i < array.length; i++) {
			if (i == 1) {
				type = array[i];
			}
			if (i == 2) {
				id = array[i];
			}
		}
		// Branches are tested with contains() in this order, and the first match decides the
		// screen.
		if(url.contains("openCertView")){
			BaseApplication.getInstance().startActivity(InvestorAuthenticationActivity.class);
		}
		else if(url.contains("openClassicReportView")){
			Intent intent = new Intent();
			intent.setClass(getActivity(), ReportGoodsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}else if(url.contains("openBPView")){
			// The id goes into the preview query with the current time as an extra parameter.
			// unOpenUrl 1 makes onPageFinished in the new page hide the open-in-browser button.
			String mUrl = "https://app.host.example/APP_BACK/epneed/previewBP?epNeedId=" + id +"&dt="+System.currentTimeMillis();
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "BP详情");
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", mUrl);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
		}else if(url.contains("openNewsDetailView")){
			// The id must be an integer string. Any other text makes Integer.parseInt throw
			// NumberFormatException.
			BaseApplication.getInstance().startActivity(NewsListDetailActivity.class,"INTENT_ACTION_KEY_NEWS_ID",Integer.parseInt(id));
		}else if(url.contains("searchQccCompany")){
			String str = "";
			// Decoded only when the id starts with "%". Otherwise str stays empty and the search
			// opens with an empty key. This URLDecoder.decode overload uses the platform default
			// charset.
			if( id.startsWith("%") ) {
				str = URLDecoder.decode(id);
			}
			CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id=" + str);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("sort", "企业");
			intent.putExtra("ACTION_NAME_SEARCH_KEY", str);
			startActivity(intent);
		} 
		else if(url.contains(mUrlOrgJump)&&url.contains("List")){
			handleOrgJump(type, id);
		}
		else if(url.contains("openPersonInvestList")){
			handleInvestorListJump(type, id);
		}
		else {
			// The rebuilt URL is only logged. The title is derived from the original type before
			// the type is replaced by getNextDetailTypeByType, so this order must be kept.
			url = "file:///android_asset/smt_native_resources/Pedata/index.html" + type + "/" + id;
			CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id + "    newUrl=" + url);
			String title = StringFormatUtil.getDetailTitleByType(type);
			type = StringFormatUtil.getNextDetailTypeByType(type);
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE", type);
			intent.putExtra("ACTION_NAME_EVENT_ID", id);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
			startActivity(intent);
		}
	}

	private void initView() {
		layContainer = (FrameLayout) rootView.findViewById(R.id.layContainer);

		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);
		layout_title_bar = rootView.findViewById(R.id.layout_title_bar);
		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		iv_collect.setVisibility(View.GONE);
		iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		// The collect icon appears only for the listed types. Its image is set from isCollected,
		// which may change later when the check result arrives.
		if (CMTextUtils.isNotEmpty(mType)) {
			if (mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_EP_NEED")
					|| mType.equals("ACTION_NAME_TYPE_FUND") || mType.equals("ACTION_NAME_TYPE_PERSON")
					|| mType.equals("ACTION_NAME_TYPE_PROJECT") || mType.equals("ACTION_NAME_TYPE_INVEST")
					|| mType.equals("ACTION_NAME_TYPE_MA") || mType.equals("ACTION_NAME_TYPE_QCC")
					|| mType.equals("ACTION_NAME_TYPE_EP") || mType.equals("ACTION_NAME_TYPE_IPO")
					|| mType.equals("ACTION_NAME_TYPE_EXIT") || mType.equals("ACTION_NAME_TYPE_SP")
					|| mType.equals("ACTION_NAME_TYPE_LP") || mType.equals("ACTION_NAME_TYPE_APP")) {
				iv_collect.setVisibility(View.VISIBLE);
				setCollectView();
			}
			if (mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")
					|| mType.equals("ACTION_NAME_TYPE_PERSON")) {
				iv_goto_top.setVisibility(View.VISIBLE);
			} else {
				iv_goto_top.setVisibility(View.GONE);
			}
			layout_title_bar.setVisibility(View.VISIBLE);
		} else {
			layout_title_bar.setVisibility(View.GONE);
		}
		iv_main_tab_title_left = (ImageView) rootView.findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
		iv_main_tab_title_Right = (ImageView) rootView.findViewById(R.id.iv_main_tab_title_Right);
		iv_main_tab_title_Right.setOnClickListener(new OnClickListener() {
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

		// Built with the application context. It is added at index 0, so the other children of the
		// FrameLayout are drawn over it.
		webView = new WebView(CMApplication.getApplicationContext());
		layContainer.addView(webView, 0);
		WebSettings ws = webView.getSettings();
		ws.setSupportZoom(false);
		ws.setBuiltInZoomControls(true); // 显示放大缩小
													// 按钮（wap网页不支持）

		ws.setDisplayZoomControls(false);

		ws.setDefaultTextEncodingName("utf-8");
		// 支持js
		ws.setJavaScriptEnabled(true);
		// 将图片调整到适合webview的大小
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true);
		ws.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= 16) {
			ws.setAllowUniversalAccessFromFileURLs(false);
		}
		webView.setFocusable(true);
		webView.setInitialScale(1);
		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// Exposed to every page as "androidObject". Each JsInteration method checks mBridgeTrusted
		// itself before acting.
		webView.addJavascriptInterface(new JsInteration(), "androidObject");

	}

	private void loadUrl() {
		// 获取传递过来的应该加载的url
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) {
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		}else if (mType.equals("ACTION_NAME_TYPE_ORG")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/" + mId;
			mTypeGetShot = "org";
		} else if (mType.equals("ACTION_NAME_TYPE_EP_NEED")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpNeedDetailView/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_FUND")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openFundDetailView/" + mId;
			mTypeGetShot = "fund";
		} else if (mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openGovFundDetailView/" + mId;
			mTypeGetShot = "fund_goverment";
		} else if (mType.equals("ACTION_NAME_TYPE_PROJECT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/" + mId;
			mTypeGetShot = "project";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/" + mId;
			mTypeGetShot = "app";
		} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/invest/" + mId;
			mTypeGetShot ="invest";
		} else if (mType.equals("ACTION_NAME_TYPE_IPO")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ipo/" + mId;
			mTypeGetShot = "ipo";
		} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ma/" + mId;
			mTypeGetShot = "ma";
		} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/exit/" + mId;
			mTypeGetShot = "exit";
		} else if (mType.equals("ACTION_NAME_TYPE_PERSON")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openPersonDetail/" + mId;
			mTypeGetShot = "person";
		} else if (mType.equals("ACTION_NAME_TYPE_LP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openLpDetailView/" + mId;
			mTypeGetShot = "lp";
		} else if (mType.equals("ACTION_NAME_TYPE_SP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openSpDetailView/" + mId;
			mTypeGetShot ="sp";
		} else if (mType.equals("ACTION_NAME_TYPE_EP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpDetailView/" + mId;
			mTypeGetShot = "qkep";
		} else if (mType.equals("ACTION_NAME_TYPE_QCC")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#QccCompanyDetail/" + mId;
			mTypeGetShot = "qccep";
		}else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/" + mId;
		}
		else if (mType.equals("ACTION_NAME_TYPE_ITCOMPANY")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/" + mId;
		}else if(mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITInvest/"+mId;
			mTypeGetShot = "itjuzi_invest";
		}

		// The government fund type has a snapshot type but still keeps the snapshot button hidden.
		if (!CMTextUtils.isEmpty(mTypeGetShot) && !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			iv_shot_share.setVisibility(View.VISIBLE);
		}else {
			iv_shot_share.setVisibility(View.GONE);
		}

		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);

		// 将Cookie的同步操作放到Webview初始化之后
		CookieUtil.synCookies(webView, "https://app.host.example/APP_BACK/");
		webView.loadUrl(mUrl);
	}

	private void notifyJsPaySuccess(final String tag, final String orderId) {
		// Posts the call to the UI thread, where WebView must be used, whatever thread update was
		// called on. The tag and order id are placed inside single quotes in the script.
		parentActivity.runOnUiThread(new Runnable() {
			public void run() {
				webView.loadUrl("javascript:onFinished('" + tag + "','" + orderId + "')");
			}
		});

	}

	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	private void setScrollTopView() {
		// Shows the go-to-top button only when the WebView's content height is greater than the
		// container's height.
		int sizeContainerY = layContainer.getHeight();
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, "WebFragmentsizeContainerY=" + sizeContainerY + "  sizeWebViewY" + sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) {
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}
	}

	private void showOpenBrowserDialog() {
		// Does nothing unless isValidUrl accepts mUrl. Confirming the dialog opens that URL with
		// ACTION_VIEW.
		if (StringFormatUtil.isValidUrl(mUrl)) {
			CMDialogUtil.showDialog(parentActivity, "提示", "确定通过外置浏览器打开？", new OnClickListener() {
				@Override
				public void onClick(View view) {
					Uri uri = Uri.parse(mUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			}, null, true);
		}
	}

	private void showPageErrorDialog() {
		// OK finishes the whole parent activity, not just the page.
		CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开", new OnClickListener() {
			@Override
			public void onClick(View view) {
				parentActivity.finish();
			}
		}, null, true);
	}

	/**
	 * Methods called from page scripts on WebView's background thread. Each one returns at once
	 * while mBridgeTrusted is false.
	 */
	public class JsInteration {
		@JavascriptInterface
		public void onCredits(String data) {
			if (!mBridgeTrusted) return;
			// Credits are saved only when parsing gives a non-empty value, but observers are
			// notified either way.
			CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser.getInstance().parseCouponInfo(data);
			if (couponInfoInfo != null && CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
				CurrentUserLoginData.getInstance().saveCreditsValue(couponInfoInfo.credits);
			}
			onWebFragmentObservable.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		}

		@JavascriptInterface
		public void openNewWebview(String data) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openNewWebview() result=" + data);
			// Opens the URL in a new DetailActivity. unOpenUrl 1 hides its open-in-browser button.
			NewWebviewInfo newWebviewInfo = (NewWebviewInfo) NetReponseResultParser.getInstance().parseOpenNewWebviewInfo(data);
			if (newWebviewInfo != null && CMTextUtils.isNotEmpty(newWebviewInfo.url)) {
				Intent intent = new Intent(CMApplication.getApplicationContext(), DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", newWebviewInfo.url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", newWebviewInfo.title);
				intent.putExtra("unOpenUrl", 1);
				startActivity(intent);
			}

		}

		@JavascriptInterface
		public void openPaymentView(String data) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openPaymentView() result=" + data);
			// The parsed order goes to ReportBuyWebActivity as a Serializable extra. The result
			// comes back through update via the observables this fragment registered on.
			WebOrderInfo webOrderInfo = (WebOrderInfo) NetReponseResultParser.getInstance().parseWebOrderInfo(data);
			if (webOrderInfo != null) {
				Intent mIntent = new Intent(parentActivity, ReportBuyWebActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", webOrderInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
		}

		@JavascriptInterface
		public void sendDataToAndroid(String data) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroid() result=" + data);
			ShareInfo shareInfo = (ShareInfo) NetReponseResultParser.getInstance().parseShareInfo(data);
			if (parentActivity instanceof DetailActivity) {
				parentActivity.setShareInfo(shareInfo);
				parentActivity.showShareDialog();
			}
		}
		
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String data) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + data);
			// The raw HTML is passed as an Intent extra, together with the current snapshot type.
			Intent intent = new Intent(CMApplication.getApplicationContext(),ShotWebViewActivity.class);
			intent.putExtra("html", data);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}
		
		@JavascriptInterface
		public void sendEasemobData(String data) {
			if (!mBridgeTrusted) return;
			// Replaces the stored chat data on every call, even with null. gotoChatActivity checks
			// it again before opening the chat.
			easeMobInfo = (EaseMobInfo) NetReponseResultParser.getInstance().parseEasemobInfo(data);
			if (easeMobInfo != null && CMTextUtils.isNotEmpty(easeMobInfo.easemobUserId)) {
				gotoChatActivity();
			}

		}

		// 快速登录：退出环信后保存新Token并重新登录
		@JavascriptInterface
		public void updateQuickLogonKey(final String data) {
			// Acts only for non-empty data. The chat SDK is logged out first, and the new token is
			// saved only in onSuccess. onError does nothing, so a failed logout leaves the stored
			// login as it was.
			if (!CMTextUtils.isEmpty(data) && mBridgeTrusted) {
				DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {

					@Override
					public void onSuccess() {
						parentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Runs on the UI thread. It clears the login data, saves the new
								// token, starts the background chat login, then closes the parent
								// activity, in that order.
								CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
								// 保存Token
								LoginDao.saveToken(data);
								AutoUserLoginControler.getInstance().loginEasemobInBackground();
								parentActivity.finish();
							}
						});

					}

					@Override
					public void onProgress(int progress, String status) {
					}

					@Override
					public void onError(int code, String message) {
					}
				});
			}
		}
	}
	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		// Only logs the visibility change together with the page URL.
		CMLog.i(TAG,this  + "onFragmentVisibleChange() isVisible=" + isVisible + "  url="+mUrl);
	}

}
