/*
 * Tests DaoControler's reply delivery against a local JDK HttpServer that answers the
 * collect-check path with fixed JSON. setUp passes the server address to HttpConnectionHelper
 * through a system property, and tearDown clears it. Replies reach the shared listener, which
 * records each call as a Reply. One test waits on the main looper for an online reply, and the
 * other turns off the network and checks that requests fail at once with code 2.
 */
package com.evvinor.pedata.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.common.CMApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoControlerTest {

    /** One call of onResponseResult. */
    private static class Reply {
        final List<BaseInfo> list;
        final int actionId;
        final int resultCode;

        Reply(List<BaseInfo> list, int actionId, int resultCode) {
            this.list = list;
            this.actionId = actionId;
            this.resultCode = resultCode;
        }
    }

    private final List<Reply> replies = new ArrayList<Reply>();
    /**
     * Replies are appended in call order, so index 0 holds the first request's result.
     */
    private final RequestResultListener listener = new RequestResultListener() {
        @Override
        public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
            replies.add(new Reply(resultInfoList, actionId, resultCode));
        }
    };
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        CMApplication.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/APP_BACK/collect/check", exchange -> {
            byte[] answer = "{\"success\":true,\"msg\":\"\",\"total\":1,\"isCollect\":true}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Points HttpConnectionHelper's requests at this server; the context above includes the
        // APP_BACK prefix, so request paths are matched under it.
        System.setProperty(HttpConnectionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // removeListener is static, so the listener is held beyond this test instance and is
        // removed before the next test runs.
        DaoControler.removeListener(listener);
        // Clearing the property keeps later tests from addressing this server after it stops.
        System.clearProperty(HttpConnectionHelper.SERVER_PROPERTY);
        server.stop(0);
    }

    @Test
    public void deliversTheParsedReplyToARegisteredListenerWithItsActionId() throws Exception {
        // The reply arrives later, so only the call's return value is checked here.
        assertTrue(DaoControler.getInstance(listener).checkCollect("42", "1"));

        long deadline = System.currentTimeMillis() + 10000;
        // The reply comes through the main looper, so the looper is idled on each pass. The
        // 10-second wall-clock limit makes a missing reply fail on the size check below instead of
        // hanging.
        while (replies.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, replies.size());
        Reply reply = replies.get(0);
        assertEquals(DaoControler.NET_COLLECT_CHECK_ACTION_ID, reply.actionId);
        // Result code 1 comes with a parsed list whose first item carries the JSON's isCollect
        // value.
        assertEquals(1, reply.resultCode);
        assertTrue(((CollectCheckInfo) reply.list.get(0)).isCollect);
    }

    @Test
    public void offlineRequestsReportCode2UnderTheRequestsOwnActionId() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the requests answer right away without contacting the server.
        shadowOf(manager).setActiveNetworkInfo(null);
        DaoControler controler = DaoControler.getInstance(listener);

        controler.checkCollect("42", "1");
        controler.releaseFinancing(0, 0, "co", "10", "", 1, "p", "d", 1, "100", "10", 1, "use", "me",
                "138", "", "", "light", 1, 1, "", "", "2020", "", "");

        // No looper idling is needed, because both offline replies were delivered during the calls
        // themselves.
        assertEquals(2, replies.size());
        assertEquals(DaoControler.NET_COLLECT_CHECK_ACTION_ID, replies.get(0).actionId);
        // The releaseFinancing reply is expected under its own action id 48, not under the id of
        // the earlier request.
        assertEquals(48, replies.get(1).actionId);
        for (Reply reply : replies) {
            // Each offline reply carries code 2 and a null list.
            assertEquals(2, reply.resultCode);
            assertNull(reply.list);
        }
    }
}
