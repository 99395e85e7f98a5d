/*
 * Shows a queue of items as a rolling list of at most three rows. startAnimate stores the queue
 * and posts a delayed Handler message. Each message moves the head item into the shown list and
 * drops the oldest row once more than three are shown. It then redraws the adapter and posts the
 * next message. When the queue is empty, each message removes the oldest shown row instead, and
 * the cycle stops once no rows remain; clear() empties both lists and cancels the pending message.
 */
package com.evvinor.pedata.ui.view.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.common.CMApplication;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.adapter.DanmakuAdapter;
import com.evvinor.pedata.ui.view.AnimationListView;

import java.util.ArrayList;
import java.util.List;

public class DanmakuLayout extends FrameLayout
{
	private LinearLayout parent;
	private View mainView;
	private AnimationListView lv_danmaku_layout_listview;

	private static final int HANDLER_TAG_START = 0;

	/**
	 * Created first in init with the no-argument constructor, so it runs its steps on the thread
	 * that built this view.
	 */
	private Handler mHandler = null;

	/**
	 * Gap between steps: one row enters or leaves every 3000 ms.
	 */
	private static final long delayMillis = 3000;

	private DanmakuAdapter mAdapter = new DanmakuAdapter();

	/**
	 * Pending items, head first; startAnimate stores the caller's list object itself, so each step
	 * removes elements from that same list.
	 */
	private List<BaseInfo> mAllList = new ArrayList<BaseInfo>();
	
	/**
	 * Rows currently shown, oldest first; the step methods keep it at three or fewer.
	 */
	private List<BaseInfo> mShowList = new ArrayList<BaseInfo>();
	
	private LayoutTransition mTransition;
	private LayoutTransition mTransitioner;
	
	public DanmakuLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	/**
	 * Removing the pending message is what ends the timer cycle; without it a queued step would
	 * still run after the lists are emptied.
	 */
	public void clear()
	{
		mAllList.clear();
		mShowList.clear();
		mAdapter.clearAll();
		mHandler.removeMessages(HANDLER_TAG_START);
	}

	public void setAdapterOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		if (mAdapter != null && listener != null)
		{
			mAdapter.setItemClickListener(listener);
		}
	}

	/**
	 * Null or empty input is ignored; the first row appears only after one 3000 ms delay, not
	 * immediately.
	 */
	public void startAnimate(List<BaseInfo> list)
	{
		if (list != null && list.size() > 0)
		{
			this.mAllList = list;
			mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
		}
	}

	/**
	 * Inflates with the application context rather than the constructor's, then attaches the
	 * layout at full width and wrapped height.
	 */
	private void init()
	{
		initHandler();
		mainView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(R.layout.layout_danmaku_listview, null);
		parent = (LinearLayout) mainView.findViewById(R.id.parent);
		lv_danmaku_layout_listview = (AnimationListView) mainView.findViewById(R.id.lv_danmaku_layout_listview);
		lv_danmaku_layout_listview.setAdapter(mAdapter);
		lv_danmaku_layout_listview.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{

			}
		});
		// swallow touches so the list cannot be scrolled by the user
		lv_danmaku_layout_listview.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
		setEnabled(false);
		addView(mainView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		initListViewAnimator();
	}

	private void initHandler()
	{
		mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// Only this one message code drives the cycle; each step schedules the next one
				// itself.
				if (msg.what == HANDLER_TAG_START)
				{
					perAnimationToZero();
				}
			}
		};
	}
	
	private void initListViewAnimator()
	{
		mTransition = new LayoutTransition();
		// Each row the list adds grows its scaleY from 0 to 1 as it appears.
		mTransition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(this, "scaleY", 0F, 1f));
		lv_danmaku_layout_listview.setLayoutTransition(mTransition);
	}
	private void initMainViewTransition(){
		mTransitioner = new LayoutTransition();
		parent.setLayoutTransition(mTransitioner);
	}
	/**
	 * Same step as the first branch of perAnimationToZero, but it does nothing once the queue is
	 * empty, so the shown rows stay in place.
	 */
	private void perAnimation()
	{
		if (mAllList.size() > 0)
		{
			mShowList.add(mAllList.get(0));
			mAllList.remove(0);
			// The new item is appended before the cap is checked, so a fourth row pushes out the
			// oldest.
			if (mShowList.size() > 3)
			{
				mShowList.remove(0);
			}
			mAdapter.refreshAll(mShowList);
			mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
		}
	}
	/**
	 * One timer step. With queue A to E: steps one to three show A, B, C; step four shows B, C, D;
	 * step five shows C, D, E; the next three steps remove C, D and E in turn. The step that
	 * empties the list sends no further message.
	 */
	private void perAnimationToZero(){
		if (mAllList.size() > 0)
		{
			mShowList.add(mAllList.get(0));
			mAllList.remove(0);
			if (mShowList.size() > 3)
			{
				mShowList.remove(0);
			}
			mAdapter.refreshAll(mShowList);
			mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
		}
		else
		{
			// nothing left to add: drop the oldest shown item until the list is empty
			if (mShowList.size() > 0)
			{
				mShowList.remove(0);
			}
			// Refreshed even when nothing was removed, so an empty list still reaches the adapter.
			mAdapter.refreshAll(mShowList);
			if (mShowList.size() > 0)
			{
				mHandler.sendEmptyMessageDelayed(HANDLER_TAG_START, delayMillis);
			}
		}
	}
	
	/**
	 * Reads durations from mTransitioner, so initMainViewTransition must run first; it replaces
	 * all four animators of the parent LinearLayout's transition.
	 */
	private void setMainViewTransition()
	{
		// Changing while Adding
		// 在视图appear时改变视图时来判断该视图是否处于动画过程
		ObjectAnimator changeIn = ObjectAnimator.ofFloat(null, "rotationY", 90f, 0f).setDuration(mTransitioner.getDuration(
				LayoutTransition.CHANGE_APPEARING));
		mTransitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, changeIn);
		// Changing while Removing
		//在视图Remove时改变视图时来判断该视图是否处于动画过程
		Animator changeOut = ObjectAnimator.ofFloat(null, "rotationX", 0f, 90f, 0f).setDuration(
				mTransitioner.getDuration(LayoutTransition.CHANGE_DISAPPEARING));
		mTransitioner.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeOut);
		// Adding
		//增加视图时动画的timing间延
		mTransitioner.setStagger(LayoutTransition.APPEARING, 30);
		//删除视图时动画的timing间延
		mTransitioner.setStagger(LayoutTransition.DISAPPEARING, 30);
		PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", 0, 1);
		PropertyValuesHolder pvhTop = PropertyValuesHolder.ofInt("top", 0, 1);
		PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", 0, 1);
		PropertyValuesHolder pvhBottom = PropertyValuesHolder.ofInt("bottom", 0, 1);
		// Appearing views stretch to twice their width and back.
		PropertyValuesHolder animator = PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f);
		final ObjectAnimator changeIn1 = ObjectAnimator.ofPropertyValuesHolder(this, pvhLeft, pvhTop, pvhRight, pvhBottom,
				animator).setDuration(mTransitioner.getDuration(LayoutTransition.APPEARING));
		changeIn1.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				// onAnimationEnd also fires after a cancel, so scaleX is put back to 1 even if the
				// stretch stopped midway.
				View view = (View) ((ObjectAnimator) animation).getTarget();
				view.setScaleX(1f);
			}
		});
		mTransitioner.setAnimator(LayoutTransition.APPEARING, changeIn1);
		// Disappearing
		Keyframe k1 = Keyframe.ofFloat(0f, 0);
		Keyframe k2 = Keyframe.ofFloat(0.5f, 2);
		Keyframe k3 = Keyframe.ofFloat(1f, 0);
		PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("scaleX", k1, k2, k3);
		final ObjectAnimator changeOut1 = ObjectAnimator.ofPropertyValuesHolder(this, pvhLeft, pvhTop, pvhRight, pvhBottom,
				pvhRotation).setDuration(mTransitioner.getDuration(LayoutTransition.DISAPPEARING));
		changeOut1.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				View view = (View) ((ObjectAnimator) animation).getTarget();
				view.setScaleX(1f);
			}
		});
		mTransitioner.setAnimator(LayoutTransition.DISAPPEARING, changeOut1);
	}
}
