/*
 * Drives the three pay controllers end to end. Each test logs in, creates a report order on the
 * stub server, registers one shared observer on a controller's static observable and starts the
 * payment. The SDK classes (PayTask, WXAPIFactory, MobileSecurePayer) are told which answer to
 * give next, and the server is told whether the order is paid. Those two choices decide whether
 * the controller takes its success or its failure branch. The observer only records broadcast
 * tags, and tearDown unhooks it and clears the three singletons so that no test sees another's
 * state.
 */
package com.evvinor.pedata.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.support.StubServerRule;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbevio.pay.utils.MobileSecurePayer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;

/** The three pay controllers: a report order paid (or not) through the SDK stand-ins and checked on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayControlersTest {

    /**
     * Starts the server before each test and stops it after. It keeps each DaoControler reply
     * until await takes the one with the matching action id.
     */
    @Rule
    public StubServerRule rule = new StubServerRule();

    /** The tags the controllers' observables broadcast. */
    private final List<Object> tags = new ArrayList<Object>();
    /**
     * One shared instance, so the reference added in a test is the same one deleteObserver removes
     * in tearDown. Observable matches observers by equals, which is identity here.
     */
    private final Observer observer = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Records tags in arrival order. The tests compare the whole list, so one extra or
            // duplicated broadcast fails them.
            tags.add(data);
        }
    };

    /**
     * The observables and controllers are static and outlive a test. Removing the observer from
     * all three is harmless when it was never added, and clear() runs on each singleton before the
     * next test reuses it.
     */
    @After
    public void tearDown() {
        PayAliControler.onPayAliControlerObservable.deleteObserver(observer);
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(observer);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(observer);
        PayAliControler.getInstance(null).clear();
        PayWeiXinControler.getInstance().clear();
        PayLianLianControler.getInstance().clear();
    }

    /** Logs the seeded user in and orders paid report 300 (unpaid on the server). */
    private String newOrder() throws InterruptedException {
        // Ordering needs a logged-in session, so the login reply must come back with error -1 (the
        // success value throughout these tests) first.
        rule.dao().userLogin("13800000001", "pass1234");
        assertEquals(-1, rule.await(DaoControler.NET_USER_LOGIN_ACTION_ID).get(0).error);
        rule.dao().payReportOrder("300", "0", "", "");
        // The first row of the order reply carries the order number that every payment call below
        // is made with.
        ReportPayOrderInfo order = (ReportPayOrderInfo) rule.await(135).get(0);
        assertEquals(-1, order.error);
        return order.orderNo;
    }

    /**
     * Polls a condition that becomes true only after main-looper work runs, idling the looper each
     * round. Once 15 seconds pass the assertion fails the test instead of letting it hang.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives other threads time between rounds.
            Thread.sleep(10);
        }
    }

    private Activity activity() {
        // setup() takes the Activity through create, start and resume, so the controller is handed
        // a resumed screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aliPayUnpaidAnswerToastsFailureAndChecksNothing() throws Exception {
        String orderNo = newOrder();
        PayAliControler.onPayAliControlerObservable.addObserver(observer);
        // No result status is set for PayTask here, so the SDK answer is not the paid one.
        PayAliControler.getInstance(activity()).getAliPayParams(orderNo);
        // Waits for the reply to the params request (175) before the SDK step runs.
        rule.await(175);
        // The toast is posted later on the main looper, so its text is polled rather than read
        // once. An empty tag list then shows that no order check ran and nothing was broadcast.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tags.isEmpty());
    }

    @Test
    public void aliPayPaidAnswerChecksTheOrderAndNotifiesSuccess() throws Exception {
        String orderNo = newOrder();
        PayAliControler.onPayAliControlerObservable.addObserver(observer);
        PayTask.setNextResultStatusForTest("9000");
        PayAliControler.getInstance(activity()).getAliPayParams(orderNo);
        rule.await(175);
        // The order is marked paid only after the params reply, so the check answered as reply 176
        // finds it paid.
        rule.server.markOrderPaid(orderNo);
        rule.await(176);
        assertEquals(List.of(PayAliControler.TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS), tags);
        // Zero observers after success shows that the success path removes its observers,
        // including the one this test added.
        assertEquals(0, PayAliControler.onPayAliControlerObservable.countObservers());
    }

    @Test
    public void aliPaySdkSuccessOnAnOrderTheServerHasNotPaidNotifiesFailed() throws Exception {
        String orderNo = newOrder();
        PayAliControler.onPayAliControlerObservable.addObserver(observer);
        PayTask.setNextResultStatusForTest("9000");
        PayAliControler.getInstance(activity()).getAliPayParams(orderNo);
        rule.await(175);
        // The SDK reports success, but the server was never told the order is paid. The check
        // reply therefore leads to the failed tag and the not-paid toast.
        rule.await(176);
        assertEquals(List.of(PayAliControler.TAG_ON_PAY_ALI_PAY_CHECK_FAILED), tags);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiXinUnpaidAnswerEndsInTheFailedTag() throws Exception {
        String orderNo = newOrder();
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(observer);
        PayWeiXinControler.getInstance().getWeiXinPayParams(orderNo);
        rule.await(138);
        // The most recent pay request sent carries the prepay id "wx" followed by the order
        // number; for example, order 42 gives "wx42".
        PayReq sent = WXAPIFactory.SENT_PAY_REQUESTS.get(WXAPIFactory.SENT_PAY_REQUESTS.size() - 1);
        assertEquals("wx" + orderNo, sent.prepayId);
        // With no error code set beforehand, the recorded answer is ERR_USER_CANCEL.
        assertEquals(Integer.valueOf(WXAPIFactory.ERR_USER_CANCEL), WXAPIFactory.getLastPayErrCode());
        // What the WeChat callback screen does with a non-OK answer.
        PayWeiXinControler.getInstance().wxPayFailedNotification();
        assertEquals(List.of(PayWeiXinControler.TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED), tags);
    }

    @Test
    public void weiXinPaidAnswerChecksTheOrderAndNotifiesSuccess() throws Exception {
        String orderNo = newOrder();
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(observer);
        // Setting ERR_OK before the request makes the recorded SDK answer OK.
        WXAPIFactory.setNextPayErrCodeForTest(WXAPIFactory.ERR_OK);
        PayWeiXinControler.getInstance().getWeiXinPayParams(orderNo);
        rule.await(138);
        assertEquals(Integer.valueOf(WXAPIFactory.ERR_OK), WXAPIFactory.getLastPayErrCode());
        rule.server.markOrderPaid(orderNo);
        // What the WeChat callback screen does with an OK answer.
        PayWeiXinControler.getInstance().wxpayOrderCheck();
        // Reply 139 answers the order check. The order was already marked paid, so the success tag
        // follows.
        rule.await(139);
        assertEquals(List.of(PayWeiXinControler.TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS), tags);
    }

    @Test
    public void lianLianUnpaidAnswerNotifiesFailed() throws Exception {
        String orderNo = newOrder();
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(observer);
        // The LianLian controller gets its Activity through setActivity, not through getInstance.
        PayLianLianControler.getInstance().setActivity(activity());
        PayLianLianControler.getInstance().getLianLianPayParams(orderNo);
        rule.await(148);
        // Idling once more runs the main-looper work that broadcasts the failed tag after reply
        // 148.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PayLianLianControler.TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED), tags);
    }

    @Test
    public void lianLianPaidAnswerChecksTheOrderAndNotifiesSuccess() throws Exception {
        String orderNo = newOrder();
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(observer);
        // Sets the ret code MobileSecurePayer returns for the next payment. Without it the unpaid
        // branch runs, as in the test above.
        MobileSecurePayer.setNextRetCodeForTest("0000");
        PayLianLianControler.getInstance().setActivity(activity());
        PayLianLianControler.getInstance().getLianLianPayParams(orderNo);
        rule.await(148);
        rule.server.markOrderPaid(orderNo);
        rule.await(149);
        assertEquals(List.of(PayLianLianControler.TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS), tags);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lianLianOrderCheckAsksTheLianLianCheck() throws Exception {
        String orderNo = newOrder();
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(observer);
        PayLianLianControler.getInstance().setActivity(activity());
        PayLianLianControler.getInstance().getLianLianPayParams(orderNo);
        rule.await(148);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the failed tag left by the unpaid SDK answer, so only the tags from the later
        // check are compared.
        tags.clear();
        rule.server.markOrderPaid(orderNo);
        // wxpayOrderCheck on the LianLian controller runs that controller's own check, answered as
        // reply 149 rather than the WeChat reply 139.
        PayLianLianControler.getInstance().wxpayOrderCheck();
        rule.await(149);
        assertEquals(List.of(PayLianLianControler.TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS), tags);
    }
}
