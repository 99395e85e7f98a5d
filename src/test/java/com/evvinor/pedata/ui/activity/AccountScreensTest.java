/*
 * Drives the login, registration, password-reset, phone-binding, guide, profile-completion and
 * auto-login screens under Robolectric, with network replies coming from the server held by
 * StubServerRule. Each test starts a screen through start or startNext, fills its fields with
 * type, clicks a button, then calls rule.await before checking the latest toast, whether the
 * screen is finishing, and what the login store now holds. A shared recorder is registered on the
 * screens' static observables, so each notified tag lands in a list in arrival order. After every
 * test, destroyScreens detaches all observers and tears down every screen that was started.
 */
package com.evvinor.pedata.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.tool.PersistTool;
import com.easemob.chat.EMChatManager;
import com.evvinor.pedata.R;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.support.StubServerRule;
import com.evvinor.pedata.ui.activity.guide.UserGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/** The account screens, each started as the app starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Rule
    public StubServerRule rule = new StubServerRule();

    /**
     * Every controller built by start, kept so destroyScreens can take each screen through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();
    /**
     * Tags passed to the recorder, in the order they arrive; get(0) is therefore the first
     * notification seen during the test.
     */
    private final List<Object> notified = new ArrayList<Object>();
    /**
     * The observable argument is ignored, so tags from different watched observables share one
     * list.
     */
    private final Observer recorder = (o, tag) -> notified.add(tag);

    @Before
    public void listen() {
        // Calls rule.dao() before each test; the login and token tests reach the same object
        // through rule.dao() again.
        rule.dao();
    }

    /** The screens' static observables outlive a test, and so would the screens observing them. */
    @After
    public void destroyScreens() {
        // Clearing these observables first means a later test's notified list starts empty and no
        // destroyed screen is still notified.
        for (BaseObservable observable : new BaseObservable[]{LoginActivity.onUserLoginObservable,
                LoginCodeActivity.onUserLoginObservable, RegisterActivity.onRegisterOK,
                BindPhoneActivity.onBindPhoneActivityObservable, UserGuideActivity.onUserGuideReadedObservable,
                AutoUserLoginControler.onAutoUserLoginObservable}) {
            observable.deleteObservers();
        }
        for (ActivityController<?> controller : started) {
            // setup() already took each screen to resumed, so pausing and stopping first follows
            // the normal lifecycle down to destroy.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Only observables passed here feed notified; tests that never call watch cannot check
     * notifications.
     */
    private void watch(BaseObservable observable) {
        observable.addObserver(recorder);
    }

    /** Starts the screen as BaseApplication.startActivity does (application context, new task). */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // With no intent, this builds one for cls with FLAG_ACTIVITY_NEW_TASK; setup() runs
        // create, start and resume so views can be found at once.
        ActivityController<T> controller = Robolectric.buildActivity(cls,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), cls)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        started.add(controller);
        return controller.get();
    }

    /** The screen the app asked the application to start next, started from that intent. */
    private <T extends Activity> T startNext(Class<T> cls) {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // sees the next screen asked for.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails the test if the click asked for a different screen than cls.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /**
     * Sets text directly without focus or key events, so only the screen's own reading of the
     * field is exercised.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Returns the text of the most recent toast only, so each assertion must follow the step
        // that showed it.
        return ShadowToast.getTextOfLatestToast();
    }

    private LoginActivity passwordLogin(String account, String pwd) throws Exception {
        // The pager is moved to item 1 before the fields are filled, so the account and password
        // fields on that page are the ones typed into.
        LoginActivity login = start(LoginActivity.class, null);
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1);
        type(login, R.id.et_phone_mail, account);
        type(login, R.id.et_pwd, pwd);
        login.findViewById(R.id.bt_login).performClick();
        // The click's outcome is only checked after rule.await(1) returns.
        rule.await(1);
        return login;
    }

    /** Asks for an SMS code with the given button and returns the code the server sent. */
    private String requestCode(Activity activity, int phoneId, int buttonId, String mobile) throws Exception {
        type(activity, phoneId, mobile);
        activity.findViewById(buttonId).performClick();
        rule.await(45);
        // The code is read back from the rule's server for this number, so tests never hard-code
        // the value that was sent.
        return rule.server.lastSmsCode(mobile);
    }

    @Test
    public void passwordLoginSavesTheLoginAndAWrongPasswordShowsTheServersMessage() throws Exception {
        watch(LoginActivity.onUserLoginObservable);
        LoginActivity login = passwordLogin("13800000001", "pass1234");
        assertTrue(login.isFinishing());
        assertTrue(LoginDao.isUserLogin());
        assertEquals("10001", CurrentUserLoginData.getInstance().getUserId());
        assertEquals("13800000001", CurrentUserLoginData.getInstance().getLoginPhoneOrMail());
        assertEquals(LoginActivity.TAG_ON_USER_LOGIN_SUCCESS, notified.get(0));

        // The same account with a bad password leaves the screen open and LoginDao.isUserLogin()
        // false, even though the previous call had logged in.
        LoginActivity refused = passwordLogin("13800000001", "wrong");
        assertFalse(refused.isFinishing());
        assertFalse(LoginDao.isUserLogin());
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void smsCodeLoginLogsInAndAWrongCodeIsRefused() throws Exception {
        watch(LoginCodeActivity.onUserLoginObservable);
        LoginCodeActivity login = start(LoginCodeActivity.class, null);
        String code = requestCode(login, R.id.et_login_phone_code, R.id.bt_get_verification, "13800000002");

        // Picks a code that can never match: if the server sent "000000" the test types "111111",
        // otherwise "000000".
        type(login, R.id.et_login_code, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.bt_login).performClick();
        rule.await(123);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());

        // Retyping the real code on the same, still-open screen shows that a refused code does not
        // block a second try.
        type(login, R.id.et_login_code, code);
        login.findViewById(R.id.bt_login).performClick();
        rule.await(123);
        assertTrue(login.isFinishing());
        assertTrue(LoginDao.isUserLogin());
        assertEquals("10002", CurrentUserLoginData.getInstance().getUserId());
        assertEquals(LoginCodeActivity.TAG_ON_USER_LOGIN_SUCCESS, notified.get(0));
    }

    @Test
    public void aNewUserRegistersFromTheLoginScreenAndLogsInWithIt() throws Exception {
        watch(RegisterActivity.onRegisterOK);
        LoginActivity login = start(LoginActivity.class, null);
        // The register button only asks the application to start RegisterActivity; startNext then
        // builds that screen from the recorded intent.
        login.findViewById(R.id.bt_register).performClick();
        RegisterActivity register = startNext(RegisterActivity.class);

        String code = requestCode(register, R.id.et_register_phone, R.id.bt_register_get_code, "13900000001");
        type(register, R.id.et_register_code, code);
        type(register, R.id.et_register_nickname, "王新人");
        type(register, R.id.et_register_pwd, "newpass1");
        register.findViewById(R.id.bt_register_commit).performClick();
        // Two waits follow the commit: await(46) for the registration, then await(2) before the
        // logged-in state is checked.
        rule.await(46);
        rule.await(2);
        assertEquals("注册成功", toast());
        assertEquals(RegisterActivity.ON_REGISTER_OK_TAG, notified.get(0));
        assertTrue(register.isFinishing());
        // The login screen finishes too, not just the registration screen.
        assertTrue(login.isFinishing());
        assertTrue(LoginDao.isUserLogin());
        // After registering, the stored login data has the second-step page flag set and credits
        // of "0".
        assertTrue(CurrentUserLoginData.getInstance().getIsShowSecondPage());
        String userId = CurrentUserLoginData.getInstance().getUserId();
        assertFalse(userId.isEmpty());
        assertEquals("0", CurrentUserLoginData.getInstance().getCreditsValue());

        // A fresh password login with the new credentials must return the same user id and the
        // nickname given at registration.
        assertTrue(passwordLogin("13900000001", "newpass1").isFinishing());
        assertEquals("王新人", CurrentUserLoginData.getInstance().getNickName());
        assertEquals(userId, CurrentUserLoginData.getInstance().getUserId());
    }

    @Test
    public void aTakenNicknameStopsTheRegistration() throws Exception {
        // No code is requested here; the server's refusal is about the nickname, and the screen
        // stays open.
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_register_phone, "13900000002");
        type(register, R.id.et_register_code, "123456");
        type(register, R.id.et_register_nickname, "张投资");
        type(register, R.id.et_register_pwd, "newpass1");
        register.findViewById(R.id.bt_register_commit).performClick();
        rule.await(46);
        assertEquals("该昵称不可用", toast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aResetPasswordIsTheOneThatLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        FindPwdActivity find = startNext(FindPwdActivity.class);

        String code = requestCode(find, R.id.et_find_pwd_account, R.id.bt_find_pwd_get_code, "13800000002");
        type(find, R.id.et_find_pwd_code, code);
        type(find, R.id.et_find_pwd_new_pwd, "reset999");
        find.findViewById(R.id.bt_find_pwd_commit).performClick();
        rule.await(92);
        assertEquals("密码已重置", toast());
        assertTrue(find.isFinishing());

        // The old password is refused after the reset, and only the new one finishes the login
        // screen.
        assertFalse(passwordLogin("13800000002", "pass5678").isFinishing());
        assertTrue(passwordLogin("13800000002", "reset999").isFinishing());
    }

    @Test
    public void anEmailAddressAsksForTheResetMail() throws Exception {
        FindPwdActivity find = start(FindPwdActivity.class, null);
        // For an email address the commit is clicked without asking for a code; await(122) covers
        // both the unknown and the known address.
        type(find, R.id.et_find_pwd_account, "nobody@example.com");
        find.findViewById(R.id.bt_find_pwd_commit).performClick();
        rule.await(122);
        assertEquals("该邮箱尚未注册", toast());
        assertFalse(find.isFinishing());

        type(find, R.id.et_find_pwd_account, "li@example.com");
        find.findViewById(R.id.bt_find_pwd_commit).performClick();
        rule.await(122);
        assertEquals("重置密码邮件已发送", toast());
        assertTrue(find.isFinishing());
    }

    @Test
    public void aLoggedInUserBindsANewPhone() throws Exception {
        // Logs in through the dao rather than a screen, so BindPhoneActivity starts with a
        // session.
        rule.dao().userLogin("13800000002", "pass5678");
        rule.await(1);
        watch(BindPhoneActivity.onBindPhoneActivityObservable);
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        String code = requestCode(bind, R.id.et_phone_BindPhoneActivity, R.id.bt_send_verify_code, "13900000005");
        type(bind, R.id.et_verify_code, code);
        // the title bar's right icon is the bind button
        ((ViewGroup) bind.findViewById(R.id.titleBarView)).getChildAt(2).performClick();
        rule.await(73);
        assertEquals("绑定成功", toast());
        assertEquals(BindPhoneActivity.TAG_ON_SUCCESS, notified.get(0));
        assertTrue(bind.isFinishing());
        // On success the new number is stored under "mobile" in the "myinfo" preferences with mode
        // 0.
        assertEquals("13900000005", bind.getSharedPreferences("myinfo", 0).getString("mobile", null));
    }

    @Test
    public void theGuideSetsItsFlagAndNotifies() {
        watch(UserGuideActivity.onUserGuideReadedObservable);
        UserGuideActivity guide = start(UserGuideActivity.class, null);
        guide.findViewById(R.id.bt_user_guide_start).performClick();
        // The guide needs no rule.await: the flag and the notification are already present right
        // after the click.
        assertTrue(PersistTool.getBoolean("IS_READED_USER_GUIDE", false));
        // Only the tag's type is checked, not its value.
        assertTrue(notified.get(0) instanceof String);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theSecondStepSendsTheChosenDictionaryEntries() throws Exception {
        rule.dao().userLogin("13800000001", "pass1234");
        rule.await(1);
        RegisterSecondStepActivity second = start(RegisterSecondStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterSecondStepActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(RegisterSecondStepActivity.INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN, true));
        // The screen waits for await(101) and await(102) before its org-type radio buttons and
        // attention check boxes are filled in.
        rule.await(101);
        rule.await(102);
        RadioGroup orgTypes = (RadioGroup) second.findViewById(R.id.rg_second_step_org_type);
        LinearLayout attention = (LinearLayout) second.findViewById(R.id.ll_second_step_attention);
        assertEquals("VC", ((RadioButton) orgTypes.getChildAt(0)).getText().toString());
        assertEquals("投资事件", ((CheckBox) attention.getChildAt(0)).getText().toString());

        type(second, R.id.et_second_step_email, "zhang@example.com");
        type(second, R.id.et_second_step_company, "清科资本");
        type(second, R.id.et_second_step_duty, "投资经理");
        second.findViewById(R.id.bt_second_step_commit).performClick();
        // The missing org type is refused with a toast and no rule.await, so it is checked before
        // any request is made.
        assertEquals("请选择机构类型", toast());

        ((RadioButton) orgTypes.getChildAt(0)).setChecked(true);
        ((CheckBox) attention.getChildAt(0)).setChecked(true);
        second.findViewById(R.id.bt_second_step_commit).performClick();
        // With one org type and one attention entry checked, the commit goes out and is awaited
        // with 100.
        rule.await(100);
        assertEquals("申请已提交", toast());
        assertTrue(second.isFinishing());
    }

    @Test
    public void autoLoginUsesTheStoredTokenThenSignsInToChat() throws Exception {
        rule.dao().userLogin("13800000001", "pass1234");
        rule.await(1);
        // a new run of the app: only the stored token is left
        PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);
        watch(AutoUserLoginControler.onAutoUserLoginObservable);
        AutoUserLoginControler.getInstance().userLoginAuto();
        rule.await(71);
        // notified.get(0) is the first tag from the auto-login observable, which is the only one
        // watched here.
        assertEquals("TAG_ON_AUTO_USER_LOGIN_SUCCESS", notified.get(0));
        // a chat-account reply of an earlier test's login may still arrive first
        do {
            // Each await(53) handles one chat-account reply; the loop ends only once the current
            // chat user is "im10001".
            rule.await(53);
        } while (!"im10001".equals(EMChatManager.getInstance().getCurrentUser()));

        // A token of "expired" with the session key cleared again makes the same auto-login call
        // report failure as the second tag.
        LoginDao.saveToken("expired");
        PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);
        AutoUserLoginControler.getInstance().userLoginAuto();
        rule.await(71);
        assertEquals("TAG_ON_AUTO_USER_LOGIN_FAILED", notified.get(1));
    }
}
