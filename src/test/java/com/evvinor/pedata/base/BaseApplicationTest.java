/*
 * Checks that BaseApplication tracks live activities by simple class name. Two set-up activities
 * can be looked up, clearActivityListExcept finishes and drops every one but the kept activity,
 * and a destroyed activity is no longer found.
 */
package com.evvinor.pedata.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.evvinor.pedata.ui.activity.AboutUsActivity;
import com.evvinor.pedata.ui.activity.AgreenmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void keepsLiveActivitiesAndFinishesAllButOne() {
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AgreenmentActivity agreement = Robolectric.buildActivity(AgreenmentActivity.class).setup().get();
        // The application instance is fetched after both activities are set up; setup alone is
        // enough for them to be listed.
        BaseApplication app = BaseApplication.getInstance();

        assertSame(about.get(), app.getActivityByName("AboutUsActivity"));
        assertSame(agreement, app.getActivityByName("AgreenmentActivity"));

        // The dropped activity is only finishing, not destroyed, yet lookup already returns null,
        // so removal from the list does not wait for onDestroy.
        app.clearActivityListExcept(agreement);
        assertTrue(about.get().isFinishing());
        assertFalse(agreement.isFinishing());
        assertNull(app.getActivityByName("AboutUsActivity"));

        // A fresh instance is created and destroyed; the null lookup afterwards shows that
        // destroying an activity removes it from the list.
        Robolectric.buildActivity(AboutUsActivity.class).setup().destroy();
        assertNull(app.getActivityByName("AboutUsActivity"));
    }
}
