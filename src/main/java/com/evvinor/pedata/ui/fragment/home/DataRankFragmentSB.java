/*
 * Shows three web pages, whose URLs UrlUtil builds from page paths, in a ViewPager under a sliding
 * tab strip with the title bar hidden, inside a BlackFragmentActivity. The pages live in the child
 * fragment manager. The start tab comes from a persisted one-shot flag that is read both at the
 * end of initView and in onResume. The three page fragments are created with the instance, added
 * to the list by initView and released in onDestroy. onDetach then clears the framework's
 * child-manager field by reflection.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.BlackFragmentActivity;
import com.evvinor.pedata.ui.view.PagerSlidingTabStrip;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.util.UrlUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DataRankFragmentSB extends Fragment implements View.OnClickListener, RequestResultListener, XListView.IXListViewListener {

    private static final String TAG = "NewsListActivity";

    public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";

    private View mainView;
    /**
     * Set in onAttach by a cast, so the host must be a BlackFragmentActivity or a
     * ClassCastException is thrown.
     */
    private BlackFragmentActivity mParentActivity;
    private FragmentManager mFragManager;
    private MyFragmentPagerAdapter mFragPagerAdapter;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerStrip;
    private ProgressDialog mProgressDialog;

    private int mDefaultPageIndex = 0;
    /**
     * Matched by position to fragment11, fragment10 and fragment12 as initView adds them.
     */
    private String[] mTitles = {"投资","行业","企业"};
    private List<Fragment> mFragList = new ArrayList<>();

    public int getSeletedIndex() {
        return mSeletedIndex;
    }

    private int mSeletedIndex = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (BlackFragmentActivity) activity;

    }

    @Override
    public void onClick(View v) {
    }
    String title = "数据统计";
    String showFlag;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (mainView == null) {
            // initView is called only on this first inflation, so the page list is filled once
            // even when the view is recreated.
            mainView = inflater.inflate(R.layout.activity_news_list, null);
            initView();
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        // Sent on every onCreateView, cached view included, so these two requests repeat on each
        // view recreation.
        DaoControler.getInstance(this).getDicList(7, 1);

        DaoControler.getInstance(this).getDicList(19, 1);
        return mainView;
    }



    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,int resultCode, int otherFlag) {
    }

    @Override
    public void onResume() {
        // Reapplies the persisted tab on each resume, so a flag set while this fragment was in the
        // background switches the tab when it returns.
        setTabIndex();
        super.onResume();
    }

    /**
     * Acts only when the one-shot flag is set. It takes defaultPage modulo 10 (e.g. 12 gives 2,
     * the third tab), clears the flag so later resumes keep the user's tab, and moves the strip.
     * It needs mPagerStrip, so it must not run before initView.
     */
    private void setTabIndex() {

        boolean mIsNeedToShowSubTabSonPage = PersistTool.getBoolean("mIsNeedToShowSubTabSonPage", false);
        if (mIsNeedToShowSubTabSonPage) {
            int defaultPage = PersistTool.getInt("defaultPage", 0);
            int index = defaultPage % 10;
            PersistTool.saveBoolean("mIsNeedToShowSubTabSonPage", false);
            mPagerStrip.setCurrentPage(index);
        }

    }

    /**
     * These are created with the instance, before any view exists, and are added to mFragList only
     * once because initView runs only on first inflation.
     */
    WebFragment11 fragment11 = new WebFragment11(UrlUtil.getUrlofH5("pages/topic/org_index.html"));
    WebFragment10 fragment10 = new WebFragment10(UrlUtil.getUrlofH5("pages/topic/industry_rank_list.html"));
    WebFragment12 fragment12 = new WebFragment12(UrlUtil.getUrlofH5("pages/topic/ep_index.html"));
    protected void initView() {

        mFragList.add(fragment11);
        mFragList.add(fragment10);
        mFragList.add(fragment12);
        ((TitleBarView) mainView.findViewById(R.id.titleBarView)).setVisibility(View.GONE);

        mViewPager = (ViewPager) mainView.findViewById(R.id.viewPager);
        // The child manager keeps the page fragments owned by this fragment instead of by the host
        // activity.
        mFragManager = this.getChildFragmentManager();
        mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);
        // 设置ViewPager适配器
        mViewPager.setAdapter(mFragPagerAdapter);

        mPagerStrip = (PagerSlidingTabStrip) mainView.findViewById(R.id.viewPagerStrip);
        // 绑定ViewPager
        mPagerStrip.setViewPager(mViewPager);
        mPagerStrip.setShouldExpand(true);
        mPagerStrip.setIndicatorColor(Color.parseColor("#f2941a"));
        mPagerStrip.setIndicatorHeight(5);
        mPagerStrip.setDividerColorResource(R.color.white);
        mPagerStrip.setTextColor(Color.parseColor("#000000"));
        mPagerStrip.setSelectedTextColor(Color.parseColor("#f2941a"));
        mPagerStrip.setTextSize(CMDensityUtil.dip2px(mParentActivity, 18));

        // 设置滑动监听
        mPagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                mSeletedIndex = position;
                CMLog.i(TAG, "mPagerStrip onPageSelected mSeletedIndex=" + mSeletedIndex);
            }
        });
        // The first call runs right after the strip is bound; the later onResume call does nothing
        // unless the flag has been set again.
        setTabIndex();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 3, matching the three fragments added in initView and the three titles.
            return 3;
        }

        // 页面不被销毁，保留已创建的Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onDestroy() {
        // Empties the list and drops the page fields so this fragment no longer references the
        // pages once it is destroyed.
        mFragList.clear();
        fragment11 = null;
        fragment10 = null;
        fragment12 = null;

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Sets the support Fragment's private mChildFragmentManager to null after detach, so a
        // later getChildFragmentManager call builds a new manager. If the field does not exist or
        // cannot be written, the checked exception is rethrown as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
