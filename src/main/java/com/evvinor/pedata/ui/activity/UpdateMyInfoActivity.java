/*
 * Shows and edits the signed-in user's profile and portrait. Profile fields come from getUserInfo
 * (action 70) and are saved together by updatePersonalInfo (79). The portrait passes through a
 * chain of activity results: camera or gallery, a square crop into a fixed file, a resize, a local
 * PNG copy and an upload (50). The returned fileId is then saved as the portrait (69). Two flags
 * decide which shared results this page accepts. mProgressDialog is shared by the save and upload
 * steps and is dismissed in onResponseResult.
 */
package com.evvinor.pedata.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.PedataAlert;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ImageCacheUtil;
import com.evvinor.pedata.util.Util;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 编辑个人资料
 * <p>
 * 头像：拍照或从相册选取，裁剪后上传文件（50），再用文件 id 保存为头像（69），成功后通知
 * onPortraitUploadOkObservable，主界面据此刷新侧栏头像。资料：真实姓名、邮箱、英文名、所在城市和
 * 详细地址一起保存（79）。详细地址在 UpdateMyInfoAddressDetaillActivity 中编辑，它把结果存在
 * "myinfo" 的 "addressDetail" 里，回到本页时取出。
 */
public class UpdateMyInfoActivity extends BaseActivity {

    /**
     * 头像保存成功后通知（带 "TAG_ON_PORTRAIT_UPLOAD_OK"）
     */
    public static BaseObservable onPortraitUploadOkObservable = new BaseObservable();
    /**
     * Sent as the data of every notification on onPortraitUploadOkObservable.
     */
    public static final String TAG_ON_PORTRAIT_UPLOAD_OK = "TAG_ON_PORTRAIT_UPLOAD_OK";

    private static final int PHOTOZOOM = 0; // 裁剪的结果
    private static final int REQ_IMAGE_PHOTO = 2; // 相册
    private static final int REQUEST_CODE_CAMERA = 18; // 拍照

    private ImageView iv_portrait;
    private TextView tv_nickname;
    private TextView tv_mobile;
    private EditText et_real_name;
    private EditText et_email;
    private EditText et_english_name;
    private EditText et_station;
    private TextView tv_address;

    /**
     * 上传结果（50）会送到所有界面，只处理本页发起的上传
     */
    private boolean mIsUploadingPortrait;
    /**
     * 资料只填一次：头像保存后主界面也会取资料（70），不能覆盖正在编辑的内容
     */
    private boolean mIsInfoLoaded;

    /**
     * Must last until the camera returns, because onActivityResult only reaches the photo through
     * this path.
     */
    private File cameraFile;
    private Uri uritempFile;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_my_info);
        initView();
        // The profile is requested once at creation. Its result fills the form only the first
        // time.
        DaoControler.getInstance(this).getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从地址编辑页回来时取出它保存的地址，取出后删掉，免得下次打开时又用旧值
        SharedPreferences mySharedPreferences = getSharedPreferences("myinfo", Activity.MODE_PRIVATE);
        String addressDetail = mySharedPreferences.getString("addressDetail", null);
        if (addressDetail != null) {
            tv_address.setText(addressDetail);
            mySharedPreferences.edit().remove("addressDetail").commit();
        }
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("编辑资料", R.drawable.top_left_black_arrows, R.drawable.text_save_button,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePersonalInfo();
                    }
                });

        iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        et_real_name = (EditText) findViewById(R.id.et_real_name);
        et_email = (EditText) findViewById(R.id.et_email);
        et_english_name = (EditText) findViewById(R.id.et_english_name);
        et_station = (EditText) findViewById(R.id.et_station);
        tv_address = (TextView) findViewById(R.id.tv_address);

        iv_portrait.setOnClickListener(this);
        tv_address.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_portrait:
                showPicDialog();
                break;
            case R.id.tv_address:
                // The current address text is handed to the editor as its starting value under
                // "addressDetails".
                BaseApplication.getInstance().startActivity(UpdateMyInfoAddressDetaillActivity.class,
                        "addressDetails", tv_address.getText().toString());
                break;
            default:
                break;
        }
    }

    private void savePersonalInfo() {
        String userName = et_real_name.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String surnameEn = et_english_name.getText().toString().trim();
        String station = et_station.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        // No local checks are made: every field is sent as typed, after trimming, even when empty.
        // The user can cancel this dialog, and any non-70 response dismisses it.
        mProgressDialog = ProgressDialog.show(this, null, "正在保存...", true, true);
        DaoControler.getInstance(this).updatePersonalInfo(userName, email, surnameEn, station, address);
    }

    private void showPicDialog() {
        String[] ss = new String[]{getString(R.string.carama_photo), getString(R.string.select_from_images)};
        PedataAlert.showListAlert(this, ss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Without external storage the choice does nothing. Item 0 is the camera and any
                // other item is the gallery.
                if (Util.ifExistSDCard()) {
                    if (item == 0) {
                        try {
                            selectPicFromCamera();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, REQ_IMAGE_PHOTO);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 相机把照片直接写到 cameraFile，结果里没有图片
     */
    private void selectPicFromCamera() {
        if (!CommonUtils.isExitsSdcard()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sd_card_does_not_exist),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The name joins the user name and the current time, so each shot gets its own file.
        // mkdirs makes sure the folder exists before the camera writes into it.
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                BaseApplication.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    /**
     * 裁剪成正方形，写到 small.jpg，结果在 PHOTOZOOM 中读回
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Every crop overwrites the same small.jpg in the external storage root. The URI is kept
        // in a field so the PHOTOZOOM result can read it.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTOZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case PHOTOZOOM:
                    if (resultCode == RESULT_OK) {
                        // Reads the cropped file back. If decoding gives null, nothing is shown or
                        // uploaded.
                        photo = ImageCacheUtil.getResizedBitmap(null, null, this, uritempFile, 500, false);
                        if (photo == null) {
                            break;
                        }
                        iv_portrait.setImageBitmap(photo);
                        String fileName = "portrait_" + System.currentTimeMillis() + ".png";
                        String photoPath = FileUtil.saveBitmap(fileName, photo);
                        mProgressDialog = ProgressDialog.show(this, null, "正在上传...");
                        // The upload dialog cannot be dismissed, so the user waits for action 50.
                        mProgressDialog.setCancelable(false);
                        // Set before the request so that the action-50 response is recognised as
                        // this page's own upload.
                        mIsUploadingPortrait = true;
                        DaoControler.getInstance(this).uploadFile(photoPath, fileName, 0);
                    }
                    break;
                case REQ_IMAGE_PHOTO:
                    if (data != null && data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    // Checks the file itself because the camera result carries no image. A
                    // cancelled shot leaves no file.
                    if (cameraFile != null && cameraFile.exists()) {
                        startPhotoZoom(Uri.fromFile(cameraFile));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        // Drops actions other than 70, 50, 69 and 79, any profile result after the first, and any
        // upload result this page did not start. For example, when the main page fetches the
        // profile again after a portrait save, that 70 result is ignored here because
        // mIsInfoLoaded is already true.
        if ((actionId != 70 && actionId != 50 && actionId != 69 && actionId != 79)
                || (actionId == 70 && mIsInfoLoaded) || (actionId == 50 && !mIsUploadingPortrait)) {
            return;
        }
        if (actionId == 50) {
            // Cleared before the network and error checks, so a failed upload also stops later
            // upload results from being taken.
            mIsUploadingPortrait = false;
        }
        if (actionId != 70) {
            // The profile load shows no dialog, so only the save and upload steps dismiss one.
            CMDialogUtil.destoryDialog(mProgressDialog);
        }
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
            return;
        }
        if (resultInfoList == null || resultInfoList.size() < 1) {
            return;
        }
        BaseInfo resultBase = resultInfoList.get(0);
        // Error -1 means success. Any other value toasts the server message and stops the chain,
        // so a failed upload never reaches the portrait save.
        if (resultBase.error != -1) {
            // GetUserInfoInfo 有自己的 msg 字段，服务器的消息在那里
            String msg = resultBase instanceof GetUserInfoInfo ? ((GetUserInfoInfo) resultBase).msg : resultBase.msg;
            Toast.makeText(CMApplication.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            return;
        }
        if (actionId == 70) {// 个人资料
            // Set only after a successful load, so a failed first load lets a later profile result
            // fill the form.
            mIsInfoLoaded = true;
            GetUserInfoInfo info = (GetUserInfoInfo) resultBase;
            if (CMTextUtils.isNotEmpty(info.filePath)) {
                // The portrait URL is DOWNLOAD_URL followed by the returned filePath. An empty
                // path keeps the current image.
                BaseApplication.getInstance().displayWebImage(MainTabActivity.DOWNLOAD_URL + info.filePath, iv_portrait);
            }
            tv_nickname.setText(info.username);
            tv_mobile.setText(info.mobile);
            et_real_name.setText(info.surnameCn);
            et_email.setText(info.email);
            et_english_name.setText(info.surnameEn);
            et_station.setText(info.station);
            tv_address.setText(info.address);
        } else if (actionId == 50) {// 头像文件已上传，保存为头像
            FileUploadInfo fileInfo = (FileUploadInfo) resultBase;
            // The upload dialog was just dismissed, so a new one covers the portrait save until
            // action 69 answers.
            mProgressDialog = ProgressDialog.show(this, null, "正在保存头像...");
            DaoControler.getInstance(this).uploadPortrait(fileInfo.fileId);
        } else if (actionId == 69) {// 头像已保存
            ToastUtil.show("头像上传成功");
            // Observers are notified only after the portrait is saved, not when the file alone is
            // uploaded.
            onPortraitUploadOkObservable.notifyObservers(TAG_ON_PORTRAIT_UPLOAD_OK);
        } else {// 79 资料已保存
            ToastUtil.show(resultBase.msg);
            // The page closes only after a successful profile save. A failure returned earlier
            // keeps the form open.
            finish();
        }
    }
}
