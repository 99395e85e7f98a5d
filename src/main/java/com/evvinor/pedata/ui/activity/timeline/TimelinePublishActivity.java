/*
 * Lets the user write a post with optional pictures and publishes it in two phases. Pictures come
 * from the camera or the gallery, are resized and are added to the shared
 * CurrentTimelinePictureData list, whose last cell is the add-picture entry. publish sets
 * mUploadIndex to 0, and uploadNextOrSend uploads one picture per call; each successful upload
 * answer appends its paths and calls uploadNextOrSend again until every picture is up, and then
 * the post itself is sent. mUploadIndex also serves as the busy flag: any failure resets it to -1
 * and closes the progress dialog, so the next tap starts over from the first picture.
 */
package com.evvinor.pedata.ui.activity.timeline;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.PathUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentTimelinePictureData;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.TimelinePictureGridInfo;
import com.evvinor.pedata.ui.adapter.TimelinePictureGridAdapter;
import com.evvinor.pedata.ui.view.PedataAlert;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ImageCacheUtil;
import com.evvinor.pedata.util.MyGridView;
import com.evvinor.pedata.util.Util;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 发表动态：文字和图片
 * <p>
 * 选好的图片放在 CurrentTimelinePictureData 中（最后一格总是“添加图片”），离开本页后仍保留。
 * 发表时把图片逐张上传（117），得到的原图和小图路径以逗号连起来，随文字一起发表（105）。
 * 发表成功后清掉已选的图片并关闭。
 */
public class TimelinePublishActivity extends BaseActivity {

    /**
     * 发表请求的 otherFlag，和转发区分
     */
    public static final int SEND_FLAG_PUBLISH = 1;

    private static final int REQ_IMAGE_PHOTO = 2; // 相册
    private static final int REQUEST_CODE_CAMERA = 18; // 拍照
    /**
     * The size limit passed to ImageCacheUtil.getResizedBitmap for both gallery and camera images.
     */
    private static final int IMAGE_MAX_SIZE = 800;

    private EditText et_content;
    private MyGridView gv_pictures;
    private TimelinePictureGridAdapter mAdapter;
    /**
     * The file the camera is asked to write into; onActivityResult reads it back when
     * REQUEST_CODE_CAMERA returns.
     */
    private File cameraFile;

    /**
     * 正在上传第几张图片，-1 表示没有在发表
     */
    private int mUploadIndex = -1;
    /**
     * The comma-joined paths of the uploaded originals and small images, built in upload order and
     * sent with the post.
     */
    private String mDynImg;
    private String mDynMiniImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_publish);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("发表动态", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(this);

        gv_pictures = (MyGridView) findViewById(R.id.gv_pictures);
        mAdapter = new TimelinePictureGridAdapter();
        gv_pictures.setAdapter(mAdapter);
        // Shows pictures kept from an earlier visit, since the shared list outlives this screen.
        mAdapter.refreshAll(CurrentTimelinePictureData.getInstance().getCurrentPictureData());
        gv_pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position == mAdapter.getCount() - 1) {// 最后一格添加图片
                    showPicDialog();
                } else {
                    // Any cell other than the last asks for confirmation, then removes that
                    // picture from the shared list and redraws the grid.
                    CMDialogUtil.showDialog(TimelinePublishActivity.this, "提示", "确定要删除这张图片吗？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CurrentTimelinePictureData.getInstance().removeAtIndex(position);
                                    refreshPictures();
                                }
                            }, null, true);
                }
            }
        });
    }

    private void refreshPictures() {
        mAdapter.refreshAll(CurrentTimelinePictureData.getInstance().getCurrentPictureData());
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.tv_send) {
            publish();
        }
    }

    private void showPicDialog() {
        String[] ss = new String[]{getString(R.string.carama_photo), getString(R.string.select_from_images)};
        PedataAlert.showListAlert(this, ss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // When Util.ifExistSDCard is false, the choice does nothing.
                if (Util.ifExistSDCard()) {
                    try {
                        if (item == 0) {
                            selectPicFromCamera();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, REQ_IMAGE_PHOTO);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void selectPicFromCamera() {
        if (!CommonUtils.isExitsSdcard()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sd_card_does_not_exist),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The user name plus the current milliseconds gives each shot a new file; mkdirs creates
        // the image directory so the camera can write into it.
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                BaseApplication.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        String path = null;
        // A gallery result gives a content Uri; its string form is stored as the path, and
        // resizing reads from the Uri.
        if (requestCode == REQ_IMAGE_PHOTO && data != null && data.getData() != null) {
            path = data.getData().toString();
            bitmap = ImageCacheUtil.getResizedBitmap(null, null, this, data.getData(), IMAGE_MAX_SIZE, false);
        } else if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null && cameraFile.exists()) {
            path = cameraFile.getPath();
            bitmap = ImageCacheUtil.getResizedBitmap(path, null, this, null, IMAGE_MAX_SIZE, false);
        }
        // A null bitmap, such as from a cancelled pick, adds nothing to the list.
        if (bitmap != null) {
            TimelinePictureGridInfo info = new TimelinePictureGridInfo();
            info.bitmap = bitmap;
            info.path = path;
            CurrentTimelinePictureData.getInstance().addOneInfoAtLast(info);
            refreshPictures();
        }
    }

    private void publish() {
        // Ignores taps while an upload or publish is in progress.
        if (mUploadIndex >= 0) {
            return;
        }
        // A size below 2 means only the add cell is present, so the post needs either text or at
        // least one picture.
        if (CMTextUtils.isEmpty(et_content.getText().toString().trim())
                && CurrentTimelinePictureData.getInstance().getCurrentPictureDataSize() < 2) {
            ToastUtil.show("请输入动态内容");
            return;
        }
        // Cleared so that paths from an earlier failed attempt are not sent again.
        mDynImg = "";
        mDynMiniImg = "";
        mProgressDialog = ProgressDialog.show(this, null, "正在发表...");
        mProgressDialog.setCancelable(false);
        mUploadIndex = 0;
        uploadNextOrSend();
    }

    /**
     * 还有没上传的图片就上传下一张，否则发表
     */
    private void uploadNextOrSend() {
        List<BaseInfo> pictures = CurrentTimelinePictureData.getInstance().getCurrentPictureData();
        // 最后一格是“添加图片”，不上传
        if (mUploadIndex < pictures.size() - 1) {
            TimelinePictureGridInfo info = (TimelinePictureGridInfo) pictures.get(mUploadIndex);
            String fileName = "timeline_" + System.currentTimeMillis() + "_" + mUploadIndex + ".png";
            // Each bitmap is first written to a file whose name holds the time and the index, and
            // that saved path is what gets uploaded.
            String savePath = FileUtil.saveBitmap(fileName, info.bitmap);
            DaoControler.getInstance(this).uploadFileTimelinePic(savePath, fileName, 0);
        } else {
            // Uses SEND_FLAG_PUBLISH so the retweet screen can tell this answer apart from its
            // own; empty strings fill the fields this screen does not use.
            DaoControler.getInstance(this).sendNewTimeline(SEND_FLAG_PUBLISH,
                    et_content.getText().toString().trim(), "", "", "", "", "", mDynImg, mDynMiniImg);
        }
    }

    /**
     * Adds a comma only between items: joining "a" to "" gives "a", and then joining "b" gives
     * "a,b".
     */
    private static String join(String list, String item) {
        return CMTextUtils.isEmpty(list) ? item : list + "," + item;
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // Handles only upload or publish answers while an attempt is running; a successful 105
        // carrying another flag belongs to a retweet.
        if ((actionId != 117 && actionId != 105) || mUploadIndex < 0
                || (actionId == 105 && requestResultCode == 1 && otherFlag != SEND_FLAG_PUBLISH)) {
            return;
        }
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        BaseInfo resultBase = resultInfoList != null && resultInfoList.size() > 0 ? resultInfoList.get(0) : null;
        if (requestResultCode == 1 && resultBase != null && resultBase.error == -1) {
            if (actionId == 117) {// 一张图片已上传
                FileUploadInfo fileInfo = (FileUploadInfo) resultBase;
                mDynImg = join(mDynImg, fileInfo.filePath);
                // Falls back to the original path when no small path comes back, so both lists
                // keep the same number of entries.
                mDynMiniImg = join(mDynMiniImg, CMTextUtils.isEmpty(fileInfo.filePathMini)
                        ? fileInfo.filePath : fileInfo.filePathMini);
                mUploadIndex++;
                uploadNextOrSend();
            } else {// 105 已发表
                mUploadIndex = -1;
                CMDialogUtil.destoryDialog(mProgressDialog);
                ToastUtil.show(resultBase.msg);
                // 清掉已选的图片，只留“添加图片”
                CurrentTimelinePictureData data = CurrentTimelinePictureData.getInstance();
                // Removes from the front until only the add cell remains.
                while (data.getCurrentPictureDataSize() > 1) {
                    data.removeAtIndex(0);
                }
                finish();
            }
            return;
        }
        // Any failure, whether of an upload or of the post, ends the attempt; the next tap uploads
        // every picture again.
        mUploadIndex = -1;
        CMDialogUtil.destoryDialog(mProgressDialog);
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
        } else if (resultBase != null) {
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
        }
    }
}
