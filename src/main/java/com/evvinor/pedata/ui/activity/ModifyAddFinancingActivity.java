/*
 * Lets the user edit an existing financing listing and send the changes back. onCreate registers
 * the activity as an observer of four static find-company and find-project observables. It then
 * requests four dictionary lists, the listing's details for the "epNeedId" extra, and the tag
 * list. Every response comes back through onResponseResult, keyed by actionId. That method fills
 * the popup adapters, prefills the form fields and ids, and marks the listing's tags. The user
 * changes values through list popups, a date picker, two toggles, a tag dialog, and a logo taken
 * from the camera or gallery, which is cropped and uploaded. Tapping tv_modify validates the form
 * and sends one modify request; on success observers of onModifySuccessObservable are told and the
 * activity finishes.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvinor.pedata.util.ImageCacheUtil;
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

/** 修改项目融资页面 */
public class ModifyAddFinancingActivity extends BaseActivity {
	/**
	 * Passed to observers of onModifySuccessObservable when the modify request (actionId 58)
	 * succeeds. It is public, static and not final, so any code can reassign it.
	 */
	public static String MODIFY_FLAG_SUCCESS = "MODIFY_FLAG_SUCCESS";
	/**
	 * These four dictionary ids go into the modify request. They are first copied from the details
	 * response (actionId 42), so untouched popups still send the listing's stored values. Choosing
	 * an item in a popup overwrites them.
	 */
	private int projectKindId;
	private int companyAddrId;
	private int roundId;
	private int financingWayId;
	private ImageButton ib_build_time;
	private TextView tv_build_time;
	private TextView tv_project_kind, tv_financing_way;
	private TextView tv_find_company;
	private EditText et_project_name, et_company_name, et_employee_count, et_offical_website, et_financing_money,
			et_financing_function, et_project_introduce, et_contact, et_tell, et_stock_sell, et_project_light;
	private ImageButton ib_this_financing, ib_project_kind, ib_financing_way;
	/**
	 * All four are read at submit time. company_name and project_name are also set by setViewData.
	 * stock_sell and financing_money are assigned only when their trimmed input is non-empty.
	 */
	private String project_name, company_name, stock_sell, financing_money;
	private TextView tv_modify;
	private TextView tv_bp_tip, tv_fa_tip;
	private ImageButton ib_bp_case, ib_fa_case; // 开关
	private TextView tv_bp_tip_pop, tv_fa_tip_pop;
	/**
	 * Sent as the first argument of the modify request. The details response sets it from
	 * support.needBp, and ib_bp_case flips it.
	 */
	private int bp_value; // 0 关闭 1 打开
	/**
	 * Sent as the second argument of the modify request. The details response sets it from
	 * support.needFa, and ib_fa_case flips it.
	 */
	private int fa_value; // 0 关闭 1 打开
	/**
	 * The currency popup sets it (position 0 or 1), or the details response sets it by matching
	 * the currency name. It stays 0 if neither happens.
	 */
	private int currency; // 747人民币 746 美元
	/** 项目库 */
	private TextView tv_find_project;
	private View view;
	/**
	 * Built by showPopupWindow, and dismissed by the close label inside its own content.
	 */
	private PopupWindow popupWindow;
	/**
	 * Holds the company's setup date. It is set from the details response or the date picker, and
	 * showDatePickerDialog uses it as the dialog's starting date. It stays null until one of these
	 * runs.
	 */
	Calendar mCalendar;
	/**
	 * The five popups are: 1 round (tv_round), 2 project kind, 3 financing way, 4 company address,
	 * and 5 currency, which uses a fixed two-name list.
	 */
	private ListPopupWindow mListPopupWindow1;
	private ListPopupWindow mListPopupWindow2;
	private ListPopupWindow mListPopupWindow3;
	private ListPopupWindow mListPopupWindow4;
	private ListPopupWindow mListPopupWindow5;
	/**
	 * addDicResult fills adapters 1 to 4 from actionIds 15, 13, 19 and 18 respectively.
	 */
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	private DicListAdapter mAdapterDic4;
	/**
	 * addDicResult resets each one to the first entry of its list. An item click in the matching
	 * popup replaces it.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	private DicListInfo mSelectedInfo4 = new DicListInfo();
	/**
	 * Counts the tags selected through handleTagCheck, which uses it to cap selection.
	 * initSelectedTagList marks tags directly and does not change this count.
	 */
	private int mCount;
	/**
	 * The tag dialog built by showTagDialog. handleTagDialogOk dismisses it.
	 */
	private Dialog mDialog;
	/**
	 * The full tag list from actionId 156, kept with its first element included. Each element is
	 * cast to DicTagListInfo, and its isSelected flag holds the current choice.
	 */
	List<BaseInfo> mDicTagInfoList;
	/**
	 * The listing's existing tags from the details response. They are matched against
	 * mDicTagInfoList by tagNameCn.
	 */
	List<BaseInfo> mDicTagInfoListSelected;
	ImageView iv_logo;
	TextView tv_project_tags;
	private ImageButton ib_project_tags;
	private FlowLayout flow_layout_hot_keys;
	private TextView tv_ok;
	private TextView tv_currency;
	private ImageButton ib_currency;
	private TextView tv_round;
	private TextView tv_company_address;
	private ImageButton ib_company_address;
	/**
	 * Chooses the bp (0) or fa (1) content in showPopupWindow. The two tip-label clicks set it.
	 */
	private int popupType; // 0 bp 1 fa
	/**
	 * The file the camera app writes to. When REQUEST_CODE_CAMERA returns, the file is cropped
	 * only if it exists.
	 */
	private File cameraFile;
	/**
	 * The request codes for crop (0), camera to mCaptureUri (1), gallery (2) and camera to
	 * cameraFile (18) must stay distinct, because onActivityResult switches on them.
	 */
	private final static int PHOTOZOOM = 0; // 裁剪
	// 调用照相机返回图片文件
	private static final int REQ_IMAGE_CAMERA = 1;
	private static final int REQ_IMAGE_PHOTO = 2;
	public static final int REQUEST_CODE_CAMERA = 18;
	/**
	 * The cropped logo, shown in iv_logo. It is saved as a PNG before upload.
	 */
	private Bitmap photo;
	/**
	 * Fixed location where the crop activity writes its output. It is read back when PHOTOZOOM
	 * returns.
	 */
	private Uri uritempFile;
	/**
	 * Set only by setViewData when the company finder reports a choice. Otherwise it is sent as
	 * null with the modify request.
	 */
	private String id_company;
	/**
	 * Set only by setViewData when the project finder reports a choice. Otherwise it is sent as
	 * null.
	 */
	private String id_project;
	private AddFinancingFindCPListInfo findCompanyInfo;
	private AddFinancingFindCPListInfo findProjectInfo;
	/**
	 * The listing id from the launching intent. It is used both to load the details and to address
	 * the modify request.
	 */
	private String epNeedId_edit;
	private int fileType;
	/**
	 * Its filePath is the logo path sent on submit. It starts as the listing's existing logo and
	 * is replaced by the upload response (actionId 50).
	 */
	private FileUploadInfo mFileUploadinfo = new FileUploadInfo();
	private Uri mCaptureUri;
	/**
	 * Static, so it outlives this activity. It is notified with MODIFY_FLAG_SUCCESS after a
	 * successful modify.
	 */
	public static BaseObservable onModifySuccessObservable = new BaseObservable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before any response arrives, because onResponseResult writes into the
		// views and adapters it creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_new_add_financing);
		initView();
		epNeedId_edit = this.getIntent().getStringExtra("epNeedId");
		// Four observables are registered, but update acts only on onFindCompanyObservable and
		// onFindProjectObservable. Notifications from the two "No" observables pass through update
		// without effect.
		AddFinancingFindCompanyActivity.onFindCompanyObservable.addObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable.addObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable.addObserver(this);
		// These four dictionary requests feed the round, project kind, financing way and company
		// address popups through addDicResult. The tag list and the details can arrive in either
		// order, so initSelectedTagList runs after each of them.
		DaoControler.getInstance(this).getDicList(16, 1);
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(24, 1);
		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getFinancingDetails(epNeedId_edit);
		DaoControler.getInstance(this).getDicTagList(1, 1);// 获取标签列表
	}

	@Override
	protected void onDestroy() {
		// Removes the same four registrations made in onCreate. Without this, the static
		// observables would keep a reference to this finished activity and keep calling its
		// update.
		AddFinancingFindCompanyActivity.onFindCompanyObservable.deleteObserver(this);
		AddFinancingFindCompanyActivity.onFindCompanyNoObservable.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectObservable.deleteObserver(this);
		AddFinancingFindProjectActivity.onFindProjectNoObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The title bar's back arrow opens the same exit confirmation as the hardware back key.
		titleView.initSubView("项目融资", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				showExitDialog();
			}
		}, null);

		tv_build_time = (TextView) findViewById(R.id.tv_build_time);
		ib_build_time = (ImageButton) findViewById(R.id.ib_build_time);
		ib_build_time.setOnClickListener(this);
		tv_build_time.setOnClickListener(this);
		ib_project_tags = (ImageButton) findViewById(R.id.ib_project_tags);
		tv_project_tags = (TextView) findViewById(R.id.tv_project_tags);
		iv_logo = (ImageView) findViewById(R.id.iv_logo);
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
		et_offical_website = (EditText) findViewById(R.id.et_offical_website); // 官网
		et_financing_money = (EditText) findViewById(R.id.et_financing_money);
		et_stock_sell = (EditText) findViewById(R.id.et_stock_sell);
		// Both numeric inputs get the same decimal limit before they are parsed with
		// Double.parseDouble at submit.
		EditTextUtil.setPricePointLimit2(et_financing_money);
		EditTextUtil.setPricePointLimit2(et_stock_sell);
		et_financing_function = (EditText) findViewById(R.id.et_financing_function);
		et_project_introduce = (EditText) findViewById(R.id.et_project_introduce);
		et_contact = (EditText) findViewById(R.id.et_contact);
		et_tell = (EditText) findViewById(R.id.et_tell);
		tv_modify = (TextView) findViewById(R.id.tv_modify);
		tv_bp_tip = (TextView) findViewById(R.id.tv_bp_tip);
		tv_fa_tip = (TextView) findViewById(R.id.tv_fa_tip);
		ib_bp_case = (ImageButton) findViewById(R.id.ib_bp_case);
		ib_fa_case = (ImageButton) findViewById(R.id.ib_fa_case);
		tv_bp_tip_pop = (TextView) findViewById(R.id.tv_bp_tip_pop);
		tv_fa_tip_pop = (TextView) findViewById(R.id.tv_fa_tip_pop);
		tv_company_address = (TextView) findViewById(R.id.tv_company_address);
		ib_company_address = (ImageButton) findViewById(R.id.ib_company_address);
		tv_currency = (TextView) findViewById(R.id.tv_currency);
		et_project_light = (EditText) findViewById(R.id.et_project_light);
		ib_currency = (ImageButton) findViewById(R.id.ib_currency);
		findViewById(R.id.layout_add_logo).setOnClickListener(this);
		tv_project_tags.setOnClickListener(this);
		ib_project_tags.setOnClickListener(this);
		ib_this_financing.setOnClickListener(this);
		ib_project_kind.setOnClickListener(this);
		ib_financing_way.setOnClickListener(this);
		tv_find_company.setOnClickListener(this);
		tv_find_project.setOnClickListener(this);
		tv_modify.setOnClickListener(this);
		ib_bp_case.setOnClickListener(this);
		ib_fa_case.setOnClickListener(this);
		tv_bp_tip_pop.setOnClickListener(this);
		tv_fa_tip_pop.setOnClickListener(this);
		tv_round.setOnClickListener(this);
		tv_project_kind.setOnClickListener(this);
		tv_financing_way.setOnClickListener(this);
		tv_company_address.setOnClickListener(this);
		ib_company_address.setOnClickListener(this);
		tv_currency.setOnClickListener(this);
		ib_currency.setOnClickListener(this);
		// Each adapter starts empty. A popup opened before its dictionary response arrives shows
		// no rows.
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mAdapterDic4 = new DicListAdapter();
		// Popups 1 to 4 share one pattern: modal, sized to content, anchored under their label. An
		// item click stores the DicListInfo and its dicId, shows dicNameCn in the selected color,
		// and dismisses the popup.
		mListPopupWindow1 = new ListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow1.setModal(true);
		mListPopupWindow1.setAnchorView(tv_round);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// position indexes the adapter contents set by addDicResult, which have the status
				// element already removed.
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				roundId = mSelectedInfo1.dicId;
				tv_round.setText(mSelectedInfo1.dicNameCn);
				tv_round.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow1.dismiss();
			}
		});
		mListPopupWindow2 = new ListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow2.setModal(true);
		mListPopupWindow2.setAnchorView(tv_project_kind);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				projectKindId = mSelectedInfo2.dicId;
				tv_project_kind.setText(mSelectedInfo2.dicNameCn);
				tv_project_kind.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow2.dismiss();
			}
		});
		mListPopupWindow3 = new ListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow3.setModal(true);
		mListPopupWindow3.setAnchorView(tv_financing_way);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				financingWayId = mSelectedInfo3.dicId;
				tv_financing_way.setText(mSelectedInfo3.dicNameCn);
				tv_financing_way.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow3.dismiss();
			}
		});
		mListPopupWindow4 = new ListPopupWindow(this);
		mListPopupWindow4.setAdapter(mAdapterDic4);
		mListPopupWindow4.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow4.setModal(true);
		mListPopupWindow4.setAnchorView(tv_company_address);
		mListPopupWindow4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic4.getItem(position);
				mSelectedInfo4 = info;
				companyAddrId = mSelectedInfo4.dicId;
				tv_company_address.setText(mSelectedInfo4.dicNameCn);
				tv_company_address.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow4.dismiss();
			}
		});
		// Currency uses a fixed list instead of a dictionary. Position 0 maps to 747 and position
		// 1 to 746, matching the names checked in the details branch.
		final String[] currencyNames = new String[] { "人民币", "美元" };
		mListPopupWindow5 = new ListPopupWindow(this);
		mListPopupWindow5.setAdapter(new ArrayAdapter<String>(CMApplication.getApplicationContext(), R.layout.item_pop_list1, currencyNames));
		mListPopupWindow5.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mListPopupWindow5.setModal(true);
		mListPopupWindow5.setAnchorView(tv_currency);
		mListPopupWindow5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				if (position == 0) {
					currency = 747;
					tv_currency.setText(currencyNames[0]);
				} else if (position == 1) {
					currency = 746;
					tv_currency.setText(currencyNames[1]);
				}
				// The text color changes even for a position outside 0 and 1, but such a position
				// leaves currency and the label unchanged.
				tv_currency.setTextColor(getResources().getColor(R.color.main_tab_selected));
				mListPopupWindow5.dismiss();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return false;
		}
		return false;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		if (actionId == 156) {
			// The progress dialog is dismissed for both 156 and 50. Only the upload in
			// onActivityResult shows one.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// The whole list is stored, including index 0. The selected tags are then
						// applied if the details have already been loaded.
						mDicTagInfoList = resultInfoList;
						initSelectedTagList();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}

		} else if (actionId == 50) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						Toast.makeText(CMApplication.getApplicationContext(), "上传图片成功", Toast.LENGTH_LONG).show();
						// The upload result replaces the existing logo path, so the next submit
						// sends the new image.
						mFileUploadinfo = (FileUploadInfo) resultBase;
						String filePath = mFileUploadinfo.filePath;
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 15 || actionId == 13 || actionId == 19 || actionId == 18) {
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							resultInfoList.remove(0);
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 58) {
			if (requestResultCode == 1) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
						if (resultBase.error == -1) {
							ToastUtil.show("修改成功");
							// Observers are notified before finish so an earlier screen can
							// refresh with the new data.
							onModifySuccessObservable.notifyObservers(MODIFY_FLAG_SUCCESS);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else {
				if (requestResultCode == 2) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Details reply: it fills every form field from FinancingDetailInfo and copies the
		// dictionary ids, currency, toggles, logo path and selected tags into the fields used at
		// submit.
		if (actionId == 42 && requestResultCode == 1) {
			BaseInfo resultBase = resultInfoList.get(0);
			if (resultBase != null) {
				if (resultBase.error == -1) {
					FinancingDetailInfo infoDetail = (FinancingDetailInfo) resultBase;
					companyAddrId = infoDetail.epNeedCompanyDistrict.dicId;
					roundId = infoDetail.epNeedRound.dicId;
					projectKindId = infoDetail.epNeedIndustry.dicId;
					financingWayId = infoDetail.epNeedType.dicId;
					et_project_name.setText(infoDetail.epNeedProjectName);
					// Only the round label is guarded against a null name. The other dictionary
					// labels are set without a check.
					if (infoDetail.epNeedRound.dicNameCn != null) {
						tv_round.setText(infoDetail.epNeedRound.dicNameCn);
						tv_round.setTextColor(getResources().getColor(R.color.main_tab_selected));
					}
					tv_company_address.setText(infoDetail.epNeedCompanyDistrict.dicNameCn);
					tv_company_address.setTextColor(getResources().getColor(R.color.main_tab_selected));
					tv_currency.setText(infoDetail.epNeedCurrency.dicNameCn);
					tv_currency.setTextColor(getResources().getColor(R.color.main_tab_selected));
					et_financing_money.setText(infoDetail.epNeedMoneyMin);
					et_stock_sell.setText(infoDetail.epNeedStakeMin);
					// Project kind shows dicPathNameCn here, while a popup selection shows
					// dicNameCn.
					tv_project_kind.setText(infoDetail.epNeedIndustry.dicPathNameCn);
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

					// setupDate is parsed as yyyy-MM-dd and shown as year年month月day日.
					// Calendar.MONTH is zero-based, so a parsed month index of 2 is shown as 3月.
					// If the parse fails, date stays null and the label is left as it was.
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
							int month = mCalendar.get(Calendar.MONTH) + 1;
							int day = mCalendar.get(Calendar.DAY_OF_MONTH);
							tv_build_time.setText(year + "年" + month + "月" + day + "日");
							tv_build_time.setTextColor(getResources().getColor(R.color.main_tab_selected));
						}
					} else {
						tv_build_time.setText("请选择时间");
						tv_build_time.setTextColor(Color.parseColor("#a6a6a6"));
					}
					et_project_light.setText(infoDetail.epNeedLightSpot);
					et_project_introduce.setText(infoDetail.epDesc.descCn);
					// bp
					if (infoDetail.support.needBp == 0) { // 不打开bp案例
						ib_bp_case.setBackgroundResource(R.drawable.close_case);
						tv_bp_tip.setTextColor(Color.GRAY);
						tv_bp_tip.setText("否");
						bp_value = 0;
					} else { // 打开bp案例
						ib_bp_case.setBackgroundResource(R.drawable.open_case);
						tv_bp_tip.setTextColor(Color.BLACK);
						tv_bp_tip.setText("是");
						bp_value = 1;
					}
					// fa提示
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
					// currency is derived from the displayed name. Any other name leaves currency
					// at its previous value, which is 0 before any popup choice.
					if ("人民币".equals(infoDetail.epNeedCurrency.dicNameCn)) {
						currency = 747;
					} else if ("美元".equals(infoDetail.epNeedCurrency.dicNameCn)) {
						currency = 746;
					} 
					BaseApplication.getInstance().displayWebImage(infoDetail.support.epNeedLogo, iv_logo); // logo
					// Keeping the existing logo path means a submit without a new upload sends the
					// current logo back.
					mFileUploadinfo.filePath = infoDetail.support.epNeedLogo;
					mDicTagInfoListSelected = infoDetail.support.epNeedTag;
					// Marks these tags in mDicTagInfoList if the tag list has already arrived.
					// Otherwise the actionId 156 branch does it later.
					initSelectedTagList();
				} else {
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
				}
			}
		} else if (actionId == 42 && requestResultCode == 2) {
			ToastUtil.show("网络异常，当前无可用网络");
		}
	}

	/**
	 * Requires external storage. Names the file from the user name plus the current milliseconds
	 * plus ".jpg", creates its folder, and asks the camera app to write there. onActivityResult
	 * handles REQUEST_CODE_CAMERA by checking only that the file exists.
	 */
	public void selectPicFromCamera() {
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}

		cameraFile = new File(PathUtil.getInstance().getImagePath(), BaseApplication.getInstance().getUserName()
				+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
				MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
	}

	/**
	 * type 0 shows the bp tip strings and type 1 the fa tip strings. Any other value shows an
	 * empty title and content. The dialog is centered and can be closed by its ok label or by
	 * touching outside it.
	 */
	public void showInfoDialog(int type) {
		final Dialog dialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.layout_tags_invest_info, null);
		String title = "";
		String content = "";
		if (type == 0) {
			title = getResources().getString(R.string.bpTipTitle);
			content = getResources().getString(R.string.bpTipInfo);
		} else if (type == 1) {
			title = getResources().getString(R.string.faTipTitle);
			content = getResources().getString(R.string.faTipInfo);
		}
		TextView tv_title = (TextView) layout1.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) layout1.findViewById(R.id.tv_content);
		tv_title.setText(title);
		tv_content.setText(content);
		layout1.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			@Override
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
		dialog.setContentView(layout1);
		dialog.show();
	}

	/**
	 * Item 0 takes a photo and any other item opens the gallery. Nothing happens when
	 * Util.ifExistSDCard is false.
	 */
	public void showPicDialog() {
		String[] items = { getString(R.string.carama_photo), getString(R.string.select_from_images) };
		PedataAlert.showListAlert(this, items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, final int item) {

				if (Util.ifExistSDCard()) {
					if (item == 0) {

						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							try {
								// The ActivityNotFoundException catch covers devices with no
								// camera app. The picture dialog then just closes.
								selectPicFromCamera();
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.show("请插入SD卡");
						}
					} else {
						try {
							// The gallery result returns under REQ_IMAGE_PHOTO, and its data URI
							// is then cropped.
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
	 * Does nothing until the tag list has loaded. The dialog width is the screen width minus 20dp.
	 * It cannot be cancelled by touch or back, so the only way out is tv_ok, which runs
	 * handleTagDialogOk.
	 */
	public void showTagDialog() {
		if (mDicTagInfoList == null || mDicTagInfoList.size() < 1) {
			return;
		} else {
			mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.layout_tags_invest_add, null);
			int width = DateUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 20);
			int cFullFillWidth = width;
			layout1.setMinimumWidth(cFullFillWidth);
			// flow_layout_hot_keys must be assigned before refreshFlowLayoutKeys runs, because
			// that method clears and refills it. handleTagCheck later redraws into the same view.
			flow_layout_hot_keys = (FlowLayout) layout1.findViewById(R.id.flow_layout_tags);
			refreshFlowLayoutKeys(mDicTagInfoList);
			tv_ok = (TextView) layout1.findViewById(R.id.tv_ok);
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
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
			mDialog.setContentView(layout1);
			mDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			switch (requestCode) {
			case REQ_IMAGE_PHOTO:
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						startPhotoZoom(uri);
					}
				}
				break;
			case REQ_IMAGE_CAMERA:
				if (resultCode == RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}
				break;
			case REQUEST_CODE_CAMERA: // 拍照返回
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
				break;
			case PHOTOZOOM:
				if (resultCode == RESULT_OK) {
					// Reads the crop output from uritempFile, scaled with the 500 limit, and shows
					// it as the logo before uploading.
					photo = ImageCacheUtil.getResizedBitmap(null, null, BaseApplication.getInstance().getApplicationContext(),
							uritempFile, 500, false);
					iv_logo.setImageBitmap(photo);
					Time t = new Time();
					t.setToNow(); // 取得系统时间
					int y = t.year; // 年
					int m = t.month + 1; // 月
					int d = t.monthDay; // 日
					int h = t.hour; // 时
					int m2 = t.minute; // 分
					int s = t.second; // 秒
					// Date parts are joined without zero padding. For example, month index 0
					// becomes "1" and minute 5 becomes "5".
					String times = Integer.toString(y) + Integer.toString(m) + Integer.toString(d) + Integer.toString(h)
							+ Integer.toString(m2) + Integer.toString(s);
					String fileName = "id_picture_" + times + ".png";
					String photoPath = FileUtil.saveBitmap(fileName, photo);
					// Not cancellable. The actionId 50 branch of onResponseResult dismisses it.
					mProgressDialog = ProgressDialog.show(this, null, "正在上传...");
					mProgressDialog.setCancelable(false);
					fileType = 0;
					DaoControler.getInstance(this).uploadFile(photoPath, fileName, fileType);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the system crop activity for an image at a 1.5 to 1 aspect ratio. Its JPEG output goes
	 * to the fixed small.jpg path in external storage, overwriting any earlier crop. The result
	 * returns under PHOTOZOOM.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1.5);
		intent.putExtra("aspectY", 1);
		uritempFile = Uri.parse("file://" + "/" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra("output", uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, PHOTOZOOM);
	}

	@Override
	public void update(Observable observable, Object info) {
		if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {
			findCompanyInfo = (AddFinancingFindCPListInfo) info;
			setViewData(0);
		} else if (observable == AddFinancingFindProjectActivity.onFindProjectObservable) {
			findProjectInfo = (AddFinancingFindCPListInfo) info;
			setViewData(1);
		}
	}

	/**
	 * actionIds 15, 13, 19 and 18 feed adapters 1 to 4, the adapters behind the round, project
	 * kind, financing way and address popups. Each selection is reset to the list's first entry.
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
		} else if (actionId == 18) {
			mAdapterDic4.refreshAll(resultInfoList);
			mSelectedInfo4 = (DicListInfo) resultInfoList.get(0);
		}
	}

	@Override
	protected void onClickView(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.layout_add_logo:
			showPicDialog();
			break;
		case R.id.tv_find_project:
			// The project finder is started through the application helper and the company finder
			// through an explicit intent. Both report back through the observables handled in
			// update.
			BaseApplication.getInstance().startActivity(AddFinancingFindProjectActivity.class);
			break;
		case R.id.tv_find_company:
			intent = new Intent(CMApplication.getApplicationContext(), AddFinancingFindCompanyActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_project_kind:
		case R.id.tv_project_kind:
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
		case R.id.ib_project_tags:
			showTagDialog();
			break;
		case R.id.ib_company_address:
		case R.id.tv_company_address:
			if (!mListPopupWindow4.isShowing()) {
				mListPopupWindow4.show();
			} else {
				mListPopupWindow4.dismiss();
			}
			break;
		case R.id.ib_build_time:
		case R.id.tv_build_time:
			showDatePickerDialog();
			break;
		case R.id.ib_this_financing:
		case R.id.tv_round:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.ib_currency:
		case R.id.tv_currency:
			if (!mListPopupWindow5.isShowing()) {
				mListPopupWindow5.show();
			} else {
				mListPopupWindow5.dismiss();
			}
			break;
		case R.id.ib_financing_way:
		case R.id.tv_financing_way:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			} else {
				mListPopupWindow3.dismiss();
			}
			break;
		case R.id.ib_bp_case:
			if (bp_value == 0) {
				bp_value = 1;
				ib_bp_case.setBackgroundResource(R.drawable.open_case);
				tv_bp_tip.setTextColor(Color.BLACK);
				tv_bp_tip.setText("是");
			} else {
				bp_value = 0;
				ib_bp_case.setBackgroundResource(R.drawable.close_case);
				tv_bp_tip.setTextColor(Color.GRAY);
				tv_bp_tip.setText("否");
			}
			break;
		case R.id.tv_bp_tip_pop:
			// popupType is kept for showPopupWindow, while showInfoDialog takes the type directly.
			popupType = 0;
			showInfoDialog(0);
			break;
		case R.id.ib_fa_case:
			if (fa_value == 0) {
				fa_value = 1;
				ib_fa_case.setBackgroundResource(R.drawable.open_case);
				tv_fa_tip.setTextColor(Color.BLACK);
				tv_fa_tip.setText("是");
			} else {
				fa_value = 0;
				ib_fa_case.setBackgroundResource(R.drawable.close_case);
				tv_fa_tip.setTextColor(Color.GRAY);
				tv_fa_tip.setText("否");
			}
			break;
		case R.id.tv_fa_tip_pop:
			popupType = 1;
			showInfoDialog(1);
			break;
		case R.id.tv_modify:
			// Submit: the build time is checked first, then the numbers are normalized and the
			// tags joined, then the fields are validated in order. Each failure shows a toast and
			// returns before any request is sent.
			project_name = et_project_name.getText().toString().trim();
			company_name = et_company_name.getText().toString().trim();
			String round = tv_round.getText().toString().trim();
			String financing_moneys = et_financing_money.getText().toString().trim();
			String stock_sells = et_stock_sell.getText().toString().trim();
			String project_kind = tv_project_kind.getText().toString().trim();
			String financing_way = tv_financing_way.getText().toString().trim();
			String financing_function = et_financing_function.getText().toString().trim();
			String project_introduce = et_project_introduce.getText().toString().trim();
			String contact = et_contact.getText().toString().trim();
			String tell = et_tell.getText().toString().trim();
			String employee_count = et_employee_count.getText().toString().trim();
			String offical_website = et_offical_website.getText().toString().trim();
			// Project highlight is read without trim, unlike the other inputs.
			String project_light = et_project_light.getText().toString();
			Double num;
			// Numbers are rounded to two decimals and then passed back through Double. For
			// example, "12.5" formats to "12.50" and is sent as "12.5", and "3" is sent as "3.0".
			DecimalFormat decimalFormat = new DecimalFormat("#0.00");
			String buildTime = tv_build_time.getText().toString();
			if (CMTextUtils.isEmpty(buildTime) || buildTime.contains("请选择时间")) {
				ToastUtil.show("请选择成立时间");
				return;
			}
			// The 年/月/日 label becomes a dash-separated date without padding. For example, a label
			// with 3月8日 becomes year-3-8.
			buildTime = buildTime.replace("年", "-").replace("月", "-").replace("日", "");
			if (!CMTextUtils.isEmpty(stock_sells)) {
				num = Double.parseDouble(stock_sells);
				stock_sell = String.valueOf(Double.valueOf(Double.parseDouble((decimalFormat.format(num)))));
			}
			if (!CMTextUtils.isEmpty(financing_moneys)) {
				num = Double.parseDouble(financing_moneys);
				financing_money = String.valueOf(Double.valueOf(Double.parseDouble((decimalFormat.format(num)))));
			}
			String filePath = "";
			if (mFileUploadinfo != null) {
				filePath = mFileUploadinfo.filePath;
			}
			String epNeedTag = "";
			// Selected tag names are joined with commas, and the final comma is cut off. For
			// example, A and B give "A,B," and then "A,B".
			for (int i = 0; mDicTagInfoList != null && i < mDicTagInfoList.size(); i++) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				if (info.isSelected) {
					epNeedTag = epNeedTag + info.tagNameCn + ",";
				}
			}
			if (CMTextUtils.isNotEmpty(epNeedTag)) {
				int lastIndex = epNeedTag.lastIndexOf(",");
				epNeedTag = epNeedTag.substring(0, lastIndex);
			}
			CMLog.i(TAG, TAG + "  epNeedTag=" + epNeedTag);
			if (TextUtils.isEmpty(project_name)) {
				ToastUtil.show("请填写项目名称");
				return;
			}
			// Project names longer than 10 characters are rejected.
			if (CMTextUtils.isNotEmpty(project_name) && project_name.length() > 10) {
				ToastUtil.show("项目名称不超过10个字");
				return;
			}
			if (TextUtils.isEmpty(company_name)) {
				ToastUtil.show("请填写公司名称");
				return;
			}

			if (TextUtils.isEmpty(round)) {
				ToastUtil.show("请选择轮次");
				return;
			}
			// The money and stake checks use the normalized values built above.
			if (TextUtils.isEmpty(financing_money)) {
				ToastUtil.show("请填写融资金额");
				return;
			}
			if (TextUtils.isEmpty(stock_sell)) {
				ToastUtil.show("请填写股权出让");
				return;
			}
			if (TextUtils.isEmpty(project_kind)) {
				ToastUtil.show("请选择项目种类");
				return;
			}
			if (TextUtils.isEmpty(financing_way)) {
				ToastUtil.show("请选择融资方式");
				return;
			}
			if (TextUtils.isEmpty(financing_function)) {
				ToastUtil.show("请填写融资用途");
				return;
			}
			if (TextUtils.isEmpty(project_light)) {
				ToastUtil.show("请填写项目亮点");
				return;
			}
			if (TextUtils.isEmpty(project_introduce)) {
				ToastUtil.show("请填写项目简介");
				return;
			}
			if (TextUtils.isEmpty(contact)) {
				ToastUtil.show("请填写联系人");
				return;
			}
			// The phone number must be exactly 11 characters long.
			if (TextUtils.isEmpty(tell) || tell.length() != 11) {
				ToastUtil.show("请填写有效电话号码");
				return;
			}
			if (financing_money.startsWith(".") || financing_money.endsWith(".")) {
				ToastUtil.show("融资金额不得为0");
				return;
			} else if (!CMTextUtils.isEmpty(financing_money) && !StringFormatUtil.isValidNumberMoney(financing_money)) {
				ToastUtil.show("融资金额不得为0");
				return;
			}
			if (stock_sell.startsWith(".") || stock_sell.endsWith(".")) {
				ToastUtil.show("请输入0.01~99.99股权值");
				return;
			} else if (!CMTextUtils.isEmpty(stock_sell) && !StringFormatUtil.isValidNumberEquityTransfer(stock_sell)) {
				ToastUtil.show("请输入0.01~99.99股权值");
				return;
			}
			// The website is optional, but when present it must pass CMRegFormat.isValidWebSite.
			if(CMTextUtils.isNotEmpty(offical_website)){
				if(!CMRegFormat.isValidWebSite(offical_website)){
					ToastUtil.show("请输入正确网址");
					return;
				}
			}
			// 修改融资，结果在 actionId 58 返回
			DaoControler.getInstance(this).getModifyFinancing(bp_value, fa_value, company_name, employee_count,
					offical_website, projectKindId, project_name, project_introduce, roundId, financing_money,
					stock_sell, financingWayId, financing_function, contact, tell, id_project, id_company,
					project_light, currency, companyAddrId, epNeedId_edit, filePath, epNeedTag, buildTime, "", "");
			break;
		}
	}

	/**
	 * isSelected is the tag's state captured when its chip was built. A new selection is refused
	 * once mCount exceeds 3, while deselecting always works. For example, with mCount 4, tapping
	 * an unselected chip shows the toast, and tapping a selected chip lowers mCount to 3. The list
	 * is redrawn so every chip captures its new state.
	 */
	private void handleTagCheck(int index, boolean isSelected) {
		if (mCount > 3 && !isSelected) {
			ToastUtil.show("最多4个标签");
			return;
		}
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			if (i == index) {
				DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
				info.isSelected = !isSelected;
				// The entry is removed and re-added at the same index, so the tag order and the
				// chip positions stay stable.
				mDicTagInfoList.remove(i);
				mDicTagInfoList.add(i, info);
				if (isSelected) {
					mCount--;
				} else {
					mCount++;
				}
				break;
			}
		}
		refreshFlowLayoutKeys(mDicTagInfoList);
	}

	/**
	 * Shows the selected tag names, each followed by two spaces, in tv_project_tags, or the
	 * placeholder in grey when none are selected. initSelectedTagList also calls it before any
	 * dialog exists, which is why mDialog is checked.
	 */
	private void handleTagDialogOk() {
		String tagString = "";
		for (int i = 0; i < mDicTagInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
			if (info.isSelected) {
				tagString = tagString + info.tagNameCn + "  ";
			}
		}
		if (CMTextUtils.isNotEmpty(tagString)) {
			tv_project_tags.setText(tagString);
			tv_project_tags.setTextColor(getResources().getColor(R.color.main_tab_selected));
		} else {
			tv_project_tags.setText("请选择项目标签");
			tv_project_tags.setTextColor(getResources().getColor(R.color.color_a6a6a6));
		}
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Runs after both the tag list and the details response. Only the call made when the second
	 * one arrives has both lists and does the work. Each existing tag marks every entry in the
	 * full list with the same tagNameCn, and the label is then refreshed.
	 */
	private void initSelectedTagList() {
		if (mDicTagInfoListSelected == null || mDicTagInfoList == null) {
			return;
		}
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
	 * Rebuilds every chip from the list. Each click handler captures its index and selection flag
	 * at build time, so the list must be redrawn after every change to keep them current. Selected
	 * chips are orange and unselected chips are grey.
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
		if (resultInfoList == null || resultInfoList.size() < 1) {
			return;
		}
		flow_layout_hot_keys.removeAllViews();
		for (int i = 0; i < resultInfoList.size(); i++) {
			DicTagListInfo info = (DicTagListInfo) resultInfoList.get(i);
			final int index = i;
			final boolean isSelected = info.isSelected;
			String key = info.tagNameCn;
			TextView tv = new TextView(ModifyAddFinancingActivity.this);
			tv.setText(key);
			tv.setTextSize(DensityUtil.dip2px(ModifyAddFinancingActivity.this, 4));
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setPadding(8, 8, 8, 8);
			if (!isSelected) {
				tv.setTextColor(Color.parseColor("#8f8f8f"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
			} else {
				tv.setTextColor(Color.parseColor("#ff9815"));
				tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(DensityUtil.dip2px(ModifyAddFinancingActivity.this, 10), 0,
					0, DensityUtil.dip2px(ModifyAddFinancingActivity.this, 10));
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					handleTagCheck(index, isSelected);
				}
			});
			flow_layout_hot_keys.addView(tv, params);
		}
	}

	/**
	 * type 0 copies the company's title into the company field and keeps its id. type 1 does the
	 * same for the project. The text stays editable, while the stored id is unchanged.
	 */
	private void setViewData(int type) {
		if (findCompanyInfo != null && type == 0) {
			company_name = findCompanyInfo.title;
			et_company_name.setText(company_name);
			id_company = findCompanyInfo.id;
		} else if (findProjectInfo != null && type == 1) {
			project_name = findProjectInfo.title;
			et_project_name.setText(project_name);
			id_project = findProjectInfo.id;
		}
	}

	/**
	 * The picker opens at mCalendar's date, or today if no date is set. Dates after today are
	 * blocked. The chosen date is formatted, parsed back with the same pattern, and stored in
	 * mCalendar and the label only if parsing succeeds.
	 */
	private void showDatePickerDialog() {
		if (mCalendar == null) {
			mCalendar = Calendar.getInstance(Locale.CHINA);
			Date mydate = new Date();
			mCalendar.setTime(mydate);
		}
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear,
							int startDayOfMonth) {
						// The picker's month is zero-based, so 1 is added. For example, month
						// index 11 is shown as 12月.
						String textString = String.format("%d年%d月%d日", startYear, startMonthOfYear + 1, startDayOfMonth);
						if (CMTextUtils.isNotEmpty(textString)) {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
							Date date = null;
							try {
								date = dateFormat.parse(textString);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							if (date != null) {
								mCalendar = Calendar.getInstance(Locale.CHINA);
								mCalendar.setTime(date);
								tv_build_time.setText(textString);
								tv_build_time.setTextColor(getResources().getColor(R.color.main_tab_selected));
							}
						}
					}
				}, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
		DatePicker datePicker = datePickerDialog.getDatePicker();
		datePicker.setMaxDate(Calendar.getInstance(Locale.CHINA).getTimeInMillis());
		datePickerDialog.show();
	}

	private void showExitDialog() {
		// Confirming finishes the activity, and the null listener leaves cancel to simply close
		// the dialog.
		CMDialogUtil.showDialog(this, "提示", "确定要退出吗？", new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ModifyAddFinancingActivity.this.finish();
			}
		}, null, true);
	}

	/**
	 * Shows the bp or fa tip text, chosen by popupType, in a focusable PopupWindow centered over
	 * the window's decor view. A popupType other than 0 or 1 builds nothing new and reuses
	 * popupWindow as it stands.
	 */
	private void showPopupWindow(View view) {
		if (popupType == 0) {// bp
			View cview = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(
					R.layout.layout_popupwindow_tips, null);
			TextView pop_close = (TextView) cview.findViewById(R.id.tv_pop_close);
			TextView tipContent = (TextView) cview.findViewById(R.id.tv_tip_content);
			TextView tipTitle = (TextView) cview.findViewById(R.id.tv_tip_title);
			tipTitle.setText(R.string.bpTipTitle);
			tipContent.setText(R.string.bpTipInfo);
			pop_close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(cview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

		}
		if (popupType == 1) {// fa
			View cview = LayoutInflater.from(CMApplication.getApplicationContext()).inflate(
					R.layout.layout_popupwindow_tips, null);
			TextView pop_close = (TextView) cview.findViewById(R.id.tv_pop_close);
			TextView tipTitle = (TextView) cview.findViewById(R.id.tv_tip_title);
			TextView tipContent = (TextView) cview.findViewById(R.id.tv_tip_content);
			tipTitle.setText(R.string.faTipTitle);
			tipContent.setText(R.string.faTipInfo);
			pop_close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(cview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		}

		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
				return false;
			}
		});
		// A background drawable is set, which PopupWindow needs in order to dismiss on a touch
		// outside its content.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pop_bg));
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

}
