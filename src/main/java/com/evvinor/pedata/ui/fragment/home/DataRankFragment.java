/*
 * Shows two web pages (a statistics list and an industry ranking list) in a ViewPager under a
 * sliding tab strip and a two-button radio indicator, inside MainTabActivity. onAttach stores the
 * host activity, and initView later uses it for the fragment manager and for density conversion,
 * so the fragment must be attached before its first onCreateView. The radio group, the pager and
 * the strip stay in step: checking a radio moves the pager, and selecting a page checks the
 * matching radio and records mSeletedIndex. Every onCreateView also sends two dictionary-list
 * requests through DaoControler, with this fragment as listener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.PagerSlidingTabStrip;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class DataRankFragment extends Fragment implements View.OnClickListener, RequestResultListener, XListView.IXListViewListener {

    private static final String TAG = "NewsListActivity";

    public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";

    private View mainView;
    /**
     * Set in onAttach by a cast, so the host must be a MainTabActivity; any other host throws
     * ClassCastException.
     */
    private MainTabActivity mParentActivity;
    private FragmentManager mFragManager;
    private MyFragmentPagerAdapter mFragPagerAdapter;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerStrip;
    private ProgressDialog mProgressDialog;

    private int mDefaultPageIndex = 0;
    /**
     * Only the first two titles are ever requested, because the adapter's getCount returns 2.
     */
    private String[] mTitles = {"统计","行业","企业"};
    /**
     * Pages in adapter order, filled by initView, so index 0 is the statistics page and index 1 is
     * the industry ranking page.
     */
    private List<Fragment> mFragList = new ArrayList<>();

    private RadioGroup rg_indicator;
    private RadioButton rb_left,rb_right;
    /**
     * Last radio id acted on by the check listener; a repeated notification for the same id leaves
     * the pager alone.
     */
    protected int mCheckedId;
    /**
     * Returns the page last reported by either page-change listener; it is 0 until the first
     * selection.
     */
    public int getSeletedIndex() {
        return mSeletedIndex;
    }

    private int mSeletedIndex = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (MainTabActivity) activity;

    }

    @Override
    public void onClick(View v) {
        // iv_head toggles the host's side menu when a host is attached, and iv_tag_manage opens
        // SearchActivity through the application instance.
        switch (v.getId()) {
            case R.id.iv_head:
                if (mParentActivity != null)
                    mParentActivity.toggleMenu();
                break;
            case R.id.iv_tag_manage:
                BaseApplication.getInstance().startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }
    String title = "数据统计";
    String showFlag;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initView runs only when the view is first inflated, so the pages and listeners are set
        // up once per fragment instance.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_news_list_data, null);
            initView();
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        // This runs on every onCreateView, including reuse of the cached view, so both requests
        // (7, 1) and (19, 1) are sent again each time the view is recreated; their results go to
        // onResponseResult.
        DaoControler.getInstance(this).getDicList(7, 1);

        DaoControler.getInstance(this).getDicList(19, 1);
        return mainView;
    }



    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,int resultCode, int otherFlag) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Chooses the start tab: normally 1. When the persisted one-shot flag is set, it uses the last
     * digit of defaultPage (e.g. 21 gives 1) and clears the flag, so the stored page is applied
     * only once.
     */
    private void setTabIndex() {

        boolean mIsNeedToShowSubTabSonPage = PersistTool.getBoolean("mIsNeedToShowSubTabSonPage", false);
        int index = 1;
        if (mIsNeedToShowSubTabSonPage) {
            int defaultPage = PersistTool.getInt("defaultPage", 0);
            index = defaultPage % 10;
            PersistTool.saveBoolean("mIsNeedToShowSubTabSonPage", false);
        }
        mPagerStrip.setCurrentPage(index);
    }

    protected void initView() {

        // The pages are created here, not in field initializers; because initView runs once, the
        // list always holds exactly two entries.
        WebFragment1 fragment1 = new WebFragment1(UrlUtil.getUrlofH5("pages/topic/data_stat_list.html"));
        mFragList.add(fragment1);
        WebFragment fragment2 = new WebFragment(UrlUtil.getUrlofH5("pages/topic/industry_rank_list.html"));
        mFragList.add(fragment2);

        mainView.findViewById(R.id.iv_head).setOnClickListener(this);
        mainView.findViewById(R.id.iv_tag_manage).setOnClickListener(this);

        rg_indicator = (RadioGroup) mainView.findViewById(R.id.rg_indicator);
        rb_left = (RadioButton) mainView.findViewById(R.id.rb_left);
        rb_right = (RadioButton) mainView.findViewById(R.id.rb_right);
        rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids are compared against the stored mCheckedId before the pager is moved,
                // so only a real change of checked button calls setCurrentItem.
                if(mCheckedId != checkedId) {
                    mCheckedId = checkedId;
                    if(checkedId == rb_left.getId()) {
                        // rb_left maps to page 0 and rb_right to page 1; mViewPager is assigned
                        // below, before any user check can fire.
                        mViewPager.setCurrentItem(0);
                    }else if(checkedId == rb_right.getId()) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
        });

        mViewPager = (ViewPager) mainView.findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                // A swipe checks the matching radio explicitly, which keeps the indicator in step
                // with the pager.
                if(mSeletedIndex == 0) {
                    rb_left.setChecked(true);
                    rb_right.setChecked(false);
                }else if(mSeletedIndex == 1) {
                    rb_right.setChecked(true);
                    rb_left.setChecked(false);
                }
            }
        });
        // The activity's fragment manager, not the child manager, holds the page fragments, so
        // they are attached to the activity.
        mFragManager = mParentActivity.getSupportFragmentManager();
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
        // 18 dp is converted to pixels through the host activity, which is another reason
        // mParentActivity must be set before initView.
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
                // Keeps mSeletedIndex current from the strip's callback as well, so
                // getSeletedIndex reflects the visible page.
                mSeletedIndex = position;
                CMLog.i(TAG, "mPagerStrip onPageSelected mSeletedIndex=" + mSeletedIndex);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Serves pages straight from mFragList by position; getCount is fixed at 2 to match the two
     * pages added in initView.
     */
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
            return 2;
        }

        // 页面不被销毁，保留已创建的Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
