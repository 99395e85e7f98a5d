/*
 * Collects an organization authentication request: organization name, position, person's name, two
 * uploaded images and one to three interest-area tags, then submits them through DaoControler.
 * Each image follows one path. A tap on an image picks the target view and file type, showDialog
 * launches the camera or gallery, and both results go through startPhotoZoom's crop. The cropped
 * file is shown, saved and uploaded, and onResponseResult stores the returned file id. The
 * organization comes either from FindSearchOrgActivity's static observables via update, or as
 * typed text. The tag list is fetched on every onCreateView. A successful save notifies
 * onOrgOkObservable and finishes the host activity.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.app.Activity;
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
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.PathUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.activity.FindSearchOrgActivity;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.PedataAlert;
import com.evvinor.pedata.util.DateUtils;
import com.evvinor.pedata.util.DensityUtil;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.ImageCacheUtil;
import com.evvinor.pedata.util.Util;

import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 机构认证
 */
public class OrganizationAuthenticationFragment extends Fragment implements View.OnClickListener, RequestResultListener,Observer {
	/**
	 * Static, so it is shared by every instance; notifyObservers is called only after the save
	 * response (actionId 54) reports error -1.
	 */
	public static BaseObservable onOrgOkObservable=new BaseObservable();//机构认证保存成功Observable
	
	private ProgressDialog mProgressDialog;
	private final static String TAG = "OrganizationAuthenticationFragment";
	/**
	 * Kept from onAttach and used for dialogs, toasts, view creation and finishing the host after
	 * a successful save.
	 */
	private Activity mParentActivity;

	private View mainView = null;
	private EditText et_organization_name,et_authentication_position,et_authentication_name;
	private ImageView iv_upload_idcard,iv_upload_position;
	private Button bt_apply_authentication;
	private TextView tv_find;//查找
	private AddFinancingFindCPListInfo orgInfo;
	private String organizationName,id_org;//机构名称
	/**
	 * Chooses which ImageView gets the cropped bitmap in the PHOTOZOOM branch: 0 selects
	 * iv_upload_idcard, anything else iv_upload_position; set in onClick before the picker opens.
	 */
	private int i;
	
	/**
	 * Request codes 0x01, 0x02, 0 and 18 (REQUEST_CODE_CAMERA) are all distinct, so each
	 * onActivityResult case handles exactly one kind of result.
	 */
	private static final int REQ_IMAGE_CAMERA = 0x01;
	private static final int REQ_IMAGE_PHOTO = 0x02;
	private static final int PHOTOZOOM = 0; // 缩放
	private byte[] bytes;
	private Bitmap photo;
    private Uri uritempFile;
	/**
	 * Filled only from successful upload responses; onClick refuses to submit while either is
	 * empty.
	 */
	private String idCardId,employmentFileId;//身份证id、在职证明id
	/**
	 * Sent with uploadFile; onClick sets 2 for the ID card image and 3 for the employment image.
	 */
	private int fileType;//文件类型
	private FileUploadInfo mFileUploadinfo;
	/**
	 *  项目标签选择
	 */
	private TextView tv_project_tags;
	private Dialog mDialog;
    private FlowLayout flow_layout_hot_keys;
    private TextView tv_ok;
    /**
     * Holds the tag response list itself; its entries are cast to DicTagListInfo, and their
     * isSelected flags are the only record of the user's choice.
     */
    List<BaseInfo> mDicTagInfoList;//标签列表
    /**
     * Number of currently selected tags, kept in step by handleTagCheck; selection is refused once
     * it exceeds 2.
     */
    private int mCount;//关注领域最多3个
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every branch swallows exceptions, so a failed step silently leaves the image views and
		// ids unchanged.
		switch (requestCode) {
		case 18:
			try {
				// This branch does not check resultCode; it relies on the camera having written to
				// cameraFile, which was passed as EXTRA_OUTPUT in selectPicFromCamera.
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
			} catch (Exception e) {
				
			}
			break ;
		case REQ_IMAGE_CAMERA:// 拍照成功
			try {
				if (resultCode == Activity.RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
			} catch (Exception e) {
			}
			break;
		case REQ_IMAGE_PHOTO:
			try {
				// The gallery result is the picked image's content Uri, which goes straight to the
				// crop step.
				if (data != null && data.getData() != null)// 相册中选择
				{
					startPhotoZoom(data.getData());
				}
			} catch (Exception e) {
			}
			break;
		case PHOTOZOOM:
			try {
				if (resultCode == Activity.RESULT_OK) {
					// 返回压缩后的Bitmap

					photo = ImageCacheUtil.getResizedBitmap(
							null,
							null,
							BaseApplication.getInstance()
									.getApplicationContext(), uritempFile, 500,
							false);
					if(i==0)iv_upload_idcard.setImageBitmap(photo); // 设置在activity上显示
					else iv_upload_position.setImageBitmap(photo);
					//保存在SD卡中
					Time t = new Time();
					t.setToNow(); // 取得系统时间。
					// Fields are appended without zero padding and month is incremented because
					// Time.month counts from 0; for example 9:05:07 contributes "957".
					String times = new StringBuilder()
							.append(Integer.toString(t.year))
							.append(Integer.toString(t.month + 1))
							.append(Integer.toString(t.monthDay))
							.append(Integer.toString(t.hour))
							.append(Integer.toString(t.minute))
							.append(Integer.toString(t.second)).toString();
					String fileName="id_picture_" + times
							+ ".png";
		    		// The saved copy's path is what gets uploaded; fileType, set by the image tap,
		    		// travels with it.
		    		String photoPath=FileUtil.saveBitmap(fileName, photo);
		    		//上传图片
		    		 DaoControler.getInstance(this).uploadFile(photoPath,fileName,fileType);
		    		 // Cancelable progress dialog; it is dismissed in onResponseResult when the
		    		 // upload response arrives.
		    		 mProgressDialog = ProgressDialog.show(mParentActivity, null, "正在上传...", true, true);
				}
			} catch (Exception e) {
			}
			break;
		
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity != null) {
			mParentActivity = activity;
		}
	}

	@Override
	public void onDestroy() {
		// The observables are static, so without removing this fragment they would keep
		// referencing it and calling update after it is destroyed.
		FindSearchOrgActivity.onFindOrgObservable.deleteObserver(this);
		FindSearchOrgActivity.onFindOrgNoObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_find:
		case R.id.et_organization_name:
			// Both the find link and the name field open the search screen; its choice comes back
			// through update.
			BaseApplication.getInstance().startActivity(FindSearchOrgActivity.class);
			break;
		case R.id.layout_project_kind://标签
			showTagDialog();
			break;
		case R.id.iv_upload_idcard://身份证上传
			// The pair i and fileType must be set before showDialog, because the image result
			// arrives later and reads them.
			i=0;
			fileType=2;
			showDialog();
			break;
		case R.id.iv_upload_position://在职证明上传
			i=1;
			fileType=3;
			showDialog();
			break;
		case R.id.bt_apply_authentication:
			organizationName=et_organization_name.getText().toString();
			String positionName=et_authentication_position.getText().toString();
			String userName=et_authentication_name.getText().toString();
			
			// Joins selected tag names with commas and then cuts at the last comma, e.g. "A,B,"
			// becomes "A,B"; the loop's local i shadows the field i.
			String investTrend="";
			for (int i = 0; mDicTagInfoList != null && i < mDicTagInfoList.size(); i++) {
				DicTagListInfo dicTagListInfo = (DicTagListInfo) mDicTagInfoList.get(i);
				if (dicTagListInfo.isSelected) {
					investTrend+=dicTagListInfo.tagNameCn+",";
				}
			}
			if(CMTextUtils.isNotEmpty(investTrend)){
				int lastIndex=investTrend.lastIndexOf(",");
				investTrend=investTrend.substring(0,lastIndex);
			}
			CMLog.i(TAG, TAG + " 关注领域 investTrend=" + investTrend);
			// Checks run in this order and stop at the first failure with a toast: name, position,
			// person, ID card, employment proof, tags.
			if (CMTextUtils.isEmpty(organizationName)) {
				ToastUtil.show("请填写机构名称");
				return;
			}
			if (CMTextUtils.isEmpty(positionName)) {
				ToastUtil.show("请填写职位");
				return;
			}
			if (CMTextUtils.isEmpty(userName)) {
				ToastUtil.show("请填写姓名");
				return;
			}
			// Needs both a displayed image and a server file id, so a picture whose upload failed
			// still blocks submission.
			if (iv_upload_idcard.getDrawable()==null||CMTextUtils.isEmpty(idCardId)) {
				ToastUtil.show("请上传身份证");
				return;
			}
			if (iv_upload_position.getDrawable()==null||CMTextUtils.isEmpty(employmentFileId)) {
				ToastUtil.show("请上传名片或在职证明");
				return;
			}
			if (CMTextUtils.isEmpty(investTrend)) {
				ToastUtil.show("请选择关注领域");
				return;
			}
			// An organization typed by hand rather than picked from search has no id, so an empty
			// string is sent instead of null.
			if(id_org==null){
				id_org="";
			}
			//提交信息
			DaoControler.getInstance(this).saveInvestmentAuthentication(
			1,id_org, organizationName, positionName,userName,"", idCardId, employmentFileId, "", investTrend);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated once and reused; observers are registered only on that first
		// inflation, so a recreated view adds no duplicates.
		if (mainView == null) {
			mainView = inflater.inflate(
					R.layout.fragment_organization_authentication, null);
			// 初始化UI界面
			initView();
			Observer mObserver = this;
			FindSearchOrgActivity.onFindOrgObservable.addObserver(mObserver);
			FindSearchOrgActivity.onFindOrgNoObservable.addObserver(mObserver);
		}  else {
			// A view can have only one parent, so the cached view is detached from its previous
			// container before being returned again.
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// The tag list is requested on every view creation; its response replaces mDicTagInfoList,
		// including its selection flags.
		DaoControler.getInstance(this).getDicTagList(1,1);
		return mainView;
	}
	
	 @Override
	 public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,int otherFlag)
	    {
		 CMLog.i(TAG, "onResponseResult resultCode="+ requestResultCode);
		 // actionId 156 carries the tag list, 50 an upload result and 54 the save result; in each,
		 // code 1 means a response arrived and error -1 means success.
		 if (actionId == 156) {
			// 关注领域接口
			 CMDialogUtil.destoryDialog(mProgressDialog);
			 if (requestResultCode == 1) {
				 if (resultInfoList != null && resultInfoList.size() > 0) {
					 BaseInfo resultBase = resultInfoList.get(0);
					 if (resultBase != null) {
						 if (resultBase.error == -1) {// 操作成功
						 // The whole list is kept, not just its first element, because every entry
						 // is a selectable tag.
						 mDicTagInfoList = resultInfoList;
						 } else {
								Toast.makeText(mParentActivity, resultBase.msg, Toast.LENGTH_LONG).show();
							}
					 }
				 }
			 	}else if (requestResultCode == 2) {// 网络异常
	                	   ToastUtil.show("网络异常，当前无可用网络。");
	                }
			 	}else if (actionId == 50) {
					//文件上传
					if (requestResultCode == 1) {
						CMDialogUtil.destoryDialog(mProgressDialog);
						if (resultInfoList != null && resultInfoList.size() > 0) {
							BaseInfo resultBase = resultInfoList.get(0);
							if (resultBase != null) {
								if (resultBase.error == -1) {// 操作成功
									Toast.makeText(mParentActivity, "上传成功", Toast.LENGTH_SHORT).show();
									mFileUploadinfo = (FileUploadInfo) resultBase;
									String filePath=mFileUploadinfo.filePath;
									// Routing depends on the server's returned filePath containing
									// "id_card" or "employment"; a path with neither stores no id.
									if(filePath.contains("id_card")){//身份证上传
										idCardId=mFileUploadinfo.fileId;
									}else if(filePath.contains("employment")){//在职证明上传
										employmentFileId=mFileUploadinfo.fileId;
									}
								} else {
									Toast.makeText(mParentActivity, resultBase.msg, Toast.LENGTH_LONG).show();
								}
							}
						}
					}else if (requestResultCode == 2) {// 网络异常
			                	   ToastUtil.show("网络异常，当前无可用网络。");
			                }
				}
		    CMLog.i(TAG, "onResponseResult resultCode="+ requestResultCode);
		 // Checked separately from the chain above; the ids never overlap, so at most one branch
		 // runs per response.
		 if (actionId == 54) {
			 if (requestResultCode == 1) {
				 if (resultInfoList != null && resultInfoList.size() > 0) {
					 BaseInfo resultBase = resultInfoList.get(0);
					 if (resultBase != null) {
						 if (resultBase.error == -1) {
							 Toast.makeText(mParentActivity, "保存成功", Toast.LENGTH_LONG).show();
							 onOrgOkObservable.notifyObservers();
							 if(mParentActivity!=null){
								 // Closing the host ends the flow only after observers have been
								 // notified.
								 mParentActivity.finish();
							 }
						 } else {
							 Toast.makeText(mParentActivity, resultBase.msg, Toast.LENGTH_LONG).show();
						 }
					 }
				 }
			 }else if (requestResultCode == 2) {// 网络异常
	                	   ToastUtil.show("网络异常，当前无可用网络。");
	                }
		 }
		 
	    }
	/*----------------------------------------------------拍照相关-----------------------------------------------*/
		private Uri mCaptureUri;
		private File cameraFile;
		public static final int REQUEST_CODE_CAMERA = 18;
		/**
		 * 从相机获取图片
		 */

		public void selectPicFromCamera() {
			// Without external storage there is nowhere to write the capture file, so the method
			// stops with a toast.
			if (!CommonUtils.isExitsSdcard()) {
				String st = getResources().getString(
						R.string.sd_card_does_not_exist);
				Toast.makeText(getActivity().getApplicationContext(), st,
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Named from the user name plus current milliseconds, so each capture gets a new file;
			// the parent directories are created first so the camera can write there.
			cameraFile = new File(PathUtil.getInstance().getImagePath(),
					BaseApplication.getInstance().getUserName()
							+ System.currentTimeMillis() + ".jpg");
			cameraFile.getParentFile().mkdirs();
			// The result returns under code 18, where onActivityResult checks that cameraFile
			// exists before cropping it.
			startActivityForResult(
					new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
							MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
					REQUEST_CODE_CAMERA);
		}
		public void showDialog() {
		    String[] s = { getString(R.string.carama_photo), getString(R.string.select_from_images) };
		    
		    DialogInterface.OnClickListener onClickListener=new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// If Util.ifExistSDCard reports no card, neither choice does anything; item 0
					// is the camera, any other item is the gallery.
					if(Util.ifExistSDCard()){
						if (item == 0) {// 拍照
							String storageState = Environment
									.getExternalStorageState();
							if (storageState.equals(Environment.MEDIA_MOUNTED)) {
								try {
									selectPicFromCamera();
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
							} else {
								ToastUtil.show("请插入SD卡");
							}
						} else {
							// 相册
							try {
								Intent intent1 = new Intent(Intent.ACTION_PICK, null);
								intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
								startActivityForResult(intent1, REQ_IMAGE_PHOTO);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
	
						}
					}
				}
			};
			PedataAlert.showListAlert(getActivity(),s,onClickListener);
		}
		
		/**
		 * 选择标签
		 */
		public void showTagDialog() {
			// Returns until the tag response has filled the list, so a tap before it arrives does
			// nothing.
			if (mDicTagInfoList == null || mDicTagInfoList.size() < 1) {
				return;
			}
			mDialog = new Dialog(mParentActivity, R.style.MMTheme_DataSheet);
			// 满屏
			LayoutInflater inflater = (LayoutInflater) mParentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_tags_invest_add, null);
			// Minimum size is the screen width less 20dp and the screen height less the
			// dialog_tag_vertical_margin dimension.
			int minWidth = DateUtils.getScreenWidth(mParentActivity) - DensityUtil.dip2px(mParentActivity, 20);
			layout.setMinimumWidth(minWidth);
			int margin = (int) getResources().getDimension(R.dimen.dialog_tag_vertical_margin);
			int minHeight = DateUtils.getScreenHeight(mParentActivity) - margin;
			layout.setMinimumHeight(minHeight);
			// 热词
			flow_layout_hot_keys = (FlowLayout) layout.findViewById(R.id.flow_layout_tags);
			refreshFlowLayoutKeys(mDicTagInfoList);
			tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
			tv_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handleTagDialogOk();
				}
			});
			// 大小
			WindowManager wm = mParentActivity.getWindowManager();
			Display display = wm.getDefaultDisplay();
			WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
			lp.width = display.getWidth(); // 设置宽度
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 调整高度
			mDialog.getWindow().setAttributes(lp);

			 // With both cancel routes disabled, the dialog closes only through tv_ok, which also
			 // copies the selection to tv_project_tags.
			 mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setContentView(layout);
			mDialog.show();
		}
		
		
		/**
		  *  图像剪切
		  * @param uri
		*/
		public void startPhotoZoom(Uri uri) {
		 Intent intent = new Intent("com.android.camera.action.CROP");
		 intent.setDataAndType(uri, "image/*");
		
		 //设置裁剪
		 intent.putExtra("crop", "true");
		 // aspectX aspectY 是宽高的比例
		 intent.putExtra("aspectX", 1.5);
		 intent.putExtra("aspectY", 1);

		  // Every crop writes the same small.jpg on external storage, overwriting the previous
		  // one; the PHOTOZOOM result reads it back through uritempFile.
		  uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");  
		 intent.putExtra("output", uritempFile);
		 intent.putExtra("outputFormat",   Bitmap.CompressFormat.JPEG.toString());
		 startActivityForResult(intent, PHOTOZOOM); }
		@Override
		public void update(Observable observable, Object info) {
			// onFindOrgObservable delivers an AddFinancingFindCPListInfo. onFindOrgNoObservable
			// delivers the typed name as a String and clears id_org.
			if(observable==FindSearchOrgActivity.onFindOrgObservable){
				//选择机构
				orgInfo=(AddFinancingFindCPListInfo)info;
				setViewData();
			}else if(observable==FindSearchOrgActivity.onFindOrgNoObservable){
				//没找到机构
				 id_org=null;
				 organizationName=(String) info;
				 et_organization_name.setText(organizationName);
			}
		}
		
		private void handleTagCheck(int index, boolean isChecked) {
			// isChecked is the tag's state when its view was built; since every toggle rebuilds
			// all views, it stays current. With mCount at 3, selecting an unselected tag is
			// refused, while deselecting lowers mCount to 2.
			if ((mCount > 2) && !isChecked) {
				// 提示已选择3个
				ToastUtil.show("最多3个领域");
				return;
			}

			for (int i = 0; i < mDicTagInfoList.size(); i++) {
				if (i == index) {
					DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
					info.isSelected = !isChecked;// 改变状态
					// Removing and re-adding at the same index keeps the tag's position in the
					// flow layout.
					mDicTagInfoList.remove(i);
					mDicTagInfoList.add(i, info);
					if (isChecked) {
						mCount--;
					} else {
						mCount++;
					}
					break;
				}

			}
			// 更新界面
			refreshFlowLayoutKeys(mDicTagInfoList);
		}

		private void handleTagDialogOk() {
			// 拼接字符串
			String tagString = "";
			// Selected names are joined with two spaces for display only; onClick rebuilds a
			// comma-separated string for submission.
			for (int i = 0; i < mDicTagInfoList.size(); i++) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				if (info.isSelected) {
					tagString +=info.tagNameCn+"  ";
				}
			}
			// 设置界面显示
			if (CMTextUtils.isNotEmpty(tagString)) {
				tv_project_tags.setText(tagString);
				tv_project_tags.setTextColor(getResources().getColor(R.color.main_tab_selected));
			} else {
				tv_project_tags.setText("请选择项目标签");
				tv_project_tags.setTextColor(getResources().getColor(R.color.color_a6a6a6));
			}

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}

		}

	
	private void initView() {
		et_organization_name=(EditText) mainView.findViewById(R.id.et_organization_name);
		et_authentication_position=(EditText) mainView.findViewById(R.id.et_authentication_position);
		et_authentication_name=(EditText) mainView.findViewById(R.id.et_authentication_name);
		iv_upload_idcard=(ImageView) mainView.findViewById(R.id.iv_upload_idcard);
		iv_upload_position=(ImageView) mainView.findViewById(R.id.iv_upload_position);
		bt_apply_authentication=(Button) mainView.findViewById(R.id.bt_apply_authentication);
		tv_find=(TextView) mainView.findViewById(R.id.tv_find);
		
        // 项目标签选择
		mainView.findViewById(R.id.layout_project_kind).setOnClickListener(this);
		tv_project_tags = (TextView) mainView.findViewById(R.id.tv_project_kind);
		iv_upload_idcard.setOnClickListener(this);
		iv_upload_position.setOnClickListener(this);
		bt_apply_authentication.setOnClickListener(this);
		tv_find.setOnClickListener(this);
		et_organization_name.setOnClickListener(this);
	}
	
	
	/**
	 * 更新领域热词
	 * 
	 * @param resultInfoList 标签列表
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		// A null or empty list leaves the existing tag views in place.
		if (resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}

		// All tag views are cleared and rebuilt, one TextView per tag, so the display always
		// mirrors each entry's isSelected.
		flow_layout_hot_keys.removeAllViews();
		for (int i = 0; i < resultInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) resultInfoList.get(i);
			final int index = i;
			final boolean isSelected = info.isSelected;
			String key=info.tagNameCn;
			TextView tv = new TextView(mParentActivity);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleTagCheck(index, isSelected);
				}
			});
			tv.setText(key);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tv.setSingleLine();
			tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
			int paddingSize = DensityUtil.dip2px(mParentActivity, 4);
			tv.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
			// Unselected tags use grey text and background, selected ones orange.
			if (isSelected == false) {
				tv.setTextColor(Color.parseColor("#8f8f8f"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
			} else {
				tv.setTextColor(Color.parseColor("#ff9815"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
			}

			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// A 10dp left and bottom margin spaces tags horizontally and between wrapped rows.
			p.setMargins(DensityUtil.dip2px(mParentActivity, 10), 0, 0, DensityUtil.dip2px(mParentActivity, 10));

			flow_layout_hot_keys.addView(tv, p);
		}
	}
	
	private void setViewData(){
		// A result with an empty id leaves id_org and the name field unchanged.
		if(!CMTextUtils.isEmpty(orgInfo.id)){
			id_org=orgInfo.id;
			 organizationName=orgInfo.title;
			 et_organization_name.setText(organizationName);
		}
	 
	}
}
