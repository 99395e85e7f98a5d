/*
 * Hosts the app's main screen: a FragmentTabHost of four tab fragments, a left drawer menu and a
 * drop-down popup, built in a fixed order in onCreate. onCreate also sends user-info and
 * authentication requests, and onResponseResult turns their replies into the drawer's name,
 * portrait and badge icon. Chat SDK listeners turn incoming messages, contact changes and group
 * events into stored invite records, unread markers and notifications on the static
 * onRefreshObservable: connection, contact and group listeners are set in initHX, and the notifier
 * event listener is registered in onResume and removed in onStop. update reacts to app-update,
 * authentication and portrait observables, which are registered in onCreate and removed in
 * onDestroy. Static tab flags let callers ask for a tab to be shown at the next onResume.
 */
package com.evvinor.pedata.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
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
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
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
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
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
import com.evvinor.pedata.ui.activity.LoginActivity;
import com.evvinor.pedata.ui.activity.MyCollectListActivity;
import com.evvinor.pedata.ui.activity.MyPageInfoActivity;
import com.evvinor.pedata.ui.activity.MyReleaseFinancingActivity;
import com.evvinor.pedata.ui.activity.RegisterSecondStepActivity;
import com.evvinor.pedata.ui.activity.SettingActivity;
import com.evvinor.pedata.ui.activity.UpdateMyInfoActivity;
import com.evvinor.pedata.ui.activity.buy.OrderListActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelinePublishActivity;
import com.evvinor.pedata.ui.adapter.LeftMenuAdapter;
import com.evvinor.pedata.ui.fragment.home.DataRankFragment;
import com.evvinor.pedata.ui.fragment.home.DatabaseFragment;
import com.evvinor.pedata.ui.fragment.home.InvestmentFinancingFragmentSB;
import com.evvinor.pedata.ui.fragment.home.OrganizationAuthenticationFragment;
import com.evvinor.pedata.ui.fragment.home.PersonalAuthenticationFragment;
import com.evvinor.pedata.ui.fragment.report.ReportGoodsFragment;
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
 * Receives chat SDK notifier events through onEvent, but only between onResume and onStop, where
 * the listener is registered and unregistered.
 */
public class MainTabActivityBak extends BaseActivity implements EMEventListener {
	private static final String ACTION_IS_SHOW_ACTIVITY = "ACTION_IS_SHOW_ACTIVITY";
	/**
	 * Multiplier for the popup height in iniPopupWindow: the list's measured height plus 20 px is
	 * multiplied by this value.
	 */
	private int NUM_OF_VISIBLE_LIST_ROWS = 2;

	private WindowManager mWindowManager;
	private View myView;
	private int mNewMsgCount;
	private WindowManager.LayoutParams mParams;
	/**
	 * Prefix that onResponseResult puts in front of the returned filePath to build the portrait
	 * URL.
	 */
	private static final String DOWNLOAD_URL = "https://pic.pedata.example/pedata-app/";
	/**
	 * These three fields are static, so a request set through setCurrentTabToShow is seen and
	 * cleared by whichever instance next runs onResume.
	 */
	private static boolean mIsNeedToShowSubTab = false; // 标识进入程序时是否需要按照上一次停留位置，修改显示的tab
	private static boolean mIsNeedToShowSub_SubTab = false; // 表示是否需要显示子tab的子页面
	/**
	 * Holds a tab in its tens digit. onResume selects tab value / 10, and a tens digit of 1 also
	 * marks a sub-page request; for example, 12 selects tab 1.
	 */
	private static int mSubTabIndexToShow = 0;

	/**
	 * Shared static channel to tab fragments and other observers. It carries an Integer with the
	 * selected tab index from the tab-change listener, or one of the two flag strings below when
	 * chat messages or the contact list changed.
	 */
	public static BaseObservable onRefreshObservable = new BaseObservable();

	/**
	 * Flag values passed to onRefreshObservable, so observers can tell a message refresh from a
	 * contact-list refresh.
	 */
	public static String OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG = "OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG";
	public static String OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST = "OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST";

	private FragmentTabHost mTabHost;
	private static final String TAG = MainTabActivityBak.class.getSimpleName();
	TextView tv_get_coupon;
	TextView tv_get_vip_rule;
	private TextView tv_authentication;
	private TextView tv_myself_user_name;
	private TextView tv_hotline;
	private ImageView iv_main_tab_title_account;
	private ImageView iv_main_tab_title_add;
	private CircleImage iv_myself_head_potrait;
	private LayoutInflater layoutInflater;
	private View actionBarView;
	private View rootView;
	private ListView left_menu_listView;
	private LeftMenuAdapter leftMenuAdapter;
	private View leftLayout; // 左侧菜单列表的容器view

	/**
	 * Both are set only after the matching dialog was shown. onSaveInstanceState stores them so
	 * that a recreated activity goes to login instead of building the UI, and onResume skips the
	 * unread refresh while either is true.
	 */
	public boolean isConflict = false;
	private boolean isCurrentAccountRemoved = false;

	private InviteMessgeDao inviteMessgeDao;
	private UserDao userDao;
	private BadgeView badgeView;
	private AlertDialog.Builder conflictBuilder;
	private AlertDialog.Builder accountRemovedBuilder;
	/**
	 * Set at the start of the dialog methods, before the builder runs, so a second conflict or
	 * removal intent arriving in onCreate or onNewIntent does not open the dialog again.
	 */
	private boolean isConflictDialogShow;
	private boolean isAccountRemovedDialogShow;
	private MyConnectionListener connectionListener = null;
	private MyGroupChangeListener groupChangeListener = null;
	private ChatAllHistoryFragment chatHistoryFragment;
	private SettingsFragment settingFragment;

	private DrawerLayout drawerLayout;
	private ListView lvPopupList;
	private PopupWindow pwMyPopWindow;

	List<Map<String, Object>> moreList;

	private BroadcastReceiver internalDebugReceiver;

	// 底部tab相关
	private Class[] fragmentArray = { DatabaseFragment.class,
			InvestmentFinancingFragmentSB.class, DataRankFragment.class,
			ReportGoodsFragment.class };
	/**
	 * Parallel to fragmentArray and mTextviewArray: index i of each gives the icon, label and
	 * fragment of tab i, so all three must keep the same length and order. The label string also
	 * becomes the tab tag.
	 */
	private int[] mImageViewArray = {
			R.drawable.main_tab_database,
			R.drawable.main_tab_invest,
			R.drawable.main_tab_data_pool_selector,
			R.drawable.main_tab_report_goods };
	private int[] mTextviewArray = { R.string.data_base, R.string.tourongzi,
			R.string.data_pool, R.string.goods_report };

	/**
	 * Time in ms of the last back press that did not open the exit dialog. Its start value of 0
	 * makes the first press only record the time.
	 */
	private long exitTime = 0;
	// 标识上一次选择的Tab的tag
	private String lastCurrentTag = null;

	private TextView tv_vip_num;

	/**
	 * Filled from successful authentication responses in onResponseResult. The badge logic there
	 * runs only once both this field and investorInfo are non-null.
	 */
	private GetAutonymAuthenticationInfo autonymInfo;

	private GetInvestorAuthenticationInfo investorInfo;

	private ImageView tv_autonym_authentication;

	private TextView tv_investor_authentication;

	/**
	 * String forms of investorInfo.status and autonymInfo.status, passed as extras to
	 * AuthenticationActivity. Both stay null until the two authentication results have arrived.
	 */
	private String statusInvestment;

	private String statusRealName;

	/**
	 * Resolves img sources for Html.fromHtml. The source must be a decimal drawable resource id,
	 * which is parsed and loaded at its intrinsic size; a non-numeric source makes parseInt throw
	 * NumberFormatException.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {

		@Override
		public Drawable getDrawable(String source) {
			int rId = Integer.parseInt(source);
			Drawable drawable = getResources().getDrawable(rId);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};

	/*
	 * 左侧菜单 action
	 */
	public static int getIndexOfTitle(String title) {
		// Scans the adapter's static title array in order, and each match overwrites result, so
		// the last matching index wins. An empty or absent title yields -1, and since list
		// positions are never negative, -1 never matches a clicked row.
		int result = -1;
		for (int i = 0; i < LeftMenuAdapter.data.length; i++) {
			String str = LeftMenuAdapter.data[i];
			if (CMTextUtils.isNotEmpty(str) && CMTextUtils.isNotEmpty(title)
					&& str.equals(title)) {
				result = i;
			}
		}
		return result;
	}

	public boolean getCurrentAccountRemoved() {
		return isCurrentAccountRemoved;
	}

	public int getSubTabIndex() {
		// One-shot read: returns mSubTabIndexToShow and clears the flag only when
		// setCurrentTabToShow marked a sub-page request, otherwise -1. A second call right after
		// returns -1.
		int mSubTabIndexToShow_final = -1;

		if (mIsNeedToShowSub_SubTab) {
			mIsNeedToShowSub_SubTab = false;
			mSubTabIndexToShow_final = mSubTabIndexToShow;
		}
		return mSubTabIndexToShow_final;
	}

	public int getUnreadAddressCountTotal() {
		// Reads the stored notification count rather than counting anything. Within this class its
		// only write sets it to 1, so here it acts as an unread marker.
		int unreadAddressCountTotal = CurrentUserLoginData.getInstance()
				.getNotifyUnreadCount();
		CMLog.i(TAG, "getUnreadAddressCountTotal="
				+ unreadAddressCountTotal);

		return unreadAddressCountTotal;
	}

	/**
	 * 获取未读消息数
	 * 
	 * @return
	 */
	public int getUnreadMsgCountTotal() {
		int unreadMsgCountTotal = 0;
		int chatroomUnreadMsgCount = 0;
		// Chat room messages are left out: the SDK's total is reduced by the unread counts of
		// ChatRoom conversations. For example, 10 unread in total with 3 in chat rooms gives 7.
		unreadMsgCountTotal = EMChatManager.getInstance()
				.getUnreadMsgsCount();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
				chatroomUnreadMsgCount = chatroomUnreadMsgCount
						+ conversation.getUnreadMsgCount();
		}

		int count = unreadMsgCountTotal - chatroomUnreadMsgCount;
		CMLog.i(TAG, "getUnreadMsgCountTotal="
				+ count);

		return count;
	}

	public void handleInvestClick() {
		String statusInvestment = CurrentUserLoginData.getInstance()
				.getStatusInvestment();
		String statusRealname = CurrentUserLoginData.getInstance()
				.getStatusRealname();
		// Either status equal to "1" counts as authenticated, and the real-name status is only
		// checked when the investor status is not "1". Both values must be non-null, since equals
		// is called on them.
		boolean isAuthed = statusInvestment.equals("1");
		if (!isAuthed) {
			isAuthed = statusRealname.equals("1");
		}
		if (!isAuthed) {
			showAuthDialog(statusInvestment, statusRealname);
		} else {
			BaseApplication.getInstance().startActivity(
					AddFinancingActivity.class);
		}
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms open the exit dialog, and a slower press only restarts the
		// window. Presses at 10000 and 11500 ms differ by 1500, so the dialog opens; presses at
		// 10000 and 13000 differ by 3000, so exitTime just becomes 13000. The default back action
		// never runs.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			exitTime = System.currentTimeMillis();
		} else {
			showExitAppDialog();
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		CMLog.i(TAG, " 环信监听回调event="
				+ event.getData().toString());
		// New and offline messages vibrate or sound according to NotifyUtil's config. All three
		// handled events then refresh the label and notify message observers, and only a new
		// message is also passed to the SDK notifier.
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息
			NotifyUtil.notifyVibrateAndSoundByConfig();

			CMLog.i(TAG, " 环信监听回调event新消息来了="
					+ event.getData().toString());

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

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode="
				+ requestResultCode);
		// Dispatches on actionId. Each branch accepts a result only when requestResultCode is 1
		// and the list has a first element, shows a network toast when the code is 2, and treats
		// error == -1 on the first element as success.
		if (actionId == 70) {
			if (requestResultCode == 1
					&& resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					// The cast runs before the error check, so a first element of another type
					// throws ClassCastException here.
					GetUserInfoInfo info = (GetUserInfoInfo) resultBase;
					if (resultBase.error == -1) {
						String portraitUrl = DOWNLOAD_URL + info.filePath;
						if (!CMTextUtils.isEmpty(portraitUrl)) {
							BaseApplication.getInstance()
									.displayWebImage(portraitUrl,
											iv_myself_head_potrait);
							// Name and portrait path are shown in the drawer and also saved in
							// CurrentUserLoginData.
							tv_myself_user_name.setText(info.username);
							CMLog.i("portrait---------" + info.filePath);
							CurrentUserLoginData.getInstance()
									.savePortraitImagePath(info.filePath);
							CurrentUserLoginData.getInstance().saveNickName(
									info.username);
						}
					} 
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 47) {
			if (requestResultCode == 1
					&& resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// All local conversations are deleted before the SDK logout starts. The
						// activity only quits in the logout's onSuccess, so if the logout fails
						// the user stays on this screen with the conversations already gone.
						EMChatManager.getInstance().deleteAllConversation();
						DemoHXSDKHelper.getInstance().logout(true,
								new EMCallBack() {

									@Override
									public void onError(int arg0, String arg1) {
									}

									@Override
									public void onProgress(int arg0, String arg1) {
									}

									@Override
									public void onSuccess() {
										quitAndGoToEnterActivity();
									}
								});
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 87) {
			// 接口请求成功
			if (requestResultCode == 1) {
				// 有返回值
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// 成功返回
						if (resultBase.error == -1) {
							autonymInfo = (GetAutonymAuthenticationInfo) resultBase;
							CMLog.i("autonym:"
									+ autonymInfo.status);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}

					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 88) {
			// 接口请求成功
			if (requestResultCode == 1) {
				// 有返回值
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// 成功返回
						if (resultBase.error == -1) {
							investorInfo = (GetInvestorAuthenticationInfo) resultBase;
							CMLog.i("investor:" + investorInfo.status
									+ investorInfo.certType);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		}

		// 投资人，个人，未通过，驳回，重新提交 认证
		if ((autonymInfo != null) && (investorInfo != null)) {
			// Runs after every response, but only once both authentication results are held. The
			// statuses are saved as strings and then choose the badge icon and the shown name; the
			// branches are tried in order, so a "1" in either status outranks any "0" or "2".
			statusInvestment = "" + investorInfo.status;
			statusRealName = "" + autonymInfo.status;
			CurrentUserLoginData.getInstance()
			.saveStatusInvestment(statusInvestment);
			CurrentUserLoginData.getInstance()
			.saveStatusRealname(statusRealName);
			String verifyTimeInvestment = investorInfo.verifyTime;
			String verifyTimeRealName = autonymInfo.verifyTime;
			String userNameInvestment = investorInfo.userName;
			String userNameRealName = autonymInfo.userName;
			// When both are approved, the later verifyTime wins: investor 200 and real-name 100
			// shows the investor icon and name, and equal times go to the real-name branch. Both
			// times must parse as longs, or NumberFormatException is thrown.
			if (statusInvestment.equals("1")
					&& statusRealName.equals("1")) {
				// 如果都通过认证
				if (Long.parseLong(verifyTimeInvestment) > Long
						.parseLong(verifyTimeRealName)) {
					// 投资人认证在后
					if (CMTextUtils.isNotEmpty(userNameInvestment)) {
					tv_myself_user_name.setText(userNameInvestment);
					}
					tv_autonym_authentication.setVisibility(View.VISIBLE);
					tv_autonym_authentication
							.setImageResource(R.drawable.investor_authentication_icon);
				} else {
					// 个人
					if (CMTextUtils.isNotEmpty(userNameRealName)) {
					tv_myself_user_name.setText(userNameRealName);
					}
					tv_autonym_authentication.setVisibility(View.VISIBLE);
					tv_autonym_authentication
							.setImageResource(R.drawable.autonym_authentication_icon);
				}
			} else if (statusInvestment.equals("1")) {
				if (CMTextUtils.isNotEmpty(userNameInvestment)) {
				tv_myself_user_name.setText(userNameInvestment);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication
						.setImageResource(R.drawable.investor_authentication_icon);
			} else if (statusRealName.equals("1")) {
				if (CMTextUtils.isNotEmpty(userNameRealName)) {
				tv_myself_user_name.setText(userNameRealName);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication
						.setImageResource(R.drawable.autonym_authentication_icon);
				// 有一个在审核中的记录不为初始化状态 加未认证的证书
			} else if (statusInvestment.equals("0")
					|| statusRealName.equals("0")) {
				// The pending and rejected branches show the real-name userName, even when only
				// the investor record is pending or rejected.
				if (CMTextUtils.isNotEmpty(userNameRealName)) {
				tv_myself_user_name.setText(userNameRealName);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication
						.setImageResource(R.drawable.whilecertification_image);
				// 认证审核未过
			} else if (statusInvestment.equals("2")
					|| statusRealName.equals("2")) {
				if (CMTextUtils.isNotEmpty(userNameRealName)) {
				tv_myself_user_name.setText(userNameRealName);
				}
				tv_autonym_authentication.setVisibility(View.VISIBLE);
				tv_autonym_authentication
						.setImageResource(R.drawable.rejected_pic);
			} else {
				// Reached when neither status is "0", "1" or "2", for example both "3". The icon
				// is hidden and the name is left as it was.
				tv_autonym_authentication.setVisibility(View.GONE);
			}
		}
	}

	/*
	 * 设置当前显示的Tab（显示上次停留页面）
	 */
	public void setCurrentTab() {
		// Restores the tab whose tag is lastCurrentTag, which only ever holds the label of tab 0
		// or tab 2; onCreate starts it at tab 0's label.
		mTabHost.setCurrentTabByTag(lastCurrentTag);
		CMLog.d(TAG, "show current tab = "
				+ lastCurrentTag);
	}

	/*
	 * 设置要选择的index选中
	 */
	public void setCurrentTabToShow(int page) {
		// Only records the request; the switch happens in the next onResume, which selects tab
		// page / 10. Page 12 gives 12 / 10 = 1, so tab 1 is shown and a sub-page is flagged for
		// getSubTabIndex. Page 5 gives 0, so tab 0 is shown with no sub-page.
		mIsNeedToShowSubTab = true;
		mSubTabIndexToShow = page;

		if ((page / 10) == 1) {
			mIsNeedToShowSub_SubTab = true;
		}

		CMLog.d(TAG, "setCurrentTabToShow() mSubTabIndexToShow= "
				+ mSubTabIndexToShow);
	}


	/*
	 * 右侧菜单 action
	 */
	public void showRightListMenu(View v) {

		// Toggles the popup built in iniPopupWindow, which must have run first or pwMyPopWindow is
		// null.
		if (pwMyPopWindow.isShowing()) {
			pwMyPopWindow.dismiss(); 
		} else {
			pwMyPopWindow.showAsDropDown(v);
		}
		// Dims the window to alpha 0.3 on each call. The dismiss listener below sets it back to 1
		// when the popup closes, including closes caused by an outside touch.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);

		// 关闭时恢复窗口透明度
		pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}

	public void toggleMenu() {

		// The credits label is refreshed only when the drawer opens, so it shows the value stored
		// in CurrentUserLoginData at that moment.
		if (drawerLayout.isDrawerOpen(leftLayout)) {
			drawerLayout.closeDrawer(leftLayout);
		} else {
			tv_vip_num.setText("积分:"+
					CurrentUserLoginData.getInstance().getCreditsValue());
			drawerLayout.openDrawer(leftLayout);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Observables are matched by identity, and the checks are not chained with else, so each
		// one is tested on every call.
		if (observable == AppUpdateControler.onAppUpdate) {
			// 获取版本检测结果 进行UI处理
			if (data instanceof BaseInfo) {
				// The instanceof test checks only for BaseInfo, so data from onAppUpdate must be
				// an AppUpdateResultInfo for this cast to succeed. The prompt follows the
				// IS_AUTO_CHECK_UPDATE_ON preference, which defaults to true.
				AppUpdateResultInfo info = (AppUpdateResultInfo) data;
				if (info.error == -1) {

					boolean isAutoCheckOn = PersistTool.getBoolean(
							"IS_AUTO_CHECK_UPDATE_ON", true);
					AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_AUTO).showPromptDialog(this, info, isAutoCheckOn);
				}
			}
		}
		// A resubmitted real-name application only triggers a new investor authentication request.
		// The organisation and person confirmations below do the same.
		if (observable == AutonymAuthenticationActivity.onApplyOkObservable) {
			// 重新认证提交成功后 发送通知，重新获取认证信息
			DaoControler.getInstance(this).getInvestorAuthentication();
		}
		
		if(observable == (UpdateMyInfoActivity.onPortraitUploadOkObservable)){
			DaoControler.getInstance(this).getUserInfo();
		}
		if (observable == (OrganizationAuthenticationFragment.onOrgOkObservable)||
				(observable == (PersonalAuthenticationFragment.onPersonOkObservable))){
			DaoControler.getInstance(this).getInvestorAuthentication();
		}
		if (observable == (ContactListControler.onContactListObservable)
				&& data instanceof String) {
			String console = (String) data;
			if (CMTextUtils.isNotEmpty(console)) {
				if (console
						.equals("TAG_ON_CONTACT_LIST_SUCCESS")) {
				}

			}
		}
	}

	public void updateUnreadAddressLable() {
		runOnUiThread(new Runnable() {
			public void run() {
			}
		});

	}

	public void updateUnreadLabel() {
	}

	private void callHotLine() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		// ACTION_CALL places the call directly instead of opening the dialer, and needs the
		// CALL_PHONE permission; showTelDialog asks the user before this runs.
		intent.setData(Uri.parse("tel:861055501234"));
		startActivity(intent);
	}

	/**
	 * Builds one bottom tab indicator. index must be below 4, the length of both arrays, and
	 * layoutInflater must already be set, which onCreate does before initFragmentView.
	 */
	private View getTabItemView(int index) {
		View view = layoutInflater
				.inflate(R.layout.fragment_main_tab_item_view, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(mImageViewArray[index]);

		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(getResources().getString(mTextviewArray[index]));

		return view;
	}

	private void gotoLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	private void iniPopupWindow() {
		// Item order sets the click positions handled below: index 0 is the timeline entry and
		// index 1 the add-friend entry. Both arrays must keep the same length.
		String[] share_key = { "添加动态", "添加好友" };
		int[] imageids = {
				R.drawable.database_more_btn_img_add_timeline,
				R.drawable.database_more_btn_img_add_friend };

		moreList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < share_key.length; i++) {
			Map<String, Object> listem = new HashMap<String, Object>();
			listem.put("share_key", share_key[i]);
			listem.put("imageids", imageids[i]);
			moreList.add(listem);
		}
		View layout = ((LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.menu_list_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);

		// Making the popup focusable lets it take key focus, so back closes it.
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);

		// ---------arrayAdapter-----------
		SimpleAdapter sim_adapter = new SimpleAdapter(this, moreList,
				R.layout.item_menu_list_popupwindow, new String[] {
						"share_key", "imageids" }, new int[] {
						R.id.tv_list_item, R.id.iv_list_item });

		// 添加并且显示
		lvPopupList.setAdapter(sim_adapter);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 1 opens AddContactActivity only when logged in to the chat service;
				// otherwise the click only dismisses the popup. Position 0 brings an existing
				// TimelinePublishActivity to the front instead of stacking a new one.
				if (position == 1) {
					if (CurrentUserLoginData.getInstance()
							.isLoginEaseMob() ) {
						BaseApplication.getInstance().startActivity(
								AddContactActivity.class);
					}
				} else if (position == 0) {
					Intent in = new Intent();
					in.setClass(MainTabActivityBak.this, TimelinePublishActivity.class);
					in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(in);
				}
				if (pwMyPopWindow.isShowing()) {
					pwMyPopWindow.dismiss();
				}
			}
		});

		/** 计算popupWindow 显示宽度和高度 */
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		// The size comes from one unconstrained measure of the list after its adapter was set.
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		// Height is (measured + 20) * NUM_OF_VISIBLE_LIST_ROWS, so a measured height of 100 px
		// gives (100 + 20) * 2 = 240 px.
		pwMyPopWindow.setHeight((lvPopupList
				.getMeasuredHeight() + 20) * NUM_OF_VISIBLE_LIST_ROWS);
		// The popup gets a background drawable along with outside-touchable, which PopupWindow
		// needs before an outside touch dismisses it.
		pwMyPopWindow.setBackgroundDrawable(MainTabActivityBak.this
				.getResources().getDrawable(R.drawable.bg_popupwindow));
		pwMyPopWindow.setOutsideTouchable(true);

	}

	private void initFragmentView() {
		// setup must run before addTab. Tab content fragments are placed in R.id.realtabcontent.
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.getTabWidget().setDividerDrawable(null);

		int count = fragmentArray.length;
		for (int i = 0; i < count; i++) {
			// Each tab is tagged with its localised label, so the tag comparisons below and
			// setCurrentTabByTag rely on the four label strings being distinct.
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(
					getResources().getString(mTextviewArray[i])).setIndicator(
					getTabItemView(i));

			mTabHost.addTab(tabSpec, fragmentArray[i], null);
			mTabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.main_tab_bottom_bg);
		}

		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Only tabs 0 and 2 are remembered in lastCurrentTag; switching to tab 1 or 3
				// keeps the tag remembered before.
				String str1 = getResources().getString(mTextviewArray[0]);
				String str2 = getResources().getString(mTextviewArray[2]);
				if (tabId.equals(str1) || tabId.equals(str2)) {
					lastCurrentTag = tabId;
				}

				// Maps the tag back to its index and publishes it as an Integer on
				// onRefreshObservable. A tag that matches no label publishes nothing.
				for (int i = 0; i < mTextviewArray.length; i++) {
					String tmpId = getResources().getString(mTextviewArray[i]);
					if (tabId.equals(tmpId)) {
						int seletedIndex = i;
						onRefreshObservable.notifyObservers(new Integer(
								seletedIndex));
					}
				}
			}
		});
	}

	/**
	 * 环信已登录时初始化相关DB和监听
	 */
	private void initHX() {
		// Does nothing when the SDK is not logged in, leaving the DAOs and listener fields null.
		// The contact and group listeners that use the DAOs are only registered inside this
		// branch.
		if (EMChat.getInstance().isLoggedIn()) {
			// 环信DB
			CMLog.i(TAG, "登录后初始化环信相关DB");
			inviteMessgeDao = new InviteMessgeDao(this);
			userDao = new UserDao(this);
			((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager()
					.asyncGetCurrentUserInfo();
			initListener();
		}
	}

	private void initListener() {
		// 联系人监听
		EMContactManager.getInstance().setContactListener(
				new MyContactListener());
		// 网络链接监听
		connectionListener = new MyConnectionListener();
		// The connection and group listeners are kept in fields so onDestroy can remove them. The
		// contact listener is set rather than added, so it replaces any listener set before.
		EMChatManager.getInstance().addConnectionListener(connectionListener);

		groupChangeListener = new MyGroupChangeListener();
		EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);
	}

	private void logout() {
		DaoControler.getInstance(MainTabActivityBak.this).userLogout();
	}

	private void newFriendAgrred(EasemobSearchImuserListInfo info) {
		// Builds a BEAGREED invite record for the user in info and replaces that user's earlier
		// records with it, then stores it and refreshes counts and the contact list.
		// inviteMessgeDao must have been created by initHX.
		String username = info.easemobUserId;
		String nickName = info.username;
		String headimage = info.portrait;
		String reason = StringFormatUtil.setReasonAddFriendCustom(username
				+ "同意了你的好友请求", nickName, headimage);
		// Every stored message from this user triggers deleteMessage by user name, so the user's
		// earlier records are removed before the new one is saved.
		List<InviteMessage> msgs = inviteMessgeDao.getMessagesList();
		for (InviteMessage inviteMessage : msgs) {
			if (inviteMessage.getFrom().equals(username)) {
				inviteMessgeDao.deleteMessage(username);
			}
		}
		// 自己封装的javabean
		InviteMessage msg = new InviteMessage();
		msg.setReason(reason);
		msg.setFrom(username);
		msg.setTime(System.currentTimeMillis());
		Log.d(TAG, username + "同意了你的好友请求");
		msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
		notifyNewIviteMessage(msg);
		notifyContactListChanged();
	}

	private void notifyChatMessageListChanged() {
		onRefreshObservable
				.notifyObservers(OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG);
	}

	private void notifyContactListChanged() {
		onRefreshObservable
				.notifyObservers(OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST);
	}

	private void notifyNewIviteMessage(InviteMessage msg) {
		// Saves the record first, then raises the unread marker and refreshes labels and message
		// observers, so the record is already stored when observers are notified.
		saveInviteMsg(msg);
		// 刷新bottom bar消息未读数
		updateUnreadAddressLable();
		// 刷新好友页面ui
		refreshUINewMessage();
	}

	// 退出 然后跳转
	private void quitAndGoToEnterActivity() {
		// Called from the SDK logout callback and from a dialog button. The contact clear runs on
		// the calling thread, while the toast, navigation and finish are posted to the UI thread.
		ContactListControler.getInstance().clearContacts();
		runOnUiThread(new Runnable() {
			public void run() {
				ToastUtil.show("退出成功");
				BaseApplication.getInstance().startActivity(EnterActivity.class);
				finish();
			}
		});
	}

	private void refreshNotifyUnreadCount() {
		// Sets the stored count to 1 and notifies observers only when it is 0. A count of 3 stays
		// 3 and sends no notification.
		int unreadCount = CurrentUserLoginData.getInstance()
				.getNotifyUnreadCount();
		if (unreadCount == 0) {
			CurrentUserLoginData.getInstance().saveNotifyUnreadCount(1);
			onRefreshObservable
					.notifyObservers(OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_MSG);
		}
	}

	private void refreshUINewMessage() {
		// The label update is posted to the UI thread so this method can be called from SDK
		// callbacks. The observer notification runs on the calling thread.
		runOnUiThread(new Runnable() {
			public void run() {
				updateUnreadLabel();

			}
		});
		notifyChatMessageListChanged();
	}

	private void saveInviteMsg(InviteMessage msg) {
		// 保存msg
		inviteMessgeDao.saveMessage(msg);
		// 未读数加1
		refreshNotifyUnreadCount();
	}

	/**
	 * 帐号被移除的dialog
	 */
	private void showAccountRemovedDialog() {
		// Marks the dialog as shown and logs out of the chat SDK first, so the logout happens even
		// if the activity is finishing or the dialog fails. The builder is kept in a field and
		// reused, and its button clears login data and quits to EnterActivity.
		isAccountRemovedDialogShow = true;
		DemoHXSDKHelper.getInstance().logout(true, null);
		String st5 = getResources().getString(R.string.Remove_the_notification);
		if (!isFinishing()) {
			try {
				if (accountRemovedBuilder == null)
					accountRemovedBuilder = new AlertDialog.Builder(this);
				accountRemovedBuilder.setTitle(st5);
				accountRemovedBuilder.setMessage(R.string.em_user_remove);
				accountRemovedBuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								accountRemovedBuilder = null;
								CurrentUserLoginData.getInstance()
										.clearCurrentUserLoginData();
								dialog.dismiss();
								quitAndGoToEnterActivity();

							}
						});
				accountRemovedBuilder.setCancelable(false);
				accountRemovedBuilder.create().show();
				// Set only after show succeeds. An exception while building or showing is logged
				// and leaves the flag false.
				isCurrentAccountRemoved = true;
			} catch (Exception e) {
				EMLog.e(TAG,
						"---------color userRemovedBuilder error"
								+ e.getMessage());
			}

		}

	}

	private void showAuthDialog(final String statusInvestment,final String statusRealname) {

		// Passes both statuses unchanged to AuthenticationActivity when the user confirms.
		CMDialogUtil.showDialog(MainTabActivityBak.this, "未认证用户不能发布融资哦，请先认证",
				"去认证吗？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent3 = new Intent(MainTabActivityBak.this,
								AuthenticationActivity.class);
						intent3.putExtra("statusInvestment", statusInvestment);
						intent3.putExtra("statusRealName", statusRealname);
						startActivity(intent3);
					}

				}, null, true);
	}

	private void showBadgeView() {

		// 需要显示的总数，可以包括有多个来源的未读数字，进行综合
		mNewMsgCount = getUnreadMsgCountTotal();
		int unreadAddressCount = getUnreadAddressCountTotal();

		int total = mNewMsgCount + unreadAddressCount;
		CMLog.i(TAG, "showBadgeView total="
				+ total);
		// The badge is shown only for totals from 1 to 99. A total of 0, or 100 and above, hides
		// it, so 150 unread items show no badge.
		if (total > 0 && total < 100) {
			badgeView.setVisibility(View.VISIBLE);
			badgeView.setBadgeCount(total);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示帐号在别处登录dialog
	 */
	private void showConflictDialog() {
		// Same flow as the removal dialog, but the SDK logout is called with false, and the button
		// clears login data and opens LoginActivity without finishing this activity.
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
								CurrentUserLoginData.getInstance()
										.clearCurrentUserLoginData();
								gotoLogin();
							}
						});
				conflictBuilder.setCancelable(false);
				conflictBuilder.create().show();
				isConflict = true;
			} catch (Exception e) {
				EMLog.e(TAG,
						"---------color conflictBuilder error" + e.getMessage());
			}

		}

	}

	private void showExitAppDialog() {
		// Custom confirmation built from dialog_log_out. OK ends the app; cancel or an outside
		// touch only closes the dialog.
		final Dialog mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_log_out, null);
		// Width is the screen width minus 20 dp in pixels: a 1080 px screen at density 3 gives
		// 1080 - 60 = 1020 px as the minimum width.
		int width = DateUtils.getScreenWidth(this)
				- DensityUtil.dip2px(this, 20.0f);
		int cFullFillWidth = width;
		layout.setMinimumWidth(cFullFillWidth);
		final Window w = mDialog.getWindow();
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

		dialog_cancel_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		dialog_ok_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// exitApp runs first and then the process is killed, so no code in the app runs
				// after this line.
				BaseApplication.getInstance().exitApp();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		mDialog.setContentView(layout);
		mDialog.show();
	}

	private void showLogoutDialog() {
		// Confirming calls logout, which sends the logout request through DaoControler.
		CMDialogUtil.showConfirmDialog(this, "提示", "确定退出登录?", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
			}
		});
	}

	// 弹出分享对话框
	private void showShareDialog() {
		
		// Opens the share dialog with the app's title and download page, built by
		// ShareContentUtil; the remaining arguments are null or 0.
		CMShareDialog.showAlert(
				MainTabActivityBak.this,
				ShareContentUtil
						.getInvestShareContentInfo(
								"私募通APP-中国创业与投资大数据平台",
								"http://m.pedata.example/pedata_down.jsp",
								null,
								null,
								0, null), null);
	}

	private void showTelDialog() {
		// Asks for confirmation before callHotLine places the call.
		CMDialogUtil.showDialog(MainTabActivityBak.this, "提示", "确定要拨打电话？",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						callHotLine();
					}
				}, null, true);

	}

	private void usersAdded(List<String> usernameList) {
		// Receives the whole merged contact list from onContactAdded, not only the new names.
		ContactListControler.getInstance().getEasemobUserList(usernameList);
	}

	@Override
	protected void initView() {
		// Must run after initFragmentView, since the badge is attached to mTabHost, which would
		// still be null before; onCreate keeps that order.
		findViewById(R.id.layout_hotline).setOnClickListener(this);
		badgeView = new BadgeView(this);
		badgeView.setTargetView(mTabHost);
		badgeView.setBadgeMargin(0, 5, 5, 0);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		drawerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		tv_vip_num = (TextView) findViewById(R.id.tv_vip_num);
		tv_get_coupon = (TextView) findViewById(R.id.tv_get_coupon);
		tv_get_vip_rule = (TextView) findViewById(R.id.tv_get_vip_rule);
		tv_authentication = (TextView) findViewById(R.id.tv_authentication);
		iv_myself_head_potrait = (CircleImage) findViewById(R.id.myself_head_potrait);
		tv_myself_user_name = (TextView) findViewById(R.id.myself_user_name);
		// hotline 电话+象形图标
		tv_hotline = (TextView) findViewById(R.id.tv_hotline);
		String htmlStr = "</font><font color='#0a3c78'>+8610 5550 1234</font><font color='#787878'>转 </font><font color='#0a3c78'>6602 </font>";
		// The label is set from HTML so that parts of the number get different colours.
		// imageGetter is passed, but this string has no img tag.
		tv_hotline.setText(Html.fromHtml(htmlStr, imageGetter, null));
		tv_autonym_authentication = (ImageView) findViewById(R.id.tv_autonym_authentication);

		tv_investor_authentication = (TextView) findViewById(R.id.tv_investor_authentication);
		tv_get_coupon.setOnClickListener(this);
		tv_get_vip_rule.setOnClickListener(this);
		tv_authentication.setOnClickListener(this);
		iv_myself_head_potrait.setOnClickListener(this);
		tv_myself_user_name.setOnClickListener(this);
		leftLayout = findViewById(R.id.rl_main_tab_left_menu);

		left_menu_listView = (ListView) drawerLayout
				.findViewById(R.id.left_menu_listView);
		leftMenuAdapter = new LeftMenuAdapter();
		left_menu_listView.setAdapter(leftMenuAdapter);
		left_menu_listView.setCacheColorHint(0);

		// Rows are matched by looking up each title's index in LeftMenuAdapter.data on every
		// click, so reordering that array changes which row opens what without any change here.
		// Three rows open DetailActivity with the same extras and differ only in H5 path and
		// title.
		left_menu_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == getIndexOfTitle("我的权益")) {
				
					String url = UrlUtil.getUrlofH5("product/userRightlist");

					String title = "我的权益";
					Intent intent = new Intent();
					intent.setClass(MainTabActivityBak.this,
							DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE",
							"ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID", url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);

				} else if (position == getIndexOfTitle("我的收藏")) {
					BaseApplication.getInstance().startActivity(
							MyCollectListActivity.class);
				} else if (position == getIndexOfTitle("我的融资")) {
					BaseApplication.getInstance().startActivity(
							MyReleaseFinancingActivity.class);
				} else if (position == getIndexOfTitle("我的圈子")) {
					BaseApplication.getInstance().startActivity(
							TimelineActivity.class);
				}else if (position == getIndexOfTitle("购买记录")) {
					BaseApplication.getInstance().startActivity(
							OrderListActivity.class);
				} else if (position == getIndexOfTitle("系统设置")) {
					BaseApplication.getInstance().startActivity(
							SettingActivity.class);
				} else if (position == getIndexOfTitle("邀请好友")) {
					String url = UrlUtil.getUrlofH5("act/shareInviteDetail");

					String title = "邀请好友";
					Intent intent = new Intent();
					intent.setClass(MainTabActivityBak.this,
							DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE",
							"ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID", url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);
					// Only this branch calls toggleMenu, which closes the drawer because it is
					// open while a row is clicked; the other rows leave it open.
					toggleMenu();
				} else if (position == getIndexOfTitle("意见反馈")) {
					BaseApplication.getInstance().startActivity(
							FeedBackActivity.class);
				} else if (position == getIndexOfTitle("会员体系")) {
					
					String url = UrlUtil.getUrlofH5("pages/member/member_introduction.html");

					String title = "会员体系";
					Intent intent = new Intent();
					intent.setClass(MainTabActivityBak.this,
							DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE",
							"ACTION_NAME_TYPE_SHOW_JUST");
					intent.putExtra("ACTION_NAME_EVENT_ID", url);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
					intent.putExtra("unOpenUrl", 1);
					startActivity(intent);
				}
			}
		});
		tv_vip_num.setText("积分:"+
				CurrentUserLoginData.getInstance().getCreditsValue());
		// 获取头像登录信息+认证信息
		DaoControler.getInstance(this).getUserInfo();
		// User info and both authentication states are requested together. The drawer badge only
		// updates once both authentication replies are in, whichever arrives first.
		DaoControler.getInstance(this).getInvestorAuthentication();
		DaoControler.getInstance(this).getAutonymAuthentication();

	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_get_coupon:
			String url = UrlUtil.getUrlofH5("coupon/exchangeCouponView");

			String title = "兑换优惠券";
			Intent intent = new Intent();
			intent.setClass(MainTabActivityBak.this, DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE",
					"ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", url);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
			intent.putExtra("unOpenUrl", 1);
			startActivity(intent);
			break;
		case R.id.tv_logout:
			showLogoutDialog();
			break;
		case R.id.layout_hotline:
			// 是否拨打电话
			showTelDialog();
			break;
		case R.id.tv_authentication:
			 // 点击认证按钮
			Intent intent3 = new Intent(MainTabActivityBak.this,
					AuthenticationActivity.class);
			// Until both authentication replies have arrived, these fields are null and the extras
			// carry null.
			intent3.putExtra("statusInvestment", statusInvestment);
			intent3.putExtra("statusRealName", statusRealName);
			startActivity(intent3);
			break;
		case R.id.myself_head_potrait:
		case R.id.myself_user_name:
			BaseApplication.getInstance().startActivity(
					MyPageInfoActivity.class);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CMLog.i(TAG, "MainTabActivity onCreate!!");
		// Only the fresh-start branch inflates the layout and builds the tabs. A restore carrying
		// "account_removed" logs out and goes to login, and one carrying "isConflict" goes to
		// login, so neither sets content.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("account_removed", false)) {
			DemoHXSDKHelper.getInstance().logout(true, null);
			finish();
			gotoLogin();
		} else if (savedInstanceState != null
				&& savedInstanceState.getBoolean("isConflict", false)) {
			finish();
			gotoLogin();
		} else {

			// Fresh start: the content view is set before any findViewById, and layoutInflater is
			// set before initFragmentView uses it.
			rootView = LayoutInflater.from(this).inflate(
					R.layout.main_tab_layout, null);
			setContentView(rootView);
			// Tab 0's label is the default remembered tag.
			lastCurrentTag = getResources().getString(mTextviewArray[0]);
			layoutInflater = LayoutInflater.from(this);
			// A conflict flag wins over account removal when both extras are set, and the
			// dialog-shown flags keep either dialog from opening twice.
			if (getIntent().getBooleanExtra("conflict", false)
					&& !isConflictDialogShow) {
				showConflictDialog();
			} else if (getIntent().getBooleanExtra("account_removed", false)
					&& !isAccountRemovedDialogShow) {
				showAccountRemovedDialog();
			}

			// Order matters: initFragmentView creates mTabHost, initView attaches the badge to it,
			// and iniPopupWindow must run before showRightListMenu is used.
			initFragmentView();
			initView();

			iniPopupWindow();

			// 需要时按照已保存的停留页显示
			Intent intent = getIntent();
			if (intent != null) {
				boolean isShowCurrent = intent.getBooleanExtra(
						"mIsNeedToShowSubTab", false);
				if (isShowCurrent) {
					// The stored defaultPage uses the same tens-digit encoding as
					// setCurrentTabToShow: 20 selects tab 2, and the default 0 selects tab 0.
					int defaultPage = PersistTool.getInt("defaultPage", 0);
					mTabHost.setCurrentTab(defaultPage / 10);
				}
			}
			// 版本检测
			AppUpdateControler.onAppUpdate.addObserver(this);
			// The activity starts observing onAppUpdate before the check begins, so update()
			// receives the result; onDestroy removes the observer.
			AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_USER).executeCheckUpdate();

			// 环信初始化
			initHX();
			// 初始化数据库查询缓存
			DatabaseControler.getInstance().initDicSearchListForDB();


			//如果更新了认证信息
			AutonymAuthenticationActivity.onApplyOkObservable.addObserver(this);
			// 头像更新
			UpdateMyInfoActivity.onPortraitUploadOkObservable.addObserver(this);
			// 投资人认证
			OrganizationAuthenticationFragment.onOrgOkObservable.addObserver(this);
			// Each observer added here has a matching deleteObserver call in onDestroy.
			PersonalAuthenticationFragment.onPersonOkObservable.addObserver(this);

			/* 注册成功后 */
			if (CurrentUserLoginData.getInstance().getIsShowSecondPage()) {
				BaseApplication
						.getInstance()
						.startActivity(
								RegisterSecondStepActivity.class,
								RegisterSecondStepActivity.INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN,
								true);
				// The flag is cleared right after the second registration step is started, so that
				// step opens only once.
				CurrentUserLoginData.getInstance().saveIsShowSecondPage(false);
			}

		}

	}

	@Override
	protected void onDestroy() {
		// Also runs after the restore branches of onCreate, where mTabHost is never created, so
		// mTabHost is null-checked before clearing the tabs.
		MaskUtils.dismiss();
		if (mTabHost != null) {
			mTabHost.clearAllTabs();
		}
		AppUpdateControler.onAppUpdate.deleteObserver(this);
		AutonymAuthenticationActivity.onApplyOkObservable.deleteObserver(this);
		UpdateMyInfoActivity.onPortraitUploadOkObservable.deleteObserver(this);
		OrganizationAuthenticationFragment.onOrgOkObservable.deleteObserver(this);
		PersonalAuthenticationFragment.onPersonOkObservable.deleteObserver(this);
		CMLog.d(TAG, "MainTabActivity，onDestroy() ");
		// A pending conflict builder is dropped so its button listener no longer refers to this
		// activity.
		if (conflictBuilder != null) {
			conflictBuilder.create().dismiss();
			conflictBuilder = null;
		}
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(
					connectionListener);
		}
		if (groupChangeListener != null) {
			EMGroupManager.getInstance().removeGroupChangeListener(
					groupChangeListener);
		}
		// Any exception from unregisterReceiver, such as for a receiver that was never registered,
		// is ignored so that super.onDestroy still runs.
		try {
			// 注销广播接收者
			unregisterReceiver(internalDebugReceiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	// 收到新的intent时检查是否需要弹出冲突或帐号移除对话框
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Runs the same conflict-then-removal check as onCreate, for intents delivered to an
		// instance that is already running.
		if (intent.getBooleanExtra("conflict", false)
				&& !isConflictDialogShow) {
			showConflictDialog();
		} else if (intent.getBooleanExtra("account_removed", false)
				&& !isAccountRemovedDialogShow) {
			showAccountRemovedDialog();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CMLog.d(TAG, "onResume ");
		CMLog.d(TAG,
				"onResume() mIsNeedToShowSubTab=" + mIsNeedToShowSubTab
						+ "   mSubTabIndexToShow=" + mSubTabIndexToShow);
		// Uses the static request from setCurrentTabToShow once. mSubTabIndexToShow stays set, so
		// getSubTabIndex can still read it.
		if (mIsNeedToShowSubTab) {
			mIsNeedToShowSubTab = false;
			mTabHost.setCurrentTab(mSubTabIndexToShow / 10);
		}

		// While a conflict or removal is pending, labels are not refreshed and the SDK is not told
		// the activity resumed.
		if (!isConflict && !isCurrentAccountRemoved) {
			updateUnreadLabel();
			updateUnreadAddressLable();
			EMChatManager.getInstance().activityResumed();
		}

		// unregister this event listener when this activity enters the
		// background
		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });

		// On each resume the drawer adapter is told whether a newer version exists and is redrawn.
		boolean isHasNewVersion = AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_CHECK).getIsHasNewVersion();
		leftMenuAdapter.setHasNewVersion(isHasNewVersion);
		leftMenuAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// isConflict and account_removed are read back in onCreate, which then goes to login
		// instead of rebuilding the screen.
		outState.putBoolean(ACTION_IS_SHOW_ACTIVITY, true);
		outState.putString("lastCurrentTag", lastCurrentTag);
		outState.putBoolean("isConflict", isConflict);
		outState.putBoolean("account_removed",
				isCurrentAccountRemoved);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		// Pairs with registerEventListener in onResume, so onEvent is not called while the
		// activity is stopped.
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onStop();
	}

	/**
	 * 链接到服务器
	 * 
	 */
	public class MyConnectionListener implements EMConnectionListener {

		@Override
		public void onConnected() {
			// When groups and contacts are both synced, the ready notification is sent from a new
			// thread. Otherwise each unsynced list is fetched on its own, and only in this case is
			// the blacklist checked and fetched.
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
			// The dialogs are shown on the UI thread. Only error codes -1023 and -1014 lead to an
			// action, and any other disconnect is ignored.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// -1023: 帐号被移除，-1014: 帐号在其他设备登陆
					if (error == -1023) {
						showAccountRemovedDialog();
					} else if (error == -1014) {
						showConflictDialog();
					}
				}
			});
		}
	}

	/**
	 * MyContactListener 联系人变化listener
	 * 
	 */
	public class MyContactListener implements EMContactListener {

		@Override
		public void onContactAdded(List<String> usernameList) {
			CMLog.i(TAG, "好友变化listener MyContactListener onContactAdded--新好友列表 usernameList=" + usernameList.toString());
            try {
                List<String> users = EMContactManager.getInstance().getContactUserNames();

                CMLog.i(TAG, "好友变化listener MyContactListener onContactAdded-- 已有好友 usernameList=" + users.toString());
                // Merges the new names into the SDK's existing contact names without duplicates:
                // existing [a, b] plus added [b, c] gives [a, b, c]. A failure to read the
                // existing names is caught and printed, and then usersAdded is not called.
                for (String tmp : usernameList) {
                    if (!users.contains(tmp)) {
                        users.add(tmp);
                    }
                }
                CMLog.i(TAG, "好友变化listener MyContactListener onContactAdded-- 添加完新好友列表 usernameList=" + users.toString());
                usersAdded(users);
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
		}

		@Override
		public void onContactAgreed(String username) {
			// 好友请求被同意，主动添加用户
			NotifyUtil.notifyVibrateAndSoundByConfig();
			CMLog.i(TAG, "好友变化listener MyContactListener onContactAgreed--username=" + username);
			CMLog.d(TAG, username + "同意了你的好友请求");
			// Only starts the nickname lookup; no invite record is built in this method.
			getNickNameAndCustomAgreedInviteMessage(username);

		}

		@Override
		public void onContactDeleted(final List<String> usernameList) {
			// 被删除
			CMLog.i(TAG, "好友变化listener MyContactListener onContactDeleted--usernameList=" + usernameList.toString());
			// Each removed name is dropped from the in-memory contact map, the user table and the
			// invite table on the calling thread. initHX creates userDao and inviteMessgeDao
			// before it registers this listener.
			Map<String, User> localUsers = ((DemoHXSDKHelper) HXSDKHelper
					.getInstance()).getContactList();
			// 删除数据库中的db
			for (String username : usernameList) {
				localUsers.remove(username);
				userDao.deleteContact(username);
				inviteMessgeDao.deleteMessage(username);
			}
			runOnUiThread(new Runnable() {
				public void run() {
					// An open chat with any removed user is closed before observers are told that
					// contacts and messages changed.
					String st10 = getResources().getString(
							R.string.have_you_removed);
					// 如果正在与此用户的聊天页面
					if (ChatActivity.activityInstance != null
							&& usernameList
									.contains(ChatActivity.activityInstance
											.getToChatUsername())) {
						ChatActivity.activityInstance.finish();
					}
					updateUnreadLabel();

					notifyContactListChanged();
					notifyChatMessageListChanged();
				}
			});

		}

		@Override
		public void onContactInvited(String username, String reason) {
			// 收到好友邀请

			// 如果已经在黑名单里面则不提示
			if (isInBlackList(username)) {
				return;
			}
			// An invite counts as new only when no stored non-group record comes from the same
			// user. Such records are then deleted and replaced; a new invite notifies and raises
			// the unread marker, while a repeat invite is saved without either.
			boolean isNewInvited = true;
			CMLog.i(TAG, " listener MyContactListener onContactInvited"
					+ "--username=" + username + "   reason=" + reason);
			List<InviteMessage> msgs = inviteMessgeDao.getMessagesList();
			for (InviteMessage tmp : msgs) {
				String from = tmp.getFrom();
				if ((tmp.getGroupId() != null)) {
					continue;
				}
				if (from.equals(username)) {
					isNewInvited = false;
					break;
				}
			}

			for (InviteMessage inviteMessage : msgs) {
				if ((inviteMessage.getGroupId() != null)) {
					continue;
				}
				if (inviteMessage.getFrom().equals(username)) {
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
			if (isNewInvited) {
				NotifyUtil.notifyVibrateAndSoundByConfig();
				notifyNewIviteMessage(msg);
			} else {
				inviteMessgeDao.saveMessage(msg);
			}
		}

		@Override
		public void onContactRefused(String username) {
			// 参考同意，被邀请实现此功能,demo未实现
			Log.d(username, username + "拒绝了你的好友请求");
			CMLog.i(TAG, "好友变化listener MyContactListener onContactRefused--username=" + username);
		}

	}

	public class MyGroupChangeListener implements EMGroupChangeListener {

		@Override
		public void onInvitationReceived(String groupId, String groupName,
				String inviter, String reason) {

			// The invitation is only recorded when the group is already in the local group list;
			// otherwise it is dropped.
			boolean hasGroup = false;
			for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
				if (group.getGroupId().equals(groupId)) {
					hasGroup = true;
					break;
				}
			}
			if (!hasGroup) {
				return;
			}

			String st3 = getResources().getString(
					R.string.Invite_you_to_join_a_group_chat);
			// Adds a locally built received text message to the group conversation, with a random
			// UUID as its id so each call gets a distinct id.
			EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
			msg.setChatType(EMMessage.ChatType.GroupChat);
			msg.setFrom(inviter);
			msg.setTo(groupId);
			msg.setMsgId(UUID.randomUUID().toString());
			msg.addBody(new TextMessageBody(inviter + " " + st3));
			EMChatManager.getInstance().saveMessage(msg);
			// If GroupsActivity is on top, its onResume is called directly to reload the group
			// list.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					updateUnreadLabel();
					// 刷新群聊页面
					if (CommonUtils.getTopActivity(MainTabActivityBak.this).equals(
							GroupsActivity.class.getName())) {
						GroupsActivity.instance.onResume();
					}
				}
			});

		}

		@Override
		public void onApplicationReceived(String groupId, String groupName,
				String applyer, String reason) {

			// 存入新邀请消息
			InviteMessage msg = new InviteMessage();
			// A join application becomes a BEAPPLYED invite record that carries the group id and
			// name. It is saved through notifyNewIviteMessage, so it also raises the unread
			// marker.
			msg.setFrom(applyer);
			msg.setTime(System.currentTimeMillis());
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

			String st4 = getResources().getString(
					R.string.Agreed_to_your_group_chat_application);
			// An accepted application is stored the same way as a group invitation, as a locally
			// built received message from the accepter.
			EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
			msg.setChatType(EMMessage.ChatType.GroupChat);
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
					// 刷新群聊页面
					if (CommonUtils.getTopActivity(MainTabActivityBak.this).equals(
							GroupsActivity.class.getName())) {
						GroupsActivity.instance.onResume();
					}
				}
			});

		}

		@Override
		public void onApplicationDeclined(String groupId, String groupName,
				String decliner, String reason) {
			// 得到申请被拒绝，demo未实现

		}

		@Override
		public void onInvitationAccpted(String groupId, String inviter,
				String reason) {
			// 得到批准

		}

		@Override
		public void onInvitationDeclined(String groupId, String invitee,
				String reason) {
			// 得到不批准，demo未实现

		}

		@Override
		public void onUserRemoved(String groupId, String groupName) {
			// 提示用户被T了，demo省略此步骤
			// 刷新ui
			runOnUiThread(new Runnable() {
				public void run() {
					// Unlike the other group callbacks, this one catches and logs any exception
					// raised during the refresh.
					try {
						updateUnreadLabel();
						// 刷新群聊页面
						if (CommonUtils.getTopActivity(MainTabActivityBak.this).equals(
								GroupsActivity.class.getName())) {
							GroupsActivity.instance.onResume();
						}
					} catch (Exception e) {
						EMLog.e(TAG,
								"refresh exception " + e.getMessage());
					}
				}
			});
		}

		@Override
		public void onGroupDestroy(String groupId, String groupName) {
			// 群被解散
			// 提示用户群被解散,demo省略
			// 刷新ui
			runOnUiThread(new Runnable() {
				public void run() {
					updateUnreadLabel();
					// 刷新群聊页面
					if (CommonUtils.getTopActivity(MainTabActivityBak.this).equals(
							GroupsActivity.class.getName())) {
						GroupsActivity.instance.onResume();
					}
				}
			});

		}

	}

	boolean isInBlackList(String user) {
		List<String> blacklist = EMContactManager.getInstance()
				.getBlackListUsernames();
		// A null or empty blacklist gives false.
		return blacklist != null && blacklist.size() > 0
				&& blacklist.contains(user);
	}

	private static void setUserHearder(String username, User user) {
		// Picks the contact's index letter from its nickname, or from the user name when the
		// nickname is empty; the chosen name must be non-empty, or charAt(0) throws.
		// "item_new_friends" gets an empty header and a leading digit gets "#". Otherwise the
		// pinyin initial of the first character is uppercased, and anything outside a to z falls
		// back to "#". For example, "Tom" gives "T" and "9ine" gives "#".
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

	User setUserHead(String username) {
		// Applies the same header rules as setUserHearder to a new User that holds only username,
		// and returns that User.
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

	/**
	 * 获取好友列表
	 */
	static void asyncFetchContactsFromServer() {
		// On success the fetched names go to ContactListControler. Only the error path reports to
		// the contacts sync listener, with false.
		HXSDKHelper.getInstance().asyncFetchContactsFromServer(
				new EMValueCallBack<List<String>>() {

					@Override
					public void onSuccess(List<String> usernames) {
						BaseApplication.getInstance().getApplicationContext();

						EMLog.d("asyncFetchContactsFromServer success roster", "contacts size: "
								+ usernames.size());
						ContactListControler.getInstance().getEasemobUserList(usernames);
					}

					@Override
					public void onError(int error, String errorMsg) {
						HXSDKHelper.getInstance().notifyContactsSyncListener(false);
					}

				});
	}

	static void asyncFetchGroupsFromServer() {
		HXSDKHelper.getInstance().asyncFetchGroupsFromServer(new EMCallBack() {

			@Override
			public void onSuccess() {
				HXSDKHelper.getInstance().noitifyGroupSyncListeners(true);

				// Mirrors onConnected: readiness for events is announced only once both groups and
				// contacts are synced.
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

	/**
	 * 获取黑名单列表
	 */
	static void asyncFetchBlackListFromServer() {
		// Saves the fetched blacklist in the contact manager before reporting sync success, so
		// isInBlackList sees it afterwards.
		HXSDKHelper.getInstance().asyncFetchBlackListFromServer(new EMValueCallBack<List<String>>(){

					@Override
					public void onSuccess(List<String> value) {
						EMContactManager.getInstance().saveBlackList(value);
						HXSDKHelper.getInstance().notifyBlackListSyncListener(true);
					}

					@Override
					public void onError(int error, String errorMsg) {
						HXSDKHelper.getInstance().notifyBlackListSyncListener(false);
					}
				});
	}

	// 根据环信ID获取昵称
	private void getNickNameAndCustomAgreedInviteMessage(final String easemobID) {
		// Starts the lookup through DaoControler; nothing here waits for its result.
		DaoControler.getInstance(this).getNickNameByEasemobID(easemobID);
	}

	void updateShowView(final AppUpdateResultInfo info) {
		// Posts the same update prompt as update() to the UI thread, so it can be called from a
		// background thread.
		runOnUiThread(new Runnable() {
			public void run() {
				boolean isAutoCheckOn = PersistTool.getBoolean(
						"IS_AUTO_CHECK_UPDATE_ON", true);
				AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_AUTO).showPromptDialog(MainTabActivityBak.this, info, isAutoCheckOn);
			}
		});
	}
}
