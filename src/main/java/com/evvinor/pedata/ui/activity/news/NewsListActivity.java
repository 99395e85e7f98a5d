package com.evvinor.pedata.ui.activity;

import android.view.View;

import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;

import java.util.List;
import java.util.Observable;

/**
 * Every callback is empty: the screen shows nothing, handles no click and ignores all replies.
 */
public class NewsListActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {

    }
}
