/*
 * Shows the first-run guide as a swipeable ViewPager of full-screen images, one per entry in
 * GUIDE_PAGES, and closes when the start button is tapped. Before closing, it stores
 * IS_READED_USER_GUIDE as true through PersistTool and notifies onUserGuideReadedObservable with
 * TAG_ON_USER_GUIDE_READED, so the flag is already saved when observers react.
 */
package com.evvinor.pedata.ui.activity.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.tool.PersistTool;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.observer.BaseObservable;

import java.util.List;
import java.util.Observable;

/**
 * 首次启动的引导页。看完（点“立即体验”）后记下 IS_READED_USER_GUIDE，并通过
 * onUserGuideReadedObservable 通知启动页继续。
 */
public class UserGuideActivity extends BaseActivity {
    /**
     * Static, so it belongs to the class rather than to one activity instance; observers receive
     * TAG_ON_USER_GUIDE_READED as the notification data.
     */
    public static BaseObservable onUserGuideReadedObservable = new BaseObservable();
    public static final String TAG_ON_USER_GUIDE_READED = "TAG_ON_USER_GUIDE_READED";

    /**
     * 引导页的图片，按顺序显示
     */
    private static final int[] GUIDE_PAGES = new int[]{R.drawable.guide_page_1, R.drawable.guide_page_2,
            R.drawable.guide_page_3};

    private ViewPager vp_user_guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        initView();
    }

    @Override
    protected void initView() {
        vp_user_guide = (ViewPager) findViewById(R.id.vp_user_guide);
        // Each page is a new ImageView that is returned as the page object itself, which is why
        // isViewFromObject compares by identity and destroyItem can cast the object back to a View
        // and remove it.
        vp_user_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(UserGuideActivity.this);
                // FIT_XY stretches each image to fill the whole page and ignores its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(GUIDE_PAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        findViewById(R.id.bt_user_guide_start).setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_user_guide_start:
                // The order is persist, then notify, then finish; the guide closes itself whatever
                // the observers do.
                PersistTool.saveBoolean("IS_READED_USER_GUIDE", true);
                onUserGuideReadedObservable.notifyObservers(TAG_ON_USER_GUIDE_READED);
                finish();
                break;
        }
    }

    /**
     * The guide makes no data requests, so observable updates and request results are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
    }
}
