package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.activity.invest.EventQuitActivityFragment;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 退出事件页面：首页菜单和全部频道打开，只显示退出事件一种列表
 * （EventQuitActivityFragment：筛选、分页、点击进详情）
 */
public class EventQuitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_type);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("退出事件", R.drawable.title_bar_back_img, R.drawable.search_icon,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 搜索退出事件
                        Intent intent = new Intent();
                        intent.setClass(EventQuitActivity.this, SearchActivity.class);
                        intent.putExtra("ACTION_NAME", "exit");
                        intent.putExtra("sort", "退出事件");
                        startActivity(intent);
                    }
                });

        // 重建时片段已由FragmentManager恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_event_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_event_fragment, new EventQuitActivityFragment()).commit();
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
