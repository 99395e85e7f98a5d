/*
 * Runs the app's main screen: a bottom tab host of four fragments, a left drawer with profile,
 * credits and an authentication badge, and a top-right popup for posting and adding friends.
 * onCreate builds the tabs, the drawer and the popup in that order, starts an update check and,
 * when the chat SDK is logged in, opens the invite and user DAOs and registers contact, connection
 * and group listeners. Chat events, contact changes and tab switches are passed on through the
 * static onRefreshObservable, as string flags or tab indexes, so fragments can refresh. Server
 * results for the profile, logout and the two authentication statuses arrive in onResponseResult,
 * which updates the drawer once both statuses are known. The conflict and removed-account states
 * are kept in fields and in saved state, so a recreated activity goes straight back to
 * EnterActivity.
 */
package com.evvinor.pedata.ui.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.SimpleAdapter;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMGroupChangeListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.AddContactActivity;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.fragment.ChatAllHistoryFragment;
import com.easemob.chatuidemo.fragment.SettingsFragment;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.jauker.widget.BadgeView;
import com.umeng.analytics.MobclickAgent;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AppUpdateControler;
import com.evvinor.pedata.controller.AppUpdateControler.UpdateType;
import com.evvinor.pedata.controller.ContactListControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.DatabaseControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.AppUpdateResultInfo;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.info.GetInvestorAuthenticationInfo;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.AddFinancingActivity;
import com.evvinor.pedata.ui.activity.AuthenticationActivity;
import com.evvinor.pedata.ui.activity.AutonymAuthenticationActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.EnterActivity;
import com.evvinor.pedata.ui.activity.FeedBackActivity;
import com.evvinor.pedata.ui.activity.MyCollectListActivity;
import com.evvinor.pedata.ui.activity.MyPageInfoActivity;
import com.evvinor.pedata.ui.activity.MyReleaseFinancingActivity;
import com.evvinor.pedata.ui.activity.RegisterSecondStepActivity;
import com.evvinor.pedata.ui.activity.SettingActivity;
import com.evvinor.pedata.ui.activity.UpdateMyInfoActivity;
import com.evvinor.pedata.ui.activity.buy.OrderListActivity;
import com.evvinor.pedata.ui.activity.rights.MyRightsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelinePublishActivity;
import com.evvinor.pedata.ui.adapter.LeftMenuAdapter;
import com.evvinor.pedata.ui.fragment.follow.FollowFragment;
import com.evvinor.pedata.ui.fragment.home.DataRankFragment;
import com.evvinor.pedata.ui.fragment.home.DatabaseFragment;
import com.evvinor.pedata.ui.fragment.home.OrganizationAuthenticationFragment;
import com.evvinor.pedata.ui.fragment.home.PersonalAuthenticationFragment;
import com.evvinor.pedata.ui.fragment.home.ResearchQKFragment;
import com.evvinor.pedata.ui.view.CircleImage;
import com.evvinor.pedata.util.DateUtils;
import com.evvinor.pedata.util.DensityUtil;
import com.evvinor.pedata.util.MaskUtils;
import com.evvinor.pedata.util.NotifyUtil;
import com.evvinor.pedata.util.ShareContentUtil;
import com.evvinor.pedata.util.StringFormatUtil;
import com.evvinor.pedata.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.UUID;

/**
 * Implements EMEventListener, so onEvent receives chat events between onResume, where it
 * registers, and onStop, where it unregisters. It also observes several static observables through
 * update, and takes DaoControler results through onResponseResult.
 */
@SuppressLint("NewApi")
public class MainTabActivity extends BaseActivity implements EMEventListener {
	/**
	 * Key written into saved state together with lastCurrentTag and the two account flags;
	 * onCreate reads back only the two account flags.
	 */
	private static final String ACTION_IS_SHOW_ACTIVITY = "ACTION_IS_SHOW_ACTIVITY";

	private static final String TAG = MainTabActivity.class.getSimpleName();
	/**
	 * Static tab-selection request shared by every instance of this activity, so it survives
	 * recreation. setCurrentTabToShow sets it, and getSubTabIndex consumes the inner flag.
	 */
	private static boolean mIsNeedToShowSubTab = false;
	private static boolean mIsNeedToShowSub_SubTab = false;
	private static int mSubTabIndexToShow = 0;
	/**
	 * Prefix joined with the relative filePath from the profile response to build the portrait
	 * image address.
	 */
	public static final String DOWNLOAD_URL = "https://images.app-host.example/app/";
	// 观察者类型
	public static BaseObservable onRefreshObservable = new BaseObservable();
	/**
	 * Flag values sent through onRefreshObservable: NEW_MSG after chat or invite changes,
	 * NEW_CONTACTLIST after contact changes. Tab switches send an Integer index instead, so
	 * observers must check the type of the data.
	 */
	public static String OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG = "OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG";
	public static String OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST = "OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST";
	/**
	 * Badge attached to the tab host in initView; showBadgeView sets its count and visibility.
	 */
	private BadgeView badgeView;
	/**
	 * Scans the whole of LeftMenuAdapter.data without breaking, so a duplicated title yields its
	 * last index. An empty title, or one that is not in the array, gives -1. Example: with data
	 * {"A","B","A"}, looking up "A" returns 2.
	 */
	public static int getIndexOfTitle(String title) {
		int result = -1;
		for (int i = 0;i<LeftMenuAdapter.data.length;i++) {
			String str = LeftMenuAdapter.data[i];
			if(CMTextUtils.isNotEmpty(str)&&CMTextUtils.isNotEmpty(title)&&str.equals(title)){
				result = i;
			}
		}
		return result;
	}
	/**
	 * Works out the index letter for a contact. The nickname is used if it is set, otherwise the
	 * username. The entry "item_new_friends" gets an empty header, a leading digit gets "#", and
	 * anything else gets the uppercased first letter of the pinyin of its first character, falling
	 * back to "#" when that letter is outside a–z. Example: "Alice" becomes "A" and "3D" becomes
	 * "#".
	 */
	private static void setUserHearder(String username, User user) {
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			user.setHeader(HanziToPinyin.getInstance()
					.get(headerName.substring(0, 1)).get(0).target.substring(0,
					1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}

	/**
	 * 获取黑名单列表
	 * 
	 */
	@SuppressWarnings("unused")
	static void asyncFetchBlackListFromServer() {
		// On success the list is saved into the contact manager before listeners are told the sync
		// succeeded, so a listener that reads the black list sees the new data. On error only the
		// false notice is sent.
		HXSDKHelper.getInstance().asyncFetchBlackListFromServer(
				new EMValueCallBack<List<String>>() {

					@Override
					public void onError(int error, String errorMsg) {
						HXSDKHelper.getInstance().notifyBlackListSyncListener(
								false);

					}

					@Override
					public void onSuccess(List<String> value) {
						EMContactManager.getInstance().saveBlackList(value);
						HXSDKHelper.getInstance().notifyBlackListSyncListener(
								true);
					}

				});
	}

	/**
	 * 获取好友列表
	 */
	static void asyncFetchContactsFromServer() {
		// On success the fetched usernames go to ContactListControler so their profiles can be
		// loaded. From here, only the error path reports a sync result to HXSDKHelper.
		HXSDKHelper.getInstance().asyncFetchContactsFromServer(
				new EMValueCallBack<List<String>>() {

					@Override
					public void onSuccess(List<String> usernames) {
						Context context = BaseApplication.getInstance()
								.getApplicationContext();
						EMLog.d("asyncFetchContactsFromServer success roster",
								"contacts size: " + usernames.size());
						ContactListControler.getInstance().getEasemobUserList(usernames);
					}

					@Override
					public void onError(int error, String errorMsg) {
						HXSDKHelper.getInstance().notifyContactsSyncListener(
								false);
					}
				});
	}


	/**
	 * 获取群聊列表
	 * 
	 */
	@SuppressWarnings("unused")
	static void asyncFetchGroupsFromServer() {
		// On success, group listeners are notified first. The SDK is told it may deliver events
		// only if contacts are already synced; together with the same check in
		// MyConnectionListener.onConnected, this means events start only once both lists are in
		// place.
		HXSDKHelper.getInstance().asyncFetchGroupsFromServer(new EMCallBack() {

			@Override
			public void onSuccess() {
				HXSDKHelper.getInstance().noitifyGroupSyncListeners(true);

				if (HXSDKHelper.getInstance().isContactsSyncedWithServer()) {
					HXSDKHelper.getInstance().notifyForRecevingEvents();
				}

			}

			@Override
			public void onError(int code, String message) {
				HXSDKHelper.getInstance().noitifyGroupSyncListeners(false);
			}

			@Override
			public void onProgress(int progress, String status) {

			}

		});
	}

	// --------------------------------------- 登录环信 ---------------------------------
	
	private FragmentTabHost mTabHost;
	/**
	 * Set in onCreate before initFragmentView, because getTabItemView inflates each tab indicator
	 * with it.
	 */
	private LayoutInflater layoutInflater;
	/**
	 * Both DAOs are created only in initHX when the chat SDK is logged in. The listeners that
	 * write to them are registered in the same block.
	 */
	private InviteMessgeDao inviteMessgeDao;
	private UserDao userDao;
	private ChatAllHistoryFragment chatHistoryFragment;
	private SettingsFragment settingFragment;
	private View rootView;

	// 账号在别处登录
	public boolean isConflict = false;
	// 账号被移除
	private boolean isCurrentAccountRemoved = false;

	private int mNewMsgCount;
	/**
	 * Multiplier for the popup height computed in iniPopupWindow.
	 */
	private int NUM_OF_VISIBLE_LIST_ROWS = 2;
	/**
	 * Tab order, matched by index with mImageViewArray and mTextviewArray. The tab count comes
	 * from this four-entry array, so the fifth title in mTextviewArray gets no tab.
	 */
	private Class fragmentArray[] = { DatabaseFragment.class,
			ResearchQKFragment.class, DataRankFragment.class,
			FollowFragment.class
			};
	/**
	 * Kept so onDestroy and the OK handler can drop it. It is reused if the conflict dialog is
	 * requested again before OK is pressed.
	 */
	private AlertDialog.Builder conflictBuilder;
	
	private AlertDialog.Builder accountRemovedBuilder;
	/**
	 * Guards against a repeated intent opening a second copy of the same dialog. Each flag is set
	 * at the start of its show method.
	 */
	private boolean isConflictDialogShow;
	private boolean isAccountRemovedDialogShow;

	/**
	 * Tab icons. getTabItemView indexes this array, so it must have at least as many entries as
	 * fragmentArray.
	 */
	private int mImageViewArray[] = {
			R.drawable.main_tab_database,
			R.drawable.main_tab_invest,
			R.drawable.main_tab_data_pool_selector,
			R.drawable.main_tab_report_like
	};

	private int mTextviewArray[] = {
			R.string.data_base,
			R.string.tourongzi,
			R.string.data_pool, 
			R.string.goods_report,
			R.string.follow
	};
	/**
	 * Kept so onDestroy can remove exactly the instances that initListener added to the chat and
	 * group managers.
	 */
	private MyConnectionListener connectionListener = null;
	private MyGroupChangeListener groupChangeListener = null;

	// --------------------------------------------- 登录环信结束---------------------------

	private View actionBarView;
	/**
	 * Built in iniPopupWindow. showRightListMenu calls methods on it without a null check, so
	 * onCreate must build it first.
	 */
	private PopupWindow pwMyPopWindow; // popupwindow
	private ListView lvPopupList; // popupwindow的ListView
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mParams;

	List<Map<String, Object>> moreList;

	private DrawerLayout drawerLayout;



	// 个人中心
	private CircleImage iv_myself_head_potrait;// 头像
	private TextView tv_myself_user_name;// 用户名

	private TextView tv_hotline;// 拨打电话
	private ImageView tv_autonym_authentication;// 认证
	private TextView tv_investor_authentication;// 投资人认证

	// 左侧菜单
	TextView tv_vip_num;// vip号
	TextView tv_get_vip_rule;// 积分规则
	TextView tv_get_coupon;// 兑换优惠券
	ImageView iv_new_data;  //最新数据
	/**
	 * Time in milliseconds of the last back press that did not open the exit dialog. With the
	 * initial 0, any first press only records the time.
	 */
	private long exitTime = 0;// 退出按键时间

	private ImageView iv_main_tab_title_add;// 右上角加号
	private ImageView iv_main_tab_title_account;// 右上角账号
	private GetAutonymAuthenticationInfo autonymInfo;
	private GetInvestorAuthenticationInfo investorInfo;
	private TextView tv_authentication;
	/**
	 * String forms of the two authentication statuses. They are filled only after both results
	 * have arrived in onResponseResult, are passed on to AuthenticationActivity, and are null
	 * until then.
	 */
	private String statusInvestment;
	private String statusRealName;
	private View myView;
	private View leftLayout;

	/**
	 * Must run after initFragmentView, because the badge targets mTabHost. Wires up the drawer and
	 * profile views, builds the left menu and shows the current credits. It then requests the
	 * profile, the investor status and the real-name status, whose answers come back through
	 * onResponseResult as action ids 70, 88 and 87.
	 */
	protected void initView() {
		findViewById(R.id.layout_hotline).setOnClickListener(this);
		findViewById(R.id.tv_logout).setOnClickListener(this);
		findViewById(R.id.iv_new_data).setOnClickListener(this);

		// 设置徽章view
		badgeView = new BadgeView(this);
		badgeView.setTargetView(mTabHost);
		badgeView.setBadgeMargin(0, 5, 5, 0);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		// An empty click listener makes the drawer layout clickable, so taps on its blank area are
		// consumed instead of reaching the views behind it.
		drawerLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		tv_vip_num = (TextView) findViewById(R.id.tv_vip_num);
		tv_get_coupon = (TextView) findViewById(R.id.tv_get_coupon);
		tv_get_vip_rule = (TextView) findViewById(R.id.tv_get_vip_rule);
		tv_authentication = (TextView) findViewById(R.id.tv_authentication);
		iv_myself_head_potrait = (CircleImage) findViewById(R.id.myself_head_potrait);// 头像
		tv_myself_user_name = (TextView) findViewById(R.id.myself_user_name);// 用户名

		tv_hotline = (TextView) findViewById(R.id.tv_hotline);// 拨打电话
		
		String htmlStr =
		"" +
		"</font><font color='#0a3c78'>+010 5550 1234</font><font color='#787878'>转 </font><font color='#0a3c78'>1000 </font>"+
		"";
		// imageGetter resolves any image element in the HTML by its numeric resource id.
		tv_hotline.setText(Html.fromHtml(htmlStr,imageGetter,null));
		
		tv_autonym_authentication = (ImageView) findViewById(R.id.tv_autonym_authentication);// 实名认证
		tv_investor_authentication = (TextView) findViewById(R.id.tv_investor_authentication);// 投资人认证

		tv_get_coupon.setOnClickListener(this);
		tv_get_vip_rule.setOnClickListener(this);
		tv_authentication.setOnClickListener(this);
		iv_myself_head_potrait.setOnClickListener(this);
		tv_myself_user_name.setOnClickListener(this);
		
		
		leftLayout = (View) findViewById(R.id.rl_main_tab_left_menu);
		left_menu_listView = (ListView) drawerLayout.findViewById(R.id.left_menu_listView);
			leftMenuAdapter = new LeftMenuAdapter();
			left_menu_listView.setAdapter(leftMenuAdapter);
		
		
		// A transparent cache colour hint stops the list from painting a solid background while it
		// scrolls.
		left_menu_listView.setCacheColorHint(0);
		left_menu_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each row is matched by position against the index of its title in
				// LeftMenuAdapter.data. A title missing from the data gives -1, which no position
				// equals, so its branch is skipped. Rows can be reordered in the data array
				// without changing this code.
				if(position==getIndexOfTitle("我的权益")){
					BaseApplication.getInstance().startActivity(MyRightsActivity.class);
				}else if (position ==getIndexOfTitle("我的收藏")) {
					BaseApplication.getInstance().startActivity(MyCollectListActivity.class);
				}else if (position ==getIndexOfTitle("我的融资")) {
					BaseApplication.getInstance().startActivity(MyReleaseFinancingActivity.class);
				}else if (position ==getIndexOfTitle("我的圈子")) {
					BaseApplication.getInstance().startActivity(TimelineActivity.class);
				}else if (position ==getIndexOfTitle("购买记录")) {
					BaseApplication.getInstance().startActivity(OrderListActivity.class);
				}else if (position ==getIndexOfTitle("系统设置")) {
					BaseApplication.getInstance().startActivity(SettingActivity.class);
				}else if (position ==getIndexOfTitle("邀请好友")) {
					// Opens the invite page in DetailActivity, using the same four extras as the
					// other H5 entries. This is the only branch that also closes the drawer.
					String url = UrlUtil.getUrlofH5("act/shareInviteDetail");
					String title = "邀请好友";

					Intent intent = new Intent();
					intent.setClass(MainTabActivity.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE",
							"ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID",
							url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE",
							title);
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);
					toggleMenu();
				}else if (position ==getIndexOfTitle("意见反馈")) {
					BaseApplication.getInstance().startActivity(FeedBackActivity.class);
				} else if (position ==getIndexOfTitle("会员体系")) {
					String url = UrlUtil.getUrlofH5("pages/member/member_introduction.html");
					String title = "会员体系";

					Intent intent = new Intent();
					intent.setClass(MainTabActivity.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID",url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE",title);
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);
				}
			}
		});
		// Credits are read from stored login data here, and again each time toggleMenu opens the
		// drawer.
		tv_vip_num.setText("积分:"+CurrentUserLoginData.getInstance().getCreditsValue());
		// 请求界面数据
		DaoControler.getInstance(this).getUserInfo();
		DaoControler.getInstance(this).getInvestorAuthentication();
		DaoControler.getInstance(this).getAutonymAuthentication();
	}
	private ListView left_menu_listView;
	private LeftMenuAdapter leftMenuAdapter;

	/**
	 * Handles the views registered with setOnClickListener(this) in initView, switching on the
	 * view id. Ids without a case, such as iv_new_data, do nothing.
	 */
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_get_coupon:// 兑换优惠券
			String url = UrlUtil.getUrlofH5("coupon/exchangeCouponView");
			String title = "兑换优惠券";

			// The extras tell DetailActivity what kind of page to show, the URL to load and the
			// title bar text; the same keys are used by the left menu entries.
			Intent intent = new Intent();
			intent.setClass(MainTabActivity.this, DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE",
					"ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID",
					url);
			intent.putExtra("ACTION_NAME_TYPE_TITLE",
					title);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
			break;
		case R.id.tv_logout:
			showLogoutDialog();
			break;
		
		case R.id.layout_hotline:// 联系我们
			showTelDialog();
			break;
		case R.id.tv_authentication:// 认证
			// Passes the two status strings last built in onResponseResult. They are null if
			// either status request has not yet succeeded.
			Intent intent2 = new Intent(this, AuthenticationActivity.class);
			intent2.putExtra("statusInvestment", statusInvestment);
			intent2.putExtra("statusRealName", statusRealName);
			startActivity(intent2);
			break;
		case R.id.myself_head_potrait:// 头像
		case R.id.myself_user_name:// 用户名
			BaseApplication.getInstance().startActivity(MyPageInfoActivity.class);
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * Tag of the last selected tab among the two that are remembered, titles 0 and 2. onCreate
	 * starts it at title 0, and setCurrentTab selects it again.
	 */
	private String lastCurrentTag = null;

	/**
	 * Html.fromHtml calls this for each image element. The source must be a decimal resource id,
	 * or parseInt throws. Bounds are set to the intrinsic size because a drawable with empty
	 * bounds draws nothing.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		
		@Override
		public Drawable getDrawable(String source) {
			int rId = Integer.parseInt(source);
			Drawable drawable = getResources().getDrawable(rId);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		}
	};

	/**
	 * Restored state carrying either account flag means the session ended before recreation, so
	 * the activity goes straight to EnterActivity; a removed account also logs out of the chat SDK
	 * first. Otherwise setup order matters: layoutInflater before initFragmentView, and the tabs
	 * before initView attaches the badge.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CMLog.i(TAG, "MainTabActivity onCreate!!");
		if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
			DemoHXSDKHelper.getInstance().logout(true, null);
			BaseApplication.getInstance().startActivity(EnterActivity.class);
			finish();
		} else if (savedInstanceState != null&& savedInstanceState.getBoolean("isConflict", false)) {
			BaseApplication.getInstance().startActivity(EnterActivity.class);
			finish();
		} else {
			rootView = LayoutInflater.from(this).inflate(R.layout.main_tab_layout, null);
			setContentView(rootView);
			lastCurrentTag = getResources().getString(mTextviewArray[0]);
			layoutInflater = LayoutInflater.from(this);
			// 检测账号是否已在别处登录的dialog
			if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
				showConflictDialog();
			} else if (getIntent().getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
				showAccountRemovedDialog();
			}
			initFragmentView();
			initView();
			iniPopupWindow();

			// Registers as an observer before starting the check, so the result reaches update.
			AppUpdateControler.onAppUpdate.addObserver(this);//添加软件更新通知
			AppUpdateControler.getInstance(UpdateType.UPDATE_BY_USER).executeCheckUpdate();//检测软件更新
			
			
			initHX();//初始化环信数据
			DatabaseControler.getInstance().initDicSearchListForDB();//初始化数据库数据

			AutonymAuthenticationActivity.onApplyOkObservable.addObserver(this);// 申请实名认证
			UpdateMyInfoActivity.onPortraitUploadOkObservable.addObserver(this);// 头像上传
			OrganizationAuthenticationFragment.onOrgOkObservable.addObserver(this);// 机构认证
			PersonalAuthenticationFragment.onPersonOkObservable.addObserver(this);// 个人认证

			// 需要时打开注册第二步页面
			if(CurrentUserLoginData.getInstance().getIsShowSecondPage()){
				BaseApplication.getInstance().startActivity(RegisterSecondStepActivity.class, RegisterSecondStepActivity.INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN, true);
				CurrentUserLoginData.getInstance().saveIsShowSecondPage(false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Reverses what onCreate registered: the chat connection and group listeners, and all five
		// static observables, which would otherwise keep a reference to the destroyed activity.
		MaskUtils.dismiss();

		if (mTabHost != null) {
			mTabHost.clearAllTabs();
		}
		CMLog.d(TAG, "MainTabActivity，onDestroy() ");
		if (conflictBuilder != null) {
			conflictBuilder.create().dismiss();
			conflictBuilder = null;
		}
		if (connectionListener != null) {
			EMChatManager.getInstance()
					.removeConnectionListener(connectionListener);
		}
		if (groupChangeListener != null) {
			EMGroupManager.getInstance().removeGroupChangeListener(
					groupChangeListener);
		}
		// Unregistering a receiver that was never registered throws, so the call is wrapped in
		// try.
		try {
			unregisterReceiver(internalDebugReceiver);
		} catch (Exception e) {
		}
		AppUpdateControler.onAppUpdate.deleteObserver(this);
		AutonymAuthenticationActivity.onApplyOkObservable.deleteObserver(this);
		UpdateMyInfoActivity.onPortraitUploadOkObservable.deleteObserver(this);
		OrganizationAuthenticationFragment.onOrgOkObservable.deleteObserver(this);
		PersonalAuthenticationFragment.onPersonOkObservable.deleteObserver(this);
		super.onDestroy();
	}

	public boolean getCurrentAccountRemoved() {
		return isCurrentAccountRemoved;
	}

	/**
	 * 获取未读消息数
	 * 
	 */
	public int getUnreadMsgCountTotal() {
		// Chat room messages are left out. The SDK total includes them, so their per-conversation
		// unread counts are subtracted. Example: an SDK total of 7 with two chat rooms holding 2
		// and 1 unread gives 4.
		int unreadMsgCountTotal = 0;
		unreadMsgCountTotal = EMChatManager.getInstance()
				.getUnreadMsgsCount();
		int chatroomUnreadMsgCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversationType.ChatRoom)
				chatroomUnreadMsgCount = chatroomUnreadMsgCount
						+ conversation.getUnreadMsgCount();
		}
		int count = unreadMsgCountTotal - chatroomUnreadMsgCount;
		CMLog.i(TAG, "getUnreadMsgCountTotal="+count);
		return count;
	}

	/**
	 * 获取未读申请数
	 * 
	 */
	public int getUnreadAddressCountTotal() {
		int unreadAddressCountTotal = 0;
		// Reads the persisted count that refreshNotifyUnreadCount sets.
		unreadAddressCountTotal = CurrentUserLoginData.getInstance().getNotifyUnreadCount();
		CMLog.i(TAG, "getUnreadAddressCountTotal="+unreadAddressCountTotal);
		return unreadAddressCountTotal;
	}

	/**
	 * 显示未读消息和未读申请的总数
	 */
	private void showBadgeView() {
		// The badge shows the combined count only from 1 to 99; 0, or 100 and above, hides it.
		// Example: 5 unread messages plus 1 unread request shows 6, while 99 plus 1 hides the
		// badge.
		mNewMsgCount = getUnreadMsgCountTotal();
		int unreadAddressCount = getUnreadAddressCountTotal();
		int total = mNewMsgCount + unreadAddressCount;
		CMLog.i(TAG, "showBadgeView total=" + total);
		if (total > 0 && total < 100) {
			badgeView.setVisibility(View.VISIBLE);
			badgeView.setBadgeCount(total);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// Receives the three event types registered in onResume. New and offline messages trigger
		// vibration or sound according to the settings, and all three refresh through
		// refreshUINewMessage. Only a single new message is also handed to the SDK notifier.
		CMLog.i(TAG, " 环信监听回调event="+event.getData().toString());
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息

			NotifyUtil.notifyVibrateAndSoundByConfig();
			
			CMLog.i(TAG, " 环信监听回调event新消息来了="+event.getData().toString());

			// For EventNewMessage the event data is the received EMMessage.
			EMMessage message = (EMMessage) event.getData();

			refreshUINewMessage();
			// 提示新消息
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);

			break;
		case EventOfflineMessage:
			NotifyUtil.notifyVibrateAndSoundByConfig();

			refreshUINewMessage();
			break;

		case EventConversationListChanged:
			refreshUINewMessage();
			break;

		default:
			break;
		}
	}

	/**
	 * The label update is posted to the UI thread because chat callbacks may arrive on other
	 * threads. The observer notice is sent from the calling thread, so observers that touch views
	 * must switch threads themselves.
	 */
	private void refreshUINewMessage() {
		// 刷新bottom bar消息未读数
		runOnUiThread(new Runnable() {
			public void run() {
				updateUnreadLabel();
			}
		});
		notifyChatMessageListChanged();
	}
	
	private void notifyChatMessageListChanged(){
		MainTabActivity.onRefreshObservable.notifyObservers(MainTabActivity.OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG);
	}
	
	private void notifyContactListChanged(){
		MainTabActivity.onRefreshObservable.notifyObservers(MainTabActivity.OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST);
	}
	
	public void updateUnreadLabel() {
		
		
	}

	/**
	 * Posts an empty task to the UI thread; no label is changed.
	 */
	public void updateUnreadAddressLable() {
		runOnUiThread(new Runnable() {
			public void run() {
				//do nothing
			}
		});
	}

	/**
	 * 保存提示新消息
	 * 
	 * @param msg
	 */
	private void notifyNewIviteMessage(InviteMessage msg) {
		// Saves the message first, so the unread flag and the observers that refresh afterwards
		// already see it in the DAO.
		saveInviteMsg(msg);
		// 提示有新消息
		updateUnreadAddressLable();
		refreshUINewMessage();
	}

	/**
	 * 好友请求被同意
	 * 
	 * @param info
	 */
	private void newFriendAgrred(EasemobSearchImuserListInfo info) {
		// Builds an agreed notice for a user whose friend request was accepted. Every stored
		// message from that user causes a deleteMessage call before the BEAGREED message is saved,
		// so the list keeps one entry per user. The reason text is built from the username,
		// nickname and portrait.
		String username = info.easemobUserId;
		String nickName = info.username;
		String headimage = info.portrait;
		String reason = StringFormatUtil.setReasonAddFriendCustom(username+"同意了你的好友请求", nickName, headimage);
		
		List<InviteMessage> msgs = inviteMessgeDao.getMessagesList();
		for (InviteMessage inviteMessage : msgs) {
			if (inviteMessage.getFrom().equals(username)) {
				inviteMessgeDao.deleteMessage(username);
			}
		}
		// save accept message
		InviteMessage msg = new InviteMessage();
		msg.setReason(reason);
		msg.setFrom(username);
		msg.setTime(System.currentTimeMillis());

		Log.d(TAG, username + "同意了你的好友请求");
		msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
		notifyNewIviteMessage(msg);
		notifyContactListChanged();
	}

	/**
	 * 更新联系人名字（请求获取自定义的好友别名）
	 * 
	 * @param easemobID
	 */
	private void getNickNameAndCustomAgreedInviteMessage(String easemobID) {
		// Only starts a DaoControler request for the nickname; nothing is saved here.
		DaoControler.getInstance(this).getNickNameByEasemobID(easemobID);
	}

	private void usersAdded(List<String> usernameList) {
		// Receives the full merged contact list, not just the new names, and hands it to
		// ContactListControler to load profiles.
		ContactListControler.getInstance().getEasemobUserList(usernameList);
		
	}

	/**
	 * 好友变化listener
	 * 
	 */
	public class MyContactListener implements EMContactListener {
		/**
		 * Merges the added names into the current contact list, skipping any that are already
		 * present, and passes the whole list on. Example: existing [a, b] plus added [b, c] sends
		 * [a, b, c].
		 */
		@Override
		public void onContactAdded(List<String> usernameList) {// 批量新增好友列表的时候，会单独获取好友列表
			CMLog.i(TAG, "好友变化listener MyContactListener onContactAdded--新好友列表 usernameList="
					+ usernameList.toString());
			List<String> users = null;
			// getContactUserNames can throw EaseMobException; in that case nothing is passed on.
			try {
				users = EMContactManager.getInstance().getContactUserNames();
				CMLog.i(TAG,
						"好友变化listener MyContactListener onContactAdded-- 已有好友 usernameList=" + users.toString());
				
				for (String tmp : usernameList) {
					if (!users.contains(tmp)) {
						users.add(tmp);
					}
				}
				CMLog.i(TAG,
						"好友变化listener MyContactListener onContactAdded-- 添加完新好友列表 usernameList=" + users.toString());
				usersAdded(users);
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onContactAgreed(String username) {
			// Signals the agreement with vibration or sound, then requests the nickname; no invite
			// message is written in this method.
			NotifyUtil.notifyVibrateAndSoundByConfig();
			CMLog.i(TAG, "好友变化listener MyContactListener onContactAgreed--username=" + username);

			CMLog.d(TAG, username + "同意了你的好友请求");
			getNickNameAndCustomAgreedInviteMessage(username);
		}

		@Override
		public void onContactRefused(String username) {
			Log.d(username, username + "拒绝了你的好友请求");
			CMLog.i(TAG, "好友变化listener MyContactListener onContactRefused--username=" + username);
		}

		@Override
		public void onContactInvited(String username, String reason) {
			// 如果黑名单里有邀请人不显示（因为邀请人已经在黑名单了)
			if (isInBlackList(username))
				return;
			// An invite counts as new only if no stored friend invite, meaning one with a null
			// groupId, comes from this user. Group applications from the same user do not count.
			boolean isNewInvited = true;
			CMLog.i(TAG, " listener MyContactListener onContactInvited--username=" + username + "   reason="
					+ reason);
			List<InviteMessage> msgs = inviteMessgeDao.getMessagesList();

			for (InviteMessage tmp : msgs) {
				String from = tmp.getFrom();
				if (tmp.getGroupId() == null && from.equals(username)) {
					isNewInvited = false;
					break;
				}
			}

			// 先删，再加入新的申请,保证最新的申请总会在最上边
			for (InviteMessage inviteMessage : msgs) {
				if (inviteMessage.getGroupId() == null
						&& inviteMessage.getFrom().equals(username)) {
					inviteMessgeDao.deleteMessage(username);
				}
			}

			// 自己封装的javabean
			InviteMessage msg = new InviteMessage();
			msg.setFrom(username);
			msg.setTime(System.currentTimeMillis());
			msg.setReason(reason);
			Log.d(TAG, username + "请求加你为好友,reason: " + reason);
			// 设置相应status
			msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
			// A repeated invite replaces the old row silently: it is saved directly, with no
			// vibration, no unread flag and no UI refresh. A new invite goes through
			// notifyNewIviteMessage.
			if (isNewInvited) {
				NotifyUtil.notifyVibrateAndSoundByConfig();
				notifyNewIviteMessage(msg);
			} else {
				inviteMessgeDao.saveMessage(msg);
			}

		}

		@Override
		public void onContactDeleted(final List<String> usernameList) {
			CMLog.i(TAG, "好友变化listener MyContactListener onContactDeleted--usernameList=" + usernameList.toString());
			// 被删除
			Map<String, User> localUsers = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
			for (String username : usernameList) {
				localUsers.remove(username);
				userDao.deleteContact(username);
				inviteMessgeDao.deleteMessage(username);
			}
			runOnUiThread(new Runnable() {
				public void run() {
					// 如果正在与此用户的聊天页面
					String st10 = getResources().getString(
							R.string.have_you_removed);
					// ChatActivity.activityInstance is the open chat, if there is one. It is
					// closed when its partner is among the removed users.
					if (ChatActivity.activityInstance != null
							&& usernameList.contains(ChatActivity.activityInstance
									.getToChatUsername())) {
						ChatActivity.activityInstance.finish();
					}
					updateUnreadLabel();
					notifyContactListChanged();
					notifyChatMessageListChanged();
				}
			});

		}
	}

	/**
	 * 连接监听listener
	 * 
	 */
	public class MyConnectionListener implements EMConnectionListener {

		@Override
		public void onConnected() {
			// After a reconnect, if groups and contacts are both synced the SDK is told on a new
			// thread that it may deliver events. Otherwise only the missing lists are fetched, and
			// the black list is checked only in that branch.
			boolean groupSynced = HXSDKHelper.getInstance()
					.isGroupsSyncedWithServer();
			boolean contactSynced = HXSDKHelper.getInstance()
					.isContactsSyncedWithServer();

			// in case group and contact were already synced, we supposed to
			// notify sdk we are ready to receive the events
			if (groupSynced && contactSynced) {
				new Thread() {
					@Override
					public void run() {
						HXSDKHelper.getInstance().notifyForRecevingEvents();
					}
				}.start();
			} else {
				if (!groupSynced) {
					asyncFetchGroupsFromServer();
				}

				if (!contactSynced) {
					asyncFetchContactsFromServer();
				}

				if (!HXSDKHelper.getInstance().isBlackListSyncedWithServer()) {
					asyncFetchBlackListFromServer();
				}
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}

			});
		}

		@Override
		public void onDisconnected(final int error) {
			final String st1 = getResources().getString(
					R.string.can_not_connect_chat_server_connection);
			final String st2 = getResources().getString(
					R.string.the_current_network);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (error == -1023) {
						// 显示帐号已经被移除
						showAccountRemovedDialog();
					} else if (error == -1014) {
						// 显示帐号在其他设备登录
						showConflictDialog();
					}
				}

			});

		}

	}

	/**
	 * 账号被移除的dialog
	 * 
	 */
	private void showAccountRemovedDialog() {
		// The flag and the chat logout run first, even when the activity is finishing and no
		// dialog appears. The dialog cannot be cancelled, so OK is the only way out: it clears the
		// stored login data and returns to EnterActivity.
		isAccountRemovedDialogShow = true;
		DemoHXSDKHelper.getInstance().logout(true, null);
		String removedTitle = getResources().getString(
				R.string.Remove_the_notification);
		if (!isFinishing()) {
			try {
				if (accountRemovedBuilder == null)
					accountRemovedBuilder = new AlertDialog.Builder(this);
				accountRemovedBuilder.setTitle(removedTitle);
				accountRemovedBuilder.setMessage(R.string.em_user_remove);
				accountRemovedBuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
							int which) {
								accountRemovedBuilder = null;
								/**
								 * 要清除用户信息
								 */
								CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
								dialog.dismiss();
								quitAndGoToEnterActivity();
							}
						});
				accountRemovedBuilder.setCancelable(false);
				accountRemovedBuilder.create().show();
				// Set only after show succeeds. onSaveInstanceState stores it, and onResume checks
				// it to skip the unread refresh.
				isCurrentAccountRemoved = true;
			} catch (Exception e) {
				EMLog.e(TAG,"---------color userRemovedBuilder error" + e.getMessage());
			}

		}

	}

	/**
	 * 帐号在别处登录dialog
	 * 
	 */
	private void showConflictDialog() {
		// Same pattern as the removed-account dialog, but the logout is called with false. The
		// dialog cannot be cancelled, so the user must press OK, which clears login data and goes
		// back through EnterActivity, so the next login starts a fresh main screen.
		isConflictDialogShow = true;
		DemoHXSDKHelper.getInstance().logout(false, null);
		String st = getResources().getString(R.string.Logoff_notification);
		if (!isFinishing()) {
			try {
				if (conflictBuilder == null)
					conflictBuilder = new AlertDialog.Builder(this);
				conflictBuilder.setTitle(st);
				conflictBuilder.setMessage(R.string.connect_conflict);
				conflictBuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
							int which) {
								dialog.dismiss();
								conflictBuilder = null;
								/**
								 * 要清除用户信息
								 */
								CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
								quitAndGoToEnterActivity();
							}
						});
				conflictBuilder.setCancelable(false);
				conflictBuilder.create().show();
				// Set only after the dialog is shown; if showing throws, it stays false and the
				// error is only logged.
				isConflict = true;
			} catch (Exception e) {
				EMLog.e(TAG,"---------color conflictBuilder error" + e.getMessage());
			}

		}

	}

	/**
	 * Handles group events. Invitations and accepted applications become local text messages saved
	 * into the group conversation, and join applications become InviteMessages carrying group
	 * fields. The group list is refreshed only when GroupsActivity is the top activity.
	 */
	public class MyGroupChangeListener implements EMGroupChangeListener {

		@Override
		public void onInvitationReceived(String groupId, String groupName,
				String inviter, String reason) {
			boolean hasGroup = false;
			// Only a group already in the local list gets the invitation notice; for other groups
			// nothing is saved.
			for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
				if (group.getGroupId().equals(groupId)) {
					hasGroup = true;
					break;
				}
			}
			if (hasGroup) {
				// 被邀请
				String st3 = getResources().getString(
						R.string.Invite_you_to_join_a_group_chat);
				EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
				msg.setChatType(ChatType.GroupChat);
				msg.setFrom(inviter);
				msg.setTo(groupId);
				// A random UUID gives each saved notice its own message id, so repeated notices do
				// not collide.
				msg.setMsgId(UUID.randomUUID().toString());
				msg.addBody(new TextMessageBody(inviter + " " + st3));
				// 保存邀请消息
				EMChatManager.getInstance().saveMessage(msg);

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						updateUnreadLabel();
						// Calls GroupsActivity.instance.onResume directly to reload the list while
						// that screen is in front.
						if (CommonUtils.getTopActivity(MainTabActivity.this)
								.equals(GroupsActivity.class.getName())) {
							GroupsActivity.instance.onResume();
						}

					}
				});

			}
		}

		@Override
		public void onInvitationAccpted(String groupId, String inviter,
				String reason) {

		}

		@Override
		public void onInvitationDeclined(String groupId, String invitee,
				String reason) {

		}

		@Override
		public void onUserRemoved(String groupId, String groupName) {
			// 提示用户被T了，demo省略此步骤
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Wrapped in try, so a failed refresh is logged instead of being thrown on the
					// UI thread.
					try {
						updateUnreadLabel();
						if (CommonUtils.getTopActivity(MainTabActivity.this)
								.equals(GroupsActivity.class.getName())) {
							GroupsActivity.instance.onResume();
						}
					} catch (Exception e) {
						EMLog.e(TAG, "refresh exception " + e.getMessage());
					}

				}
			});
		}

		@Override
		public void onApplicationReceived(String groupId, String groupName,
				String applyer, String reason) {
			// 用户申请加入群聊
			InviteMessage msg = new InviteMessage();
			msg.setFrom(applyer);
			msg.setTime(System.currentTimeMillis());
			// Setting groupId here is what makes onContactInvited skip this row when it looks for
			// earlier friend invites.
			msg.setGroupId(groupId);
			msg.setGroupName(groupName);
			msg.setReason(reason);
			Log.d(TAG, applyer + " 申请加入群聊：" + groupName);
			msg.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
			notifyNewIviteMessage(msg);

		}

		@Override
		public void onApplicationAccept(String groupId, String groupName,
				String accepter) {
			// Builds the same kind of local group text message as onInvitationReceived, attributed
			// to the accepter, then refreshes the group list if it is in front.
			String st4 = getResources().getString(
					R.string.Agreed_to_your_group_chat_application);
			// 加群申请被同意
			EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
			msg.setChatType(ChatType.GroupChat);
			msg.setFrom(accepter);
			msg.setTo(groupId);
			msg.setMsgId(UUID.randomUUID().toString());
			msg.addBody(new TextMessageBody(accepter + " " + st4));
			// 保存同意消息
			EMChatManager.getInstance().saveMessage(msg);

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					updateUnreadLabel();
					// 刷新ui
					if (CommonUtils.getTopActivity(MainTabActivity.this)
							.equals(GroupsActivity.class.getName())) {
						GroupsActivity.instance.onResume();
					}
				}
			});

		}

		@Override
		public void onApplicationDeclined(String groupId, String groupName,
				String decliner, String reason) {
			// 加群申请被拒绝，demo未实现
		}

		@Override
		public void onGroupDestroy(String groupId, String groupName) {
			// 群被解散
			// 提示用户群被解散,demo省略
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// On group destroy only the UI refresh runs; no message is stored.
					updateUnreadLabel();
					// 刷新ui
					if (CommonUtils.getTopActivity(MainTabActivity.this)
							.equals(GroupsActivity.class.getName())) {
						GroupsActivity.instance.onResume();
					}
				}
			});

		}

	}

	/**
	 * 保存邀请等msg
	 * 
	 * @param msg
	 */
	private void saveInviteMsg(InviteMessage msg) {
		// 保存msg
		inviteMessgeDao.saveMessage(msg);
		// 未读数加1
		refreshNotifyUnreadCount();
	}
	
	/**
	 * The count acts as a flag. When it is 0 it becomes 1 and observers get NEW_MSG; a nonzero
	 * count is left unchanged and no notice is sent. Example: 0 becomes 1, and 3 stays 3.
	 */
	private void refreshNotifyUnreadCount(){
		int unreadCount = CurrentUserLoginData.getInstance().getNotifyUnreadCount();
		if(unreadCount==0){
			CurrentUserLoginData.getInstance().saveNotifyUnreadCount(1);
			//通知状态改变了
			MainTabActivity.onRefreshObservable.notifyObservers(MainTabActivity.OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG);
		}
	}

	/**
	 * 重写返回键事件
	 */
	@Override
	public void onBackPressed() {
		// 连续按两次返回键退出APP
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			// A second press within 2000 ms opens the exit dialog. Example: a press at 10000
			// records that time; a press at 11500 opens the dialog, while a press at 12500 would
			// record 12500 instead.
			exitTime = System.currentTimeMillis();
		} else {
			this.showExitAppDialog();
		}
	}

	/**
	 * Clears the cached contacts, then posts the toast, the EnterActivity start and finish to the
	 * UI thread, because it is also called from SDK logout callbacks.
	 */
	private void quitAndGoToEnterActivity() {
		ContactListControler.getInstance().clearContacts();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show("退出成功");
				BaseApplication.getInstance().startActivity(EnterActivity.class);
				finish();
			}
		});
	}

	/**
	 * 发布融资，未实名认证时提示去认证
	 */
	public void handleInvestClick() {
		// Publishing requires the stored real-name status to be "1"; any other value opens the
		// authentication prompt. The investment status is only passed along to the dialog.
		String statusInvestment = CurrentUserLoginData.getInstance().getStatusInvestment();
		String statusRealname = CurrentUserLoginData.getInstance().getStatusRealname();
		boolean isAuthed = statusRealname.equals("1");
		if (!isAuthed) {
			showAuthDialog(statusInvestment, statusRealname);
		} else {
			BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
		}
	}

	private void showAuthDialog(String statusInvestment, String statusRealname) {
		// The confirm action opens AutonymAuthenticationActivity; the status arguments are not
		// used by the listener.
		CMDialogUtil.showDialog(this, "未进行企业认证的用户不能发布融资哦，请先认证", "去认证吗？", new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent3 = new Intent(MainTabActivity.this, AutonymAuthenticationActivity.class);
				startActivity(intent3);
			}
		}, null, true);
	}

	// handle BaseObservable messages
		public void update(Observable observable, Object data) {
			// The data must be a BaseInfo and is cast to AppUpdateResultInfo. An error of -1 marks
			// a successful check, and then the prompt is shown using the auto-check preference,
			// which defaults to true.
			if (observable == AppUpdateControler.onAppUpdate && data instanceof BaseInfo) {
				AppUpdateResultInfo info = (AppUpdateResultInfo) data;
				if(info.error==-1){
					boolean isAutoCheckOn = PersistTool.getBoolean("IS_AUTO_CHECK_UPDATE_ON", true);
					AppUpdateControler.getInstance(UpdateType.UPDATE_BY_AUTO).showPromptDialog(MainTabActivity.this, info, isAutoCheckOn);
				}
			}
			// 申请实名认证
			if (observable == AutonymAuthenticationActivity.onApplyOkObservable) {
				// Each observable re-requests only its own data; the answer arrives in
				// onResponseResult and refreshes the drawer there.
				DaoControler.getInstance(this).getAutonymAuthentication();// 请求实名认证状态
			}
			// 上传完头像
			if (observable == UpdateMyInfoActivity.onPortraitUploadOkObservable) {
				DaoControler.getInstance(this).getUserInfo(); // 获取个人中心信息
			}
			// 申请机构认证
			// 申请个人认证
			if (observable == OrganizationAuthenticationFragment.onOrgOkObservable
					|| observable == PersonalAuthenticationFragment.onPersonOkObservable) {
				DaoControler.getInstance(this).getInvestorAuthentication();// 请求投资认证状态
			}
			
		if (observable == ContactListControler.onContactListObservable && data instanceof String) {
			String tag = (String) data;
			if(CMTextUtils.isNotEmpty(tag)){
				if(tag.equals("TAG_ON_CONTACT_LIST_SUCCESS")){
				}
			}
		}
			
		}

	public void setCurrentTab(){
		// Selects the tab stored in lastCurrentTag, which is always title 0 or title 2.
		mTabHost.setCurrentTabByTag(lastCurrentTag);
		CMLog.d(TAG, "show current tab = "+lastCurrentTag);
	}
	

	/**
	 * Records a tab request in the static fields. Pages 10 to 19 also raise the inner-tab flag,
	 * because page/10 equals 1 only there. Example: page 12 sets both flags and getSubTabIndex
	 * then returns 12 once; page 3 leaves the inner flag unchanged.
	 */
	public void setCurrentTabToShow(int page){
		mIsNeedToShowSubTab = true;
		mSubTabIndexToShow = page;
		if(page/10==1){
			mIsNeedToShowSub_SubTab = true;
		}
		CMLog.d(TAG, "setCurrentTabToShow() mSubTabIndexToShow= "+mSubTabIndexToShow);
	}

	/*
	 * 初始化底部Tab及对应的Fragment
	 */
	private void initFragmentView() {
		// setup must come before addTab. Each tab's tag is its title string, which onTabChanged
		// and setCurrentTab compare against.
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(),
				R.id.realtabcontent);
		mTabHost.getTabWidget().setDividerDrawable(null);

		int count = fragmentArray.length;
		for (int i = 0; i < count; i++) {
			TabSpec tabSpec = mTabHost.newTabSpec(
					getResources().getString(mTextviewArray[i]))
					.setIndicator(getTabItemView(i));
			mTabHost.addTab(tabSpec, fragmentArray[i], null);
			mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.main_tab_bottom_bg);
		}
		//点击事件监听后置观察者刷新
		mTabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {				
				// Only titles 0 and 2 are stored as lastCurrentTag, so setCurrentTab can return
				// only to one of those two tabs.
				String str1 = getResources().getString(mTextviewArray[0]);
				String str2 = getResources().getString(mTextviewArray[2]);
				if (tabId.equals(str1)||tabId.equals(str2)) {
					lastCurrentTag = tabId;
				}
				// Broadcasts the index of the selected title as an Integer on onRefreshObservable.
				// Example: selecting the third tab sends 2.
				for (int i = 0; i < mTextviewArray.length; i++) {
					String tmpId = getResources().getString(mTextviewArray[i]);
					if (tabId.equals(tmpId)) {
						final int seletedIndex = i;
						onRefreshObservable.notifyObservers(new Integer(seletedIndex));
					}
				}

			}
		});
	}

	/**
	 * 获取TabItem的布局
	 * 
	 * @param index
	 * @return
	 */
	private View getTabItemView(int index) {
		// The index must be below the length of mImageViewArray, which has four entries.
		View view = layoutInflater.inflate(R.layout.fragment_main_tab_item_view, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(mImageViewArray[index]);
		((TextView) view.findViewById(R.id.textview)).setText(mTextviewArray[index]);
		return view;
	}
	
	/**
	 * Toggles the popup below the given anchor view. The window alpha is then set to 0.3, and a
	 * dismiss listener is installed that restores it to 1.
	 */
	public void showRightListMenu(View v) {
		if (pwMyPopWindow.isShowing()) {
			pwMyPopWindow.dismiss();// 关闭
		} else {
			pwMyPopWindow.showAsDropDown(v);// 显示
		}
		// 阴影
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
		pwMyPopWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * The DAOs and listeners are set up only when the chat SDK already reports a login; otherwise
	 * none of them exist for this instance.
	 */
	private void initHX() {
		if (EMChat.getInstance().isLoggedIn()) {
			CMLog.i(TAG, "登录后初始化环信相关DB");
			inviteMessgeDao = new InviteMessgeDao(this);
			userDao = new UserDao(this);

			// 设置用户头像和用户名
			((DemoHXSDKHelper) HXSDKHelper.getInstance())
					.getUserProfileManager().asyncGetCurrentUserInfo();
			initListener();
		}
	}

	/**
	 * setContactListener replaces any earlier contact listener, while the connection and group
	 * listeners are added and kept in fields so onDestroy can remove them.
	 */
	private void initListener() {

		EMContactManager.getInstance().setContactListener(
				new MyContactListener());
		connectionListener = new MyConnectionListener();
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		groupChangeListener = new MyGroupChangeListener();
		EMGroupManager.getInstance()
				.addGroupChangeListener(groupChangeListener);
	}
	
	public void toggleMenu() {
		// Refreshes the credits text just before opening, so the drawer shows current data.
		if (drawerLayout.isDrawerOpen(leftLayout)) {
			drawerLayout.closeDrawer(leftLayout);
		} else {
			tv_vip_num.setText("积分:"+CurrentUserLoginData.getInstance().getCreditsValue());
			drawerLayout.openDrawer(leftLayout);
		}
	}

	
	private void logout() {
		// Only sends the server logout. The chat logout and the exit to EnterActivity follow in
		// onResponseResult under action id 47.
		DaoControler.getInstance(this).userLogout();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 在activity堆栈中已经存在的MainTabActivity的情况下，点击通知栏的提示回到主页面
		if (intent.getBooleanExtra("conflict", false) && !isConflictDialogShow)
			showConflictDialog();
		else if (intent.getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow)
			showAccountRemovedDialog();
	}
	
	/**
	 * Builds a two-row popup: row 0 opens TimelinePublishActivity and row 1 opens
	 * AddContactActivity. The popup is dismissed after either tap.
	 */
	private void iniPopupWindow() {
		String[] share_key = new String[] { "添加动态", "添加好友" };

		int[] imageids = new int[] { R.drawable.database_more_btn_img_add_timeline, R.drawable.database_more_btn_img_add_friend };
		
		moreList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < share_key.length; i++) {
			Map<String, Object> listem = new HashMap<String, Object>();
			listem.put("share_key", share_key[i]);
			listem.put("imageids", imageids[i]);
			moreList.add(listem);
		}
		View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.menu_list_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);
		
		lvPopupList.setAdapter(new SimpleAdapter(this, moreList,
				R.layout.item_menu_list_popupwindow,
				new String[] { "share_key", "imageids" }, new int[] {
						R.id.tv_list_item, R.id.iv_list_item }));
		lvPopupList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Adding a friend is opened only while logged in to the chat service; otherwise
				// the tap just dismisses the popup.
				if (position == 1) {
					// 添加好友
					if (CurrentUserLoginData.getInstance().isLoginEaseMob()) {// 已经登录环信
						// 添加好友
						BaseApplication.getInstance().startActivity(AddContactActivity.class);
					}
				} else if (position == 0) {
					Intent in = new Intent();
					in.setClass(MainTabActivity.this, TimelinePublishActivity.class);
					// REORDER_TO_FRONT brings an existing TimelinePublishActivity forward instead
					// of stacking a new one.
					in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(in);
				}

				if (pwMyPopWindow.isShowing()) {
					pwMyPopWindow.dismiss();// 关闭
				}
			}
		});
		// 调整大小
		lvPopupList.measure(0, 0);
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		pwMyPopWindow.setHeight((lvPopupList.getMeasuredHeight()+20)*NUM_OF_VISIBLE_LIST_ROWS);
		// 调整背景
		pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));

		// With a background drawable set, outside touches dismiss the popup.
		pwMyPopWindow.setOutsideTouchable(true);
	}

	/**
	 * 判断该emUserID是否已经在黑名单里
	 * 
	 * @param emUserID
	 * @return true:在黑名单，false:不在黑名单
	 */
	boolean isInBlackList(String emUserID) {
		List<String> blackList;
		// Returns true only when the list is non-null, non-empty and contains the id; a null list
		// gives false.
		blackList = EMContactManager.getInstance().getBlackListUsernames();

		if (blackList != null && blackList.size() > 0
				&& blackList.contains(emUserID))
			return true;
		else
			return false;
	}

	/**
	 * 根据username获取相应user(显示用户头像和用户名)
	 * 
	 * @param username
	 * @return
	 */
	User setUserHead(String username) {
		// Builds a User from the username alone and applies the same header rules as
		// setUserHearder.
		User user = new User();
		user.setUsername(username);
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			user.setHeader(HanziToPinyin.getInstance()
					.get(headerName.substring(0, 1)).get(0).target.substring(0,
					1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
		return user;
	}

	// ------------------------------------------------------------------------------------
	// 软件升级

	void updateShowView(final AppUpdateResultInfo info) {
		// Posts the same update prompt that update shows, so it can be called from a background
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				boolean isAutoCheckOn = PersistTool.getBoolean("IS_AUTO_CHECK_UPDATE_ON", true);
				AppUpdateControler.getInstance(UpdateType.UPDATE_BY_AUTO).showPromptDialog(MainTabActivity.this, info, isAutoCheckOn);
			}
		});
	}

	// ------------------------------------Activity状态 - Start
	// ------------------------------------
	protected void onResume() {
		// After a conflict or removal, the unread refresh and the SDK resume notice are skipped,
		// but the event listener is still registered; onStop unregisters it. The left menu is then
		// redrawn with the new-version mark.
		super.onResume();
		MobclickAgent.onResume(this);
		
		CMLog.d(TAG, "onResume() mIsNeedToShowSubTab="+
		mIsNeedToShowSubTab + "   mSubTabIndexToShow="+mSubTabIndexToShow);

		if (!isConflict && !isCurrentAccountRemoved) {
			updateUnreadLabel();
			updateUnreadAddressLable();
			EMChatManager.getInstance().activityResumed();
		}

		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] {
						EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });

		boolean isHasNewVersion = AppUpdateControler.getInstance(UpdateType.UPDATE_BY_CHECK).getIsHasNewVersion();
		leftMenuAdapter.setHasNewVersion(isHasNewVersion);
		leftMenuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Returns the requested page only once. The inner flag is cleared as it is read, so later
	 * calls give -1 until setCurrentTabToShow sets it again.
	 */
	public int getSubTabIndex(){
		int result = -1;
		if(mIsNeedToShowSub_SubTab){
			mIsNeedToShowSub_SubTab = false;
			result = mSubTabIndexToShow;
		}
		return result;
	}
	
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The two account flags stored here are what onCreate checks when the activity is
		// recreated.
		outState.putBoolean(ACTION_IS_SHOW_ACTIVITY, true);
		outState.putString("lastCurrentTag", lastCurrentTag);
		outState.putBoolean("isConflict", isConflict);
		outState.putBoolean("account_removed", isCurrentAccountRemoved);
		super.onSaveInstanceState(outState);
	}

	protected void onStop() {
		// Paired with the registration in onResume, so no events reach a stopped activity.
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onStop();
	}
	
	private void showLogoutDialog() {
		// Confirming starts the server logout; the rest of the sign-out happens when its result
		// arrives.
		CMDialogUtil.showConfirmDialog(this, "提示", "确定退出登录?", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logout();
			}
		});
	}
	
	private void showShareDialog(){
		CMShareDialog.showAlert(this, ShareContentUtil.getInvestShareContentInfo(
				"私募通APP-中国创业与投资大数据平台", 
				"http://m.app-host.example/download.jsp", 
				null, 
				null,
				0,
				null), null);
	}
	
	private void showTelDialog(){
		CMDialogUtil.showDialog(this, "提示", "确定要拨打电话？", new OnClickListener() {
			@Override
			public void onClick(View v) {
				callHotLine();
			}
		},null,true);
	}

	// 拨打客服电话
	private void callHotLine() {

		// ACTION_CALL dials straight away without the dialer screen and requires the CALL_PHONE
		// permission.
		Intent intent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:01055501234"));
		startActivity(intent);
	}

	/**
	 * 显示退出程序的dialog
	 */
	@SuppressLint("InflateParams")
	private void showExitAppDialog() {
		// The dialog is centered and its layout is the screen width minus 20 dp. Example: a 1080
		// px screen at density 3 gives 1080 − 60 = 1020 px.
		final Dialog mDialog = new Dialog(this,
				R.style.MMTheme_DataSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_log_out, null);
		int width = DateUtils.getScreenWidth(this)
				- DensityUtil.dip2px(this, 20);
		int cFullFillWidth = width;
		layout.setMinimumWidth(cFullFillWidth);
		// 设置dialog位置
		Window w = mDialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.gravity = Gravity.CENTER;
		mDialog.onWindowAttributesChanged(lp);
		mDialog.setCanceledOnTouchOutside(true);

		TextView view1 = (TextView) layout.findViewById(R.id.dialog_title);
		TextView dialog_content = (TextView) layout
				.findViewById(R.id.dialog_content);
		TextView dialog_cancel_button = (TextView) layout
				.findViewById(R.id.dialog_cancel_button);
		TextView dialog_ok_button = (TextView) layout
				.findViewById(R.id.dialog_ok_button);

		dialog_content.setText("您确定要退出?");
		dialog_cancel_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		dialog_ok_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// exitApp runs first, then the process is killed.
				BaseApplication.getInstance().exitApp();

				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		mDialog.setContentView(layout);
		mDialog.show();
	}
	// -----------------------------------Activity状态 - End
	// ------------------------------------
	
	/**
	 * 处理接口请求结果：个人信息、退出登录、实名认证状态、投资认证状态
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// Dispatches on actionId. A requestResultCode of 1 carries data, with error -1 meaning
		// success, and 2 shows a no-network toast. After every response, if both status infos have
		// been stored, the drawer name and authentication icon are refreshed.
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		if (actionId == 70) {// 获取个人中心信息
			if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					GetUserInfoInfo info = (GetUserInfoInfo) resultBase;
					if (resultBase.error == -1) {
						// The portrait address is the fixed prefix plus the returned relative
						// path. The relative path and the username are also persisted in the login
						// data.
						String portraitUrl = DOWNLOAD_URL + info.filePath;
						if (!CMTextUtils.isEmpty(portraitUrl)) {
							BaseApplication.getInstance().displayWebImage(portraitUrl, iv_myself_head_potrait);
							tv_myself_user_name.setText(info.username);
							CMLog.i("portrait---------" + info.filePath);
							CurrentUserLoginData.getInstance().savePortraitImagePath(info.filePath);
							CurrentUserLoginData.getInstance().saveNickName(info.username);
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 47) {// 退出登录
			if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// Conversations are deleted before the chat logout. Only its success
						// callback leads to EnterActivity; an error leaves the user on this
						// screen.
						EMChatManager.getInstance().deleteAllConversation();
						DemoHXSDKHelper.getInstance().logout(true, new EMCallBack() {
							@Override
							public void onError(int code, String message) {
							}

							@Override
							public void onProgress(int progress, String status) {
							}

							@Override
							public void onSuccess() {
								quitAndGoToEnterActivity();
							}
						});
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 87) {// 实名认证状态
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							autonymInfo = (GetAutonymAuthenticationInfo) resultBase;
							CMLog.i("autonym:" + autonymInfo.status);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 88) {// 投资认证状态
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							investorInfo = (GetInvestorAuthenticationInfo) resultBase;
							CMLog.i("investor:" + investorInfo.status + investorInfo.certType);
						} else {
							Toast.makeText(this, resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}
		// 两种认证状态都已获取时，刷新用户名和认证图标
		if (autonymInfo != null && investorInfo != null) {
			// Status ints become strings by concatenation. Both are persisted, so
			// handleInvestClick can read them later.
			statusInvestment = investorInfo.status + "";
			statusRealName = autonymInfo.status + "";
			CurrentUserLoginData.getInstance().saveStatusInvestment(statusInvestment);
			CurrentUserLoginData.getInstance().saveStatusRealname(statusRealName);
			String verifyTimeInvestment = investorInfo.verifyTime;
			String verifyTimeRealName = autonymInfo.verifyTime;
			String userNameInvestment = investorInfo.userName;
			String userNameRealName = autonymInfo.userName;
			// A status of "1" means verified. When both are verified, the later verifyTime picks
			// which name and icon are shown. Example: an investor time of 200 against a real-name
			// time of 150 shows the investor name and icon.
			if (statusInvestment.equals("1") && statusRealName.equals("1")) {
				// 都已认证时以最近一次认证为准
				if (Long.parseLong(verifyTimeInvestment) > Long.parseLong(verifyTimeRealName)) {
					if (CMTextUtils.isNotEmpty(userNameInvestment)) {
						tv_myself_user_name.setText(userNameInvestment);
					}
					tv_autonym_authentication.setVisibility(View.VISIBLE);
					tv_autonym_authentication.setImageResource(R.drawable.investor_authentication_icon);
				} else {
					if (CMTextUtils.isNotEmpty(userNameRealName)) {
						tv_myself_user_name.setText(userNameRealName);
					}
					tv_autonym_authentication.setVisibility(View.VISIBLE);
					tv_autonym_authentication.setImageResource(R.drawable.autonym_authentication_icon);
				}
			} else if (statusInvestment.equals("1")) {
				if (CMTextUtils.isNotEmpty(userNameInvestment)) {
					tv_myself_user_name.setText(userNameInvestment);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication.setImageResource(R.drawable.investor_authentication_icon);
			} else if (statusRealName.equals("1")) {
				if (CMTextUtils.isNotEmpty(userNameRealName)) {
					tv_myself_user_name.setText(userNameRealName);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication.setImageResource(R.drawable.autonym_authentication_icon);
			} else if (!statusInvestment.equals("0") && !statusRealName.equals("0")) {
				if (!statusInvestment.equals("2") && !statusRealName.equals("2")) {
					tv_autonym_authentication.setVisibility(View.GONE);
				} else {
					if (CMTextUtils.isNotEmpty(userNameRealName)) {
						tv_myself_user_name.setText(userNameRealName);
					}
					tv_autonym_authentication.setVisibility(View.VISIBLE);
					tv_autonym_authentication.setImageResource(R.drawable.rejected_pic);
				}
			} else {
				if (CMTextUtils.isNotEmpty(userNameRealName)) {
					tv_myself_user_name.setText(userNameRealName);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication.setImageResource(R.drawable.whilecertification_image);
			}
		}
	}

//------------------------------BroadcastReceiver-Start------------------------------
	private BroadcastReceiver internalDebugReceiver;
}
