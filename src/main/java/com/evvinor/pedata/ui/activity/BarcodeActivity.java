/*
 * Shows a QR code image whose URL arrives in the "ACTION_NAME" intent extra. onCreate reads it
 * before initView, which loads it into iv_barcode through BaseApplication.displayWebImage.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class BarcodeActivity extends BaseActivity {
    private ImageView iv_barcode;
    private String mImageViewUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, replacing the "" default. The
            // empty default survives only when there is no intent.
            mImageViewUrl = intent.getStringExtra("ACTION_NAME");
        }
        CMLog.i(TAG, "mImageViewUrl=" + mImageViewUrl);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("二维码详情", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, new View.OnClickListener() {
            // The second title bar listener does nothing, so tapping that part has no effect.
            @Override
            public void onClick(View view) {
            }
        });

        iv_barcode = (ImageView) findViewById(R.id.iv_barcode);
        // Relies on onCreate having set mImageViewUrl before initView runs.
        BaseApplication.getInstance().displayWebImage(mImageViewUrl, iv_barcode);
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
