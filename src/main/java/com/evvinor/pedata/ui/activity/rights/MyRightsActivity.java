/*
 * Hosts two web fragments in a ViewPager with a title indicator above it. Tapping a title moves
 * the pager, and each scroll step of the pager moves the indicator. The activity keeps references
 * to both fragments because onKeyDown gives every key to the fragment on the current page first.
 */
package com.evvinor.pedata.ui.activity.rights;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.activity.timeline.detail.SimpleViewPagerIndicator;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 我的权益
 * <p>
 * 两页网页：我的权益（WebFragmentRights，product/userRightlist）和我的报告（WebFragmentReportMine，
 * product/myReport），标题条切换。返回键先让当前页的网页后退，网页不能后退时才关闭本页。
 */
public class MyRightsActivity extends BaseActivity {

    /**
     * Its order is the page order: index 0 is the rights fragment and index 1 the report fragment.
     * getCount uses its length.
     */
    private static final String[] TITLES = new String[]{"我的权益", "我的报告"};

    private SimpleViewPagerIndicator mIndicator;
    private ViewPager mViewPager;
    private WebFragmentRights mFragmentRights;
    private WebFragmentReportMine mFragmentReportMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rights);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("我的权益", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        // Created once here; getItem hands out these instances.
        mFragmentRights = WebFragmentRights.newInstance();
        mFragmentReportMine = WebFragmentReportMine.newInstance();

        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setTitles(TITLES);
        mIndicator.setIndicatorWidthWeightPercent(0.5f);
        mIndicator.setOnTitleClickAtIndexListener(new SimpleViewPagerIndicator.OnTitleClickAtIndexListener() {
            @Override
            public void OnTitleClickAtIndex(int index) {
                // The title index equals the page index, so a tap selects that page.
                mViewPager.setCurrentItem(index);
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when its FragmentManager has no fragment
                // for the position yet.
                return position == 0 ? mFragmentRights : mFragmentReportMine;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The super call may return a fragment the FragmentManager already holds, such as
                // one restored after the activity was recreated, without calling getItem. Storing
                // it keeps the fields pointing at the fragments that are actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    mFragmentRights = (WebFragmentRights) fragment;
                } else {
                    mFragmentReportMine = (WebFragmentReportMine) fragment;
                }
                return fragment;
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates the indicator on every scroll step with the page and the fraction
                // scrolled.
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled;
        if (mViewPager.getCurrentItem() == 0) {
            // Relies on the fields kept current in instantiateItem. When the fragment returns
            // false, the key goes to the superclass handling.
            isHandled = mFragmentRights.onKeyDown(keyCode, event);
        } else {
            isHandled = mFragmentReportMine.onKeyDown(keyCode, event);
        }
        return isHandled || super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty: this screen registers no clicks, observers or requests through the base class.
     */
    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {

    }
}
