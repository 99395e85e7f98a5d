/*
 * Hosts three tabbed child fragments in a ViewPager: the followed-project list,
 * EventInvestAttendFragment and OrgnizationFragment, with PagerSlidingTabStrip labels taken from
 * titles. The view is inflated once and kept across view recreations. The pager adapter serves the
 * pre-built instances in mFragList by position.
 */
package com.evvinor.pedata.ui.fragment.follow;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.util.CMDensityUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RecentFragment extends Fragment implements View.OnClickListener, RequestResultListener, Observer {

	private View mainView;
	private MainTabActivity parentAcitivity;
	private FragmentManager mFragManager;
	private MyFragmentPagerAdapter mFragPagerAdapter;
	/**
	 * Tab titles share positions with mFragList, so both must keep the same order.
	 */
	String[] titles = { "项目", "投资事件", "活跃机构" };
	protected String TAG = "RecentFragment";
	/**
	 * Filled only in initView; because mainView is reused, later onCreateView calls do not add to
	 * it again.
	 */
	private List<Fragment> mFragList = new ArrayList<Fragment>();

	private PagerSlidingTabStrip mPagerStrip;
	private ViewPager mViewPager;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentAcitivity = (MainTabActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is reused and detached from its previous parent, since a view cannot be
		// attached to two parents.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_recent, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		return mainView;
	}

	@Override
	public void onClick(View paramView) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

	}

	@Override
	public void update(Observable observable, Object data) {

	}

	private void initView() {

		mFragList.add(new ProjectListFragment());
		mFragList.add(new EventInvestAttendFragment());
		mFragList.add(new OrgnizationFragment());

		mViewPager = (ViewPager) mainView.findViewById(R.id.viewPager);

		// The child fragment manager is used because the pages live inside this fragment.
		mFragManager = getChildFragmentManager();
		mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);

		mViewPager.setAdapter(mFragPagerAdapter);

		mPagerStrip = (PagerSlidingTabStrip) mainView.findViewById(R.id.viewPagerStrip);
		mPagerStrip.setViewPager(mViewPager);

		mPagerStrip.setShouldExpand(true);
		mPagerStrip.setIndicatorColor(Color.parseColor("#3f89ed"));
		mPagerStrip.setIndicatorHeight(5);
		mPagerStrip.setDividerColorResource(R.color.white);
		mPagerStrip.setTextColor(Color.parseColor("#999999"));
		mPagerStrip.setSelectedTextColor(Color.parseColor("#333333"));
		// The 16 dp text size is converted to pixels for the current screen density.
		mPagerStrip.setTextSize(CMDensityUtil.dip2px(parentAcitivity, 16));
	}

	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the same stored instance each time; FragmentPagerAdapter calls getItem only
			// when the manager does not already hold a fragment for that position.
			return mFragList.get(position);
		}

		@Override
		public int getCount() {
			// Fixed at 3 to match mFragList and titles; adding a tab means changing all three.
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

}
