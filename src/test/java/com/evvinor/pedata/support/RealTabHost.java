package com.evvinor.pedata.support;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code. Robolectric's ShadowTabHost keeps the tabs in a list and puts
 * their indicators on the TabHost instead of its TabWidget, so MainTabActivity, which styles every
 * TabWidget child, cannot start under it. Use with {@code @Config(shadows = {RealTabHost.class,
 * RealTabHost.RealTabSpec.class})}.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** TabSpec's own code too (Robolectric's ShadowTabSpec keeps the indicator to itself). */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
