/*
 * Shows one detail screen in a WebView. The host DetailActivity supplies a type, id and title.
 * loadUrl turns these into a bundled asset page (or a plain URL) and loads it, while
 * checkIfCollect asks DaoControler for the favourite state, which comes back through
 * onResponseResult. Links the page clicks are routed by MWebViewClient.shouldOverrideUrlLoading
 * into the handle*Block and handle*Jump methods, which start other activities. The page calls into
 * JsInteration, which is exposed as "androidObject" and gated by mBridgeTrusted, recomputed in
 * onPageStarted. Payment results published by ReportBuyWebActivity's three observables reach
 * update and are pushed back into the page through the JavaScript function onFinished.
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
 * Plays three roles. As RequestResultListener it receives DaoControler results for the favourite
 * check, add and delete. As OnClickListener it handles the search, favourite and back-to-top
 * icons. As Observer it receives payment outcomes. onAttach must run before onCreateView so that
 * parentActivity is set when the type, id and title are read.
 */
public class WebFragment extends ViewPagerFragment implements RequestResultListener, OnClickListener, Observer {
    private static final String TAG = "WebFragment";

    /**
     * Static, so the bridge of every WebFragment instance notifies the same set of observers.
     * onCredits posts TAG_ON_COUPON_EXCHANGE_SUCCESS here after a credits update from the page.
     */
    public static BaseObservable onWebFragmentObservable = new BaseObservable();
    public static final String TAG_ON_COUPON_EXCHANGE_SUCCESS = "FLAG_COUPON_EXCHANGE_SUCCESS";

    private WebView webView = null;

    private String mType = "";
    private String mId;
    /**
     * Set only inside loadUrl, and never cleared there, so a type with no shot key keeps whatever
     * value was set before. It is sent to the page as the second argument of GetShotHtmlSource and
     * forwarded as the "type" extra to ShotWebViewActivity.
     */
    private String mTypeGetShot;//区分是否展示截图分享功能

    /**
     * shouldOverrideUrlLoading matches this tag with contains, so it can appear anywhere in the
     * URL. shouldInterceptRequest only logs requests that start with it.
     */
    private String mUrlDetailTag = "appdetail://";
    private String mUrlMailTag = "mailto:";
    private String mUrlTelTag = "tel:";
    /**
     * The same literal is also the split separator in handleOutUriBlock. Everything after it is
     * taken as the target address.
     */
    private String mUrlOutBroserTag = "outuri//";
    /**
     * Checked first in shouldOverrideUrlLoading, so a barcode link wins over every other tag that
     * appears in the same URL.
     */
    private String mUrlTagBarcode = "barcode/image";

    /**
     * "#openOrg" is also a prefix of "#openOrgbasic". handleUrlBlock tests this value together
     * with "List" before it tests mUrlOpenOrgbasic, so a basic-info URL that contains "List" goes
     * to handleOrgJump.
     */
    private String mUrlOrgJump = "#openOrg";
    private String mUrlOpenOrgbasic = "#openOrgbasic";
    private String mUrlFundJump = "#openFund";

    /**
     * Starts from the "url" argument and is overwritten by loadUrl when mType matches a known
     * type. For ACTION_NAME_TYPE_SHOW_JUST it is the raw id. showOpenBrowserDialog opens it, and
     * onPageFinished scans it for the topic marker.
     */
    private String mUrl = "";
    // 当前页面是否为应用自己的页面，只有这样的页面才可调用 JS 桥
    private volatile boolean mBridgeTrusted = false;
    /**
     * When empty, onPageFinished derives the title from the finished URL and writes it to the
     * title bar.
     */
    private String mTitle = "";

    private boolean isCheckedDanmaku = true;

    LinearLayout layContainer;
    private ImageView iv_search;
    /**
     * Stays null unless the host is a DetailActivity. The screenshot, the dialogs, several intents
     * and the UI-thread posts all read it.
     */
    private DetailActivity parentActivity;

    ImageView iv_goto_top;
    ImageView iv_collect;
    TitleBarView titleView;
    View layout_title_bar;
    EaseMobInfo easeMobInfo;
    View rootView;
    ImageView iv_main_tab_title_left;
    ImageView iv_main_tab_title_Right;
    TextView tv_main_tab_title_middle;
    private ProgressDialog mProgressDialog;
    /**
     * Together with id, this is parsed out of the last appdetail link by handleUrlBlock and
     * exposed by getDetailType/getDetailId. It is separate from mType and mId. The two
     * detail-opening branches overwrite it with the next detail type.
     */
    String type = null;
    String id = null;

    /**
     * Changed only when a DAO response arrives, never by the click itself. It decides both the
     * icon and whether the next click deletes or adds.
     */
    private boolean isCollected = false;

    /**
     * Keeps the three payment observers from being registered again when onCreateView runs more
     * than once. onDestroy resets it so that a later creation registers them again.
     */
    boolean mIsInited = false;

    private ImageView iv_shot_share;


    /**
     * Sets no arguments, so mUrl stays empty until loadUrl derives it from the host's type.
     */
    public static WebFragment newInstance() {
        WebFragment fragment = new WebFragment();
        return fragment;
    }

    public WebFragment() {
    }

    /**
     * Stores the URL in the arguments bundle as well as in the field, because onCreateView reads
     * "url" from the arguments and overwrites the field with it.
     */
    public WebFragment(String url) {
        this.mUrl = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    /**
     * The instanceof check also rejects null. Any other host leaves parentActivity null, which in
     * turn leaves mType empty in onCreateView.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null && activity instanceof DetailActivity) {
            parentActivity = (DetailActivity) activity;
        }
    }

    public String getDetailType() {
        return type;
    }

    public String getDetailId() {
        return id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments take priority each time the view is created, before loadUrl may replace the
        // value again based on the type.
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
        }
        // java.util.Observable.addObserver ignores an observer it already holds. The flag
        // additionally skips the three calls on later view creations of the same instance.
        if (!mIsInited){
            ReportBuyWebActivity.onPayAliControlerObservable.addObserver(this);
            ReportBuyWebActivity.onPayWeiXinControlerObservable.addObserver(this);
            ReportBuyWebActivity.onPayLianLianControlerObservable.addObserver(this);
            mIsInited = true;
        }
        // Copies the host's type, id and title before initView and loadUrl, because both branch on
        // mType.
        if (parentActivity instanceof DetailActivity) {
            mType = parentActivity.getInfoType();
            mId = parentActivity.getInfoId();
            mTitle = parentActivity.getBarTitle();
        }
        // Runs on every view creation using the freshly read mType and mId. Its result arrives in
        // onResponseResult under actionId 163.
        checkIfCollect();
        // The inflated root is kept across view creations. A view that is being reused must be
        // removed from its old parent before the framework adds it to the new container, because a
        // view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_html2, container, false);
            initView();
        } else {
            ViewGroup viewParent = (ViewGroup) rootView.getParent();
            if (viewParent != null) {
                viewParent.removeView(rootView);
            }
        }

        // Runs even when rootView is reused, so the page is loaded again each time the view is
        // created.
        loadUrl();
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        CMLog.i(TAG, this + "onFragmentVisibleChange() isVisible=" + isVisible + "  url=" + mUrl);
    }

    /**
     * Looks up the views, decides which title-bar icons are visible from mType, configures the
     * WebView and registers the bridge. loadUrl depends on webView and iv_shot_share being
     * assigned here.
     */
    private void initView() {

        layContainer = rootView.findViewById(R.id.layContainer);
        iv_goto_top = rootView.findViewById(R.id.iv_goto_top);
        iv_goto_top.setOnClickListener(this);
        layout_title_bar = rootView.findViewById(R.id.layout_title_bar);
        iv_collect = rootView.findViewById(R.id.iv_collect);
        iv_collect.setOnClickListener(this);
        // Hidden by default, so only the types in the list below ever make the favourite icon
        // visible.
        iv_collect.setVisibility(View.GONE);
        iv_search = rootView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        // An empty type, for example when the fragment is not hosted by DetailActivity, hides the
        // whole title bar, including its back and browser buttons.
        if (!CMTextUtils.isNotEmpty(mType)) {
            layout_title_bar.setVisibility(View.GONE);
        } else {
            if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")
                    || mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW")
                    || mType.equals("ACTION_NAME_TYPE_ORG")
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
                setCollectView();

            }
            // The back-to-top button is shown for these four types only and hidden for every other
            // non-empty type.
            if (mType.equals("ACTION_NAME_TYPE_ORG")
                    || mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW")
                    || mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")
                    || mType.equals("ACTION_NAME_TYPE_PERSON")) {
                iv_goto_top.setVisibility(View.VISIBLE);
            } else {
                iv_goto_top.setVisibility(View.GONE);
            }
            layout_title_bar.setVisibility(View.VISIBLE);
        }
        iv_main_tab_title_left = rootView.findViewById(R.id.iv_main_tab_title_left);
        // The back arrow finishes the whole host activity; it does not step back through the
        // WebView history. onKeyDown handles history navigation instead.
        iv_main_tab_title_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        iv_main_tab_title_Right = rootView.findViewById(R.id.iv_main_tab_title_Right);
        iv_main_tab_title_Right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenBrowserDialog();
            }
        });
        tv_main_tab_title_middle = rootView.findViewById(R.id.tv_main_tab_title_middle);
        iv_shot_share = (ImageView) rootView.findViewById(R.id.iv_shot_share);
        iv_shot_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getJSDataShotHtmlSource();
            }
        });
        tv_main_tab_title_middle.setText(mTitle);
        webView = rootView.findViewById(R.id.web_report);
        WebSettings ws = webView.getSettings();

        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setDefaultTextEncodingName("utf-8");
        // JavaScript must be enabled for the androidObject bridge and for the "javascript:" calls
        // made by getJSData, getJSDataShotHtmlSource and notifyJsPaySuccess.
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 16) {
            ws.setAllowUniversalAccessFromFileURLs(false);
        }

        webView.setFocusable(true);
        // A 1 percent initial scale, combined with the wide viewport and overview mode set above,
        // lets the WebView pick the scale from the page width.
        webView.setInitialScale(1);

        webView.setWebViewClient(new MWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Page scripts reach these methods as window.androidObject. The WebView calls
        // @JavascriptInterface methods on its own background thread, not on the UI thread.
        webView.addJavascriptInterface(new JsInteration(), "androidObject");

    }

    /**
     * 根据详情类型拼接要加载的页面地址并加载
     */
    private void loadUrl() {
        // Maps the type to a hash route inside a bundled asset page, with mId appended as the last
        // path segment. For example, type ACTION_NAME_TYPE_FUND with id "123" gives the Pedata4_0
        // index with "#openFundDetailView/123", and mTypeGetShot "fund". An unmatched type keeps
        // the URL taken from the arguments.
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
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicBaseInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicRegInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicEventInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicLawInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicFundInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicDealInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicProjectInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgbasicNewsInfoView/" + mId;
        } else if (mType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW")) {
            mUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openProjectView/" + mId;
            mTypeGetShot = "project";
        }
        // The share-screenshot icon needs a shot key. It also stays hidden for EP, QCC, the org
        // basic view and the government fund, even though some of these set a key; EP, for
        // example, sets "qkep" and still shows no icon.
        if (!CMTextUtils.isEmpty(mTypeGetShot) && !mType.equals("ACTION_NAME_TYPE_EP")
                && !mType.equals("ACTION_NAME_TYPE_QCC") && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")
                && !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {
            iv_shot_share.setVisibility(View.VISIBLE);
        } else {
            iv_shot_share.setVisibility(View.GONE);
        }
        CMLog.i(TAG, "详情页面 mUrl=" + mUrl);
        // The cookie sync happens before loadUrl, so whatever CookieUtil writes for the backend
        // base is already in place when the page makes its first requests.
        CookieUtil.synCookies(webView, "https://api.example/APP_BACK/");
        mUrl.contains("pages/topic/industry_rank_list.html");
        webView.loadUrl(mUrl);
    }

    /**
     * Sends a favourite-state check except for an empty type, the org basic sub-pages, plain URLs
     * (SHOW_JUST) and the government fund. The DAO type comes from
     * StringFormatUtil.getDetailTypeCollect, the same mapping that onClick uses for add and
     * delete.
     */
    private void checkIfCollect() {

        if (!CMTextUtils.isEmpty(mType) && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW")
                && !mType.equals("ACTION_NAME_TYPE_SHOW_JUST")
                && !mType.equals("ACTION_NAME_TYPE_FUND_GOVERMENT")) {

            String type = StringFormatUtil.getDetailTypeCollect(mType);
            DaoControler.getInstance(this).checkCollect(mId, type);

        }
    }

    private void getCommentData() {
        CMTextUtils.isNotEmpty(getCommentType(mType));
    }

    @Override
    public void onResume() {
        super.onResume();
        getCommentData();
    }

    /**
     * Removes this fragment as a DaoControler listener. checkIfCollect and the favourite click
     * pass the fragment again through getInstance(this).
     */
    @Override
    public void onPause() {
        super.onPause();
        DaoControler.getInstance(this);
        DaoControler.removeListener(this);

    }

    /**
     * Maps the four event types to "1" (IPO), "2" (exit), "3" (invest) and "4" (M&A). Any other
     * type gives "". The branches test the field mType; the parameter is only checked for
     * emptiness.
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The payment observables are static and outlive this fragment. Without these removals, a
     * later payment would call update on a destroyed fragment and load JavaScript into its stale
     * WebView.
     */
    @Override
    public void onDestroy() {
        ReportBuyWebActivity.onPayAliControlerObservable.deleteObserver(this);
        ReportBuyWebActivity.onPayWeiXinControlerObservable.deleteObserver(this);
        ReportBuyWebActivity.onPayLianLianControlerObservable.deleteObserver(this);
        mIsInited = false;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Views without a case here do nothing. The title-bar back, browser and share icons have their
     * own anonymous listeners set in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                BaseApplication.getInstance().startActivity(SearchActivity.class,"sort","企业");
                break;
            case R.id.iv_collect: {
                // The icon switches state only when the add or delete response arrives in
                // onResponseResult, so two quick taps both act on the old isCollected value.
                if (!CMTextUtils.isEmpty(mType)) {
                    String collectType = StringFormatUtil.getDetailTypeCollect(mType);
                    if (isCollected) {
                        DaoControler.getInstance(this).deleteCollect(mId, collectType);
                    } else {
                        DaoControler.getInstance(this).addCollect(mId, collectType);
                    }
                }
            }
            break;
            case R.id.iv_goto_top:
                webView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Not a framework override. The host has to forward key events here. It returns true only when
     * Back was consumed by stepping back in the WebView history, telling the caller not to close
     * the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bCanGoBack = webView.canGoBack();
        boolean result = false;
        CMLog.i(TAG, "web fragment's canGoBack=" + bCanGoBack);
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bCanGoBack) {
            webView.goBack();
            result = true;
        }
        return result;
    }

    /**
     * A resultCode of 1 means a response arrived, and 2 shows the no-network toast. Inside a
     * response, error == -1 is the success path; any other value shows the server's msg as a long
     * toast. 163 sets the state from CollectCheckInfo, 65 marks the item as collected, and 68
     * clears it.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
                                 int resultCode, int otherFlag) {
        if (actionId == 163) {
            if (resultCode == 1) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {
                        CollectCheckInfo info = (CollectCheckInfo) resultBase;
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
        } else if (actionId == 65) { //添加收藏结果
            if (resultCode == 1) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {
                        AddCollectInfo info = (AddCollectInfo) resultBase;
                        ToastUtil.showShortTime(resultBase.msg);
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
            if (resultCode == 1) {
                // Only this branch checks the list for null or emptiness before reading element 0.
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            // The delete response is read as the same info type as the add
                            // response; only its msg is used.
                            AddCollectInfo info = (AddCollectInfo) resultBase;
                            ToastUtil.showShortTime(info.msg);
                            isCollected = false;
                            setCollectView();
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(),
                                    resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (resultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }

    }

    /**
     * Calls the page function GetShareData with the platform name. The native entry point that
     * takes share data is sendDataToAndroid on the bridge.
     */
    public void getJSData() {
        webView.loadUrl("javascript:GetShareData('android')");
    }

    public void getChatMessageByJS() {
        webView.loadUrl("javascript:GetEasemobData('android')");
    }

    /**
     * The shot key is inserted between single quotes in the script. Without a key nothing is
     * called, so the page receives no request.
     */
    public void getJSDataShotHtmlSource() {
        if (CMTextUtils.isNotEmpty(mTypeGetShot)) {
            webView.loadUrl("javascript:GetShotHtmlSource('android','" + mTypeGetShot + "')");
        }

    }

    /**
     * 截取页面内容保存为图片并打开预览
     */
    public void shotView() {
        Bitmap bm = ViewShotUtil.getViewShot(layContainer, parentActivity);
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/";
        String fileName = System.currentTimeMillis() + ".png";
        FileUtil.saveBitmap(bm, filePath, fileName);
        Intent intent = new Intent(CMApplication.getApplicationContext(), PicViewActivity.class);
        intent.putExtra("picPath", filePath + fileName);
        startActivity(intent);
        layContainer.requestLayout();
    }

    /**
     * Every bridge method returns at once unless mBridgeTrusted is true, that is, unless the last
     * page start passed isAppPage. The methods run on the WebView's bridge thread, so they read
     * the volatile flag and post UI work where needed.
     */
    public class JsInteration {

        @JavascriptInterface
        public void updateQuickLogonKey(String result) {
            if (CMTextUtils.isEmpty(result) || !mBridgeTrusted) {
                return;
            }
            DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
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

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

        @JavascriptInterface
        public void sendDataToAndroidShotHtmlSource(String result) {
            if (!mBridgeTrusted) return;
            CMLog.i(TAG, "js sendDataToAndroidShotHtmlSource() result=" + result);
            Intent intent = new Intent(CMApplication.getApplicationContext(), ShotWebViewActivity.class);

            intent.putExtra("html", result);
            intent.putExtra("type", mTypeGetShot);
            startActivity(intent);

        }

        @JavascriptInterface
        public void sendEasemobData(String result) {
            if (!mBridgeTrusted) return;
            easeMobInfo = (EaseMobInfo) NetReponseResultParser.getInstance().parseEasemobInfo(result);
            if (easeMobInfo != null && CMTextUtils.isNotEmpty(easeMobInfo.easemobUserId)) {
                gotoChatActivity();
            }
        }


        @JavascriptInterface
        public void sendDataToAndroid(String result) {
            if (!mBridgeTrusted) return;
            CMLog.i(TAG, "js sendDataToAndroid() result=" + result);
            ShareInfo shareInfo = (ShareInfo) NetReponseResultParser.getInstance().parseShareInfo(result);
            if (parentActivity instanceof DetailActivity) {
                parentActivity.setShareInfo(shareInfo);
                parentActivity.showShareDialog();
            }
        }

        @JavascriptInterface
        public void onCredits(String result) {
            if (!mBridgeTrusted) return;
            CouponInfo couponInfoInfo = (CouponInfo) NetReponseResultParser.getInstance().parseCouponInfo(result);
            if (couponInfoInfo != null && CMTextUtils.isNotEmpty(couponInfoInfo.credits)) {
                CurrentUserLoginData.getInstance().saveCreditsValue(couponInfoInfo.credits);
            }
            onWebFragmentObservable.notifyObservers(TAG_ON_COUPON_EXCHANGE_SUCCESS);

        }

        @JavascriptInterface
        public void openPaymentView(String result) {
            if (!mBridgeTrusted) return;
            CMLog.i(TAG, "js openPaymentView() result=" + result);
            WebOrderInfo webOrderInfo = (WebOrderInfo) NetReponseResultParser.getInstance().parseWebOrderInfo(result);
            if (webOrderInfo != null ) {
                        Intent mIntent = new Intent(parentActivity, ReportBuyWebActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("Serializable", webOrderInfo);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
            }
        }

        @JavascriptInterface
        public void openPaymentReportListView(String result) {
            if (!mBridgeTrusted) return;
            CMLog.i(TAG, "js openPaymentReportListView() result=" + result);
            PaymentReportListViewInfo info = (PaymentReportListViewInfo) NetReponseResultParser.getInstance().parsePaymentReportListViewInfo(result);
            if (info != null && CMTextUtils.isNotEmpty(info.repType)) {
                Intent intent = new Intent(CMApplication.getApplicationContext(), ReportGoodsActivity.class);
                intent.putExtra("repType", info.repType);
                intent.putExtra("publishDate", info.publishDate);
                intent.putExtra("title", info.title);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void openNewWebview(String result) {
            if (!mBridgeTrusted) return;
            CMLog.i(TAG, "js openNewWebview() result=" + result);
            NewWebviewInfo newWebviewInfo = (NewWebviewInfo) NetReponseResultParser.getInstance().parseOpenNewWebviewInfo(result);
            if (newWebviewInfo != null && CMTextUtils.isNotEmpty(newWebviewInfo.url)) {
                Intent intent = new Intent(CMApplication.getApplicationContext(), DetailActivity.class);
                intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
                intent.putExtra("ACTION_NAME_EVENT_ID", newWebviewInfo.url);
                intent.putExtra("ACTION_NAME_TYPE_TITLE", newWebviewInfo.title);
                intent.putExtra("unOpenUrl", 1);
                startActivity(intent);
            }
        }
    }


    class MWebViewClient extends WebViewClient {


        /**
         * Logs only whether a cookie exists for each loaded resource, not the cookie's value.
         */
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
            if (parentActivity instanceof DetailActivity) {
                int bIsUnOpenUrl = parentActivity.getUnOpenUrl();
                if (bIsUnOpenUrl == 1) {
                    iv_main_tab_title_Right.setVisibility(View.GONE);
                } else {
                    if (StringFormatUtil.isValidUrl(url)) {
                        iv_main_tab_title_Right.setVisibility(View.VISIBLE);
                    } else {
                        iv_main_tab_title_Right.setVisibility(View.GONE);
                    }
                }
            }
            if (CMTextUtils.isEmpty(mTitle)) {
                mTitle = StringFormatUtil.getDetailTitleByType(url);
                tv_main_tab_title_middle.setText(mTitle);
            }
            if (mUrl.contains("pages/ep_topic")) {
                iv_search.setVisibility(View.VISIBLE);
            } else {
                iv_search.setVisibility(View.GONE);
            }
            view.requestLayout();

            super.onPageFinished(view, url);
        }

        /**
         * Recomputed at every page start, before that page's scripts can call the bridge.
         * Navigating to a URL that isAppPage rejects therefore turns every bridge method off until
         * an accepted page starts.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Besides its own site, this view shows the app's pages that other screens open here.
            mBridgeTrusted = isAppPage(url, "https://api.example/", "https://app.service.example/",
                    "http://app.service.example/", "http://app.example/", "https://app.backend.example/");
            // The flag is assigned before the superclass call, so it is already current for
            // anything that runs during the start.
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This deprecated form of the callback reports failures of the main page load. The
         * resulting dialog finishes the host activity when confirmed.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            CMLog.i(TAG, "加载错误 code=" + errorCode + "  description=" + description);
            showPageErrorDialog();
        }

        /**
         * Only logs appdetail requests. Returning the superclass result lets the WebView load
         * every request normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.startsWith(mUrlDetailTag)) {
                CMLog.i(TAG, "shouldInterceptRequest  拦截 url=" + url);
            }

            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Tags are matched with contains, in the order barcode, appdetail, mailto, tel, outuri. A
         * URL that carries "tel:" anywhere, for example inside a query string, is therefore sent
         * to handleTelBlock. Returning true stops the WebView from loading the URL; other URLs
         * fall through to the default behaviour.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);
            if (url.contains(mUrlTagBarcode)) {
                if (!CMTextUtils.isEmpty(url) && url.startsWith("")) {
                    BaseApplication.getInstance().startActivity(BarcodeActivity.class, "ACTION_NAME", url);
                }
                result = true;
            } else if (url.contains(mUrlDetailTag)) {
                handleUrlBlock(url);
                result = true;
            } else if (url.contains(mUrlMailTag)) {
                handleMailBlock(url);
                result = true;
            } else if (url.contains(mUrlTelTag)) {
                handleTelBlock(url);
                result = true;
            } else if (url.contains(mUrlOutBroserTag)) {
                handleOutUriBlock(url);
                result = true;
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }
    }

    /**
     * 在详情页中打开外部链接
     */
    private void handleOutUriBlock(String url) {
        String[] strArray = url.split("outuri//");
        String address = strArray[1];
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
     * 拨打电话block
     */
    private void handleTelBlock(String url) {
        String[] strArray = url.split(":");
        String tel = strArray[1].replace("//", "");
        CMLog.i(TAG, "handleTelBlock tel=" + tel);
        if (CMTextUtils.isNotEmpty(tel)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 发送邮件邮件block
     */
    private void handleMailBlock(String url) {
        String[] strArray = url.split(":");
        String address = strArray[1];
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
     * 基金跳转
     */
    private void handleFundJump(String type, String id) {
        Intent intent = new Intent();
        if (type.contains("FundInvest")) {
            intent.setClass(parentActivity, FundInvestCaseActivity.class);

        } else if (type.contains("FundExit")) {
            intent.setClass(parentActivity, FundExitCaseActivity.class);
        }
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 投资人列表跳转
     */
    private void handleInvestorListJump(String type, String id) {
        Intent intent = new Intent();
        intent.setClass(parentActivity, OrgInvestCaseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Same as handleInvestorListJump but opens the fund investment-case list.
     */
    private void handleOpenFundInvestListJump(String type, String id) {
        Intent intent = new Intent();
        intent.setClass(parentActivity, FundInvestCaseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 机构列表跳转
     */
    private void handleOrgJump(String type, String id) {
        Intent intent = new Intent();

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

    private void handleUrlBlock(final String url) {
        String[] strArray = url.split("//");
        String newUrl = "";
        for (int i = 0; i < strArray.length; i++) {
            if (i == 1) {
                type = strArray[i];
            }
            if (i == 2) {
                id = strArray[i];
            }
        }

        // The branches are tested in order and each uses contains on the whole URL, so an earlier
        // keyword wins when a URL carries several.
        if (url.contains("openCertView")) {
            // 投资人认证页面
            BaseApplication.getInstance().startActivity(InvestorAuthenticationActivity.class);
        } else if (url.contains("openClassicReportView")) {
            // 报告列表页面
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReportGoodsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (url.contains("openBPView")) {
            //BP详情页面
            newUrl = "https://api.example/APP_BACK/epneed/previewBP?epNeedId=" + id + "&dt=" + System.currentTimeMillis();
            Intent intent = new Intent();
            intent.setClass(getActivity(), DetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ACTION_NAME_TYPE_TITLE", "BP详情");
            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
            intent.putExtra("ACTION_NAME_EVENT_ID", newUrl);
            intent.putExtra("unOpenUrl", 1);
            startActivity(intent);
        } else if (url.contains("openPaymentReportView")) {
            //支付报告
            BaseApplication.getInstance().startActivity(ReportPayDetailsActivity.class, "reportId", id);
        } else if (url.contains("openNewsDetailView")) {
            // 新闻详情页
            BaseApplication.getInstance().startActivity(NewsListDetailActivity.class, "INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(id));
        } else if (url.contains("searchQccCompany")) {
            //web网页点击企查查时调用
            String companyName = "";
            // Only an id starting with "%" is decoded, using the one-argument URLDecoder.decode.
            // Any other id leaves the search key empty.
            if (id.startsWith("%")) {
                companyName = URLDecoder.decode(id);
            }
            CMLog.i(TAG, "handleUrlBlock URLDecoder decode  id=" + companyName);
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ACTION_NAME", "ep");
            intent.putExtra("sort","企业");
            intent.putExtra("ACTION_NAME_SEARCH_KEY", companyName);
            startActivity(intent);
        } else if (url.contains(mUrlOrgJump) && url.contains("List")) {
            handleOrgJump(type, id);
        } else if (url.contains("openPersonInvestList")) {
            handleInvestorListJump(type, id);
        } else if (url.contains(mUrlFundJump) && url.contains("List")) {
            handleFundJump(type, id);
        } else if (url.contains(mUrlOpenOrgbasic)) {
            // newUrl is only logged. The new screen receives the remapped type and the id, and
            // builds its own URL in loadUrl. The title is computed from the original type before
            // type is remapped.
            newUrl = "file:///android_asset/smt_native_resources/Pedata4_0/index.html" + type + "/" + id;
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
        } else {
            // Any appdetail link that no earlier branch matches ends here and opens a new
            // DetailActivity for the mapped type and the id.
            newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + type + "/" + id;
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
     * The three branches behave the same: isSuccess becomes "1" or "0" and obj1 is passed on as
     * the order number. Data that is not an ObserveInfo, or that comes from another observable, is
     * ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayAliControlerObservable) {
            ObserveInfo info = (ObserveInfo) data;
            String orderNo = info.obj1;
            String isSucess = "0";
            if (info.isSuccess) {
                isSucess = "1";
            }
            notifyJsPaySuccess(isSucess, orderNo);
        } else if (data instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayWeiXinControlerObservable) {
            ObserveInfo info = (ObserveInfo) data;
            String orderNo = info.obj1;
            String isSucess = "0";
            if (info.isSuccess) {
                isSucess = "1";
            }
            notifyJsPaySuccess(isSucess, orderNo);
        } else if (data instanceof ObserveInfo && observable == ReportBuyWebActivity.onPayLianLianControlerObservable) {
            ObserveInfo info = (ObserveInfo) data;
            String orderNo = info.obj1;
            String isSucess = "0";
            if (info.isSuccess) {
                isSucess = "1";
            }
            notifyJsPaySuccess(isSucess, orderNo);
        }
    }

    /**
     * update may be called off the UI thread, so the script is posted to it, and only while the
     * host is alive. For example, a successful order "A1" runs onFinished('1','A1') in the page.
     */
    private void notifyJsPaySuccess(final String tag, final String orderNo) {
        if (parentActivity != null && !parentActivity.isFinishing()) {
            parentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onFinished('" + tag + "','" + orderNo + "')");
                }
            });
        }

    }

    /**
     * Swaps only the icon image; visibility is decided in initView.
     */
    private void setCollectView() {
        if (isCollected) {
            iv_collect.setImageResource(R.drawable.collect_yes);
        } else {
            iv_collect.setImageResource(R.drawable.collect_no);
        }
    }

    /**
     * 判断h5内容高度是否超出屏幕内容的区域
     */
    private void setScrollTopView() {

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
     * 提示 显示外置浏览器 弹框
     */
    private void showOpenBrowserDialog() {
        if (StringFormatUtil.isValidUrl(mUrl)) {
            CMDialogUtil.showDialog(parentActivity, "提示","确定通过外置浏览器打开？",  new OnClickListener() {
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
     * 页面加载错误提示弹框
     */
    private void showPageErrorDialog() {
        CMDialogUtil.showDialog(parentActivity, "提示", "网页暂时无法打开", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentActivity != null && !parentActivity.isFinishing()) {
                    parentActivity.finish();
                }
            }
        }, null, true);
    }

    /**
     * Reads easeMobInfo, which sendEasemobData sets. It refuses to open a chat when the
     * publisher's chat id equals the current user's own id. Otherwise it opens ChatActivity with
     * the project name, the peer's id, nickname and portrait, and chatType 1.
     */
    public void gotoChatActivity() {
        if (easeMobInfo == null || CMTextUtils.isEmpty(easeMobInfo.easemobUserId)) {
            return;
        }
        if (CurrentUserLoginData.getInstance().getEasemobId().equals(easeMobInfo.easemobUserId)) {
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
