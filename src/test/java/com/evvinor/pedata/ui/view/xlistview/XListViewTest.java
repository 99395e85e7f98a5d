/*
 * Checks when XListView asks its listener for the next page. A click on the footer, the last row
 * of the adapter XListView wraps, calls onLoadMore only when pull-load is enabled, no load is
 * running and the footer is not in its no-data state.
 */
package com.evvinor.pedata.ui.view.xlistview;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    private XListView list;
    private int loadMoreCalls;

    @Before
    public void setUp() {
        list = new XListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
    }

    private void tapFooter() {
        ListAdapter adapter = list.getAdapter();
        // The footer view built by getView receives the click, as a tap on the list's last row
        // would.
        adapter.getView(adapter.getCount() - 1, null, list).performClick();
    }

    @Test
    public void asksForTheNextPageOnlyWhenEnabledIdleAndMoreRemain() {
        tapFooter();
        assertEquals(0, loadMoreCalls);

        list.setPullLoadEnable(true);
        tapFooter();
        tapFooter();
        // The second tap comes while the first load is still running and is ignored.
        assertEquals(1, loadMoreCalls);

        list.stopLoadMore();
        list.setFooterStateNoData();
        tapFooter();
        // stopLoadMore ends the load, but the no-data footer still blocks the tap.
        assertEquals(1, loadMoreCalls);

        list.stopRefresh();
        tapFooter();
        // stopRefresh lifts the no-data state, so a tap loads again.
        assertEquals(2, loadMoreCalls);
    }
}
