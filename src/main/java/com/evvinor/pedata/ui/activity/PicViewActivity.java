/*
 * Displays a local screenshot whose path arrives in the picPath extra; onCreate reads the path
 * before initView decodes the file into the image view, and the screen sends no requests and
 * observes nothing.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 截图预览：显示 "picPath" 指向的本地图片
 */
public class PicViewActivity extends BaseActivity {

    /**
     * 图片的绝对路径，由截图的界面传入
     */
    private String mPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_view);
        Intent intent = getIntent();
        // Without an intent, mPicPath stays null and the image stays empty.
        if (intent != null) {
            mPicPath = intent.getStringExtra("picPath");
        }
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("截图预览", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // decodeFile reads the whole file at its original size on the calling thread, before the
        // screen appears.
        ImageView iv_pic = (ImageView) findViewById(R.id.iv_pic);
        // 文件不存在或无法解码时 decodeFile 返回 null，图片区域留空
        iv_pic.setImageBitmap(BitmapFactory.decodeFile(mPicPath));
    }

    @Override
    protected void onClickView(View v) {
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
