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
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.tool.PersistTool;
import com.evvinor.pedata.R;
import com.evvinor.pedata.controller.AppUpdateControler;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.support.RealTabHost;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.EnterActivity;
import com.evvinor.pedata.ui.activity.FindOrgnizationActivity;
import com.evvinor.pedata.ui.activity.InvestorListActivity;
import com.evvinor.pedata.ui.activity.LoginActivity;
import com.evvinor.pedata.ui.activity.LoginCodeActivity;
import com.evvinor.pedata.ui.activity.MyReleaseFinancingActivity;
import com.evvinor.pedata.ui.activity.SettingActivity;
import com.evvinor.pedata.ui.activity.buy.OrderListActivity;
import com.evvinor.pedata.ui.activity.guide.UserGuideActivity;
import com.evvinor.pedata.ui.activity.rights.MyRightsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineActivity;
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
import java.util.List;

/** The app's start from the launcher intent, the main tab, its drawer and the update check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartTest {

    @Rule
    public StubServerRule rule = new StubServerRule();

    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    @Before
    public void listen() {
        rule.dao();
    }

    /** The screens' static observables outlive a test, and so would the screens observing them. */
    @After
    public void destroyScreens() {
        for (BaseObservable observable : new BaseObservable[]{LoginActivity.onUserLoginObservable,
                LoginCodeActivity.onUserLoginObservable, UserGuideActivity.onUserGuideReadedObservable,
                AutoUserLoginControler.onAutoUserLoginObservable, AppUpdateControler.onAppUpdate,
                MainTabActivity.onRefreshObservable}) {
            observable.deleteObservers();
        }
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Runs the main looper and its clock until the app starts a screen, and returns that intent. */
    private static Intent nextStart() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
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
        rule.await(1);
    }

    /** The main tab as EnterActivity starts it. */
    private MainTabActivity mainTab() throws Exception {
        return (MainTabActivity) start(new Intent(app(), MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstRunShowsTheGuideThenLoginThenTheMainTabWithTheProfileHeader() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertScreen(EnterActivity.class, launcher);
        Activity enter = start(launcher);

        Intent guide = nextStart();
        assertScreen(UserGuideActivity.class, guide);
        start(guide).findViewById(R.id.bt_user_guide_start).performClick();

        Intent loginIntent = nextStart();
        assertScreen(LoginActivity.class, loginIntent);
        Activity login = start(loginIntent);
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1);
        ((EditText) login.findViewById(R.id.et_phone_mail)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass1234");
        login.findViewById(R.id.bt_login).performClick();
        rule.await(1);

        Intent main = nextStart();
        assertScreen(MainTabActivity.class, main);
        assertTrue(enter.isFinishing());
        MainTabActivity tab = (MainTabActivity) start(main);
        assertEquals(4, ((FragmentTabHost) tab.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());

        rule.await(70);
        rule.await(87);
        rule.await(88);
        assertEquals("张投资", text(tab, R.id.myself_user_name));
        // both certifications passed at the same time: the statuses are kept and the real-name badge shown
        assertEquals("1", CurrentUserLoginData.getInstance().getStatusRealname());
        assertEquals("1", CurrentUserLoginData.getInstance().getStatusInvestment());
        ImageView badge = (ImageView) tab.findViewById(R.id.tv_autonym_authentication);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.drawable.autonym_authentication_icon, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals("积分:120", text(tab, R.id.tv_vip_num));
    }

    @Test
    public void aSecondStartWithAStoredTokenLogsInAgainToTheMainTab() throws Exception {
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        // a new run of the app: only the stored token is left
        PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);

        Activity enter = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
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
        assertTrue(AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_CHECK).getIsHasNewVersion());

        prompt.findViewById(R.id.tv_ok).performClick();
        assertEquals("开始下载……", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("no progress notification", shadowOf(notifications).getNotification(0));
        Intent install = nextStart();
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        try (InputStream served = getClass().getResourceAsStream("/files/pedata.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        assertFalse(tab.isFinishing());
    }

    @Test
    public void theDrawersLogoutReturnsToTheStartWhichAsksForALoginAgain() throws Exception {
        logIn();
        PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
        MainTabActivity tab = mainTab();
        tab.toggleMenu();
        tab.findViewById(R.id.tv_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rule.await(47);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tab.isFinishing());

        Intent enter = nextStart();
        assertScreen(EnterActivity.class, enter);
        start(enter);
        // the server dropped the token with the logout, so the auto-login fails
        rule.await(71);
        assertScreen(LoginActivity.class, nextStart());
        assertFalse(LoginDao.isUserLogin());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        tab.toggleMenu();
        ListView menu = (ListView) tab.findViewById(R.id.left_menu_listView);
        Class<?>[] screens = {MyRightsActivity.class, DetailActivity.class, MyReleaseFinancingActivity.class,
                TimelineActivity.class, OrderListActivity.class, SettingActivity.class, DetailActivity.class};
        assertEquals(screens.length, menu.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(null, i, i);
            assertScreen(screens[i], shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void theHomeTabShowsTheSeededNewsAndItsMenuOpensTheDirectories() throws Exception {
        logIn();
        MainTabActivity tab = mainTab();
        rule.await(99);

        ListView list = (ListView) tab.findViewById(R.id.fragment_database_listview);
        NewsListInfo first = (NewsListInfo) list.getItemAtPosition(2);
        assertTrue(first.title, first.title.startsWith("新闻第"));
        View row = list.getAdapter().getView(2, null, list);
        assertTrue(texts(row).contains(first.title));

        tab.findViewById(R.id.ll_find_organization).performClick();
        Intent org = nextStart();
        assertScreen(FindOrgnizationActivity.class, org);
        assertEquals("S", org.getStringExtra("P"));
        tab.findViewById(R.id.ll_find_investor).performClick();
        assertScreen(InvestorListActivity.class, nextStart());
    }

    private static List<String> texts(View view) {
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
