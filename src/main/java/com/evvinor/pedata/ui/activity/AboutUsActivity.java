/*
 * Shows a static about-us screen. onCreate inflates the layout and calls initView, which only
 * wires the title bar. The BaseActivity response, observer and click callbacks are empty, so
 * network results and notifications do nothing here.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        // The title bar gets the about-us text and a back-arrow icon whose listener finishes the
        // activity. No further resource or listener is passed.
        titleBarView.initSubView("关于我们", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        }, null);

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    protected void onClickView(View v) {

    }
}
