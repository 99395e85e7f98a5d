/*
 * Shows a detail page in a WebView inside DetailActivity. onCreateView reads the info type, id and
 * title from the parent activity and asks DaoControler whether the item is collected. It inflates
 * and configures the view once, then loadUrl picks a bundled asset page or a plain URL from the
 * type. Links the page follows are routed by MWebViewClient.shouldOverrideUrlLoading to native
 * screens, the dialer, a mail app or the barcode screen. Pages call back into Java through
 * JsInteration, which acts only while mPageFromApp, set in onPageStarted, is true; collect replies
 * come back through onResponseResult.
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
import com.evvinor.pedata.info.ObserveInfo;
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
 * Serves as the DaoControler reply listener, the click handler for the collect and go-to-top
 * buttons, and an observer of the two payment observables it registers with between onCreateView
 * and onDestroy.
 */
public class WebFragment2 extends ViewPagerFragment implements
		RequestResultListener, OnClickListener, Observer {
	private static final String TAG = "WebFragment";
	/**
	 * Passed as the notification argument to onWebFragmentObservable after a page reports credits
	 * through onCredits.
	 */
	public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";
	private WebView webView = null;
	TitleBarView titleView;
	View rootView;
	LinearLayout layContainer;
	View layout_title_bar;
	ImageView iv_goto_top;
	private DetailActivity parentActivity;
	private String mType = "";// 获取网页类型
	private String mTypeGetShot;// 截图类型
	private String mId;// 获取网页id
	/**
	 * These markers are tested with contains against navigation URLs in shouldOverrideUrlLoading,
	 * in the order barcode, detail, mail, tel, outuri, so a URL holding several markers goes to
	 * the first one that matches.
	 */
	private String mUrlDetailTag = "appdetail://";// 获取详情标识
	private String mUrlMailTag = "mailto:";// 获取mailto标识
	private String mUrlTelTag = "tel:";// 获取tel标识
	private String mUrlOutBroserTag = "outuri//";// 获取外部浏览器标识
	private String mUrlTagBarcode = "barcode/image";// 获取二维码标识

	/**
	 * Routes a detail link to handleOrgJump only when the URL also contains "List".
	 */
	private String mUrlOrgJump = "#openOrg";// 组织详情里点击部分列表跳组织详情
	/**
	 * Replaced by loadUrl for every known type; when no branch matches, the constructor value (or
	 * the empty string) is loaded. showOpenBrowserDialog also reads it for the external browser.
	 */
	private String mUrl = "";// 获取url

	private String mTitle = "";// 获取标题
	// 当前主页面是否为本地资源或应用服务端页面
	private volatile boolean mPageFromApp = false;
	/**
	 * Static, so it is shared by every instance; onCredits notifies it from the JavaScript bridge
	 * thread.
	 */
	public static BaseObservable onWebFragmentObservable = new BaseObservable();
	private boolean isCheckedDanmaku = true;
	ImageView iv_collect;
	private ImageView iv_shot_share;

	private ProgressDialog mProgressDialog;

	/**
	 * Leaves mUrl empty; loadUrl fills it from the type taken from the parent activity.
	 */
	public static WebFragment2 newInstance() {
		WebFragment2 fragment = new WebFragment2();
		return fragment;
	}

	public WebFragment2() {
		super();
	}

	/**
	 * The preset URL survives only if loadUrl finds no matching type.
	 */
	public WebFragment2(String url) {
		super();
		mUrl = url;
	}

	// 创建在normaltitle的左边，第一个返回按钮
	ImageView iv_main_tab_title_left;
	// normaltitle右边，用外部浏览器打开的按钮
	ImageView iv_main_tab_title_Right;
	// normaltitle中间的textview
	TextView tv_main_tab_title_middle;
	/**
	 * Filled by handleUrlBlock from the last clicked detail link and exposed through getDetailId
	 * and getDetailType. These describe the link target, not this page, which is held in mType and
	 * mId.
	 */
	String type = null;
	String id = null;

	/**
	 * Replaced only by successful collect replies in onResponseResult; onClick reads it to choose
	 * between delete and add.
	 */
	private boolean isCollected = false;

	public String getDetailId() {
		return id;
	}

	public String getDetailType() {
		return type;
	}

	/**
	 * Runs the page's GetShareData function with the argument 'android'; any answer can only come
	 * back through the androidObject bridge, for example sendDataToAndroid.
	 */
	public void getJSData() {
		webView.loadUrl("javascript:GetShareData('android')");
	}

	/**
	 * Does nothing for types that got no screenshot key in loadUrl. Otherwise it passes the key,
	 * e.g. 'org' for an organisation page, to GetShotHtmlSource, whose reply can arrive through
	 * sendDataToAndroidShotHtmlSource.
	 */
	public void getJSDataShotHtmlSource() {
		if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
			webView.loadUrl("javascript:GetShotHtmlSource('android','"
					+ mTypeGetShot + "')");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// parentActivity stays null unless the host is a DetailActivity; onCreateView then keeps
		// the default empty type.
		if (activity != null && activity instanceof DetailActivity) {
			parentActivity = (DetailActivity) activity;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_collect:
			// Only sends the request; isCollected and the icon change later, when onResponseResult
			// gets a successful reply for the add or delete action.
			if (!CMTextUtils.isEmpty(mType)) {
				String collectType = StringFormatUtil
						.getDetailTypeCollect(mType);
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
		// Registers the payment observers once per create/destroy cycle. The flag stops repeated
		// registration when the view is recreated, and onDestroy resets it after unregistering.
		if (!mIsInited) {
			ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
			ReportBuyWebActivity.onPayLianLianControlerObservable
					.addObserver(this);
			mIsInited = true;
		}
		// Re-read on every view creation; without a DetailActivity parent the fields keep their
		// previous values.
		if (parentActivity instanceof DetailActivity) {
			mType = parentActivity.getInfoType();
			mId = parentActivity.getInfoId();
			mTitle = parentActivity.getBarTitle();
		}
		// Its reply reaches onResponseResult, which updates iv_collect; that view is set up by
		// initView below.
		checkIfCollect();
		// The view is cached across view recreation. A reused view is first removed from its old
		// parent, because a View can have only one parent and adding it to the new container would
		// otherwise throw.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_html2, container,
					false);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		}
		// Runs on every view creation, so the page reloads even when rootView is reused.
		loadUrl();
		return rootView;

	}

	@Override
	public void onDestroy() {
		ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
		ReportBuyWebActivity.onPayLianLianControlerObservable
				.deleteObserver(this);
		mIsInited = false;
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Returns true only for Back when the WebView has history, after stepping back one page. false
	 * leaves the key for the caller to handle.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isOver = false;
		boolean canGoBack = webView.canGoBack();
		CMLog.i(TAG, "web fragment's canGoBack=" + canGoBack);
		if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack) {
			webView.goBack();
			isOver = true;
		}
		return isOver;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes this fragment as DaoControler listener while paused; requests are issued only
		// through getInstance(this) in checkIfCollect and onClick.
		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Each action id is handled the same way. resultCode 1 means the first list element
		// carries error and msg, with error -1 treated as success. resultCode 2 shows the
		// no-network toast, and other codes are ignored.
		if (actionId == 163) {
			// 检查是否已收藏
			if (resultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						CollectCheckInfo info = (CollectCheckInfo) resultBase;
						// The server's answer replaces the local flag outright, and the icon is
						// redrawn to match.
						isCollected = info.isCollect;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (actionId == 65) {
			// 添加收藏
			if (resultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo info = (AddCollectInfo) resultBase;
						ToastUtil.showShortTime(resultBase.msg);
						// Only a successful reply flips the flag and icon; a failing reply leaves
						// both unchanged and shows the server msg.
						isCollected = true;
						setCollectView();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (actionId == 68) {
			// 取消收藏
			if (resultCode == 1) {
				// Unlike the two branches above, this one also tolerates a null or empty result
				// list.
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							AddCollectInfo info = (AddCollectInfo) resultBase;
							ToastUtil.showShortTime(info.msg);
							isCollected = false;
							setCollectView();
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (resultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getCommentData();
	}

	/**
	 * Renders layContainer to a bitmap and saves it in the external storage root under a
	 * millisecond timestamp name such as 1234567890123.png. It then opens PicViewActivity with the
	 * full path in the "picPath" extra.
	 */
	public void shotView() {
		Bitmap bm = ViewShotUtil.getViewShot(layContainer, parentActivity);
		String filePath = Environment.getExternalStorageDirectory().getPath()
				+ "/";
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);
		Intent intent = new Intent(
				CMApplication.getApplicationContext(),
				PicViewActivity.class);
		intent.putExtra("picPath", filePath+fileName);
		startActivity(intent);
		layContainer.requestLayout();
	}

	@Override
	public void update(Observable observable, Object object) {
		if (object instanceof ObserveInfo
				&& observable == ReportBuyWebActivity.onPayWeiXinControlerObservable) {
			ObserveInfo tmpobserveInfo = (ObserveInfo) object;
			String payInfo = tmpobserveInfo.obj1;
			if (tmpobserveInfo.isSuccess) {
			} else {
			}

		} else if (object instanceof ObserveInfo
				&& observable == ReportBuyWebActivity.onPayLianLianControlerObservable) {
			ObserveInfo tmpobserveInfo = (ObserveInfo) object;
		}
	}

	/**
	 * Skipped for an empty type and for ACTION_NAME_TYPE_SHOW_JUST, whose mId holds a URL rather
	 * than an item id. The display type is mapped to the collect type before the check.
	 */
	private void checkIfCollect() {
		if (!CMTextUtils.isEmpty(mType)
				&& !mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			String type = StringFormatUtil.getDetailTypeCollect(mType);
			DaoControler.getInstance(this).checkCollect(mId, type);
		}
	}

	// 访问是否需要获取评论数据
	private void getCommentData() {
		String from = getCommentType(mType);
		if (CMTextUtils.isNotEmpty(from)) {
		}
	}

	/**
	 * 获取评论类型
	 */
	private String getCommentType(String type) {
		String commentType = "";
		if (CMTextUtils.isNotEmpty(type)) {
			if (mType.equals("ACTION_NAME_TYPE_IPO")) {
				// IPO
				commentType = "1";
			} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
				// 退出
				commentType = "2";
			} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
				// 融资
				commentType = "3";
			} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
				// 并购
				commentType = "4";
			}
		}
		return commentType;
	}

	/**
	 * Opens OrgInvestCaseActivity with the type and id parsed from the clicked link.
	 */
	private void handleInvestorListJump(String type, String id) {
		Intent intent = new Intent();
		intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 处理邮件发送
	 * 
	 * @param url 剩余要处理的url
	 */
	private void handleMailBlock(String url) {
		String sendEmailTo = url.split(":")[1];
		if (CMTextUtils.isNotEmpty(sendEmailTo)) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(url));
			if (intent.resolveActivity(parentActivity.getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.show("请下载邮件APP!");
			}
		}
	}

	/**
	 * 处理组织详情中的列表跳转
	 * 
	 * @param type
	 *            跳转详情类型
	 * @param id
	 *            跳转事件id
	 */
	private void handleOrgJump(String type, String id) {
		Intent intent = new Intent();
		// Tested in this order by substring, so the first fragment found in the type decides the
		// target screen.
		if (type.contains("OrgManage")) {
			// 跳转至基金管理人（OrgManagerActivity）
			intent.setClass(parentActivity, OrgManagerActivity.class);
		} else if (type.contains("OrgInvest")) {
			// 跳转至投资案例（OrgInvestCaseActivity）
			intent.setClass(parentActivity, OrgInvestCaseActivity.class);
		} else if (type.contains("OrgExit")) {
			// 跳转至退出案例（OrgExitCaseActivity）
			intent.setClass(parentActivity, OrgExitCaseActivity.class);
		} else if (type.contains("OrgFund")) {
			// 跳转至基金案例（OrgFundCaseActivity）
			intent.setClass(parentActivity, OrgFundCaseActivity.class);
		}
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 处理外部浏览器跳转,需要先截取真正url
	 * 
	 * @param url 剩余要处理的url
	 */
	private void handleOutUriBlock(String url) {
		String address = url.split(mUrlOutBroserTag)[1];
		CMLog.i(TAG, "handleOutUriBlock address=" + address);
		if (CMTextUtils.isNotEmpty(address)) {
			if (StringFormatUtil.isValidUrl(address)) {
				Intent intent = new Intent();
				intent.setClass(parentActivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", address);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "详情");
				startActivity(intent);
			}
		}
	}

	/**
	 * 处理电话
	 * 
	 * @param url 剩余要处理的url
	 */
	private void handleTelBlock(String url) {
		String tel = url.split(":")[1];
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
	 * 处理url
	 * 
	 * @param url 剩余要处理的url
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
			int newsId = Integer.parseInt(id);
			BaseApplication.getInstance().startActivity(
					NewsListDetailActivity.class, "INTENT_ACTION_KEY_NEWS_ID",
					newsId);
		} else if (url.contains("searchQccCompany")) {
			String companyName = "";
			// Only a percent-encoded id is decoded; any other id leaves the search key empty.
			if (id.startsWith("%")) {
				companyName = URLDecoder.decode(id);
			}
			CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id=" + companyName);
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("ACTION_NAME", "ep");
			intent.putExtra("ACTION_NAME_SEARCH_KEY", companyName);
			startActivity(intent);
		} else if (url.contains(mUrlOrgJump) && url.contains("List")) {
			handleOrgJump(type, id);
		} else if (url.contains("openPersonInvestList")) {
			handleInvestorListJump(type, id);
		} else {
			// The asset URL is only logged. The DetailActivity started below gets the title
			// derived from the link type, the type mapped to its next detail type (which also
			// overwrites the type field) and the id.
			String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html"
					+ type + "/" + id;
			CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id
					+ "    newUrl=" + newUrl);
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
	 * 初始化
	 */
	private void initView() {
		// Runs once per inflated rootView, binding the views and configuring the WebView that
		// loadUrl then uses.
		layContainer = (LinearLayout) rootView
				.findViewById(R.id.layContainer);
		iv_goto_top = (ImageView) rootView.findViewById(R.id.iv_goto_top);
		iv_goto_top.setOnClickListener(this);
		layout_title_bar = rootView.findViewById(R.id.layout_title_bar);
		iv_collect = (ImageView) rootView.findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		iv_collect.setVisibility(View.GONE);
		// The collect button appears only for the listed collectable types, the go-to-top button
		// only for org and person pages, and the whole title bar is hidden when there is no type.
		if (!CMTextUtils.isEmpty(mType)) {
			if (mType.equals("ACTION_NAME_TYPE_ORG")
					|| mType.equals("ACTION_NAME_TYPE_FUND")
					|| mType.equals("ACTION_NAME_TYPE_PERSON")
					|| mType.equals("ACTION_NAME_TYPE_PROJECT")
					|| mType.equals("ACTION_NAME_TYPE_INVEST")
					|| mType.equals("ACTION_NAME_TYPE_MA")
					|| mType.equals("ACTION_NAME_TYPE_QCC")
					|| mType.equals("ACTION_NAME_TYPE_EP")
					|| mType.equals("ACTION_NAME_TYPE_IPO")
					|| mType.equals("ACTION_NAME_TYPE_EXIT")
					// SP、LP、APP专题收藏
					|| mType.equals("ACTION_NAME_TYPE_SP")
					|| mType.equals("ACTION_NAME_TYPE_LP")
					|| mType.equals("ACTION_NAME_TYPE_APP")) {
				iv_collect.setVisibility(View.VISIBLE);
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

		iv_main_tab_title_left = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_left);
		// Back in the title bar closes the host activity instead of stepping back in the WebView
		// history.
		iv_main_tab_title_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});

		iv_main_tab_title_Right = (ImageView) rootView
				.findViewById(R.id.iv_main_tab_title_Right);

		iv_main_tab_title_Right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showOpenBrowserDialog();
			}
		});
		tv_main_tab_title_middle = (TextView) rootView
				.findViewById(R.id.tv_main_tab_title_middle);

		iv_shot_share = (ImageView) rootView
				.findViewById(R.id.iv_shot_share);
		iv_shot_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getJSDataShotHtmlSource();
			}
		});

		tv_main_tab_title_middle.setText(mTitle);
		webView = (WebView) rootView.findViewById(R.id.web_report);

		WebSettings ws = webView.getSettings();
		// 是否可以缩放
		ws.setSupportZoom(false);
		// 设置内置的缩放控件。若为false，则该WebView不可缩放
		ws.setBuiltInZoomControls(true);
		// 隐藏缩放按钮
		ws.setDisplayZoomControls(false);
		ws.setDefaultTextEncodingName("utf-8");
		// Needed for the javascript: calls in getJSData and getJSDataShotHtmlSource and for the
		// androidObject bridge.
		ws.setJavaScriptEnabled(true);
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// 使用html的viewport标签设定的宽度
		ws.setUseWideViewPort(true);
		// Web Storage设置
		ws.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= 16) {
			// 不允许 file schema 的跨域读取
			ws.setAllowUniversalAccessFromFileURLs(false);
		}
		webView.setFocusable(true);
		// With wide viewport and overview mode on, an initial scale of 1 asks for the smallest
		// scale, so the page starts fitted to the screen width.
		webView.setInitialScale(1);
		// 页面内跳转需要声明WebViewClient
		webView.setWebViewClient(new MWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// Exposed to every page this WebView loads as window.androidObject; each JsInteration
		// method checks mPageFromApp itself.
		webView.addJavascriptInterface(new JsInteration(), "androidObject");

	}

	/**
	 * Per-instance flag read and reset around observer registration in onCreateView and onDestroy.
	 */
	boolean mIsInited = false;

	/**
	 * 构建页面
	 */
	private void loadUrl() {
		// Each known type maps to a hash route in a bundled asset page with mId appended; for
		// example, ACTION_NAME_TYPE_FUND with id 7 gives
		// ...Pedata4_0/index.html#openFundDetailView/7. SHOW_JUST loads mId itself as the URL.
		if (mType.equals("ACTION_NAME_TYPE_SHOW_JUST")) {
			mUrl = mId;
		} else if (mType.equals("ACTION_NAME_TYPE_P2P")) {
			mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
		} else if (mType.equals("ACTION_NAME_TYPE_ORG")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata4_0/index.html#openOrgDetailView/" + mId;
			mTypeGetShot = "org";
		} else if (mType.equals("ACTION_NAME_TYPE_FUND")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata4_0/index.html#openFundDetailView/" + mId;
			mTypeGetShot = "fund";
		} else if (mType.equals("ACTION_NAME_TYPE_PROJECT")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openITCompanyDetail/" + mId;
			mTypeGetShot = "project";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openAppInfoDetail/" + mId;
			mTypeGetShot = "app";
		} else if (mType.equals("ACTION_NAME_TYPE_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openEventDetail/invest/" + mId;
			mTypeGetShot = "invest";
		} else if (mType.equals("ACTION_NAME_TYPE_IPO")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openEventDetail/ipo/" + mId;
			mTypeGetShot = "ipo";
		} else if (mType.equals("ACTION_NAME_TYPE_MA")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openEventDetail/ma/" + mId;
			mTypeGetShot = "ma";
		} else if (mType.equals("ACTION_NAME_TYPE_EXIT")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openEventDetail/exit/" + mId;
			mTypeGetShot = "exit";
		} else if (mType.equals("ACTION_NAME_TYPE_PERSON")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata4_0/index.html#openPersonDetail/" + mId;
			mTypeGetShot = "person";
		} else if (mType.equals("ACTION_NAME_TYPE_LP")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openLpDetailView/" + mId;
			mTypeGetShot = "lp";
		} else if (mType.equals("ACTION_NAME_TYPE_SP")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openSpDetailView/" + mId;
			mTypeGetShot = "sp";
		} else if (mType.equals("ACTION_NAME_TYPE_EP")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata4_0/index.html#openEpDetailView/" + mId;
			mTypeGetShot = "qkep";
		} else if (mType.equals("ACTION_NAME_TYPE_QCC")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata4_0/index.html#QccCompanyDetail/" + mId;
			mTypeGetShot = "qccep";
		} else if (mType.equals("ACTION_NAME_TYPE_APP")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openAppInfoDetail/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_ITCOMPANY")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openITCompanyDetail/" + mId;
		} else if (mType.equals("ACTION_NAME_TYPE_ITJUZI_INVEST")) {
			mUrl = "file:///android_asset/smt_native_resources/"
					+ "Pedata/index.html#openITInvest/" + mId;
			mTypeGetShot = "itjuzi_invest";
		}

		// The share-screenshot button is shown exactly when a screenshot key has been set, which
		// getJSDataShotHtmlSource also requires.
		if (CMTextUtils.isEmpty(mTypeGetShot)) {
			iv_shot_share.setVisibility(View.GONE);
		} else {
			iv_shot_share.setVisibility(View.VISIBLE);
		}
		CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
		// Cookies for the app server are set before loadUrl, so they apply from the first request.
		CookieUtil.synCookies(webView, "https://app.example/APP_BACK/");
		webView.loadUrl(mUrl);
	}

	/**
	 * Decides whether the JS bridge answers: only bundled asset pages and pages under the app
	 * server prefix count, and null gives false.
	 */
	private static boolean isAppPageUrl(String url) {
		return url != null
				&& (url.startsWith("file:///android_asset/") || url
						.startsWith("https://app.example/"));
	}

	/**
	 * 设置收藏图标
	 */
	private void setCollectView() {
		// Called both after a collect reply and from initView, so the icon always mirrors
		// isCollected.
		if (isCollected) {
			iv_collect.setImageResource(R.drawable.collect_yes);
		} else {
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	/**
	 * 设置置回顶部部分
	 */
	private void setScrollTopView() {
		int sizeContainerY = layContainer.getHeight();
		int sizeWebViewY = webView.getContentHeight();
		CMLog.i(TAG, "WebFragment"
				+ "sizeContainerY=" + sizeContainerY + "  sizeWebViewY"
				+ sizeWebViewY);
		if (sizeWebViewY > sizeContainerY) {
			iv_goto_top.setVisibility(View.VISIBLE);
		} else {
			iv_goto_top.setVisibility(View.GONE);
		}
	}

	/**
	 * 用外部浏览器打开url
	 */
	private void showOpenBrowserDialog() {
		// Offered only for URLs that StringFormatUtil accepts. mUrl is read when the dialog button
		// is pressed, so this opens the URL set by loadUrl, not a page reached later by
		// navigation.
		if (StringFormatUtil.isValidUrl(mUrl)) {
			CMDialogUtil.showDialog(parentActivity, "提示", "确定通过外置浏览器打开？",
					new OnClickListener() {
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
	 * 加载错误页面提示
	 */
	private void showPageErrorDialog() {
		// Confirming closes the whole host activity, since the detail page cannot be shown.
		CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开",
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						parentActivity.finish();
					}
				}, null, true);
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		CMLog.i(TAG, this + "onFragmentVisibleChange() isVisible="
				+ isVisible + "  url=" + mUrl);

	}

	/**
	 * Its methods are called from JavaScript on a WebView background thread, not the UI thread.
	 * Each returns immediately unless the main page started from an app URL.
	 */
	public class JsInteration {
		// JS调用此方法
		@JavascriptInterface
		public void openPaymentView(String result) {
			if (!mPageFromApp) {
				return;
			}
			CMLog.i(TAG, "js openPaymentView() result=" + result);
			// A reply that does not parse into an order is ignored; otherwise the order is passed
			// whole to ReportBuyWebActivity as a Serializable extra.
			WebOrderInfo webOrderInfo = (WebOrderInfo) NetReponseResultParser
					.getInstance().parseWebOrderInfo(result);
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

		// JS调用此方法
		@JavascriptInterface
		public void onCredits(String result) {
			if (!mPageFromApp) {
				return;
			}
			CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser
					.getInstance().parseCouponInfo(result);
			if (couponInfoInfo != null) {
				if (CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
					CurrentUserLoginData.getInstance().saveCreditsValue(
							couponInfoInfo.credits);
				}
			}
			// Observers are notified even when the credits could not be parsed or were empty.
			onWebFragmentObservable
					.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);
		}

		// JS调用此方法
		@JavascriptInterface
		public void sendDataToAndroid(String result) {
			if (!mPageFromApp) {
				return;
			}
			CMLog.i(TAG, "js sendDataToAndroid() result=" + result);
			ShareInfo shareInfo = (ShareInfo) NetReponseResultParser
					.getInstance().parseShareInfo(result);
			// Also false when parentActivity is null, so no share dialog opens outside a
			// DetailActivity.
			if (parentActivity instanceof DetailActivity) {
				parentActivity.setShareInfo(shareInfo);
				parentActivity.showShareDialog();
			}
		}

		// JS调用此方法
		@JavascriptInterface
		public void sendDataToAndroidShotHtmlSource(String result) {
			if (!mPageFromApp) {
				return;
			}
			CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + result);
			Intent intent = new Intent(CMApplication.getApplicationContext(), ShotWebViewActivity.class);
			intent.putExtra("html", result);
			intent.putExtra("type", mTypeGetShot);
			startActivity(intent);
		}

		// JS调用此方法
		@JavascriptInterface
		public void updateQuickLogonKey(String result) {
			if (!mPageFromApp) {
				return;
			}
			if (!CMTextUtils.isEmpty(result)) {
				// The chat session is logged out first. Only on success are the login data
				// cleared, the new token saved, the background chat login started and the activity
				// finished. onError does nothing, so a failed logout leaves the current login
				// state as it was.
				DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {

					@Override
					public void onSuccess() {
						// Moves to the UI thread before changing login state and finishing the
						// activity.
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
			// The external-browser button is hidden when the parent asks for it (getUnOpenUrl is
			// 1) or when the finished URL is not valid.
			if (parentActivity instanceof DetailActivity) {
				if (parentActivity.getUnOpenUrl() == 1) {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				} else if (StringFormatUtil.isValidUrl(url)) {
					iv_main_tab_title_Right.setVisibility(View.VISIBLE);
				} else {
					iv_main_tab_title_Right.setVisibility(View.GONE);
				}
			}
			// Only when no title came from the parent is one derived from the finished URL; after
			// that mTitle is set and this no longer runs.
			if (CMTextUtils.isEmpty(mTitle)) {
				mTitle = StringFormatUtil.getDetailTitleByType(url);
				tv_main_tab_title_middle.setText(mTitle);
			}

			view.requestLayout();
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Set at the start of every main-frame navigation, including pages reached from inside
			// the app page, so the bridge follows whatever page is current. The field is volatile
			// because bridge methods read it on another thread.
			mPageFromApp = isAppPageUrl(url);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			CMLog.i(TAG, "加载错误 code=" + errorCode + "  description="
					+ description);
			// Any main load error shows the dialog that closes the host activity.
			showPageErrorDialog();
		}

		// 重写此方法从而实现拦截的效果
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			// Only logs detail-marker requests; every request still goes to the default handling.
			if (url.startsWith(mUrlDetailTag)) {
				CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
			}
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL itself. Only URLs with none of
			// the markers fall through to the default, which lets the WebView load them.
			boolean isOver = true;
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);
			if (url.contains(mUrlTagBarcode)) {
				if (!CMTextUtils.isEmpty(url) && url.startsWith("")) {
					String barcode = url;
					BaseApplication.getInstance().startActivity(
							BarcodeActivity.class, "ACTION_NAME",
							barcode);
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
				isOver = super.shouldOverrideUrlLoading(view, url);
			}

			return isOver;
		}
	}
}
