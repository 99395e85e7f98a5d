/*
 * Starts the app's screens under Robolectric against the stub server and follows what the app
 * does. Each Activity is built from the Intent the previous screen fired, popped from the shadow
 * application's started-activity queue. StubServerRule collects DaoControler replies, and the
 * tests await them by action id before reading views, so view checks never race the network. After
 * each test the static observables are cleared and every started screen is destroyed, so observers
 * from one test do not react in the next. The RealTabHost shadows let TabHost run its own code so
 * the main tab can build its TabWidget.
 */
package com.evvinor.pedata.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.tool.PersistTool;
import com.easemob.chatuidemo.activity.AddContactActivity;
import com.evvinor.pedata.R;
import com.evvinor.pedata.controller.AppUpdateControler;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.support.RealTabHost;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.AutonymAuthenticationActivity;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.EnterActivity;
import com.evvinor.pedata.ui.activity.FindOrgnizationActivity;
import com.evvinor.pedata.ui.activity.InvestorListActivity;
import com.evvinor.pedata.ui.activity.LoginActivity;
import com.evvinor.pedata.ui.activity.LoginCodeActivity;
import com.evvinor.pedata.ui.activity.MyReleaseFinancingActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.SettingActivity;
import com.evvinor.pedata.ui.activity.UpdateMyInfoActivity;
import com.evvinor.pedata.ui.activity.buy.OrderListActivity;
import com.evvinor.pedata.ui.activity.guide.UserGuideActivity;
import com.evvinor.pedata.ui.activity.news.NewsListActivity;
import com.evvinor.pedata.ui.activity.rights.MyRightsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineActivity;
import com.evvinor.pedata.ui.fragment.follow.CollectFragment;
import com.evvinor.pedata.ui.fragment.follow.EventInvestAttendFragment;
import com.evvinor.pedata.ui.fragment.home.DatabaseFragment;
import com.evvinor.pedata.ui.activity.timeline.TimelinePublishActivity;
import com.evvinor.pedata.ui.fragment.home.OrganizationAuthenticationFragment;
import com.evvinor.pedata.ui.fragment.home.PersonalAuthenticationFragment;
import com.evvinor.pedata.ui.main.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The app's start from the launcher intent, the main tab, its drawer and the update check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartTest {

    @Rule
    public StubServerRule rule = new StubServerRule();

    // Every controller built by start, so destroyScreens can take each one down. Tests that
    // destroy a screen early remove it from here first, so it is not destroyed twice.
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    @Before
    public void listen() {
        // Calls dao() before each test so the rule is registered with DaoControler before any
        // screen sends a request.
        rule.dao();
    }

    /** The screens' static observables outlive a test, and so would the screens observing them. */
    @After
    public void destroyScreens() {
        for (BaseObservable observable : new BaseObservable[]{LoginActivity.onUserLoginObservable,
                LoginCodeActivity.onUserLoginObservable, UserGuideActivity.onUserGuideReadedObservable,
                AutoUserLoginControler.onAutoUserLoginObservable, AppUpdateControler.onAppUpdate,
                MainTabActivity.onRefreshObservable}) {
            // The observers are cleared before the screens are destroyed, so no destroyed screen
            // is still notified in the next test.
            observable.deleteObservers();
        }
        for (ActivityController<?> controller : started) {
            // Pause, stop and destroy follow the lifecycle order from the resumed state that
            // setup() leaves.
            controller.pause().stop().destroy();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // Builds the Activity class named in the Intent's component and runs setup() with that
        // Intent, so the screen starts with the extras the app put in.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Runs the main looper and its clock until the app starts a screen, and returns that intent. */
    private static Intent nextStart() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            // idleFor advances the looper clock 200 ms each round, so delayed posts fire too.
            // getNextStartedActivity pops one Intent from the queue, or returns null when the
            // queue is empty.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen started");
    }

    private static void assertScreen(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    private void logIn() throws InterruptedException {
        rule.dao().userLogin("13800000001", "pass1234");
        // Reply 1 answers the login. Awaiting it stores the session before any screen starts.
        rule.await(1);
    }

    /** The main tab as EnterActivity starts it. */
    private MainTabActivity mainTab() throws Exception {
        // Starting the main tab directly skips the guide and login screens; the session from logIn
        // is already stored.
        return (MainTabActivity) start(new Intent(app(), MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstRunShowsTheGuideThenLoginThenTheMainTabWithTheProfileHeader() throws Exception {
        // The launcher Intent resolved from the manifest must name EnterActivity, the screen every
        // run begins with.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertScreen(EnterActivity.class, launcher);
        Activity enter = start(launcher);

        // On a first run the guide screen comes next, and its start button leads on to the login
        // screen.
        Intent guide = nextStart();
        assertScreen(UserGuideActivity.class, guide);
        start(guide).findViewById(R.id.bt_user_guide_start).performClick();

        Intent loginIntent = nextStart();
        assertScreen(LoginActivity.class, loginIntent);
        Activity login = start(loginIntent);
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1);
        ((EditText) login.findViewById(R.id.et_phone_mail)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass1234");
        // Page 1 of the login pager holds the phone and password fields filled above. The click
        // sends the login, answered as reply 1.
        login.findViewById(R.id.bt_login).performClick();
        rule.await(1);

        Intent main = nextStart();
        assertScreen(MainTabActivity.class, main);
        // EnterActivity is finishing once the main tab is started.
        assertTrue(enter.isFinishing());
        MainTabActivity tab = (MainTabActivity) start(main);
        TabWidget tabs = ((FragmentTabHost) tab.findViewById(android.R.id.tabhost)).getTabWidget();
        // Four indicators inside the TabWidget is something the RealTabHost shadows make possible;
        // the default shadow does not place them there.
        assertEquals(4, tabs.getTabCount());
        // the selected tab's icon is told apart from the others'
        assertEquals(R.drawable.main_tab_database_on, tabIcon(tabs, 0));
        // tabIcon reads the drawable for the current state, so the selected tab 0 yields its "on"
        // resource and tab 1 yields its "off" one.
        assertEquals(R.drawable.main_tab_invest_off, tabIcon(tabs, 1));
        // each bottom tab shows its title under the icon
        assertEquals("精品报告", ((TextView) tabs.getChildTabViewAt(3).findViewById(R.id.textview)).getText().toString());

        // Replies 70, 87 and 88 follow the main tab's start. The profile header and statuses are
        // read only after all three are handled.
        rule.await(70);
        rule.await(87);
        rule.await(88);
        assertEquals("张投资", text(tab, R.id.myself_user_name));
        // both certifications passed at the same time: the statuses are kept and the real-name badge shown
        assertEquals("1", CurrentUserLoginData.getInstance().getStatusRealname());
        assertEquals("1", CurrentUserLoginData.getInstance().getStatusInvestment());
        ImageView badge = (ImageView) tab.findViewById(R.id.tv_autonym_authentication);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // getCreatedFromResId shows the badge came from the real-name badge resource, not only
        // that some image is visible.
        assertEquals(R.drawable.autonym_authentication_icon, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals("积分:120", text(tab, R.id.tv_vip_num));
    }

    @Test
    public void aSecondStartWithAStoredTokenLogsInAgainToTheMainTab() throws Exception {
        // Logging in first leaves a token stored. Blanking the session key below leaves
        // EnterActivity only the token to log in with.
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        // a new run of the app: only the stored token is left
        PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);

        Activity enter = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // Reply 71 answers the automatic login that EnterActivity sends. Only after it is the main
        // tab started and EnterActivity finished.
        rule.await(71);
        assertScreen(MainTabActivity.class, nextStart());
        assertTrue(enter.isFinishing());
        assertTrue(LoginDao.isUserLogin());
    }

    @Test
    public void theUpdateCheckFindsTheNewerVersionDownloadsItAndHandsItToTheInstaller() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();

        Dialog prompt = null;
        long deadline = System.currentTimeMillis() + 15000;
        // The update prompt appears some time after the main tab starts. The clock is advanced 200
        // ms a round until a showing dialog holds the new-version title, for at most 15 seconds.
        while (prompt == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.textView_new_version_title) != null) {
                    prompt = dialog;
                }
            }
            Thread.sleep(10);
        }
        assertNotNull("no update prompt", prompt);
        assertEquals("新版  2.0  更新", ((TextView) prompt.findViewById(R.id.textView_new_version_title)).getText().toString());
        // The controller reached through UPDATE_BY_CHECK reports that it found a newer version.
        assertTrue(AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_CHECK).getIsHasNewVersion());

        // Accepting starts the download, shown by the toast and by progress notification 0.
        prompt.findViewById(R.id.tv_ok).performClick();
        assertEquals("开始下载……", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("no progress notification", shadowOf(notifications).getNotification(0));
        // The install Intent is fired when the download ends, and by then notification 0 has been
        // cancelled.
        Intent install = nextStart();
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The downloaded file must equal, byte for byte, the pedata.apk resource read from the
        // test classpath.
        try (InputStream served = getClass().getResourceAsStream("/files/pedata.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        // The main tab stays open while the installer is started.
        assertFalse(tab.isFinishing());
    }

    @Test
    public void theDrawersLogoutReturnsToTheStartWhichAsksForALoginAgain() throws Exception {
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        MainTabActivity tab = mainTab();
        // toggleMenu opens the drawer so its logout entry can be clicked.
        tab.toggleMenu();
        tab.findViewById(R.id.tv_logout).performClick();
        // Confirming the dialog sends the logout, answered as reply 47, after which the toast
        // shows and the tab finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rule.await(47);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tab.isFinishing());

        Intent enter = nextStart();
        assertScreen(EnterActivity.class, enter);
        start(enter);
        // the server dropped the token with the logout, so the auto-login fails
        rule.await(71);
        // A failed automatic login sends the user to the login screen and leaves them logged out.
        assertScreen(LoginActivity.class, nextStart());
        assertFalse(LoginDao.isUserLogin());
    }

    @Test
    public void aLogoutAfterAnAutoLoginOpensOneLoginScreenAndTheOldScreensHearNoMore() throws Exception {
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        rule.await(71);
        // The automatic login from the start screen leads to the main tab.
        Intent main = nextStart();
        // finished screens are destroyed, as on a device
        started.remove(0).pause().stop().destroy();
        MainTabActivity tab = (MainTabActivity) start(main);
        tab.toggleMenu();
        tab.findViewById(R.id.tv_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rule.await(47);
        Intent enter = nextStart();
        // The finished main tab is destroyed before the next start, as the start screen was above.
        started.remove(0).pause().stop().destroy();

        start(enter);
        rule.await(71);
        assertScreen(LoginActivity.class, nextStart());
        // Three more seconds on the clock start nothing further, so exactly one login screen was
        // opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app()).getNextStartedActivity());
        for (BaseObservable observable : new BaseObservable[]{AppUpdateControler.onAppUpdate,
                AutonymAuthenticationActivity.onApplyOkObservable, UpdateMyInfoActivity.onPortraitUploadOkObservable,
                OrganizationAuthenticationFragment.onOrgOkObservable, PersonalAuthenticationFragment.onPersonOkObservable}) {
            // None of these static observables keeps an observer once the screens that registered
            // on it are destroyed.
            assertEquals(0, observable.countObservers());
        }
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        tab.toggleMenu();
        ListView menu = (ListView) tab.findViewById(R.id.left_menu_listView);
        // The expected screens in drawer order. DetailActivity is listed twice because entries 1
        // and 6 both open it.
        Class<?>[] screens = {MyRightsActivity.class, DetailActivity.class, MyReleaseFinancingActivity.class,
                TimelineActivity.class, OrderListActivity.class, SettingActivity.class, DetailActivity.class};
        // The drawer adapter holds exactly one entry per screen listed.
        assertEquals(screens.length, menu.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // performItemClick with a null view works by position. Each click's Intent is popped
            // before the next click, so the queue matches one to one.
            menu.performItemClick(null, i, i);
            assertScreen(screens[i], shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void theDrawersInvitePageShowsNoBottomButtons() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        tab.toggleMenu();
        ((ListView) tab.findViewById(R.id.left_menu_listView)).performItemClick(null, 1, 1);
        Intent invite = shadowOf(app()).getNextStartedActivity();
        // Entry 1 opens DetailActivity with this title extra. Started with it, the page shows none
        // of the four bottom buttons.
        assertEquals("邀请好友", invite.getStringExtra("ACTION_NAME_TYPE_TITLE"));
        Activity page = start(invite);
        for (int id : new int[]{R.id.ib_comment, R.id.ib_purchase, R.id.ib_share2, R.id.ib_message}) {
            // isShown is false whether the button itself or one of its parents is hidden.
            assertFalse(page.findViewById(id).isShown());
        }
    }

    private static int tabIcon(TabWidget tabs, int index) {
        ImageView icon = (ImageView) tabs.getChildTabViewAt(index).findViewById(R.id.imageview);
        // getCurrent picks the drawable for the view's present state, so a state-list icon yields
        // either its selected or its unselected resource.
        return shadowOf(icon.getDrawable().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void theHomeTitleBarsAddIconDropsDownTheMenuWhoseEntriesStartTheirScreens() throws Exception {
        logIn();
        // The chat login is run and its reply (53) awaited before the main tab is started.
        AutoUserLoginControler.getInstance().loginEasemobInBackground();
        rule.await(53);
        MainTabActivity tab = mainTab();
        Class<?>[] screens = {TimelinePublishActivity.class, AddContactActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The menu closes after each pick, so the icon is clicked again on every round and the
            // latest popup is fetched afresh.
            tab.findViewById(R.id.iv_main_tab_title_add).performClick();
            PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            ((ListView) menu.getContentView().findViewById(R.id.lv_popup_list)).performItemClick(null, i, i);
            assertFalse(menu.isShowing());
            assertScreen(screens[i], shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void theHomeTabShowsTheSeededNewsAndItsMenuOpensTheDirectories() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        // Reply 99 fills the home list with the first page of news.
        rule.await(99);

        ListView list = (ListView) tab.findViewById(R.id.fragment_database_listview);
        // Position 2 is the first news row, because the list has two header views before it.
        NewsListInfo first = (NewsListInfo) list.getItemAtPosition(2);
        assertTrue(first.title, first.title.startsWith("新闻第"));
        View row = list.getAdapter().getView(2, null, list);
        // The row view built for that position shows the title among its texts.
        assertTrue(texts(row).contains(first.title));

        tab.findViewById(R.id.ll_find_organization).performClick();
        Intent org = nextStart();
        assertScreen(FindOrgnizationActivity.class, org);
        assertEquals("S", org.getStringExtra("P"));
        tab.findViewById(R.id.ll_find_investor).performClick();
        assertScreen(InvestorListActivity.class, nextStart());
    }

    private static ListAdapter rows(ListView list) {
        // The home lists wrap their adapter for header and footer views. The wrapped adapter holds
        // only the data rows, so its count is the number of rows loaded.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void tapFooter(ListView list) {
        // The footer is the wrapper's last position, and clicking it asks for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    @Test
    public void theHomeTabShowsTheHotKeywordsEventsMeetingsAndBannerItAskedFor() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        // Reply 151 carries the hot keywords. The first text in the flow layout is the fixed
        // label, followed by one text per keyword.
        rule.await(151);
        View keys = tab.findViewById(R.id.flow_layout_hot_keys);
        List<String> firstKeys = texts(keys);
        assertTrue(firstKeys.size() > 1 && firstKeys.get(0).equals("热词:"));
        tab.findViewById(R.id.iv_refresh_hot_keys).performClick();
        rule.await(151);
        // After the refresh asks again, the keywords shown differ from the first set.
        assertFalse(firstKeys.equals(texts(keys)));

        ListView list = (ListView) tab.findViewById(R.id.fragment_database_listview);
        tab.findViewById(R.id.ll_new_event).performClick();
        rule.await(9);
        // The event filter loads a first page of 10 rows, answered as reply 9.
        assertEquals(10, rows(list).getCount());
        list.performItemClick(null, 2, 2);
        // Item position 2 maps to data row 0 because of the two headers, and that row's eventId
        // goes out as the extra.
        assertEquals(((FacadeListInfo) rows(list).getItem(0)).eventId, nextStart().getStringExtra("ACTION_NAME_EVENT_ID"));
        tab.findViewById(R.id.ll_meeting).performClick();
        rule.await(10);
        assertTrue(rows(list).getCount() > 0);
        list.performItemClick(null, 2, 2);
        // A meeting opens with an extra ending in "mid=" and the meeting id; for example, meeting
        // 5 gives "...mid=5".
        assertTrue(nextStart().getStringExtra("ACTION_NAME_EVENT_ID").endsWith("mid=" + ((MettingListInfo) rows(list).getItem(0)).meetingId));

        // a pull to refresh asks for the banner and for the config that shows it
        ViewGroup banner = (ViewGroup) tab.findViewById(R.id.viewpager_advertise);
        // The banner starts hidden until the refresh below brings its data.
        assertEquals(View.GONE, banner.getVisibility());
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DatabaseFragment) {
                ((DatabaseFragment) fragment).onRefresh();
            }
        }
        // onRefresh is answered by replies 81 and 150, after which the banner is shown.
        rule.await(81);
        rule.await(150);
        assertEquals(View.VISIBLE, banner.getVisibility());
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The banner child tagged 0 is the first page. Clicking it opens ReportDetailsActivity
            // for report "200".
            if (Integer.valueOf(0).equals(banner.getChildAt(i).getTag())) {
                banner.getChildAt(i).performClick();
            }
        }
        Intent report = nextStart();
        assertScreen(ReportDetailsActivity.class, report);
        assertEquals("200", report.getStringExtra("reportId"));
    }

    @Test
    public void theHomeNewsListPagesToTheTotalAndKeepsItsRowsWhileTheNewsScreenPages() throws Exception {
        // The server is made to hold 25 news items, so the home list fills in pages of 10: 10,
        // then 20, then 25.
        rule.server.growNews("4", 25);
        logIn();
        MainTabActivity tab = mainTab();
        rule.await(99);
        ListView list = (ListView) tab.findViewById(R.id.fragment_database_listview);
        tapFooter(list);
        rule.await(99);
        tapFooter(list);
        rule.await(99);
        Set<Integer> ids = new HashSet<Integer>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            ids.add(((NewsListInfo) rows(list).getItem(i)).newsId);
        }
        // Collecting ids in a set shows that no page repeated another page's rows.
        assertEquals(25, ids.size());
        tapFooter(list);
        // Once all 25 are loaded, a further footer click only shows the all-loaded toast.
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        // the news screen asks for the same news type and pages it
        tab.findViewById(R.id.iv_check_more_news).performClick();
        Intent news = nextStart();
        assertScreen(NewsListActivity.class, news);
        ListView newsList = (ListView) start(news).findViewById(R.id.lv_news);
        // The news screen pages with its own reply id, 153. After two pages it holds 20 rows,
        // while the home list keeps its 25.
        rule.await(153);
        tapFooter(newsList);
        rule.await(153);
        assertEquals(20, rows(newsList).getCount());
        assertEquals(25, rows(list).getCount());
    }

    @Test
    public void backOnTheHomeTabTheListShowsTheNewsFromItsFirstPageAgain() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        rule.await(99);
        ListView list = (ListView) tab.findViewById(R.id.fragment_database_listview);
        tapFooter(list);
        rule.await(99);
        // The list is moved to events and then away from the home tab, before the test returns to
        // the home tab.
        tab.findViewById(R.id.ll_new_event).performClick();
        rule.await(9);
        TabWidget tabs = ((FragmentTabHost) tab.findViewById(android.R.id.tabhost)).getTabWidget();
        tabs.getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getChildTabViewAt(0).performClick();
        rule.await(99);
        // Back on the home tab, the news filter is shown as selected again, in black text.
        assertEquals(Color.BLACK, ((TextView) tab.findViewById(R.id.tv_ll_news)).getCurrentTextColor());
        assertEquals(10, rows(list).getCount());
        assertTrue(rows(list).getItem(0) instanceof NewsListInfo);
        tapFooter(list);
        rule.await(99);
        // The reset list has 10 rows, and one footer click brings it to 12, the same as paging
        // from the first page.
        assertEquals(12, rows(list).getCount());
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        // Searches depth first through each fragment's child fragments and returns the first
        // instance of the class, or null when none matches.
        for (Fragment fragment : manager.getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
            T inner = fragment(fragment.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void backOnTheFollowTabItsListsShowTheirFirstPageAgainAndTheEventsFilterByIndustry() throws Exception {
        logIn();
        // the followed events are those of the followed tags: all five hold 13 events
        for (int i = 1; i <= 5; i++) {
            // Follows tags t1 to t5, awaiting each reply so the follows are stored before the tab
            // loads.
            rule.dao().attentionAdd("t" + i, "1");
            rule.await(DaoControler.NET_ATTENTION_ADD_ACTION_ID);
        }
        for (int i = 0; i < 12; i++) {
            // Twelve collects, two more than a page of 10, so the collect list needs a second
            // page.
            rule.dao().addCollect("e" + i, "投资");
            rule.await(DaoControler.NET_ADD_COLLECT_ACTION_ID);
        }
        MainTabActivity tab = mainTab();
        TabWidget tabs = ((FragmentTabHost) tab.findViewById(android.R.id.tabhost)).getTabWidget();
        tabs.getChildTabViewAt(3).performClick();
        // Opening tab 3 loads the followed events (reply 37) and the collects (reply 66).
        rule.await(37);
        rule.await(66);
        View events = fragment(tab.getSupportFragmentManager(), EventInvestAttendFragment.class).getView();
        ListView eventList = (ListView) events.findViewById(R.id.lv_find_second_listview);
        ListView collectList = (ListView) fragment(tab.getSupportFragmentManager(), CollectFragment.class)
                .getView().findViewById(R.id.lv_find_second_listview);
        // One footer click on each list loads the rest: 13 events and 12 collects.
        tapFooter(eventList);
        rule.await(37);
        tapFooter(collectList);
        rule.await(66);
        assertEquals(13, rows(eventList).getCount());
        assertEquals(12, rows(collectList).getCount());

        tabs.getChildTabViewAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getChildTabViewAt(3).performClick();
        rule.await(37);
        rule.await(66);
        // Back on the tab, both lists show only their first page of 10 again.
        assertEquals(10, rows(eventList).getCount());
        assertEquals(10, rows(collectList).getCount());

        // the industry filter lists the industry dictionary; row 0 is 全部
        rule.await(13);
        // Reply 13, the industry dictionary the filter popup lists, is awaited before the popup is
        // opened.
        events.findViewById(R.id.tv_find_org_select1).performClick();
        ListPopupWindow industries = shadowOf(app()).getLatestListPopupWindow();
        assertTrue(industries.isShowing());
        // Row 0 of the popup is the all-industries entry, so row 1 is the first real industry.
        // Picking it re-requests the events as reply 37 and relabels the filter.
        industries.performItemClick(1);
        rule.await(37);
        assertEquals("互联网 ▼", ((TextView) events.findViewById(R.id.tv_find_org_select1)).getText().toString());
        // The filtered page holds between 1 and 9 rows, and every row has industry id "1".
        assertTrue(rows(eventList).getCount() > 0 && rows(eventList).getCount() < 10);
        for (int i = 0; i < rows(eventList).getCount(); i++) {
            assertEquals("1", ((EventInvestListInfo) rows(eventList).getItem(i)).epIndustryId);
        }
    }

    @Test
    public void afterTheConflictNoticeTheNextLoginOpensANewMainScreenForThatAccount() throws Exception {
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        MainTabActivity tab = mainTab();
        // A new Intent with conflict=true on the running main tab shows the conflict alert.
        // Confirming it starts EnterActivity and finishes the tab.
        started.get(started.size() - 1).newIntent(new Intent(app(), MainTabActivity.class).putExtra("conflict", true));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent enter = nextStart();
        assertScreen(EnterActivity.class, enter);
        assertTrue(tab.isFinishing());
        start(enter);
        // The start screen then opens the login screen rather than the main tab.
        Intent loginIntent = nextStart();
        assertScreen(LoginActivity.class, loginIntent);
        Activity login = start(loginIntent);
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1);
        ((EditText) login.findViewById(R.id.et_phone_mail)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass5678");
        // A second seeded account logs in. The new main tab's header, filled after reply 70, shows
        // that account's name and points.
        login.findViewById(R.id.bt_login).performClick();
        rule.await(1);
        Intent main = nextStart();
        assertScreen(MainTabActivity.class, main);
        MainTabActivity second = (MainTabActivity) start(main);
        rule.await(70);
        assertEquals("李创业", text(second, R.id.myself_user_name));
        assertEquals("积分:30", text(second, R.id.tv_vip_num));
    }

    @Test
    public void aMainScreenRecreatedAfterTheConflictNoticeGoesBackToTheStart() throws Exception {
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        mainTab();
        ActivityController<?> controller = started.get(started.size() - 1);
        controller.newIntent(new Intent(app(), MainTabActivity.class).putExtra("conflict", true));
        Bundle saved = new Bundle();
        // The state is saved after the conflict Intent has been handled. A new instance created
        // from that state finishes itself and starts EnterActivity.
        controller.saveInstanceState(saved);
        ActivityController<MainTabActivity> restored = Robolectric.buildActivity(MainTabActivity.class).create(saved);
        assertScreen(EnterActivity.class, nextStart());
        assertTrue(restored.get().isFinishing());
        // This instance is not in started, so it is destroyed here.
        restored.destroy();
    }

    private static List<String> texts(View view) {
        // Collects every TextView's text depth first; other leaf views add nothing.
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
