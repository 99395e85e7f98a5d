package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.activity.invest.EventMaActivityFragment;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 并购事件页面：首页菜单和全部频道打开，只显示并购事件一种列表
 * （EventMaActivityFragment：筛选、分页、点击进详情）
 */
public class EventMaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_type);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("并购事件", R.drawable.title_bar_back_img, R.drawable.search_icon,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 搜索并购事件
                        Intent intent = new Intent();
                        intent.setClass(EventMaActivity.this, SearchActivity.class);
                        intent.putExtra("ACTION_NAME", "ma");
                        intent.putExtra("sort", "并购事件");
                        startActivity(intent);
                    }
                });

        // 重建时片段已由FragmentManager恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_event_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_event_fragment, new EventMaActivityFragment()).commit();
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
