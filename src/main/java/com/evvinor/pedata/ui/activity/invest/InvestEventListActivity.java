/*
 * Hosts two event-list fragments in a ViewPager, with a tab strip and a two-button radio group
 * that mirror each other. The showFlag intent extra, read in onCreate before initView, picks the
 * fragment pair, the radio labels and the page titles. The INTENT_ACTION_KEY_TYPE extra picks the
 * starting page. Page changes update mSeletedIndex and the checked radio button, while radio
 * checks move the pager. The search icon starts SearchActivity with an action name and a sort
 * label chosen from showFlag and mSeletedIndex.
 */
package com.evvinor.pedata.ui.activity.invest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InvestEventListActivity extends BaseActivity {

	private static final String TAG = "NewsListActivity";
	private ProgressDialog mProgressDialog;

	private FragmentManager mFragManager;
	private ViewPager mViewPager;
	private int mDefaultPageIndex = 0;
	private MyFragmentPagerAdapter mFragPagerAdapter;
	/**
	 * Intent extra key for the page index to open first; the page defaults to 0 when the extra is
	 * absent.
	 */
	public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";
	private PagerSlidingTabStrip mPagerStrip;
	private String[] mTitlesInvestMa = { "投资", "并购" };
	private String[] mTitlesIpoQuit = { "上市", "退出" };
	private List<Fragment> mFragList = new ArrayList<Fragment>();
	/**
	 * Index of the page last reported by onPageSelected; it stays 0 until a page change is
	 * reported.
	 */
	private int mSeletedIndex = 0;

	RadioGroup rg_indicator;
	RadioButton rb_left;
	RadioButton rb_right;
	/**
	 * The last radio id acted on, so a check that repeats it does not move the pager again.
	 */
	protected int mCheckedId;

	public int getSeletedIndex() {
		return mSeletedIndex;
	}

	/**
	 * Does nothing when showFlag is empty or unrecognised, or when the selected index is neither 0
	 * nor 1; otherwise the current tab decides which search category is opened.
	 */
	private void handleSearchClick() {

		if (CMTextUtils.isNotEmpty(showFlag)) {
			if (showFlag.equals("invest_ma")) {
				if (mSeletedIndex == 0) {
					Intent intent = new Intent();
					intent.setClass(this, SearchActivity.class);
					intent.putExtra("ACTION_NAME", "invest");
					intent.putExtra("sort", "投资事件");
					startActivity(intent);
				} else if (mSeletedIndex == 1) {

					Intent intent = new Intent();
					intent.setClass(this, SearchActivity.class);
					intent.putExtra("ACTION_NAME", "ma");
					intent.putExtra("sort", "并购事件");
					startActivity(intent);
				}

			} else if (showFlag.equals("ipo_quit")) {
				if (mSeletedIndex == 0) {
					Intent intent = new Intent();
					intent.setClass(this, SearchActivity.class);
					intent.putExtra("ACTION_NAME", "ipo");
					intent.putExtra("sort", "上市事件");
					startActivity(intent);
				} else if (mSeletedIndex == 1) {

					Intent intent = new Intent();
					intent.setClass(this, SearchActivity.class);
					intent.putExtra("ACTION_NAME", "exit");
					intent.putExtra("sort", "退出事件");
					startActivity(intent);
				}
			}
		}

	}

	@Override
	protected void initView() {

		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		ImageView iv_search = (ImageView) findViewById(R.id.iv_search);

		iv_back.setOnClickListener(this);
		iv_search.setOnClickListener(this);

		rg_indicator = (RadioGroup) findViewById(R.id.rg_indicator);
		rb_left = (RadioButton) findViewById(R.id.rb_left);
		rb_right = (RadioButton) findViewById(R.id.rb_right);

		// Fragments are added in the same order as the page titles, so page 0 holds the left
		// button's category and page 1 the right button's.
		if (CMTextUtils.isNotEmpty(showFlag)) {
			if (showFlag.equals("invest_ma")) {
				title = "投资&并购";
				mFragList.add(new EventInvestActivityFragment());
				mFragList.add(new EventMaActivityFragment());
				rb_left.setText("投资");
				rb_right.setText("并购");
			} else if (showFlag.equals("ipo_quit")) {
				title = "上市&退出";
				mFragList.add(new EventIpoActivityFragment());
				mFragList.add(new EventQuitActivityFragment());
				rb_left.setText("上市");
				rb_right.setText("退出");
			}
		}
		rg_indicator
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// Checking a button from onPageSelected also lands here, and the guard
						// stops a repeated id from calling setCurrentItem again.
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

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mFragManager = getSupportFragmentManager();
		// The adapter reads mFragList, so the fragments must be added above before the adapter is
		// set.
		mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);
		mViewPager.setAdapter(mFragPagerAdapter);

		mPagerStrip = (PagerSlidingTabStrip) findViewById(R.id.viewPagerStrip);
		mPagerStrip.setViewPager(mViewPager);
		mPagerStrip.setShouldExpand(true);
		mPagerStrip.setIndicatorColor(Color.parseColor("#f2941a"));
		mPagerStrip.setIndicatorHeight(5);
		mPagerStrip.setDividerColorResource(R.color.white);
		mPagerStrip.setTextColor(Color.parseColor("#000000"));
		mPagerStrip.setSelectedTextColor(Color.parseColor("#f2941a"));
		mPagerStrip.setTextSize(CMDensityUtil.dip2px(this, 16.0F));
		// Page changes are listened for through the strip rather than directly on the pager.
		mPagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				mSeletedIndex = position;
				CMLog.i(TAG, "mPagerStrip onPageSelected mSeletedIndex="
						+ mSeletedIndex);

				// Sets both buttons explicitly so the radio group shows the page that was reached
				// by swiping.
				if (mSeletedIndex == 0) {
					rb_left.setChecked(true);
					rb_right.setChecked(false);
				} else if (mSeletedIndex == 1) {
					rb_right.setChecked(true);
					rb_left.setChecked(false);
				}
			}

		});
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {

		case R.id.iv_back:
			finish();
			break;

		case R.id.iv_search:
			handleSearchClick();
			break;

		}
	}

	/**
	 * 指示标题
	 */
	String showFlag;
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_event_list);

		Intent i = getIntent();
		if (i != null) {
			// Both extras must be read before initView, which builds the fragments and labels from
			// showFlag.
			mDefaultPageIndex = i.getIntExtra(INTENT_ACTION_KEY_TYPE, 0);
			showFlag = i.getStringExtra("showFlag");
		}

		initView();
		// Runs after initView because mPagerStrip is assigned there.
		mPagerStrip.setCurrentPage(mDefaultPageIndex);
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
		public int getCount() {
			// Fixed at two, matching the two fragments initView adds for either showFlag value.
			return 2;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {

			// Titles use the same showFlag check as initView; an unknown flag gives an empty
			// title.
			if (CMTextUtils.isNotEmpty(showFlag)
					&& showFlag.equals("invest_ma")) {
				return mTitlesInvestMa[position];
			} else if (CMTextUtils.isNotEmpty(showFlag)
					&& showFlag.equals("ipo_quit")) {
				return mTitlesIpoQuit[position];
			}
			return "";
		}
	}

	/**
	 * Supertype callback left empty; nothing in this activity sends requests of its own.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

	}

	/**
	 * Observer callback from the supertype, with no action here.
	 */
	@Override
	public void update(Observable observable, Object data) {

	}
}
