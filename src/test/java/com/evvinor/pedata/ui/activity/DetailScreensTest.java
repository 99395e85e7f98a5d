/*
 * Drives entity detail screens and the screens they open under Robolectric, with StubServerRule
 * answering the DAO's requests; rule.await(id) waits for the reply to that action id and returns
 * its rows. Screens are opened through open or openNext, which record their controllers so
 * closeScreens can take each one down after the test. The detail's WebView does not really load
 * pages here, so tests call its WebViewClient and the "androidObject" JavaScript interface
 * themselves to act as the page. Tests that need a user call logIn before opening anything, and
 * each assertion on the UI follows the await for the reply that fills it.
 */
package com.evvinor.pedata.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CommentListInfo;
import com.evvinor.pedata.info.OrgExitListInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.buy.DataBuyActivity;
import com.evvinor.pedata.ui.activity.buy.ReportBuyActivity;
import com.evvinor.pedata.ui.activity.news.NewsListDetailActivity;
import com.evvinor.pedata.ui.activity.org.OrgExitCaseActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.fragment.home.WebFragment;
import com.evvinor.pedata.ui.view.WordImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Entity details (DetailActivity with WebFragment) and the screens they open, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * The asset page an org detail for o001 must load: the part after '#' names the view and then
     * the org id.
     */
    private static final String ORG_PAGE = "file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/o001";

    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Every controller made by open, so closeScreens reaches every screen a test opened, including
     * ones it never looks at again.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void listen() {
        rule.dao();
    }

    /** Destroyed screens stop listening to DaoControler. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Walks each screen back down from the resumed state that setup() left it in, in the
            // lifecycle order the controller expects.
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs the screen through create, start, resume and makes it visible, so its views
        // can be found and clicked right away.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the screen that {@code from} just started, from the intent it started. */
    private <T extends Activity> T openNext(Activity from, Class<T> cls) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second call
        // sees the next start or null. The class check fails the test if another screen was
        // started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    private void logIn() throws InterruptedException {
        rule.dao().userLogin("13800000001", "pass1234");
        // Login success shows as error -1 on the first reply row, the same marker the parser gives
        // a parsed row.
        assertEquals(-1, rule.await(DaoControler.NET_USER_LOGIN_ACTION_ID).get(0).error);
    }

    /** An org detail as the org lists open it. */
    private DetailActivity openOrgDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
        intent.putExtra("ACTION_NAME_EVENT_ID", "o001");
        intent.putExtra("ACTION_NAME_TYPE_TITLE", "机构详情");
        return open(DetailActivity.class, intent);
    }

    private static int drawableRes(ImageView view) {
        // Returns the resource id the icon's drawable was built from, so the collect state can be
        // compared with R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A ListView with header or footer views wraps its adapter in HeaderViewListAdapter.
        // Unwrapping keeps counts and getItem indices to data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void anOrgDetailLoadsItsPageAndTogglesTheCollectWithTheServer() throws Exception {
        logIn();
        DetailActivity detail = openOrgDetail();
        WebView web = (WebView) detail.findViewById(R.id.web_report);
        assertEquals(ORG_PAGE, shadowOf(web).getLastLoadedUrl());

        ImageView collect = (ImageView) detail.findViewById(R.id.iv_collect);
        // The collect check sent when the detail opens reports not collected, and the icon matches
        // it.
        assertFalse(((CollectCheckInfo) rule.await(163).get(0)).isCollect);
        assertEquals(R.drawable.collect_no, drawableRes(collect));

        // A click sends an add request and swaps the icon once the reply under id 65 arrives. The
        // checkCollect call after it confirms the server stored the collect, not only the icon.
        collect.performClick();
        rule.await(65);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.collect_yes, drawableRes(collect));
        rule.dao().checkCollect("o001", "机构");
        assertTrue(((CollectCheckInfo) rule.await(163).get(0)).isCollect);

        // A second click on the same icon removes the collect. Its reply comes under a different
        // id, 68, and a fresh check then reports false.
        collect.performClick();
        rule.await(68);
        assertEquals(R.drawable.collect_no, drawableRes(collect));
        rule.dao().checkCollect("o001", "机构");
        assertFalse(((CollectCheckInfo) rule.await(163).get(0)).isCollect);
    }

    @Test
    public void thePageAnswersShareAndScreenshotThroughTheBridge() throws Exception {
        DetailActivity detail = openOrgDetail();
        WebView web = (WebView) detail.findViewById(R.id.web_report);
        // Tells the fragment which page has started. The bridge acts on the current page, as the
        // outside-page test below shows.
        shadowOf(web).getWebViewClient().onPageStarted(web, ORG_PAGE, null);
        WebFragment.JsInteration page = (WebFragment.JsInteration) shadowOf(web).getJavascriptInterface("androidObject");

        // share: the button asks the page, the page answers with its share data
        detail.findViewById(R.id.ib_share2).performClick();
        // The share button asks the page for its data by loading a javascript: URL. The page's
        // answer comes back through sendDataToAndroid, which the next line calls as the page
        // would.
        assertEquals("javascript:GetShareData('android')", shadowOf(web).getLastLoadedUrl());
        // An empty linkUrl still opens the share dialog.
        page.sendDataToAndroid("{\"title\":\"清科资本\",\"linkUrl\":\"\",\"content\":\"机构详情\"}");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        findText((ViewGroup) share.getWindow().getDecorView(), "微信好友").performClick();
        // Reads the latest request in WXAPIFactory.SENT_SHARE_REQUESTS. Picking the friend option
        // must send to the WXSceneSession scene with the page's title.
        SendMessageToWX.Req sent = WXAPIFactory.SENT_SHARE_REQUESTS.get(WXAPIFactory.SENT_SHARE_REQUESTS.size() - 1);
        assertEquals("清科资本", sent.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);

        // screenshot: the page hands over its html, which the preview screen shows
        detail.findViewById(R.id.iv_shot_share).performClick();
        // The second argument, 'org', is the detail's type; it comes back as the "type" extra of
        // the preview screen.
        assertEquals("javascript:GetShotHtmlSource('android','org')", shadowOf(web).getLastLoadedUrl());
        page.sendDataToAndroidShotHtmlSource("<div id=\"content\">清科资本</div>");
        Intent shot = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShotWebViewActivity.class.getName(), shot.getComponent().getClassName());
        assertEquals("<div id=\"content\">清科资本</div>", shot.getStringExtra("html"));
        assertEquals("org", shot.getStringExtra("type"));
    }

    @Test
    public void anOutsidePageInTheDetailOpensNoScreenThroughTheBridgeTheAppPageDoes() throws Exception {
        DetailActivity detail = openOrgDetail();
        WebView web = (WebView) detail.findViewById(R.id.web_report);
        WebFragment.JsInteration page = (WebFragment.JsInteration) shadowOf(web).getJavascriptInterface("androidObject");
        String open = "{\"title\":\"机构官网\",\"url\":\"https://www.example.org/\"}";

        // While an outside https page is current, openNewWebview starts no screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.org/page.html", null);
        page.openNewWebview(open);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Once the app's own page has started again, the same call opens a detail whose event id
        // is the url from the JSON.
        shadowOf(web).getWebViewClient().onPageStarted(web, ORG_PAGE, null);
        page.openNewWebview(open);
        assertEquals("https://www.example.org/", shadowOf(detail).getNextStartedActivity().getStringExtra("ACTION_NAME_EVENT_ID"));
    }

    @Test
    public void anAppLinkInThePageOpensTheOrgsExits() throws Exception {
        DetailActivity detail = openOrgDetail();
        WebView web = (WebView) detail.findViewById(R.id.web_report);
        // An appdetail: link is handled by the app rather than loaded, and its part after '#'
        // picks the org-exit list for o001.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "appdetail://#openOrgExitList//o001"));

        OrgExitCaseActivity exits = openNext(detail, OrgExitCaseActivity.class);
        // The exits list is empty until the reply under id 159 arrives.
        rule.await(159);
        ListView list = (ListView) exits.findViewById(R.id.lv_find_second_listview);
        assertEquals(1, rows(list).getCount());
        assertEquals("ex01", ((OrgExitListInfo) rows(list).getItem(0)).exitId);
    }

    @Test
    public void aPhoneLinkInThePageOpensTheDialerWithTheNumber() throws Exception {
        DetailActivity detail = openOrgDetail();
        WebView web = (WebView) detail.findViewById(R.id.web_report);
        // A tel: link is taken over and becomes an ACTION_DIAL intent with the same data, so
        // nothing is called without the user.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01088886666"));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088886666", dial.getDataString());
    }

    /** A web page as the app opens one in a detail (an org's website, a page a page opens). */
    private DetailActivity openWebPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        // ACTION_NAME_TYPE_SHOW_JUST with a full URL as the event id is how a plain web page is
        // shown in a detail.
        intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
        intent.putExtra("ACTION_NAME_EVENT_ID", url);
        intent.putExtra("ACTION_NAME_TYPE_TITLE", "项目官网");
        return open(DetailActivity.class, intent);
    }

    @Test
    public void aWebPageOpensItsOwnAddressInTheBrowserAfterAnotherPageWasOpened() throws Exception {
        DetailActivity first = openWebPage("https://www.first.example/");
        // The second page is opened only so the first screen must open its own address and not the
        // latest one.
        openWebPage("https://www.second.example/");

        // The title bar's right icon asks for confirmation; the positive button then starts the
        // browser through posted work, which the main looper idle runs.
        first.findViewById(R.id.iv_main_tab_title_Right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.first.example/", browser.getDataString());
    }

    @Test
    public void aQrLinkInThePageShowsTheQrImageOfWhatItAsks() throws Exception {
        DetailActivity detail = openOrgDetail();
        WebView web = (WebView) detail.findViewById(R.id.web_report);
        // The link points at the barcode/image path with the text to encode as a UTF-8 URL-encoded
        // content parameter.
        String link = "https://app.backend.example/APP_BACK/barcode/image?content=" + URLEncoder.encode("清科资本 o001", "UTF-8");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        // This start goes through the application context, so it is read from the application's
        // shadow, not the detail's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), next.getComponent().getClassName());
        ImageView qr = (ImageView) open(BarcodeActivity.class, next).findViewById(R.id.iv_barcode);

        // The QR image arrives asynchronously, so the loop idles the main looper every 10 ms and
        // fails with "no QR image" after 15 seconds.
        long deadline = System.currentTimeMillis() + 15000;
        while (!(qr.getDrawable() instanceof BitmapDrawable)) {
            assertTrue("no QR image", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels copies ARGB ints row by row with a stride of the bitmap width, which is the
        // layout RGBLuminanceSource reads. Decoding the image back must give the exact text that
        // was asked for.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
        assertEquals("清科资本 o001", decoded.getText());
    }

    @Test
    public void theOrgsDataReportPurchaseNamesTheOrgAndReadsAsLabelsAndPrices() throws Exception {
        logIn();
        DetailActivity detail = openOrgDetail();
        detail.findViewById(R.id.ib_purchase).performClick();
        DataBuyActivity buy = openNext(detail, DataBuyActivity.class);
        // The title and prices are empty until the reply under id 154 has arrived.
        rule.await(154);
        assertEquals("数据：清科资本投资管理有限公司", ((TextView) buy.findViewById(R.id.tv_report_title)).getText().toString());
        assertEquals("原价:￥199.00元", ((TextView) buy.findViewById(R.id.tv_price_old)).getText().toString());
        // the user's coupon is chosen for the whole price
        assertEquals("应付金额:￥0元", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aCommentAddedFromTheDetailIsListed() throws Exception {
        logIn();
        DetailActivity detail = openOrgDetail();
        detail.findViewById(R.id.ib_comment).performClick();
        CommentActivity comments = openNext(detail, CommentActivity.class);
        // The first comment list reply is empty, and the empty-state view shows.
        assertEquals(0, rule.await(59).size());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.tv_no_comment).getVisibility());

        ((EditText) comments.findViewById(R.id.et_comment)).setText("值得关注的机构");
        comments.findViewById(R.id.tv_send).performClick();
        // After the send reply under id 60, the screen asks for the list again, so id 59 is
        // awaited a second time before reading the new comment.
        rule.await(60);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        rule.await(59);
        ListView list = (ListView) comments.findViewById(R.id.lv_comment);
        assertEquals(1, rows(list).getCount());
        CommentListInfo comment = (CommentListInfo) rows(list).getItem(0);
        assertEquals("值得关注的机构", comment.udContent);
        assertEquals("8", comment.eventType);
        assertEquals("张投资", comment.udUser.username);
        assertEquals(View.GONE, comments.findViewById(R.id.tv_no_comment).getVisibility());
    }

    @Test
    public void anOrgSearchFindsTheSeededOrgAndOpensItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("ACTION_NAME", "org");
        intent.putExtra("sort", "机构");
        SearchActivity search = open(SearchActivity.class, intent);

        ((EditText) search.findViewById(R.id.et_search)).setText("清科");
        search.findViewById(R.id.tv_search).performClick();
        // The search reply under id 80 holds one result, the seeded org.
        List<BaseInfo> found = rule.await(80);
        assertEquals(1, found.size());
        ListView list = (ListView) search.findViewById(R.id.lv_result);
        assertEquals(View.VISIBLE, list.getVisibility());
        SearchResultInfo org = (SearchResultInfo) rows(list).getItem(0);
        assertEquals("清科资本投资管理有限公司", org.title);
        // an org row shows its name and date only: the other types' fields stay hidden with layout_bottom
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(Arrays.asList(org.title, org.date), shownTexts(row));

        list.performItemClick(row, 1, 1);
        DetailActivity detail = openNext(search, DetailActivity.class);
        // The detail is opened with the org type, so it loads the same org page as openOrgDetail.
        assertEquals("ACTION_NAME_TYPE_ORG", detail.getInfoType());
        assertEquals(ORG_PAGE, shadowOf((WebView) detail.findViewById(R.id.web_report)).getLastLoadedUrl());
    }

    @Test
    public void aSecondSearchWhileTheFirstIsOutListsOnlyWhatTheSecondFinds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("ACTION_NAME", "org");
        SearchActivity search = open(SearchActivity.class, intent);
        EditText key = (EditText) search.findViewById(R.id.et_search);
        key.setText("清科");
        search.findViewById(R.id.tv_search).performClick();
        // The second search is sent before either reply has been awaited. Both replies are then
        // waited for, and the list must hold only the second result, not a merge of both.
        key.setText("红杉");
        search.findViewById(R.id.tv_search).performClick();
        rule.await(80);
        rule.await(80);
        ListView list = (ListView) search.findViewById(R.id.lv_result);
        assertEquals(1, rows(list).getCount());
        assertEquals("红杉中国投资管理有限公司", ((SearchResultInfo) rows(list).getItem(0)).title);
    }

    @Test
    public void aNewsArticleIsRead() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListDetailActivity.class);
        // The news id travels as an int extra, not a string.
        intent.putExtra("INTENT_ACTION_KEY_NEWS_ID", 1);
        NewsListDetailActivity article = open(NewsListDetailActivity.class, intent);
        rule.await(41);
        assertEquals("观察第1期：星河科技获得新一轮融资", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("清科研究中心", ((TextView) article.findViewById(R.id.tv_from)).getText().toString());
        WebView content = (WebView) article.findViewById(R.id.wv_content);
        // The article body is handed to the WebView with loadDataWithBaseURL, so the test checks
        // that data for a phrase of the text.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("清科资本领投"));
    }

    @Test
    public void anUnpaidReportShowsItsPriceAndOffersToBuyNotToDownload() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportPayDetailsActivity.class);
        intent.putExtra("reportId", "300");
        ReportPayDetailsActivity report = open(ReportPayDetailsActivity.class, intent);
        // Report 300 is seeded as not yet paid, so its details reply under id 125 fills the price.
        rule.await(125);
        assertEquals("199元", ((TextView) report.findViewById(R.id.tv_report_price)).getText().toString());
        TextView browse = (TextView) report.findViewById(R.id.bt_report_browes);
        assertEquals("立即购买", browse.getText().toString());
        // An unpaid report shows the buy label on the browse button and hides the mail button.
        assertEquals(View.GONE, report.findViewById(R.id.bt_report_mail).getVisibility());

        browse.performClick();
        // The buy screen is started through the application context, with the same report id.
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("300", buy.getStringExtra("reportId"));
        // no download was asked for: its progress dialog never opened
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReportWhoseDetailsDidNotLoadIgnoresTheBrowseTap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportPayDetailsActivity.class);
        // Report 399's details reply does not fill the screen, so a browse tap must start nothing.
        intent.putExtra("reportId", "399");
        ReportPayDetailsActivity report = open(ReportPayDetailsActivity.class, intent);
        rule.await(125);

        report.findViewById(R.id.bt_report_browes).performClick();
        // A null from the application shadow means no screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theImageButtonsOfADetailAndAReportSayWhatTheyDo() throws Exception {
        DetailActivity detail = openOrgDetail();
        assertEquals("收藏", wordOn(detail.findViewById(R.id.iv_collect)));
        assertEquals("分享", wordOn(detail.findViewById(R.id.iv_shot_share)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportPayDetailsActivity.class);
        intent.putExtra("reportId", "300");
        ReportPayDetailsActivity report = open(ReportPayDetailsActivity.class, intent);
        rule.await(125);
        assertEquals("返回", wordOn(report.findViewById(R.id.iv_main_tab_title_left)));
        assertEquals("收藏", wordOn(report.findViewById(R.id.iv_collect)));
        assertEquals("评论", wordOn(report.findViewById(R.id.ib_comment)));
        assertEquals("分享", wordOn(report.findViewById(R.id.ib_share)));
    }

    /** The word a user reads on a shown image button: written on it, laid over it, or put before it. */
    private static String wordOn(View button) {
        // An image button the user cannot see has no word to report, so a hidden one fails here.
        assertEquals(View.VISIBLE, button.getVisibility());
        if (button instanceof WordImageView) {
            // A WordImageView carries its word in its content description.
            return button.getContentDescription().toString();
        }
        ViewGroup parent = (ViewGroup) button.getParent();
        int at = parent.indexOfChild(button);
        // In a FrameLayout the label is the next child, drawn over the button. Otherwise it is the
        // child before it; for example, a button at index 2 of a row reads its label from index 1.
        View label = parent.getChildAt(parent instanceof FrameLayout ? at + 1 : at - 1);
        assertEquals(View.VISIBLE, label.getVisibility());
        return ((TextView) label).getText().toString();
    }

    /** The texts of the views that show, the way a laid-out row would show them. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<String>();
        // A view that is not VISIBLE adds nothing, and neither does any view under it.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // A TextView with empty text adds nothing, and it is not walked as a group. Texts come
        // depth-first in child order, which is how the row's reading order is compared.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares the characters of the CharSequence, whatever its type. The
            // first depth-first match is returned, and null if none is found.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
