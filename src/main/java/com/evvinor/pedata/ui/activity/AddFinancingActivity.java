/*
 * Runs one form screen that either publishes a new financing request or edits an existing one,
 * chosen by whether an "epNeedId" extra arrives. onCreate sends the detail request in edit mode,
 * plus the dictionary and tag requests. onResponseResult dispatches every reply by actionId: it
 * fills the popup adapters, the tag list and the logo path, and it pre-fills the form from the
 * loaded detail. The user picks values from ListPopupWindows, a tag dialog and a date picker, and
 * adds a logo through capture or gallery, then crop, then upload. The release click checks
 * authentication, validates the fields in a fixed order, and sends either a release request or a
 * modify request built from the shared selection fields.
 */
package com.evvinor.pedata.ui.activity;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Display;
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

/**
 * @Title: AddFinancingActivity.java
 * @Package com.evvinor.pedata.ui.activity
 * @Description: 融资相关的
 */
public class AddFinancingActivity extends BaseActivity {

    private static final int DECIMAL_DIGITS = 2;
    /**
     * Static, so it is shared by every instance and outlives this screen. After a modify reply
     * (actionId 58) reports success, notifyObservers is called on it with MODIFY_FLAG_SUCCESS, and
     * then the activity finishes.
     */
    public static BaseObservable onModifySuccessObservable = new BaseObservable();

    TextView tv_project_tags;
    private View layout_add_logo;
    private ImageView iv_logo;
    private ImageButton ib_project_tags;
    private ImageButton ib_this_financing;
    private ImageButton ib_project_kind;
    private ImageButton ib_financing_way;
    private TextView tv_round;
    private TextView tv_project_kind;
    private TextView tv_financing_way;
    private TextView tv_find_company;
    private TextView tv_find_project;
    private EditText et_project_name;
    private EditText et_company_name;
    private EditText et_employee_count;
    private EditText et_offical_website;
    private EditText et_financing_money;
    private EditText et_stock_sell;
    private EditText et_financing_function;
    private EditText et_project_introduce;
    private EditText et_contact;
    private EditText et_tell;
    private TextView tv_release;
    private TextView tv_bp_tip;
    private TextView tv_fa_tip;
    private ImageButton ib_bp_case;
    private ImageButton ib_fa_case;
    private TextView tv_bp_tip_pop;
    private TextView tv_fa_tip_pop;
    private PopupWindow popupWindow;
    private View view;
    private int i;
    /**
     * Holds 0 or 1 and is sent as the first argument of both the release and the modify request.
     * The ib_bp_case click toggles it, and a loaded detail's needBp sets it; any nonzero needBp
     * counts as 1.
     */
    private int bp_value;
    /**
     * Works the same way as bp_value but for the FA switch. It is sent as the second request
     * argument, toggled by ib_fa_case, and set from needFa when a detail loads.
     */
    private int fa_value;

    /**
     * Holds the last company (info0) or project (info1) that a find screen sent through update().
     * setViewData copies each one's title and id into the form and into idCompany or idProject.
     */
    private AddFinancingFindCPListInfo info0, info1;
    private ListPopupWindow mListPopupWindow1;
    private ListPopupWindow mListPopupWindow2;
    private ListPopupWindow mListPopupWindow3;
    private ListPopupWindow mListPopupWindow4;
    private TextView tv_currency;
    private ListPopupWindow mListPopupWindow5;
    private ListPopupWindow mListPopupWindow44;
    /**
     * 747 marks RMB and 746 marks USD, as the currency popup's position handler sets them. The
     * field stays 0 until that popup or a loaded detail sets it. The release validation checks the
     * currency label text, not this value.
     */
    private int currency; // 币种
    private ImageButton ib_currency;

    private DicListAdapter mAdapterDic1;
    private DicListAdapter mAdapterDic2;
    private DicListAdapter mAdapterDic3;
    private DicListAdapter mAdapterDic4;
    private DicListAdapter mAdapterDic44;

    /**
     * The round, industry and financing way selections start as empty infos. When a dictionary
     * reply arrives, addDicResult replaces each with its list's first entry, and a popup pick
     * overrides it. The release request sends their dicIds.
     */
    private DicListInfo mSelectedInfo1 = new DicListInfo();
    private DicListInfo mSelectedInfo2 = new DicListInfo();
    private DicListInfo mSelectedInfo3 = new DicListInfo();
    /**
     * Province and city start as null, and null means "not picked". The release branch relies on
     * this to require a pick and to choose addressId. A new province pick resets the city to null.
     */
    private DicListInfo mSelectedInfo4 = null;
    private DicListInfo mSelectedInfo44 = null;
    /**
     * Its filePath is sent as epNeedLogo. An upload reply (actionId 50) replaces it, and a loaded
     * detail sets it to the existing logo, so an unchanged logo is sent again on modify.
     */
    private FileUploadInfo mFileUploadinfo = new FileUploadInfo();
    private TextView tv_company_address;
    private TextView tv_company_address_city;
    /**
     * Counts the tags selected in the tag dialog and feeds the four-tag limit in handleTagCheck.
     * handleTagCheck adjusts it by one per toggle.
     */
    int mCount = 0;
    private TextView tv_ok;
    private TextView tv_build_time;
    private ImageButton ib_company_address;
    private ImageButton ib_build_time;
    private EditText et_project_light;
    int year, month, day;
    /**
     * Created in initView and replaced when a detail's setupDate parses. The date picker opens at
     * its year, month and day, and each confirmed pick writes back into it, so the picker reopens
     * at the last chosen date.
     */
    Calendar mCalendar;
    TextWatcher mTextWatcher;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CMDialogUtil.showDialog(this, "提示", "确定要退出吗？", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AddFinancingActivity.this.finish();
                }

            }, null, true);
        }
        return false;
    }

    /**
     * Every network reply comes through here, told apart by actionId. requestResultCode 1 means a
     * normal reply and 2 means no network, which only shows a toast. Within a normal reply, the
     * first element's error of -1 means success; any other value shows that element's msg as a
     * long toast.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
                                 int requestResultCode, int otherFlag) {
        // 修改融资
        if (actionId == 58) {
            if (requestResultCode == 1) {// 正常
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
                        if (resultBase.error == -1) {// 成功
                            ToastUtil.show("修改成功");
                            // Observers registered on the static observable receive the flag
                            // string as their data argument; finish() then closes this form.
                            onModifySuccessObservable
                                    .notifyObservers(MODIFY_FLAG_SUCCESS);
                            finish();
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(),
                                    resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (requestResultCode == 2) {// 无网络的情况
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 42) {
            // 融资修改详情
            if (requestResultCode == 1) {// 正常
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {// 成功
                        FinancingDetailInfo infoDetail = (FinancingDetailInfo) resultBase;
                        // These ids are kept for the modify request in onClickView; picks in the
                        // round, industry and financing way popups replace them.
                        companyAddrId = infoDetail.epNeedCompanyDistrict.dicId;
                        roundId = infoDetail.epNeedRound.dicId;
                        projectKindId = infoDetail.epNeedIndustry.dicId;
                        financingWayId = infoDetail.epNeedType.dicId;

                        et_project_name
                                .setText(infoDetail.epNeedProjectName);
                        // The round label is changed only when the detail carries a name, so a
                        // missing name leaves the "请选择轮次" placeholder. The release validation then
                        // still asks for a round, even though roundId was taken from the detail.
                        if (infoDetail.epNeedRound.dicNameCn != null) {
                            tv_round.setText(infoDetail.epNeedRound.dicNameCn);
                            tv_round.setTextColor(getResources().getColor(
                                    R.color.main_tab_selected));
                        }

                        // 币种
                        tv_currency.setText(infoDetail.epNeedCurrency.dicNameCn);
                        tv_currency.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));

                        // Only the minimum money and stake values go into the two amount boxes. On
                        // release they pass through the same two-decimal rounding as typed input.
                        et_financing_money.setText(infoDetail.epNeedMoneyMin);
                        et_stock_sell.setText(infoDetail.epNeedStakeMin);
                        // 行业领域
                        tv_project_kind
                                .setText(infoDetail.epNeedIndustry.dicPathNameCn);
                        tv_project_kind.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));
                        // 融资方式
                        tv_financing_way
                                .setText(infoDetail.epNeedType.dicNameCn);
                        tv_financing_way.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));

                        et_company_name
                                .setText(infoDetail.epNeedCompanyName);
                        et_financing_function
                                .setText(infoDetail.epNeedUseFunds);

                        et_contact.setText(infoDetail.epNeedContact);
                        et_tell.setText(infoDetail.epNeedContactWay);
                        tv_financing_way
                                .setText(infoDetail.epNeedType.dicNameCn);
                        et_employee_count
                                .setText(infoDetail.support.epEmployeeAmount);
                        et_offical_website
                                .setText(infoDetail.support.epWebsite);
                        et_target_user
                                .setText(infoDetail.support.targetUserDesc);
                        et_user_point
                                .setText(infoDetail.support.userPointDesc);
                        // setupDate is read as "yyyy-MM-dd". If parsing fails, the stack trace is
                        // printed and date stays null, so neither the label nor mCalendar changes.
                        // An empty value instead resets the label to its grey placeholder.
                        String setupDate = infoDetail.support.setupDate;
                        if (CMTextUtils.isNotEmpty(setupDate)) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat(
                                    "yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = dateFormat.parse(setupDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null) {
                                // Replacing mCalendar here makes the date picker open at the
                                // founding date instead of today.
                                mCalendar = Calendar.getInstance(Locale.CHINA);
                                mCalendar.setTime(date);
                                int year = mCalendar.get(Calendar.YEAR);
                                // Calendar.MONTH counts from 0, so a stored month of 03 reads back
                                // as 2 and the +1 shows it as 3.
                                int month = mCalendar.get(Calendar.MONTH) + 1;// 此处的月份要比实际的月份小1
                                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                                tv_build_time.setText(year + "年" + month + "月"
                                        + day + "日");
                                tv_build_time.setTextColor(getResources()
                                        .getColor(R.color.main_tab_selected));
                            }
                        } else {
                            // The release branch treats a label containing "请选择时间" as "no date
                            // chosen", so this exact placeholder text matters.
                            tv_build_time.setText("请选择时间");
                            tv_build_time.setTextColor(Color
                                    .parseColor("#a6a6a6"));
                        }

                        et_project_light.setText(infoDetail.epNeedLightSpot);
                        et_project_introduce
                                .setText(infoDetail.epDesc.descCn);

                        // needBp of 0 shows the closed switch, grey "否" and bp_value 0. Any other
                        // value shows the open switch, black "是" and bp_value 1.
                        if (infoDetail.support.needBp == 0) {
                            ib_bp_case
                                    .setBackgroundResource(R.drawable.close_case);
                            tv_bp_tip.setTextColor(Color.GRAY);
                            tv_bp_tip.setText("否");
                            bp_value = 0;
                        } else {
                            ib_bp_case
                                    .setBackgroundResource(R.drawable.open_case);
                            tv_bp_tip.setTextColor(Color.BLACK);
                            tv_bp_tip.setText("是");
                            bp_value = 1;
                        }

                        if (infoDetail.support.needFa == 0) {
                            ib_fa_case
                                    .setBackgroundResource(R.drawable.close_case);
                            tv_fa_tip.setTextColor(Color.GRAY);
                            tv_fa_tip.setText("否");
                            fa_value = 0;
                        } else {
                            ib_fa_case
                                    .setBackgroundResource(R.drawable.open_case);
                            tv_fa_tip.setTextColor(Color.BLACK);
                            tv_fa_tip.setText("是");
                            fa_value = 1;
                        }
                        // currency is rebuilt from the currency's Chinese name. A name other than
                        // these two leaves currency at its earlier value, 0 on a fresh screen.
                        if ("人民币".equals(infoDetail.epNeedCurrency.dicNameCn)) {
                            currency = 747;
                        } else if ("美元"
                                .equals(infoDetail.epNeedCurrency.dicNameCn)) {
                            currency = 746;
                        }
                        // logo图片
                        BaseApplication.getInstance().displayWebImage(
                                infoDetail.support.epNeedLogo, iv_logo);
                        mFileUploadinfo.filePath = infoDetail.support.epNeedLogo;
                        // initSelectedTagList only marks tags once mDicTagInfoList has loaded
                        // (actionId 156). If this detail reply comes first, the 156 branch marks
                        // them when the tag list arrives.
                        mDicTagInfoListSelected = infoDetail.support.epNeedTag;
                        initSelectedTagList();
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {// 无网络的情况
                ToastUtil.show("网络异常，当前无可用网络");
            }
        } else if (actionId == 156) {
            // 项目标签
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == 1
                    && resultInfoList != null && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {// 成功
                        // The whole reply list becomes the tag source, and its elements are later
                        // cast to DicTagListInfo by the dialog, the selection marker and the
                        // release branch.
                        mDicTagInfoList = resultInfoList;
                        initSelectedTagList();
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {// 无网络的情况
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 50) {
            // 上传图片
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == 1
                    && resultInfoList != null && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {// 成功
                        Toast.makeText(CMApplication.getApplicationContext(), "上传图片成功",
                                Toast.LENGTH_LONG).show();
                        // The upload result object replaces mFileUploadinfo, and its filePath
                        // becomes the epNeedLogo value for the next release or modify.
                        mFileUploadinfo = (FileUploadInfo) resultBase;
                        String filePath = mFileUploadinfo.filePath;
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {// 无网络的情况
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if ((actionId == 15)
                || (actionId == 13)
                || (actionId == 19)
                || (actionId == 18)
                || (actionId == 169)) {
            // 字典列表
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == 1 && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {// 成功
                        // Element 0 carried the status checked above. It is removed so that
                        // addDicResult receives only dictionary entries and its get(0) default
                        // picks a real entry.
                        resultInfoList.remove(0);
                        addDicResult(actionId, resultInfoList);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultCode == 2) {// 无网络的情况
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 48) {
            // 发布融资
            if (requestResultCode == 1) {// 正常
                // A successful release opens MyReleaseFinancingActivity and finishes this form, so
                // Back from that list does not return here.
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        ReleaseFinancingInfo info = (ReleaseFinancingInfo) resultBase;
                        if (resultBase.error == -1) {// 成功
                            ToastUtil.show("发布成功");
                            Intent intent = new Intent(
                                    CMApplication.getApplicationContext(),
                                    MyReleaseFinancingActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(),
                                    resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (requestResultCode == 2) {// 无网络的情况
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    /**
     * Passed to uploadFile as the file type; the crop result path sets it to 0 just before the
     * upload.
     */
    private int fileType;

    private Bitmap photo;
    /**
     * Request code for the capture intent started in selectPicFromCamera. onActivityResult checks
     * cameraFile for this code, not the result code.
     */
    public static final int REQUEST_CODE_CAMERA = 18; // 拍照
    public static String MODIFY_FLAG_SUCCESS = "MODIFY_FLAG_SUCCESS";

    private File cameraFile;

    /**
     * 得到摄像头照的照片
     */
    public void selectPicFromCamera() {
        // Without an SD card it shows the localized toast and starts no capture. Otherwise it
        // builds a unique target file and asks the camera to write the photo there through
        // EXTRA_OUTPUT.
        if (!CommonUtils.isExitsSdcard()) {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The file name joins the user name with the current time in milliseconds, so repeated
        // captures write to different files. mkdirs creates the image folder if needed.
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                BaseApplication.getInstance().getUserName()
                        + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();

        if (cameraFile != null) {
            // The result comes back in onActivityResult under REQUEST_CODE_CAMERA, which sends the
            // file to the cropper when it exists.
            startActivityForResult(new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(cameraFile)),
                    REQUEST_CODE_CAMERA);
        }
    }

    /**
     * type 0 loads the BP tip strings and type 1 the FA tip strings; any other type leaves title
     * and content empty. The dialog is centred with no x offset, closes on its OK view, and also
     * closes on a touch outside.
     */
    public void showInfoDialog(int type) {
        final Dialog dialog = new Dialog(this, R.style.MMTheme_DataSheet);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_tags_invest_info, null);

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
        layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window attributes are changed and handed back through onWindowAttributesChanged
        // before setContentView and show, so the dialog first appears already centred.
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
    }

    private static final int PHOTOZOOM = 0; // 缩放
    private static final int REQUEST_CODE = 1; // 裁剪

    /**
     * Lists two choices: index 0 takes a photo, and any other index picks from the gallery.
     * Nothing happens when Util.ifExistSDCard reports no card. The camera branch also checks that
     * external storage is mounted before calling selectPicFromCamera.
     */
    public void showPicDialog() {
        String[] ss = new String[]{getString(R.string.carama_photo),
                getString(R.string.select_from_images)};
        PedataAlert.showListAlert(AddFinancingActivity.this,
                ss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (Util.ifExistSDCard()) {
                            if (item == 0) {
                                // SD卡已经装载
                                if (Environment.getExternalStorageState().equals(
                                        android.os.Environment.MEDIA_MOUNTED)) {
                                    try {
                                        selectPicFromCamera();
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.show("请插入SD卡");
                                }
                            } else {// 相册获取
                                try {
                                    Intent intent = new Intent(
                                            Intent.ACTION_PICK, null);
                                    intent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*");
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
     * Does nothing until the tag list reply has filled mDicTagInfoList. It builds a full-width
     * dialog holding a FlowLayout of tag views, and only its OK view, via handleTagDialogOk,
     * closes it.
     */
    public void showTagDialog() {
        if ((mDicTagInfoList == null) || (mDicTagInfoList.size() < 1)) {
            return;
        }
        mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_tags_invest_add, null);
        // Minimum width is the screen width less 20dp, and minimum height is the screen height
        // less the dialog_tag_vertical_margin dimension. This keeps the tag dialog close to full
        // screen.
        int width = DateUtils.getScreenWidth(this)
                - DensityUtil.dip2px(this, 20);
        int cFullFillWidth = width;
        layout.setMinimumWidth(cFullFillWidth);
        // 获取自定义Dialog布局中的控件

        int offset = (int) getResources().getDimension(
                R.dimen.dialog_tag_vertical_margin);
        int h = DateUtils.getScreenHeight(this) - offset;
        layout.setMinimumHeight(h);

        // flow_layout_hot_keys is reassigned for every new dialog. Later refreshes redraw into the
        // dialog that is showing now.
        flow_layout_hot_keys = (FlowLayout) layout
                .findViewById(R.id.flow_layout_tags);
        refreshFlowLayoutKeys(mDicTagInfoList);

        tv_ok = (TextView) layout.findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleTagDialogOk();
            }
        });
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth()); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        // Both outside touches and Back are disabled, so every close passes through
        // handleTagDialogOk and updates the tag label.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(layout);
        mDialog.show();
    }

    // 裁剪图片方法实现
    public void startPhotoZoom(Uri uri) {
        // Sends the image to the system crop action with a 1:1 aspect ratio and JPEG output. The
        // result returns under PHOTOZOOM.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The cropped image goes to the fixed file small.jpg in external storage. Each crop
        // overwrites it, and onActivityResult reads it back through uritempFile.
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath()
                + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTOZOOM);
    }

    private Uri mCaptureUri;
    private Uri uritempFile;

    /**
     * Receives picks from the two find screens. A picked company or project info is applied
     * through setViewData. A plain name string, sent when nothing was matched, is copied into its
     * box only when it is not empty.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable == AddFinancingFindCompanyActivity.onFindCompanyObservable) {
            info0 = (AddFinancingFindCPListInfo) data;
            // 查找公司
            setViewData(0);
        } else if (observable == AddFinancingFindProjectActivity.onFindProjectObservable) {
            info1 = (AddFinancingFindCPListInfo) data;
            setViewData(1);
        } else if (observable == AddFinancingFindProjectActivity.onFindProjectNoObservable) {
            String proName = (String) data;
            if (!CMTextUtils.isEmpty(proName)) {
                et_project_name.setText(proName);
            }
        } else if (observable == AddFinancingFindCompanyActivity.onFindCompanyNoObservable) {
            String companyName = (String) data;
            if (!CMTextUtils.isEmpty(companyName)) {
                et_company_name.setText(companyName);
            }
        }
    }

    /**
     * 把字典查询的结果加入对应的列表
     *
     * @param resultInfoList
     */
    private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
        // Each list's adapter is refreshed, and the first entry becomes the default selection for
        // round, industry and financing way, so release can send a dicId even without a popup
        // pick.
        if (actionId == 15) {
            mAdapterDic1.refreshAll(resultInfoList);
            // 默认选中第一个
            mSelectedInfo1 = (DicListInfo) resultInfoList.get(0);
        } else if (actionId == 13) {
            mAdapterDic2.refreshAll(resultInfoList);
            // 默认选中第一个
            mSelectedInfo2 = (DicListInfo) resultInfoList.get(0);
        } else if (actionId == 19) {
            mAdapterDic3.refreshAll(resultInfoList);
            // 默认选中第一个
            mSelectedInfo3 = (DicListInfo) resultInfoList.get(0);
        } else if (actionId == 18) {
            // Province and city lists get no default entry, which keeps mSelectedInfo4 and
            // mSelectedInfo44 null until the user picks. The release branch uses these lists'
            // adapter counts to decide which pick to require.
            mAdapterDic4.refreshAll(resultInfoList);
        } else if (actionId == 169) {
            mAdapterDic44.refreshAll(resultInfoList);
        }
    }

    /**
     * 根据省 拿到对应的 市
     */
    private void getCityList(int dicFatherId) {
        // 显示进度条
        mProgressDialog = ProgressDialog.show(this, null, "正在加载");
        // The progress dialog shown above is stored in mProgressDialog, and the dictionary reply
        // branch of onResponseResult dismisses that field.
        DaoControler.getInstance(this).getDicCityList(dicFatherId);
    }

    /**
     * The full tag list carrying each tag's isSelected flag, and the tags of a loaded detail to
     * mark in it. The selected flags in the full list decide what is shown and what is sent.
     */
    List<BaseInfo> mDicTagInfoList;
    List<BaseInfo> mDicTagInfoListSelected;
    private Dialog mDialog;
    private FlowLayout flow_layout_hot_keys;

    /**
     * isSelected is the tag's state captured when the views were last drawn. The matching tag's
     * flag is flipped, mCount moves by one, and the whole FlowLayout is redrawn so every view
     * captures fresh state.
     */
    private void handleTagCheck(final int index, boolean isSelected) {
        // The limit is four. With mCount at 4, tapping an unselected tag shows "最多4个标签" and
        // changes nothing. Tapping a selected tag still clears it and drops mCount to 3.
        if (mCount > 3 && !isSelected) {
            ToastUtil.show("最多4个标签");
            return;
        }

        for (int i = 0; i < mDicTagInfoList.size(); i++) {
            if (i != index) {
                continue;
            }
            DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
            info.isSelected = !isSelected;
            // The same object is removed and then added back at index i, so the list order and
            // size stay the same.
            mDicTagInfoList.remove(i);
            mDicTagInfoList.add(i, info);
            if (isSelected) {
                mCount -= 1;
            } else {
                mCount += 1;
            }
            break;
        }
        refreshFlowLayoutKeys(mDicTagInfoList);

    }

    /**
     * Joins the selected tag names, each followed by two spaces, into the form label. With no tags
     * selected, the grey "请选择项目标签" placeholder comes back. The dialog is then dismissed if it is
     * open.
     */
    private void handleTagDialogOk() {
        String tagString = "";
        for (int i = 0; i < mDicTagInfoList.size(); i++) {
            DicTagListInfo info = (DicTagListInfo) mDicTagInfoList.get(i);
            if (info.isSelected) {
                tagString += (info.tagNameCn + "  ");
            }
        }
        if (CMTextUtils.isNotEmpty(tagString)) {
            tv_project_tags.setText(tagString);
            tv_project_tags.setTextColor(getResources().getColor(
                    R.color.main_tab_selected));
        } else {
            tv_project_tags.setText("请选择项目标签");
            tv_project_tags.setTextColor(getResources().getColor(
                    R.color.color_a6a6a6));
        }
        if ((mDialog != null) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Needs both lists, so it runs from either reply and acts only once both have arrived. Each
     * loaded tag marks every full-list entry with the same tagNameCn. handleTagDialogOk then
     * writes the label; the dialog is not open at that point.
     */
    private void initSelectedTagList() {
        if (mDicTagInfoListSelected == null) {
            return;
        }
        if (mDicTagInfoList == null) {
            return;
        }
        for (int i = 0; i < mDicTagInfoListSelected.size(); i++) {
            DicTagListInfo info = (DicTagListInfo) mDicTagInfoListSelected
                    .get(i);
            for (int j = 0; j < mDicTagInfoList.size(); j++) {
                DicTagListInfo infoJ = (DicTagListInfo) mDicTagInfoList.get(j);
                // Tags are matched by Chinese name, not by id, so a loaded tag whose name is
                // missing from the current list is left out.
                if (info.tagNameCn.equals(infoJ.tagNameCn)) {
                    infoJ.isSelected = true;
                    mDicTagInfoList.remove(j);
                    mDicTagInfoList.add(j, infoJ);
                }
            }
        }
        handleTagDialogOk();
    }

    private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
        if ((resultInfoList == null) || (resultInfoList.size() < 1)) {
            return;
        }
        flow_layout_hot_keys.removeAllViews();
        for (int i = 0; i < resultInfoList.size(); i++) {
            DicTagListInfo info = (DicTagListInfo) resultInfoList.get(i);
            final int index = i;
            // Captured per view and passed to handleTagCheck on click. Because each toggle redraws
            // all the views, this value matches the list at the time of the tap.
            final boolean isSelected = info.isSelected;
            String key = info.tagNameCn;
            TextView tv = new TextView(this);
            tv.setOnClickListener(new View.OnClickListener() {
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
            // Unselected tags show grey text on the grey shape, and selected tags show orange text
            // on the orange shape.
            if (!isSelected) {
                tv.setTextColor(Color.parseColor("#8f8f8f"));
                tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
            } else {
                tv.setTextColor(Color.parseColor("#ff9815"));
                tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_orange);
            }
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(DensityUtil.dip2px(this, 10), 0,
                    0, DensityUtil.dip2px(this, 10));
            flow_layout_hot_keys.addView(tv, p);
        }
    }

    /**
     * idProject and idCompany are set from find-screen picks and sent with a new release; null
     * becomes "". projectName and companyName are overwritten from the text boxes on release.
     * financing_money and stock_sell hold the two-decimal values built in the release branch.
     */
    private String idProject;
    private String idCompany;
    private String id_project;
    private String id_company;
    private String projectName;
    private String companyName;
    private String financing_money;
    private String stock_sell;
    /**
     * type 0 applies info0 to the company fields and type 1 applies info1 to the project fields. A
     * null info for the given type changes nothing.
     */
    private void setViewData(int type) {
        if ((info0 != null) && type == 0) {
            companyName = info0.title;
            idCompany = info0.id;
            et_company_name.setText(companyName);
        } else if ((info1 != null) && type == 1) {
            projectName = info1.title;
            idProject = info1.id;
            et_project_name.setText(projectName);
        }
    }

    // 认证弹窗
    private void showAuthDialog(final String statusInvestment,
                                final String statusRealname) {
        // Shown when neither status is "1". Confirming opens AuthenticationActivity with both
        // status strings as extras, and this form stays open underneath.
        CMDialogUtil.showDialog(this, "未认证用户不能发布融资哦，请先认证",
                "去认证吗？", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 跳转认证
                        Intent intent3 = new Intent(AddFinancingActivity.this,
                                AuthenticationActivity.class);
                        intent3.putExtra("statusInvestment", statusInvestment);
                        intent3.putExtra("statusRealName", statusRealname);
                        startActivity(intent3);
                    }
                }, null, true);
    }

    /**
     * 显示日期选择对话框
     */
    private void showDatePickerDialog() {

        // 日期选择回调函数
        DatePickerDialog.OnDateSetListener onDataSetListener = new DatePickerDialog.OnDateSetListener() {

            /**
             * 第一个参数是DatePicker对应的视图 第二个参数是用户修改后的年份 第三个月份 第四个日
             */
            @Override
            public void onDateSet(DatePicker startDatePicker,
                                  int startYear, int startMonthOfYear, int startDayOfMonth) {
                // 年、月、日选择指定后，更新文本
                // 此处的月份要比实际的月份小1
                final String textString = String.format(
                        "%d年%d月%d日", startYear,
                        startMonthOfYear + 1, startDayOfMonth);
                // The picked date is formatted without zero padding and then parsed back with the
                // "yyyy年MM月dd日" pattern. If parsing succeeds, both mCalendar and the label are
                // updated; if it fails, the stack trace is printed and nothing changes.
                if (CMTextUtils.isNotEmpty(textString)) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "yyyy年MM月dd日");
                    Date date = null;
                    try {
                        date = dateFormat.parse(textString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        // Writing the pick into mCalendar makes the next picker open at this date.
                        mCalendar.setTime(date);
                        tv_build_time.setText(textString);
                        tv_build_time
                                .setTextColor(getResources().getColor(
                                        R.color.main_tab_selected));
                    }
                }
            }
        };

        // The picker opens at mCalendar's date, and its maximum is set to the current time, so a
        // founding date cannot lie in the future.
        DatePickerDialog dpd = new DatePickerDialog(this, 3,
                onDataSetListener, mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        // 获取时间选择器
        DatePicker dp = dpd.getDatePicker();
        // 设置最大时间为系统当前时间
        dp.setMaxDate(Calendar.getInstance(Locale.CHINA).getTimeInMillis());
        dpd.show();
    }

    private void showPopupWindow(View view) {

        if (i == 0) {
            // 获取自定义布局文件layout_popupwindow_tips.xml的视图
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
            pop_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        if (i == 1) {
            // 获取自定义布局文件layout_popupwindow_tips.xml的视图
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
            pop_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 返回true则touch事件被拦截，点击popupWindow范围以外不消失
                return false;
            }
        });
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.shape_pop_bg));
        // 设置好参数之后再show
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Binds every form view, registers the activity as click listener for each clickable one, and
     * builds the five dictionary popups plus the currency popup. Each popup is anchored to its
     * label and writes its pick into the shared selection fields.
     */
    @Override
    protected void initView() {
        // mCalendar is set here before the views so the date picker has a starting date even when
        // no detail is loaded.
        mCalendar = Calendar.getInstance(Locale.CHINA);
        et_target_user = (EditText) findViewById(R.id.et_target_user);
        et_user_point = (EditText) findViewById(R.id.et_user_point);
        // 自定义标题部分
        final TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(
                "项目融资",
                R.drawable.top_left_black_arrows,
                0,
                new View.OnClickListener() { // 返回

                    @Override
                    public void onClick(View v) {
                        CMDialogUtil.showDialog(AddFinancingActivity.this,
                                "提示", "确定要退出吗？", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        AddFinancingActivity.this.finish();
                                    }
                                }, null, true);
                    }
                }, null);

        mTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        tv_project_tags = (TextView) findViewById(R.id.tv_project_tags);
        tv_project_tags.setOnClickListener(this);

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

        // Each view given this as its click listener is handled by id in the switch of
        // onClickView.
        tv_build_time.setOnClickListener(this);
        ib_build_time.setOnClickListener(this);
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

        mAdapterDic1 = new DicListAdapter();
        mAdapterDic2 = new DicListAdapter();
        mAdapterDic3 = new DicListAdapter();
        mAdapterDic4 = new DicListAdapter();
        mAdapterDic44 = new DicListAdapter();
        // Round popup, backed by mAdapterDic1 and filled by the actionId 15 reply. setModal(true)
        // lets it take touches while open. A pick updates both mSelectedInfo1, used by a new
        // release, and roundId, used by a modify.
        mListPopupWindow1 = new ListPopupWindow(this);
        mListPopupWindow1.setAdapter(mAdapterDic1);
        mListPopupWindow1.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow1.setModal(true);
        mListPopupWindow1.setAnchorView(tv_round);
        mListPopupWindow1
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        DicListInfo info = (DicListInfo) mAdapterDic1
                                .getItem(position);
                        mSelectedInfo1 = info;
                        roundId = info.dicId;
                        // 更新文本
                        tv_round.setText(mSelectedInfo1.dicNameCn);
                        tv_round.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));
                        mListPopupWindow1.dismiss();
                    }
                });

        mListPopupWindow2 = new ListPopupWindow(this);
        mListPopupWindow2.setAdapter(mAdapterDic2);
        mListPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow2.setModal(true);
        mListPopupWindow2.setAnchorView(tv_project_kind);
        // Industry popup, backed by mAdapterDic2 and filled by actionId 13. A pick sets
        // mSelectedInfo2 and projectKindId and shows the picked name, where a loaded detail shows
        // the full path name.
        mListPopupWindow2
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        DicListInfo info = (DicListInfo) mAdapterDic2
                                .getItem(position);
                        mSelectedInfo2 = info;
                        projectKindId = info.dicId;
                        // 更新文本
                        tv_project_kind.setText(mSelectedInfo2.dicNameCn);
                        tv_project_kind.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));
                        mListPopupWindow2.dismiss();
                    }
                });

        mListPopupWindow3 = new ListPopupWindow(this);
        mListPopupWindow3.setAdapter(mAdapterDic3);
        mListPopupWindow3.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow3.setModal(true);
        mListPopupWindow3.setAnchorView(tv_financing_way);
        // Financing way popup, backed by mAdapterDic3 and filled by actionId 19. A pick sets
        // mSelectedInfo3 and financingWayId.
        mListPopupWindow3
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        DicListInfo info = (DicListInfo) mAdapterDic3
                                .getItem(position);
                        mSelectedInfo3 = info;
                        financingWayId = info.dicId;
                        // 更新文本
                        tv_financing_way.setText(mSelectedInfo3.dicNameCn);
                        tv_financing_way.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));
                        mListPopupWindow3.dismiss();
                    }
                });
        mListPopupWindow4 = new ListPopupWindow(this);
        mListPopupWindow4.setAdapter(mAdapterDic4);
        mListPopupWindow4.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow4.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow4.setModal(true);
        mListPopupWindow4.setAnchorView(tv_company_address);
        mListPopupWindow4
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        DicListInfo info = (DicListInfo) mAdapterDic4
                                .getItem(position);
                        // Picking a province clears the city selection, resets the city label to
                        // the grey "市" placeholder, and requests that province's cities. The city
                        // popup's list is then rebuilt from the reply.
                        mSelectedInfo4 = info;
                        mSelectedInfo44 = null;
                        // 更新文本
                        tv_company_address.setText(mSelectedInfo4.dicNameCn);
                        tv_company_address.setTextColor(getResources()
                                .getColor(R.color.main_tab_selected));
                        mListPopupWindow4.dismiss();
                        getCityList(mSelectedInfo4.dicId);
                        tv_company_address_city.setText("市");
                        tv_company_address_city.setTextColor(Color
                                .parseColor("#a6a6a6"));
                    }
                });

        mListPopupWindow44 = new ListPopupWindow(this);
        mListPopupWindow44.setAdapter(mAdapterDic44);
        mListPopupWindow44.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow44.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow44.setModal(true);
        mListPopupWindow44.setAnchorView(tv_company_address_city);
        // City popup, backed by mAdapterDic44, which the actionId 169 reply fills. A pick sets
        // mSelectedInfo44, whose dicId wins over the province's when addressId is built.
        mListPopupWindow44
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        DicListInfo info = (DicListInfo) mAdapterDic44
                                .getItem(position);
                        mSelectedInfo44 = info;
                        // 更新文本
                        tv_company_address_city
                                .setText(mSelectedInfo44.dicNameCn);
                        tv_company_address_city.setTextColor(getResources()
                                .getColor(R.color.main_tab_selected));
                        mListPopupWindow44.dismiss();
                    }
                });
        // 币种 美元currency=746，人民币currency=747
        final String[] strs = new String[]{"人民币", "美元"};
        // Currency popup backed by a fixed two-item array. Position 0 sets 747 and the "人民币"
        // label; position 1 sets 746 and the "美元" label.
        mListPopupWindow5 = new ListPopupWindow(this);
        mListPopupWindow5.setAdapter(new ArrayAdapter<String>(CMApplication.getApplicationContext(), R.layout.item_pop_list1, strs));
        mListPopupWindow5.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow5.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow5.setModal(true);
        mListPopupWindow5.setAnchorView(tv_currency);
        mListPopupWindow5
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (position == 0) {
                            currency = 747;
                            tv_currency.setText(strs[0]);
                        } else if (position == 1) {
                            currency = 746;
                            tv_currency.setText(strs[1]);
                        }
                        tv_currency.setTextColor(getResources().getColor(
                                R.color.main_tab_selected));
                        mListPopupWindow5.dismiss();
                    }
                });

    }

    private static final int REQ_IMAGE_CAMERA = 1;
    private static final int REQ_IMAGE_PHOTO = 2;

    /**
     * Drives the logo flow: camera capture or gallery pick, then crop, then resize, save and
     * upload. Every step runs inside one try block, so any exception is only printed and the flow
     * stops silently.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case PHOTOZOOM:
                    // -1 is Activity.RESULT_OK, so a cancelled crop uploads nothing.
                    if (resultCode == -1) {
                        // The cropped file at uritempFile is loaded as a bitmap resized with the
                        // argument 500 and shown in iv_logo before the upload starts.
                        photo = ImageCacheUtil.getResizedBitmap(null, null, BaseApplication.getInstance()
                                .getApplicationContext(), uritempFile,
                                500, false);
                        iv_logo.setImageBitmap(photo);
                        Time t = new Time();
                        t.setToNow();
                        // The time parts are joined without zero padding, so a month of 3 adds
                        // "3", not "03", and names differ in length. The ".png" name is what
                        // uploadFile receives.
                        String times = Integer.toString(t.year)
                                + Integer.toString(t.month + 1)
                                + Integer.toString(t.monthDay)
                                + Integer.toString(t.hour)
                                + Integer.toString(t.minute)
                                + Integer.toString(t.second);
                        String fileName = "id_picture_" + times + ".png";

                        // The bitmap is saved under that name, and its path is uploaded with
                        // fileType 0 behind a non-cancelable progress dialog. The actionId 50
                        // reply closes the dialog and stores the returned path.
                        String photoPath = FileUtil.saveBitmap(fileName, photo);
                        mProgressDialog = ProgressDialog.show(this, null,
                                "正在上传...");
                        mProgressDialog.setCancelable(false);
                        fileType = 0;
                        DaoControler.getInstance(this).uploadFile(photoPath,
                                fileName, fileType);
                    }

                    break;
                case REQUEST_CODE:

                    if (resultCode == -1) {
                        startPhotoZoom(mCaptureUri);
                    }
                    break;
                case REQ_IMAGE_PHOTO:
                    // Only the returned URI is checked, not the result code, so a cancelled pick
                    // with no data does nothing.
                    if (data != null && data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    // The file is checked for existence, so a cancelled capture that wrote nothing
                    // starts no crop.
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
        // One switch handles every registered view. The round, industry, province, city, currency
        // and way labels and their buttons share one toggle pattern: show the popup and dim the
        // window to alpha 0.3, or dismiss it if it is already showing.
        switch (v.getId()) {
            case R.id.layout_add_logo:
                showPicDialog();
                break;
            case R.id.tv_find_project:
                BaseApplication.getInstance().startActivity(
                        AddFinancingFindProjectActivity.class);
                break;

            case R.id.tv_find_company: {
                Intent intent = new Intent(
                        CMApplication.getApplicationContext(),
                        AddFinancingFindCompanyActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ib_project_kind:
            case R.id.tv_project_kind:
                // The dismiss listener puts alpha back to 1.0, so the dim is undone however the
                // popup closes: a pick, a tap outside, or the toggle.
                if (!mListPopupWindow2.isShowing()) {
                    mListPopupWindow2.show();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    mListPopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    mListPopupWindow2.dismiss();
                }
                break;

            case R.id.ib_project_tags:
            case R.id.tv_project_tags:
                showTagDialog();
                break;

            case R.id.ib_company_address:
            case R.id.tv_company_address:
                // Province popup; a pick here also triggers the city request through getCityList.
                if (!mListPopupWindow4.isShowing()) {
                    mListPopupWindow4.show();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    mListPopupWindow4.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    mListPopupWindow4.dismiss();
                }
                break;

            case R.id.tv_company_address_city:
                // The city popup opens only when the province label's text does not compare equal
                // to the placeholder "省". Otherwise a toast asks for a province first.
                if (tv_company_address.getText().equals("省")) {
                    ToastUtil.show("请选择省");
                    break;
                }
                if (!mListPopupWindow44.isShowing()) {
                    mListPopupWindow44.show();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    mListPopupWindow44.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    mListPopupWindow44.dismiss();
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
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    mListPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    mListPopupWindow1.dismiss();
                }
                break;
            case R.id.ib_currency:
            case R.id.tv_currency:
                if (!mListPopupWindow5.isShowing()) {
                    mListPopupWindow5.show();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    mListPopupWindow5.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    mListPopupWindow5.dismiss();
                }
                break;
            case R.id.ib_financing_way:
            case R.id.tv_financing_way:
                if (!mListPopupWindow3.isShowing()) {
                    mListPopupWindow3.show();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    mListPopupWindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow()
                                    .getAttributes();
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    mListPopupWindow3.dismiss();
                }
                break;
            case R.id.ib_bp_case:
                // Flips bp_value between 0 and 1 and switches the drawable, text colour and
                // "是"/"否" label to match, the same pattern a loaded detail uses.
                if (bp_value == 0) {// 关閉
                    bp_value = 1;
                    ib_bp_case
                            .setBackgroundResource(R.drawable.open_case);
                    tv_bp_tip.setTextColor(Color.BLACK);
                    tv_bp_tip.setText("是");
                } else {
                    bp_value = 0;
                    ib_bp_case
                            .setBackgroundResource(R.drawable.close_case);
                    tv_bp_tip.setTextColor(Color.GRAY);
                    tv_bp_tip.setText("否");
                }
                break;
            // i records which tip was asked for, and showInfoDialog(0) shows the BP tip dialog.
            case R.id.tv_bp_tip_pop:
                i = 0;
                showInfoDialog(0);
                break;

            case R.id.ib_fa_case:
                if (fa_value == 0) {// 关閉
                    fa_value = 1;
                    ib_fa_case
                            .setBackgroundResource(R.drawable.open_case);
                    tv_fa_tip.setTextColor(Color.BLACK);
                    tv_fa_tip.setText("是");
                } else {
                    fa_value = 0;
                    ib_fa_case
                            .setBackgroundResource(R.drawable.close_case);
                    tv_fa_tip.setTextColor(Color.GRAY);
                    tv_fa_tip.setText("否");
                }
                break;
            case R.id.tv_fa_tip_pop:
                i = 1;
                showInfoDialog(1);
                break;
            case R.id.tv_release:
                // 发布
                String statusInvestment = CurrentUserLoginData.getInstance()
                        .getStatusInvestment();
                String statusRealname = CurrentUserLoginData.getInstance()
                        .getStatusRealname();
                // Publishing needs either the investment status or the real-name status to equal
                // "1"; otherwise only the authentication dialog appears.
                boolean isAuthed = statusInvestment.equals("1") ? true : false;
                if (!isAuthed) {
                    isAuthed = statusRealname.equals("1") ? true : false;
                }
                if (!isAuthed) {
                    showAuthDialog(statusInvestment, statusRealname);
                } else {
                    // Text boxes and labels are read and trimmed here. project_light, the build
                    // time, the currency label and the two description boxes are read without
                    // trim.
                    projectName = et_project_name.getText().toString().trim();
                    companyName = et_company_name.getText().toString().trim();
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
                    String offical_website = et_offical_website.getText()
                            .toString().trim();
                    String company_address = tv_company_address.getText()
                            .toString().trim();
                    String project_light = et_project_light.getText()
                            .toString();
                    String tv_currecy = tv_currency.getText().toString();
                    String buildTime = tv_build_time.getText()
                            .toString();
                    // "Y年M月D日" becomes "Y-M-D". The placeholder "请选择时间" contains none of these
                    // characters, so it passes unchanged and the contains check below catches it.
                    buildTime = buildTime.replace("年", "-").replace("月", "-")
                            .replace("日", "");

                    // Each amount is rounded to two decimals and then reparsed, so "5" gives
                    // "5.00", then 5.0, and is sent as "5.0". The fields are assigned only when
                    // their box has text.
                    DecimalFormat myformat = new DecimalFormat("#0.00");// 保留两位小数
                    if (!CMTextUtils.isEmpty(stock_sells)) {
                        double num = Double.parseDouble(stock_sells);
                        stock_sell = String.valueOf(Double.parseDouble(myformat
                                .format(num)));
                    }
                    if (!CMTextUtils.isEmpty(financing_moneys)) {
                        double moneyNum = Double
                                .parseDouble(financing_moneys);
                        financing_money = String.valueOf(Double
                                .parseDouble(myformat.format(moneyNum)));
                    }
                    String epNeedLogo = mFileUploadinfo.filePath;
                    String epNeedTag = "";
                    // Selected tag names are joined with commas; the loop also checks that the tag
                    // list is non-null.
                    for (int i = 0; mDicTagInfoList != null && i < mDicTagInfoList.size(); i++) {
                        DicTagListInfo info = (DicTagListInfo) mDicTagInfoList
                                .get(i);
                        if (info.isSelected) {
                            epNeedTag += (info.tagNameCn + ",");
                        }
                    }
                    if (CMTextUtils.isNotEmpty(epNeedTag)) {
                        // Cutting at the last comma drops the trailing one, so "A,B," becomes
                        // "A,B".
                        int lastIndex = epNeedTag.lastIndexOf(",");
                        epNeedTag = epNeedTag.substring(0, lastIndex);
                    }
                    CMLog.i(TAG, TAG + "  epNeedTag=" + epNeedTag);
                    String targetUserDesc = et_target_user.getText().toString();
                    String userPointDesc = et_user_point.getText().toString();

                    // The checks run in a fixed order, and the first failure shows its toast and
                    // stops: project name up to 10 characters, short intro up to 20, description
                    // up to 60, industry, then at least one tag. The address and later checks
                    // follow.
                    if (TextUtils.isEmpty(projectName)) {
                        ToastUtil.show("请填写项目名称");
                    } else if (CMTextUtils.isNotEmpty(projectName)
                            && projectName.length() > 10) {
                        ToastUtil.show("项目名称不超过10个字");
                    } else if (TextUtils.isEmpty(project_light)) {
                        ToastUtil.show("请填写短介绍");
                    } else if (CMTextUtils.isNotEmpty(project_light)
                            && project_light.length() > 20) {
                        ToastUtil.show("短介绍不超过20个字");
                    } else if (!(TextUtils.isEmpty(project_introduce))
                            && project_introduce.length() > 60) {
                        ToastUtil.show("项目描述不超过60个字");
                    } else if (TextUtils.isEmpty(project_introduce)) {
                        ToastUtil.show("请填写项目描述");
                    } else if ("请选择行业领域".equals(project_kind)) {
                        ToastUtil.show("请选择行业领域");
                    } else if (CMTextUtils.isEmpty(epNeedTag)) {
                        ToastUtil.show("请选择项目标签");
                    } else {
                        // addressId stays 0 unless a province or city has been picked; a picked
                        // city wins. If provinces are loaded but cities are not, a province must
                        // be picked. If both are loaded, a city must be picked.
                        int addressId = 0;
                        if (mAdapterDic4.getCount() > 0
                                && mAdapterDic44.getCount() <= 0) {// 有省数据但没有市数据
                            if (mSelectedInfo4 == null) {
                                ToastUtil.show("请选择所在省市");
                                return;
                            }
                        }
                        if (mSelectedInfo4 != null) {
                            addressId = mSelectedInfo4.dicId;
                        }

                        if (mAdapterDic4.getCount() > 0
                                && mAdapterDic44.getCount() > 0) {// 省、市都有数据
                            if (mSelectedInfo44 == null) {
                                ToastUtil.show("请选择所在省市区级");
                                return;
                            }
                        }
                        if (mSelectedInfo44 != null) {
                            addressId = mSelectedInfo44.dicId;
                        }
                        if (CMTextUtils.isEmpty(buildTime)
                                || buildTime.contains("请选择时间")) {
                            ToastUtil.show("请选择成立时间");
                        } else if (TextUtils.isEmpty(employee_count)) {
                            ToastUtil.show("请填写团队人数");
                        } else if (TextUtils.isEmpty(targetUserDesc)) {
                            ToastUtil.show("请填写目标用户");
                        } else if (targetUserDesc.length() > 90) {
                            ToastUtil.show("请填写目标用户90字以内");
                        } else if (TextUtils.isEmpty(userPointDesc)) {
                            ToastUtil.show("请填写用户痛点");
                        } else if (userPointDesc.length() > 90) {
                            ToastUtil.show("请填写用户痛点90字以内");
                        } else if ("请选择轮次".equals(round)) {
                            ToastUtil.show("请选择轮次");
                        } else if (TextUtils.isEmpty(financing_money)) {
                            ToastUtil.show("请填写融资金额");
                        } else if (TextUtils.isEmpty(stock_sell)) {
                            ToastUtil.show("请填写股权出让");
                        } else if ("请选择币种".equals(tv_currecy)) {
                            ToastUtil.show("请选择币种");
                        } else if ("请选择融资方式".equals(financing_way)) {
                            ToastUtil.show("请选择融资方式");
                        } else if (TextUtils.isEmpty(contact)) {
                            ToastUtil.show("请填写联系人");
                        } else if ((TextUtils.isEmpty(tell) || tell.length() != 11)) {
                            ToastUtil.show("请填写有效电话号码");
                        } else if (financing_money.startsWith(".")
                                || financing_money.endsWith(".")) {
                            ToastUtil.show("融资金额不得为0");
                        } else if (!(CMTextUtils.isEmpty(financing_money))
                                && !(StringFormatUtil.isValidNumberMoney(financing_money))) {
                            ToastUtil.show("融资金额不得为0");
                        } else if (stock_sell.startsWith(".")
                                || stock_sell.endsWith(".")) {
                            ToastUtil.show("请输入0.01~99.99股权值");
                        } else if (!(CMTextUtils.isEmpty(stock_sell))
                                && !(StringFormatUtil
                                .isValidNumberEquityTransfer(stock_sell))) {
                            ToastUtil.show("请输入0.01~99.99股权值");
                        } else if (CMTextUtils.isNotEmpty(offical_website)
                                && (!CMRegFormat.isValidWebSite(offical_website))) {
                            ToastUtil.show("请输入正确网址");
                        } else {
                            // Null ids from an unused find screen become "", so the release
                            // request always gets strings.
                            if (idProject == null)
                                idProject = "";
                            if (idCompany == null)
                                idCompany = "";
                            // An empty epNeedId_edit means a new release: it sends the three
                            // mSelectedInfo dicIds, and its reply arrives as actionId 48.
                            // Otherwise it is a modify request that also sends epNeedId_edit.
                            if (CMTextUtils.isEmpty(epNeedId_edit)) {
                                DaoControler.getInstance(this).releaseFinancing(
                                        bp_value, fa_value, companyName,
                                        employee_count, offical_website,
                                        mSelectedInfo2.dicId, projectName,
                                        project_introduce, mSelectedInfo1.dicId,
                                        financing_money, stock_sell,
                                        mSelectedInfo3.dicId,
                                        financing_function, contact, tell,
                                        idProject, idCompany, project_light,
                                        currency, addressId, epNeedLogo,
                                        epNeedTag, buildTime, targetUserDesc,
                                        userPointDesc);
                            } else {// 修改融资
                                // Edit mode sends projectKindId, roundId and financingWayId, which
                                // start as the loaded detail's ids and follow the user's picks in
                                // those popups. Empty strings replace idProject and
                                // idCompany. The reply arrives as actionId 58.
                                DaoControler.getInstance(this).getModifyFinancing(
                                        bp_value, fa_value, companyName,
                                        employee_count, offical_website,
                                        projectKindId, projectName,
                                        project_introduce, roundId,
                                        financing_money, stock_sell,
                                        financingWayId,
                                        financing_function, contact, tell,
                                        "", "", project_light,
                                        currency, addressId, epNeedId_edit,
                                        epNeedLogo, epNeedTag, buildTime, targetUserDesc,
                                        userPointDesc);
                            }

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set from a loaded detail in actionId 42. The round, industry and way popups then overwrite
     * their ids on a pick; only the modify request reads these values.
     */
    private int companyAddrId;
    private int roundId;
    private int projectKindId;
    private int financingWayId;
    /**
     * The "epNeedId" intent extra. When it is non-empty the screen is in edit mode: the detail is
     * requested at start and release sends a modify request.
     */
    private String epNeedId_edit;
    EditText et_target_user;
    EditText et_user_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In edit mode the detail request is sent before the layout is set; its reply writes into
        // the views through onResponseResult's actionId 42 branch.
        epNeedId_edit = getIntent().getStringExtra("epNeedId");
        if (CMTextUtils.isNotEmpty(epNeedId_edit)) {
            DaoControler.getInstance(this).getFinancingDetails(epNeedId_edit);
        }
        setContentView(R.layout.activity_add_financing);
        // 初始化
        initView();
        // Registers for the find screens' four static observables so picks arrive in update().
        // onDestroy removes all four registrations.
        AddFinancingFindCompanyActivity.onFindCompanyObservable
                .addObserver(this);
        AddFinancingFindCompanyActivity.onFindCompanyNoObservable
                .addObserver(this);
        AddFinancingFindProjectActivity.onFindProjectObservable
                .addObserver(this);
        AddFinancingFindProjectActivity.onFindProjectNoObservable
                .addObserver(this);
        // Four dictionary requests and one tag list request fill the popups and the tag dialog.
        // Their replies reach onResponseResult through the dictionary branch and actionId 156.
        DaoControler.getInstance(this).getDicList(16, 1);
        DaoControler.getInstance(this).getDicList(7, 1);
        DaoControler.getInstance(this).getDicList(24, 1);
        DaoControler.getInstance(this).getDicList(4, 2);
        DaoControler.getInstance(this).getDicTagList(1, 1);
    }

    @Override
    protected void onDestroy() {
        // The four observables are static, so removing this activity here keeps them from holding
        // and notifying a destroyed screen.
        AddFinancingFindCompanyActivity.onFindCompanyObservable
                .deleteObserver(this);
        AddFinancingFindCompanyActivity.onFindCompanyNoObservable
                .deleteObserver(this);
        AddFinancingFindProjectActivity.onFindProjectObservable
                .deleteObserver(this);
        AddFinancingFindProjectActivity.onFindProjectNoObservable
                .deleteObserver(this);
        super.onDestroy();
    }

}
