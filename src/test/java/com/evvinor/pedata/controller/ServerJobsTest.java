/*
 * Sends requests through the app's own DaoControler, HTTP helper and parser to the stub server and
 * checks the parsed rows. The tests cover a login being refused and then accepted with its session
 * stored, a collect added and then seen by the check and the list, and news pages reaching the
 * server.
 */
package com.evvinor.pedata.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's own request path (DaoControler, HttpConnectionHelper, parser) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Collect calls need a session, so the login reply must show error -1 before a test goes on.
     */
    private void logIn() throws InterruptedException {
        rule.dao().userLogin("13800000001", "pass1234");
        assertEquals(-1, rule.await(DaoControler.NET_USER_LOGIN_ACTION_ID).get(0).error);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneKeepsTokenAndSession() throws Exception {
        rule.dao().userLogin("13800000001", "wrong");
        BaseInfo refused = rule.await(DaoControler.NET_USER_LOGIN_ACTION_ID).get(0);
        // A refused login gives error 1 and a non-empty message, and the user stays logged out.
        assertEquals(1, refused.error);
        assertFalse(CMTextUtils.isEmpty(refused.msg));
        assertFalse(LoginDao.isUserLogin());

        logIn();
        assertTrue(LoginDao.isUserLogin());
        // A successful login stores a non-empty session under this key. Later requests send it as
        // the JSESSIONID cookie.
        assertFalse(CMTextUtils.isEmpty(PersistTool.getString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", "")));

        rule.dao().checkCollect("1", "1");
        // An error of -1 here shows that the stored session is accepted on the next call.
        assertEquals(-1, rule.await(DaoControler.NET_COLLECT_CHECK_ACTION_ID).get(0).error);
    }

    @Test
    public void aCollectAddedIsCheckedAndListed() throws Exception {
        logIn();
        rule.dao().addCollect("2", "1");
        assertEquals(-1, rule.await(DaoControler.NET_ADD_COLLECT_ACTION_ID).get(0).error);

        rule.dao().checkCollect("2", "1");
        assertTrue(((CollectCheckInfo) rule.await(DaoControler.NET_COLLECT_CHECK_ACTION_ID).get(0)).isCollect);

        rule.dao().getCollectList(0, "1");
        // Page 0 of the collects for the same second argument; its first row is the collect just
        // added, data id "2".
        List<BaseInfo> collects = rule.await(66);
        assertEquals("2", ((CollectListInfo) collects.get(0)).dataId);
    }

    @Test
    public void aListsSecondPageDiffersFromItsFirst() throws Exception {
        // Two pages of 3 items each. Different first ids show that the page index reaches the
        // server.
        rule.dao().getNewsList(0, 3, "");
        List<BaseInfo> first = rule.await(33);
        rule.dao().getNewsList(1, 3, "");
        List<BaseInfo> second = rule.await(33);
        assertEquals(-1, first.get(0).error);
        assertEquals(-1, second.get(0).error);
        assertNotEquals(((NewsListInfo) first.get(0)).newsId, ((NewsListInfo) second.get(0)).newsId);
    }
}
