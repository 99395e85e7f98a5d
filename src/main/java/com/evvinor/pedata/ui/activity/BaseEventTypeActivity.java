/*
 * Supplies the shell for a screen showing one kind of event list. A subclass passes the title and
 * search action to the constructor and builds the list fragment in newEventFragment; onCreate
 * inflates activity_event_type and calls initView, which wires the title bar and puts the fragment
 * into fl_event_fragment. The search button passes mSearchAction and mTitle to SearchActivity as
 * ACTION_NAME and sort. The click, Observer and response callbacks here do nothing.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 只显示一种事件列表的页面（投资、并购、上市、退出事件）的共同部分：标题栏返回和搜索该种事件，
 * 下面放该种事件的列表片段（筛选、分页、点击进详情都在片段里）
 */
public abstract class BaseEventTypeActivity extends BaseActivity {

    /**
     * 标题，也是搜索页的 sort，例如“投资事件”
     */
    private final String mTitle;
    /**
     * 搜索页的 ACTION_NAME，例如 invest
     */
    private final String mSearchAction;

    /**
     * A subclass needs a public no-argument constructor that calls this, because the system
     * instantiates activities itself.
     */
    protected BaseEventTypeActivity(String title, String searchAction) {
        mTitle = title;
        mSearchAction = searchAction;
    }

    /**
     * @return 该种事件的列表片段
     */
    protected abstract Fragment newEventFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_type);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(mTitle, R.drawable.title_bar_back_img, R.drawable.search_icon,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 搜索该种事件
                        Intent intent = new Intent();
                        intent.setClass(BaseEventTypeActivity.this, SearchActivity.class);
                        intent.putExtra("ACTION_NAME", mSearchAction);
                        intent.putExtra("sort", mTitle);
                        startActivity(intent);
                    }
                });

        // 重建时片段已由FragmentManager恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_event_fragment) == null) {
            // newEventFragment runs only on a fresh creation, and replace leaves that single
            // fragment as the container's content, so a rebuilt screen never gets a second list
            // stacked on the restored one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_event_fragment, newEventFragment()).commit();
        }
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {

    }
}
