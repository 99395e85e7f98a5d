/*
 * Hosts a WebView page inside MyRightsActivity and links it to native screens. onCreateView
 * inflates and configures the view once, and loadUrl then picks a target page from mType and mId,
 * falling back to the static mUrl. MWebViewClient sends clicked links by pattern to the dialer,
 * mail, barcode, detail or list activities, or to an outside app. JsInteration lets page script
 * call back into the app for payments, chat, screenshots, credits and token refresh, and each of
 * those calls is gated by mBridgeTrusted, which onPageStarted recomputes at every page start.
 * Payment outcomes from ReportBuyWebActivity's observables come back through update and are passed
 * to page script, while favorite status goes through DaoControler to onResponseResult, which sets
 * isCollected and redraws the collect icon.
 */
package com.evvinor.pedata.ui.activity.rights;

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
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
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
 * 该fragment是权益道具界面
 */
public class WebFragmentRights extends ViewPagerFragment  implements RequestResultListener, OnClickListener,Observer
{

	private static final String TAG = "WebFragment";

	/**
	 * Message sent to onWebFragmentObservable's observers at the end of onCredits, whether or not
	 * the parsed payload carried a credits value.
	 */
	public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";

	/**
	 * Static, so a single observable is shared by all instances; onCredits is the only place in
	 * this class that notifies it.
	 */
	public static BaseObservable onWebFragmentObservable = new BaseObservable(); 
	
	private WebView webView = null;
	LinearLayout layContainer;
	/**
	 * Static, so one value is shared by every instance of this class. It is the page that loads
	 * when mType matches no branch in loadUrl. The url constructor and loadUrl both overwrite it,
	 * and onPageFinished and showOpenBrowserDialog read it.
	 */
	private static String mUrl = "https://app.service.example/APP_BACK/product/userRightlist";
	/**
	 * Set in onAttach only when the host is a MyRightsActivity; otherwise it stays null, and the
	 * intents, dialogs and UI-thread posts built on it depend on that host.
	 */
	private MyRightsActivity parentActivity;

	private String mType = "";  
	private String mId;
	
	
	/**
	 * Markers that shouldOverrideUrlLoading and handleUrlBlock look for with contains or
	 * startsWith, so each can appear anywhere in a link, not only as its scheme; the order of
	 * those checks decides which marker wins when a link holds several.
	 */
	private String mUrlDetailTag = "appdetail://";
	private String mUrlMailTag = "mailto:";
	private String mUrlTelTag = "tel:";
	private String mUrlOutBroserTag = "outuri//";
	private String mUrlTagBarcode = "barcode/image";
	private String mUrlOrgJump = "#openOrg";
	private String mUrlOpenOrgbasic = "#openOrgbasic";
	private String mUrlFundJump = "#openFund";
 
	 
	ImageView iv_goto_top;
	private String mTitle = "";
	
	View layout_title_bar;
	private ImageView iv_search;
	ImageView iv_collect;
	/**
	 * Screenshot kind for the current page, set by loadUrl for shareable detail types
	 * (ACTION_NAME_TYPE_ORG gives org). While it is empty, getJSDataShotHtmlSource does nothing
	 * and the share icon stays hidden.
	 */
	private String mTypeGetShot;
	/**
	 * Written on the UI thread by onPageStarted and read by JsInteration methods, which the
	 * WebView calls on a separate thread, hence volatile. It starts false, so bridge calls made
	 * before the first page start are ignored.
	 */
	private volatile boolean mBridgeTrusted = false;
	
	public static WebFragmentRights newInstance() {
		WebFragmentRights fragment = new WebFragmentRights();
		return fragment;
	}

	public WebFragmentRights() {

	}

	/**
	 * Writes the static mUrl, so this address applies to every instance until loadUrl replaces it
	 * for a matched type.
	 */
	public WebFragmentRights(String url) {
		mUrl = url;
	}

	/**
	 * Runs GetEasemobData('android') inside the current page; webView must already exist, so this
	 * may only be called after onCreateView has run initView.
	 */
	public void getChatMessageByJS() {
		webView.loadUrl("javascript:GetEasemobData('android')");
	}

	/**
	 * Returns the id field that handleUrlBlock last parsed from a link, not mId; it is null until
	 * a detail link has been handled.
	 */
	public String getDetailId() {
		return id;
	}

	/**
	 * Returns the type left by handleUrlBlock; after the two detail-page branches there, it is
	 * already the mapped next type from getNextDetailTypeByType, not the raw link segment.
	 */
	public String getDetailType() {
		return type;
	}

	public void getJSData() {
		webView.loadUrl("javascript:GetShareData('android')");
	}

	/**
	 * Asks the page for its HTML, with the screenshot kind as the second argument, e.g.
	 * GetShotHtmlSource('android','fund') on a fund page. It is skipped when loadUrl set no kind,
	 * and initView wires it to the share icon.
	 */
	public void getJSDataShotHtmlSource() {
		if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
			webView.loadUrl("javascript:GetShotHtmlSource('android','"
					+ mTypeGetShot + "')");
		}
	}

	/**
	 * easeMobInfo is filled by sendEasemobData on the bridge thread. When its user id is present
	 * and differs from the logged-in user's chat id, ChatActivity opens with the project name as
	 * its title and the publisher's id, name and portrait, with chatType 1.
	 */
	public void gotoChatActivity() {

		if (easeMobInfo != null
				&& !CMTextUtils.isEmpty(easeMobInfo.easemobUserId)) {
			// 如果聊天信息中的id和自己的相同，则不需要跳转到聊天界面了
			if (CurrentUserLoginData.getInstance().getEasemobId()
					.equals(easeMobInfo.easemobUserId)) {
				ToastUtil.showShortTime("这是您自己发的创业项目");

				return;
			}
			// 跳转到聊天界面
			Intent intent = new Intent();
			intent.putExtra("KNeedTitle", easeMobInfo.projectname);
			intent.putExtra("userId",
					easeMobInfo.easemobUserId);
			intent.putExtra("nickName",
					easeMobInfo.publishname);
			intent.putExtra("portrait",
					easeMobInfo.portrait);
			intent.putExtra("chatType", 1);
			intent.setClass(parentActivity, ChatActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The instanceof test already rejects null; any other kind of host leaves parentActivity
		// null.
		if (activity != null && activity instanceof MyRightsActivity) {
			parentActivity = (MyRightsActivity) activity;
		}
	}

	/**
	 * Handles the search, collect and go-to-top icons wired in initView. Collect does nothing
	 * while mType is empty; otherwise it asks DaoControler, given this fragment, to delete or add
	 * the favorite. isCollected is not flipped here: onResponseResult sets it when a successful
	 * add (action 65) or delete (action 68) reply arrives.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			// 跳转到搜索界面.
			BaseApplication.getInstance().startActivity(SearchActivity.class,"sort","企业");
			break;
		case R.id.iv_collect:
			if (!CMTextUtils.isEmpty(mType)) {
				String collectType = StringFormatUtil.getDetailTypeCollect(mType);
				if (isCollected) { // 取消收藏
					DaoControler.getInstance(WebFragmentRights.this).deleteCollect(mId, collectType);
				} else { // 收藏
					DaoControler.getInstance(WebFragmentRights.this).addCollect(mId, collectType);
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

	private boolean isCheckedDanmaku = true;
	View rootView;
	ImageView iv_main_tab_title_left;
	ImageView iv_main_tab_title_Right;
	TitleBarView titleView;
	EaseMobInfo easeMobInfo;
	TextView tv_main_tab_title_middle;
	private ProgressDialog mProgressDialog;
	private ImageView iv_shot_share;
	/**
	 * type and id hold the segments parsed by handleUrlBlock; they are separate from mType and
	 * mId, which choose the page in loadUrl.
	 */
	String type = null;
	String id = null;
	private boolean isCollected = false;
	 
	/**
	 * Can run many times for one instance as the pager recreates views. Registration with the
	 * three payment observables is guarded by mIsInited, and onDestroy removes it. The favorite
	 * check and the page load are repeated on every call.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		if (!mIsInited) {
			ReportBuyWebActivity.onPayAliControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable.addObserver(this);
			mIsInited = true;
		}
		checkIfCollect(); // 检查收藏
		// rootView is kept between calls, so initView and its WebView setup run only for the first
		// inflation.
		if (rootView == null)
		{

			rootView = inflater.inflate(R.layout.fragment_html2, container,
					false);
			initView();

		} else
		{

			// A reused rootView may still be attached to the container of the previous view.
			// Android lets a view have only one parent, so it is detached before being returned.
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null)
			{
				viewParent.removeView(rootView);
			}
		}
		// Runs on every onCreateView, so coming back to the fragment loads its page again even
		// when the cached view is reused.
		loadUrl();
		return rootView;
	}

	 

 
	/*
	 * 根据真实跳转的浏览器中的type来判断收藏类型。
	 */
	private void checkIfCollect() {

		// Skips an empty type and the org sub-section, plain web page and government fund types,
		// which have no favorite. For any other type it maps mType to the collect category and
		// asks DaoControler to check mId; onResponseResult handles action 163 by copying
		// CollectCheckInfo.isCollect.
		if (!CMTextUtils.isEmpty(mType)
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW")
				&& !mType.equals("ACTION_NAME_TYPE_SHOW_JUST")
				&& !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) { // 政府基金详情不做收藏功能
			String type = StringFormatUtil.getDetailTypeCollect(mType);
			DaoControler.getInstance(WebFragmentRights.this).checkCollect(mId, type);
		}
	}

 

	/**
	 * Unregisters from the three payment observables, which are static on ReportBuyWebActivity and
	 * would otherwise keep holding this fragment after it is gone.
	 */
	@Override
	public void onDestroy() {
		ReportBuyWebActivity.onPayAliControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
 
		super.onDestroy();
	}

	@Override
	public void onDetach() {


		super.onDetach();
	}
	/**
	 * Fragments get no key callbacks from the framework, so this runs only when a caller invokes
	 * it. Back steps through the WebView history and returns true. Any other key, or back with no
	 * history, returns false so the caller can handle it. webView must already exist.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{


		boolean result = false;
		boolean canGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + canGoBack);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack)
		{
			webView.goBack();
			result = true;
		}
		return result;
	}

	/**
	 * Removes this fragment from DaoControler's listeners while paused; checkIfCollect and the
	 * collect click call getInstance(this) again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		DaoControler.getInstance(this).removeListener(this);
	}
	 

	/**
	 * Handles DaoControler replies for the favorite icon: action 65 is an add, 163 a status check
	 * and 68 a delete. resultCode 1 means data arrived, 2 means no network, and other codes are
	 * ignored. In a reply, error -1 is success: add sets isCollected true, delete sets it false
	 * and check copies CollectCheckInfo.isCollect, and each then redraws the icon. Any other error
	 * shows the server message in a long toast.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int resultCode, int otherFlag) {
		
		if(actionId==65){
			// 添加收藏请求
			if (resultCode == 1) { // 获取到数据 
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error==-1) {
						AddCollectInfo result = (AddCollectInfo)resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {// 没有数据，网络不通
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}
		else if(actionId==163){
			// 收藏检查
			if (resultCode ==1) { // 获取到数据 
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error==-1) {
						CollectCheckInfo result = (CollectCheckInfo)resultBase;
						isCollected = result.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {// 没有数据，网络不通
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}else if(actionId==68){
			// 收藏取消
			if (resultCode ==1) { // 获取到数据 
				// A null or empty list is ignored without any toast.
				if(resultInfoList!=null && resultInfoList.size()>0){
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error==-1) {
							AddCollectInfo result = (AddCollectInfo)resultBase;
							ToastUtil.showShortTime(result.msg);
							isCollected = false;
							setCollectView();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} 
				}
			} else {// 没有数据，网络不通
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

	/**
	 * 获取当前界面的评论信息
	 */
	private void getCommentData(){

		String type = getCommentType(mType);

		if(CMTextUtils.isNotEmpty(type)){
		}
	}

	/**
	 * Maps the four event detail types to comment categories: IPO gives 1, exit 2, invest 3 and
	 * M&A 4. Any other type, or an empty one, gives the empty string. The argument is only tested
	 * for emptiness; the comparisons read mType, which is what getCommentData passes.
	 */
	private String getCommentType(String type){

		String result = "";
		if(CMTextUtils.isNotEmpty(type)){

			if(mType.equals("ACTION_NAME_TYPE_IPO")){ // IPO详情
				result = "1";
			}else if(mType.equals("ACTION_NAME_TYPE_EXIT")){ // 退出详情
				result = "2";
			}else if(mType.equals("ACTION_NAME_TYPE_INVEST")){ // 投资事件详情
				result = "3";
			}else if(mType.equals("ACTION_NAME_TYPE_MA")){ // 并购事件详情
				result = "4";
			}
		}

		return result;
	}

	/**
	 * Captures layContainer into a bitmap and writes it to the external storage root, named as the
	 * current millisecond time plus .png (a time of 1234 gives 1234.png). It then opens
	 * PicViewActivity with that path. parentActivity and layContainer must be set, and the final
	 * requestLayout asks for a fresh layout after the capture.
	 */
	public void shotView() {
		Bitmap bm = ViewShotUtil.getViewShot(layContainer, parentActivity);
		String filePath = Environment.getExternalStorageDirectory().getPath() + "/";
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);
		Intent intent = new Intent(CMApplication.getApplicationContext(),
				PicViewActivity.class);
		intent.putExtra("picPath", filePath + fileName);
		startActivity(intent);
		layContainer.requestLayout();
	}


	/**
	 * Called by the payment observables on ReportBuyWebActivity; data that is not an ObserveInfo,
	 * or that comes from any other observable, is ignored. All three branches map the result the
	 * same way: isSuccess becomes 1 or 0 and obj1 is the order number, so a failed order A1
	 * reaches the page as onFinished('0','A1').
	 */
	@Override
	public void update(Observable observable, Object data) {
			if(data instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayAliControlerObservable){ 
				ObserveInfo info = (ObserveInfo)data;
				String tag; 
				final String orderNo = info.obj1; 
				if(info.isSuccess){
					tag = "1";
				}else{
					tag = "0";
				}
				notifyJsPaySuccess(tag,orderNo);//支付宝支付结果
			}else if(data instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayWeiXinControlerObservable){ 
				ObserveInfo info = (ObserveInfo)data;
				String tag; 
				final String orderNo = info.obj1; 
				if(info.isSuccess){
					tag = "1";
				}else{
					tag = "0";
				}
				notifyJsPaySuccess(tag,orderNo);//微信支付结果
			}else if(data instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayLianLianControlerObservable){ 
				ObserveInfo info = (ObserveInfo)data;
				String tag; 
				final String orderNo = info.obj1; 
				if(info.isSuccess){
					tag = "1";
				}else{
					tag = "0";
				}
				notifyJsPaySuccess(tag,orderNo);//连连支付结果
			}
	}

	 
	/**
	 * Installed by initView. It logs loaded resources, sets the title and search icon when a page
	 * finishes, recomputes mBridgeTrusted when one starts, shows an error dialog on load failure
	 * and routes clicked links to native screens.
	 */
	class MWebViewClient extends WebViewClient {

		 
		/**
		 * Runs for each resource the page loads; System.out receives the full resource URL, while
		 * CMLog gets only the cookie-presence flag.
		 */
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			System.out.println("load:" + url); 
			CookieManager cookieManager = CookieManager.getInstance();
		    String CookieStr = cookieManager.getCookie(url);
			// 只记录是否带有cookie，不输出cookie内容
			CMLog.i(TAG, "onLoadResource hasCookie=" + (CookieStr != null));
		}

		/**
		 * Sets the title from the finished URL only while mTitle is still empty, so the first
		 * title stays for later pages. The search icon depends on mUrl, the address loadUrl chose,
		 * not on the page that just finished, so it shows only when that address is a topic page.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}
			// 搜索
			 
			if(mUrl.contains("pages/ep_topic")){
				iv_search.setVisibility(View.VISIBLE);
			}else{
				iv_search.setVisibility(View.GONE);
			}
			 
			 
			view.requestLayout();
			 
			 
			super.onPageFinished(view, url);
		}

		/**
		 * Recomputes mBridgeTrusted at each page start from isAppPage with the two app base
		 * addresses. A page outside them clears the flag, and every JsInteration method then
		 * returns at once until an accepted page starts.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mBridgeTrusted = isAppPage(url, "https://app.service.example/", "https://app.example/");
			super.onPageStarted(view, url, favicon);
			 
			 
		}

		/**
		 * After logging the error code and description, shows a dialog whose button closes the
		 * host activity.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			 
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description=" + description);
			showPageErrorDialog();
		}

		/**
		 * Only logs appdetail requests; it always returns the superclass response, so loading is
		 * unaffected. The WebView calls this off the UI thread.
		 */
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {

			if (url.startsWith(mUrlDetailTag)) { // 所有总的跳转链接

				CMLog.i(TAG, "shouldInterceptRequest" + "  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * Checks run in a fixed order with contains, so a link matching several markers goes to
		 * the first of barcode, appdetail, mailto, tel and outuri. Any other link that isAppPage
		 * rejects is handed to an app that resolves ACTION_VIEW, or dropped if none does. The
		 * method returns true for all of these, so the WebView does not load them; only app pages
		 * reach the superclass, whose false result lets the WebView load the page itself.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(// 新的Scheme是appdetail
				WebView view, String url) {

			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);
			boolean result = true;
			if (url.contains(mUrlTagBarcode) ) { // 二维码
				if(!CMTextUtils.isEmpty(url) && url.startsWith("")){
					BaseApplication.getInstance().startActivity(BarcodeActivity.class, "ACTION_NAME", url);
				}
			}else if (url.contains(mUrlDetailTag)) { // 所有总的跳转链接
				handleUrlBlock(url);
			} else if (url.contains(mUrlMailTag)) { //发送邮件
				handleMailBlock(url);
			}
			else if (url.contains(mUrlTelTag)) {
				handleTelBlock(url);
			} 
			else if (url.contains(mUrlOutBroserTag)) {
				handleOutUriBlock(url);
			} else if (!isAppPage(url, "https://app.service.example/", "https://app.example/")) { // 外部网页交给系统浏览器打开
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				if (intent.resolveActivity(parentActivity.getPackageManager()) != null) {
					startActivity(intent);
				}
			} else { // 如果是一般的网页，则直接不拦截本次请求。
				result = super.shouldOverrideUrlLoading(view, url);
			}
			return result;
		}

	}

	/**
	 * 跳转到内置浏览器
	 * @param url
	 */
	private void handleOutUriBlock(String url) {
		
		// Takes the text after the first outuri// marker as the address, e.g. xouturi//abc gives
		// abc; text after a second marker is dropped. A non-empty address that isValidUrl accepts
		// opens DetailActivity in plain page mode with that address as the page to show.
		String[] array = url.split(mUrlOutBroserTag);
		String address = array[1];
		CMLog.i(TAG, "handleOutUriBlock address=" + address);
		if (CMTextUtils.isNotEmpty(address) && StringFormatUtil.isValidUrl(address)) {
			   Intent intent = new Intent();
			   intent.setClass(parentActivity, DetailActivity.class);
			   intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			   intent.putExtra("ACTION_NAME_EVENT_ID", address);
			   intent.putExtra("ACTION_NAME_TYPE_TITLE", "项目官网");
			   startActivity(intent);
		}
	}


	/**
	 * 跳转到系统电话拨号界面
	 * @param url
	 */
	private void handleTelBlock(String url) {
		String[] array = url.split(":");
		String tel = array[1];
		tel = tel.replace("//", "");
		CMLog.i(TAG, "handleTelBlock tel=" + tel);
		if (CMTextUtils.isNotEmpty(tel)) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + tel));
			startActivity(intent);
		}
	}


	/**
	 * Picks the target by substring in the order OrgManage, OrgInvest, OrgExit, OrgFund, so a type
	 * of #openOrgInvestList opens OrgInvestCaseActivity. The raw type and id are passed as extras.
	 */
	private void handleOrgJump(String type, String id) {
		Intent intent = new Intent();
		if (type.contains("OrgManage")) { // 团队
			intent.setClass(parentActivity,OrgManagerActivity.class);
		} else if (type.contains("OrgInvest")) { // 投资案例
			intent.setClass(parentActivity,OrgInvestCaseActivity.class);
		} else if (type.contains("OrgExit")) { // 退出案例
			intent.setClass(parentActivity,OrgExitCaseActivity.class);
		} else if (type.contains("OrgFund")) { // 旗下基金
			intent.setClass(parentActivity,OrgFundCaseActivity.class);
		}
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		startActivity(intent);
	}
	/**
	 * 跳转到邮箱列表界面
	 * @param url
	 */
	private void handleMailBlock(String url) {
	    // The piece after the first colon is only tested for being non-empty. The full mailto link
	    // is what goes to ACTION_SENDTO, and a toast asks the user to get a mail app when nothing
	    // can handle it.
	    String[] array = url.split(":");
	    String address = array[1];
	    if (CMTextUtils.isNotEmpty(address)) {
	    	Intent data = new Intent(Intent.ACTION_SENDTO);
	        data.setData(Uri.parse(url));
            if (data.resolveActivity(parentActivity.getPackageManager()) != null) {
                 startActivity(data);
            } else {
                ToastUtil.show("请下载邮件APP!");
            }
	    }
	}

	/**
	 * FundInvest is tested before FundExit; the raw type and id are passed as extras.
	 */
	private void handleFundJump(String type, String id) {
		Intent intent = new Intent();
		if (type.contains("FundInvest")) {
			intent.setClass(parentActivity,FundInvestCaseActivity.class);
		} else if (type.contains("FundExit")) {
			intent.setClass(parentActivity,FundExitCaseActivity.class);
		}
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	private void handleOpenFundInvestListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity,FundInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * Used for openPersonInvestList links: the person's investment list opens in
	 * OrgInvestCaseActivity with type and id as extras.
	 */
	private void handleInvestorListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity,OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 各种详情界面的跳转
	 *
	 * @param url
	 */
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
		// Branches are tested in order with contains, and the first match wins. Because #openOrg
		// is also a prefix of #openOrgbasic, an org-basic link that contains List goes to
		// handleOrgJump before the org-basic branch is reached.
		if(url.contains("openCertView")){ 
			BaseApplication.getInstance().startActivity(InvestorAuthenticationActivity.class);
		}
		else if (url.contains("openClassicReportView")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), ReportGoodsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);	
		} else if(url.contains("openBPView")){
			// Builds the BP preview address from id and appends the current time as dt, so each
			// open has a different query string. DetailActivity shows it in plain page mode with
			// unOpenUrl 1.
			String newUrl = "https://app.service.example/APP_BACK/epneed/previewBP?epNeedId="
				+ id + "&dt=" + System.currentTimeMillis();
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "BP详情");
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", newUrl);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
		} else if(url.contains("openPaymentReportView")){
			BaseApplication.getInstance().startActivity(ReportPayDetailsActivity.class, "reportId", id);
		}else if(url.contains("openNewsDetailView")){
			// id must be a decimal integer here; Integer.parseInt throws NumberFormatException for
			// anything else.
			BaseApplication.getInstance().startActivity(NewsListDetailActivity.class, "INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(id));
		}else if(url.contains("searchQccCompany")){
			String companyName = "";
			// Only an id that starts with % is URL-decoded and used as the search key; any other
			// id leaves the key empty.
			if (id.startsWith("%")) {
				companyName = URLDecoder.decode(id);
			}
			CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id=" + companyName);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("sort", "企业");
			intent.putExtra("ACTION_NAME_SEARCH_KEY", companyName);
			startActivity(intent);
		}
		else if (url.contains(mUrlOrgJump) && url.contains("List")) { // 机构列表跳转
			handleOrgJump(type, id);
		} else if (url.contains("openPersonInvestList")) { // 人物投资列表跳转
			handleInvestorListJump(type, id);
		} else if (url.contains(mUrlFundJump) && url.contains("List")) { // 基金列表跳转
	
			handleFundJump(type, id);
		}
		else if (url.contains(mUrlOpenOrgbasic)) { // 公司信息跳转
			// newUrl is only logged; DetailActivity receives the mapped type and id, not this
			// address.
			String newUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + type + "/" + id;
			CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id + "    newUrl=" + newUrl);
			// The title is looked up from the raw type before the next line replaces type with its
			// mapped detail type, so swapping these two lines would change the title.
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
		else {
			// 跳转到详情界面
			String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + type + "/" + id;
			// As in the org-basic branch, the logged address is not sent on; the title comes from
			// the raw type and DetailActivity gets the mapped one.
			CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id + "    newUrl=" + newUrl);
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

	/**
	 * 收藏关注 设置收藏图标状态
	 */
	private void setCollectView() {
		// Called after each favorite reply and from initView; it needs iv_collect, which initView
		// sets.
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	/**
	 * 设置回到顶部是否可见
	 */
	private void setScrollTopView() {
		
		// Shows the go-to-top icon only when the page content is taller than its container:
		// content 2000 against a container of 1500 shows it, while content of 1500 or less hides
		// it.
		int sizeContainerY = layContainer.getHeight(); // 当前容器大小
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, TAG+ "sizeContainerY=" + sizeContainerY + "  sizeWebViewY" + sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) { // webview的高度要大于父容器的高度，这样gotop才可见
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}

	}

	private void initView() {
		// Runs once per inflated rootView. It finds the views, wires the click handlers, sets the
		// title bar and icon visibility from mType, and configures the WebView and its bridge.
		// loadUrl relies on webView and iv_shot_share being set here.
		layContainer = (LinearLayout) rootView.findViewById(R.id.layContainer);

		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);

		layout_title_bar = rootView.findViewById(R.id.layout_title_bar);
		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		// Hidden by default; the type check below shows it only for detail types that support
		// favorites.
		iv_collect.setVisibility(View.GONE);
		iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);

		//type 为空时不展示标题栏
		if (CMTextUtils.isNotEmpty(mType)) { 
			if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW") 
					 || mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW") || mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_EP_NEED") || mType.equals("ACTION_NAME_TYPE_FUND") || mType.equals("ACTION_NAME_TYPE_PERSON")
					|| mType.equals("ACTION_NAME_TYPE_PROJECT")
					|| mType.equals("ACTION_NAME_TYPE_INVEST")
					|| mType.equals("ACTION_NAME_TYPE_MA")
					|| mType.equals("ACTION_NAME_TYPE_QCC") 
					|| mType.equals("ACTION_NAME_TYPE_EP")
					|| mType.equals("ACTION_NAME_TYPE_IPO")
					|| mType.equals("ACTION_NAME_TYPE_EXIT")
					|| mType.equals("ACTION_NAME_TYPE_SP")|| mType.equals("ACTION_NAME_TYPE_LP")|| mType.equals("ACTION_NAME_TYPE_APP")) { // 投资事件收藏
				iv_collect.setVisibility(View.VISIBLE);
				 
				setCollectView();
			}
			// Go-to-top starts visible only for org, project view, government fund and person
			// pages; every other type hides it.
			if (mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW") 
					|| mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")|| mType.equals("ACTION_NAME_TYPE_PERSON")) {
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
		iv_main_tab_title_left.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
		iv_main_tab_title_Right = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_Right);
		iv_main_tab_title_Right.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showOpenBrowserDialog();
			}
		});
		tv_main_tab_title_middle = (TextView) rootView
				.findViewById(R.id.tv_main_tab_title_middle);
		iv_shot_share = (ImageView) rootView.findViewById(R.id.iv_shot_share);//长截图分享
		iv_shot_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getJSDataShotHtmlSource(); 
			}
		});
		tv_main_tab_title_middle.setText(mTitle);
		webView = (WebView) rootView.findViewById(R.id.web_report);
 

		WebSettings ws = webView.getSettings();

		ws.setSupportZoom(false);//设置不支持缩放
		ws.setBuiltInZoomControls(true);//显示放大缩小controller
		ws.setDisplayZoomControls(false);//隐藏放大缩小controller
		ws.setDefaultTextEncodingName("utf-8");

		// Script must run both for the bundled asset pages and for the androidObject bridge added
		// at the end of this method.
		ws.setJavaScriptEnabled(true);

		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true);
		ws.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ws.setAllowUniversalAccessFromFileURLs(false);
		}
		webView.setFocusable(true);
		webView.setInitialScale(1);
		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());


		// Exposes JsInteration to page script as window.androidObject on every page this WebView
		// loads, which is why each of its methods checks mBridgeTrusted first.
		webView.addJavascriptInterface(new JsInteration(), "androidObject");
	}
	
	/**
	 * H5跳转正式访问地址加载,根据type进行不同界面的加载
	 */
	private void loadUrl(){
	
		// mType picks the target. ACTION_NAME_TYPE_SHOW_JUST loads mId itself as an address. The
		// named detail types build a bundled asset page with mId after the route, so ORG with id 7
		// ends in #openOrgDetailView/7. An unmatched type leaves the static mUrl as it is.
		// Shareable types also set mTypeGetShot.
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) { // 精选专题
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		} else if (mType.equals("ACTION_NAME_TYPE_ORG")) { // 机构详情界面
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/" + mId;
			mTypeGetShot = "org";
			
		} else if (mType.equals("ACTION_NAME_TYPE_EP_NEED")) { // 新潜在客户
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpNeedDetailView/" + mId;
		} 
		else if (mType.equals("ACTION_NAME_TYPE_FUND")) { // 基金详情界面
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openFundDetailView/" + mId;
			mTypeGetShot = "fund";
		}  
		else if(mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")){
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openGovFundDetailView/"+mId;
			mTypeGetShot = "fund_goverment";
		}
		else if (mType.equals("ACTION_NAME_TYPE_PROJECT")) { // 项目详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/" + mId;
			mTypeGetShot = "project";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) { // 应用详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/" + mId;
			mTypeGetShot = "app";
		}
		
		
		
		else if (mType.equals("ACTION_NAME_TYPE_INVEST")) { // 投资事件详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/invest/" + mId;
			mTypeGetShot = "invest";
		} else if (mType.equals("ACTION_NAME_TYPE_IPO")) { // IPO详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ipo/" + mId;
			mTypeGetShot = "ipo";
		} else if (mType.equals("ACTION_NAME_TYPE_MA")) { // 并购事件详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ma/" + mId;
			mTypeGetShot = "ma";
		} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) { // 退出详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/exit/" + mId;
			mTypeGetShot = "exit";
		} else if (mType.equals("ACTION_NAME_TYPE_PERSON")) { // 人物详情页面
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openPersonDetail/" + mId;
			mTypeGetShot = "person";
		} else if (mType.equals("ACTION_NAME_TYPE_LP")) { // LP详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openLpDetailView/" + mId;
			mTypeGetShot = "lp";
		} else if (mType.equals("ACTION_NAME_TYPE_SP")) { // SP详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openSpDetailView/" + mId;
			mTypeGetShot = "sp";
		}else if (mType.equals("ACTION_NAME_TYPE_EP")) { // 企业详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpDetailView/" + mId;
			mTypeGetShot = "qkep";
		} else if (mType.equals("ACTION_NAME_TYPE_QCC")) { // 企查查跳转后的详情页面
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#QccCompanyDetail/" + mId;
			mTypeGetShot = "qccep";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) { // 应用详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/" + mId;
		}
		else if (mType.equals("ACTION_NAME_TYPE_ITCOMPANY")) { // 科技公司详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/" + mId;
		
		}
		
		else if (mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")) { // IT桔子投资事件
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITInvest/" + mId;
			mTypeGetShot = "itjuzi_invest";
		} 
		
		else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")) { // 公司信息
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicView/" + mId;
		}  
		
		
		
		else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW")) { // 基本信息
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicBaseInfoView/" + mId;
		}else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW")) { // 注册信息
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicRegInfoView/" + mId;
		}else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW")) {// 事件信息
			
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicEventInfoView/" + mId;
		}else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW")) {//  法律信息
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicLawInfoView/" + mId;
		}
		else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW")) { //  旗下基金
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicFundInfoView/" + mId;
		}
		else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW")) { //  投资案例
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicDealInfoView/" + mId;
		}
		else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW")) { //  项目案例
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicProjectInfoView/" + mId;
		}
		else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW")) {// 媒体消息
			
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicNewsInfoView/" + mId;
		} else if(mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW")) { // 公司详情
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openProjectView/"+ mId;
			mTypeGetShot = "project";
		}
		
		// The share icon shows only for types that set a screenshot kind, excluding EP, QCC,
		// org-basic and government fund pages. FUND sets fund and shows it, while EP sets qkep but
		// still hides it.
		if (!CMTextUtils.isEmpty(mTypeGetShot) &&
				(!mType.equals("ACTION_NAME_TYPE_EP")) && (!mType.equals("ACTION_NAME_TYPE_QCC"))
				 && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")
				 && !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			iv_shot_share.setVisibility(View.VISIBLE);
		} else {
			iv_shot_share.setVisibility(View.GONE);
		}
		
		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
		// Runs before the load, so CookieUtil's cookie setup for the backend path comes before the
		// page's requests.
		CookieUtil.synCookies(webView, "https://app.service.example/APP_BACK/");

		webView.loadUrl(mUrl);
	}
 
   /**
    * Set by the first onCreateView so later view recreations do not register with the payment
    * observables again.
    */
   boolean mIsInited = false;
   
/*
 * 支付结果，通知js
 */
  private void notifyJsPaySuccess(final String tag,final String orderNo){
	  // Does nothing once the host is null or finishing. update may run on any thread, and the
	  // WebView must be driven from the UI thread, so the script call is posted there.
	  if(parentActivity == null ||parentActivity.isFinishing()){
		   return;
	   } 
		parentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:onFinished('"+tag+"','"+orderNo+"')");
			}
		});
  }
 @Override
	protected void onFragmentVisibleChange(boolean isVisible)
	{
		super.onFragmentVisibleChange(isVisible);

		CMLog.i(TAG, this + "onFragmentVisibleChange() isVisible=" + isVisible
				+ "  url=" + mUrl);
	}

	/*
	 * js调用
	 */
	public class JsInteration { 
		/**
		 * 兑换成功后,再本地更新一次积分值
		 * @param result
		 */
		 @JavascriptInterface
		 public void onCredits(String result)
		 {
			 // Runs on the WebView's bridge thread. The payload is parsed as a CouponInfo, and a
			 // non-empty credits value is stored for the current user. Observers of
			 // onWebFragmentObservable are notified whether or not credits were stored.
			 if (!mBridgeTrusted) return;
			 CouponInfo couponInfoInfo = (CouponInfo)NetReponseResultParser.getInstance().parseCouponInfo(result);
			 if (couponInfoInfo != null && CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
				 CurrentUserLoginData.getInstance().saveCreditsValue(couponInfoInfo.credits);
			 }
			 onWebFragmentObservable.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		 }
		/**
		 * 新建浏览器视图
		 * @param result
		 */
		@JavascriptInterface
		public void openNewWebview(String result)
		{
			// A parsed payload with a URL opens DetailActivity in plain page mode with the
			// payload's own title; a null parse or an empty url does nothing.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openNewWebview() result=" + result);
			NewWebviewInfo newWebviewInfo = (NewWebviewInfo) NetReponseResultParser
					.getInstance().parseOpenNewWebviewInfo(result);
				if (newWebviewInfo != null
						&& CMTextUtils.isNotEmpty(newWebviewInfo.url)) {
					Intent intent = new Intent(	CMApplication.getApplicationContext(),DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID", newWebviewInfo.url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE",
							newWebviewInfo.title);
					intent.putExtra("unOpenUrl", 1); // 去掉浏览器中打开功能
					startActivity(intent);
			} 
		}

		/**
		 * 打开报告列表
		 * @param result
		 */
		@JavascriptInterface
		public void openPaymentReportListView(String result)
		{
			// Needs a non-empty repType; repType, publishDate and title from the payload become
			// extras for ReportGoodsActivity.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openPaymentReportListView() result=" + result);
			PaymentReportListViewInfo paymentReportListViewInfo = (PaymentReportListViewInfo)NetReponseResultParser.getInstance().parsePaymentReportListViewInfo(result);
			if (paymentReportListViewInfo != null
					&& CMTextUtils.isNotEmpty(paymentReportListViewInfo.repType)) {
					Intent intent = new Intent(CMApplication
							.getApplicationContext(),ReportGoodsActivity.class);
					intent.putExtra("repType", paymentReportListViewInfo.repType);
					intent.putExtra("publishDate",paymentReportListViewInfo.publishDate);
					intent.putExtra("title", paymentReportListViewInfo.title);
					startActivity(intent);
			}
		}

		/**
		 * 开始报告购买
		 * @param result
		 */
		@JavascriptInterface
		public void openPaymentView(String result)
		{
			// Any order that parses is passed to ReportBuyWebActivity as a Serializable extra;
			// that activity's static payment observables are the ones update listens to.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openPaymentView() result=" + result);
			WebOrderInfo webOrderInfo = (WebOrderInfo)NetReponseResultParser.getInstance()
							.parseWebOrderInfo(result);
			if (webOrderInfo != null)
			{
				Intent mIntent = new Intent(parentActivity,ReportBuyWebActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle mBundle = new Bundle();

				mBundle.putSerializable("Serializable", webOrderInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
		}
		/**
		 * 发送报告html内容生成截图
		 * @param result
		 */
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String result)
		{
			// Passes the page HTML, together with the screenshot kind loadUrl chose, to
			// ShotWebViewActivity.
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + result);
			Intent intent = new Intent(CMApplication.getApplicationContext(),	ShotWebViewActivity.class);
			intent.putExtra("html", result);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}
		
		
	/*
	 * 接收环信聊天数据，并跳转到聊天界面
	 * @param result
	 */
	@JavascriptInterface
	public void sendEasemobData(String result)
	{
		// The parsed payload is stored in the easeMobInfo field before chat opens, so
		// gotoChatActivity reads this latest payload; a null parse or an empty user id leaves chat
		// closed.
		if (!mBridgeTrusted) return;
		easeMobInfo = (EaseMobInfo)NetReponseResultParser.getInstance()
				.parseEasemobInfo(result);
		if (easeMobInfo != null
				&& CMTextUtils.isNotEmpty(easeMobInfo.easemobUserId)) {
			gotoChatActivity();
		} 
	}


		/**
		 * 登出环信，保存新的token后重新登录
		 * @param result
		 */
		@JavascriptInterface
		public void updateQuickLogonKey(final String result)
		{
			// An empty token is ignored. Otherwise the chat SDK logs out first. Only on success,
			// and on the UI thread, the stored login is cleared, the new token saved, a background
			// chat login started and the host finished, in that order. A failed logout changes
			// nothing, and parentActivity must still exist when onSuccess fires.
			if (!mBridgeTrusted) return;
			if (CMTextUtils.isEmpty(result)) {
				return;
			}
			
			DemoHXSDKHelper.getInstance().logout(true,new EMCallBack() {
				
				@Override
				public void onSuccess() {
					parentActivity.runOnUiThread(new Runnable() {
						public void run() {
							CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
							LoginDao.saveToken(result);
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
	
	private void showPageErrorDialog() {
		CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开", new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
			  // The host is checked again when the button is pressed, since it may have closed
			  // while the dialog was open.
			  if( parentActivity != null && ! parentActivity.isFinishing()){
				  parentActivity.finish();
			  }
			}
		}, null, true);
	}

	private void showOpenBrowserDialog() {
		// The dialog appears only for a URL that isValidUrl accepts. It reads mUrl, the address
		// loadUrl chose, which may differ from the page shown after navigation inside the WebView.
		boolean isValid = StringFormatUtil.isValidUrl(mUrl); 
		if (isValid) {
			CMDialogUtil.showDialog(parentActivity, "提示", "确定通过外置浏览器打开？", new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 Uri uri = Uri.parse(mUrl);
					 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					 startActivity(intent);
				}
			}, null, true);
		}
		
	}
	 
}
