/*
 * Shows one item's detail page inside a WebView and ties it to the host DetailActivity.
 * onCreateView reads the item type, id and title from the activity and asks DaoControler whether
 * the item is collected. It builds the view once and calls loadUrl, which maps the type to a
 * bundled asset page or a given address and syncs cookies before loading. MWebViewClient catches
 * custom links in the page and routes them to handlers that open other screens, the dialer or a
 * mail app. Page scripts call back through JsInteration, but only while mBridgeTrusted, recomputed
 * at each page start, is true. Collect results arrive in onResponseResult, and payment results
 * arrive in update, which passes them to the page's onFinished script.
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

/**
 * 网页
 */
public class WebFragment11 extends ViewPagerFragment implements
		RequestResultListener, OnClickListener, Observer {
	private static final String TAG = "WebFragment";

	/**
	 * Payload that onCredits sends to onWebFragmentObservable after the page reports a credits
	 * exchange, so observers can tell this event apart from others on the same observable.
	 */
	public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";

	/**
	 * Static, so every instance of this fragment and every observer share this one observable.
	 */
	public static BaseObservable onWebFragmentObservable = new BaseObservable();

	/**
	 * Static, so all instances share one value; loadUrl overwrites it for the current type before
	 * every load, and showOpenBrowserDialog reads whatever was stored last.
	 */
	private static String mUrl = UrlUtil.getUrlofH5("pages/topic/org_index.html"); // 详情页面网页网址

	// 当前页面是否为应用自己的页面，只有这样的页面才可调用 JS 桥
	private volatile boolean mBridgeTrusted = false;

	/**
	 * Created in initView and set to null in onDestroy; notifyJsPaySuccess checks for null because
	 * payment results can arrive after the fragment is destroyed.
	 */
	private WebView webView = null;
	View rootView;
	TitleBarView titleView;
	FrameLayout layContainer; // 显示网页容器
	View layout_title_bar;
	ImageView iv_collect; // 收藏按钮
	ImageView iv_goto_top; // 显示回到网页顶部按钮
	ImageView iv_main_tab_title_left; // 显示返回按钮
	ImageView iv_main_tab_title_Right; // 显示更多按钮

	private ImageView iv_search; // 显示搜索按钮
	
	private ImageView iv_shot_share;//显示分享按钮
	
	
	TextView tv_main_tab_title_middle; // 显示标题
	
	/**
	 * Copied from DetailActivity in onCreateView; mType decides which page loadUrl opens, whether
	 * collect is checked, and which title-bar icons initView shows.
	 */
	private String mId, mType = "";
	/**
	 * Any overridden URL containing this text goes to handleUrlBlock, which splits the rest on
	 * "//" into type and id.
	 */
	private String mUrlDetailTag = "appdetail://"; // appdetail//type/id
	private String mUrlMailTag = "mailto:"; // mailto:address
	private String mUrlTelTag = "tel:"; // tel://number
	/**
	 * Matched as the literal text outuri//; handleOutUriBlock treats everything after it as the
	 * address to open.
	 */
	private String mUrlOutBroserTag = "outuri//"; // outuri://url
	private String mUrlTagBarcode = "barcode/image"; // isCheckIn/barcodeUrl
	/**
	 * handleUrlBlock uses the organisation jump only when the URL contains both this text and
	 * "List".
	 */
	private String mUrlOrgJump = "#openOrg"; // #openOrg/Org...../23
	private String mTitle = "";
	private ProgressDialog mProgressDialog;

	/**
	 * Set only when the host is a DetailActivity; the intent builders, dialogs and runOnUiThread
	 * calls use it without a null check.
	 */
	private DetailActivity parentActivity;

	private boolean isCheckedDanmaku = true;

	/**
	 * type and id hold the parts handleUrlBlock parsed from the last appdetail link; they stay
	 * null until such a link is clicked, and getDetailType and getDetailId return them.
	 */
	String type = null;
	String id = null;
	/**
	 * Collect state as last reported by DaoControler; onClick reads it to choose between delete
	 * and add, and setCollectView draws the icon from it.
	 */
	private boolean isCollected = false;

	/**
	 * Lets onCreateView register with the three payment observables only once per instance,
	 * because the view can be created again for the same fragment; onDestroy clears it after
	 * unregistering.
	 */
	boolean mIsInited = false;

	/**
	 * Set by loadUrl for types that support screenshots and passed to the page's GetShotHtmlSource
	 * and to ShotWebViewActivity; when it is empty the share icon is hidden.
	 */
	private String mTypeGetShot;//获取截图的type
	
	/** 工厂方法
	 * @return
	 */
	public static WebFragment11 newInstance() {
		// Uses the no-argument constructor, so the page comes from mUrl as set by loadUrl from the
		// host's type and id.
		WebFragment11 fragment = new WebFragment11();
		return fragment;
	}

	public WebFragment11() {
		super();
	}

	public WebFragment11(String url) {
		super();
		// Writes the static field, which changes the start URL for every instance, not just this
		// one.
		this.mUrl = url;
	}

	public void getChatMessageByJS() {
		// Asks the page script for chat data; the reply comes back through
		// JsInteration.sendEasemobData, which calls gotoChatActivity.
		webView.loadUrl("javascript:GetEasemobData('" + "android" + "')");// 获取创业聊天信息
	}

	public String getDetailId() {
		return id;
	}

	public String getDetailType() {
		return type;
	}

	public void getJSData() {
		// Asks the page for share data; the reply comes back through
		// JsInteration.sendDataToAndroid, which opens the host's share dialog.
		webView.loadUrl("javascript:GetShareData('" + "android" + "')");// 获取分享信息
	}
	
	public void getJSDataShotHtmlSource() {
		// Does nothing for types without a screenshot type; otherwise the page returns its HTML
		// through sendDataToAndroidShotHtmlSource.
		if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
			webView.loadUrl("javascript:GetShotHtmlSource('" + "android" + "','" + mTypeGetShot + "')");// 获取截图信息
		}
	}

	public void gotoChatActivity() {
		// Needs chat data from sendEasemobData that has a user id; if not, nothing happens.
		if (easeMobInfo != null && !CMTextUtils.isEmpty(easeMobInfo.easemobUserId)) {
			String currentuserId =  CurrentUserLoginData.getInstance().getEasemobId();
			// If the chat partner is the logged-in user, shows a toast and returns instead of
			// opening a chat with oneself.
			if(currentuserId.equals(easeMobInfo.easemobUserId)){
				ToastUtil.showShortTime("这是您自己发的创业项目");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("KNeedTitle", easeMobInfo.projectname); // 传给（接受投递）title
			intent.putExtra("userId", easeMobInfo.easemobUserId); // 对方的IMid
			intent.putExtra("nickName", easeMobInfo.publishname); // 对方的昵称
			intent.putExtra("portrait", easeMobInfo.portrait); // 对方的头像
			intent.putExtra("chatType", 1);
			intent.setClass(parentActivity, ChatActivity.class);
			startActivity(intent);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// ////////////////////// 父类方法开始，Activity与 Fragment 的生命周期的回调方法
	// /////////////////////
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the host only when it is a DetailActivity; with any other host parentActivity
		// stays null.
		if (activity != null && activity instanceof DetailActivity) {
			parentActivity = (DetailActivity) activity;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			// 搜索
			BaseApplication.getInstance().startActivity(SearchActivity.class,
					"sort", "企业");
			break;

		case R.id.iv_collect:
			// Does nothing without a type; the icon does not change here but only after
			// onResponseResult confirms the add or delete.
			if (!CMTextUtils.isEmpty(mType)) {
				String collect_type = StringFormatUtil
						.getDetailTypeCollect(mType);
				if (isCollected) {//取消收藏
					DaoControler.getInstance(this).deleteCollect(mId,
							collect_type);
				} else {//添加收藏
					DaoControler.getInstance(this).addCollect(mId,
							collect_type);
				}
			}
			break;

		case R.id.iv_goto_top:
			// 回到顶部
			webView.scrollTo(0, 0);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registering with all three payment observables lets update hear results from any of the
		// three payment flows started in ReportBuyWebActivity.
		if (!mIsInited) {
			ReportBuyWebActivity.onPayAliControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayWeiXinControlerObservable
					.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable
					.addObserver(this);
			mIsInited = true;
		}

		// Reads type, id and title again on every view creation so that loadUrl and checkIfCollect
		// use the host's current values.
		if (parentActivity instanceof DetailActivity) {
			mType = parentActivity.getInfoType();
			mId = parentActivity.getInfoId();
			mTitle = parentActivity.getBarTitle();// 获取Activity传来的标题
		}
		checkIfCollect(); // 判断收藏

		// The first call inflates the layout and builds the WebView; later calls reuse rootView,
		// which keeps the WebView and its state.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html_2b, container,
					false);
			initView();
		} else {
			// A view that still has a parent cannot be returned for adding to a new container, so
			// the reused root is first detached from its old parent.
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null)
				viewParent.removeView(rootView);
		}

		// Runs on every view creation, so a recreated view reloads its page even when rootView was
		// reused.
		loadUrl();
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Unregisters from the observables it joined in onCreateView so they stop holding this
		// destroyed fragment.
		ReportBuyWebActivity.onPayAliControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
		mIsInited = false;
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

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only for the back key when the WebView has history, after stepping back one
		// page; in every other case it returns false and leaves the key to the caller.
		boolean canGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + canGoBack);
		boolean isConsume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack) {// 表示按返回键
			webView.goBack(); // 后退
			isConsume = true;// 已处理
		}
		return isConsume;
	}

	@Override
	public void onPause() {
		super.onPause();
		DaoControler.getInstance(this);
		// Detaches this fragment, which the getInstance(this) calls pass as the
		// RequestResultListener, when it leaves the foreground.
		DaoControler.removeListener(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> result, int action, int flag,
			int fromCache) {
		// flag 1 carries a result list and flag 2 signals no network; in each branch an error of
		// -1 counts as success, and any other error shows the returned msg.
		if (action == 163) {// 判断收藏
			if (flag == 1) {
				// Unlike the delete branch below, the check and add branches read the first
				// element without first checking that the list is non-empty.
				BaseInfo resultBase = result.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						CollectCheckInfo infoCheckCollect = (CollectCheckInfo) resultBase;
						isCollected = infoCheckCollect.isCollect;
						setCollectView();
					} else {
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (flag == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (action == 65) {// 添加收藏
			if (flag == 1) {
				BaseInfo resultBase = result.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo infoCheckCollect = (AddCollectInfo) resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						// A successful add sets the state directly instead of running a new check,
						// then redraws the icon.
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (flag == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (action == 68) {// 取消收藏
			if (flag == 1) {
				// Guards against a null or empty list before reading the first element.
				if (result != null && result.size() > 0) {
					BaseInfo resultBase = result.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							AddCollectInfo infoDelete = (AddCollectInfo) resultBase;
							ToastUtil.showShortTime(infoDelete.msg);
							isCollected = false;
							setCollectView();
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (flag == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getCommentData(); // 获取评论数量
	}

	/**
	 * 截图分享
	 * 
	 */
	public void shotView() {
		// Draws the page container into a bitmap, saves it to the external storage root as a
		// millisecond timestamp name such as 1234567890123.png, and opens PicViewActivity on that
		// path.
		Bitmap bm = ViewShotUtil.getViewShot(layContainer,parentActivity);
		String pathStr = Environment.getExternalStorageDirectory().getPath()+"/";
		String fileName = System.currentTimeMillis()+".png";
		FileUtil.saveBitmap(bm, pathStr, fileName);//保存到本地
		
		Intent intent = new Intent(CMApplication.getApplicationContext(), PicViewActivity.class);
		intent.putExtra("picPath", pathStr+fileName);
		startActivity(intent);
		// Lays out the container again after the capture.
		layContainer.requestLayout();
	}
	@Override
	public void update(Observable observable, Object arg) {
		// Each of the three payment observables is handled the same way: the order number in obj1
		// and a success flag of "1" or "0" go to notifyJsPaySuccess; arguments of any other type
		// are ignored.
		if (arg instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayAliControlerObservable) {
			ObserveInfo observeInfo = (ObserveInfo) arg;
			String outTradeNo = observeInfo.obj1;// 订单号
			String tag = observeInfo.isSuccess ? "1" : "0";
			notifyJsPaySuccess(tag, outTradeNo);
		} else if(arg instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayWeiXinControlerObservable) {
			ObserveInfo observeInfo = (ObserveInfo) arg;
			String outTradeNo = observeInfo.obj1;// 订单号
			String tag = observeInfo.isSuccess ? "1" : "0";
			notifyJsPaySuccess(tag, outTradeNo);
		} else if(arg instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayLianLianControlerObservable) {
			ObserveInfo observeInfo = (ObserveInfo) arg;
			String outTradeNo = observeInfo.obj1;// 订单号
			String tag = observeInfo.isSuccess ? "1" : "0";
			notifyJsPaySuccess(tag, outTradeNo);
		}
	}

	/**
	 * Skips the collect check when the type is empty, plain-page (SHOW_JUST) or government fund,
	 * since those types do not show a collect button.
	 */
	private void checkIfCollect() {
		/** 判断收藏 */
		if (!CMTextUtils.isEmpty(mType) && !mType.equals("ACTION_NAME_TYPE_SHOW_JUST")
				&& !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			// Converts the page type into the collect type that DaoControler expects.
			String type = StringFormatUtil.getDetailTypeCollect(mType);
			DaoControler.getInstance(this).checkCollect(mId, type);
		}
	}

	/**
	 * 获取评论数据
	 */
	private void getCommentData() {
		String type = getCommentType(mType);
		if (CMTextUtils.isNotEmpty(type)) {
		}
	}

	/**
	 * 不同项目type转化
	 * 
	 * @return
	 */
	private String getCommentType(String type) {
		// Maps the detail type to a comment category, for example ACTION_NAME_TYPE_EXIT becomes
		// "2"; any type not listed gives "".
		String resultType = "";
		if (CMTextUtils.isNotEmpty(type)) {
			if (mType.equals("ACTION_NAME_TYPE_IPO")) {
				//IPO+新三板企业事件
				resultType = "1";
			} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
				resultType = "2";
			} else if (mType
					.equals("ACTION_NAME_TYPE_INVEST")) {
				resultType = "3";
			} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
				resultType = "4";
			}
		}
		return resultType;
	}

	/**
	 * 处理背包的投资事件跳转
	 */
	private void handleInvestorListJump(String type, String id) {
		// Opens the investment case list with the type and id parsed from the link.
		Intent intent = new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 处理邮件的跳转
	 *
	 * @param url
	 */
	private void handleMailBlock(String url) {
		// Takes the text after the first colon as the address, but passes the whole mailto URL to
		// the mail intent.
		String[] arr = url.split(":");
		String address = arr[1];
		if (CMTextUtils.isNotEmpty(address)) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(url));
			// Checks that an app can take ACTION_SENDTO before starting it, so a device without a
			// mail app shows a toast instead of failing.
			if (intent.resolveActivity(parentActivity.getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.show("请下载邮件APP!");
			}
		}
	}

	/**
	 * 跳转到组织的对应页面
	 */
	private void handleOrgJump(String type, String id) {
		Intent intent = new Intent();
		// Tests the substrings in this order and the first match wins; for example, a type of
		// OrgInvestList opens OrgInvestCaseActivity.
		if (type.contains("OrgManage")) {
			// 团队
			intent.setClass(parentActivity, OrgManagerActivity.class);
		} else if (type.contains("OrgInvest")) {
			// 投资
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		} else if (type.contains("OrgExit")) {
			// 退出
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		} else if (type.contains("OrgFund")) {
			// 基金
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
		String[] arr = url.split(mUrlOutBroserTag);
		String address = arr[1];
		CMLog.i(TAG, "handleOutUriBlock address=" + address);
		if (CMTextUtils.isNotEmpty(address) && StringFormatUtil.isValidUrl(address)) {
			// Opens the address as a plain page (SHOW_JUST) in a new DetailActivity, whose loadUrl
			// then uses the id as the URL.
			Intent intent = new Intent();
			intent.setClass(parentActivity, DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", address);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "详情");
			startActivity(intent);
		}
	}

	/**
	 * 处理拨打电话block
	 *
	 * @param url
	 */
	private void handleTelBlock(String url) {
		String[] arr = url.split(":");
		String tel = arr[1].replace("//", "");
		CMLog.i(TAG, "handleTelBlock tel=" + tel);
		if (CMTextUtils.isNotEmpty(tel)) {
			// ACTION_DIAL only opens the dialer with the number filled in; the call itself is not
			// placed.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + tel));
			startActivity(intent);
		}
	}

	/**
	 * 页面跳转, 跳转规则:appdetail://type//id
	 *
	 * @param url
	 */
	private void handleUrlBlock(String url) {
		String[] arr = url.split("//");
		for (int i = 0; i < arr.length; i++) {
			if (i == 1) {
				type = arr[i];
			}
			if (i == 2) {
				id = arr[i];
			}
		}

		// Tests the keywords in this order, so a URL that matches more than one takes the first
		// branch; a URL that matches none opens a generic detail screen.
		if (url.contains("openCertView")) {
			// 投资者认证
			BaseApplication.getInstance().startActivity(
					InvestorAuthenticationActivity.class);
		} else if (url.contains("openClassicReportView")) {
			// 去调研
			Intent intent = new Intent();
			intent.setClass(getActivity(), ReportGoodsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (url.contains("openBPView")) {
			// BP详情
			String newUrl = "https://api.backend.example/APP_BACK/epneed/previewBP?epNeedId=" + id + "&dt=" + System.currentTimeMillis();
			// Opens the preview address built above, with id as the need id and the current time
			// as dt, in a plain DetailActivity; unOpenUrl is set to 1, the value onPageFinished
			// compares getUnOpenUrl against to hide the more button.
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", "BP详情");
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", newUrl);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
		} else if (url.contains("openNewsDetailView")) {
			// 显示一条资讯的详情内容
			BaseApplication.getInstance().startActivity(
					NewsListDetailActivity.class,
					"INTENT_ACTION_KEY_NEWS_ID",
					Integer.parseInt(id));
		} else if (url.contains("searchQccCompany")) {
			// The search key stays empty unless id starts with %, in which case it is URL-decoded
			// first.
			String companyName = "";
			// 搜索一个企查查企业的接口
			if (id.startsWith("%")) {
				// 需要做字符编码转化
				companyName = URLDecoder.decode(id);
			}
			CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id="
					+ companyName);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("sort", "企业");
			intent.putExtra(
					"ACTION_NAME_SEARCH_KEY",
					companyName);
			startActivity(intent);
		} else if (url.contains(mUrlOrgJump) && url.contains("List")) {
			// 组织里面的按钮跳转到列表时
			handleOrgJump(type, id);
		} else if (url.contains("openPersonInvestList")) {
			// 背包页面投资事件跳转
			handleInvestorListJump(type, id);
		} else {
			// newUrl is used only in the log line below; the opened screen gets its page from the
			// converted type and id.
			String newUrl = "file:///android_asset/smt_native_resources/" + "Pedata" + "/index.html"
					+ type + "/" + id;
			CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id
					+ "    newUrl=" + newUrl);
			String title = StringFormatUtil.getDetailTitleByType(type);
			// Overwrites the type field with the next-level type, so getDetailType afterwards
			// returns the converted value, not the one parsed from the link.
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

	/** 初始化view */
	private void initView() {

		layContainer = (FrameLayout) rootView.findViewById(R.id.layContainer);

		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);

		layout_title_bar = (View) rootView.findViewById(R.id.layout_title_bar);

		// Hidden by default and shown below only for types that can be collected.
		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect); // 初始隐藏
		iv_collect.setOnClickListener(this);
		iv_collect.setVisibility(View.GONE);

		iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);

		// The title bar is shown only for pages with a type; without one the page fills the
		// fragment without a bar.
		if (CMTextUtils.isNotEmpty(mType)) {
			// 显示收藏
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
					|| mType.equals("ACTION_NAME_TYPE_APP")
			) {
				// Draws the icon from the current state; the state is updated again when the
				// collect check from onCreateView returns.
				iv_collect.setVisibility(View.VISIBLE);
				setCollectView();
			}
			// 显示置顶
			if (mType.equals("ACTION_NAME_TYPE_ORG")
					|| mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")
					|| mType.equals("ACTION_NAME_TYPE_PERSON")) {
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
		// The back icon closes the host activity instead of stepping back in the WebView history.
		iv_main_tab_title_left.setOnClickListener(new OnClickListener() {
			public void onClick(View paramAnonymousView) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});

		iv_main_tab_title_Right = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_Right);
		iv_main_tab_title_Right.setOnClickListener(new OnClickListener() {
			public void onClick(View paramAnonymousView) {
				showOpenBrowserDialog();
			}
		});

		tv_main_tab_title_middle = (TextView) rootView
				.findViewById(R.id.tv_main_tab_title_middle);
		
		iv_shot_share = (ImageView) rootView
				.findViewById(R.id.iv_shot_share);
		
		// Starts the screenshot flow by asking the page for its HTML; the next screen opens when
		// the page replies.
		iv_shot_share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//点击截图掉转截图页面
				getJSDataShotHtmlSource();
			}
		});
		tv_main_tab_title_middle.setText(mTitle);

		// Built in code with the application context and added at index 0, so the other views in
		// the container are drawn above it.
		webView = new WebView(CMApplication.getApplicationContext());
		layContainer.addView(webView, 0);
		WebSettings ws = webView.getSettings();
		ws.setSupportZoom(false);
		// Zoom is turned off, while built-in zoom controls are enabled and their on-screen buttons
		// are hidden.
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);
		ws.setDefaultTextEncodingName("utf-8");
		ws.setJavaScriptEnabled(true);
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// Wide viewport with overview mode and an initial scale of 1 makes the page fit the screen
		// width when it opens.
		ws.setUseWideViewPort(true);
		ws.setDomStorageEnabled(true);
		// This setter exists only from API 16, so older devices keep their default.
		if (Build.VERSION.SDK_INT >= 16) {
			ws.setAllowUniversalAccessFromFileURLs(false);
		}
		webView.setFocusable(true);
		webView.setInitialScale(1);
		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());

		// Exposes the JsInteration methods to page scripts as the global object androidObject.
		webView.addJavascriptInterface(new JsInteration(), "androidObject");
	}

	/** 加载Url并同步cookie */
	private void loadUrl() {
		// Maps the type to a page; for example ACTION_NAME_TYPE_ORG with id 42 loads the Pedata4_0
		// asset index at #openOrgDetailView/42 and sets the screenshot type to org. SHOW_JUST uses
		// the id itself as the URL.
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) {
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		} else if (mType.equals("ACTION_NAME_TYPE_ORG")) {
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
			mTypeGetShot = "invest";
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
			mTypeGetShot = "sp";
		} else if (mType.equals("ACTION_NAME_TYPE_EP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openEpDetailView/" + mId;
			mTypeGetShot = "qkep";
		} else if (mType.equals("ACTION_NAME_TYPE_QCC")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#QccCompanyDetail/" + mId;
			mTypeGetShot = "qccep";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_ITCOMPANY")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata/index.html#openITInvest/" + mId;
			mTypeGetShot = "itjuzi_invest";
		}
		
		// 显示或者隐藏截图icon
		if (CMTextUtils.isEmpty(mTypeGetShot)||mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
			// The screenshot icon shows only when a screenshot type is known, and is always hidden
			// for government funds even though that type sets one.
			iv_shot_share.setVisibility(View.GONE);
		}else {
			iv_shot_share.setVisibility(View.VISIBLE);
		}
		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
		// Copies cookies for the backend address into the WebView before loading, so requests from
		// the page carry the session.
		CookieUtil.synCookies(webView, "https://api.backend.example/APP_BACK/");
		webView.loadUrl(mUrl);
	}

	/** 通知js支付结果 tag 为 1 表示成功，0 表示失败 */
	private void notifyJsPaySuccess(final String tag, final String outTradeNo) {
		// The WebView must be used from the UI thread, and results can arrive on other threads, so
		// the script call is posted there.
		parentActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (webView == null) {
					return;
				}
				// For a successful payment with order T1, this runs onFinished('1','T1') in the
				// page.
				webView.loadUrl("javascript:onFinished('" + tag + "','"
						+ outTradeNo + "')");
			}
		});
	}

	/***
	 * 设置收藏view
	 */

	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	private void setScrollTopView() {
		int sizeContainerY = layContainer.getHeight();
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, "WebFragment" + "sizeContainerY=" + sizeContainerY
				+ "  sizeWebViewY" + sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) {
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}
	}

	/** 从第三方浏览器打开页面 */
	private void showOpenBrowserDialog() {
		// Does nothing for addresses that StringFormatUtil does not accept as URLs; otherwise it
		// asks the user before opening the current mUrl in an external browser.
		if (!StringFormatUtil.isValidUrl(mUrl)) {
			return;
		}
		CMDialogUtil.showDialog(parentActivity,
				"提示",
				"确定通过外置浏览器打开？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Uri uri = Uri.parse(mUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
		}, null, true);
	}

	/***
	 * 设置加载网络异常
	 */
	private void showPageErrorDialog() {
		// Confirming the load-error dialog closes the whole host activity.
		CMDialogUtil.showDialog(parentActivity,
				"提示", "网页暂时无法打开",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						parentActivity.finish();
					}
		}, null, true);
	}

	/**
	 * fragment可见时的一些操作
	 */
	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		CMLog.i(TAG, this + "onFragmentVisibleChange() isVisible=" + isVisible
				+ "  url=" + mUrl);
	}

	// //////////////////////////////// 父类方法结束////////////////////////////////////////

	EaseMobInfo easeMobInfo;

	/**
	 * @ 解释：内部类 功能：实现网页与本地java调用的桥梁
	 */
	public class JsInteration {
		public JsInteration() {
		}

		/**
		 * Bridge methods are called on a WebView background thread, not the UI thread; each
		 * returns immediately unless the current page was marked trusted in onPageStarted.
		 */
		@JavascriptInterface
		public void openPaymentView(String str) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openPaymentView() result=" + str);
			// Starts the purchase screen only if the page's order data parses to an order.
			WebOrderInfo webOrderInfo = (WebOrderInfo) NetReponseResultParser
					.getInstance().parseWebOrderInfo(str);
			if (webOrderInfo != null) {
				Intent mIntent = new Intent(parentActivity,
						ReportBuyWebActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", webOrderInfo);

				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}

		}

		@JavascriptInterface
		public void onCredits(String str) {
			if (!mBridgeTrusted) return;
			// Stores the new credits value if one was sent; observers are notified even when
			// parsing fails.
			CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser
					.getInstance().parseCouponInfo(str);
			if (couponInfoInfo != null
					&& CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
				CurrentUserLoginData.getInstance().saveCreditsValue(
						couponInfoInfo.credits);
			}
			onWebFragmentObservable
					.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		}

		/**
		 * page detail JS－>Java接口，接受分享内容
		 */
		@JavascriptInterface
		public void sendDataToAndroid(String str) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroid() result=" + str);
			ShareInfo shareInfoInfo = (ShareInfo) NetReponseResultParser
					.getInstance().parseShareInfo(str);
			// Both the share data and the share dialog belong to the host, so nothing happens
			// without a DetailActivity.
			if (parentActivity instanceof DetailActivity) {
				parentActivity.setShareInfo(shareInfoInfo);
				parentActivity.showShareDialog();
			}
		}

		/**
		 * 界面截图
		 */
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String str) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + str);
			// Sends the page HTML and the current screenshot type to ShotWebViewActivity, which
			// builds the shared image.
			Intent intent = new Intent(
					CMApplication.getApplicationContext(), ShotWebViewActivity.class);
			intent.putExtra("html", str);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}

		/**
		 * 获取创业聊天信息
		 */
		@JavascriptInterface
		public void sendEasemobData(String str) {
			if (!mBridgeTrusted) return;
			// Stores the chat data in the fragment field that gotoChatActivity reads, then opens
			// the chat only if it carries a user id.
			easeMobInfo = (EaseMobInfo) NetReponseResultParser
					.getInstance().parseEasemobInfo(str);
			if (easeMobInfo != null && CMTextUtils.isNotEmpty(easeMobInfo.easemobUserId)) {
				gotoChatActivity();
			}
		}
		
		/**
		 * page detail JS－>Java接口，页面详情跳转相关页面
		 */
		@JavascriptInterface
		public void openNewWebview(String str) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openNewWebview() result=" + str);
			NewWebviewInfo newWebviewInfo = (NewWebviewInfo) NetReponseResultParser.getInstance().parseOpenNewWebviewInfo(str);
			// Opens the given address as a plain page with the page-supplied title, and hides the
			// more button through unOpenUrl.
			if (newWebviewInfo != null && CMTextUtils.isNotEmpty(newWebviewInfo.url)) {
				Intent intent = new Intent(CMApplication.getApplicationContext(), DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", newWebviewInfo.url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", newWebviewInfo.title);
				intent.putExtra("unOpenUrl", 1);
				startActivity(intent);
			}
		}

		/** 保存新的登录token，退出环信后重新登录 */
		@JavascriptInterface
		public void updateQuickLogonKey(final String token) {
			// An empty token is ignored before the trust check.
			if (CMTextUtils.isEmpty(token) || !mBridgeTrusted) {
				return;
			}
			// Logs out of chat first; the new token is saved only in the success callback.
			DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {
				@Override
				public void onSuccess() {
					// The logout callback may run off the UI thread; the stored login is cleared,
					// the new token saved, a background chat login started, and the host closed,
					// in that order.
					parentActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
							LoginDao.saveToken(token);
							AutoUserLoginControler.getInstance().loginEasemobInBackground();
							parentActivity.finish();
						}
					});
				}

				// On a failed logout nothing is saved and the screen stays open.
				@Override
				public void onError(int code, String message) {
				}

				@Override
				public void onProgress(int progress, String status) {
				}
			});
		}
	}

	class MWebViewClient extends WebViewClient {

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			System.out.println("load:" + url);
			// Logs only whether a cookie exists for each loaded resource, not its value.
			CookieManager cookieManager = CookieManager.getInstance();
			String CookieStr = cookieManager.getCookie(url);
			CMLog.i(TAG, "onLoadResource hasCookie=" + (CookieStr != null));
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The more button is hidden for pages opened with unOpenUrl 1 and for URLs
			// StringFormatUtil rejects, and shown otherwise.
			if (parentActivity instanceof DetailActivity) {
				if (parentActivity.getUnOpenUrl() == 1) {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				} else if(StringFormatUtil.isValidUrl(url)){
					// 显示更多按钮
					iv_main_tab_title_Right.setVisibility(View.VISIBLE);
				}else{
					iv_main_tab_title_Right.setVisibility(View.GONE);
				}
			}
			// When no title was passed in, it is derived from the finished URL.
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}
			// The search icon depends on mUrl, the page first loaded, not on the URL that just
			// finished.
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
			// Recomputed before every page, so the bridge's trust follows navigation: a page whose
			// URL isAppPage rejects for both backend origins turns the bridge off until a page it
			// accepts loads.
			mBridgeTrusted = isAppPage(url, "https://api.backend.example/", "https://app.service.example/");
			super.onPageStarted(view, url, favicon);
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description=" + description);
			// Any main-page load error opens the error dialog, which closes the host when
			// confirmed.
			showPageErrorDialog();
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			// Only logs appdetail requests; every request still loads through the default
			// handling.
			if (url.startsWith(mUrlDetailTag)) {
				CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * 拦截自定义协议的链接并交给本地处理
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);
			// Returning true tells the WebView that the URL was handled here and should not be
			// loaded; only the fall-through branch can return false.
			boolean isHasLoad = true; // 标记是否已成功处理
			// Tags are matched anywhere in the URL with contains, in the order barcode, appdetail,
			// mailto, tel and outuri, so the first match decides the handler.
			if (url.contains(mUrlTagBarcode)) {
				// 调用二维码控件
				if (!CMTextUtils.isEmpty(url) && url.startsWith("")) {
					BaseApplication.getInstance().startActivity(
							BarcodeActivity.class,
							"ACTION_NAME", url);
				}
			} else if (url.contains(mUrlDetailTag)) {
				handleUrlBlock(url);
			} else if (url.contains(mUrlMailTag)) {
				// 发邮件
				handleMailBlock(url);
			} else if (url.contains(mUrlTelTag)) {
				// 打电话
				handleTelBlock(url);
			} else if (url.contains(mUrlOutBroserTag)) {
				// 外部链接
				handleOutUriBlock(url);
			} else {
				// Untagged URLs get the default decision, so ordinary links load in this same
				// WebView.
				isHasLoad = super.shouldOverrideUrlLoading(view, url);
			}
			return isHasLoad;
		}
	}
}
