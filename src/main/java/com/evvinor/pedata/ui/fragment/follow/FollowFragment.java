/*
 * Hosts two child fragments in a ViewPager and keeps a two-button RadioGroup in step with the
 * visible page in both directions. Page 0 is a RecentFragment and page 1 a CollectFragment, in the
 * order initView adds them to mFragList. Header taps either toggle the parent activity's menu or
 * open TagActivity. The request-result and observer callbacks are implemented with empty bodies.
 */
package com.evvinor.pedata.ui.fragment.follow;

import android.app.Activity;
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

import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.TagActivity;
import com.evvinor.pedata.ui.main.MainTabActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FollowFragment extends Fragment implements View.OnClickListener, RequestResultListener, Observer {
	protected String TAG = "FollowFragment";
	/**
	 * Set in onAttach. The cast requires a MainTabActivity host, and onClick checks it for null
	 * before toggling the menu.
	 */
	private MainTabActivity parentAcitivity;
	private View mainView;
	
	private android.support.v4.app.FragmentManager mFragManager;
	private  MyFragmentPagerAdapter mFragPagerAdapter;
	private  List<Fragment> mFragList = new ArrayList<Fragment>();
	/**
	 * The radio id last acted on, used in onCheckedChanged to skip repeat events for the same
	 * button.
	 */
	protected int mCheckedId;
	private int  mSeletedIndex;
	private ViewPager mViewPager;
	private RadioButton rb_left;
	private RadioButton rb_right;
	private RadioGroup rg_indicator;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentAcitivity=(MainTabActivity) activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head:
			if (parentAcitivity != null) {
				parentAcitivity.toggleMenu();
			}
			break;
		case R.id.iv_tag_manage:
			BaseApplication.getInstance().startActivity(TagActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Same caching as the event list fragment: inflate and initialize once, then detach from
		// the old parent on later calls.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_follow, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null)
				viewParent.removeView(mainView);
		}
		return mainView;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {

	}
	
	@Override
	public void update(Observable observable, Object object) {
		
	}

	/**
	 * Serves pages from mFragList by index. getCount is fixed at 2, so the list must hold at least
	 * two fragments before the pager asks for pages.
	 */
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
			return (Fragment) mFragList.get(position);
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Pages have no titles, because the RadioGroup acts as the indicator.
			return "";
		}
	}
	private void initView() {
		// The order of these adds fixes the page indices that the radio listeners map to.
		mFragList.add(new RecentFragment());
		mFragList.add(new CollectFragment());
		mainView.findViewById(R.id.iv_head).setOnClickListener(this);	
		mainView.findViewById(R.id.iv_tag_manage).setOnClickListener(this);
		rg_indicator=(RadioGroup) mainView.findViewById(R.id.rg_indicator);
		rb_left=(RadioButton) mainView.findViewById(R.id.rb_left);
		rb_right=(RadioButton) mainView.findViewById(R.id.rb_right);
		mViewPager=(ViewPager) mainView.findViewById(R.id.viewPager);
		// The child fragment manager nests the pages inside this fragment rather than the
		// activity.
		mFragManager=getChildFragmentManager();
		mFragPagerAdapter =new MyFragmentPagerAdapter(mFragManager);
		mViewPager.setAdapter(mFragPagerAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mSeletedIndex = position;
				CMLog.i(TAG, "mPagerStrip onPageSelected mSeletedIndex=" + mSeletedIndex);
				// Checking a button from here also fires onCheckedChanged, which calls
				// setCurrentItem on the page already shown.
				if (mSeletedIndex == 0) {
					rb_left.setChecked(true);
					rb_right.setChecked(false);
				} else if (mSeletedIndex == 1) {
					rb_right.setChecked(true);
					rb_left.setChecked(false);
				}
			}
			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {}
			public void onPageScrollStateChanged(int state) {}
		});

		rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Acting only on a changed id means re-checking the current button does not move
				// the pager.
				if (mCheckedId != checkedId) {
					mCheckedId = checkedId;
					if (checkedId == rb_left.getId()) {
						mViewPager.setCurrentItem(0);
					} else if (checkedId == rb_right.getId()) {
						mViewPager.setCurrentItem(1);
					}
				}

			}
		});
	}
}
