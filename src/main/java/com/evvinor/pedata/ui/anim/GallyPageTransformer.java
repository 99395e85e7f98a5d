/*
 * Scales each ViewPager page by its distance from the centre, so a lone page stays full size and
 * neighbouring pages shrink down to 85 percent.
 */
package com.evvinor.pedata.ui.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果的 ViewPager 切换动画：当前页原大小，两侧的页按离开中心的距离缩小。只有一页时不缩放。
 */
public class GallyPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    private final int mPageCount;

    /**
     * @param pageCount 页面个数
     */
    public GallyPageTransformer(int pageCount) {
        mPageCount = pageCount;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = 1f;
        if (mPageCount > 1) {
            float distance = Math.min(Math.abs(position), 1f);
            // Linear between 1 at the centre and MIN_SCALE one page away: position 0.5 gives 0.85
            // + 0.5 × 0.15 = 0.925, and positions beyond ±1 are clamped to 0.85.
            scale = MIN_SCALE + (1f - distance) * (1f - MIN_SCALE);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
