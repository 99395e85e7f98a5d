/*
 * Collects a personal investor's name, organisation, position and introduction plus two uploaded
 * images, and submits them as a certification request. Tapping either image opens a camera or
 * album choice; onActivityResult shrinks the returned picture, shows it, saves it to a file and
 * uploads it, and onResponseResult stores the returned file id. The apply button submits only once
 * a name and both file ids exist. Upload and save replies arrive through the same
 * RequestResultListener callback and are told apart by actionId; a successful save notifies
 * onPersonOkObservable and finishes the host activity.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.PedataAlert;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ImageCacheUtil;
import com.evvinor.pedata.util.Util;

import java.io.File;
import java.util.List;

/**
 * 个人投资人认证：姓名、所在机构、职位、简介，上传身份证和资产证明，保存为 certType 2
 */
public class PersonalAuthenticationFragment extends Fragment implements View.OnClickListener, RequestResultListener {
    /**
     * Static, so it is shared by all instances; observers registered here outlive this fragment
     * and are notified after every successful save.
     */
    public static BaseObservable onPersonOkObservable = new BaseObservable();//个人认证保存成功Observable

    private final static String TAG = "PersonalAuthenticationFragment";

    /** 个人投资人的认证类型（机构为 1） */
    private static final int CERT_TYPE_PERSON = 2;
    /**
     * File type codes passed to uploadFile: the id card uses 2 and the asset proof uses 4.
     */
    private static final int FILE_TYPE_ID_CARD = 2;
    private static final int FILE_TYPE_ASSETS_CARD = 4;

    /**
     * These request codes let onActivityResult tell a camera result from an album result.
     */
    private static final int REQ_IMAGE_CAMERA = 0x01;
    private static final int REQ_IMAGE_PHOTO = 0x02;

    private Activity mParentActivity;
    private ProgressDialog mProgressDialog;
    /**
     * Kept across onCreateView calls, so the inflated view and the text already typed survive when
     * the fragment's view is recreated.
     */
    private View mainView = null;

    private EditText et_authentication_name, et_organization_name, et_authentication_position, et_introduction;
    private ImageView iv_upload_idcard, iv_upload_assets;

    /** 正在选图的是哪一张：0 身份证，1 资产证明；上传结果的文件 id 记到对应的字段 */
    private int mPickIndex;
    /**
     * The file the camera app writes into; it is set before the capture intent is launched and
     * read back in onActivityResult.
     */
    private File cameraFile;
    /**
     * File ids returned by the server for the two uploads; both must be non-empty before the form
     * can be submitted.
     */
    private String idCardId, assetsCardFileId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Kept as the context for bitmap loading, the progress dialog and the toasts, and
            // finished after a successful save.
            mParentActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_personal_authentication, null);
            initView();
        } else {
            // A view returned earlier may still be attached to the old container, and a view can
            // have only one parent, so it is detached before being returned again.
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        return mainView;
    }

    private void initView() {
        et_authentication_name = (EditText) mainView.findViewById(R.id.et_authentication_name);
        et_organization_name = (EditText) mainView.findViewById(R.id.et_organization_name);
        et_authentication_position = (EditText) mainView.findViewById(R.id.et_authentication_position);
        et_introduction = (EditText) mainView.findViewById(R.id.et_introduction);
        iv_upload_idcard = (ImageView) mainView.findViewById(R.id.iv_upload_idcard);
        iv_upload_assets = (ImageView) mainView.findViewById(R.id.iv_upload_assets);
        iv_upload_idcard.setOnClickListener(this);
        iv_upload_assets.setOnClickListener(this);
        mainView.findViewById(R.id.bt_apply_authentication).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_idcard://身份证上传
                mPickIndex = 0;
                showDialog();
                break;
            case R.id.iv_upload_assets://资产证明上传
                mPickIndex = 1;
                showDialog();
                break;
            case R.id.bt_apply_authentication:
                String userName = et_authentication_name.getText().toString().trim();
                String orgName = et_organization_name.getText().toString().trim();
                String dutyName = et_authentication_position.getText().toString().trim();
                String introduction = et_introduction.getText().toString().trim();
                // Only the name and the two file ids are required; organisation, position and
                // introduction may be empty strings.
                if (CMTextUtils.isEmpty(userName)) {
                    ToastUtil.show("请填写姓名");
                    return;
                }
                if (CMTextUtils.isEmpty(idCardId)) {
                    ToastUtil.show("请上传身份证");
                    return;
                }
                if (CMTextUtils.isEmpty(assetsCardFileId)) {
                    ToastUtil.show("请上传资产证明");
                    return;
                }
                // Sends certType 2 with empty strings in the second and eighth arguments; the
                // reply arrives in onResponseResult with actionId 54.
                DaoControler.getInstance(this).saveInvestmentAuthentication(CERT_TYPE_PERSON, "", orgName, dutyName,
                        userName, introduction, idCardId, "", assetsCardFileId);
                break;
        }
    }

    /**
     * 拍照或从相册选择
     */
    private void showDialog() {
        String[] s = {getString(R.string.carama_photo), getString(R.string.select_from_images)};
        PedataAlert.showListAlert(getActivity(), s, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Both choices are refused without external storage, because the camera writes
                // into an image directory there.
                if (!Util.ifExistSDCard()) {
                    ToastUtil.show("请插入SD卡");
                    return;
                }
                try {
                    if (item == 0) {// 拍照
                        // The name is the user name plus the current milliseconds, so repeated
                        // captures do not overwrite each other.
                        cameraFile = new File(FileUtil.DIR_SDCARD_PEDATA_IMAGE,
                                BaseApplication.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
                        // Creates the directory if it is missing, so the camera app has somewhere
                        // to write.
                        cameraFile.getParentFile().mkdirs();
                        // With EXTRA_OUTPUT the camera saves the full image to cameraFile and the
                        // returned data may be null, which is why the camera branch reads the file
                        // instead of the intent.
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQ_IMAGE_CAMERA);
                    } else {// 相册
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQ_IMAGE_PHOTO);
                    }
                } catch (ActivityNotFoundException e) {
                    // If no app handles the intent, the choice is dropped and nothing else
                    // happens.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current images and ids unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        // The exists check covers a camera that returned OK without writing the file.
        if (requestCode == REQ_IMAGE_CAMERA && cameraFile != null && cameraFile.exists()) {
            uri = Uri.fromFile(cameraFile);
        } else if (requestCode == REQ_IMAGE_PHOTO && data != null) {
            uri = data.getData();
        }
        if (uri == null) {
            return;
        }
        // Loads a reduced bitmap so the preview and the upload stay small; a null result, for an
        // image that could not be read, stops here without uploading.
        Bitmap photo = ImageCacheUtil.getResizedBitmap(null, null, mParentActivity, uri, 500, false);
        if (photo == null) {
            return;
        }
        (mPickIndex == 0 ? iv_upload_idcard : iv_upload_assets).setImageBitmap(photo);
        // Each kind gets a timestamped name, for example id_card_ followed by the milliseconds and
        // .png.
        String fileName = (mPickIndex == 0 ? "id_card_" : "assets_card_") + System.currentTimeMillis() + ".png";
        String photoPath = FileUtil.saveBitmap(fileName, photo);
        // The upload reply comes back through onResponseResult with actionId 50.
        DaoControler.getInstance(this).uploadFile(photoPath, fileName,
                mPickIndex == 0 ? FILE_TYPE_ID_CARD : FILE_TYPE_ASSETS_CARD);
        // The progress dialog can be cancelled; otherwise it is dismissed when the actionId 50
        // reply arrives.
        mProgressDialog = ProgressDialog.show(mParentActivity, null, "正在上传...", true, true);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        // For both actions, requestResultCode 1 with a non-empty list is a server reply, where
        // error -1 means success and otherwise msg holds the server's message, and 2 means no
        // network; other codes are ignored.
        if (actionId == 50) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    Toast.makeText(mParentActivity, "上传成功", Toast.LENGTH_SHORT).show();
                    // The cast assumes that the first item of an upload reply is a FileUploadInfo.
                    String fileId = ((FileUploadInfo) resultBase).fileId;
                    // mPickIndex is read when the reply arrives, not when the upload started.
                    if (mPickIndex == 0) {
                        idCardId = fileId;
                    } else {
                        assetsCardFileId = fileId;
                    }
                } else {
                    Toast.makeText(mParentActivity, resultBase.msg, Toast.LENGTH_LONG).show();
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 54) {
            if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    Toast.makeText(mParentActivity, "保存成功", Toast.LENGTH_LONG).show();
                    // Listeners outside this fragment are told before the screen closes.
                    onPersonOkObservable.notifyObservers();
                    if (mParentActivity != null) {
                        mParentActivity.finish();
                    }
                } else {
                    Toast.makeText(mParentActivity, resultBase.msg, Toast.LENGTH_LONG).show();
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }
}
