/*
 * Shows a report screen with a header (a search button and a hot-report list) above a two-page
 * ViewPager that holds the paid-report and free-resource fragments, with a
 * SimpleViewPagerIndicator kept in step with it. The view is inflated once per instance, and
 * initView must run before initDatas, because initDatas uses the pager and indicator that initView
 * looks up. Each onCreateView rebinds the title bar and requests the hot report list, and
 * onResponseResult fills the header list from the action-126 reply. onSaveInstanceState writes the
 * total and current page into the bundle. The host must be a MainTabActivity.
 */
package com.evvinor.pedata.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.AddFinancingActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.activity.timeline.detail.SimpleViewPagerIndicator;
import com.evvinor.pedata.ui.adapter.RecoReportListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 报告
 */
@Deprecated
public class ReportMainFragment extends Fragment implements View.OnClickListener, RequestResultListener,
        Observer {
    protected String TAG = "ReportNewFragment";
    private MainTabActivity parentAcitivity;
    private View mainView;
    private ViewPager mViewPager;
    private SimpleViewPagerIndicator mIndicator;
    /**
     * The indicator titles, in page order; their count also sets the adapter's page count.
     */
    private String[] mTitles = new String[]{"付费报告", "免费资源"};
    /**
     * Sized from mTitles so that pages and titles always match one to one; initDatas fills both
     * slots.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];
    private FragmentPagerAdapter mAdapter;
    private RecoReportListAdapter mRecoReportListAdapter;
    private View mHeaderView;
    private ListView mListView;
    private ViewPager mPageVp;
    /**
     * Bundle keys under which onSaveInstanceState stores mTotal and mCurPage.
     */
    private static final String SAVED_INSTANCE_STATE_COLUMN_TOTAL = "SAVED_INSTANCE_STATE_COLUMN_TOTAL";
    private static final String SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE = "SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE";
    private int mCurPage = 0;
    private int mTotal = 0;
    private boolean isLoading;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentAcitivity = (MainTabActivity) activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_report_search:

                Intent intent = new Intent();
                intent.setClass(parentAcitivity, SearchActivity.class);
                intent.putExtra("ACTION_NAME", "report");
                intent.putExtra("sort", "报告");
                startActivity(intent);
                break;
            case R.id.tv_recommend_report:
                mPageVp.setCurrentItem(0);
                break;
            case R.id.tv_my_collect:
                mPageVp.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the pager adapter and the child fragments from being created
        // more than once for the same view.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_report_new, null);

            initView();
            initDatas();
        } else {
            // A reused view may still be attached to the previous container, and a view can have
            // only one parent, so it is detached before being returned.
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        // Unlike initView, this runs on every onCreateView. The right title button starts
        // AddFinancingActivity through the application object instead of the host activity.
        TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);
        titleView.initSubView("报告", R.drawable.database_head_img, R.drawable.just_invest,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (parentAcitivity != null) {
                            parentAcitivity.toggleMenu();
                        }
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
                    }
                });
        // Sent every time the view is returned, reused or not; the reply arrives in
        // onResponseResult under action 126.
        DaoControler.getInstance(this).getPaymentHotReportList(0);
        return mainView;

    }

    /**
     * Only action 126 is handled. A result code of 1 with a non-empty list takes the total from
     * the first element; error -1 on that element replaces the adapter contents, and any other
     * value shows its msg as a long toast.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        switch (actionId) {
            // hot report list
            case 126:
                isLoading = false;
                if (requestResultCode == 1) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        mTotal = resultBase.total;
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                mRecoReportListAdapter.refreshAll(resultInfoList);
                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are written before super so they are in the bundle along with the base
        // state.
        outState.putInt(SAVED_INSTANCE_STATE_COLUMN_TOTAL, mTotal);
        outState.putInt(SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE, mCurPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void update(Observable observable, Object object) {
    }

    /**
     * Needs initView to have run first, since mIndicator and mViewPager are null until then. Both
     * pages are built up front: position 0 is ReportPaymentFragment and position 1 is
     * ReportFreeFragment.
     */
    private void initDatas() {
        mIndicator.setTitles(mTitles);
        mFragments[0] = new ReportPaymentFragment();
        mFragments[1] = new ReportFreeFragment();
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount()
            {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position)
            {
                // FragmentPagerAdapter asks getItem only when it has no fragment for that position
                // yet; the pre-built instance from the array is returned.
                return mFragments[position];
            }

        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);// 默认选中第一个
    }

    private void initView() {
        // The search button and the hot-report list are both looked up inside this header view
        // rather than directly in mainView.
        mHeaderView = mainView.findViewById(R.id.ll_report_list_header);
        mHeaderView.findViewById(R.id.bt_report_search).setOnClickListener(this);
        mListView = (ListView) mHeaderView.findViewById(R.id.lv_header_report_fragment);
        mRecoReportListAdapter = new RecoReportListAdapter();
        mListView.setAdapter(mRecoReportListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Same routing as the goods screen: reportType "1" opens ReportDetailsActivity,
                // and any other value opens ReportPayDetailsActivity, each given the reportId.
                ReportHotListInfo info = (ReportHotListInfo) mRecoReportListAdapter.getItem(pos);
                if (info != null) {
                    if (info.reportType.equals("1")) {
                        Intent intent = new Intent(getActivity().getApplicationContext(),
                                ReportDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity().getApplicationContext(),
                                ReportPayDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    }

                }

            }
        });

        mViewPager = (ViewPager) mainView.findViewById(R.id.id_stickynavlayout_viewpager);
        mIndicator = (SimpleViewPagerIndicator) mainView.findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setIndicatorWidthWeightPercent(0.5f);// 宽度为title宽度的50%
        // Tapping a title moves the pager to that index, while onPageScrolled below drives the
        // indicator the other way. A swipe halfway from page 0 to page 1 calls scroll(0, 0.5f), so
        // the underline follows the finger.
        mIndicator.setOnTitleClickAtIndexListener(new SimpleViewPagerIndicator.OnTitleClickAtIndexListener() {

            @Override
            public void OnTitleClickAtIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

}
