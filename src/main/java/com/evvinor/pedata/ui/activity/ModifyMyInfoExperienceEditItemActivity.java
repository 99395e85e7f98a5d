/*
 * Adds or edits one work-experience entry. The presence of an ehId extra chooses between the two,
 * which changes both the title and the request sent on save. The form is prefilled from intent
 * extras, which are simply absent when adding. Saving checks the required company and position
 * fields and then calls DaoControler. The reply arrives in onResponseResult as action 75 or 78,
 * and only a successful reply closes the screen.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 添加或修改一条工作经历
 * <p>
 * UpdateGetExperienceAdapter 修改时传入 ehId、startDate、endDate、companyName、positionName、
 * experienceIntroduce；没有 ehId 时是添加。保存成功（75 添加 / 78 修改）后关闭，名片页回来时重取经历。
 */
public class ModifyMyInfoExperienceEditItemActivity extends BaseActivity {

    private EditText et_start_date;
    private EditText et_end_date;
    private EditText et_company_name;
    private EditText et_position_name;
    private EditText et_experience_introduce;
    /**
     * Read in onCreate before initView, because both the title and saveExperience branch on it; an
     * empty or missing value means add.
     */
    private String ehId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_experience_edit_item);
        ehId = getIntent().getStringExtra("ehId");
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // The right-hand button shows the save image, and tapping it runs saveExperience.
        titleView.initSubView(CMTextUtils.isEmpty(ehId) ? "添加工作经历" : "修改工作经历",
                R.drawable.top_left_black_arrows, R.drawable.text_save_button,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveExperience();
                    }
                });

        et_start_date = (EditText) findViewById(R.id.et_start_date);
        et_end_date = (EditText) findViewById(R.id.et_end_date);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        et_position_name = (EditText) findViewById(R.id.et_position_name);
        et_experience_introduce = (EditText) findViewById(R.id.et_experience_introduce);

        Intent intent = getIntent();
        // A missing extra leaves the field empty, so the add case starts with a blank form.
        et_start_date.setText(intent.getStringExtra("startDate"));
        et_end_date.setText(intent.getStringExtra("endDate"));
        et_company_name.setText(intent.getStringExtra("companyName"));
        et_position_name.setText(intent.getStringExtra("positionName"));
        et_experience_introduce.setText(intent.getStringExtra("experienceIntroduce"));
    }

    private void saveExperience() {
        // Dates and the introduction are optional and are sent as typed, possibly empty; only
        // company and position are required.
        String startTime = et_start_date.getText().toString().trim();
        String endTime = et_end_date.getText().toString().trim();
        String subject = et_company_name.getText().toString().trim();
        String dutyName = et_position_name.getText().toString().trim();
        String content = et_experience_introduce.getText().toString().trim();
        if (CMTextUtils.isEmpty(subject)) {
            ToastUtil.show("请填写公司名称");
        } else if (CMTextUtils.isEmpty(dutyName)) {
            ToastUtil.show("请填写职位");
        } else if (CMTextUtils.isEmpty(ehId)) {
            // Add path: no id is sent and the server creates the entry, replying as 75.
            DaoControler.getInstance(this).updateAddExperience(subject, dutyName, content, startTime, endTime);
        } else {
            // Modify path sends the existing id first and gets its reply as 78.
            DaoControler.getInstance(this).updateModifyExperience(ehId, subject, dutyName, content, startTime,
                    endTime);
        }
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // Add and modify share this handler, so replies for any other action are ignored.
        if (actionId != 75 && actionId != 78) {
            return;
        }
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        if (requestResultCode == 1) {
            if (resultInfoList != null && resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase.error == -1) {
                    // Success toasts the server message and closes; the card page fetches its list
                    // again when it resumes.
                    ToastUtil.show(resultBase.msg);
                    finish();
                } else {
                    // On failure the screen stays open with the input intact, so the user can
                    // correct it and save again.
                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
        }
    }
}
