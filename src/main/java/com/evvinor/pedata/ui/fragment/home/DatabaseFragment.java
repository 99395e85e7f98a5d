/*
 * Builds the home screen of the data tab as one list view whose header holds a menu pager, an ad
 * banner, a headline marquee, a hot-keyword row and two recent-data blocks, while the list body
 * shows news, events or meetings. onCreateView inflates the layout once, reuses it on later calls,
 * and sends requests through DaoControler. Replies come back in onResponseResult, which dispatches
 * on the action id to the header part or list adapter that the reply fills. Paging is shared by
 * onRefresh, onLoadMore, updateListViewByType and the list branch of onResponseResult through the
 * fields mListViewType, mCurPage, mTotalEventMeeting and isLoading. Header taps go through
 * onClick, which starts the matching activities.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.xbting.circle.vp.widget.CircleViewPager;
import com.xbting.circle.vp.widget.SimpleCirclePageAdapter;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.DatabaseControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.AdvertiseTopResultInfo;
import com.evvinor.pedata.info.AppConfigListInfo;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.info.OrgInfo;
import com.evvinor.pedata.info.RecentDataInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.activity.ChannelActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.EventInvestActivity;
import com.evvinor.pedata.ui.activity.EventIpoActivity;
import com.evvinor.pedata.ui.activity.EventMaActivity;
import com.evvinor.pedata.ui.activity.EventQuitActivity;
import com.evvinor.pedata.ui.activity.FindFundActivity;
import com.evvinor.pedata.ui.activity.FindOrgnizationActivity;
import com.evvinor.pedata.ui.activity.GovermentFundActivity;
import com.evvinor.pedata.ui.activity.InvestorAuthedListActivity;
import com.evvinor.pedata.ui.activity.InvestorListActivity;
import com.evvinor.pedata.ui.activity.LoginActivity;
import com.evvinor.pedata.ui.activity.NewDataActivity;
import com.evvinor.pedata.ui.activity.ProjectListActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.invest.InvestEventListActivity;
import com.evvinor.pedata.ui.activity.news.NewsListActivity;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.activity.report.ReportGoodsActivity;
import com.evvinor.pedata.ui.activity.rights.MyRightsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.activity.wiki.WikiListActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.EventListAdapter;
import com.evvinor.pedata.ui.adapter.HomeOneHScrollViewAdapter;
import com.evvinor.pedata.ui.adapter.HomeTwoHScrollViewAdapter;
import com.evvinor.pedata.ui.adapter.MeetingListAdapter;
import com.evvinor.pedata.ui.adapter.NewsListAdapter;
import com.evvinor.pedata.ui.anim.GallyPageTransformer;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.MGridView;
import com.evvinor.pedata.ui.view.MMRatioImageView;
import com.evvinor.pedata.ui.view.MarqueeView;
import com.evvinor.pedata.ui.view.RefreshLayout;
import com.evvinor.pedata.ui.view.VerticalSwitchTextView;
import com.evvinor.pedata.ui.view.Xcircleindicator;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.util.StringFormatUtil;
import com.evvinor.pedata.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as click listener, request-result listener, observer, refresh and load-more listener and
 * banner page listener all at once. The instance is passed to DaoControler.getInstance for every
 * request, and onDestroy detaches it from DaoControler and from the refresh observable.
 */
public class DatabaseFragment extends Fragment implements View.OnClickListener, RequestResultListener, Observer, SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, ViewPager.OnPageChangeListener {
	private static boolean isHitedSearch;    //首页搜索
	private static boolean isHitedQKOberserve;
	private static boolean isHitedNews;

	/**
	 * The three kinds of list body. updateListViewByType pairs each kind with one adapter and one
	 * DaoControler request method.
	 */
	private enum ListViewType{
		ListViewTypeNews,
		ListViewTypeEvent,
		ListViewTypeMeeting,
	}
	/**
	 * Taken from the total field of the first item of the latest news, event or meeting reply. All
	 * three list kinds share it and compare it with mCurPage*10 to decide whether another page
	 * exists.
	 */
	private int mTotalEventMeeting = 0;	//事件和会议的总数
	private RefreshLayout mSwipeLayout;	
	private ScrollView scrollView;

	private XListView mListView = null;
	/**
	 * Starts as news. updateListViewByType changes it on a tab switch, and onCreateView sets it
	 * back to news.
	 */
	private ListViewType mListViewType = ListViewType.ListViewTypeNews;
	protected String TAG = "DatabaseFragment";
	private View mHeaderView;
	private View mFooterView;

	private NewsListAdapter mNewsListAdapter;
	private MeetingListAdapter mMeetingListAdapter;
	private EventListAdapter mEventListAdapter;
	/**
	 * Replaced by the list from a successful action 81 reply. initViewPagerAdvertise builds one
	 * banner page per entry.
	 */
	private List<BaseInfo> mAdverDataList = new ArrayList<BaseInfo>();
	private List<BaseInfo> mDatas2 = new ArrayList<BaseInfo>();
	/**
	 * Counts the list pages received for the current kind. It is set back to 0 on a tab switch, on
	 * pull-to-refresh and when the view is recreated, and updateCurPageByType raises it by one for
	 * each successful list reply.
	 */
	private int mCurPage = 0;
	private int mTotal = 0;

	private int scrolledX;
	private int scrolledY;
	private View ll_database_main_part1;
	private View ll_database_main_part2;
	
	private View ll_news;
	private TextView tv_ll_news;

	private ImageView[] mImageViews;
	private View ll_new_event;
	private View ll_meeting;
	private View mainView;
	private TextView tv_new_event;
	private TextView tv_meeting;
	private int currentPosition;

	/**
	 * Set in onAttach by a cast, so a host activity that is not a MainTabActivity throws
	 * ClassCastException there. Dialogs, inflaters, the side menu and the invest click all go
	 * through it.
	 */
	private MainTabActivity parentAcitivity;

	private int mCurrentPosition;

	private List<String> mVerticalSwitchTextViewList = new ArrayList<String>();
	private VerticalSwitchTextView vertical_switch_textview;
	
	MarqueeView mMarquee1;
	/**
	 * Set by either tip dialog once it is shown. Both dialogs check it, so at most one of them
	 * appears per fragment instance, even when onCreateView runs again.
	 */
	boolean isInited = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentAcitivity = (MainTabActivity) activity;
	}

	ProgressDialog mProgressDialog = null;

	/**
	 * Page index for hot-keyword requests. getSearchKeys steps it through 0 to 9 and then wraps
	 * around.
	 */
	int mKeyIndex = 0;

	private HomeOneHScrollViewAdapter mAdapterHorizontal1;
	private HomeTwoHScrollViewAdapter mAdapterHorizontal2;

    /**
     * Filled by a non-empty action 177 reply. setView reads entry 4 into the view5 block and entry
     * 5 into the view6 block.
     */
    List<BaseInfo> mRecentDataInfoList;
    View view5;
    View view5_layout_title;
    View view6;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is kept in mainView and reused on later calls. A View can have only
		// one parent, so it is first removed from the container it was attached to before; without
		// that step, returning it would make the new parent's addView fail.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_database, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}


		// java.util.Observable does not add an observer twice, so repeated onCreateView calls
		// register this fragment once. onDestroy removes it.
		MainTabActivity.onRefreshObservable.addObserver(this);

		// A recreated view always starts on the news tab, so the tab colours are reset to match.
		tv_ll_news.setTextColor(Color.BLACK);
		tv_new_event.setTextColor(Color.GRAY);
		tv_meeting.setTextColor(Color.GRAY);
		// A (re)created view shows the news list again from its first page.
		mListViewType = ListViewType.ListViewTypeNews;
		mCurPage = 0;
		mListView.setAdapter(mNewsListAdapter);

		// Sends two news requests with the second argument 3 and 4. Later news pages in
		// updateListViewByType use 4, and onRefresh repeats the request with 3.
		DaoControler.getInstance(this).getNewsList(0, 3,"");
		getSearchKeys();

		DaoControler.getInstance(this).getNewsList(0, 4,"");
		
		DaoControler.getInstance(this).getRecentGroupData();
		showXianshiTipDialog();
		return mainView;
	}
	private Dialog mDialog;
	private void showCouponTipDialog() {

		// The counter is stored before the dialog is shown, so it limits showings across runs.
		// From count 0 the dialog shows and saves 1; from 1 it shows and saves 2; from 2 on it
		// never shows.
		int count = CurrentUserLoginData.getInstance().getCouponTipCount();

		if(count < 2 && !isInited) {


			count++;
			CurrentUserLoginData.getInstance().saveCouponTipCount(count);
			// Kept in a field rather than a local variable so that onDestroy can dismiss it if it
			// is still open.
			mDialog = new Dialog(parentAcitivity, R.style.MMTheme_DataSheet);
			LinearLayout layout = (LinearLayout) ((LayoutInflater) parentAcitivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_coupon_tip, null);

			final ImageView tv_ok = (ImageView) layout.findViewById(R.id.tv_ok);
			// The confirm image opens a fixed page in DetailActivity, with the title and unOpenUrl
			// extras, and then closes the dialog.
			tv_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String url = "https://app.backend.example/APP_BACK/product/userRightlist";
					String title = "我的权益";
					Intent intent = new Intent();
					intent.setClass(parentAcitivity, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID", url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", title); //跳转的标题
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);
					mDialog.dismiss();
				}
			});

			final ImageView tv_cancle = (ImageView) layout.findViewById(R.id.tv_cancel);
			tv_cancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
			// The window is centred. Because both cancel flags are off, neither the back key nor a
			// touch outside closes it; only the two image buttons do.
			Window w = mDialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.x = 0; // 新位置X坐标
			lp.gravity = Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;

			mDialog.onWindowAttributesChanged(lp);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setContentView(layout);
			mDialog.show();
			isInited = true;
		}

	}

	/**
	 * Shows at most once across runs: count 0 shows it and stores 1, and any later count skips it.
	 * It is also skipped once isInited is set.
	 */
	private void showXianshiTipDialog() {

		int count = CurrentUserLoginData.getInstance().getXianshiTipCount();

		if(count < 1 && !isInited) {


			count++;
			CurrentUserLoginData.getInstance().saveXianshiTipCount(count);
			// Held in a final local variable so the anonymous click listeners can dismiss it.
			final Dialog mDialogFoo = new Dialog(parentAcitivity, R.style.MMTheme_DataSheet);
			LinearLayout layout = (LinearLayout) ((LayoutInflater) parentAcitivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_xianshi_tip, null);
			// A tap anywhere on the layout opens MyRightsActivity. The cancel image has its own
			// listener, which only dismisses the dialog.
			layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BaseApplication.getInstance().startActivity(MyRightsActivity.class);
					mDialogFoo.dismiss();
				}
			});

			final ImageView tv_cancle = (ImageView) layout.findViewById(R.id.tv_cancel);
			tv_cancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mDialogFoo.dismiss();
				}
			});

			Window w = mDialogFoo.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.x = 0; // 新位置X坐标
			lp.gravity = Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;

			mDialogFoo.onWindowAttributesChanged(lp);
			mDialogFoo.setCanceledOnTouchOutside(false);
			mDialogFoo.setCancelable(false);
			mDialogFoo.setContentView(layout);
			mDialogFoo.show();
			isInited = true;
		}

	}

	/**
	 * Unlike the other two dialogs, this one has no counter or isInited check, so every call shows
	 * it. Both of its buttons only dismiss it.
	 */
	private void showFooTipDialog() {

		final Dialog mDialogFoo = new Dialog(parentAcitivity, R.style.MMTheme_DataSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) parentAcitivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_foo_tip, null);
		final ImageView tv_ok = (ImageView) layout.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				mDialogFoo.dismiss();
			}
		});

		final ImageView tv_cancle = (ImageView) layout.findViewById(R.id.tv_cancel);
		tv_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialogFoo.dismiss();
			}
		});

		Window w = mDialogFoo.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.gravity = Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;

		mDialogFoo.onWindowAttributesChanged(lp);
		mDialogFoo.setCanceledOnTouchOutside(false);
		mDialogFoo.setCancelable(false);
		mDialogFoo.setContentView(layout);
		mDialogFoo.show();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}

		DaoControler.removeListener(this);
		MainTabActivity.onRefreshObservable.deleteObserver(this);
	}

	@Override
	public void onLoadMore() {
		// isLoading keeps pull-to-refresh and load-more from overlapping. It is cleared only when
		// a response with action 177 or a list reply (99, 8, 9, 10) arrives, so if none arrives,
		// both stay blocked.
		if(isLoading) {
			return;
		}
		// Pages hold 10 rows. mCurPage counts the pages received so far (updateCurPageByType), which
		// is also the index of the next page. Loading stops once they cover the server total.
		// Example: total 25 after 3 pages gives 3*10 = 30, which is at least 25, so the footer
		// switches to "no data" and no request is sent.
		if (mTotalEventMeeting <= mCurPage*10) {
			ToastUtil.show("已加载全部");
			mListView.setFooterStateNoData();
			return;
		} else {
			// Passing the type that is already current keeps isChange false in
			// updateListViewByType, so it requests page mCurPage of the same list.
			isLoading = true;
			updateListViewByType(mListViewType);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Receives page changes of the ad banner (see initView), not of the menu pager, which has its
	 * own listener.
	 */
	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
	}

	@Override
	public void onRefresh() {
		if(isLoading) {
			return;
		}
		isLoading = true;
		// Resetting to 0 before the call makes updateListViewByType request page 0 of the current
		// list again, provided the known total is above 0.
		mCurPage = 0;
		DaoControler.getInstance(this).getAdvertiseTop();
		updateListViewByType(mListViewType);
		// mCurPage is still 0 here, because only a reply raises it. The test is therefore true
		// only when the total is 0 or less; in that case updateListViewByType sent no list
		// request, so the lock is released and the spinner stopped at once instead of waiting for
		// a reply that never comes.
		if (mTotalEventMeeting <= mCurPage*10) {
			isLoading = false;
			onLoadOver();
		}
		// Refresh also reloads the banner data, the app config that decides whether the banner is
		// visible, and the headline news request.
		DaoControler.getInstance(this).getAppConfig();

		DaoControler.getInstance(this).getNewsList(0, 3, "");
	}

	boolean isChange;
	private boolean isLoading;

	@Override
	public void onResponseResult(final List<BaseInfo> resultInfoList,
			int actionId, int resultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode="+resultCode);
		// Reply for the recent-data blocks: the progress dialog is closed and the lock is cleared
		// whatever the result. A non-empty list is stored and drawn by setView.
		if (actionId == 177) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			if(resultCode == 1) {
				if (resultInfoList.size() > 0) {
					mRecentDataInfoList = resultInfoList;
					setView();

				}
			} else if (resultCode == 2) {
				// 有网络异常
				ToastUtil.show("网络异常，当前无可用网络。");
			}


		} else if(actionId == 33) {
			// 顶部文本滚动显示
			if(resultCode == 1) {
				// Keeps the whole reply for marquee clicks and collects the titles of at most the
				// first four items, skipping empty ones. Example: six items where item 1 has no
				// title give three titles (items 0, 2 and 3), and items 4 and 5 are never read.
				if(resultInfoList != null && resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null) {
						if(resultBase.error == -1) {
							qkGuanChaInfoList = resultInfoList;

							// A fresh list is built on each reply, so titles from an earlier reply
							// are not kept.
							mVerticalSwitchTextViewList = new ArrayList<String>();
							for (int i = 0; i < 4 && i < qkGuanChaInfoList.size(); i++) {
								NewsListInfo info = (NewsListInfo) qkGuanChaInfoList.get(i);
								if (info != null) {
									final String content = info.title;
									if (CMTextUtils.isNotEmpty(content)) {
										mVerticalSwitchTextViewList.add(content);
									}
								}
							}

							updateVerticalSwitchTextView();
						}
					}
				}
			} else if(resultCode == 2){
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}

		// 获取新闻列表、最新事件（8 未登录、9 已登录）、会议列表
		else if (actionId == 99 || actionId == 8 || actionId == 9 || actionId == 10) {
			// Picks the adapter by action id: 99 is news, 10 is meetings, and 8 or 9 are events.
			CommonAdapter adapter = actionId == 99 ? mNewsListAdapter : actionId == 10 ? mMeetingListAdapter : mEventListAdapter;

			// The lock is cleared and both list spinners are stopped for every result code,
			// including failures.
			isLoading = false;
			onLoadOver();
			if (resultCode == 1) {
				// The counter moves before the replace-or-append choice. The first page after a
				// reset makes mCurPage 1, so it replaces the rows. The next page makes it 2 and is
				// appended, unless the adapter is empty.
				updateCurPageByType(ListViewType.ListViewTypeNews);
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					// This total sets the bound that onLoadMore and updateListViewByType compare
					// with mCurPage*10.
					mTotalEventMeeting = resultBase.total;

					if(resultBase != null && resultBase.error == -1) {

						// Rows arrived, so the "no data" footer is removed. An empty reply adds it
						// instead, and refreshFooterView adds it only when the list has no footer
						// yet.
						refreshFooterView(true);

						if (adapter.getCount() == 0 || mCurPage <= 1) {
							adapter.refreshAll(resultInfoList);
						} else {
							adapter.addResultListAtLast(resultInfoList);
						}
					}

				} else {
					refreshFooterView(false);
					Toast.makeText(
							CMApplication.getApplicationContext(),
							"无数据",	Toast.LENGTH_LONG).show();
				}
			} else {
				if (resultCode == 2) {
					// 有网络异常
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}

			// After a tab switch the list jumps to mCurrentPosition; otherwise the scroll position
			// is left as it is.
			refreshListViewSelection();

		} else if (actionId == 151) {
			// Hot-keyword reply: the keyword row is rebuilt only from a successful, error-free
			// list.
			if (resultCode == 1 && resultInfoList.size() > 0 && resultInfoList.get(0).error == -1) {
				refreshFlowLayoutKeys(resultInfoList);
			}
		} else if (actionId == 81) {
			// Banner reply: the new ad list replaces the old one, and the banner pages are rebuilt
			// from it.
			if (resultCode == 1 && resultInfoList.size() > 0 && resultInfoList.get(0).error == -1) {
				mAdverDataList = resultInfoList;
				initViewPagerAdvertise();
			}
		} else if (actionId == 150) {
			// 顶部广告只在配置 showAdvertiseTop 时显示
			if (resultCode == 1 && resultInfoList.size() > 0) {
				// Config reply: the first item's showAdvertiseTop flag decides whether the banner,
				// hidden in initView, becomes visible.
				viewpager_advertise.setVisibility(((AppConfigListInfo) resultInfoList.get(0)).showAdvertiseTop ? View.VISIBLE : View.GONE);
			}
		}
	}

	private void refreshListViewSelection() {
		if (isChange) {
			mListView.setSelection(mCurrentPosition);
		} 
	}

	/**
	 * true removes the footer. false adds it only if the list has no footer yet, so repeated empty
	 * replies do not stack copies.
	 */
	private void refreshFooterView(boolean isHasMoreData) {
		if (isHasMoreData) {
			mListView.removeFooterView(mFooterView);
		} else {
			if (mListView.getFooterViewsCount() == 0) {
				mListView.addFooterView(mFooterView);
			}
		}
	}

	/**
	 * Rebuilds the keyword row from scratch. A label item is inserted at index 0 of the reply list
	 * itself, so the caller's list grows by one. Example: five keywords become six TextViews, and
	 * only indices 1 to 5 get a click listener.
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		if(resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}

		flow_layout_hot_keys.removeAllViews();


		SearchKeysInfo finfo = new SearchKeysInfo();
		finfo.key = "热词:";
		resultInfoList.add(0,finfo);

		for (int i = 0; i < resultInfoList.size(); i++) {

			final SearchKeysInfo info = (SearchKeysInfo) resultInfoList.get(i);
			final String key = info.key;
			final TextView tv = new TextView(parentAcitivity);
			tv.setText(key);
			// setTextSize(float) uses sp units, while the margins below are raw pixels.
			tv.setTextSize(16);
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setTextColor(Color.parseColor("#ffffff"));
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(0, 8, 60, 8);

			// 第一项是“热词:”标签，不可点击
			if (i != 0) {
				tv.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View v) {
						// A keyword tap opens SearchActivity with that keyword and records hit
						// statistic 3.
						Intent i = new Intent();
						i.setClass(getActivity(),SearchActivity.class);
						i.putExtra("ACTION_NAME", "title");
						i .putExtra("ACTION_NAME_SEARCH_KEY", key);
						startActivity(i);
						hitStat(3);
					}
				});
			}

			flow_layout_hot_keys.addView(tv, p);
		}

		// Asks the list to redraw so the header shows the new keyword views.
		mListView.postInvalidate();
	}

	private FlowLayout flow_layout_hot_keys;
	private View ll_find_organization;
	private ImageView iv_refresh_hot_keys;

	private void initView(){
		// The header and footer are inflated here and live as long as mainView, which onCreateView
		// reuses.
		mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_database, null);
		mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_database, null);

		// Must run before the menu listeners further down are wired, because it creates
		// viewPagerViewListView1 and viewPagerViewListView2. Without it those lookups would hit
		// null.
		initViewPager();
		mainView.findViewById(R.id.iv_new_data).setOnClickListener(this);

		// view5 and view6 are the two recent-data blocks that setView fills. Their title and body
		// taps go to onClick.
		view5 = mHeaderView.findViewById(R.id.layout_item_new_data_5);
		view5_layout_title = view5.findViewById(R.id.layout_title_5);
		view5_layout_title.setOnClickListener(this);

		view6 = mHeaderView.findViewById(R.id.layout_item_new_data_6);
		view6.setOnClickListener(this);

		iv_check_more_news = (ImageView) mHeaderView.findViewById(R.id.iv_check_more_news);
		iv_check_more_news.setOnClickListener(this);

		ImageView iv_main_tab_title_left = (ImageView) mHeaderView.findViewById(R.id.tab_title_left);
		iv_main_tab_title_left.setOnClickListener(this);

		ImageView iv_main_tab_title_right = (ImageView) mHeaderView.findViewById(R.id.tab_title_right);
		iv_main_tab_title_right.setOnClickListener(this);
		
		mMarquee1 = (MarqueeView) mHeaderView.findViewById(R.id.mv_bar1);
		mMarquee1.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
			
			@Override
			public void onItemClick(int index, TextView textView) {
				// The index is checked against the title list before qkGuanChaInfoList is read at
				// the same index. The news detail opens with the share flag set to 1, and hit
				// statistic 1 is recorded.
				if(index >= 0 && mVerticalSwitchTextViewList.size() >= 1 && mVerticalSwitchTextViewList != null && index < mVerticalSwitchTextViewList.size()) {

					NewsListInfo info = (NewsListInfo) qkGuanChaInfoList
							.get(index);
					Intent i = new Intent();
					
					i.setClass(getActivity(), NewsListDetailActivity.class);
					i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
					i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", info.title);
					i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
					startActivity(i);
					hitStat(1);
				}
			}
		});

		flow_layout_hot_keys = (FlowLayout)mHeaderView.findViewById(R.id.flow_layout_hot_keys);
		iv_refresh_hot_keys = (ImageView) mHeaderView.findViewById(R.id.iv_refresh_hot_keys);
		iv_refresh_hot_keys.setOnClickListener(this);


        // All three adapters are created once here. Tab switches only swap which one the list
        // shows.
        mNewsListAdapter = new NewsListAdapter();
        mMeetingListAdapter = new MeetingListAdapter();
        mEventListAdapter = new EventListAdapter();
		mListView = (XListView)mainView.findViewById(R.id.fragment_database_listview);
        // Enables pull-up loading and makes this fragment the list's callback target for its
        // refresh and load-more events.
        mListView.setPullLoadEnable(true);  //是否上拉加载
		mListView.setXListViewListener(this);

		// The header is added before setAdapter. Older Android ListView versions reject
		// addHeaderView after an adapter has been set.
		mListView.addHeaderView(mHeaderView);

		//初始化adapter情况
		mListView.setAdapter(mNewsListAdapter);
		state = mListView.onSaveInstanceState();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CMLog.i(TAG, TAG+"onItemClick position="+position);
				if (mListViewType == ListViewType.ListViewTypeEvent) {
					// position counts the rows in front of the data, and the code subtracts 2 so
					// that the first data row maps to adapter item 0.
					FacadeListInfo info = (FacadeListInfo)mEventListAdapter.getItem(position - 2);
					String type = info.typeName;

					CMLog.i(TAG, "OnItemClickListener type="+type);

					// Turns the server's short type name into the DetailActivity type key; a name
					// not listed is passed on unchanged. Example: "ipo" becomes
					// ACTION_NAME_TYPE_IPO.
					if (type.equals("itjuzi")) {
						type = "ACTION_NAME_TYPE_ITJUZI_INVEST";
					} else if (type.equals("invest")) {
						type = "ACTION_NAME_TYPE_INVEST";
					} else if (type.equals("ipo")) {
						type = "ACTION_NAME_TYPE_IPO";
					} else if (type.equals("ma")) {
						type = "ACTION_NAME_TYPE_MA";
					} else if (type.equals("exit")) {
						type = "ACTION_NAME_TYPE_EXIT";
					}

					String orgId = info.eventId;
					Intent intent = new Intent();
					intent.setClass(getActivity(), DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", type);
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					startActivity(intent);

				} else if (mListViewType == ListViewType.ListViewTypeMeeting) {
					MettingListInfo info = (MettingListInfo)mMeetingListAdapter.getItem(position - 2);

					Intent intent = new Intent();
					intent.setClass(getActivity(), DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
					// The meeting page address is built by appending meetingId to a fixed page
					// path, and it opens as a plain page titled 会议.
					intent.putExtra("ACTION_NAME_EVENT_ID", "https://app.backend.example/APP_BACK/pages/meet/detail.jsp?mid=" + info.meetingId);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "会议");
					startActivity(intent);
				} else if (mListViewType == ListViewType.ListViewTypeNews) {
					NewsListInfo info = (NewsListInfo) mNewsListAdapter
							.getItem(position - 2);
					if (info != null) {
						Intent i = new Intent();
						// 新闻
						i.setClass(getActivity(), NewsListDetailActivity.class);
						i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
						i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", info.title);
						// List taps open the detail without share detail (0), while marquee taps
						// pass 1. Title, date and source also travel as extras.
						i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 0);


						i.putExtra("mTitle", info.title);
						i.putExtra("mTime", info.publishDate);
						i.putExtra("mFrom", info.copyFrom);


						startActivity(i);
					}
				}
			}
		});
		
		ImageView bt_main_search_edit = (ImageView) mHeaderView.findViewById(R.id.bt_main_search_edit);
		bt_main_search_edit.setOnClickListener(this);

		// Every menu entry on both pages routes to onClick by view id; ll_find_foundation is
		// looked up on the first page.
		viewPagerViewListView1.findViewById(R.id.ll_head_research_report).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_invest).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_head_ipo_quit).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_ipo).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_ma).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_quit).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_investor).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_zf_fund).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_new_three).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_organization).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_all_sorts).setOnClickListener(this);

		viewPagerViewListView2.findViewById(R.id.ll_qk_rank).setOnClickListener(this);
		viewPagerViewListView2.findViewById(R.id.ll_head_chuangye).setOnClickListener(this);
		viewPagerViewListView2.findViewById(R.id.ll_investor_auth).setOnClickListener(this);
		viewPagerViewListView2.findViewById(R.id.ll_ceo_wiki).setOnClickListener(this);
		viewPagerViewListView2.findViewById(R.id.ll_news_info).setOnClickListener(this);
		viewPagerViewListView1.findViewById(R.id.ll_find_foundation).setOnClickListener(this);


		viewPagerViewListView2.findViewById(R.id.ll_qk_data).setOnClickListener(this);

		mHeaderView.findViewById(R.id.iv_news).setOnClickListener(this);


		ll_news = mHeaderView.findViewById(R.id.ll_news);
		tv_ll_news = (TextView) mHeaderView.findViewById(R.id.tv_ll_news);
		ll_new_event = mHeaderView.findViewById(R.id.ll_new_event);
		ll_meeting = mHeaderView.findViewById(R.id.ll_meeting);
		tv_new_event = (TextView) mHeaderView.findViewById(R.id.tv_new_event);
		tv_meeting = (TextView) mHeaderView.findViewById(R.id.tv_meeting);
		tv_new_event.setTextColor((Color.BLACK));
		tv_meeting.setTextColor((Color.GRAY));

		ll_new_event.setOnClickListener(this);
		ll_meeting.setOnClickListener(this);
		ll_news.setOnClickListener(this);
		
		// The banner stays hidden until an action 150 reply turns it on. Its page changes go to
		// this fragment's onPageSelected.
		viewpager_advertise = (CircleViewPager)mHeaderView.findViewById(R.id.viewpager_advertise);
		viewpager_advertise.setVisibility(View.GONE);
		viewpager_advertise.setOnPageChangeListener(this);
	}

	CircleViewPager viewpager_advertise;

	ImageView iv_check_more_news;

	/**
	 * Only the first menu page is added to viewPagerViewList, so the pager and the indicator count
	 * one page. The indicator is then hidden.
	 */
	private void initViewPager() {
		viewPager = (ViewPager) mHeaderView.findViewById(R.id.viewpager);
		viewPagerViewList = new ArrayList<View>();
		LayoutInflater inflater = parentAcitivity.getLayoutInflater();

		viewPagerViewListView1 = inflater.inflate(R.layout.database_main_menus_vp_1, null);// 小组件所在的布局
		viewPagerViewListView2 = inflater.inflate(R.layout.database_main_menus_vp_2, null);// 小组件所在的布局
		viewPagerViewList.add(viewPagerViewListView1);
		mMyViewPagerAdapter = new MyViewPagerAdapter(viewPagerViewList);
		viewPager.setAdapter(mMyViewPagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		xCircleindicator = (Xcircleindicator) mHeaderView
				.findViewById(R.id.xCircleindicator);
		xCircleindicator.initData(viewPagerViewList.size(), 0);
		xCircleindicator.setCurrentPage(0);

		xCircleindicator.setVisibility(View.GONE);
	}

	MyViewPagerAdapter mMyViewPagerAdapterAdevertise;

	private void initViewPagerAdvertise() {
		// Nothing is built for an empty or missing ad list, so the earlier banner pages, if any,
		// stay.
		if(mAdverDataList == null || mAdverDataList.size() < 1) {
			return;
		}
		viewpager_advertise.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dim_8));
		viewPagerViewListAdvertise = new ArrayList<View>();
		LayoutInflater inflater = parentAcitivity.getLayoutInflater();

		for (int i = 0; i < mAdverDataList.size(); i++) {
			// Each ad's info is captured as final, so each image's click listener opens its own ad
			// through jumpBanner.
			final AdvertiseTopResultInfo info = (AdvertiseTopResultInfo)mAdverDataList.get(i);
			View childAdvertiseTopView = inflater.inflate(R.layout.index_gallery_item1, null);// 小组件所在的布局
			ImageView mImage = (ImageView) childAdvertiseTopView
					.findViewById(R.id.id_index_gallery_item_image);
			BaseApplication.getInstance().displayWebImage(info.imageUrl, mImage);
			mImage.setTag(i);
			mImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					jumpBanner(info);
				}
			});

			viewPagerViewListAdvertise.add(mImage);
		}

		SimpleCirclePageAdapter adapter = new SimpleCirclePageAdapter(viewPagerViewListAdvertise);
		viewpager_advertise.setAdapter(adapter);
		// Keeps three pages on each side of the current one built, so the page transformer has
		// neighbours to lay out.
		viewpager_advertise.setOffscreenPageLimit(3);
		viewpager_advertise.setPageTransformer(true, new GallyPageTransformer(viewPagerViewListAdvertise.size()));
		// 从中间位置开始，以便左右都能循环滑动
		viewpager_advertise.setCurrentItem(viewPagerViewListAdvertise.size()*100);
	}

	/**
	 * Chooses the target by advType. 产品包 and 网站新闻 open params as a plain page in DetailActivity.
	 * 专题 maps a fixed set of params names to bundled asset pages. 详情页 parses params as type=id.
	 */
	private void jumpBanner(final AdvertiseTopResultInfo info) {
		String advType = info.advType;
		final String params = info.params;
		String topicUrl = "";

		if(advType.equals("产品包")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", params);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", info.title); //跳转的标题
			intent.putExtra("unOpenUrl", info.unOpenUrl);
			startActivity(intent);

		} else if(advType.equals("网站新闻")) {

			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", params);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", info.title); //跳转的标题
			intent.putExtra("unOpenUrl", info.unOpenUrl);
			startActivity(intent);

		} else if(advType.equals("专题")) {


			// The names are compared exactly, except MonReportNeed, which is trimmed first.
			if(params.equals("p2p")) {
				topicUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";

			} else  if(params.equals("MonReportInvest")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportInvest/index.html";

			} else  if(params.equals("MonReportMa")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportMa/index.html";

			} else  if(params.equals("MonReportFund")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportFund/index.html";

			} else  if(params.equals("MonReportIPO")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportIPO/index.html";

			} else  if(params.trim().equals("MonReportNeed")) {
				topicUrl = "file:///android_asset/smt_native_resources/MonReportNeed/index.html";

			}

			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", topicUrl);
			startActivity(intent);

		} else if(advType.equals("详情页")) {
			// params 形如 type=id
			String[] array = params.split("=");
			if(array.length < 2) {
				return;
			}

			String type = array[0];
			String id = array[array.length-1];

			// contains rather than equals, so a type with extra text around these names still
			// matches.
			if(type.contains("openFreeReportView")) {
				BaseApplication.getInstance().startActivity(ReportDetailsActivity.class,"reportId", id);
			} else if(type.contains("openPaymentReportView")) {
				BaseApplication.getInstance().startActivity(ReportPayDetailsActivity.class,"reportId", id);
			} else if(type.contains("openClassicReportView")) {
				BaseApplication.getInstance().startActivity(ReportGoodsActivity.class);
			} else {


				String newUrl = "file:///android_asset/smt_native_resources/Pedata/index.html" + type + "/" + id;
				CMLog.i(TAG, "handleUrlBlock type=" + type + "   id=" + id + "    newUrl=" + newUrl);

				// The title is looked up before type is overwritten, so both StringFormatUtil
				// calls see the original type string.
				String nextTitle = StringFormatUtil.getDetailTitleByType(type);
				type = StringFormatUtil.getNextDetailTypeByType(type);
				Intent intent = new Intent();
				intent.setClass(getActivity(), DetailActivity.class);
				// NEW_TASK is set on this intent only; the other banner intents start in the
				// current task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("ACTION_NAME_TYPE", type);
				intent.putExtra("ACTION_NAME_EVENT_ID", id);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", nextTitle);
				startActivity(intent);
			}
		}
	}

	List<View> viewPagerViewListAdvertise;

	/**
	 * Serves a fixed list of page views. The list object itself is the page key, which is why
	 * isViewFromObject compares by identity.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {

		private List<View> mListViews;

		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int	position) {
			View v = mListViews.get(position);
			// A page view may still be attached to a container from an earlier instantiate. Its
			// parent is emptied first, because addView fails for a child that already has a
			// parent.
			ViewGroup parent = (ViewGroup)v.getParent();
			if(parent != null){
				parent.removeAllViews();
			}
			container.addView(v,0);//在container的0位置添加一个view 
			return  mListViews.get(position); 
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView(mListViews.get(position));// 删除页卡
		}

		@Override
		public int getCount() { // 返回页卡的数量
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Moves the indicator dot to match the selected menu page.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			xCircleindicator.setCurrentPage(position);

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	View viewPagerViewListView1;
	View viewPagerViewListView2;
	ViewPager viewPager;
	List<View> viewPagerViewList;
	MyViewPagerAdapter mMyViewPagerAdapter;
	Xcircleindicator xCircleindicator;
	Parcelable state;
	/**
	 * Shows one logo per OrgInfo in the list. getItem returns null, so click handling reads the
	 * org list directly instead of going through the adapter.
	 */
	public class GridAdapter extends BaseAdapter {
	    private List<BaseInfo> mList;
	    public GridAdapter(List<BaseInfo> list) {
	        this.mList = list;
	    }
	    @Override
	    public int getCount() {
	        return mList.size();
	    }
	    @Override
	    public Object getItem(int item) {
	        return null;
	    }
	    @Override
	    public long getItemId(int id) {
	        return 0;
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ViewHolder holder = null;
	        // Recycled rows reuse the ViewHolder kept in their tag, so findViewById runs only when
	        // a row is first inflated.
	        if (convertView == null) {
	            View view = LayoutInflater.from(parentAcitivity).inflate(R.layout.item_new_data_grid, parent, false);

	            convertView = view;
	            holder = new ViewHolder();

	            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }
	        String url = ((OrgInfo) mList.get(position)).orgLogo;
	        BaseApplication.getInstance().displayWebImage(url, holder.image);
	        return convertView;
	    }
	    public class ViewHolder {
	        public ImageView image;
	    }
	}
	private void setView() {

        // Only entries 4 and 5 are used. Entry 4 gives view5 its title and logo grid, and entry 5
        // gives view6 its image and title. With five or fewer entries, view6 or both blocks keep
        // whatever they showed before.
        if (mRecentDataInfoList != null && mRecentDataInfoList.size() >= 1) {

            for (int i = 0; i < mRecentDataInfoList.size(); i++) {
                final RecentDataInfo info = (RecentDataInfo) mRecentDataInfoList.get(i);
                if (i == 4) {

                    ((TextView) view5.findViewById(R.id.iv_title)).setText(info.dataTitle);

                    MGridView noScrollgridview = (MGridView) view5.findViewById(R.id.noScrollgridview);
                    // A ColorDrawable of 0 is fully transparent, so pressed grid cells show no
                    // highlight.
                    noScrollgridview.setSelector(new ColorDrawable(0));


                    GridAdapter adapter = new GridAdapter(info.orgs);
                    noScrollgridview.setAdapter(adapter);
                    noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the org from info.orgs at the tapped position, because
                            // GridAdapter.getItem returns null, and opens its detail by orgId.
                            final OrgInfo orgInfo = (OrgInfo) info.orgs.get(position);
                            String orgId = orgInfo.orgId;
                            Intent intent = new Intent();
                            intent.setClass(parentAcitivity, DetailActivity.class);
                            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
                            intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
                            intent.putExtra("ACTION_NAME_TYPE_TITLE", "机构详情");
                            startActivity(intent);
                        }
                    });

                } else if (i == 5) {

                    MMRatioImageView iv_icon = (MMRatioImageView) view6.findViewById(R.id.iv_icon);
                    BaseApplication.getInstance().displayWebImage(info.statUrl, iv_icon);
                    ((TextView) view6.findViewById(R.id.iv_title)).setText(info.dataTitle);
                }

            }

            Handler handler = new Handler();
	        handler.post(new Runnable() {
	            @Override
	            public void run() {
	            }
	        });

		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// 数据排名
			case R.id.layout_item_new_data_6:
				// Both values are written to PersistTool before the activity starts, so the opened
				// screen can read them on launch.
				PersistTool.saveBoolean("mIsNeedToShowSubTabSonPage", true);
				PersistTool.saveInt("defaultPage", 21);
				BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "DataRankFragment_0");
				break;
                
			// 找机构(产品)
			case R.id.ll_find_organization:
			// Falls through: the organisation menu entry and the view5 title both open the
			// organisation search.
			case R.id.layout_title_5:
				BaseApplication.getInstance().startActivity(FindOrgnizationActivity.class, "P", "S");
				break;

			// 找投资人(产品)
			case R.id.ll_find_investor:
				BaseApplication.getInstance().startActivity(InvestorListActivity.class);
				break;

			// 政府基金(产品)
			case R.id.ll_zf_fund:
				BaseApplication.getInstance().startActivity(GovermentFundActivity.class, "P", "S");
				break;

			// 找基金(产品)
			case R.id.ll_find_foundation:
				BaseApplication.getInstance().startActivity(FindFundActivity.class, "P", "S");
				break;

			// 投资事件
			case R.id.ll_find_invest:
				BaseApplication.getInstance().startActivity(EventInvestActivity.class, "P", "S");
				break;

			// ipo事件
			case R.id.ll_find_ipo:
				BaseApplication.getInstance().startActivity(EventIpoActivity.class, "P", "S");
				break;

			// 并购事件
			case R.id.ll_find_ma:
				BaseApplication.getInstance().startActivity(EventMaActivity.class, "P", "S");
				break;

			// 退出事件
			case R.id.ll_find_quit:
				BaseApplication.getInstance().startActivity(EventQuitActivity.class, "P", "S");
				break;

			case R.id.ll_new_three:
				BaseApplication.getInstance().startActivity(InvestEventListActivity.class, "showFlag", "invest_ma");
				break;


			case R.id.ll_head_ipo_quit:
				BaseApplication.getInstance().startActivity(InvestEventListActivity.class, "showFlag", "ipo_quit");
				break;

			case R.id.ll_head_research_report:
				BaseApplication.getInstance().startActivity(ProjectListActivity.class);
				break;

			case R.id.ll_all_sorts:
				BaseApplication.getInstance().startActivity(ChannelActivity.class);
				break;

			// 企业专辑
			case R.id.ll_find_project:
			{
				String url = UrlUtil.getUrlofH5("pages/ep_topic/ep_special_list.html");
				String title = "企业专辑";
				Intent intent = new Intent();
				intent.setClass(parentAcitivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", title); //跳转的标题
				intent.putExtra("unOpenUrl", 1);
				startActivity(intent);
				break;
			}

			// 清科榜单
			case R.id.ll_qk_rank:
			{
				String url = UrlUtil.getUrlofH5("pages/events/qk_rank_2017.html");
				String title = "清科榜单";
				Intent intent = new Intent();
				intent.setClass(parentAcitivity, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", title); //跳转的标题
				intent.putExtra("unOpenUrl", 1);
				startActivity(intent);
				break;
			}

			// 清科数据
			case R.id.ll_qk_data:
				BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "SeasonReportFragment");
				break;

			case R.id.ll_head_chuangye:
				BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "InvestmentFinancingFragment");
				break;

			// 投资人认证
			case R.id.ll_investor_auth:
				BaseApplication.getInstance().startActivity(InvestorAuthedListActivity.class);
				break;

			// ceo wiki
			case R.id.ll_ceo_wiki:
				BaseApplication.getInstance().startActivity(WikiListActivity.class);
				break;

			// 全部新闻
			case R.id.ll_news_info:
				BaseApplication.getInstance().startActivity(NewsListActivity.class);
				break;

			case R.id.iv_news:
				BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 0);
				hitStat(2);
				break;


			case R.id.iv_new_data:
				BaseApplication.getInstance().startActivity(NewDataActivity.class);
				break;

				case R.id.bt_main_search_edit: {
					// The search screen opens only once DatabaseControler reports its dictionary
					// search as ready; until then the tap does nothing.
					if (DatabaseControler.getInstance().isDatabaseDicSearchInit()) {
						Intent i = new Intent(CMApplication.getApplicationContext(), SearchActivity.class);
						startActivity(i);
					}

				}
				break;

			case R.id.ll_new_event:

				// Highlights the tapped tab and greys the others. updateListViewByType then resets
				// paging if the tab actually changed.
				tv_new_event.setTextColor((Color.BLACK));
				tv_meeting.setTextColor((Color.GRAY));
				tv_ll_news.setTextColor((Color.GRAY));

				updateListViewByType(ListViewType.ListViewTypeEvent);
				break;

			case R.id.ll_meeting:
				tv_meeting.setTextColor((Color.BLACK));
				tv_new_event.setTextColor((Color.GRAY));
				tv_ll_news.setTextColor((Color.GRAY));
				updateListViewByType(ListViewType.ListViewTypeMeeting);
				break;
			case R.id.tab_title_left: {
				// The side menu needs a logged-in user; otherwise a toast is shown and the login
				// screen opens.
				boolean isLogin = CurrentUserLoginData.getInstance().isLogin();
				if(isLogin) {
					if(parentAcitivity!=null){
						parentAcitivity.toggleMenu();
					}
				} else {
					ToastUtil.show("请登录");
					BaseApplication.getInstance().startActivity(LoginActivity.class);
				}
			}
			break;

			case R.id.tab_title_right:
				parentAcitivity.handleInvestClick();
				break;

			case R.id.iv_refresh_hot_keys: {					
				// Each tap asks for the next keyword page, because getSearchKeys advances
				// mKeyIndex.
				getSearchKeys();
			}
			break;

			case R.id.iv_check_more_news: {
				// 头条的更多
				BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 2);
				break;
			}

			case R.id.ll_news:
				tv_new_event.setTextColor((Color.GRAY));
				tv_meeting.setTextColor((Color.GRAY));
				tv_ll_news.setTextColor((Color.BLACK));
				updateListViewByType(ListViewType.ListViewTypeNews);
				break;

			default:
				break;
		}
	}

	private void getSearchKeys() {
		// The wrap check comes before the request, so the index sent runs 0, 1, …, 9, 0, and 10 is
		// never sent.
		if (mKeyIndex >= 10) {
			mKeyIndex = 0;
		}
		DaoControler.getInstance(this).getSearchKeys(mKeyIndex, 1);
		mKeyIndex++;
	}

	private void updateCurPageByType(ListViewType type) {
		// This runs for every news, event and meeting list response with result code 1, so the
		// page counter moves on empty responses too but not on failed ones.
		mCurPage++;
		CMLog.i(TAG, "updateCurPageByType mListViewType="+mListViewType+"  mCurPage="+mCurPage+"   mTotalEventMeeting="+mTotalEventMeeting);
	}
	

	private void onLoadOver() {
		// Stops both the pull-to-refresh and the load-more spinner, since a reply may end either
		// one.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");	
		CMLog.d(TAG,"onLoadOver()");
	}

	private void updateListViewByType(ListViewType type) {	
		// Compared before mListViewType is reassigned, so isChange stays true until the next call;
		// onResponseResult reads it to restore the selection.
		isChange = (mListViewType != type);

		CMLog.i(TAG, "updateListViewByType:  mListViewType="+mListViewType+" isChange="+isChange);

		CMLog.i(TAG, "mTotalEventMeeting="+mTotalEventMeeting+" mCurPage="+mCurPage);

		// A switch resets mCurPage to 0. The first reply then raises it to 1, which makes
		// onResponseResult replace the new adapter's rows rather than append to them.
		if(isChange) {
			mListViewType = type;
			mCurPage = 0;	
		}
		if (type == ListViewType.ListViewTypeNews) {
			if(isChange) {
				mNewsListAdapter.clearAll();
				mListView.setAdapter(mNewsListAdapter);
				// The news page request uses 4 as its second argument, the same value onCreateView
				// uses for the first page.
				DaoControler.getInstance(this).getNewsList(0,4,"");
			} else {

				// The same bound as onLoadMore decides whether another page is requested. A call
				// with an unchanged type means "next page" (mCurPage, the pages received so far);
				// a type switch always starts again from page 0.
				if (mTotalEventMeeting > mCurPage*10) {
					DaoControler.getInstance(this).getNewsList(mCurPage,4,"");

				} else {
					ToastUtil.show("已无更多数据");
				}
			}
		} else if (type == ListViewType.ListViewTypeEvent) {
			if (isChange) {
				//清空会议接口信息
				mMeetingListAdapter.clearAll();
				mListView.setAdapter(mEventListAdapter);
				// Events are loaded with getFacadeList, paged by the same counter and total as
				// news.
				DaoControler.getInstance(this).getFacadeList(0);
			} else {
				if (mTotalEventMeeting > mCurPage*10) {
					DaoControler.getInstance(this).getFacadeList(mCurPage);
				} else {
					ToastUtil.show("已无更多数据");
				}
			}
		} else if (type == ListViewType.ListViewTypeMeeting) {
			if (isChange) {
				//清空新事件信息
				mEventListAdapter.clearAll();
				mListView.setAdapter(mMeetingListAdapter);
				// Meetings are loaded with getMettingList, and the meeting adapter is swapped in
				// before the request.
				DaoControler.getInstance(this).getMettingList(0);
			} else {
				if (mTotalEventMeeting > mCurPage*10) {
					DaoControler.getInstance(this).getMettingList(mCurPage);
				} else {
					ToastUtil.show("已无更多数据");
				}
			}
		}
	}
	
	List<BaseInfo> qkGuanChaInfoList;

	@Override
	public void update(Observable observable, Object object) {
		// Reacts only to an Integer posted by MainTabActivity.onRefreshObservable, and only to the
		// value 0.
		if (object instanceof Integer
				&& observable == MainTabActivity.onRefreshObservable) {
			final int tagIndex = (Integer) object;
			if (tagIndex == 0) {

				// Observable notifies on the thread that called notifyObservers, so the scroll is
				// posted to the UI thread. The list is moved to the top both at once and smoothly.
				parentAcitivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mListView.setSelectionAfterHeaderView();
						mListView.setSelection (0);
						mListView.smoothScrollToPosition(0);
					}
				});

			}
		}
	}
	
	/**
	 * 更新顶部文本滚动显示
	 */
	private void updateVerticalSwitchTextView() {
		// The marquee starts only when at least one title was collected, so an empty reply leaves
		// the previous titles running.
		if(mVerticalSwitchTextViewList != null && mVerticalSwitchTextViewList.size() >= 1){
			mMarquee1.startWithList(mVerticalSwitchTextViewList);
		}
	}

	/**
	 * Sends the tag as a string with a null second argument.
	 */
	private void hitStat(int tag) {
//1首页头条模块 2首页更多(热点新闻) 3首页热词
		DaoControler.getInstance(this).hitStat(tag+"", null);
	}

}
