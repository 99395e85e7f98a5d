/*
 * Collects a second-step registration form and sends it only after every field passes local
 * checks. onCreate builds the views first and then asks for two dictionaries. Their responses fill
 * the organisation-type radio group and the attention checkbox list, and each new view carries its
 * dicId as its tag. commit reads those tags back, validates the form and submits it. A response
 * for action 100 shows the server message and closes the page when its first result reports error
 * -1.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.DicItjuziBaseListInfo;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 注册第二步（PC客户端申请）：邮箱、机构类型、公司、职位、关注内容，提交到 userSavePCApply。
 * 机构类型（action 101）和关注内容（action 102）来自字典。
 * <p>
 * 注册后由主界面打开时带 INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN=true：标题栏右上角显示“跳过”，
 * 代替左上角的返回。
 */
public class RegisterSecondStepActivity extends BaseActivity {
    /**
     * Boolean intent extra read in initView. When it is true, the title bar shows the skip image
     * on the right and no back arrow. Either button only finishes the page.
     */
    public static final String INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN = "INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN";

    private EditText et_second_step_email;
    private EditText et_second_step_company;
    private EditText et_second_step_duty;
    /**
     * Filled at runtime from action 101. Each RadioButton's tag holds a dicId string.
     */
    private RadioGroup rg_second_step_org_type;
    /**
     * Filled from action 102 with CheckBoxes only. commit casts every child to CheckBox, so
     * nothing else may be added here.
     */
    private LinearLayout ll_second_step_attention;
    private Button bt_second_step_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second_step);
        initView();
        // The dictionary loads come after initView because their responses write into the
        // containers that initView looks up.
        DaoControler.getInstance(this).getDicOrgType();
        DaoControler.getInstance(this).getDicAttenContentType();
    }

    @Override
    protected void initView() {
        // Skip and back share this listener. Skipping just closes the page and submits nothing.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        if (getIntent().getBooleanExtra(INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN, false)) {
            titleView.initSubView("完善资料", 0, R.drawable.text_skip_button, null, closeListener);
        } else {
            titleView.initSubView("完善资料", R.drawable.top_left_black_arrows, 0, closeListener, null);
        }

        et_second_step_email = (EditText) findViewById(R.id.et_second_step_email);
        et_second_step_company = (EditText) findViewById(R.id.et_second_step_company);
        et_second_step_duty = (EditText) findViewById(R.id.et_second_step_duty);
        rg_second_step_org_type = (RadioGroup) findViewById(R.id.rg_second_step_org_type);
        ll_second_step_attention = (LinearLayout) findViewById(R.id.ll_second_step_attention);
        bt_second_step_commit = (Button) findViewById(R.id.bt_second_step_commit);
        bt_second_step_commit.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_second_step_commit:
                commit();
                break;
        }
    }

    /**
     * 机构类型为选中项的 dicId；关注内容为勾选项的 dicId，以逗号分隔
     */
    private void commit() {
        String email = et_second_step_email.getText().toString().trim();
        String companyName = et_second_step_company.getText().toString().trim();
        String dutyName = et_second_step_duty.getText().toString().trim();
        String orgType = null;
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1) returns
        // null. In that case orgType stays null and the later empty check reports it.
        View checkedOrgType = rg_second_step_org_type.findViewById(rg_second_step_org_type.getCheckedRadioButtonId());
        if (checkedOrgType != null) {
            orgType = (String) checkedOrgType.getTag();
        }
        StringBuilder attentionContent = new StringBuilder();
        // Joins the tags of the checked boxes in child order. For example, checked tags 3 and 7
        // give "3,7". With no box checked, the builder stays empty.
        for (int i = 0; i < ll_second_step_attention.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) ll_second_step_attention.getChildAt(i);
            if (checkBox.isChecked()) {
                if (attentionContent.length() > 0) {
                    attentionContent.append(",");
                }
                attentionContent.append((String) checkBox.getTag());
            }
        }

        // Checks run in form order, and only the first failing one is shown. The request is sent
        // only when all five pass.
        if (!CMRegFormat.isValidMail(email)) {
            ToastUtil.show("请输入有效的邮箱");
        } else if (CMTextUtils.isEmpty(orgType)) {
            ToastUtil.show("请选择机构类型");
        } else if (CMTextUtils.isEmpty(companyName)) {
            ToastUtil.show("请输入公司名称");
        } else if (CMTextUtils.isEmpty(dutyName)) {
            ToastUtil.show("请输入职位");
        } else if (attentionContent.length() == 0) {
            ToastUtil.show("请选择关注内容");
        } else {
            DaoControler.getInstance(this).userSavePCApply(email, orgType, companyName, dutyName,
                    attentionContent.toString());
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Only result code 1 fills the options and 2 shows the offline toast. Any other code
        // leaves the current views untouched.
        if (actionId == 101) {
            if (requestResultCode == 1) {
                // Clearing first means a repeated response replaces the options instead of
                // appending duplicates. Any previously checked choice is lost.
                rg_second_step_org_type.removeAllViews();
                for (BaseInfo info : resultInfoList) {
                    if (info.error == -1) {
                        DicItjuziBaseListInfo dic = (DicItjuziBaseListInfo) info;
                        RadioButton radioButton = new RadioButton(this);
                        // A unique id is needed because getCheckedRadioButtonId reports the
                        // checked button by id, and commit looks the button up again with it.
                        radioButton.setId(View.generateViewId());
                        radioButton.setText(dic.dicNameCn);
                        radioButton.setTag(dic.dicId);
                        rg_second_step_org_type.addView(radioButton);
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 102) {
            if (requestResultCode == 1) {
                ll_second_step_attention.removeAllViews();
                for (BaseInfo info : resultInfoList) {
                    if (info.error == -1) {
                        DicItjuziBaseListInfo dic = (DicItjuziBaseListInfo) info;
                        CheckBox checkBox = new CheckBox(this);
                        checkBox.setText(dic.dicNameCn);
                        checkBox.setTag(dic.dicId);
                        ll_second_step_attention.addView(checkBox);
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 100) {
            if (requestResultCode == 1) {
                // An empty list shows nothing. Otherwise the server message is always toasted, and
                // the page closes only on error -1.
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    ToastUtil.show(resultBase.msg);
                    if (resultBase.error == -1) {
                        finish();
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
