/*
 * A JUnit rule that brackets each test. before() hands CMApplication the Robolectric application,
 * starts StubServer on port 0 and sets SERVER_PROPERTY to its port. after() unregisters from
 * DaoControler, clears the property and stops the server. In between, the rule is the DaoControler
 * listener, storing every reply with its action id until a test takes it with await.
 */
package com.evvinor.pedata.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.common.CMApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import com.evvinor.pedata.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in server in-process on a free port, points the app at it through the
 * pedata.server setting, and collects the replies DaoControler delivers.
 */
public class StubServerRule extends ExternalResource implements RequestResultListener {

    public StubServer server;
    /**
     * Each entry is {actionId, result list}. Replies may be added off the test thread, so the list
     * is only touched while synchronized on the rule.
     */
    private final List<Object[]> replies = new ArrayList<Object[]>();

    @Override
    protected void before() throws Throwable {
        CMApplication.init(RuntimeEnvironment.getApplication());
        server = StubServer.start(0);
        System.setProperty(HttpConnectionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        // DaoControler is shared, so a rule that stayed registered would keep receiving replies
        // after its test ended.
        DaoControler.removeListener(this);
        System.clearProperty(HttpConnectionHelper.SERVER_PROPERTY);
        server.stop();
    }

    /** The shared controller, with this rule registered as a listener. */
    public DaoControler dao() {
        return DaoControler.getInstance(this);
    }

    @Override
    public synchronized void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        replies.add(new Object[]{actionId, resultInfoList});
    }

    /** Runs the main looper until a reply with this action id arrives, and returns its list. */
    @SuppressWarnings("unchecked")
    public List<BaseInfo> await(int actionId) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            // Idling first runs any main-looper work that delivers replies to onResponseResult.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (this) {
                for (int i = 0; i < replies.size(); i++) {
                    // Takes the first stored reply with this id and removes it, so two requests
                    // with one id are answered by two awaits in turn. Replies for other ids stay
                    // for later calls.
                    if ((Integer) replies.get(i)[0] == actionId) {
                        return (List<BaseInfo>) replies.remove(i)[1];
                    }
                }
            }
            Thread.sleep(10);
        }
        // After 15 seconds with no matching reply, the test fails with the missing action id.
        throw new AssertionError("no reply for action " + actionId);
    }
}
