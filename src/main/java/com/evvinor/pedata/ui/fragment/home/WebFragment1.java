/*
 * Shows a detail page in a WebView inside a DetailActivity. onCreateView reads the item type, id
 * and title from the host, and loadUrl maps that type to a bundled asset page, or loads the id
 * itself as a URL. MWebViewClient intercepts custom link patterns and opens native screens, the
 * dialer, mail apps or the barcode view instead. Pages reach Java through the JsInteration bridge,
 * registered as androidObject, for sharing, screenshots, payment, credits and token refresh; every
 * bridge method returns early unless mBridgeTrusted was set for the current page. Collect state is
 * checked and toggled through DaoControler, and its results come back in onResponseResult, keyed
 * by action id.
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
import com.evvinor.pedata.info.ShareInfo;
import com.evvinor.pedata.info.WebOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.NetReponseResultParser;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.BarcodeActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.PicViewActivity;
import com.evvinor.pedata.ui.activity.ShotWebViewActivity;
import com.evvinor.pedata.ui.activity.buy.ReportBuyWebActivity;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.activity.org.OrgExitCaseActivity;
import com.evvinor.pedata.ui.activity.org.OrgFundCaseActivity;
import com.evvinor.pedata.ui.activity.org.OrgInvestCaseActivity;
import com.evvinor.pedata.ui.activity.org.OrgManagerActivity;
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
 * PE网站报告fragment
 */
public class WebFragment1 extends ViewPagerFragment
		implements RequestResultListener, OnClickListener, Observer {

	private static final String TAG = "WebFragment";
	/**
	 * Payload passed to onWebFragmentObservable observers after the page reports a credits
	 * exchange through onCredits.
	 */
	public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";
	/**
	 * Static, so one observable is shared by every instance of this fragment; observers registered
	 * here hear credit events from any of them.
	 */
	public static BaseObservable onWebFragmentObservable = new BaseObservable();
	private WebView webView = null;

	ImageView iv_goto_top;
	/**
	 * Starts as the "url" argument, but loadUrl overwrites it for every known type, so the
	 * argument only survives for an unmatched type.
	 */
	private String mUrl = "";
	// 当前页面是否为应用自己的页面，只有这样的页面才可调用 JS 桥
	private volatile boolean mBridgeTrusted = false;
	/**
	 * Set by loadUrl for screenshot-capable types. A non-empty value shows iv_shot_share, and the
	 * value is passed to the page's GetShotHtmlSource and to ShotWebViewActivity as "type".
	 */
	private String mTypeGetShot;


	private String mType = "";
	private String mId;

	/**
	 * Link patterns tested in shouldOverrideUrlLoading, in the order barcode, detail, mail, tel,
	 * outuri. A URL matching several of them goes to the first match only.
	 */
	private String mUrlDetailTag = "appdetail://";
	private String mUrlMailTag = "mailto:";
	private String mUrlTelTag = "tel:";
	private String mUrlOutBroserTag = "outuri//";
	private String mUrlTagBarcode = "barcode/image";
	/**
	 * Combined in handleUrlBlock with the substring "List" to pick the organisation list screens.
	 */
	private String mUrlOrgJump = "#openOrg";

	/**
	 * title view
	 */
	TitleBarView titleView;

	private String mTitle = "";

	private ProgressDialog mProgressDialog;

	private DetailActivity parentActivity;

	private boolean isCheckedDanmaku = true;
	View rootView;

	private ImageView iv_shot_share;

	/**
	 * title
	 */
	ImageView iv_main_tab_title_left, iv_main_tab_title_Right, iv_collect;

	TextView tv_main_tab_title_middle;

	LinearLayout layContainer;

	View layout_title_bar;

	public static WebFragment1 newInstance() {
		WebFragment1 fragment = new WebFragment1();
		return fragment;
	}

	public WebFragment1() {
	}

	/**
	 * Also stores the URL in the arguments bundle. A framework-recreated fragment goes through the
	 * no-argument constructor, and onCreateView then restores mUrl from "url".
	 */
	public WebFragment1(String urlStr) {
		mUrl = urlStr;
		Bundle args = new Bundle();
		args.putString("url", urlStr);
		setArguments(args);
	}

	/**
	 * Filled by handleUrlBlock from the second and third "//"-separated pieces of a detail link
	 * and exposed by the two getters below. If a link has fewer pieces, the earlier values are
	 * kept.
	 */
	String type = null;
	String id = null;

	public String getDetailId() {
		return id;
	}

	public String getDetailType() {
		return type;
	}

	/**
	 * 调用js方法获取js页面分享数据
	 */
	public void getJSData() {
		// Asks the page's GetShareData function for share data. The data is received by the bridge
		// method sendDataToAndroid.
		webView.loadUrl("javascript:GetShareData('android')");
	}

	/**
	 * 调用js方法获取js页面截图数据
	 */
	public void getJSDataShotHtmlSource() {
		// Skipped for types that loadUrl gave no screenshot key. Otherwise the key is quoted into
		// the script call, and the page source is received by sendDataToAndroidShotHtmlSource.
		if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
			webView.loadUrl("javascript:GetShotHtmlSource('android','" + mTypeGetShot + "')");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity != null) {
			// parentActivity stays null for any other host. The type, id, title, dialogs and
			// intents in this class all depend on it.
			if (activity instanceof DetailActivity) {
				parentActivity = (DetailActivity) activity;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only sends the request. isCollected and the icon change later, when onResponseResult
			// receives action 65 (add) or 68 (delete).
			case R.id.iv_collect:
				if (!CMTextUtils.isEmpty(mType)) {
					// Converts the detail type into the collect category that DaoControler expects
					// for both add and delete.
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

			default:
				break;
		}
	}

	boolean mIsInited = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			mUrl = getArguments().getString("url");
		}
		// Stops a second registration on the payment observables when the view is recreated for
		// the same instance. onDestroy removes the observers and resets the flag.
		if (!mIsInited) {
			ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable.addObserver(this);
			mIsInited = true;
		}
		// Copies type, id and title from the host on every view creation, before checkIfCollect
		// and loadUrl read them.
		if (parentActivity instanceof DetailActivity) {
			mType = parentActivity.getInfoType();
			mId = parentActivity.getInfoId();
			mTitle = parentActivity.getBarTitle();
		}

		checkIfCollect();
		// The inflated view is kept across onCreateView calls. A View can have only one parent, so
		// a reused rootView is first removed from its old container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html2, container, false);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		}
		// Runs on every onCreateView, so returning to this page reloads the WebView even when
		// rootView was reused.
		loadUrl();
		return rootView;
	}

	@Override
	public void onDestroy() {
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
		mIsInited = false;
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Not a framework callback; the host has to call it. Returns true only when Back was pressed
	 * and the WebView had history to go back to, so the host should handle the key itself on
	 * false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean canGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + canGoBack);
		boolean isFlag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack) {
			webView.goBack();
			isFlag = true;
		}
		return isFlag;
	}

	@Override
	public void onPause() {
		super.onPause();
		DaoControler.getInstance(this);
		// Stops DaoControler from reporting results to this fragment while it is paused.
		DaoControler.removeListener(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// 检查是否已收藏
		if (actionId == 163) {
			if (resultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// The success reply for this action is a CollectCheckInfo, and its
						// isCollect flag becomes the displayed state.
						CollectCheckInfo info = (CollectCheckInfo) resultBase;
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		// 添加收藏
		} else if (actionId == 65) {
			if (resultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		// 取消收藏
		} else if (actionId == 68) {
			if (resultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							AddCollectInfo info = (AddCollectInfo) resultBase;
							ToastUtil.showShortTime(info.msg);
							isCollected = false;
							setCollectView();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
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
		// Captures layContainer as a bitmap and saves it as a PNG named by the current millisecond
		// count in the external storage root. The full path is passed to PicViewActivity as
		// "picPath".
		Bitmap bm = ViewShotUtil.getViewShot(layContainer, parentActivity);
		String filePath = Environment.getExternalStorageDirectory().getPath() + "" + "/";
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);
		Intent intent = new Intent(CMApplication.getApplicationContext(), PicViewActivity.class);
		intent.putExtra("picPath", filePath + "" + fileName);
		startActivity(intent);
		layContainer.requestLayout();
	}

	@Override
	public void update(Observable o, Object data) {
	}

	private boolean isCollected = false;

	/**
	 * 检测收藏是 未收藏
	 */
	private void checkIfCollect() {
		// Nothing is requested for an empty type or for plain URL pages (SHOW_JUST). Those pages
		// also never show the collect icon.
		if (!CMTextUtils.isEmpty(mType)) {
			if (!mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
				String type = StringFormatUtil.getDetailTypeCollect(mType);
				DaoControler.getInstance(this).checkCollect(mId, type);
			}
		}
	}

	/**
	 * 获取数据
	 */
	private void getCommentData() {
		if (CMTextUtils.isNotEmpty(getCommentType(mType))) {
		}
	}

	/**
	 * Maps event types to comment categories: IPO "1", EXIT "2", INVEST "3", MA "4", and anything
	 * else empty. The emptiness test uses the argument, but the comparisons read mType.
	 */
	private String getCommentType(String detailType) {
		String commentType = "";
		if (CMTextUtils.isNotEmpty(detailType)) {
			if (mType.equals("ACTION_NAME_TYPE_IPO")) {
				commentType = "1";
			} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
				commentType = "2";
			} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
				commentType = "3";
			} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
				commentType = "4";
			}
		}
		return commentType;
	}

	private void handleInvestorListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 处理邮箱点击
	 * 
	 * @param url
	 */
	private void handleMailBlock(String url) {
		// Takes the text between the first and second colons. The original full URL is the one
		// handed to ACTION_SENDTO, and a toast is shown when no app can handle it.
		String mailStr = url.split(":")[1];
		if (CMTextUtils.isNotEmpty(mailStr)) {
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(url));
			if (intent.resolveActivity(parentActivity.getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.show("请下载邮件APP!");
			}
		}
	}

	/**
	 * 处理html Org页面跳转
	 * 
	 * @param detailType
	 *            --机构 基金 项目 人物 等
	 * @param id
	 *            --详细方式对应的id
	 */
	private void handleOrgJump(String detailType, String id) {
		Intent intent = new Intent();
		// The activity is chosen by substring of the link type. For example, a type of
		// "OrgFundList" matches none of the first three tests and opens OrgFundCaseActivity with
		// the id.
		if (detailType.contains("OrgManage")) {
			intent.setClass(parentActivity, OrgManagerActivity.class);
		} else if (detailType.contains("OrgInvest")) {
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		} else if (detailType.contains("OrgExit")) {
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		} else if (detailType.contains("OrgFund")) {
			intent.setClass(parentActivity, OrgFundCaseActivity.class);
		}
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 处理网页上的outuri的更网点击
	 * 
	 * @param url
	 */
	private void handleOutUriBlock(String url) {
		// Everything after the outuri tag is treated as the target. Only a value that passes
		// isValidUrl is opened, in a new DetailActivity of type SHOW_JUST, which loadUrl then
		// loads directly as a URL.
		String address = url.split(mUrlOutBroserTag)[1];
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

	/**
	 * 处理电话
	 * 
	 * @param url
	 */
	private void handleTelBlock(String url) {
		String tel = url.split(":")[1].replace("//", "");
		CMLog.i(TAG, "handleTelBlock tel=" + tel);
		if (CMTextUtils.isNotEmpty(tel)) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + tel));
			startActivity(intent);
		}
	}

	/**
	 * 处理url 真链接
	 * 
	 * @param url
	 *            -----完整的url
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
		if (url.contains("openNewsDetailView")) {
			// News links need a decimal id, because Integer.parseInt throws on anything else.
			BaseApplication.getInstance().startActivity(NewsListDetailActivity.class, "INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(id));
		} else if (url.contains("searchQccCompany")) {
			String idStr = "";
			// The search key is filled only when the id begins with "%"; it is then URL-decoded
			// with the single-argument URLDecoder.decode, which uses the platform default charset.
			if (id.startsWith("%")) {
				idStr = URLDecoder.decode(id);
			}
			CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id=" + idStr);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("ACTION_NAME_SEARCH_KEY", idStr);
			startActivity(intent);
		} else if (url.contains(mUrlOrgJump) && url.contains("List")) {
			handleOrgJump(type, id);
		} else if (url.contains("openPersonInvestList")) {
			handleInvestorListJump(type, id);
		} else {
			// newUrl is only logged. The next screen is a new DetailActivity, whose own fragment
			// builds its page from the converted type and the id.
			String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + type + "/" + id;
			CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id + "    newUrl=" + newUrl);

			String nextTitle = StringFormatUtil.getDetailTitleByType(type);
			// Runs after the title lookup because that lookup needs the link's original type;
			// after this line the shared type field holds the converted value returned by
			// getDetailType.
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
	 * 初始化webview
	 */
	private void initView() {
		layContainer = (LinearLayout) rootView.findViewById(R.id.layContainer);
		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);

		layout_title_bar = rootView.findViewById(R.id.layout_title_bar);
		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		iv_collect.setVisibility(View.GONE);
		// The title bar appears only when the host supplied a type. Collect is offered for the
		// listed detail types, and scroll-to-top only for organisations and people.
		if (CMTextUtils.isNotEmpty(mType)) {
			if (mType.equals("ACTION_NAME_TYPE_ORG") || mType.equals("ACTION_NAME_TYPE_FUND")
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
				// Shows the not-collected icon until the check started in onCreateView comes back.
				setCollectView();
			} else {
				iv_collect.setVisibility(View.GONE);
			}

			if (mType.equals("ACTION_NAME_TYPE_ORG")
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

		webView = (WebView) rootView.findViewById(R.id.web_report);
		WebSettings ws = webView.getSettings();

		// 不支持缩放
		ws.setSupportZoom(false);

		// 使用WebView内置的缩放机制
		ws.setBuiltInZoomControls(true);

		// 不显示WebView内置的缩放工具
		ws.setDisplayZoomControls(false);

		ws.setDefaultTextEncodingName("utf-8");

		ws.setJavaScriptEnabled(true);

		// 以概览的方式载入页面(就是缩小以适应屏幕的大小)
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true);

		ws.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= 16) {
			ws.setAllowUniversalAccessFromFileURLs(false);
		}

		webView.setFocusable(true);
		// Combined with overview mode and a wide viewport, the minimal initial scale lets the page
		// fit the screen width.
		webView.setInitialScale(1);

		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// Exposes JsInteration to page scripts as window.androidObject. Its methods run on the
		// WebView's bridge thread, not the UI thread.
		webView.addJavascriptInterface(new JsInteration(), "androidObject");
	}

	/**
	 * 加载URL
	 */
	private void loadUrl() {
		// Each known type maps to a hash route in a bundled asset page, with mId as the last path
		// segment. For example, ORG with id 42 loads the Pedata4_0 page at route
		// openOrgDetailView/42. SHOW_JUST loads mId itself as the URL.
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) {
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		} else if (mType.equals("ACTION_NAME_TYPE_ORG")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/" + mId;
			mTypeGetShot = "org";
		} else if (mType.equals("ACTION_NAME_TYPE_FUND")) {
			mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openFundDetailView/" + mId;
			mTypeGetShot = "fund";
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
		// mTypeGetShot is a field and is never cleared here, so a value set by an earlier load
		// also keeps the share button visible.
		if (CMTextUtils.isEmpty(mTypeGetShot)) {
			iv_shot_share.setVisibility(View.GONE);
		} else {
			iv_shot_share.setVisibility(View.VISIBLE);
		}

		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
		// Cookies are copied into the WebView before loading, so pages that call the backend send
		// the logged-in session.
		CookieUtil.synCookies(webView, "https://api.service.example/APP_BACK/");
		webView.loadUrl(mUrl);
	}

	/**
	 * 设置是否收藏的View
	 */
	private void setCollectView() {
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	/**
	 * 设置回到顶部按钮显示
	 */
	private void setScrollTopView() {
		// Shows the scroll-to-top button only when the web content is taller than its container.
		int sizeContainerY = layContainer.getHeight();
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, "WebFragment" + "sizeContainerY=" + sizeContainerY + "  sizeWebViewY" + sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) {
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}
	}

	/**
	 * 提示打开外部浏览器
	 */
	private void showOpenBrowserDialog() {
		// Nothing happens for asset or invalid URLs. Otherwise, after confirmation, mUrl is handed
		// to the system with ACTION_VIEW.
		if (StringFormatUtil.isValidUrl(mUrl)) {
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

	/**
	 * 弹出网页错误提示
	 */
	private void showPageErrorDialog() {
		// Confirming the dialog closes the whole host activity rather than retrying the load.
		CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开", new OnClickListener() {

			@Override
			public void onClick(View v) {
				parentActivity.finish();
			}
		}, null, true);
	}

	/**
	 * 用户网页的JS 接口
	 */
	public class JsInteration {

		@JavascriptInterface
		public void onCredits(String orderJson) {
			if (!mBridgeTrusted) return;

			// The credits value is saved only when the parsed info has a non-empty credits string.
			// Observers are notified in every trusted call, even when parsing returns null.
			CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser.getInstance().parseCouponInfo(orderJson);

			if (couponInfoInfo != null && CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
				CurrentUserLoginData.getInstance().saveCreditsValue(couponInfoInfo.credits);
			}
			onWebFragmentObservable.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		}

		/**
		 * 报告页面购买时用
		 * 
		 * @param orderJson
		 */
		@JavascriptInterface
		public void openPaymentView(String orderJson) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js openPaymentView() result=" + orderJson);
			// The parsed order is passed to ReportBuyWebActivity as a Serializable under the key
			// "Serializable". NEW_TASK is set on the intent. A null parse result starts nothing.
			WebOrderInfo webOrderInfo = (WebOrderInfo) NetReponseResultParser.getInstance().parseWebOrderInfo(orderJson);
			if (webOrderInfo != null) {

				Intent mIntent = new Intent(parentActivity, ReportBuyWebActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("Serializable", webOrderInfo);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
			}
		}

		/**
		 * 网页js 调用方法，用分享功能
		 * 
		 * @param shareJson
		 *            分享需要的信息，json格式字符串
		 */
		@JavascriptInterface
		public void sendDataToAndroid(String shareJson) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroid() result=" + shareJson);
			ShareInfo shareInfo = (ShareInfo) NetReponseResultParser.getInstance().parseShareInfo(shareJson);
			// The share info goes to the host, which shows its share dialog.
			if (parentActivity instanceof DetailActivity) {
				parentActivity.setShareInfo(shareInfo);
				parentActivity.showShareDialog();
			}
		}

		/**
		 * 网页js 调用方法，生成截图需要
		 * 
		 * @param htmlSource
		 *            html源，html5页面的源码
		 */
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String htmlSource) {
			if (!mBridgeTrusted) return;
			CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + htmlSource);
			// The page source and screenshot key go to ShotWebViewActivity as extras, where the
			// screenshot is built.
			Intent intent = new Intent(CMApplication.getApplicationContext(), ShotWebViewActivity.class);
			intent.putExtra("html", htmlSource);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}

		/**
		 * 更新环信信息等
		 * 
		 * @param result
		 */
		@JavascriptInterface
		public void updateQuickLogonKey(final String result) {
			// Logs out of the chat SDK first. Only after a successful logout are the login data
			// cleared, the new value saved as the token, a background chat login started and the
			// host closed. A failed logout changes nothing.
			if (!CMTextUtils.isEmpty(result) && mBridgeTrusted) {
				DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {

					@Override
					public void onError(int code, String message) {
					}

					@Override
					public void onProgress(int progress, String status) {
					}

					@Override
					public void onSuccess() {
						// The logout callback may arrive off the main thread, so the login data
						// changes and finish() are posted to the UI thread.
						parentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
								LoginDao.saveToken(result);
								AutoUserLoginControler.getInstance().loginEasemobInBackground();
								parentActivity.finish();
							}
						});
					}
				});
			}
		}
	}

	/**
	 * WebViewClient
	 */
	class MWebViewClient extends WebViewClient {
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			System.out.println("load:" + url);
			CookieManager cookieManager = CookieManager.getInstance();
			// Only whether a cookie exists for each loaded resource is logged, not its value.
			String CookieStr = cookieManager.getCookie(url);
			CMLog.i(TAG, "onLoadResource hasCookie=" + (CookieStr != null));

		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// 刷新当前detailActivity的iv_main_tab_title_Right开关
			if (parentActivity instanceof DetailActivity) {
				// A host flag of 1 hides the open-in-browser button for every page. Otherwise the
				// button appears only for URLs that pass isValidUrl, so asset pages never show it.
				if (parentActivity.getUnOpenUrl() == 1) {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				} else {
					if (StringFormatUtil.isValidUrl(url)) {
						iv_main_tab_title_Right.setVisibility(View.VISIBLE);
					} else {
						iv_main_tab_title_Right.setVisibility(View.GONE);
					}
				}
			}
			// When the host gave no title, one is derived from the finished URL. Once set, it is
			// not replaced on later page loads.
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}

			view.requestLayout();
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Decides per navigation whether the bridge answers. The flag is recomputed before the
			// new page runs, so a trusted page cannot pass its status on to an untrusted page it
			// navigates to.
			mBridgeTrusted = isAppPage(url, "https://api.service.example/", "https://app.service.example/");
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description=" + description);
			showPageErrorDialog();
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Only logs detail-scheme requests; every request is still handled by the default
			// implementation.
			if (url.startsWith(mUrlDetailTag)) {
				CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * shouldOverrideUrlLoading 这个函数，在WebView中载入一个网页之前首先调用
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Stays true for the five matched patterns, so the WebView does not load those URLs
			// itself. Any other URL gets the default WebViewClient result.
			boolean isPassed = true;
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);
			// 拦截二维码、详情、邮件、电话及外部链接
			if (url.contains(mUrlTagBarcode)) {
				if (!CMTextUtils.isEmpty(url)) {
					if (url.startsWith("")) {
						BaseApplication.getInstance().startActivity(BarcodeActivity.class, "ACTION_NAME", url);
					}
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
				isPassed = super.shouldOverrideUrlLoading(view, url);
			}
			return isPassed;
		}

	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		CMLog.i(TAG, this + "onFragmentVisibleChange() isVisible=" + isVisible + "  url=" + mUrl);
	}

}
