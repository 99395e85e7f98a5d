/*
 * Robolectric tests that drive the QK report screens, the report details screen and the news list
 * against the StubServerRule. Each test calls rule.dao(), starts a screen through BaseApplication,
 * and builds the started activity with openStarted, which records its controller. It then waits on
 * the rule for numbered replies and checks the unwrapped adapter rows or the intents the screens
 * start. After each test, closeScreens tears down every recorded controller. Some tests swap the
 * shadow ConnectivityManager's active network to simulate going offline.
 */
package com.evvinor.pedata.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FooReportListInfo;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.info.QkMonthRepListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.news.NewsListActivity;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The QK report lists and the news list, opened as the channel page opens them. */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndNewsTest {

    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Holds controllers from openStarted, plus the report controller added directly in the offline
     * PDF test, so closeScreens can end them whether the test passes or fails.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** Destroyed screens stop listening to DaoControler. */
    @After
    public void closeScreens() {
        // If a screen were left alive, it would keep listening and could react to replies awaited
        // by later tests.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** Builds the activity the application was just asked to start. */
    private <T extends Activity> T openStarted(Class<T> cls) {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // sees a new start; the class check fails early instead of building the wrong screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the screen sends its
        // first requests before the caller awaits them.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static ListAdapter rows(ListView list) {
        // The cast assumes the ListView has header or footer views; the wrapped adapter's count
        // and items cover only the data rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void tap(AdapterView<?> grid, int position) {
        // For a ListView, getAdapter() returns the header wrapper, so callers pass
        // getHeaderViewsCount() plus the row index to land on a data row.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void qkReportsAreFilteredByKindAndType() throws Exception {
        rule.dao();
        BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "ReportQKFragment");
        BlackFragmentActivity screen = openStarted(BlackFragmentActivity.class);
        // ReportQKFragment answers 186 first and then 166; 166 also carries every later filter and
        // search, so each change is followed by await(166).
        rule.await(186);
        rule.await(166);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals(10, rows(list).getCount());

        // kinds: 全部, 免费报告, 付费报告
        tap((AdapterView<?>) screen.findViewById(R.id.gv_kind), 2);
        // Position 2 is the third kind; the list is replaced rather than extended: 10 rows become
        // 4, all with reportType "2".
        rule.await(166);
        assertEquals(4, rows(list).getCount());
        for (int i = 0; i < rows(list).getCount(); i++) {
            assertEquals("2", ((FooReportListInfo) rows(list).getItem(i)).reportType);
        }

        // types of 付费报告: 行业报告, 年度报告
        tap((AdapterView<?>) screen.findViewById(R.id.gv_sort), 0);
        // Position 0 narrows the paid reports to their first type, which takes the list from 4
        // rows to 2.
        rule.await(166);
        assertEquals(2, rows(list).getCount());
    }

    @Test
    public void qkReportsAreSearchedByKeywordAndEachRowOpensItsOwnReport() throws Exception {
        rule.dao();
        BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "ReportQKFragment");
        BlackFragmentActivity screen = openStarted(BlackFragmentActivity.class);
        rule.await(186);
        rule.await(166);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();

        ((EditText) screen.findViewById(R.id.et_main_tab_title_middle)).setText("医疗");
        // The search reissues 166 with the text from the title field; two of the stub rows contain
        // the keyword.
        screen.findViewById(R.id.tv_report_search).performClick();
        rule.await(166);
        assertEquals(2, rows(list).getCount());
        for (int i = 0; i < rows(list).getCount(); i++) {
            FooReportListInfo row = (FooReportListInfo) rows(list).getItem(i);
            assertTrue(row.nameCn.contains("医疗"));
            tap(list, list.getHeaderViewsCount() + i);
            // The fragment starts the report through its host activity, so the intent is read from
            // that screen's shadow; each call consumes one intent, which pairs each tap with its
            // own row.
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(row.reportId, intent.getStringExtra("reportId"));
        }
    }

    @Test
    public void everyQkDataRowOpensAFreeReportWithItsDetails() throws Exception {
        rule.dao();
        BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "SeasonReportFragment");
        BlackFragmentActivity screen = openStarted(BlackFragmentActivity.class);
        rule.await(164);
        // SeasonReportFragment waits on 164 and then 167 before lv_reports is filled.
        rule.await(167);
        ListView list = (ListView) screen.findViewById(R.id.lv_reports);
        assertTrue(rows(list).getCount() > 0);
        for (int i = 0; i < rows(list).getCount(); i++) {
            QkMonthRepListInfo row = (QkMonthRepListInfo) rows(list).getItem(i);
            tap(list, list.getHeaderViewsCount() + i);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(ReportDetailsActivity.class.getName(), intent.getComponent().getClassName());
            // This details screen is built by hand and is not added to screens, so the loop must
            // destroy it itself.
            ActivityController<ReportDetailsActivity> report = Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup();
            rule.await(30);
            assertEquals(row.reportNameCn, ((TextView) report.get().findViewById(R.id.tv_report_title)).getText().toString());
            // Every row of this list is expected to show the same series text.
            assertEquals("行业报告", ((TextView) report.get().findViewById(R.id.tv_report_series)).getText().toString());
            // the report's PDF is fetched before the next report opens (replies reach every open screen)
            rule.await(89);
            // Destroying the screen before the next tap leaves one details screen listening when
            // the next 30 and 89 replies arrive.
            report.pause().stop().destroy();
        }
    }

    @Test
    public void aReportWhosePdfCannotBeFetchedSaysSoAndOpensNoReader() throws Exception {
        rule.dao();
        // the connection drops right after the screen, given the details, asks for the download address
        final ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        RequestResultListener dropAfterDetails = new RequestResultListener() {
            @Override
            public void onResponseResult(List<BaseInfo> list, int actionId, int resultCode, int otherFlag) {
                if (actionId == 30) {
                    // The post runs only after the current callback returns, so the screen handles
                    // reply 30 with the network still up and sees it gone by the download.
                    new Handler(Looper.getMainLooper()).post(() -> shadowOf(manager).setActiveNetworkInfo(null));
                }
            }
        };
        // The listener is registered alongside the screen, so it sees the same action ids.
        DaoControler.getInstance(dropAfterDetails);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailsActivity.class);
        intent.putExtra("reportId", "204");
        ActivityController<ReportDetailsActivity> report = Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup();
        screens.add(report);
        // The finally block removes the listener even when an await throws, so it cannot drop the
        // network in later tests.
        try {
            rule.await(119);
            rule.await(89);
        } finally {
            DaoControler.removeListener(dropAfterDetails);
        }
        // A failed PDF fetch must show the failure toast and leave no reader intent queued on the
        // screen.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(report.get()).getNextStartedActivity());
    }

    @Test
    public void theNewsListIsSearchedByKeywordAndOpensTheArticle() throws Exception {
        rule.dao();
        // Type 2 is passed as an int extra; the first reply to 153 fills one page of 10 rows.
        BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 2);
        NewsListActivity screen = openStarted(NewsListActivity.class);
        rule.await(153);
        ListView list = (ListView) screen.findViewById(R.id.lv_news);
        assertEquals(10, rows(list).getCount());

        ((EditText) screen.findViewById(R.id.et_search_text)).setText("星河");
        screen.findViewById(R.id.tv_news_search).performClick();
        rule.await(153);
        assertEquals(1, rows(list).getCount());
        NewsListInfo news = (NewsListInfo) rows(list).getItem(0);
        assertTrue(news.title.contains("星河"));

        // The first data row sits after any header views.
        tap(list, list.getHeaderViewsCount());
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsListDetailActivity.class.getName(), article.getComponent().getClassName());
        // The default of 0 makes a missing extra fail unless the row's newsId is itself 0.
        assertEquals(news.newsId, article.getIntExtra("INTENT_ACTION_KEY_NEWS_ID", 0));
    }

    @Test
    public void aNewsPageThatFailedOfflineIsLoadedOnceTheNetworkIsBack() throws Exception {
        // growNews("4", 25) is called before rule.dao(), so the news list holds more than the one
        // page that is loaded first.
        rule.server.growNews("4", 25);
        rule.dao();
        BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 2);
        NewsListActivity screen = openStarted(NewsListActivity.class);
        rule.await(153);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        // The current network is saved so the same NetworkInfo can be restored after the offline
        // attempt.
        NetworkInfo online = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        screen.onLoadMore();
        // The test still waits on 153 after the offline load, so the failed page is settled before
        // the network returns.
        rule.await(153);
        network.setActiveNetworkInfo(online);
        screen.onLoadMore();
        rule.await(153);
        // 10 rows from the first page plus 10 from the retried page give 20, so the offline
        // attempt added no rows and the retry loaded exactly one page.
        assertEquals(20, rows((ListView) screen.findViewById(R.id.lv_news)).getCount());
    }
}
