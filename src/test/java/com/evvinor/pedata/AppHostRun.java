/*
 * Drives the app from its launcher activity through each screen it opens by itself, under
 * Robolectric with the server rule. run optionally logs in first and then loops. Each pass builds
 * and sets up the activity named by the current intent, lets settle advance the main looper until
 * a new explicit intent appears or time runs out, and prints the screen. print and its helpers
 * walk the view tree of the screen and of newly shown dialogs, printing each distinct visible text
 * once.
 */
package com.evvinor.pedata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.tool.PersistTool;
import com.evvinor.pedata.support.RealTabHost;
import com.evvinor.pedata.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts the app in its host: the stand-in server in-process, then the manifest's launcher
 * activity under Robolectric. Every screen the app starts on its own is followed, and each one's
 * class and visible texts are printed. Not a test (surefire's default includes do not match it):
 *
 * <pre>mvn -B test -Dtest=AppHostRun -Dsurefire.failIfNoSpecifiedTests=false</pre>
 *
 * With {@code -Dpedata.login=MOBILE:PASSWORD} the run is a second start: that account's login is
 * stored (and the guide read) first, so the launcher auto-logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AppHostRun {

    /** Real time a screen is given to start the next one (server replies, the launcher's delays). */
    private static final long SETTLE_MILLIS = 4000;

    // The rule gives the server's port and the dao used for the stored login.
    @Rule
    public StubServerRule rule = new StubServerRule();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String login = System.getProperty("pedata.login");
        // Only a value containing a colon triggers the login. split with limit 2 keeps later
        // colons in the password, so "138:a:b" logs in 138 with password "a:b".
        if (login != null && login.contains(":")) {
            String[] account = login.split(":", 2);
            rule.dao().userLogin(account[0], account[1]);
            // The run waits on the rule before the flags are stored and before the launcher
            // starts.
            rule.await(1);
            PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
            // a new run of the app keeps only the stored token
            PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);
        }
        // The launcher intent comes from the package manager, so the run starts at whatever the
        // manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("stand-in server on port " + rule.server.port());
        Activity screen = null;
        while (intent != null) {
            // setup() runs create, start, resume and visibility, so the screen's own start-up
            // code, and any intent it fires, runs here.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // A null from settle ends the loop. The screen is printed after settling, so texts
            // filled in by delayed replies are included.
            intent = settle();
            print(screen);
        }
        System.out.println("reached: " + (screen == null ? "nothing" : screen.getClass().getName()));
    }

    /** Runs the main looper (and its clock) until the app starts a screen or stays quiet. */
    private static Intent settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The deadline is wall-clock time, while each pass advances the looper's clock by 100 ms
        // and sleeps at least 20 ms. The looper can therefore run up to about 20 seconds ahead,
        // and the sleep gives the server's threads real time to answer.
        long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // An intent without a component cannot be built as an activity here, so it is only
                // logged and waiting goes on until the deadline.
                if (next.getComponent() != null) {
                    return next;
                }
                System.out.println("  handed to the system: " + next);
            }
            Thread.sleep(20);
        }
        return null;
    }

    // getShownDialogs returns every dialog shown during the run, so this set keeps a still-open
    // dialog from being printed again under each later screen.
    private final Set<Dialog> printedDialogs = new HashSet<Dialog>();

    private void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
        printTexts(screen.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && printedDialogs.add(dialog)) {
                System.out.println("  dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View root) {
        // LinkedHashSet keeps texts in tree order and prints a repeated text only once.
        Set<String> texts = new LinkedHashSet<String>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("  | " + text);
        }
    }

    private static void collect(View view, Set<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Trimming and replacing line breaks keep each text on one output line; blank
                // texts were skipped just above.
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
