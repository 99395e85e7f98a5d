/*
 * Drives the profile, experience, financing, timeline, settings, feedback and certification
 * screens through Robolectric. Most tests log in through the rule's dao, start screens with
 * ActivityController, then type, click and confirm dialogs. They wait on the rule for each
 * numbered reply an action sends and only then assert on views, toasts or data fetched back from
 * the server. Every controller built by control is recorded in started so the @After method tears
 * down whatever is still open. Follow-on screens are found by draining the application's
 * started-activity queue and are built from the intent the app sent, so their extras arrive as on
 * a device.
 */
package com.evvinor.pedata.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.FinancingDetailInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.ReleaseFinancingInfo;
import com.evvinor.pedata.support.RealTabHost;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.rights.MyRightsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelinePublishActivity;
import com.evvinor.pedata.ui.main.MainTabActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Profile, financing needs, circle, settings and feedback, started as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * All server traffic goes through this rule: dao() sends a request, and await(n) returns the
     * reply list for that number, whose first entry is cast to the expected info type.
     */
    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Controllers built by control and not yet torn down; destroy removes one early, so nothing
     * here is destroyed twice.
     */
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    @After
    public void destroyScreens() {
        // Each controller still open after the test is paused, stopped and destroyed, in the order
        // it was started.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs in as the app does and keeps the login data (user id, nickname) as the login screen does. */
    private void logIn(String account, String pwd) throws Exception {
        // The request is sent first and only then awaited, because await takes the reply to a
        // request already made.
        rule.dao().userLogin(account, pwd);
        LoginInfo info = (LoginInfo) rule.await(1).get(0);
        // An error of -1 is the only value the test accepts as a successful login; any other value
        // fails the test here.
        assertEquals(-1, info.error);
        // This must happen before any screen that needs a logged-in user is started, since those
        // screens are built after this call returns.
        CurrentUserLoginData.getInstance().saveLoginResultInfo(info);
    }

    private <T extends Activity> ActivityController<T> control(Class<T> cls, Intent intent) {
        // With no intent given, an explicit intent for the class is built from the application
        // context, with FLAG_ACTIVITY_NEW_TASK as a start outside an activity requires. setup()
        // takes the screen through create, start, resume and making it visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent != null ? intent
                : new Intent(RuntimeEnvironment.getApplication(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        started.add(controller);
        return controller;
    }

    /** A finished screen goes away as it would on a device (it stops hearing the server's replies). */
    private void destroy(Activity activity) {
        // Screens are matched by identity with the controller's activity.
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                // The method returns straight after removing, so the for-each never resumes over
                // the changed list and no ConcurrentModificationException is thrown.
                started.remove(controller);
                return;
            }
        }
    }

    /**
     * The controller stays in started, so the screen is still torn down after the test.
     */
    private <T extends Activity> T start(Class<T> cls) {
        return control(cls, null).get();
    }

    /** The intent the app started for this screen (earlier ones are skipped). */
    private Intent nextIntent(Class<?> cls) {
        // getNextStartedActivity removes each intent it returns, so intents for other screens
        // passed over here are lost to later calls.
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // When the queue runs empty without a match, the loop ends and the AssertionError below
        // names the missing screen.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents without a component, such as an implicit ACTION_PICK, never match and are
            // skipped.
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    private <T extends Activity> ActivityController<T> controlNext(Class<T> cls) {
        // The screen is built from the app's own intent, so extras such as epNeedId reach it as
        // they would on a device.
        return control(cls, nextIntent(cls));
    }

    /**
     * A missing id gives a NullPointerException, and a view that is not an EditText gives a
     * ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // EditText extends TextView, so this reads typed fields as well as labels.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        // Reads from a list row or dialog view rather than from the activity's content.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Only the most recent toast is returned, so each toast assertion must follow directly
        // after the action that shows it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The title bar's right icon (save, send). */
    private static void clickTitleRight(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.titleBarView)).getChildAt(2).performClick();
    }

    private static void confirmLatestDialog() {
        // Takes the most recent AlertDialog, so it must be called after the click that showed the
        // dialog.
        clickButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** A dialog's button runs its listener through the main looper. */
    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Draining the main looper makes the listener's effects visible before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's own adapter, without the list's header and footer. */
    private static ListAdapter adapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with headers or footers wraps its adapter. For example, one header and three
        // items give a count of four on the list's adapter but three on the wrapped one, and
        // positions here skip the header.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int position) {
        // A fresh row is built with no view to recycle. It reflects the adapter's data at the time
        // of the call, so callers fetch it again after a reload.
        return adapter(list).getView(position, null, list);
    }

    private static int rows(ListView list) {
        return adapter(list).getCount();
    }

    /** Picks an entry of the list pop-up that the click on this view opened. */
    private static void pick(Activity activity, int id, int position) {
        activity.findViewById(id).performClick();
        // Positions are zero-based in the pop-up that this click opened last.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    @Test
    public void myRightsStillAnswersTheBackKeyAfterTheScreenIsRecreated() throws Exception {
        ActivityController<MyRightsActivity> rights = control(MyRightsActivity.class, null);
        // recreate replaces the activity, so rights.get() below returns the new instance rather
        // than the first one.
        rights.recreate();
        for (int page = 0; page < 2; page++) {
            ((ViewPager) rights.get().findViewById(R.id.viewPager)).setCurrentItem(page);
            // On each of the first two pager pages, the recreated screen must still consume the
            // back key by returning true.
            assertTrue(rights.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        }
    }

    @Test
    public void anEditedProfileIsReadBackOnMyPage() throws Exception {
        logIn("13800000001", "pass1234");
        ActivityController<MyPageInfoActivity> pageControl = control(MyPageInfoActivity.class, null);
        MyPageInfoActivity page = pageControl.get();
        // Waits for the profile reply the page requests on start before its name label is read.
        rule.await(70);
        assertEquals("张伟", text(page, R.id.tv_my_name));

        page.findViewById(R.id.tv_edit_info).performClick();
        ActivityController<UpdateMyInfoActivity> editControl = controlNext(UpdateMyInfoActivity.class);
        UpdateMyInfoActivity edit = editControl.get();
        rule.await(70);
        assertEquals("张伟", text(edit, R.id.et_real_name));

        edit.findViewById(R.id.tv_address).performClick();
        UpdateMyInfoAddressDetaillActivity address = controlNext(UpdateMyInfoAddressDetaillActivity.class).get();
        // The address screen opens pre-filled with the address the editor loaded.
        assertEquals("北京市朝阳区", text(address, R.id.et_update));
        type(address, R.id.et_update, "北京市海淀区中关村");
        clickTitleRight(address);
        // Saving through the title bar's right icon finishes the address screen without any server
        // reply being awaited.
        assertTrue(address.isFinishing());
        // Pausing and resuming the editor acts as returning to it; the edited address is then
        // expected in its label.
        editControl.pause().resume();
        assertEquals("北京市海淀区中关村", text(edit, R.id.tv_address));

        type(edit, R.id.et_real_name, "张大伟");
        type(edit, R.id.et_email, "dawei@example.com");
        clickTitleRight(edit);
        // Saving sends the profile update, and its reply must arrive before the toast and finish
        // are checked.
        rule.await(79);
        assertEquals("保存成功", toast());
        assertTrue(edit.isFinishing());

        // Returning to the page is expected to reload the profile, which is awaited before the new
        // values are read.
        pageControl.pause().resume();
        rule.await(70);
        assertEquals("张大伟", text(page, R.id.tv_my_name));
        assertEquals("dawei@example.com", text(page, R.id.tv_email));
    }

    @Test
    public void anExperienceIsAddedModifiedAndDeleted() throws Exception {
        logIn("13800000002", "pass5678");
        ActivityController<MyPageInfoActivity> pageControl = control(MyPageInfoActivity.class, null);
        MyPageInfoActivity page = pageControl.get();
        rule.await(76);
        ListView list = (ListView) page.findViewById(R.id.lv_experience);
        // The account may already have experiences, so later counts are compared with this
        // starting count.
        int before = rows(list);

        page.findViewById(R.id.tv_add_experience).performClick();
        ModifyMyInfoExperienceEditItemActivity add = controlNext(ModifyMyInfoExperienceEditItemActivity.class).get();
        type(add, R.id.et_start_date, "2010-01");
        type(add, R.id.et_end_date, "2015-02");
        type(add, R.id.et_company_name, "星河资本");
        clickTitleRight(add);
        // A missing position is rejected on the device with a toast, and no request is awaited.
        assertEquals("请填写职位", toast());
        type(add, R.id.et_position_name, "分析师");
        clickTitleRight(add);
        rule.await(75);
        assertTrue(add.isFinishing());

        pageControl.pause().resume();
        rule.await(76);
        assertEquals(before + 1, rows(list));
        // The new entry is expected last. With two rows before, it sits at position two.
        View added = row(list, before);
        assertEquals("星河资本", text(added, R.id.et_company_name));

        // The modify button on the row starts the same item screen, pre-filled with that entry.
        added.findViewById(R.id.tv_modify_experience).performClick();
        ModifyMyInfoExperienceEditItemActivity modify = controlNext(ModifyMyInfoExperienceEditItemActivity.class).get();
        assertEquals("分析师", text(modify, R.id.et_position_name));
        type(modify, R.id.et_position_name, "投资总监");
        clickTitleRight(modify);
        rule.await(78);
        assertTrue(modify.isFinishing());
        pageControl.pause().resume();
        rule.await(76);
        // The row is rebuilt after the reload so that it shows the changed position.
        assertEquals("投资总监", text(row(list, before), R.id.et_position_name));

        row(list, before).findViewById(R.id.tv_delete_experience).performClick();
        // Deleting asks for confirmation first; the delete reply and then the list reload are
        // awaited before the count returns to its starting value.
        confirmLatestDialog();
        rule.await(77);
        rule.await(76);
        assertEquals(before, rows(list));
    }

    /** Fills every field the publish check asks for, picking the first entry of each list. */
    private void fillFinancingForm(AddFinancingActivity form, String projectName) throws Exception {
        // The same helper fills the edit pass, overwriting the values the form loaded.
        type(form, R.id.et_project_name, projectName);
        type(form, R.id.et_company_name, "星河科技有限公司");
        type(form, R.id.et_project_light, "智能投研助手");
        type(form, R.id.et_project_introduce, "用数据帮投资人找项目");
        type(form, R.id.et_employee_count, "20");
        type(form, R.id.et_target_user, "投资机构");
        type(form, R.id.et_user_point, "找项目慢");
        type(form, R.id.et_financing_money, "500");
        type(form, R.id.et_stock_sell, "10");
        type(form, R.id.et_contact, "李娜");
        type(form, R.id.et_tell, "13800000002");
        pick(form, R.id.tv_round, 0);
        pick(form, R.id.tv_project_kind, 0);
        pick(form, R.id.tv_financing_way, 0);
        pick(form, R.id.tv_currency, 0);
        form.findViewById(R.id.tv_company_address).performClick();
        // provinces only (北京 上海 广东 浙江): a province's cities come once it is picked
        assertEquals(4, ShadowListPopupWindow.getLatestListPopupWindow().getListView().getAdapter().getCount());
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2); // 广东, which has cities
        // The picked province's cities arrive in their own reply, which must come before the city
        // pop-up is opened, or it would have nothing to offer.
        rule.await(169);
        pick(form, R.id.tv_company_address_city, 0);

        form.findViewById(R.id.tv_build_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 here shows as month 3 in the label asserted
        // below.
        date.updateDate(2015, 2, 8);
        clickButton(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2015年3月8日", text(form, R.id.tv_build_time));

        // Tags are chosen only while the label still shows its prompt, which is skipped when the
        // form already holds a need's tags, as in the edit pass.
        if (text(form, R.id.tv_project_tags).equals("请选择项目标签")) {
            form.findViewById(R.id.tv_project_tags).performClick();
            Dialog tags = ShadowDialog.getLatestDialog();
            ((ViewGroup) tags.findViewById(R.id.flow_layout_tags)).getChildAt(0).performClick();
            tags.findViewById(R.id.tv_ok).performClick();
        }
    }

    private AddFinancingActivity openFinancingForm(Intent intent) throws Exception {
        AddFinancingActivity form = control(AddFinancingActivity.class, intent).get();
        // Waits, in this order, for the five lists the form loads on start; filling before they
        // arrive would leave the pop-ups empty.
        for (int dictionary : new int[]{15, 13, 19, 18, 156}) {
            rule.await(dictionary);
        }
        return form;
    }

    @Test
    public void aFinancingNeedIsPublishedBehindTheCertificationGateEditedAndDeleted() throws Exception {
        logIn("13800000001", "pass1234");
        AddFinancingActivity form = openFinancingForm(null);
        fillFinancingForm(form, "投研助手");

        // nothing is known about the user's certification yet: publishing leads to it
        form.findViewById(R.id.tv_release).performClick();
        // Confirming the dialog that the release shows leads to the certification screen, whose
        // intent carries the status "-1".
        confirmLatestDialog();
        Intent auth = nextIntent(AuthenticationActivity.class);
        assertEquals("-1", auth.getStringExtra("statusRealName"));

        // the drawer keeps the real-name status it reads (87); this user is certified
        rule.dao().getAutonymAuthentication();
        GetAutonymAuthenticationInfo realName = (GetAutonymAuthenticationInfo) rule.await(87).get(0);
        // The status is stored as a string, and the next release attempt goes straight to
        // publishing.
        CurrentUserLoginData.getInstance().saveStatusRealname(realName.status + "");
        form.findViewById(R.id.tv_release).performClick();
        rule.await(48);
        assertEquals("发布成功", toast());
        assertTrue(form.isFinishing());
        // The finished form is torn down so it no longer takes replies meant for the screens that
        // follow.
        destroy(form);

        // The app opens the list of the user's own needs after publishing, and that list loads its
        // entries on start.
        MyReleaseFinancingActivity mine = controlNext(MyReleaseFinancingActivity.class).get();
        rule.await(56);
        ListView list = (ListView) mine.findViewById(R.id.lv_release);
        // The account is expected to begin with no published needs, so the new one is the only
        // row.
        assertEquals(1, rows(list));
        assertEquals("投研助手", text(row(list, 0), R.id.tv_project_name));
        assertEquals("审核中", text(row(list, 0), R.id.tv_status));

        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Intent editIntent = nextIntent(AddFinancingActivity.class);
        // The edit intent from the row carries the need, so after the five lists the form also
        // awaits the need's details.
        AddFinancingActivity edit = openFinancingForm(editIntent);
        rule.await(42);
        assertEquals("投研助手", text(edit, R.id.et_project_name));
        assertEquals("2015年3月8日", text(edit, R.id.tv_build_time));
        assertEquals("人民币", text(edit, R.id.tv_currency));
        fillFinancingForm(edit, "投研助手二期");
        edit.findViewById(R.id.tv_release).performClick();
        rule.await(58);
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
        // The list, still open behind the form, reloads after the change without being paused or
        // resumed.
        rule.await(56);
        assertEquals("投研助手二期", text(row(list, 0), R.id.tv_project_name));

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirmLatestDialog();
        // The delete reply is awaited first and then the reload, after which the list is empty.
        rule.await(57);
        rule.await(56);
        assertEquals(0, rows(list));
    }

    /** The need as the server keeps it. */
    private FinancingDetailInfo need(String epNeedId) throws Exception {
        // Fetching the need directly checks what the server stored, not what a screen shows.
        rule.dao().getFinancingDetails(epNeedId);
        return (FinancingDetailInfo) rule.await(42).get(0);
    }

    @Test
    public void theFinancingFormSendsThePickedCitySwitchesAndListPicks() throws Exception {
        logIn("13800000001", "pass1234");
        rule.dao().getAutonymAuthentication(); // this user is certified
        // Saving a certified status before the form opens skips the certification dialog the
        // previous test met.
        CurrentUserLoginData.getInstance().saveStatusRealname(((GetAutonymAuthenticationInfo) rule.await(87).get(0)).status + "");
        AddFinancingActivity form = openFinancingForm(null);
        fillFinancingForm(form, "投研助手");
        form.findViewById(R.id.ib_bp_case).performClick();
        // Both switches are turned on; the tip label shows the FA switch's new state.
        form.findViewById(R.id.ib_fa_case).performClick();
        assertEquals("是", text(form, R.id.tv_fa_tip));
        form.findViewById(R.id.tv_release).performClick();
        // The id returned by the release reply is used both to read the need back and to reopen it
        // for editing.
        String epNeedId = ((ReleaseFinancingInfo) rule.await(48).get(0)).epNeedId;
        destroy(form);
        FinancingDetailInfo published = need(epNeedId);
        assertEquals(440100, published.epNeedCompanyDistrict.dicId); // 广州, the picked city
        // A value of 1 is stored for each switch turned on in the form.
        assertEquals(1, published.support.needBp);
        assertEquals(1, published.support.needFa);

        // The edit form is opened straight from an intent carrying the id, without going through
        // the list screen.
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), AddFinancingActivity.class)
                .putExtra("epNeedId", epNeedId);
        AddFinancingActivity edit = openFinancingForm(editIntent);
        rule.await(42);
        fillFinancingForm(edit, "投研助手");
        pick(edit, R.id.tv_round, 1); // A轮
        pick(edit, R.id.tv_project_kind, 1); // 医疗健康
        // another province drops the city picked in the first one
        pick(edit, R.id.tv_company_address, 3); // 浙江
        // The new province's city list is awaited; the city picked under the first province is
        // expected to be dropped.
        rule.await(169);
        edit.findViewById(R.id.tv_release).performClick();
        // With no city picked, the release is rejected on the device with a toast, and no request
        // is sent.
        assertEquals("请选择所在省市区级", toast());
        pick(edit, R.id.tv_company_address_city, 0); // 杭州
        edit.findViewById(R.id.tv_release).performClick();
        rule.await(58);
        FinancingDetailInfo modified = need(epNeedId);
        // The stored ids must follow the list positions picked above, not the first entries the
        // fill helper chose.
        assertEquals(12, modified.epNeedRound.dicId);
        assertEquals(2, modified.epNeedIndustry.dicId);
        assertEquals(330100, modified.epNeedCompanyDistrict.dicId);
    }

    @Test
    public void theFinancingEditScreenSavesTheChangedNeed() throws Exception {
        logIn("13800000002", "pass5678");
        // This screen edits an existing need by its id, so the id must exist in the server's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyAddFinancingActivity.class)
                .putExtra("epNeedId", "n001");
        ModifyAddFinancingActivity edit = control(ModifyAddFinancingActivity.class, intent).get();
        rule.await(42);
        type(edit, R.id.et_project_name, "星河数据");
        edit.findViewById(R.id.tv_build_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2015, 2, 8);
        clickButton(picker, DialogInterface.BUTTON_POSITIVE);
        edit.findViewById(R.id.tv_modify).performClick();
        rule.await(58);
        assertEquals("修改成功", toast());
        FinancingDetailInfo saved = need("n001");
        assertEquals("星河数据", saved.epNeedProjectName);
        // The stored setup date uses hyphens and an unpadded month, unlike the label format the
        // form shows.
        assertEquals("2015-3-8", saved.support.setupDate);
    }

    @Test
    public void aPostWithAPictureIsPraisedCommentedAndDeleted() throws Exception {
        logIn("13800000001", "pass1234");
        TimelineActivity timeline = start(TimelineActivity.class);
        // The feed's first page is loaded before publishing, so the reload after the post can be
        // told apart.
        rule.await(106);
        // External storage is reported mounted before the publish screen is started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TimelinePublishActivity publish = start(TimelinePublishActivity.class);
        publish.findViewById(R.id.tv_send).performClick();
        // Empty content is rejected on the device, and no request is awaited.
        assertEquals("请输入动态内容", toast());

        type(publish, R.id.et_content, "今天看了一个好项目");
        GridView pictures = (GridView) publish.findViewById(R.id.gv_pictures);
        // The last grid cell is the add cell; its chooser's item 1 is the gallery, as the
        // ACTION_PICK asserted below shows.
        pictures.performItemClick(null, pictures.getAdapter().getCount() - 1, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pickIntent = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // A real PNG is written so the screen has an image file to read from the returned uri.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(publish).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Two cells means the picked picture plus the add cell.
        assertEquals(2, pictures.getAdapter().getCount());

        publish.findViewById(R.id.tv_send).performClick();
        // The picture upload reply comes before the post reply.
        rule.await(117);
        rule.await(105);
        assertEquals("发布成功", toast());
        assertTrue(publish.isFinishing());

        // the open feed reloads its first page at once
        rule.await(106);
        ListView list = (ListView) timeline.findViewById(R.id.lv_timeline);
        // The newest post is expected in row zero.
        View post = row(list, 0);
        assertEquals("今天看了一个好项目", text(post, R.id.tv_content));
        assertEquals(View.VISIBLE, post.findViewById(R.id.iv_picture).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.tv_delete).getVisibility());

        post.findViewById(R.id.tv_praise).performClick();
        // Praising waits for three replies in this order before the row is rebuilt to show the
        // count and the praising user.
        rule.await(113);
        rule.await(109);
        rule.await(112);
        post = row(list, 0);
        assertEquals("已赞 1", text(post, R.id.tv_praise));
        assertEquals("赞：张投资", text(post, R.id.tv_praise_users));

        post.findViewById(R.id.tv_discuss).performClick();
        AlertDialog discuss = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(discuss).getView()).setText("值得关注");
        clickButton(discuss, DialogInterface.BUTTON_POSITIVE);
        // Commenting waits for the same follow-up replies as praising, in the same order.
        rule.await(110);
        rule.await(109);
        rule.await(112);
        post = row(list, 0);
        assertEquals("评论 1", text(post, R.id.tv_discuss));
        assertEquals("张投资：值得关注",
                ((TextView) ((ViewGroup) post.findViewById(R.id.layout_discuss)).getChildAt(0)).getText().toString());

        post.findViewById(R.id.tv_delete).performClick();
        confirmLatestDialog();
        rule.await(108);
        rule.await(106);
        assertEquals("删除成功", toast());
        // Other posts may remain in the feed, so the check is only that row zero is no longer the
        // deleted post.
        assertFalse("今天看了一个好项目".equals(text(row(list, 0), R.id.tv_content)));
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() throws Exception {
        logIn("13800000002", "pass5678");
        SettingActivity setting = start(SettingActivity.class);
        type(setting, R.id.et_old_pwd, "pass5678");
        type(setting, R.id.et_new_pwd, "changed1");
        type(setting, R.id.et_confirm_pwd, "changed2");
        setting.findViewById(R.id.tv_modify_pwd).performClick();
        // Mismatched new passwords are rejected on the device before any request is sent.
        assertEquals("两次输入的新密码不一致", toast());

        type(setting, R.id.et_old_pwd, "wrong");
        // The new password field still holds changed1 from before, so only the old password is
        // wrong now, and that check needs the server.
        type(setting, R.id.et_confirm_pwd, "changed1");
        setting.findViewById(R.id.tv_modify_pwd).performClick();
        rule.await(55);
        assertEquals("原密码错误", toast());

        type(setting, R.id.et_old_pwd, "pass5678");
        type(setting, R.id.et_new_pwd, "changed1");
        type(setting, R.id.et_confirm_pwd, "changed1");
        setting.findViewById(R.id.tv_modify_pwd).performClick();
        rule.await(55);
        assertEquals("密码修改成功", toast());

        // A login that fails leaves the login screen open, while a successful one finishes it.
        assertFalse(login("13800000002", "pass5678").isFinishing());
        assertTrue(login("13800000002", "changed1").isFinishing());
    }

    private LoginActivity login(String account, String pwd) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the login pager holds the phone or mail fields that are typed into here.
        type(login, R.id.et_phone_mail, account);
        type(login, R.id.et_pwd, pwd);
        login.findViewById(R.id.bt_login).performClick();
        // The login reply is awaited so that isFinishing already reflects its outcome when read.
        rule.await(1);
        return login;
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() throws Exception {
        logIn("13800000002", "pass5678");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入反馈内容", toast());
        // An empty submission shows a toast and keeps the screen open.
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_feedback, "希望增加更多行业数据");
        feedback.findViewById(R.id.tv_commit).performClick();
        rule.await(90);
        assertEquals("感谢您的反馈", toast());
        // The screen finishes only after the server has answered the feedback.
        assertTrue(feedback.isFinishing());
    }

    /** Taps an image, picks from the gallery, answers the crop with a picture at its output and waits for the upload. */
    private void upload(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Item 1 of the chooser is the gallery; its pick result feeds the crop step.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop intent names the file it expects through its "output" extra, and a picture must
        // be there before the crop result is returned.
        File out = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        // The output folder is created first, since ImageIO cannot write into a folder that does
        // not exist.
        out.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Each upload waits for its own reply, so calls made one after another never overlap.
        rule.await(50);
    }

    /**
     * Runs with the RealTabHost shadows, under which MainTabActivity is started below.
     */
    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void aNewPortraitIsSavedAndShownInTheDrawer() throws Exception {
        // main tabs of earlier tests never leave this observable; their profile requests would outlive the test
        UpdateMyInfoActivity.onPortraitUploadOkObservable.deleteObservers();
        logIn("13800000002", "pass5678");
        UpdateMyInfoActivity edit = start(UpdateMyInfoActivity.class);
        // Waits for the profile the editor loads before the portrait is tapped.
        rule.await(70);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        upload(edit, R.id.iv_portrait);
        // After the upload, the profile save reply is awaited before the success toast is checked.
        rule.await(69);
        assertEquals("头像上传成功", toast());

        // the drawer fetches the saved picture from the app's image host in place of its placeholder
        MainTabActivity tab = start(MainTabActivity.class);
        rule.await(70);
        ImageView portrait = (ImageView) tab.findViewById(R.id.myself_head_potrait);
        // The picture arrives on another thread, so the loop drains the main looper and sleeps
        // until the drawable is no longer the placeholder. It fails with "no portrait" after
        // fifteen seconds.
        long deadline = System.currentTimeMillis() + 15000;
        while (shadowOf(portrait.getDrawable()).getCreatedFromResId() == R.drawable.person_header_icon) {
            assertTrue("no portrait", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void aRealNameCertificationIsSavedAndShownInReview() throws Exception {
        logIn("13800000002", "pass5678");
        MainTabActivity tab = start(MainTabActivity.class);
        // The main tab sends two requests on start, and both must be answered before the badge is
        // read.
        rule.await(87);
        rule.await(88);
        ImageView badge = (ImageView) tab.findViewById(R.id.tv_autonym_authentication);
        // The badge is hidden while no certification has been applied for.
        assertEquals(View.GONE, badge.getVisibility());
        AutonymAuthenticationActivity apply = start(AutonymAuthenticationActivity.class);
        // The apply screen makes two requests of its own on start.
        rule.await(87);
        rule.await(156);
        type(apply, R.id.et_company_name, "星河科技");
        type(apply, R.id.et_authentication_position, "CEO");
        apply.findViewById(R.id.bt_apply_authentication).performClick();
        // The checks run name first and then the ID card, so each missing field gives its own
        // toast.
        assertEquals("请填写姓名", toast());
        type(apply, R.id.et_authentication_name, "李娜");
        apply.findViewById(R.id.bt_apply_authentication).performClick();
        assertEquals("请上传身份证", toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // All three pictures are uploaded, each waiting for its reply, before the tags are chosen.
        upload(apply, R.id.iv_upload_idcard);
        upload(apply, R.id.iv_upload_position);
        upload(apply, R.id.iv_upload_namecard);
        apply.findViewById(R.id.layout_project_kind).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        ((ViewGroup) tags.findViewById(R.id.flow_layout_tags)).getChildAt(0).performClick();
        tags.findViewById(R.id.tv_ok).performClick();
        apply.findViewById(R.id.bt_apply_authentication).performClick();
        // Applying waits for its reply, after which the screen finishes.
        rule.await(51);
        assertTrue(apply.isFinishing());

        // the main tab reads the real-name status again: the drawer badge and the overview show it in review
        rule.await(87);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the review image that its drawable was created from.
        assertEquals(R.drawable.whilecertification_image, shadowOf(badge.getDrawable()).getCreatedFromResId());
        AuthenticationActivity overview = start(AuthenticationActivity.class);
        assertEquals("审核中", text(overview, R.id.tv_status_autonym));
        overview.findViewById(R.id.ib_autonym_authentication).performClick();
        // From the overview, the real-name entry opens the apply screen again.
        assertNotNull(nextIntent(AutonymAuthenticationActivity.class));
    }
}
