/*
 * Runs a company verification form: the user enters company, position and name, picks interest
 * tags, and supplies three images that are uploaded before the form is sent. onCreate asks
 * DaoControler for the current verification status and the tag list, and replies to these
 * requests, to uploads and to the save come back to onResponseResult, told apart by action code.
 * Each image follows one chain: onClickView records uploadIndex and fileType, onCreateDialog opens
 * the camera or gallery, onActivityResult passes the picture through startPhotoZoom's crop and
 * uploads the result, and onResponseResult stores the returned file id. Tag choices live as
 * isSelected flags on the shared mDicTagInfoList, which the tag dialog edits and the submit step
 * reads. The activity also observes two observables of AddFinancingFindCompanyActivity to fill the
 * company field, and notifies onApplyOkObservable after a successful save.
 */
package com.evvinor.pedata.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.PedataAlert;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.DateUtils;
import com.evvinor.pedata.util.DensityUtil;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ImageCacheUtil;
import com.evvinor.pedata.util.Util;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 实名认证
 */
public class AutonymAuthenticationActivity extends BaseActivity {

	/**
	 * Request code for the capture started by selectPicFromCamera; its result leads into the crop
	 * step.
	 */
	public final static int REQUEST_CODE_CAMERA = 18;

	/**
	 * Number of tags currently selected; handleTagCheck keeps it in step with the isSelected flags
	 * and refuses a fourth selection.
	 */
	private int mCount = 0;



	private TextView tv_ok;
	private EditText et_company_name, et_authentication_position, et_authentication_name;
	private Button bt_apply_authentication;
	private FileUploadInfo mFileUploadinfo;
	private TextView tv_find;
	private File cameraFile;
	private byte[] bytes;
	private Bitmap photoBitmap;
	private ImageView iv_upload_idcard, iv_upload_namecard, iv_upload_position;
	/**
	 * Upload type sent with the cropped image; onClickView sets it per image view before the
	 * picker opens, and a successful upload resets it to -1.
	 */
	private int fileType;
	/**
	 * File ids returned for uploaded images; onResponseResult picks the field from the returned
	 * file path, and submit requires idCardId.
	 */
	private String businessCardFileId, businessLicenseId, idCardId;
	/**
	 * Request code for the crop launched by startPhotoZoom; onActivityResult uploads the crop
	 * output when it returns.
	 */
	private static final int PHOTOZOOM = 0;
	private Uri mCaptureUri;
	private TextView tv_project_tags;
	/**
	 * Chooses the view that shows the cropped picture: 0 for the ID card, 1 for
	 * iv_upload_position, anything else for the name card.
	 */
	private int uploadIndex;
	private View mainView = null;
	/**
	 * Form values read from the inputs at submit; id_company is filled only through the observers
	 * and is sent as an empty string otherwise.
	 */
	private String companyName, authentication_position, authentication_name, id_company,verifyDesc;
	private PopupWindow popupWindow;
	private Dialog mDialog;
	private FlowLayout flow_layout_hot_keys;
	/**
	 * Static so other screens can observe it; notified with no argument once saveAuthentication
	 * succeeds.
	 */
	public  static BaseObservable onApplyOkObservable = new BaseObservable();
	/**
	 * Tag list from the server; each element is cast to DicTagListInfo, and its isSelected flag is
	 * the only record of the user's tag choice.
	 */
	List<BaseInfo> mDicTagInfoList;
	private AddFinancingFindCPListInfo info0;
	private View view;
	
	/**
	 * Crop output location, set by startPhotoZoom and read back in onActivityResult, because the
	 * crop writes its result to this file rather than into the Intent.
	 */
	private Uri uritempFile;
	private final static int REQ_IMAGE_CAMERA = 1;
	private final static int REQ_IMAGE_PHOTO = 2;

	/**
	 * Offers camera or gallery; the chosen activity answers through onActivityResult under
	 * REQUEST_CODE_CAMERA or REQ_IMAGE_PHOTO. When Util.ifExistSDCard returns false, picking
	 * either item does nothing.
	 */
	public void onCreateDialog() {
		String[] ss = { getString(R.string.carama_photo), getString(R.string.select_from_images) };
		PedataAlert.showListAlert(this, ss, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int item) {
				// 如果有SD卡
				if (Util.ifExistSDCard()) {
					// Item 0 is the first entry of ss, the camera; any other index opens the
					// gallery.
					if (item == 0) {
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							try {
								selectPicFromCamera();
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.show("请插入SD卡");
						}
					} else {
						try {
							Intent intent = new Intent(Intent.ACTION_PICK, null);
							intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
							startActivityForResult(intent, REQ_IMAGE_PHOTO);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showQuitDialog();
		}
		return false;
	}

	@Override
	public void onResponseResult(List<BaseInfo> infos, int action, int result, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + result);

		BaseInfo resultBase;
		
		if (action == 156) {
			// Closes the progress dialog whatever the result of this request.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (result == 1 && infos != null && infos.size() > 0) {
				resultBase = infos.get(0);
				if(resultBase!=null){
					if(resultBase.error==-1){
						// Keeps the full list, not just the first element, so every tag reaches
						// the dialog.
						mDicTagInfoList = infos;
					}else {
						Toast.makeText(AutonymAuthenticationActivity.this, resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (result == 2) {
				ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
			}
		} else if (action == 50) {
			if (result == 1 && infos != null && infos.size() > 0) {
				resultBase = infos.get(0);
				if(resultBase!=null){
					if(resultBase.error==-1){
						CMDialogUtil.destoryDialog(mProgressDialog);
						Toast.makeText(CMApplication.getApplicationContext(), "上传图片成功", Toast.LENGTH_LONG).show();
						mFileUploadinfo = (FileUploadInfo) resultBase;
						String filePath = mFileUploadinfo.filePath;
						// The returned path decides which id is filled; checks run in order, so a
						// path containing id_card wins, and a path matching none of the three
						// leaves every id unchanged.
						if(filePath.contains("id_card")){
							idCardId = mFileUploadinfo.fileId;
						}else if(filePath.contains("business_license")){
							businessLicenseId = mFileUploadinfo.fileId;
						}else if(filePath.contains("business_card")){
							businessCardFileId = mFileUploadinfo.fileId;
						}
						fileType = -1;
					}else{
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (result == 2) {
				CMDialogUtil.destoryDialog(mProgressDialog);
				ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
			}
		} else if (action == 51) {
			if (result == 1 && infos != null && infos.size() > 0) {
				resultBase = infos.get(0);
				if(resultBase!=null){
					if(resultBase.error==-1){
						Toast.makeText(CMApplication.getApplicationContext(), "保存成功", Toast.LENGTH_LONG).show();
						// Tells observers of the static observable that the application was saved,
						// before this screen closes.
						onApplyOkObservable.notifyObservers();
						finish();
					}else{
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (result == 2) {
				ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
			}
		} else if (action == 87) {
			
			if (result == 1) {
				
				if(infos!=null&&infos.size()>0){
					resultBase =  infos.get(0);
					
					if(resultBase!=null){
						GetAutonymAuthenticationInfo autonymInfo = (GetAutonymAuthenticationInfo) resultBase;
						if(resultBase.error==-1){
							// Only status 2 shows the popup with the server's verifyDesc; other
							// statuses are just logged.
							if(autonymInfo.status==2){
								verifyDesc = autonymInfo.verifyDesc;
								showPopupWindow(view);
							}
							CMLog.i("autonym:"+autonymInfo.status);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), autonymInfo.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
				
			} else if (result == 2) {
				ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
			}
		}
	}

	/**
	 * 跳转本地拍照获取图片
	 */
	public void selectPicFromCamera() {
		// Capture needs external storage for cameraFile; when CommonUtils.isExitsSdcard returns
		// false the user gets a toast and no camera starts.
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, 0).show();
			return;
		}

		// The name joins the user name with the current time in milliseconds, so each capture gets
		// a new file; mkdirs makes sure the image directory exists before the camera writes into
		// it.
		cameraFile = new File(PathUtil.getInstance().getImagePath(), BaseApplication.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();

		// EXTRA_OUTPUT makes the camera write the picture to cameraFile, which onActivityResult
		// then checks for existence instead of reading the Intent.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
	}

	/**
	 * 认证规则
	 * 
	 * @param v
	 */
	public void showPopupWindow(View v) {
		// Builds the tip popup showing verifyDesc. The argument does not position it, since the
		// popup is centered on the decor view.
		View contentView = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(R.layout.layout_popupwindow_tips, null);
		// 设置按钮的点击事件
		TextView pop_close = (TextView) contentView.findViewById(R.id.tv_pop_close);

		TextView tipTitle = (TextView) contentView.findViewById(R.id.tv_tip_title);
		TextView tipContent = (TextView) contentView.findViewById(R.id.tv_tip_content);
		tipTitle.setText("企业认证提示");
		tipContent.setText(verifyDesc);
		
		pop_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});

		// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pop_bg));

		// 设置好参数之后再show
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		
		// Dims the activity window to 0.3 alpha while the popup is open; the dismiss listener
		// below restores 1, so the two steps must stay paired.
		WindowManager.LayoutParams lp=getWindow().getAttributes();
		//设置透明度
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp=getWindow().getAttributes();
				//设置透明度
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});

	}
	/**
	 * Opens the tag picker over the stored list and returns at once if the list has not arrived or
	 * is empty. Back and outside touch cannot cancel the dialog, so tv_ok is the only way out.
	 */
	public void showTagDialog() {
		if (mDicTagInfoList == null || mDicTagInfoList.size() < 1) {
			return;
		}
		mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_tags_invest_add,
				null);

		// Minimum width is the screen width less 20dp, converted to pixels by DensityUtil.
		int cFullFillWidth = (int) (DateUtils.getScreenWidth(AutonymAuthenticationActivity.this) - DensityUtil.dip2px(AutonymAuthenticationActivity.this, 20));
		layout.setMinimumWidth(cFullFillWidth);

		int marginV = (int) getResources().getDimension(R.dimen.dialog_tag_vertical_margin);
		// Minimum height is the screen height less the dialog_tag_vertical_margin dimension.
		int h = DateUtils.getScreenHeight(AutonymAuthenticationActivity.this) - marginV;
		layout.setMinimumHeight(h);

		flow_layout_hot_keys = (FlowLayout) layout.findViewById(R.id.flow_layout_tags);
		refreshFlowLayoutKeys(mDicTagInfoList);

		tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleTagDialogOk();
			}
		});
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
		// The dialog window spans the full display width, and its height follows the content.
		lp.width = display.getWidth();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		mDialog.getWindow().setAttributes(lp);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.setContentView(layout);
		mDialog.show();
	}


	/**
	 * Launches the system crop activity at a 1.5 to 1 width-to-height ratio, writing a JPEG to
	 * small.jpg on external storage; every crop reuses that file, so each new crop overwrites the
	 * last.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1.5);
		intent.putExtra("aspectY", 1);
		uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra("output", uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, PHOTOZOOM);
	}

	@Override
	public void update(Observable observable, Object data) {
		if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {
			info0 = (AddFinancingFindCPListInfo) data;
			setViewData();
		} else if (observable == AddFinancingFindCompanyActivity.onFindCompanyNoObservable) {
			String company = (String) data;
			id_company = company;
			et_company_name.setText(company);
		}

	}
	

	/**
	 * Toggles one tag; isSelected is the state captured when the tag views were last drawn. With
	 * mCount 3, tapping an unselected tag shows the limit toast and returns, while tapping a
	 * selected one drops mCount to 2 and frees a slot.
	 */
	private void handleTagCheck(int index, boolean isSelected) {
		if(isSelected){
			
		}else if(mCount>2){
			ToastUtil.show("最多3个领域");
			return ;
		}
		
		// The loop acts only on the entry at index; removing and re-adding at the same position
		// keeps the list order.
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			if (i != index) {
				continue;
			}
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);// 标签的顺序进行排
			info.isSelected = !isSelected;

			mDicTagInfoList.remove(i);
			mDicTagInfoList.add(i, info);
			
			if(isSelected){
				mCount--;
			}else{
				mCount++;
			}
			
			break;
		}
		// Redraws every tag view so each listener captures the new isSelected value; without this
		// a second tap would toggle from stale state.
		refreshFlowLayoutKeys(mDicTagInfoList);
	}

	/**
	 * Writes the chosen tag names, each followed by two spaces, into tv_project_tags, or a grey
	 * prompt when none are chosen, then closes the dialog. The selection itself stays in
	 * mDicTagInfoList for submit.
	 */
	private void handleTagDialogOk() {
		String tagString = "";
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
			if (info.isSelected) {
				tagString += info.tagNameCn + "  ";
			}
		}
		if (CMTextUtils.isNotEmpty(tagString)) {
			tv_project_tags.setText(tagString);
			tv_project_tags.setTextColor(getResources().getColor(R.color.main_tab_selected));
		}else{
			tv_project_tags.setText("请选择项目标签");
			tv_project_tags.setTextColor(getResources().getColor(R.color.color_a6a6a6));
		}

		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * Rebuilds the flow layout from scratch, one TextView per tag in list order, orange when
	 * selected and grey otherwise. A null or empty list leaves the current views in place.
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> list) {
		if (list == null || list.size() < 1) {
			return;
		}
		flow_layout_hot_keys.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) list.get(i);
			// Copied into finals so each anonymous listener keeps its own position and state.
			final int index = i;
			final boolean isSelected = info.isSelected;
			String key = info.tagNameCn;

			TextView tv = new TextView(this);
			tv.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleTagCheck(index, isSelected);
				}
			});
			tv.setText(key);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);

			int paddingSize = DensityUtil.dip2px(this, 4);
			tv.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
			if (!isSelected) {
				tv.setTextColor(Color.parseColor("#8f8f8f"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
			} else {
				tv.setTextColor(Color.parseColor("#ff9815"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
			}

			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(DensityUtil.dip2px(this, 10), 0, 0, DensityUtil.dip2px(this, 10));
			flow_layout_hot_keys.addView(tv, p);
		}
	}

	/**
	 * Copies the id and title of the company chosen on the search screen; when info0 is null the
	 * field gets whatever companyName already holds.
	 */
	private void setViewData() {
		if (null != info0) {
			{
				id_company = info0.id;
				companyName = info0.title;
			}
		}
		et_company_name.setText(companyName);
	}



	/**
	 * Asks before leaving; used by both the back key and the title bar arrow.
	 */
	private void showQuitDialog() {
		CMDialogUtil.showDialog(this, "提示", "确定要退出吗？", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AutonymAuthenticationActivity.this.finish();
			}
		}, null,true);
	}

	@Override
	protected void initView() {

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("企业认证", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showQuitDialog();
			}
		}, null);

		// Every clickable view reports to the activity as listener, which routes the click to
		// onClickView.
		findViewById(R.id.layout_project_kind).setOnClickListener(this);
		tv_project_tags = (TextView) findViewById(R.id.tv_project_kind);
		iv_upload_idcard = (ImageView) findViewById(R.id.iv_upload_idcard);
		iv_upload_namecard = (ImageView) findViewById(R.id.iv_upload_namecard);
		iv_upload_position = (ImageView) findViewById(R.id.iv_upload_position);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		et_authentication_position = (EditText) findViewById(R.id.et_authentication_position);
		et_authentication_name = (EditText) findViewById(R.id.et_authentication_name);
		bt_apply_authentication = (Button) findViewById(R.id.bt_apply_authentication);

		tv_find = (TextView) findViewById(R.id.tv_find);

		iv_upload_idcard.setOnClickListener(this);
		iv_upload_namecard.setOnClickListener(this);
		iv_upload_position.setOnClickListener(this);
		bt_apply_authentication.setOnClickListener(this);

		tv_find.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case PHOTOZOOM:
			try {
				if (resultCode == RESULT_OK) {
					// Loads the crop output through ImageCacheUtil, passing 500, then shows it in
					// the view picked by uploadIndex.
					photoBitmap = ImageCacheUtil.getResizedBitmap(null, null, AutonymAuthenticationActivity.this, uritempFile, 500, false);
					if (uploadIndex == 0) {
						iv_upload_idcard.setImageBitmap(photoBitmap);
					} else if (uploadIndex == 1) {
						iv_upload_position.setImageBitmap(photoBitmap);
					} else {
						iv_upload_namecard.setImageBitmap(photoBitmap);
					}
					Time t = new Time();
					t.setToNow();
					// Joins the time fields with no zero padding; Time.month counts from 0, hence
					// the +1.
					String times = Integer.toString(t.year) + Integer.toString(t.month + 1) + Integer.toString(t.monthDay) + Integer.toString(t.hour)
							+ Integer.toString(t.minute) + Integer.toString(t.second);
					String fileName = "id_picture_" + times + ".png";
					// Saves a PNG copy and uploads it under the fileType set in onClickView; the
					// non-cancelable progress dialog stays until onResponseResult gets the upload
					// reply.
					String photoPath = FileUtil.saveBitmap(fileName, photoBitmap);
					mProgressDialog = ProgressDialog.show(AutonymAuthenticationActivity.this, null, "正在上传...");
					mProgressDialog.setCancelable(false);
					DaoControler.getInstance(AutonymAuthenticationActivity.this).uploadFile(photoPath, fileName, fileType);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case REQ_IMAGE_CAMERA:
			try {
				if (resultCode == RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// A gallery pick returns the image URI in the Intent, which goes straight to the crop
		// step; a cancelled pick carries no data and stops here.
		case REQ_IMAGE_PHOTO:
			try {
				if (data != null && data.getData() != null) {
					startPhotoZoom(data.getData());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case REQUEST_CODE_CAMERA:

			try {
				// The camera result is judged by whether cameraFile exists, not by resultCode.
				if (cameraFile != null && cameraFile.exists())
					startPhotoZoom(Uri.fromFile(cameraFile));
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_find:
			Intent intent = new Intent(CMApplication.getApplicationContext(), AddFinancingFindCompanyActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_project_kind:
			showTagDialog();
			break;
		case R.id.iv_upload_idcard:
			// Each image view sets uploadIndex and fileType before the picker opens;
			// onActivityResult reads both after the crop, so they must be set first.
			uploadIndex = 0;
			fileType = 2;
			onCreateDialog();
			break;
		case R.id.iv_upload_position:
			uploadIndex = 1;
			fileType = 9;
			onCreateDialog();
			break;
		case R.id.iv_upload_namecard:
			uploadIndex = 2;
			fileType = 5;
			onCreateDialog();
			break;
		case R.id.bt_apply_authentication:
			companyName = et_company_name.getText().toString();
			authentication_position = et_authentication_position.getText().toString();
			authentication_name = et_authentication_name.getText().toString();
			boolean mycardOK = true;
			boolean employOK = true;
			
			// The name card and business license count as supplied when their view shows an image
			// or their id has arrived; the ID card check further down needs the id itself.
			if(iv_upload_namecard.getDrawable()==null&&!CMTextUtils.isNotEmpty(businessCardFileId)){
				mycardOK = false;
			}
			if(iv_upload_position.getDrawable()==null&&!CMTextUtils.isNotEmpty(businessLicenseId)){
				employOK = false;
			}
			
			String investTrend = "";
			
			// the tag list may not have been loaded yet
			for (int i = 0; mDicTagInfoList != null && i < mDicTagInfoList.size(); i++) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				if (info.isSelected) {
					investTrend += info.tagNameCn+",";
				}
			}

			// Drops the trailing comma: tags A and B give "A,B," and then "A,B".
			if (CMTextUtils.isNotEmpty(investTrend)) {
				int lastIndex = investTrend.lastIndexOf(",");
				investTrend = investTrend.substring(0,lastIndex);
			} 
			CMLog.i(TAG, TAG +" 关注领域 investTrend="+investTrend);
			
			// Checks run in order and stop at the first missing value, showing only that toast.
			if(CMTextUtils.isEmpty(companyName)){
				ToastUtil.show("请填写公司名称");
				return ;
			}else if(CMTextUtils.isEmpty(authentication_position)){
				ToastUtil.show("请填写职位");
				return ;
			}else if(CMTextUtils.isEmpty(authentication_name)){
				ToastUtil.show("请填写姓名");
				return ;
			}
			
			if(CMTextUtils.isEmpty(idCardId)){
				ToastUtil.show("请上传身份证");
				return;
			}else if(!employOK){
				ToastUtil.show("请上传营业执照");
				return;
			}else if(!mycardOK){
				ToastUtil.show("请上传名片证明");
				return;
			}else if(CMTextUtils.isEmpty(investTrend)){
				ToastUtil.show("请选择关注领域");
				return;
			}
			
			if(id_company==null){
				id_company = "";
			}
			
			// Sends the form; the reply comes to onResponseResult under action 51, which closes
			// the screen on success.
			DaoControler.getInstance(this).saveAuthentication(id_company,companyName,authentication_position,authentication_name,idCardId,businessLicenseId,businessCardFileId,investTrend);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autonym_authentication);
		initView();
		// Registers for company picks before any search screen can open; the status and tag
		// requests that follow reply later through onResponseResult.
		AddFinancingFindCompanyActivity.onFindCompanyObservable.addObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.addObserver(this);
		DaoControler.getInstance(this).getAutonymAuthentication();
		DaoControler.getInstance(this).getDicTagList(1, 1);
	}

}
