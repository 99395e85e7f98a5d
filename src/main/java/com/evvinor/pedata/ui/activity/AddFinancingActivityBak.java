/*
 * Form screen that creates a new financing request or, when started with an epNeedId extra, loads
 * an existing one and submits a modification. onCreate requests the dictionary lists, the tag list
 * and, in modify mode, the detail. Every reply comes back through onResponseResult, which fills
 * the adapters, the tag state and the form fields according to actionId. The user picks values
 * through list popups, a tag dialog, a date picker and a camera or gallery flow that crops and
 * uploads a logo; observers on the company and project search screens fill those names. The
 * release click checks authentication, validates the fields in order and sends either the create
 * or the modify request, and a successful reply closes the screen.
 */
package com.evvinor.pedata.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.PathUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.FinancingDetailInfo;
import com.evvinor.pedata.info.ReleaseFinancingInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.PedataAlert;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.DateUtils;
import com.evvinor.pedata.util.DensityUtil;
import com.evvinor.pedata.util.EditTextUtil;
import com.evvinor.pedata.util.FileUtil;
import com.evvinor.pedata.util.StringFormatUtil;
import com.evvinor.pedata.util.Util;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

/**
 * 新增项目融资
 *
 */
public class AddFinancingActivityBak extends BaseActivity {
	private static final int DECIMAL_DIGITS = 2;
	// 修改成功后通知观察者
	public static String MODIFY_FLAG_SUCCESS = "MODIFY_FLAG_SUCCESS";
	/**
	 * Static, so other screens can register before this one exists; it is notified just before
	 * finish() in the modify success branch of onResponseResult.
	 */
	public static BaseObservable onModifySuccessObservable = new BaseObservable();
	/**
	 * Output target of the crop intent; startPhotoZoom sets it and the PHOTOZOOM branch of
	 * onActivityResult decodes the cropped bitmap from it.
	 */
	private Uri uritempFile;
	private Uri mCaptureUri;
	/**
	 * 用来标识请求裁剪图片后的activity
	 */
	private static final int PHOTOZOOM = 0;

	private static final int REQUEST_CODE = 1;
	/**
	 * Request code for the capture started by selectPicFromCamera; its result is matched in its
	 * own case, separate from REQ_IMAGE_CAMERA, which has a different value.
	 */
	public static final int REQUEST_CODE_CAMERA = 18;

	/**
	 * Tag selection dialog; it stays null until showTagDialog first runs, which handleTagDialogOk
	 * checks before dismissing.
	 */
	private Dialog mDialog;
	private boolean flag;
	/**
	 * 1 when the business-plan switch is on and 0 when off; sent as is by both the create and
	 * modify requests, and set from needBp when a detail loads.
	 */
	private int bp_value;
	/* 请求图库 */
    private static final int REQ_IMAGE_PHOTO = 2;
    /* 请求相机 */
    private static final int REQ_IMAGE_CAMERA = 1;
	/**
	 * The same 0/1 switch for the FA option, driven by ib_fa_case taps and by needFa in a loaded
	 * detail.
	 */
	private int fa_value;
	/**
	 * These ids are filled from a loaded detail (result 42) and updated by the list picks, and the
	 * modify request sends them in place of the list selections.
	 */
	private int roundId;
	private int projectKindId;
	private int financingWayId;
	/**
	 * Photo file written by the camera app; kept so the REQUEST_CODE_CAMERA result can check that
	 * it exists and pass it to cropping.
	 */
	private File cameraFile;
	private View view;
	/**
	 * Tags already attached to a loaded detail; initSelectedTagList matches them by name against
	 * mDicTagInfoList.
	 */
	List<BaseInfo> mDicTagInfoListSelected;
	/**
	 * Value of the epNeedId extra; empty means create mode, and any other value makes release send
	 * the modify request for this id.
	 */
	private String epNeedId_edit;
	private String projectName;
	private String companyName;
	/**
	 * Company chosen on the company search screen, delivered through update and copied into the
	 * form by setViewData(0).
	 */
	private AddFinancingFindCPListInfo info0;
	/**
	 * Project chosen on the project search screen, copied into the form by setViewData(1).
	 */
	private AddFinancingFindCPListInfo info1;
	/**
	 * Ids of the searched project and company; the create request sends them, and release replaces
	 * a null with an empty string.
	 */
	private String idProject;
	private String idCompany;
	/**
	 * Popups in order: 1 round, 2 project kind, 3 financing way, 4 province, 44 city, and 5
	 * currency; each is built in initView and anchored under its label.
	 */
	private ListPopupWindow mListPopupWindow1;
	private ListPopupWindow mListPopupWindow2;
	private ListPopupWindow mListPopupWindow3;
	private ListPopupWindow mListPopupWindow4;
	private ListPopupWindow mListPopupWindow44;
	private ListPopupWindow mListPopupWindow5;
	/**
	 * Adapters behind popups 1, 2, 3, 4 and 44; addDicResult fills each from its dictionary reply.
	 */
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	private DicListAdapter mAdapterDic4;
	private DicListAdapter mAdapterDic44;
	private TextView tv_round;
	private TextView tv_bp_tip;
	private TextView tv_fa_tip;
	private PopupWindow popupWindow;
	TextWatcher mTextWatcher;
	private TextView tv_project_kind;
	private TextView tv_financing_way;
	/**
	 * These three start as empty objects so release can read dicId before any list arrives;
	 * addDicResult replaces each with the first entry of its list.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	/**
	 * Province and city stay null until the user picks one; release and the city click use null to
	 * detect that no choice was made.
	 */
	private DicListInfo mSelectedInfo4 = null;
	private DicListInfo mSelectedInfo44 = null;
	/**
	 * Currency code sent with the request: 747 for 人民币 and 746 for 美元, set by the currency popup
	 * or a loaded detail; it stays 0 if neither has happened.
	 */
	private int currency;
	private TextView tv_find_company;
	private TextView tv_find_project;
	private EditText et_project_name;
	private EditText et_company_name;
	private EditText et_financing_money;
	private EditText et_stock_sell;
	private EditText et_offical_website;
	TextView tv_project_tags;
	private EditText et_employee_count;
	private EditText et_project_light;
	private EditText et_financing_function;
	private EditText et_project_introduce;
	private EditText et_contact;
	private EditText et_tell;
	private String stock_sell;
	private String financing_money;
	private TextView tv_currency;
	private ImageButton ib_project_tags;
	private ImageButton ib_build_time;
	private TextView tv_company_address;
	private TextView tv_company_address_city;
	private TextView tv_release;
	private ImageView iv_logo;
	private View layout_add_logo;
	private ImageButton ib_bp_case;
	private ImageButton ib_fa_case;
	private ImageButton ib_project_kind;
	private ImageButton ib_financing_way;
	private ImageButton ib_this_financing;
	private ImageButton ib_company_address;
	private TextView tv_bp_tip_pop;
	private TextView tv_fa_tip_pop;
	private ImageButton ib_currency;
	private TextView tv_ok;
	private FlowLayout flow_layout_hot_keys;
	/**
	 * Address id sent by the modify request; set from a loaded detail and overwritten by every
	 * province or city pick, so it holds the most recent pick.
	 */
	private int companyAddrId;
	/**
	 * File type passed to uploadFile; the logo upload uses 0.
	 */
	private int fileType;
	private String id_company;
	private String id_project;
	/**
	 * Holds the logo path; filePath comes from a loaded detail or from the upload reply and is
	 * sent as epNeedLogo.
	 */
	private FileUploadInfo mFileUploadinfo = new FileUploadInfo();
	private Bitmap photo;
	EditText et_target_user;
	EditText et_user_point;
	private TextView tv_build_time;
	/**
	 * Full tag list for the dialog, set by the 156 reply; each DicTagListInfo carries an
	 * isSelected flag that the dialog, the label and release all read.
	 */
	List<BaseInfo> mDicTagInfoList;
	/**
	 * Date the build time picker opens on; created in initView and moved by a loaded setupDate or
	 * a picked date, so the picker reopens on the last value.
	 */
	Calendar mCalendar;
	int year;
	int month;
	int day;

	/**
	 * Back asks for confirmation with the same dialog as the title bar arrow, and the screen
	 * finishes only when the user confirms.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(this, "提示",
					"确定要退出吗？",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					}, null, true);
		}
		return false;
	}

	/**
	 * Dispatches each network reply by actionId. requestResultCode 1 means a reply arrived; its
	 * first element carries error, where -1 means success, and msg, which is toasted otherwise.
	 * Code 2 shows the no-network toast.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// Modify reply: on success, observers receive MODIFY_FLAG_SUCCESS and the screen closes;
		// on failure the server message is shown and the form stays open.
		if (actionId == 58) {
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
						if (resultBase.error == -1) {
							ToastUtil.show("修改成功");
							onModifySuccessObservable.notifyObservers(MODIFY_FLAG_SUCCESS);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), 
									resultBase.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 42) {
			if (requestResultCode == 1) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						FinancingDetailInfo infoDetail = (FinancingDetailInfo) resultBase;
						// The address id comes from the detail's district entry, so a modify
						// without a new province or city pick sends the stored address.
						companyAddrId = infoDetail.epNeedCompanyDistrict.dicId;
						roundId = infoDetail.epNeedRound.dicId;
						projectKindId = infoDetail.epNeedIndustry.dicId;
						financingWayId = infoDetail.epNeedType.dicId;
						et_project_name.setText(infoDetail.epNeedProjectName);
						// When the round has no name, the label keeps whatever text it had.
						if (infoDetail.epNeedRound.dicNameCn != null) {
							tv_round.setText(infoDetail.epNeedRound.dicNameCn);
							tv_round.setTextColor(getResources().getColor(R.color.main_tab_selected));
						}
						tv_currency.setText(infoDetail.epNeedCurrency.dicNameCn);
						tv_currency.setTextColor(getResources().getColor(R.color.main_tab_selected));
						et_financing_money.setText(infoDetail.epNeedMoneyMin);
						et_stock_sell.setText(infoDetail.epNeedStakeMin);
						tv_project_kind
								.setText(infoDetail.epNeedIndustry.dicPathNameCn);
						tv_project_kind.setTextColor(getResources().getColor(R.color.main_tab_selected));
						tv_financing_way.setText(infoDetail.epNeedType.dicNameCn);
						tv_financing_way.setTextColor(getResources().getColor(R.color.main_tab_selected));
						et_company_name.setText(infoDetail.epNeedCompanyName);
						et_financing_function.setText(infoDetail.epNeedUseFunds);
						et_contact.setText(infoDetail.epNeedContact);
						et_tell.setText(infoDetail.epNeedContactWay);
						tv_financing_way.setText(infoDetail.epNeedType.dicNameCn);
						et_employee_count.setText(infoDetail.support.epEmployeeAmount);
						et_offical_website.setText(infoDetail.support.epWebsite);
						et_target_user.setText(infoDetail.support.targetUserDesc);
						et_user_point.setText(infoDetail.support.userPointDesc);
						//项目成立时间
						String setupDate = infoDetail.support.setupDate;
						if (CMTextUtils.isNotEmpty(setupDate)) {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
							Date date = null;
							try {
								date = dateFormat.parse(setupDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							if (date != null) {
								mCalendar = Calendar.getInstance(Locale.CHINA);
								mCalendar.setTime(date);
								int year = mCalendar.get(Calendar.YEAR);
								int month = mCalendar.get(Calendar.MONTH)+1;
								int day = mCalendar.get(Calendar.DAY_OF_MONTH);
								tv_build_time.setText(year+"年"+month+"月"+day+"日");
								tv_build_time.setTextColor(getResources().getColor(R.color.main_tab_selected));
							}
						} else {
							// An empty setupDate puts back the prompt text, which release rejects
							// because it contains 请选择时间.
							tv_build_time.setText("请选择时间");
							tv_build_time.setTextColor(Color.parseColor("#a6a6a6"));
						}
						et_project_light.setText(infoDetail.epNeedLightSpot);
						et_project_introduce.setText(infoDetail.epDesc.descCn);
						// needBp 0 means off and any other value means on; the image, the label
						// and bp_value are set together so a later tap toggles from the loaded
						// state.
						if (infoDetail.support.needBp == 0) {
							ib_bp_case.setBackgroundResource(R.drawable.close_case);
							tv_bp_tip.setTextColor(Color.GRAY);
							tv_bp_tip.setText("否");
							bp_value = 0;
						} else {
							ib_bp_case.setBackgroundResource(R.drawable.open_case);
							tv_bp_tip.setTextColor(Color.BLACK);
							tv_bp_tip.setText("是");
							bp_value = 1;
						}

						if (infoDetail.support.needFa == 0) {
							ib_fa_case.setBackgroundResource(R.drawable.close_case);
							tv_fa_tip.setTextColor(Color.GRAY);
							tv_fa_tip.setText("否");
							fa_value = 0;
						} else {
							ib_fa_case.setBackgroundResource(R.drawable.open_case);
							tv_fa_tip.setTextColor(Color.BLACK);
							tv_fa_tip.setText("是");
							fa_value = 1;
						}
						// Only these two names set currency; any other name leaves the previous
						// code in place.
						if ("人民币".equals(infoDetail.epNeedCurrency.dicNameCn)) {
							currency = 747;
						} else if ("美元".equals(infoDetail.epNeedCurrency.dicNameCn)) {
							currency = 746;
						}
						BaseApplication.getInstance().displayWebImage(infoDetail.support.epNeedLogo, iv_logo);
						// Keeping the stored logo path lets a modify without a new upload send the
						// existing logo.
						mFileUploadinfo.filePath = infoDetail.support.epNeedLogo;
						// The tag reply (156) may arrive before or after this one. Both branches
						// call initSelectedTagList, which does nothing until both lists exist, so
						// the reply that arrives second marks the tags.
						mDicTagInfoListSelected = infoDetail.support.epNeedTag;
						initSelectedTagList();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
								Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络");
			}
		} else if (actionId == 156) {
			// Tag list reply; the loading dialog is closed first, whatever the outcome.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1) {	
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The whole list, first element included, becomes the tag source for
							// the dialog and release.
							mDicTagInfoList = resultInfoList;
							initSelectedTagList();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if(actionId == 50) {
			// Upload reply: the returned FileUploadInfo replaces mFileUploadinfo, and its filePath
			// is what release later sends as epNeedLogo.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							Toast.makeText(CMApplication.getApplicationContext(), "上传图片成功",
									Toast.LENGTH_LONG).show();
							mFileUploadinfo = (FileUploadInfo) resultBase;
							String filePath = mFileUploadinfo.filePath;
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if(actionId == 15 ||
				actionId == 13 ||
				actionId == 19 ||
				actionId == 18 ||
				actionId == 169) {
			// Dictionary replies share this handler, and addDicResult routes the entries to the
			// matching adapter.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The first element only carries the status, so it is removed and the
							// rest of the list holds the dictionary entries.
							resultInfoList.remove(0);
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 48) {
			// Create reply: success opens MyReleaseFinancingActivity and closes this screen;
			// failure shows the server message.
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
						if(info.error == -1) {
							ToastUtil.show("发布成功");
							
							Intent intent = new Intent(CMApplication.getApplicationContext(),
									MyReleaseFinancingActivity.class);
							startActivity(intent);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}
	/**
	 * Starts the camera app with EXTRA_OUTPUT set to a file under the image path, named from the
	 * user name and the current milliseconds plus .jpg. mkdirs creates the folder first because
	 * the camera app writes straight into it. The result arrives as REQUEST_CODE_CAMERA and is
	 * then cropped. Without external storage it only shows a toast.
	 */
	public void selectPicFromCamera() {
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(
					R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		cameraFile = new File(PathUtil.getInstance().getImagePath(), BaseApplication
				.getInstance().getUserName()
				+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();

		if (cameraFile != null) {
			startActivityForResult(
					new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
							MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
							REQUEST_CODE_CAMERA);
		}
	}
	/**
	 * Selects which tip showPopupWindow builds: 0 for BP and 1 for FA; set by the tip clicks in
	 * onClickView.
	 */
	private int i;
	/**
	 * Shows a centered tip dialog: type 0 gives the BP title and text, type 1 the FA ones, and any
	 * other type leaves both empty. OK or a touch outside closes it.
	 */
	public void showInfoDialog(int type) {
		final Dialog dialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.layout_tags_invest_info, null);
		String title = "";
		String content = "";
		if (type == 0) {
			title = getResources().getString(R.string.bpTipTitle);
			content = getResources().getString(R.string.bpTipInfo);
		} else if (type == 1) {
			title = getResources().getString(R.string.faTipTitle);
			content = getResources().getString(R.string.faTipInfo);
		}
		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
		tv_title.setText(title);
		tv_content.setText(content);
		layout.findViewById(R.id.tv_ok).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.gravity = Gravity.CENTER;
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
	}
	/**
	 * Offers camera or gallery. Nothing happens when Util.ifExistSDCard is false, and the camera
	 * choice also needs mounted external storage. The gallery pick returns as REQ_IMAGE_PHOTO and
	 * goes on to cropping. If no app handles an intent, the ActivityNotFoundException is only
	 * printed.
	 */
	public void showPicDialog() {
		String[] ss = new String[]{
			getString(R.string.carama_photo),
			getString(R.string.select_from_images)
		};
		PedataAlert.showListAlert(this, ss, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int item) {
				if (Util.ifExistSDCard() ) {//要附加条件判断是否有SD卡
					if(item == 0){
						if( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
							try {
								selectPicFromCamera();
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						}else{
							ToastUtil.show("请插入SD卡");
						}
					}else{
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
	 * Builds the tag dialog only once tags have loaded; its width is the screen width less 20dp.
	 * flow_layout_hot_keys is bound here, so tag views can be drawn only after this has run. Back
	 * and outside touches cannot cancel the dialog, so the OK button, which writes the label, is
	 * the only way out.
	 */
	public void showTagDialog() {
		if (mDicTagInfoList == null || mDicTagInfoList.size() < 1) {
			return ;
		}
		mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.layout_tags_invest_add, null);
		int width = DateUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 20);
		int cFullFillWidth = width;
		layout.setMinimumWidth(cFullFillWidth);
		flow_layout_hot_keys = (FlowLayout) layout
				.findViewById(R.id.flow_layout_tags);
		refreshFlowLayoutKeys(mDicTagInfoList);
		tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handleTagDialogOk();
			}
		});

		Window w = mDialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.gravity = Gravity.CENTER;
		mDialog.onWindowAttributesChanged(lp);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.setContentView(layout);
		mDialog.show();
	}
	/**
	 * Asks a crop activity for a square 1:1 JPEG written to small.jpg at the external storage
	 * root. Every crop overwrites that one file, and the PHOTOZOOM result reads it back.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent =new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		uritempFile = Uri
				.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra("output",  uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 返回格式
		startActivityForResult(intent, PHOTOZOOM);
	}
	/**
	 * Observer callback from the search screens. A picked item is stored, and setViewData copies
	 * its title and id. The No observables deliver only a typed name, which goes into the box
	 * without changing the stored id; an empty name is ignored.
	 */
	@Override
	public void update(Observable observable, Object info) {
		if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {
			info0 = (AddFinancingFindCPListInfo) info;
			setViewData(0);
		} else if (observable == AddFinancingFindProjectActivity.onFindProjectObservable) {
			info1 = (AddFinancingFindCPListInfo) info;
			setViewData(1);
		} else if (observable == AddFinancingFindProjectActivity.onFindProjectNoObservable) {
			String proName = (String) info;
			if (CMTextUtils.isEmpty(proName)) {
				return;
			}
			et_project_name.setText(proName);
		} else if (observable == AddFinancingFindCompanyActivity.onFindCompanyNoObservable) {
			String companyName = (String) info;
			if (CMTextUtils.isEmpty(companyName)) {
				return;
			}
			et_company_name.setText(companyName);
		}
	}
	/**
	 * Routes each reply id to its adapter: 15 round, 13 project kind, 19 financing way, 18
	 * province, 169 city. The first three also select the first entry, so release always has a
	 * dicId for them; province and city get no default and must be picked.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (actionId == 15) {
			mAdapterDic1.refreshAll(resultInfoList);
			mSelectedInfo1 = (DicListInfo) resultInfoList.get(0);
		} else if (actionId == 13) {
			mAdapterDic2.refreshAll(resultInfoList);
			mSelectedInfo2 = (DicListInfo) resultInfoList.get(0);
		} else if (actionId == 19) {
			mAdapterDic3.refreshAll(resultInfoList);
			mSelectedInfo3 = (DicListInfo) resultInfoList.get(0);
		} else if(actionId == 18) {
			mAdapterDic4.refreshAll(resultInfoList);
		} else if(actionId == 169) {
			mAdapterDic44.refreshAll(resultInfoList);
		}
	}
	/**
	 * Shows a loading dialog and requests the city list under the given province dicId; the
	 * province popup calls this on each pick.
	 */
	private void getCityList(int dicFatherId) {
		mProgressDialog = ProgressDialog.show(AddFinancingActivityBak.this, null,
				"正在加载");
		DaoControler.getInstance(AddFinancingActivityBak.this)
			.getDicCityList(dicFatherId);
	}
	/**
	 * Number of tags the user has turned on in the dialog, used to cap selections at four.
	 */
	int mCount = 0;
	/**
	 * isSelected is the state the tag had when its view was drawn. A new selection is refused once
	 * mCount reaches 4: with mCount 3 the check passes and the count becomes 4, and with 4 it
	 * fails. Deselecting always passes. The flag is flipped on the item at index, and every view
	 * is rebuilt so the captured flags stay current.
	 */
	private void handleTagCheck(int index, boolean isSelected) {
		//最多4个标签
		if (mCount <= 3 || isSelected) {
			
		} else {
			ToastUtil.show("最多4个标签");
			return;
		}
		// The loop only locates position index; the remove and add put the same object back in
		// place.
		for(int i = 0; i < mDicTagInfoList.size(); i++) {
			if (i != index) continue;
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
			info.isSelected = !isSelected;
			mDicTagInfoList.remove(i);
			mDicTagInfoList.add(i, info);
			if (isSelected) {
				mCount--;
			} else {
				mCount++;
			}
			break;
		}
		refreshFlowLayoutKeys(mDicTagInfoList);
	}
	/**
	 * Joins the selected names with two spaces, so tags A and B give "A  B  ". With none selected,
	 * the label returns to its prompt in grey.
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
		} else {
			tv_project_tags.setText("请选择项目标签");
			tv_project_tags.setTextColor(getResources().getColor(R.color.color_a6a6a6));
		}
		// 从详情初始化标签时对话框可能尚未创建
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
	/**
	 * Marks every entry in the full list whose tagNameCn equals a loaded tag, so duplicates by
	 * name are all marked, then refreshes the label through handleTagDialogOk. Returns silently
	 * while either list is missing.
	 */
	private void initSelectedTagList() {
		if (mDicTagInfoListSelected == null || mDicTagInfoList == null) return;
		for (int i = 0; i < mDicTagInfoListSelected.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoListSelected.get(i);
			for (int j = 0; j < mDicTagInfoList.size(); j++) {
				DicTagListInfo infoJ = (DicTagListInfo) mDicTagInfoList.get(j);
				if (info.tagNameCn.equals(infoJ.tagNameCn)) {
					infoJ.isSelected = true;
					mDicTagInfoList.remove(j);
					mDicTagInfoList.add(j, infoJ);
				}
			}
		}
		handleTagDialogOk();
	}
	/**
	 * Rebuilds every tag view from the list; a null or empty list leaves the layout as it was.
	 * Each view captures its index and flag as finals, so a click reports the state at draw time.
	 * Selected tags are orange and the others grey.
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		if (resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}
		flow_layout_hot_keys.removeAllViews();
		for (int i = 0 ; i < resultInfoList.size() ; i++) {
			DicTagListInfo info = (DicTagListInfo) resultInfoList.get(i);
			final int index = i;
			final boolean isSelected = info.isSelected;
			final String key = info.tagNameCn;
			TextView tv = new TextView(AddFinancingActivityBak.this);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleTagCheck(index, isSelected);
				}
			});
			tv.setText(key);
			tv.setTextSize(DensityUtil.dip2px(this, 4));
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setPadding(8, 8, 8, 8);
			//未选中
			if (!isSelected) {
				tv.setTextColor(Color.parseColor("#8f8f8f"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
			} else {
				tv.setTextColor(Color.parseColor("#ff9815"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
			}
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			int mlTb = DensityUtil.dip2px(this, 10);
			// Left and bottom margins of 10dp space the tags apart inside the flow layout.
			p.setMargins(mlTb, 0, 0, mlTb);
			flow_layout_hot_keys.addView(tv, p);
		}
	}
	/**
	 * Type 0 copies the searched company into its name, id and box, and type 1 does the same for
	 * the project; a null item does nothing.
	 */
	private void setViewData(int type) {
		if (info0 != null && type == 0) {
			companyName = info0.title;
			idCompany = info0.id;
			et_company_name.setText(companyName);
		} else if (info1 != null && type == 1) {
			projectName = info1.title;
			idProject = info1.id;
			et_project_name.setText(projectName);
		}
	}
	/**
	 * Offers to open AuthenticationActivity with both status strings as extras; declining leaves
	 * the form unchanged.
	 */
	private void showAuthDialog(final String statusInvestment,final String statusRealname){
		CMDialogUtil.showDialog(this, "未认证用户不能发布融资哦，请先认证", "去认证吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 在弹出框点击对话框执行此行代码
				Intent intent3 = new Intent(
						AddFinancingActivityBak.this,
						AuthenticationActivity.class);
				intent3.putExtra("statusInvestment", statusInvestment);
				intent3.putExtra("statusRealName", statusRealname);
				startActivity(intent3);
			}
		}, null,true);
	}
	/**
	 * Opens the picker on mCalendar with today as the latest allowed day. The pick is formatted as
	 * 年月日 text with unpadded month and day, then re-parsed with yyyy年MM月dd日, which also accepts
	 * single digits. Only a successful parse updates mCalendar and the label, and release later
	 * converts that label text into the date it sends.
	 */
	private void showDatePickerDialog() {
		/* 直接new 出一个日历控件作为回调函数 */
		DatePickerDialog dpd = new DatePickerDialog(this,
				AlertDialog.THEME_HOLO_LIGHT , new DatePickerDialog.OnDateSetListener() {
			//重写当选项时监听事件
			public void onDateSet(DatePicker startDatePicker, int startYear,
					int startMonthOfYear, int startDayOfMonth) {
				String textString = String.format("%d年%d月%d日", startYear,
						startMonthOfYear + 1, startDayOfMonth);
				if (CMTextUtils.isNotEmpty(textString)) {
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
					Date date = null;
					try {
						date = dateFormat.parse(textString);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (date != null) {
						mCalendar.setTime(date);
						tv_build_time.setText(textString);
						tv_build_time.setTextColor(getResources().getColor(R.color.main_tab_selected));
					}
				}
			}
		}
		, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH)
				, mCalendar.get(Calendar.DAY_OF_MONTH));
	
		DatePicker datePicker = dpd.getDatePicker();
		// Capping at the current time keeps the founding date from lying in the future.
		datePicker.setMaxDate(Calendar.getInstance(Locale.CHINA)
				.getTimeInMillis());
		dpd.show();
	}
	/**
	 * Builds the BP or FA tip, chosen by i, as a focusable popup in the window center and dims the
	 * activity until the popup is dismissed.
	 */
	private void showPopupWindow(View view) {
		if(i == 0){
			View contentView = LayoutInflater.from(
					CMApplication.getApplicationContext()).inflate(
							R.layout.layout_popupwindow_tips, null);
			TextView pop_close = (TextView) contentView
					.findViewById(R.id.tv_pop_close);
			TextView tipContent = (TextView) contentView
					.findViewById(R.id.tv_tip_content);
			TextView tipTitle = (TextView) contentView
					.findViewById(R.id.tv_tip_title);
			tipTitle.setText(R.string.bpTipTitle);
			tipContent.setText(R.string.bpTipInfo);
			// 设置按钮的点击事件
			pop_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			
			popupWindow = new PopupWindow(contentView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			
		}
		if(i == 1){
			View contentView = LayoutInflater.from(
					CMApplication.getApplicationContext()).inflate(
							R.layout.layout_popupwindow_tips, null);
			TextView pop_close = (TextView) contentView
					.findViewById(R.id.tv_pop_close);
			TextView tipTitle = (TextView) contentView
					.findViewById(R.id.tv_tip_title);
			TextView tipContent = (TextView) contentView
					.findViewById(R.id.tv_tip_content);
			tipTitle.setText(R.string.faTipTitle);
			tipContent.setText(R.string.faTipInfo);
			// 设置按钮的点击事件
			pop_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			
			popupWindow = new PopupWindow(contentView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			
		}
		
		
		popupWindow.setTouchable(true);
		// The interceptor returns false, so touches reach the popup as usual.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.shape_pop_bg));
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,
				0);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dimming lowers the alpha of the whole window to 0.3; the dismiss listener sets it back
		// to 1.
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}
	@Override
	protected void initView() {
		mCalendar = Calendar.getInstance(Locale.CHINA);
		et_target_user = (EditText) findViewById(R.id.et_target_user);
		et_user_point = (EditText) findViewById(R.id.et_user_point);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The title bar arrow asks the same exit question as the back key.
		titleView.initSubView("项目融资", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CMDialogUtil.showDialog(AddFinancingActivityBak.this, "提示",
						"确定要退出吗？",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								finish();
							}
						}, null, true);
			}
		},null);

		mTextWatcher = new TextWatcher(){

			public void afterTextChanged(Editable arg0) {

			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

		};
		tv_project_tags = (TextView) findViewById(R.id.tv_project_tags);
		layout_add_logo = findViewById(R.id.layout_add_logo);
		iv_logo = (ImageView) findViewById(R.id.iv_logo);
		ib_project_tags = (ImageButton) findViewById(R.id.ib_project_tags);
		ib_this_financing = (ImageButton) findViewById(R.id.ib_this_financing);
		ib_project_kind = (ImageButton) findViewById(R.id.ib_project_kind);
		ib_financing_way = (ImageButton) findViewById(R.id.ib_financing_way);
		tv_round = (TextView) findViewById(R.id.tv_round);
		tv_project_kind = (TextView) findViewById(R.id.tv_project_kind);
		tv_financing_way = (TextView) findViewById(R.id.tv_financing_way);
		tv_find_company = (TextView) findViewById(R.id.tv_find_company);
		tv_find_project = (TextView) findViewById(R.id.tv_find_project);
		et_project_name = (EditText) findViewById(R.id.et_project_name);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		et_employee_count = (EditText) findViewById(R.id.et_employee_count);
		et_offical_website = (EditText) findViewById(R.id.et_offical_website);
		et_financing_money = (EditText) findViewById(R.id.et_financing_money);
		EditTextUtil.setPricePointLimit2(et_financing_money);
		et_stock_sell = (EditText) findViewById(R.id.et_stock_sell);
		EditTextUtil.setPricePointLimit2(et_stock_sell);
		et_financing_function = (EditText) findViewById(R.id.et_financing_function);
		et_project_introduce = (EditText) findViewById(R.id.et_project_introduce);
		et_contact = (EditText) findViewById(R.id.et_contact);
		et_tell = (EditText) findViewById(R.id.et_tell);
		tv_release = (TextView) findViewById(R.id.tv_release);
		tv_bp_tip = (TextView) findViewById(R.id.tv_bp_tip);
		tv_fa_tip = (TextView) findViewById(R.id.tv_fa_tip);
		ib_bp_case = (ImageButton) findViewById(R.id.ib_bp_case);
		ib_fa_case = (ImageButton) findViewById(R.id.ib_fa_case);
		tv_bp_tip_pop = (TextView) findViewById(R.id.tv_bp_tip_pop);
		tv_fa_tip_pop = (TextView) findViewById(R.id.tv_fa_tip_pop);
		tv_currency = (TextView) findViewById(R.id.tv_currency);
		ib_currency = (ImageButton) findViewById(R.id.ib_currency);
		tv_company_address = (TextView) findViewById(R.id.tv_company_address);
		tv_company_address_city = (TextView) findViewById(R.id.tv_company_address_city);
		et_project_light = (EditText) findViewById(R.id.et_project_light);
		ib_company_address = (ImageButton) findViewById(R.id.ib_company_address);
		tv_build_time = (TextView) findViewById(R.id.tv_build_time);
		ib_build_time = (ImageButton) findViewById(R.id.ib_build_time);
		// 成立时间
		tv_build_time.setOnClickListener(this);
		ib_build_time.setOnClickListener(this);
		// 所在城市
		tv_company_address_city.setOnClickListener(this);
		ib_project_tags.setOnClickListener(this);
		ib_this_financing.setOnClickListener(this);
		ib_project_kind.setOnClickListener(this);
		ib_financing_way.setOnClickListener(this);
		tv_find_company.setOnClickListener(this);
		tv_find_project.setOnClickListener(this);
		tv_release.setOnClickListener(this);
		ib_bp_case.setOnClickListener(this);
		ib_fa_case.setOnClickListener(this);
		tv_bp_tip_pop.setOnClickListener(this);
		tv_fa_tip_pop.setOnClickListener(this);
		tv_round.setOnClickListener(this);
		tv_project_kind.setOnClickListener(this);
		tv_financing_way.setOnClickListener(this);
		tv_currency.setOnClickListener(this);
		ib_currency.setOnClickListener(this);
		ib_company_address.setOnClickListener(this);
		tv_company_address.setOnClickListener(this);
		layout_add_logo.setOnClickListener(this);
		/*
		 * 创建adapter并设置规则后，直接调用setAdapter()来组装adapter和popupWindow
		 */
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mAdapterDic4 = new DicListAdapter();
		mAdapterDic44 = new DicListAdapter();
		mListPopupWindow1 = new ListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setAnchorView(tv_round);
		// A round pick updates the selection used by create, the roundId used by modify, and the
		// label.
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				roundId = info.dicId;
				tv_round.setText(mSelectedInfo1.dicNameCn);
				tv_round.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow1.dismiss();
			}
		});
		mListPopupWindow2 = new ListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setModal(true);
		mListPopupWindow2.setAnchorView(tv_project_kind);
		// A project kind pick updates mSelectedInfo2 for create and projectKindId for modify.
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				projectKindId = info.dicId;
				tv_project_kind.setText(mSelectedInfo2.dicNameCn);
				tv_project_kind.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow2.dismiss();
			}
		});
		mListPopupWindow3 = new ListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setModal(true);
		mListPopupWindow3.setAnchorView(tv_financing_way);
		// A financing way pick updates mSelectedInfo3 for create and financingWayId for modify.
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				financingWayId = info.dicId;
				tv_financing_way.setText(mSelectedInfo3.dicNameCn);
				tv_financing_way.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow3.dismiss();
			}
		});
		mListPopupWindow4 = new ListPopupWindow(this);
		mListPopupWindow4.setAdapter(mAdapterDic4);
		mListPopupWindow4.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setModal(true);
		mListPopupWindow4.setAnchorView(tv_company_address);
		mListPopupWindow4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic4.getItem(position);
				mSelectedInfo4 = info;
				// Clearing the city means release demands a fresh city once the new city list has
				// entries.
				mSelectedInfo44 = null;
				companyAddrId = info.dicId;
				tv_company_address.setText(mSelectedInfo4.dicNameCn);
				tv_company_address.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow4.dismiss();
				// Choosing a province loads its cities and puts back the 市 placeholder.
				getCityList(mSelectedInfo4.dicId);
				tv_company_address_city.setText("市");
				tv_company_address_city.setTextColor(Color.parseColor("#a6a6a6"));
			}
		});
		mListPopupWindow44 = new ListPopupWindow(this);
		mListPopupWindow44.setAdapter(mAdapterDic44);
		mListPopupWindow44.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow44.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow44.setModal(true);
		mListPopupWindow44.setAnchorView(tv_company_address_city);
		mListPopupWindow44.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic44.getItem(position);
				mSelectedInfo44 = info;
				// A city id overrides the province id in companyAddrId, so modify sends the more
				// specific area.
				companyAddrId = info.dicId;
				tv_company_address_city.setText(mSelectedInfo44.dicNameCn);
				tv_company_address_city.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow44.dismiss();
			}
		});
		// Fixed list of two currencies: position 0 maps to 747 and position 1 to 746, the same
		// mapping used for a loaded detail.
		final String[] strs = new String[] { "人民币", "美元" };
		mListPopupWindow5 = new ListPopupWindow(this);
		mListPopupWindow5.setAdapter(new ArrayAdapter<String>(CMApplication
				.getApplicationContext(), R.layout.item_pop_list1, strs));
		mListPopupWindow5.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setModal(true);
		mListPopupWindow5.setAnchorView(tv_currency);
		mListPopupWindow5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (position == 0) {
					currency = 747;
					tv_currency.setText(strs[0]);
				}else if(position == 1){
					currency = 746;
					tv_currency.setText(strs[1]);
				}
				tv_currency.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow5.dismiss();
			}
		});
	}

	/**
	 * Chains the image steps: gallery and camera results go to startPhotoZoom, and the crop result
	 * is decoded, shown, saved as PNG and uploaded, with the reply handled as actionId 50. Any
	 * exception in these steps, such as an unreadable crop file, is printed and dropped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			switch (requestCode) {
			case REQ_IMAGE_PHOTO:
				// The gallery branch requires a returned data URI rather than checking resultCode.
				if (data != null && data.getData() != null){
					startPhotoZoom(data.getData());
				}
				break;
			case REQ_IMAGE_CAMERA:
				if (resultCode == RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
				break;
			case PHOTOZOOM:
				if (resultCode == RESULT_OK) {
						Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
						photo = bitmap;
						iv_logo.setImageBitmap(photo);
						Time t = new Time();
						t.setToNow(); // 取得系统时间。
						// Time fields are concatenated without padding, so hour 9, minute 5 and
						// second 7 contribute 957, and the name length varies.
						String times = Integer.toString(t.year) + Integer.toString(t.month+1)
								+ Integer.toString(t.monthDay) + Integer.toString(t.hour)
								+ Integer.toString(t.minute)+ Integer.toString(t.second);
						
						String fileName = "id_picture_"+ times + ".png";
						String photoPath = FileUtil.saveBitmap(fileName, photo);
						mProgressDialog = ProgressDialog.show(
								AddFinancingActivityBak.this, null,
								"正在上传...");
						// The upload dialog cannot be cancelled; the upload reply branch closes
						// it.
						mProgressDialog.setCancelable(false);
						fileType = 0;//图片类型
						DaoControler.getInstance(AddFinancingActivityBak.this).
							uploadFile(photoPath, fileName, fileType);
				}
				break;
		 
			case REQUEST_CODE_CAMERA:// 拍照返回
				// The camera result is accepted whenever the output file exists, whatever
				// resultCode is.
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace(); 
		}

	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.layout_add_logo:
			showPicDialog();
			break;
		case R.id.tv_find_project:// 查找项目
			BaseApplication.getInstance().startActivity(
					AddFinancingFindProjectActivity.class);
			break;
		case R.id.tv_find_company:// 查找公司
			Intent intent = new Intent(
					CMApplication.getApplicationContext(),
					AddFinancingFindCompanyActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_project_kind:// 行业领域
		case R.id.tv_project_kind:
			// Each list popup toggles: opening it dims the window to 0.3 and sets a dismiss
			// listener that restores 1, and a second tap dismisses it.
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
		case R.id.ib_project_tags:// 标签
			showTagDialog();
			break;
		case R.id.ib_company_address:// 所在省市
		case R.id.tv_company_address:// 所在省市
			if (!mListPopupWindow4.isShowing()) {
				mListPopupWindow4.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow4.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow4.dismiss();
			}
			break;
		case R.id.tv_company_address_city:// 所在城市
			// A city can be chosen only after a province, so this asks for a province first.
			if (mSelectedInfo4 == null) {
				ToastUtil.show("请选择省");
				return;
			}
			if (!mListPopupWindow44.isShowing()) {
				mListPopupWindow44.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow44.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow44.dismiss();
			}
			break;
		case R.id.ib_build_time:// 成立时间
		case R.id.tv_build_time:// 成立时间
			showDatePickerDialog();
			break;
		case R.id.ib_this_financing:// 本轮融资
		case R.id.tv_round:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.ib_currency:// 币种
		case R.id.tv_currency:// 币种
			if (!mListPopupWindow5.isShowing()) {
				mListPopupWindow5.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow5.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow5.dismiss();
			}
			break;
		case R.id.ib_financing_way:// 融资方式
		case R.id.tv_financing_way:// 融资方式
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.3f;
				getWindow().setAttributes(lp);
				mListPopupWindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
			} else {
				mListPopupWindow3.dismiss();
			}
			break;
		// Each tap flips bp_value between 0 and 1 and updates the image and label to match.
		case R.id.ib_bp_case:
			if (bp_value == 0) {
				bp_value = 1;
				ib_bp_case.setBackgroundResource(R.drawable.open_case);
				tv_bp_tip.setTextColor(Color.BLACK);
				tv_bp_tip.setText("是");
				flag = true;
			} else {
				bp_value = 0;
				ib_bp_case.setBackgroundResource(R.drawable.close_case);
				tv_bp_tip.setTextColor(Color.GRAY);
				tv_bp_tip.setText("否");
				flag = false;
			}
			break;
		case R.id.tv_bp_tip_pop:// 弹出bp提示框
			// BP(商业计划书)，是招商融资的重要工具和手段
			// BP可以全面地向投资商展示企业的实力和发展潜力，
			// 充分表现出企业管理者对未来发展的潜力和业务的未来发展方向的策划。
			i = 0;
			showInfoDialog(0);
			break;
		case R.id.ib_fa_case:
			// Each tap flips fa_value between 0 and 1 and updates the image and label to match.
			if (fa_value == 0) {
				fa_value = 1;
				ib_fa_case.setBackgroundResource(R.drawable.open_case);
				tv_fa_tip.setTextColor(Color.BLACK);
				tv_fa_tip.setText("是");
				flag = true;
			} else {
				fa_value = 0;
				ib_fa_case.setBackgroundResource(R.drawable.close_case);
				tv_fa_tip.setTextColor(Color.GRAY);
				tv_fa_tip.setText("否");
				flag = false;
			}
			break;
		case R.id.tv_fa_tip_pop:// 财务顾问
			// FA，财务顾问
			i = 1;
			showInfoDialog(1);
			break;
		case R.id.tv_release:
			String statusInvestment = CurrentUserLoginData.getInstance()
					.getStatusInvestment();
			String statusRealname = CurrentUserLoginData.getInstance()
					.getStatusRealname();
			boolean isAuthed = false;
			// A user counts as authenticated when either status string equals "1"; otherwise the
			// auth dialog opens and nothing is sent.
			isAuthed = statusInvestment.equals("1");
			if (!isAuthed) {
				isAuthed = statusRealname.equals("1");
			}
			if (!isAuthed) {
				showAuthDialog(statusInvestment, statusRealname);
				return;
			}
			projectName = et_project_name.getText().toString().trim();
			companyName = et_company_name.getText().toString().trim();
			String round = tv_round.getText().toString().trim();

			String financing_moneys = et_financing_money.getText()
					.toString().trim();
			String stock_sells = et_stock_sell.getText().toString()
					.trim();
			String project_kind = tv_project_kind.getText().toString()
					.trim();
			String financing_way = tv_financing_way.getText().toString()
					.trim();
			String financing_function = et_financing_function.getText()
					.toString().trim();
			String project_introduce = et_project_introduce.getText()
					.toString().trim();
			String contact = et_contact.getText().toString().trim();
			String tell = et_tell.getText().toString().trim();
			String employee_count = et_employee_count.getText().toString()
					.trim();
			String offical_website = et_offical_website.getText()
					.toString().trim();
			String company_address = tv_company_address.getText()
					.toString().trim();
			String project_light = et_project_light.getText().toString();
			String tv_currecy = tv_currency.getText().toString();
			String buildTime = tv_build_time.getText().toString();
			// A label that still holds the prompt means no date was picked. Otherwise 年 and 月
			// become "-" and 日 is dropped, so the sent date keeps the unpadded month and day.
			if (CMTextUtils.isEmpty(buildTime) || buildTime.contains("请选择时间")) {
				ToastUtil.show("请选择成立时间");
				return;
			} else {
				buildTime = buildTime.replace("年", "-").replace("月", "-").replace("日", "");
			}
			// Money and stake are rounded to two decimals with #0.00 and passed back through
			// Double, so "5" becomes "5.0" and "12.3456" becomes "12.35". These fields, not the
			// raw text, are validated and sent.
			DecimalFormat myformat = new DecimalFormat("#0.00");
			double num;
			if (!CMTextUtils.isEmpty(stock_sells)) {
				num = Double.parseDouble(stock_sells);
				stock_sell = String.valueOf(Double.parseDouble(myformat
						.format(num)));
			}
			double moneyNum;
			if (!CMTextUtils.isEmpty(financing_moneys)) {
				moneyNum = Double.parseDouble(financing_moneys);
				financing_money = String.valueOf(Double
						.parseDouble(myformat.format(moneyNum)));
			}
			
			String epNeedLogo = mFileUploadinfo.filePath;
			//tags  
			String epNeedTag = "";
			for (int i = 0; mDicTagInfoList != null && i < mDicTagInfoList.size(); i++) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				if (info.isSelected) {
					epNeedTag += info.tagNameCn + ",";
				}
			}
			if (CMTextUtils.isNotEmpty(epNeedTag)) {
				int lastIndex = epNeedTag.lastIndexOf(",");
				epNeedTag = epNeedTag.substring(0, lastIndex);
			}
			CMLog.i(TAG, TAG+"  epNeedTag="+epNeedTag);
			String targetUserDesc = et_target_user.getText().toString();
			String userPointDesc = et_user_point.getText().toString();

			// isListEmpty is true when the province list has entries and isListEmpty2 when the
			// city list has entries; together they decide which pick is required.
			int addressId = 0;
			boolean isListEmpty = mAdapterDic4.getCount() > 0;
			boolean isListEmpty2 = mAdapterDic44.getCount() > 0;
			// Provinces loaded but no cities: a province is required and its id is used.
			if (isListEmpty && !isListEmpty2) {
				//省
				if (mSelectedInfo4 != null) {
					addressId = mSelectedInfo4.dicId;
				} else {
					ToastUtil.show("请选择所在省市");
					return;
				}
			} else {
				if (mSelectedInfo4 != null) {
					addressId = mSelectedInfo4.dicId;
				} 
			}
			// Both lists loaded: a city is required and its id replaces the province id. Otherwise
			// any picked city still overrides the province.
			if (isListEmpty && isListEmpty2) {
				if (mSelectedInfo44 == null) {
					ToastUtil.show("请选择所在省市区级");
					return;
				}
				addressId = mSelectedInfo44.dicId;
			} else {
				if (mSelectedInfo44 != null) {
					addressId = mSelectedInfo44.dicId;
				}
			}
			//最终检测地址
			if ( addressId < 0 ) {
				ToastUtil.show("请选择所在省市");
				return;
			}
			
			// Checks run in a fixed order; the first failure shows its toast and stops the
			// release.
			if (TextUtils.isEmpty(targetUserDesc)) {
				
				ToastUtil.show("请填写目标用户");
				return;
			}
			// The 90-character limits count Java chars, so each Chinese character counts as one.
			if(targetUserDesc.length()>90){
				ToastUtil.show("请填写目标用户90字以内");
				return;
			}
			if (TextUtils.isEmpty(userPointDesc)) {
				ToastUtil.show("请填写用户痛点");
				return;
			}
			if(userPointDesc.length()>90){
				ToastUtil.show("请填写用户痛点90字以内");
				return;
			}
			
			if (TextUtils.isEmpty(projectName)) {
				ToastUtil.show("请填写项目名称");
				return;
			}
			// The project name may have at most 10 characters.
			if (CMTextUtils.isNotEmpty(projectName) && projectName.length() > 10) {
				ToastUtil.show("项目名称不超过10个字");
				return;
			}
			if (TextUtils.isEmpty(companyName)) {
				ToastUtil.show("请填写公司名称");
				return;
			}
			// A label still equal to its prompt text counts as not chosen; currency, industry and
			// financing way below are checked the same way.
			if ("请选择轮次".equals(round)) {
				ToastUtil.show("请选择轮次");
				return;
			}
			if (TextUtils.isEmpty(financing_money)) {
				ToastUtil.show("请填写融资金额");
				return;
			}
			if (TextUtils.isEmpty(stock_sell)) {
				ToastUtil.show("请填写股权出让");
				return;
			}
			if ("请选择币种".equals(tv_currecy)) {
				ToastUtil.show("请选择币种");
				return;
			}
			if ("请选择所在行业".equals(project_kind)) {
				ToastUtil.show("请选择行业领域");
				return;
			}
			if ("请选择融资方式".equals(financing_way)) {
				ToastUtil.show("请选择融资方式");
				return;
			}
			if (TextUtils.isEmpty(financing_function)) {
				ToastUtil.show("请填写融资用途");
				return;
			}
			if (TextUtils.isEmpty(project_light)) {
				ToastUtil.show("请填写短介绍");
				return;
			}
			if (TextUtils.isEmpty(project_introduce)) {
				ToastUtil.show("请填写项目描述");
				return;
			}
			if (TextUtils.isEmpty(contact)) {
				ToastUtil.show("请填写联系人");
				return;
			}
			// The phone must be exactly 11 characters long.
			if (TextUtils.isEmpty(tell) || tell.length() != 11) {
				ToastUtil.show("请填写有效电话号码");
				return;
			}
			if (financing_money.startsWith(".")
					|| financing_money.endsWith(".")) {
				ToastUtil.show("融资金额不得为0");
				return;
			}
			if (!CMTextUtils.isEmpty(financing_money) && 
					!StringFormatUtil.isValidNumberMoney(financing_money)) {
				ToastUtil.show("融资金额不得为0");
				return;
			}
			if (stock_sell.startsWith(".")
					|| stock_sell.endsWith(".")) {
				ToastUtil.show("请输入0.01~99.99股权值");
				return;
			}
			if (CMTextUtils.isEmpty(stock_sell) ||
					!StringFormatUtil.isValidNumberEquityTransfer(stock_sell)) {
				ToastUtil.show("请输入0.01~99.99股权值");
				return;
			}
			// The website is optional and is checked only when something was entered.
			if (CMTextUtils.isNotEmpty(offical_website) 
					&& !CMRegFormat.isValidWebSite(offical_website)) {
				ToastUtil.show("请输入正确网址");
				return;
			}
			// Null ids become empty strings so the create request always receives strings.
			if (idProject == null) {
				idProject = "";
			}
			if (idCompany == null) {
				idCompany = "";
			}
			// Create sends the mSelectedInfo dicIds, addressId and the searched ids. Modify
			// instead sends the ids kept from the detail and later picks, companyAddrId, empty
			// project and company ids, and epNeedId_edit.
			if (CMTextUtils.isEmpty(epNeedId_edit)) {

				DaoControler.getInstance(AddFinancingActivityBak.this)
						.releaseFinancing(bp_value, fa_value, companyName,
								employee_count, offical_website,
								mSelectedInfo2.dicId, projectName,
								project_introduce, mSelectedInfo1.dicId,
								financing_money, stock_sell,
								mSelectedInfo3.dicId, financing_function,
								contact, tell, idProject, idCompany,
								project_light, currency, addressId,
								epNeedLogo, epNeedTag, buildTime, targetUserDesc, userPointDesc);
			} else {
				DaoControler.getInstance(this)
						.getModifyFinancing(bp_value, fa_value,
								companyName, employee_count,
								offical_website, projectKindId,
								projectName, project_introduce,
								roundId, financing_money,
								stock_sell, financingWayId,
								financing_function, contact, tell,
								"", "", project_light,
								currency, companyAddrId,
								epNeedId_edit, epNeedLogo, epNeedTag, buildTime, targetUserDesc, userPointDesc);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The detail is requested before the views exist; its handler writes into views bound by
		// initView, so the reply must arrive after initView has run.
		epNeedId_edit = getIntent().getStringExtra("epNeedId");
		if (CMTextUtils.isNotEmpty(epNeedId_edit)) {
			DaoControler.getInstance(this).getFinancingDetails(
					epNeedId_edit);
		}
		setContentView(R.layout.activity_add_financing);
		initView();
		//查找公司/项目
		AddFinancingFindCompanyActivity.onFindCompanyObservable.addObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable.addObserver(this);
		// The dictionary and tag lists are requested every time the screen opens; their replies
		// fill the popups through addDicResult and the tag list through the 156 branch.
		DaoControler.getInstance(this).getDicList(16, 1);
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(24, 1);
		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getDicTagList(1, 1);
	}

	@Override
	protected void onDestroy() {
		AddFinancingFindCompanyActivity.onFindCompanyObservable.deleteObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable.deleteObserver(this);
		super.onDestroy();
	}

}
