/*
 * Shows the software agreement screen. The title bar back arrow and the bt_agreement button both
 * only finish the activity, so leaving it stores no acceptance. The BaseActivity callbacks are
 * empty.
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

/**
 * 私募通软件协议
 */
public class AgreenmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        // The title is the agreement name, and the back arrow's listener closes the screen.
        titleBarView.initSubView("私募通软件允许协议", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        // This button behaves exactly like the back arrow: it finishes and records nothing.
        findViewById(R.id.bt_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
