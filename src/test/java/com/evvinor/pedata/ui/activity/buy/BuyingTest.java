/*
 * Runs the report and data purchase screens end to end under Robolectric against the server behind
 * StubServerRule. Each test logs in, opens activities from the intents the previous screen
 * started, and taps views. It then waits with rule.await for the answer to each numbered
 * DaoControler action before checking texts, toasts, dialogs and whether screens finish. Every
 * screen opened through open is kept in screens so that closeScreens can take it down after the
 * test. nextStarted drains the application's queue of started activities, so each started intent
 * can be claimed only once.
 */
package com.evvinor.pedata.ui.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evvinor.pedata.R;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;
import com.evvinor.pedata.info.OrderDetailInfo;
import com.evvinor.pedata.info.OrderListInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Buying a paid report: the order, the pay channels, the order list, addresses and invoices. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    /**
     * As a JUnit rule it wraps every test. The tests use its dao() to send requests and await(id)
     * to collect the answers of one action as a list; the first element's error is -1 on success.
     * They use server to change an order's state.
     */
    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Controllers of the screens opened through open. The offline DataBuyActivity is built outside
     * it and destroyed inside its test, because the network must come back before the next screen
     * opens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** Destroyed screens stop listening to DaoControler. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy run in the order Android uses, so each screen goes through
            // its full teardown even when the test already saw it finishing.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Logs in the fixed test account, so every later request in a test runs as this user. An error
     * of -1 is how success is read throughout.
     */
    private void logIn() throws InterruptedException {
        rule.dao().userLogin("13800000001", "pass1234");
        assertEquals(-1, rule.await(DaoControler.NET_USER_LOGIN_ACTION_ID).get(0).error);
    }

    /** The next activity started (by a screen or the application) that is of this class. */
    private static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent;
        // getNextStartedActivity removes each intent it hands back. This loop therefore also
        // throws away intents of other classes queued before the match, and one started screen can
        // be found only once.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        // Reached once the queue is empty: either the screen was never started, or an earlier call
        // already took its intent.
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the activity has done its
        // opening work. The answers to its first requests still have to be awaited.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // Polls for at most 15000 ms, running the main looper's queued tasks between checks. The
        // 10 ms sleep leaves time for other threads to post their results to the looper.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the positive button of the last dialog shown; that dialog must be an AlertDialog or
     * the cast fails.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps the pay channel of this type and then 支付. */
    private static void payWith(PayChannelListActivity pay, String typePrefix) {
        ListView list = (ListView) pay.findViewById(R.id.lv_channel);
        // Picks the first channel whose type starts with the prefix, so "wx" matches any type
        // beginning with it. performClick on the fresh row from getView runs only that row's own
        // click listener, not a ListView item click; tv_pay is tapped after it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            GetAllowPayChannelInfo info = (GetAllowPayChannelInfo) list.getAdapter().getItem(i);
            if (info.channelType.startsWith(typePrefix)) {
                list.getAdapter().getView(i, null, list).performClick();
                pay.findViewById(R.id.tv_pay).performClick();
                return;
            }
        }
        // Thrown when the server's channel list (137) held no type with this prefix.
        throw new AssertionError("no channel " + typePrefix);
    }

    /** Answers the WeChat pay with the callback screen WeChat starts. */
    private WXPayEntryActivity weChatAnswers() {
        // Takes the intent the app started for WXPayEntryActivity, so each WeChat payment needs
        // exactly one call here before the next.
        return open(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class));
    }

    private OrderListInfo firstOrderInTheList() throws InterruptedException {
        // A new order list screen is opened each time, so it holds the server's current first page
        // (136). The item just after XListView's header rows is the first order.
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        rule.await(136);
        XListView list = (XListView) orders.findViewById(R.id.lv_order);
        return (OrderListInfo) list.getAdapter().getItem(list.getHeaderViewsCount());
    }

    @Test
    public void aPaidReportIsOrderedStaysUnpaidOnEveryChannelAndIsOfferedOnceTheServerSaysPaid() throws Exception {
        logIn();
        // Saves a receiver address first. Without one, tapping tv_buy only toasts 请选择地址, as the
        // address test shows.
        rule.dao().shoppingSave("", "张投资", "13800000001", "a@b.cn", "北京市海淀区", "100000");
        rule.await(131);

        ReportPayDetailsActivity details = open(ReportPayDetailsActivity.class,
                new Intent().putExtra("reportId", "300"));
        rule.await(125);
        // 立即购买 shows report 300 is not bought yet; after payment the same button must read 手机浏览.
        assertEquals("立即购买", text(details, R.id.bt_report_browes));
        details.findViewById(R.id.bt_report_browes).performClick();

        ReportBuyActivity buy = open(ReportBuyActivity.class, nextStarted(ReportBuyActivity.class));
        rule.await(125);
        // The buy screen sends both 125 and 133 when it opens, so price and receiver are read only
        // after both answers are in.
        rule.await(133);
        assertEquals("￥199元", text(buy, R.id.tv_price));
        assertEquals("收货人: 张投资   13800000001", text(buy, R.id.tv_receiver));
        buy.findViewById(R.id.tv_buy).performClick();
        // The 135 answer starts PayChannelListActivity with the order number and the money as
        // extras.
        rule.await(135);

        Intent payIntent = nextStarted(PayChannelListActivity.class);
        // Kept to find the order in the list and to mark it paid on the server.
        String orderNo = payIntent.getStringExtra("orderNo");
        assertEquals("199", payIntent.getStringExtra("money"));
        PayChannelListActivity pay = open(PayChannelListActivity.class, payIntent);
        rule.await(137);

        payWith(pay, "ali");
        // PayTask answers 6001 here because no next status was set. The 支付失败 toast can come after
        // the 175 answer, so the main looper is run until the toast shows.
        rule.await(175);
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        payWith(pay, "wx");
        rule.await(138);
        // The WeChat answer closes its callback screen at once, and the checks below show that it
        // paid nothing.
        assertTrue(weChatAnswers().isFinishing());

        payWith(pay, "lianlian");
        rule.await(148);
        // One idle lets the lianlian answer (148) reach the pay screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // No failed or unpaid channel may close the pay or buy screen.
        assertTrue(!pay.isFinishing() && !buy.isFinishing());
        OrderListInfo order = firstOrderInTheList();
        assertEquals(orderNo, order.orderNo);
        assertEquals("未支付", order.orderStatus);
        rule.dao().getReportDownloadUrlPayment("300");
        // Asking for the PDF of an unpaid report answers error 1.
        assertEquals(1, rule.await(142).get(0).error);

        // WeChat pays, and its notice reaches the server before WeChat answers the app
        WXAPIFactory.setNextPayErrCodeForTest(WXAPIFactory.ERR_OK);
        payWith(pay, "wx");
        rule.await(138);
        // The server must hold the order as paid before the callback screen opens, because that
        // screen's check (139) decides the outcome. Swapped, 139 would see an unpaid order.
        rule.server.markOrderPaid(orderNo);
        weChatAnswers();
        assertEquals(-1, rule.await(139).get(0).error);
        // A paid answer finishes both the pay and buy screens, which leaves the details screen on
        // top.
        assertTrue(pay.isFinishing());
        assertTrue(buy.isFinishing());

        // The details screen asks for 125 again, turns its button to 手机浏览, and then requests the
        // PDF URL (142) by itself.
        rule.await(125);
        assertEquals("手机浏览", text(details, R.id.bt_report_browes));
        ReportPdfUrlInfo pdf = (ReportPdfUrlInfo) rule.await(142).get(0);
        assertEquals(-1, pdf.error);
        // 89 is awaited before the viewer intent is read, so the file it points at exists by then.
        rule.await(89);
        // Read straight from the queue rather than through nextStarted, because this ACTION_VIEW
        // intent carries a data type and no component class, and nextStarted would drop it.
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reader.getAction());
        assertEquals("application/pdf", reader.getType());
        assertTrue(new File(reader.getData().getPath()).length() > 0);
    }

    @Test
    public void aCouponPayClosesTheBuyScreenAndTheDetailShowsTheBoughtReport() throws Exception {
        logIn();
        rule.dao().shoppingSave("", "张投资", "13800000001", "a@b.cn", "北京市海淀区", "100000");
        rule.await(131);
        // another report than the other tests buy: the bought PDF stays on the storage
        ReportPayDetailsActivity details = open(ReportPayDetailsActivity.class,
                new Intent().putExtra("reportId", "302"));
        rule.await(125);
        details.findViewById(R.id.bt_report_browes).performClick();
        ReportBuyActivity buy = open(ReportBuyActivity.class, nextStarted(ReportBuyActivity.class));
        rule.await(125);
        rule.await(133);
        buy.findViewById(R.id.tv_buy).performClick();
        rule.await(135);
        PayChannelListActivity pay = open(PayChannelListActivity.class, nextStarted(PayChannelListActivity.class));
        rule.await(137);

        // The coupon channel needs no outside app: the 161 answer alone closes both screens.
        payWith(pay, "coupon");
        assertEquals(-1, rule.await(161).get(0).error);
        assertTrue(pay.isFinishing());
        assertTrue(buy.isFinishing());
        rule.await(125);
        // The same sequence follows as after a WeChat payment: the details button turns, then the
        // PDF URL and file arrive.
        assertEquals("手机浏览", text(details, R.id.bt_report_browes));
        rule.await(142);
        rule.await(89);
    }

    @Test
    public void anAddressAndAnInvoiceAreAddedAndChosenForTheOrder() throws Exception {
        logIn();
        // Opened directly with a reportId while no address has been saved, so no receiver is set.
        ReportBuyActivity buy = open(ReportBuyActivity.class, new Intent().putExtra("reportId", "301"));
        rule.await(125);
        rule.await(133);
        buy.findViewById(R.id.tv_buy).performClick();
        // The toast is checked right after the tap with nothing awaited, so refusing the order
        // takes no request.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        buy.findViewById(R.id.layout_add_address_click).performClick();
        Intent addressIntent = nextStarted(AddressListActivity.class);
        // An empty adid tells the address screen that no address is chosen yet.
        assertEquals("", addressIntent.getStringExtra("adid"));
        AddressListActivity addresses = open(AddressListActivity.class, addressIntent);
        rule.await(133);
        // The add button shows the entry fields inside the same screen, which is why the texts are
        // set on addresses.
        addresses.findViewById(R.id.tv_address_add).performClick();
        ((EditText) addresses.findViewById(R.id.et_surname)).setText("李收货");
        ((EditText) addresses.findViewById(R.id.et_tel)).setText("13900000000");
        ((EditText) addresses.findViewById(R.id.et_address)).setText("上海市浦东新区");
        addresses.findViewById(R.id.tv_address_save).performClick();
        assertEquals(-1, rule.await(131).get(0).error);
        // After a save, the list is fetched again (133) before a row is picked.
        rule.await(133);
        ListView addressList = (ListView) addresses.findViewById(R.id.lv_address);
        // An item click through the ListView, unlike the channel row clicks, hands the address
        // back to the buy screen and finishes the list.
        addressList.performItemClick(addressList.getAdapter().getView(0, null, addressList), 0, 0);
        assertTrue(addresses.isFinishing());
        assertEquals("收货人: 李收货   13900000000", text(buy, R.id.tv_receiver));

        buy.findViewById(R.id.layout_invoice).performClick();
        InvoiceListActivity invoices = open(InvoiceListActivity.class, nextStarted(InvoiceListActivity.class));
        rule.await(129);
        invoices.findViewById(R.id.tv_invoice_add).performClick();
        ((EditText) invoices.findViewById(R.id.et_bill_name)).setText("示例科技有限公司");
        ((EditText) invoices.findViewById(R.id.et_taxpayer_number)).setText("91110000000000000X");
        invoices.findViewById(R.id.tv_invoice_save).performClick();
        assertEquals(-1, rule.await(127).get(0).error);
        rule.await(129);
        ListView invoiceList = (ListView) invoices.findViewById(R.id.lv_invoice);
        // Row 0 is the 不需要开发票 choice, so the saved title sits at position 1, which is passed as
        // both position and id.
        assertEquals("不需要开发票", text(invoiceList.getAdapter().getView(0, null, invoiceList), R.id.tv_title));
        View billRow = invoiceList.getAdapter().getView(1, null, invoiceList);
        assertEquals("示例科技有限公司", text(billRow, R.id.tv_title));
        invoiceList.performItemClick(billRow, 1, 1);
        assertTrue(invoices.isFinishing());
        assertEquals("发票抬头: 示例科技有限公司", text(buy, R.id.tv_invoice_head));
        // Picking a titled invoice also sets the invoice type to 普通发票.
        assertEquals("普通发票", text(buy, R.id.tv_invoice));

        buy.findViewById(R.id.tv_buy).performClick();
        assertEquals(-1, rule.await(135).get(0).error);
        String orderNo = nextStarted(PayChannelListActivity.class).getStringExtra("orderNo");
        // The order is read back through orderDetail (141) to prove that both choices reached the
        // server, not only the buy screen.
        rule.dao().orderDetail(orderNo);
        OrderDetailInfo detail = (OrderDetailInfo) rule.await(141).get(0);
        assertEquals("上海市浦东新区", detail.shoppingAddress);
        assertEquals("示例科技有限公司", detail.billName);
    }

    @Test
    public void aDataExportScreenTakesACouponTapOfflineAndOrdersAgainAfterAnUnpaidOrder() throws Exception {
        logIn();
        // The same extras open both the offline screen and the online screen.
        Intent data = new Intent().putExtra("dataId", "o001").putExtra("dataType", "ACTION_NAME_TYPE_ORG");
        // offline the price does not come, and the coupon switch is tapped without it
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline part.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Built outside open because it must be destroyed here, before the network returns and the
        // online screen opens.
        ActivityController<DataBuyActivity> offline = Robolectric.buildActivity(DataBuyActivity.class, data).setup();
        offline.get().findViewById(R.id.iv_use_coupon).performClick();
        rule.await(154);
        offline.pause().stop().destroy();
        shadowOf(manager).setActiveNetworkInfo(online);

        DataBuyActivity buy = open(DataBuyActivity.class, data);
        rule.await(154);
        ((EditText) buy.findViewById(R.id.et_mail)).setText("a@b.cn");
        // Each tap on tv_buy shows the statement dialog, whose consent row must be tapped before
        // tv_ok places the order (155). The second round shows that an unpaid first order does not
        // block a new one.
        for (int i = 0; i < 2; i++) {
            buy.findViewById(R.id.tv_buy).performClick();
            Dialog statement = ShadowDialog.getLatestDialog();
            assertTrue(statement.isShowing());
            statement.findViewById(R.id.layout_consent_statement).performClick();
            statement.findViewById(R.id.tv_ok).performClick();
            assertEquals(-1, rule.await(155).get(0).error);
            // Claims this round's pay-screen intent so the next round cannot find it again.
            nextStarted(PayChannelListActivity.class);
        }
    }

    @Test
    public void anOrderCancelledAfterTheSecondPageLoadedShowsTheFirstPageOnce() throws Exception {
        logIn();
        // Eleven orders fill more than one page. The list shows 11 after loading page two. After
        // the cancel it must reload only the first page of 10 rows, not add those rows to the ones
        // already shown.
        for (int i = 0; i < 11; i++) {
            rule.dao().payReportOrder("301", "0", "", "");
            assertEquals(-1, rule.await(135).get(0).error);
        }
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        rule.await(136);
        // Called directly instead of through a footer tap.
        orders.onLoadMore();
        rule.await(136);
        XListView list = (XListView) orders.findViewById(R.id.lv_order);
        // The wrapped adapter counts orders only, without XListView's header and footer rows.
        assertEquals(11, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        // The cancel button on the first order row, confirmed in the dialog it opens.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_cancle).performClick();
        confirmLatestDialog();
        assertEquals(-1, rule.await(140).get(0).error);
        rule.await(136);
        assertEquals(10, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    /**
     * Overload for a row view built by an adapter.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderIsClosedInItsDetailThenDeletedFromTheList() throws Exception {
        logIn();
        rule.dao().payReportOrder("301", "0", "", "");
        assertEquals(-1, rule.await(135).get(0).error);

        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        rule.await(136);
        XListView list = (XListView) orders.findViewById(R.id.lv_order);
        // Position of the first order, after XListView's header rows.
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("未支付", text(row, R.id.tv_state));
        // Tapping the row opens OrderDetailActivity for that order.
        row.performClick();

        OrderDetailActivity detail = open(OrderDetailActivity.class, nextStarted(OrderDetailActivity.class));
        rule.await(141);
        assertEquals("未支付", text(detail, R.id.tv_order_status));
        // no invoice and not paid yet: the invoice and payment method blocks stay hidden
        assertFalse(detail.findViewById(R.id.tv_invoice_head).isShown());
        assertFalse(detail.findViewById(R.id.tv_pay_mode).isShown());
        // Cancelling in the detail screen needs the dialog's confirmation and then finishes that
        // screen.
        detail.findViewById(R.id.tv_cancle).performClick();
        confirmLatestDialog();
        assertEquals(-1, rule.await(140).get(0).error);
        assertTrue(detail.isFinishing());

        // The order list, still open, reloads after the cancel, so a row built now shows 已关闭.
        rule.await(136);
        row = list.getAdapter().getView(first, null, list);
        assertEquals("已关闭", text(row, R.id.tv_state));
        row.findViewById(R.id.iv_delete).performClick();
        confirmLatestDialog();
        assertEquals(-1, rule.await(143).get(0).error);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        // The row is gone on the delete answer (143) alone, with no list reload awaited.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        rule.dao().getOrderList(0);
        // An empty answer list for page 0 shows that the server no longer has the order.
        assertEquals(0, rule.await(136).size());
    }
}
