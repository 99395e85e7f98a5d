/*
 * Shows one fixed web page in a WebView under a custom title bar, with a danmaku overlay of
 * comments on top. The title-bar checkbox shows or hides the overlay, and tapping an overlay item
 * asks the DetailActivity host to open the comment screen. Comment results arrive in
 * onResponseResult for action 59: if the first item's error is −1 the list animates on the
 * overlay, and any other error is shown as a toast. The overlay is cleared in onPause and
 * onDetach, and onPause also unregisters this fragment from DaoControler.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.view.danmaku.DanmakuLayout;
import com.evvinor.pedata.util.CookieUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 添加评论的WebFragment
 */

@Deprecated
public class DetailWebFragment extends Fragment implements View.OnClickListener, RequestResultListener, Observer {

	public static final String TAG = "DetailWebFragment";

	private View mainView;
	private WebView mWebView;
	private DetailActivity mParentActivity;
	/**
	 * Loaded once at the end of initView, after cookies are synced for its host prefix.
	 */
	private String mUrl = "http://203.0.113.94:9898/PEDATA_APP_BACK/Pedata/#QccCompanyDetail/06c99a5c-d739-47f2-876b-101c643439f6";
	/**
	 * Incremented in onPageFinished, once for each page load the WebView completes.
	 */
	private int mLoadCount = 0;
	private String mTitle = "";

	private final String mUrlTag = "appExp";
	ImageView iv_main_tab_title_left;
	TextView tv_main_tab_title_middle;
	CheckBox cb_main_tab_title_right;

	/**
	 * Mirrors the title-bar checkbox and is updated only by its listener.
	 */
	private boolean isCheckedDanmaku = true;
	DanmakuLayout dl_danmaku = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Assigned only for a non-null activity; a host that is not a DetailActivity throws
		// ClassCastException here.
		if (activity != null) {
			mParentActivity = (DetailActivity) activity;
		}

	}

	@Override
	public void onClick(View v) {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflation and initView happen once; on reuse, the cached view is detached from its old
		// parent before it is returned.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_detail_web, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		return mainView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the overlay, then drops the host reference, so the item-click listener's null
		// check stops it from calling into a detached activity.
		dl_danmaku.clear();
		mParentActivity = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		dl_danmaku.clear();
		// The instance is obtained before removeListener, which unregisters this fragment so
		// results are no longer delivered while it is paused.
		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		if (actionId == 59) {
			// Requires a success code and a non-empty list; the first item carries the status, and
			// on error −1 the whole list goes to the overlay animation.
			if (resultCode == 1 && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						dl_danmaku.startAnimate(resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}

		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	private void setCloseButton() {
	}

	private void updateDanmakuView(boolean isChecked) {
		// Visible when checked, GONE otherwise, so a hidden overlay takes up no layout space.
		if (isChecked) {
			dl_danmaku.setVisibility(View.VISIBLE);
		} else {
			dl_danmaku.setVisibility(View.GONE);
		}
	}

	protected void initView() {
		dl_danmaku = (DanmakuLayout) mainView.findViewById(R.id.dl_danmaku_layout);

		// An item tap opens the comment screen only while a host is attached; mParentActivity is
		// cleared in onDetach.
		dl_danmaku.setAdapterOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mParentActivity != null) {
					ToastUtil.show("点击评论item pos=" + position);
					mParentActivity.goToCommentActivity();
				}
			}
		});

		iv_main_tab_title_left = (ImageView) mainView.findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					// The back icon finishes the host activity when one is present.
					getActivity().finish();
				}
			}
		});

		tv_main_tab_title_middle = (TextView) mainView.findViewById(R.id.tv_main_tab_title_middle);

		cb_main_tab_title_right = (CheckBox) mainView.findViewById(R.id.cb_main_tab_title_right);
		cb_main_tab_title_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				CMLog.i(TAG, "onCheckedChanged isChecked=" + isChecked);
				if (isChecked) {
					isCheckedDanmaku = true;
				} else {
					isCheckedDanmaku = false;
				}
				updateDanmakuView(isChecked);
			}
		});

		mWebView = (WebView) mainView.findViewById(R.id.webview);
		WebSettings ws = mWebView.getSettings();
		ws.setSupportZoom(false);// 是否可以缩放
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);// 是否显示缩放按钮

		ws.setDefaultTextEncodingName("utf-8");// 设置网页编码

		ws.setJavaScriptEnabled(true);// 必须支持js脚本

		ws.setLoadWithOverviewMode(true);

		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true);// 设置webview推荐使用的窗口

		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存

		mWebView.setFocusable(true);
		// A scale of 1 percent, together with overview mode and a wide viewport, starts the page
		// zoomed out to fit the screen width.
		mWebView.setInitialScale(1);
		mWebView.setWebViewClient(new MWebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient());
		// Cookies are synced before loadUrl so the first request already carries the login cookie.
		CookieUtil.synCookies(mWebView, "http://203.0.113.94:9898/PEDATA_APP_BACK/");//设置登录cookie
		mWebView.loadUrl(mUrl);
	}

	class MWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CMLog.i(TAG, "shouldOverrideUrlLoading url=" + url);
			url.contains(mUrlTag);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			setCloseButton();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The count rises on every finished load, including each redirect or link followed
			// inside the WebView.
			mLoadCount++;
		}
	}
}
