/*
 * Opens the event lists, the investor list and the organisation directory through
 * BaseApplication.startActivity, the way the home menu does, with StubServerRule answering each
 * screen's requests. Filter tests tap a filter label, pick a row in the latest ListPopupWindow,
 * await the list reply and then check every row. The last two tests bind adapters without any
 * screen, to check row recycling and refresh counts. Every screen opened is recorded in screens
 * and taken down after the test.
 */
package com.evvinor.pedata.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.EventMaListAdapter;
import com.evvinor.pedata.ui.adapter.EventQuitListAdapter;
import com.evvinor.pedata.ui.adapter.InvestFinancingAdapter;
import com.evvinor.pedata.ui.adapter.PopListAdapter;
import com.evvinor.pedata.ui.adapter.ProjectAlbumAdapter;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The event lists and the organisation directory, opened as the home menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class EventsAndDirectoriesTest {

    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Filled by openFromHomeMenu and searchFrom, so closeScreens reaches search screens as well.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** Destroyed screens stop listening to DaoControler. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** Starts the screen as the home menu does (BaseApplication.startActivity(X.class, "P", "S")). */
    private <T extends Activity> T openFromHomeMenu(Class<T> cls) {
        // Builds the screen from the intent the application itself started, so the extras are the
        // ones the menu passes.
        BaseApplication.getInstance().startActivity(cls, "P", "S");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static ListAdapter rows(XListView list) {
        // The cast assumes the XListView always wraps its adapter with header and footer; rows()
        // then indexes data rows only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void investmentEventsArePagedAndFilteredByAnIndustry() throws Exception {
        // Calls rule.dao() before the screen opens, as the other tests here do.
        rule.dao();
        EventInvestActivity screen = openFromHomeMenu(EventInvestActivity.class);
        // the industry dictionary fills the first filter
        rule.await(13);
        // The first list reply under id 37 gives a page of 10 rows.
        rule.await(37);
        XListView list = (XListView) screen.findViewById(R.id.lv_find_second_listview);
        assertEquals(10, rows(list).getCount());

        // the footer asks for the next page
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        rule.await(37);
        // 13 after the second page shows the 3 new rows were appended to the first 10, not put in
        // their place.
        assertEquals(13, rows(list).getCount());

        screen.findViewById(R.id.tv_find_org_select1).performClick();
        ListPopupWindow industries = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(industries.isShowing());
        // row 0 is 全部
        industries.performItemClick(1);
        rule.await(37);
        // A filtered reply replaces the list: fewer than 10 rows remain, where appending would
        // keep at least the first 13.
        assertTrue(rows(list).getCount() > 0 && rows(list).getCount() < 10);
        // the filter reads as the industry its events name
        assertEquals("互联网 ▼", ((TextView) screen.findViewById(R.id.tv_find_org_select1)).getText().toString());
        for (int i = 0; i < rows(list).getCount(); i++) {
            assertEquals("1", ((EventInvestListInfo) rows(list).getItem(i)).epIndustryId);
            assertEquals("互联网", ((EventInvestListInfo) rows(list).getItem(i)).epIndustryNameCn);
        }

        // the round dictionary fills the second filter
        rule.await(15);
        screen.findViewById(R.id.tv_find_org_select2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        rule.await(37);
        assertEquals("天使轮 ▼", ((TextView) screen.findViewById(R.id.tv_find_org_select2)).getText().toString());
        assertTrue(rows(list).getCount() > 0);
        for (int i = 0; i < rows(list).getCount(); i++) {
            assertEquals("天使轮", ((EventInvestListInfo) rows(list).getItem(i)).investRoundNameCn);
        }
    }

    /** Taps the title bar's search icon and searches the keyword on the search screen it opens. */
    private SearchActivity searchFrom(Activity from, String key) {
        ((ViewGroup) from.findViewById(R.id.titleBarView)).getChildAt(2).performClick();
        // The search icon is child 2 of the title bar view.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        screens.add(screen);
        ((EditText) screen.get().findViewById(R.id.et_search)).setText(key);
        screen.get().findViewById(R.id.tv_search).performClick();
        return screen.get();
    }

    @Test
    public void theEventAndInvestorSearchesFindSeedItemsByKeyword() throws Exception {
        rule.dao();
        SearchActivity search = searchFrom(openFromHomeMenu(EventInvestActivity.class), "星河");
        List<BaseInfo> found = rule.await(80);
        assertEquals(1, found.size());
        assertEquals("星河科技融资事件", ((SearchResultInfo) found.get(0)).title);
        ListView results = (ListView) search.findViewById(R.id.lv_result);
        // Position 1 of the list's own adapter is the first result, as position 0 is a header. The
        // detail gets the invest type and the found item's id.
        results.performItemClick(results.getAdapter().getView(1, null, results), 1, 1);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ACTION_NAME_TYPE_INVEST", detail.getStringExtra("ACTION_NAME_TYPE"));
        assertEquals("i001", detail.getStringExtra("ACTION_NAME_EVENT_ID"));

        // The investor screen's search returns a result of type "person".
        searchFrom(openFromHomeMenu(InvestorListActivity.class), "王");
        found = rule.await(80);
        assertEquals(1, found.size());
        assertEquals("person", ((SearchResultInfo) found.get(0)).type);
        assertEquals("王明", ((SearchResultInfo) found.get(0)).title);
    }

    @Test
    public void anOrgFoundInTheDirectoryIsCollectedAndOpens() throws Exception {
        // Collecting an org from the directory is done as a logged-in user.
        rule.dao().userLogin("13800000001", "pass1234");
        rule.await(DaoControler.NET_USER_LOGIN_ACTION_ID);
        FindOrgnizationActivity screen = openFromHomeMenu(FindOrgnizationActivity.class);
        rule.await(11);
        XListView list = (XListView) screen.findViewById(R.id.lv_find_second_listview);
        FindSecondOrgInfo org = (FindSecondOrgInfo) rows(list).getItem(0);

        // The row is built straight from the adapter and its collect icon is clicked without the
        // row being attached to the list.
        rows(list).getView(0, null, list).findViewById(R.id.iv_collect).performClick();
        assertEquals(-1, rule.await(65).get(0).error);
        rule.dao().checkCollect(org.orgId, "机构");
        // A fresh collect check confirms the server stored the collect made from the row.
        assertTrue(((CollectCheckInfo) rule.await(DaoControler.NET_COLLECT_CHECK_ACTION_ID).get(0)).isCollect);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        rows(list).getView(0, null, list).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ACTION_NAME_TYPE_ORG", detail.getStringExtra("ACTION_NAME_TYPE"));
        assertEquals(org.orgId, detail.getStringExtra("ACTION_NAME_EVENT_ID"));

        // a row names its organisation's type; the type filter still selects by the type's id
        assertEquals("案例数： 20        北京   |   VC",
                ((TextView) rows(list).getView(0, null, list).findViewById(R.id.tv_desp)).getText().toString());
        rule.await(20);
        screen.findViewById(R.id.tv_find_org_select2).performClick();
        // row 0 is 全部
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        rule.await(11);
        // This screen's labels have no space before ▼, unlike the event filters.
        assertEquals("PE▼", ((TextView) screen.findViewById(R.id.tv_find_org_select2)).getText().toString());
        assertTrue(rows(list).getCount() > 0);
        for (int i = 0; i < rows(list).getCount(); i++) {
            assertEquals("PE", ((FindSecondOrgInfo) rows(list).getItem(i)).orgType);
        }
        // the region filter offers provinces; 广东 selects the PE firm in its city 深圳
        rule.await(18);
        screen.findViewById(R.id.tv_find_org_select1).performClick();
        // Row 3 of the region list is the province, and the reply holds one org whose headquarters
        // is a city in it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(3);
        rule.await(11);
        assertEquals("广东▼", ((TextView) screen.findViewById(R.id.tv_find_org_select1)).getText().toString());
        assertEquals(1, rows(list).getCount());
        assertEquals("深圳", ((FindSecondOrgInfo) rows(list).getItem(0)).orgHeadquartersPlace);
    }

    /** Binds a tagged item, then the same recycled row to an item without tags. */
    private static int tagsLeftOnRecycledRow(CommonAdapter adapter, BaseInfo tagged, BaseInfo untagged) {
        // Binds a first row with no convertView and checks it got one tag chip. It then passes
        // that same row as convertView for the untagged item, returning how many chips are left on
        // it.
        List<BaseInfo> items = new ArrayList<BaseInfo>();
        items.add(tagged);
        items.add(untagged);
        adapter.refreshAll(items);
        View row = adapter.getView(0, null, null);
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.flow_layout_tags)).getChildCount());
        return ((ViewGroup) adapter.getView(1, row, null).findViewById(R.id.flow_layout_tags)).getChildCount();
    }

    @Test
    public void aRecycledRowShowsNoTagsOfTheItemItShowedBefore() {
        EventMaListInfo ma = new EventMaListInfo();
        ma.tags = Arrays.asList("并购");
        // Three adapters get a fresh info whose tags were never set, while ProjectAlbumAdapter
        // gets an explicitly empty list, so both cases must clear the old chips.
        assertEquals(0, tagsLeftOnRecycledRow(new EventMaListAdapter(), ma, new EventMaListInfo()));
        EventQuitListInfo exit = new EventQuitListInfo();
        exit.tags = Arrays.asList("退出");
        assertEquals(0, tagsLeftOnRecycledRow(new EventQuitListAdapter(), exit, new EventQuitListInfo()));
        FindProjectInfo project = new FindProjectInfo();
        project.tags = Arrays.asList("教育");
        FindProjectInfo noTags = new FindProjectInfo();
        noTags.tags = new ArrayList<String>();
        assertEquals(0, tagsLeftOnRecycledRow(new ProjectAlbumAdapter(), project, noTags));
        InvestFinancingInfo need = new InvestFinancingInfo();
        need.tags = Arrays.asList("医疗");
        assertEquals(0, tagsLeftOnRecycledRow(new InvestFinancingAdapter(), need, new InvestFinancingInfo()));
    }

    @Test
    public void theMeetingListHasOneRowPerMeeting() {
        List<BaseInfo> meetings = new ArrayList<BaseInfo>();
        for (int i = 0; i < 12; i++) {
            MettingListInfo meeting = new MettingListInfo();
            meeting.meetingNameCn = "峰会" + i;
            meetings.add(meeting);
        }
        PopListAdapter adapter = new PopListAdapter();
        // refreshAll replaces the contents: 3 rows, then 12, not 15.
        adapter.refreshAll(meetings.subList(0, 3));
        assertEquals(3, adapter.getCount());
        adapter.refreshAll(meetings);
        assertEquals(12, adapter.getCount());
        assertEquals("峰会11", ((TextView) adapter.getView(11, null, null)
                .findViewById(R.id.item_home_meetting_main_title_tv)).getText().toString());
    }
}
