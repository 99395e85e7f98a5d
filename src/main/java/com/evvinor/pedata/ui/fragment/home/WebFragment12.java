/*
 * Shows a detail page in a WebView built at runtime, and turns the page's links and JavaScript
 * callbacks into native screens. The page is either a local asset page or a plain address, chosen
 * from the type and id that the parent DetailActivity supplies. onCreateView copies the parent's
 * type, id and title, asks DaoControler whether the item is collected, builds the view once and
 * then loads the URL; DAO replies return through onResponseResult and drive the collect icon.
 * Links tapped in the page pass through MWebViewClient.shouldOverrideUrlLoading to the
 * handle*Block methods, while page scripts call JsInteration, whose methods act only if
 * mBridgeTrusted was set at the last page start. Payment results from ReportBuyWebActivity's
 * observables are watched from onCreateView until onDestroy and are pushed back into the page as a
 * JavaScript onFinished call.
 */
package com.evvinor.pedata.ui.fragment.home;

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
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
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
import com.evvinor.pedata.util.ViewShotUtil;

import java.net.URLDecoder;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 
 *WebFragment 本版将webview封装成WebFragment  
 */
public class WebFragment12 extends ViewPagerFragment implements
		RequestResultListener, View.OnClickListener, Observer {

	/**
	 * Log tag used by every log call here, including those inside the inner classes.
	 */
	private static final String TAG = "WebFragment";
	// 优惠券兑换成功
	public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";

	/**
	 * Static, so every instance shares one observable; its observers receive the coupon event from
	 * whichever fragment's page raised it.
	 */
	public static BaseObservable onWebFragmentObservable = new BaseObservable();

	TitleBarView titleView;
	View layout_title_bar;
	ImageView iv_collect;
	ImageView iv_goto_top;
	ImageView iv_main_tab_title_left;
	ImageView iv_main_tab_title_Right;
	TextView tv_main_tab_title_middle;
	/**
	 * Address given to the WebView; loadUrl overwrites it from mType and mId for known types, and
	 * onPageFinished and showOpenBrowserDialog read it later.
	 */
	private String mUrl = "";
	/**
	 * Detail type copied from the parent activity; an empty value hides the title bar and skips
	 * the collect check. loadUrl calls equals on it directly, so it has to be non-null by then.
	 */
	private String mType = "";
	/**
	 * Item id for the detail page; for ACTION_NAME_TYPE_SHOW_JUST it holds the whole address to
	 * load instead.
	 */
	private String mId;
	private String mTitle = "";
	/**
	 * Screenshot kind that loadUrl sets for some types; while it stays empty the screenshot button
	 * is hidden and getJSDataShotHtmlSource does nothing.
	 */
	private String mTypeGetShot;
	private ProgressDialog mProgressDialog;

	/**
	 * Prefix of in-app navigation links; shouldOverrideUrlLoading matches it with contains, and
	 * handleUrlBlock splits what follows.
	 */
	private String mUrlDetailTag = "appdetail://";
	// 邮件
	private String mUrlMailTag = "mailto:";
	// 电话
	private String mUrlTelTag = "tel:";
	// 用外置浏览器打开
	private String mUrlOutBroserTag = "outuri//";
	// 二维码
	private String mUrlTagBarcode = "barcode/image";
	// 机构列表
	private String mUrlOrgJump = "#openOrg";
	
	private ImageView iv_search;
	private ImageView iv_shot_share;
	
	private boolean isCheckedDanmaku = true;
	
	View rootView;

	FrameLayout layContainer;
	/**
	 * Built in initView rather than inflated from the layout; onDestroy drops the reference.
	 */
	private WebView webView = null;

	/**
	 * Set in onAttach only when the host is a DetailActivity; under any other host it stays null,
	 * yet the intent helpers, dialogs and UI-thread posts all use it.
	 */
	private DetailActivity parentActivity;

	/**
	 * Builds an instance with no arguments, so mUrl stays empty unless loadUrl fills it from the
	 * type.
	 */
	public static WebFragment12 newInstance() {
		WebFragment12 fragment = new WebFragment12();
		return fragment;
	}

	public WebFragment12() {
	}

	/**
	 * Keeps the url both in the field and in the arguments bundle; onCreateView reads it back from
	 * the bundle, so an instance rebuilt through the no-arg constructor still gets it.
	 */
	public WebFragment12(String url) {
		mUrl = url;
		Bundle args = new Bundle();
		args.putString("url", url);
		setArguments(args);
	}

	/**
	 * 通过loadUrl调用js获取分享数据
	 */
	public void getJSData() {
		// The page answers through JsInteration.sendDataToAndroid, which ignores the call unless
		// mBridgeTrusted is true.
		webView.loadUrl("javascript:GetShareData('android')");
	}

	/**
	 * Returns the type segment last parsed by handleUrlBlock, not mType; it is null until a link
	 * has been handled. The fallback branch there replaces it with the next detail type.
	 */
	public String getDetailType() {
		return type;
	}

	/**
	 * Id segment last parsed by handleUrlBlock; null until a link has been handled.
	 */
	public String getDetailId() {
		return id;
	}

	/**
	 * 获取full html 源代码
	 */
	public void getJSDataShotHtmlSource() {
		// Only types that loadUrl gave a screenshot kind can request the HTML; the page replies
		// through sendDataToAndroidShotHtmlSource.
		if(CMTextUtils.isNotEmpty(mTypeGetShot)){
			webView.loadUrl("javascript:GetShotHtmlSource('android','" + mTypeGetShot+ "')");
		}
	}

	/**
	 * 调用js获取聊聊数据
	 */
	public void getChatMessageByJS() {
		// The reply arrives in JsInteration.sendEasemobData, which stores easeMobInfo and then
		// calls gotoChatActivity.
		webView.loadUrl("javascript:GetEasemobData('android')");
	}

	/**
	 * 聊聊数据返回
	 */
	EaseMobInfo easeMobInfo;
	/**
	 * Opens a one-to-one chat with the user in easeMobInfo. If that id equals the current user's
	 * own, a toast is shown instead; with null info or an empty id nothing happens.
	 */
	public void gotoChatActivity() {
		if (easeMobInfo != null) {
			if (CMTextUtils.isEmpty(easeMobInfo.easemobUserId)) {
			} else {
				if (CurrentUserLoginData.getInstance().getEasemobId()
						.equals(easeMobInfo.easemobUserId)) {
					// 这是您自己的创业项目
					ToastUtil.showShortTime("这是您自己发的创业项目");
				} else {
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
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only a DetailActivity host is kept, because onCreateView reads its type, id and title
		// through DetailActivity methods.
		if (activity != null && activity instanceof DetailActivity) {
			parentActivity = (DetailActivity) activity;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Handles the search, collect and go-to-top icons that initView registers with this
		// fragment as listener.
		switch (v.getId()) {
		case R.id.iv_search:
			BaseApplication.getInstance().startActivity(SearchActivity.class, "sort", "企业");
			break;
		case R.id.iv_collect:
			// The add or delete request goes through DaoControler with this fragment as listener;
			// the icon changes only when onResponseResult sees success for action 65, which sets
			// isCollected, or action 68, which clears it.
			if (!CMTextUtils.isEmpty(mType)) {
				String collectType = StringFormatUtil.getDetailTypeCollect(mType);
				if (isCollected) {
					DaoControler.getInstance(this).deleteCollect(mId,
							collectType);
				} else {
					DaoControler.getInstance(this).addCollect(mId, collectType);
				}
			}
			break;
		case R.id.iv_goto_top:
			webView.scrollTo(0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Arguments take precedence over the constructor field, so an instance restored through
		// the no-arg constructor still gets its url.
		if (getArguments() != null) {
			mUrl = getArguments().getString("url");
		}

		// mIsInited keeps the three payment observers from being added again when the view is
		// recreated; onDestroy removes them and resets the flag.
		if(!mIsInited){
			ReportBuyWebActivity.onPayAliControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable.addObserver(this);
			mIsInited = true;
		}
		// Type, id and title have to be copied before initView and loadUrl, which both branch on
		// mType.
		if (parentActivity instanceof DetailActivity) {
			mType = parentActivity.getInfoType();
			mId = parentActivity.getInfoId();
			mTitle = parentActivity.getBarTitle();
		}
		// Runs on every view creation, so the collect icon is refreshed by the reply to each
		// check.
		checkIfCollect();
		// 如果rootview为空
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html_2b, container,
					false);
			// 初始化view
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		}
		// Runs on every onCreateView, so each view creation reloads the page.
		loadUrl();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		// Observers are removed here rather than when the view is destroyed, so the fragment keeps
		// receiving payment results while its view is gone.
		ReportBuyWebActivity.onPayAliControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
		mIsInited = false;
		// Nulling the field and emptying the container leaves the fragment holding no reference to
		// the WebView; the null check stops this block from running a second time.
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

	/**
	 * Not a framework override, so it runs only when a caller passes key events in. Returns true
	 * only when Back was used to go back in the WebView history; otherwise the caller handles the
	 * key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		boolean canGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + canGoBack);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack) {
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up
		// to the default
		// system behavior (probably exit the activity)
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes this fragment as DAO listener while it is paused.
		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
	}

	/**
	 * Dispatches on actionId. The 163 branch handles the collect check (CollectCheckInfo), 65 the
	 * add and 68 the delete. In each, resultCode 1 is a reply whose first element has error -1 on
	 * success and shows msg otherwise, and resultCode 2 shows the no-network toast.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

		if (actionId == 163) {
			if (1 == resultCode) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (null != resultBase) {
					if (resultBase.error == -1) {
						CollectCheckInfo info = (CollectCheckInfo) resultBase;
						// The icon follows the server's flag instead of toggling, so repeated
						// checks keep it in step.
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (2 == resultCode) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (actionId == 65) {
			if (1 == resultCode) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (null != resultBase) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						// Success of the add request from onClick always leaves the item
						// collected, whatever the previous state.
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (2 == resultCode) {
				ToastUtil.show("网络异常，当前无可用网络");
			}

		} else if (actionId == 68) {
			if (1 == resultCode) {
				if (resultInfoList != null) {
					if (resultInfoList.size() > 0) {
						BaseInfo resultBase = resultInfoList.get(0);
						if (null != resultBase) {
							if (resultBase.error == -1) {
								AddCollectInfo info = (AddCollectInfo) resultBase;
								ToastUtil.showShortTime(info.msg);
								isCollected = false;
								setCollectView();
							} else {
								Toast.makeText(
										CMApplication.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
							}
						}
					}
				}
			} else {
				if (2 == resultCode) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Recomputes the comment type on every resume from the current mType.
		getCommentData();
	}

	/**
	 * 截图分享
	 */
	public void shotView(){
		// Captures layContainer as a bitmap and saves it in the external storage root under the
		// current millisecond time plus ".png". The full path goes to PicViewActivity, and
		// requestLayout then asks the container to lay out again after the capture.
		Bitmap bitmap = ViewShotUtil.getViewShot(layContainer, parentActivity);
		String picPath = Environment.getExternalStorageDirectory().getPath()+"/";
		String picName = System.currentTimeMillis()+".png";
		FileUtil.saveBitmap(bitmap, picPath, picName);
		Intent intent = new Intent(CMApplication.getApplicationContext(),PicViewActivity.class);
		intent.putExtra("picPath", picPath+picName);
		startActivity(intent);
		layContainer.requestLayout();
	}

	/**
	 * Skips an empty type and the two types that have no collect state; the reply comes back to
	 * onResponseResult as action 163.
	 */
	private void checkIfCollect() {
		if (!CMTextUtils.isEmpty(mType)) {
			if (!mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
				if (!mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
					String type = StringFormatUtil.getDetailTypeCollect(mType);
					DaoControler.getInstance(this).checkCollect(mId, type);
				}
			}
		}
	}
	private void getCommentData() {
		String type = getCommentType(mType);
		if (CMTextUtils.isNotEmpty(type)) {
		}
	}
	/**
	 * Maps the IPO, exit, invest and M&A types to "1" through "4", and every other or empty type
	 * to "". The emptiness test uses the parameter but the comparisons use mType; getCommentData
	 * always passes mType, so they agree.
	 */
	private String getCommentType(String Type) {
		String type = "";
		if (CMTextUtils.isNotEmpty(Type)) {
			if (mType.equals("ACTION_NAME_TYPE_IPO")) {
				type = "1";
			} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
				type = "2";
			} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
				type = "3";
			} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
				type = "4";
			}
		}
		return type;
	}

	/**
	 * 定位投资人列表
	 * 
	 * @param type
	 * @param id
	 */
	private void handleInvestorListJump(String type, String id) {
		// Forwards the type and id parsed by handleUrlBlock unchanged to OrgInvestCaseActivity.
		Intent intent = new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 邮件
	 * 
	 * @param url
	 */
	private void handleMailBlock(String url) {
		// Splitting on ':' serves only to check that something follows the scheme, as in
		// "mailto:name" giving "name"; the intent still gets the whole url.
		String str[] = url.split(":");
		String address = str[1];
		if (CMTextUtils.isNotEmpty(address)) {
			Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
			mailIntent.setData(Uri.parse(url));
	        //如果有邮件客户端,调用系统邮件客户端
	        if(mailIntent.resolveActivity(parentActivity.getPackageManager())!=null){
	        	startActivity(mailIntent);
	        }else{
	        	ToastUtil.show("请下载邮件APP!");
	        }
		}
	}

	/**
	 * 机构列表
	 * 
	 * @param type
	 * @param id
	 */
	private void handleOrgJump(String type, String id) {
		Intent intent = new Intent();
		// The keywords are tested in this order and the first match wins, so a type containing
		// both "OrgManage" and "OrgInvest" opens OrgManagerActivity.
		if (type.contains("OrgManage")) {
			intent.setClass(parentActivity, OrgManagerActivity.class);
		} else if (type.contains("OrgInvest")) {
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		} else if (type.contains("OrgExit")) {
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		} else if (type.contains("OrgFund")) {
			intent.setClass(parentActivity, OrgFundCaseActivity.class);
		}
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	/**
	 * 在新的详情页中打开外部链接
	 * 
	 * @param url
	 */
	private void handleOutUriBlock(String url) {
		// split takes a regex, but this marker has no special characters, so it splits literally.
		// For "xouturi//abc" the pieces are "x" and "abc", and "abc" must pass isValidUrl before a
		// SHOW_JUST DetailActivity loads it.
		String str[] = url.split(mUrlOutBroserTag);
		String address = str[1];
		CMLog.i(TAG, "handleOutUriBlock address=" + address);
		if (CMTextUtils.isNotEmpty(address)) {
			boolean isvalid = StringFormatUtil.isValidUrl(address);
			if (isvalid) {
				Intent intent = new Intent();
				intent.setClass(parentActivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra(
						"ACTION_NAME_EVENT_ID",
						address);
				intent.putExtra(
						"ACTION_NAME_TYPE_TITLE",
						"详情");
				startActivity(intent);
			}
		}
	}

	/**
	 * 拨打电话
	 * 
	 * @param url
	 */
	private void handleTelBlock(String url) {
		String str[] = url.split(":");
		String tel = str[1];
		tel = tel.replace("//", "");
		CMLog.i(TAG, "handleTelBlock tel=" + tel);
		if (CMTextUtils.isNotEmpty(tel)) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + tel);
			intent.setData(data);
			startActivity(intent);

		}
	}
	/**
	 * Written by handleUrlBlock and kept between calls; getDetailType and getDetailId return them.
	 */
	String type = null;
	String id = null;
	private void handleUrlBlock(String url) {
		String str[] = url.split("//");
		for (int i = 0; i < str.length; i++) {
			if (i == 1) {
			    type = str[i];
			}
			if (i == 2) {
				id = str[i];
			}
		}
		// 实名认证
		if(url.contains("openCertView")){
			BaseApplication.getInstance().startActivity(InvestorAuthenticationActivity.class);
		// 经典报告
		}else if(url.contains("openClassicReportView")){
			Intent intent = new Intent();
			intent.setClass(getActivity(), ReportGoodsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		// bp详情
		}else if(url.contains("openBPView")){
			// The preview address is built from the parsed id plus the current time, so each call
			// gives a different query string. The unOpenUrl value 1 is the one onPageFinished
			// compares getUnOpenUrl() against to hide the browser button.
			String url2 = "https://api.example/app_back/epneed/previewBP?epNeedId="+id+"&dt="+System.currentTimeMillis();
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE_TITLE","BP详情");
			intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID",url2);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
		}else if(url.contains("openNewsDetailView")){
			// parseInt needs a numeric id; any other id throws NumberFormatException here.
			BaseApplication.getInstance().startActivity(NewsListDetailActivity.class,"INTENT_ACTION_KEY_NEWS_ID",Integer.parseInt(id));
		}else if(url.contains("searchQccCompany")){
			String name = "";
			// Only an id that starts with '%' is decoded; any other id leaves the search key
			// empty.
			if(id.startsWith("%")){
				name = URLDecoder.decode(id);  
			}
			CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id="+name);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("sort", "企业");
			intent.putExtra("ACTION_NAME_SEARCH_KEY",name);
			startActivity(intent);
		}else if(url.contains(mUrlOrgJump)&&url.contains("List")){
			handleOrgJump(type, id);
		}else if(url.contains("openPersonInvestList")){
			handleInvestorListJump(type,id);
		}else{
			String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html"+type+"/" + id;
			CMLog.i(TAG, "handleUrlBlock type="+type+"   id="+id+"    newUrl="+newUrl);
			// The title is taken from the raw type before type is replaced by the next detail
			// type, and that replacement also changes what getDetailType returns.
			String title = StringFormatUtil.getDetailTitleByType(type);
			type = StringFormatUtil.getNextDetailTypeByType(type);
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE", type);
			intent.putExtra("ACTION_NAME_EVENT_ID", id);
			intent.putExtra("ACTION_NAME_TYPE_TITLE",title);
			startActivity(intent);
		}
	}

	/**
	 * Looks up the title-bar controls and wires their clicks, sets their visibility from mType,
	 * then builds and configures the WebView and attaches the bridge.
	 */
	private void initView() {
		layContainer = (FrameLayout) rootView.findViewById(R.id.layContainer);
		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);
		// 设置标题栏
		layout_title_bar = rootView.findViewById(R.id.layout_title_bar);
		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		// The collect icon starts hidden and is shown only for the types listed below.
		iv_collect.setVisibility(View.GONE);
		iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		
		if (CMTextUtils.isNotEmpty(mType)) {
			if (mType.equals("ACTION_NAME_TYPE_ORG")
					|| mType.equals("ACTION_NAME_TYPE_EP_NEED")
					|| mType.equals("ACTION_NAME_TYPE_FUND")
					|| mType.equals("ACTION_NAME_TYPE_PERSON")
					|| mType.equals("ACTION_NAME_TYPE_PROJECT")
					|| mType.equals("ACTION_NAME_TYPE_INVEST")
					|| mType.equals("ACTION_NAME_TYPE_MA")
					|| mType.equals("ACTION_NAME_TYPE_QCC")
					|| mType.equals("ACTION_NAME_TYPE_EP")
					|| mType.equals("ACTION_NAME_TYPE_IPO")
					|| mType.equals("ACTION_NAME_TYPE_EXIT")
					|| mType.equals("ACTION_NAME_TYPE_SP")
					|| mType.equals("ACTION_NAME_TYPE_LP")
					|| mType.equals("ACTION_NAME_TYPE_APP")) {
				iv_collect.setVisibility(View.VISIBLE);
				// Draws the icon from the current isCollected, which the reply to checkIfCollect
				// may already have set or will set later.
				setCollectView();
			} 
			// The go-to-top icon is shown only for the org, government-fund and person types.
			if (mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT") || mType.equals("ACTION_NAME_TYPE_PERSON")) {
				iv_goto_top.setVisibility(View.VISIBLE);
			} else {
				iv_goto_top.setVisibility(View.GONE);
			}
			
			layout_title_bar.setVisibility(View.VISIBLE);
		} else {
			layout_title_bar.setVisibility(View.GONE);
		}

		iv_main_tab_title_left = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
		iv_main_tab_title_Right = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_Right);
		iv_main_tab_title_Right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 弹出对话框 是否用外置浏览器打开
				showOpenBrowserDialog();
			}
		});
		tv_main_tab_title_middle = (TextView) rootView
				.findViewById(R.id.tv_main_tab_title_middle);
		// 截图
		iv_shot_share = (ImageView) rootView.findViewById(R.id.iv_shot_share);
		iv_shot_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getJSDataShotHtmlSource(); // 获取full html源代码
			}
		});
		tv_main_tab_title_middle.setText(mTitle);

		// Created with the application context, and inserted at index 0 so it is drawn beneath any
		// children already in the container.
		webView = new WebView(CMApplication.getApplicationContext());
		layContainer.addView(webView, 0);

		WebSettings ws = webView.getSettings();
		ws.setSupportZoom(false); // 不支持缩放
		ws.setBuiltInZoomControls(true); // 启用内置缩放装置
		ws.setDisplayZoomControls(false);
		ws.setDefaultTextEncodingName("utf-8");
		ws.setJavaScriptEnabled(true); // 启用JS脚本
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true); // 使用宽视口
		ws.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// From API 16, JavaScript in pages loaded from file URLs, such as the asset pages, may
			// not read content from any other origin.
			ws.setAllowUniversalAccessFromFileURLs(false);
		}
		webView.setFocusable(true);
		// A scale of 1 percent is raised by the WebView to its minimum, which together with
		// overview mode opens the page zoomed out to fit the width.
		webView.setInitialScale(1);

		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// Exposes JsInteration to page scripts as androidObject. Any page loaded in this WebView
		// can call it, which is why every bridge method first checks mBridgeTrusted.
		webView.addJavascriptInterface(new JsInteration(), "androidObject");// Java对象映射到JS
	}

	/**
	 * Maps mType to a local asset page plus a route carrying mId, and sets the screenshot kind for
	 * some types. Types not listed keep mUrl as it came from the arguments, and SHOW_JUST loads
	 * mId as the whole address.
	 */
	private void loadUrl() {
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) {
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		} else if (mType.equals("ACTION_NAME_TYPE_ORG")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#openOrgDetailView/" + mId;
			mTypeGetShot = "org";
		} else if (mType.equals("ACTION_NAME_TYPE_EP_NEED")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#openEpNeedDetailView/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_FUND")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#openFundDetailView/" + mId;
			mTypeGetShot = "fund";
		} else if (mType
				.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#openGovFundDetailView/" + mId;
			mTypeGetShot = "fund_goverment";
		} else if (mType.equals("ACTION_NAME_TYPE_PROJECT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openITCompanyDetail/" + mId;
			mTypeGetShot = "project";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openAppInfoDetail/" + mId;
			mTypeGetShot = "app";
		} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openEventDetail/invest/" + mId;
			mTypeGetShot = "invest";
		} else if (mType.equals("ACTION_NAME_TYPE_IPO")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openEventDetail/ipo/" + mId;
			mTypeGetShot = "ipo";
		} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openEventDetail/ma/" + mId;
			mTypeGetShot = "ma";
		} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openEventDetail/exit/" + mId;
			mTypeGetShot = "exit";
		} else if (mType.equals("ACTION_NAME_TYPE_PERSON")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#openPersonDetail/" + mId;
			mTypeGetShot = "person";
		} else if (mType.equals("ACTION_NAME_TYPE_LP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openLpDetailView/" + mId;
			mTypeGetShot = "lp";
		} else if (mType.equals("ACTION_NAME_TYPE_SP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openSpDetailView/" + mId;
			mTypeGetShot = "sp";
		} else if (mType.equals("ACTION_NAME_TYPE_EP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#openEpDetailView/" + mId;
			mTypeGetShot = "qkep";
		} else if (mType.equals("ACTION_NAME_TYPE_QCC")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + "#QccCompanyDetail/" + mId;
			mTypeGetShot = "qccep";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openAppInfoDetail/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_ITCOMPANY")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openITCompanyDetail/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + "#openITInvest/" + mId;
			mTypeGetShot = "itjuzi_invest";
		}

		// The screenshot button is hidden when no kind was set, and also for the government-fund
		// type even though it has one.
		if(CMTextUtils.isEmpty(mTypeGetShot) || mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")){
			iv_shot_share.setVisibility(View.GONE);
		}else{
			iv_shot_share.setVisibility(View.VISIBLE);
		}
		
		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
		// Cookies are synced before loadUrl so that the first request already carries them.
		CookieUtil.synCookies(webView, "https://api.example/app_back/");
		webView.loadUrl(mUrl);

	}

	class MWebViewClient extends WebViewClient {

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			System.out.println("load:" + url);

			CookieManager cookieManager = CookieManager.getInstance();
			String CookieStr = cookieManager.getCookie(url);
			CMLog.i(TAG, "onLoadResource hasCookie=" + (CookieStr != null));
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// 判断web页面标题栏是否显示外置浏览器打开按钮
			if(parentActivity instanceof DetailActivity){
					// An unOpenUrl of 1 always hides the browser button; otherwise the button is
					// shown only when the finished url passes isValidUrl.
					if(parentActivity.getUnOpenUrl()==1){
						iv_main_tab_title_Right.setVisibility(View.GONE);
					}else{
						boolean unvisible = StringFormatUtil.isValidUrl(url);
						if(unvisible){
							iv_main_tab_title_Right.setVisibility(View.VISIBLE);
						}else{
							iv_main_tab_title_Right.setVisibility(View.GONE);
						}
					}
			}

			// The title is derived from the url only when the parent supplied none, and once set
			// it is not replaced on later pages.
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}
			
			// Tests mUrl, the address first loaded, rather than the finished url, so navigating
			// inside the page does not change the search icon.
			if(mUrl.contains("pages/ep_topic")){
				iv_search.setVisibility(View.VISIBLE);
			}else{
				iv_search.setVisibility(View.GONE);
			}
			view.requestLayout();
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Trust is recomputed at every page start from the starting url and two fixed
			// prefixes, so navigating elsewhere turns the bridge off until a matching page starts
			// again.
			mBridgeTrusted = isAppPage(url, "https://api.example/", "https://app.service.example/");
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description="
					+ description);
			// 弹出对话框 提示网页无法打开
			showPageErrorDialog();
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			// Only logs matching requests; returning the default response lets the WebView load
			// them as usual.
			if (url.startsWith(mUrlDetailTag)) {
				CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);

			boolean ret = true;
			if (url.contains(mUrlTagBarcode)) {
				if (!CMTextUtils.isEmpty(url) && url.startsWith("")) {
					BaseApplication.getInstance().startActivity(BarcodeActivity.class, "ACTION_NAME", url);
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
				ret = super.shouldOverrideUrlLoading(view, url);
			}
			return ret;
		}
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		CMLog.i(TAG, this + "onFragmentVisibleChange() isVisible=" + isVisible
				+ "  url=" + mUrl);
	}

	/**
	 * Payment observables may notify from any thread, so the call is posted to the UI thread,
	 * where the WebView has to be used. With tag "1" and order "A1", the page runs
	 * onFinished('1','A1').
	 */
	private void notifyJsPaySuccess(final String tag, final String orderNo) {

		parentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				webView.loadUrl("javascript:onFinished('" + tag + "','"
						+ orderNo + "')");
			}

		});

	}

	private boolean isCollected = false;

	/**
	 * The icon reflects isCollected only; callers must update the flag first.
	 */
	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}
	
	//设置置顶按钮的显示模式
	private void setScrollTopView(){
		int sizeContainerY = layContainer.getHeight();
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, "WebFragment"+"sizeContainerY=" + sizeContainerY + "  sizeWebViewY" + sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) {
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}
	}

	/**
	 * Set when the payment observers are added in onCreateView and cleared in onDestroy, so they
	 * are registered at most once per lifetime.
	 */
	boolean mIsInited = false;

	/**
	 * Volatile because JavascriptInterface methods run on a background thread while onPageStarted
	 * writes it on the UI thread.
	 */
	private volatile boolean mBridgeTrusted = false;
	@Override
	public void update(Observable observable, Object data) {
		// 支付宝支付完成，付款成功
		if (data instanceof ObserveInfo
				&& observable == ReportBuyWebActivity.onPayAliControlerObservable) {
			ObserveInfo info = (ObserveInfo) data;
			String orderNo = info.obj1;
			String isSucess = "0";
			if (info.isSuccess) {
				isSucess = "1";
			} else {
				isSucess = "0";
			}
			notifyJsPaySuccess(isSucess, orderNo);
		} else if (data instanceof ObserveInfo
				&& observable == ReportBuyWebActivity.onPayWeiXinControlerObservable) {
			ObserveInfo info = (ObserveInfo) data;
			String orderNo = info.obj1;
			String isSucess = "0";
			if (info.isSuccess) {
				isSucess = "1";
			} else {
				isSucess = "0";
			}
			notifyJsPaySuccess(isSucess, orderNo);
		} else if (data instanceof ObserveInfo
				&& observable == ReportBuyWebActivity.onPayLianLianControlerObservable) {
			// 连连支付
			ObserveInfo info = (ObserveInfo) data;
			String orderNo = info.obj1;
			String isSucess = "0";
			if (info.isSuccess) {
				isSucess = "1";
			} else {
				isSucess = "0";
			}
			notifyJsPaySuccess(isSucess, orderNo);
		}
	}

	// 供js调用方法必须是public
	public class JsInteration {

		/**
		 * 实现js调用android原生
		 * 
		 * @param result
		 */
		@JavascriptInterface
		public void onCredits(String result) {
			// Saves the credits value only when the parsed result has one, but notifies observers
			// of the coupon event in every trusted call, even if parsing returned null.
			if (!mBridgeTrusted) return;
			CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser.getInstance().parseCouponInfo(result);
			if(couponInfoInfo != null){
				if(CMTextUtils.isNotEmpty(couponInfoInfo.credits)){
					CurrentUserLoginData.getInstance().saveCreditsValue(couponInfoInfo.credits);	
				}
			}
			onWebFragmentObservable.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		}
		@JavascriptInterface
		public void openNewWebview(String result) {
			// Opens the page's url in a new SHOW_JUST DetailActivity, with the browser button
			// hidden by unOpenUrl 1.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openNewWebview() result=" + result);
			NewWebviewInfo newWebviewInfo = (NewWebviewInfo) NetReponseResultParser.getInstance().parseOpenNewWebviewInfo(result);
			if(newWebviewInfo != null){
				if(CMTextUtils.isNotEmpty(newWebviewInfo.url)){
					Intent intent = new Intent(CMApplication.getApplicationContext(),DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID", newWebviewInfo.url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", newWebviewInfo.title);
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);
				}
			}
		}
		@JavascriptInterface
		public void openPaymentView(String result) {
			// ReportBuyWebActivity later reports the outcome through the payment observables this
			// fragment watches, which leads through update to onFinished in the page.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openPaymentView() result=" + result);
			WebOrderInfo webOrderInfo = (WebOrderInfo) 
					NetReponseResultParser.getInstance().parseWebOrderInfo(result);
			if(webOrderInfo != null){
				Intent mIntent = new Intent(parentActivity, ReportBuyWebActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", webOrderInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
		}
		
		/**
		 * 分享功能
		 * 
		 * @param result
		 */
		@JavascriptInterface
		public void sendDataToAndroid(String result) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroid() result=" + result);
			ShareInfo shareInfo = (ShareInfo) NetReponseResultParser.getInstance().parseShareInfo(result);
			// The parsed share data is handed to the host only when it is a DetailActivity, which
			// then shows the share dialog.
			if (parentActivity instanceof DetailActivity) {
				parentActivity.setShareInfo(shareInfo);
				parentActivity.showShareDialog();
			}
		}
		
		/**
		 * 截图分享功能
		 * 
		 * @param result
		 */
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String result) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + result);
			// Passes the page's full HTML together with the screenshot kind, so
			// ShotWebViewActivity knows which kind of page it is rendering.
			Intent intent = new Intent(CMApplication.getApplicationContext(),ShotWebViewActivity.class);
			intent.putExtra("html", result);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}
		
		/**
		 * 聊聊功能
		 * 
		 * @param result
		 */
		@JavascriptInterface
		public void sendEasemobData(String result) {
			if (!mBridgeTrusted) return;
			// Stored in the field so that gotoChatActivity and later calls can read it.
			easeMobInfo = (EaseMobInfo) NetReponseResultParser.getInstance().parseEasemobInfo(result);
			if (easeMobInfo != null) {
				if (CMTextUtils.isEmpty(easeMobInfo.easemobUserId)) {
					// 不能进行聊天
				} else {
					gotoChatActivity();
				}
			}
		}

		@JavascriptInterface
		public void updateQuickLogonKey(final String result) {
			// Logs out of the chat session first. Only on success, and on the UI thread, does it
			// clear the current login, save the new token, start a background chat login and close
			// the host. On error nothing happens, so the old login stays in place.
			if (!mBridgeTrusted) return;

			if (!CMTextUtils.isEmpty(result)) {
				DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {

					@Override
					public void onSuccess() {

						// 清理登录信息
						parentActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								CurrentUserLoginData.getInstance()
										.clearCurrentUserLoginData();

								LoginDao.saveToken(result);

								AutoUserLoginControler.getInstance()
										.loginEasemobInBackground();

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

	/**
	 * 弹出对话框 是否用外置浏览器打开
	 */
	private void showOpenBrowserDialog() {
		// Offers the external browser only when mUrl passes isValidUrl. Confirming opens mUrl, the
		// address first loaded, with ACTION_VIEW rather than the page currently shown.
		boolean visible = StringFormatUtil.isValidUrl(mUrl);
		if(visible){
			CMDialogUtil.showDialog(parentActivity, "提示", "确定通过外置浏览器打开？",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Uri uri = Uri.parse(mUrl);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}

					}, null, true);

		}
	}

	/**
	 * 弹出对话框 提示网页暂时无法打开，确认后关闭页面
	 */
	private void showPageErrorDialog() {
		// The dialog's confirm button closes the host activity, which ends any further loading in
		// this fragment.
		CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						parentActivity.finish();
					}

				}, null, true);
	}


}
