package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.activity.invest.EventInvestActivityFragment;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 投资事件页面：首页菜单和全部频道打开，只显示投资事件一种列表
 * （EventInvestActivityFragment：筛选、分页、点击进详情）
 */
public class EventInvestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_type);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("投资事件", R.drawable.title_bar_back_img, R.drawable.search_icon,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 搜索投资事件
                        Intent intent = new Intent();
                        intent.setClass(EventInvestActivity.this, SearchActivity.class);
                        intent.putExtra("ACTION_NAME", "invest");
                        intent.putExtra("sort", "投资事件");
                        startActivity(intent);
                    }
                });

        // 重建时片段已由FragmentManager恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_event_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_event_fragment, new EventInvestActivityFragment()).commit();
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
