// Stand-in for the circle ViewPager widget library: a PagerAdapter that shows its views over and over, so the pager loops both ways.
package com.xbting.circle.vp.widget;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * With two views or more the pager has Integer.MAX_VALUE pages and page p shows view p % size,
 * so a caller starting at size * 100 can swipe both ways. With one view or none there is no loop.
 */
public class SimpleCirclePageAdapter extends PagerAdapter {

    private final List<View> views;
    // how many live pages each view serves now
    private final Map<View, Integer> liveCount = new IdentityHashMap<View, Integer>();

    public SimpleCirclePageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size() > 1 ? Integer.MAX_VALUE : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position % views.size());
        Integer count = liveCount.get(view);
        liveCount.put(view, count == null ? 1 : count + 1);
        // A view may still sit in the layout it was inflated into: it is taken out of there first.
        // A view already in the pager (serving another page) is not added twice.
        ViewParent parent = view.getParent();
        if (parent != container) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        Integer count = liveCount.get(view);
        if (count == null || count <= 1) {
            liveCount.remove(view);
            container.removeView(view);
        } else {
            liveCount.put(view, count - 1);
        }
    }
}
