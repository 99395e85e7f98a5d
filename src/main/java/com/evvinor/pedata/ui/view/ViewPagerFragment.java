/*
 * Passes ViewPager visibility hints on as onFragmentVisibleChange calls, but only once a root view
 * exists. onViewCreated reports the current hint itself. mIsFragmentVisible records that true was
 * reported, so a false hint is passed on only after a matching true.
 */
package com.evvinor.pedata.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * ViewPager 里的页面 Fragment：页面对用户可见或不可见时调用 {@link #onFragmentVisibleChange(boolean)}。
 * 视图创建后才会回调；创建时已是当前页则立即回调 true。
 */
public class ViewPagerFragment extends Fragment {

    private View mRootView;
    private boolean mIsFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is dropped; onViewCreated reads
        // getUserVisibleHint later instead.
        if (mRootView == null) {
            return;
        }
        // A true hint is reported every time it arrives, even when the page is already marked
        // visible.
        if (isVisibleToUser) {
            mIsFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (mIsFragmentVisible) {
            mIsFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 子类会复用同一个根视图，只在第一次创建时处理
        if (mRootView == null) {
            mRootView = view;
            if (getUserVisibleHint()) {
                mIsFragmentVisible = true;
                onFragmentVisibleChange(true);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 页面可见性变化。子类覆盖时先调用 super。
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 页面是应用自带的 assets 页面，或来自给定站点（如 "https://app.service.example/"）时为 true。
     */
    protected static boolean isAppPage(String url, String... sites) {
        // Null never matches. The bundled asset prefix is checked first, then each site as a plain
        // string prefix, so with no sites only asset pages match.
        if (url == null) {
            return false;
        }
        if (url.startsWith("file:///android_asset/")) {
            return true;
        }
        for (String site : sites) {
            if (url.startsWith(site)) {
                return true;
            }
        }
        return false;
    }
}
