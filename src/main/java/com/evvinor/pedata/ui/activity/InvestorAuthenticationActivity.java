/*
 * Shows the investor certification screen as two fragment pages, organization and personal,
 * stacked in one container and switched by two tab labels. onCreate builds the views and both
 * fragments, then asks DaoControler for the certification already submitted. That reply comes back
 * in onResponseResult as action 88. A personal certType switches to the personal page, and a
 * rejected status opens a dialog with the rejection reason. Every page switch goes through
 * showPage, which keeps the visible fragment and the tab colors in step.
 */
package com.evvinor.pedata.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.GetInvestorAuthenticationInfo;
import com.evvinor.pedata.ui.fragment.home.OrganizationAuthenticationFragment;
import com.evvinor.pedata.ui.fragment.home.PersonalAuthenticationFragment;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 投资人认证：机构投资人（OrganizationAuthenticationFragment）和个人投资人（PersonalAuthenticationFragment）两页。
 * 打开时取已提交的认证（88），按它的 certType 选中对应的一页，被驳回时显示驳回原因。
 */
public class InvestorAuthenticationActivity extends BaseActivity {

    /** 个人投资人的认证类型（机构为 1） */
    private static final int CERT_TYPE_PERSON = 2;

    /**
     * Tab labels whose text color marks which page is showing; they are only recolored through
     * updateTabs.
     */
    private TextView tv_tab_org;
    private TextView tv_tab_person;
    /**
     * Both fragments live as long as the activity and are only shown or hidden, never replaced, so
     * each keeps its filled-in form when the user switches tabs.
     */
    private OrganizationAuthenticationFragment mOrgFragment;
    private PersonalAuthenticationFragment mPersonFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_authentication);
        initView();
        // The request is sent after initView because its reply may call showPage, which needs the
        // fragments and tab views to exist already.
        DaoControler.getInstance(this).getInvestorAuthentication();
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("投资人认证", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        tv_tab_org = (TextView) findViewById(R.id.tv_tab_org);
        tv_tab_person = (TextView) findViewById(R.id.tv_tab_person);
        tv_tab_org.setOnClickListener(this);
        tv_tab_person.setOnClickListener(this);

        mOrgFragment = new OrganizationAuthenticationFragment();
        mPersonFragment = new PersonalAuthenticationFragment();
        // Both fragments go into the same container in one transaction with the personal one
        // hidden, so the organization page is the default until the server reply says otherwise.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_authentication, mOrgFragment)
                .add(R.id.fl_authentication, mPersonFragment)
                .hide(mPersonFragment)
                .commit();
        // Colors the tabs to match the organization page that the transaction above leaves
        // visible.
        updateTabs(true);
    }

    /**
     * 显示机构页或个人页
     */
    private void showPage(boolean isOrg) {
        // Each switch commits a new transaction that shows one fragment and hides the other;
        // tapping the tab that is already active just shows the same page again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment show = isOrg ? mOrgFragment : mPersonFragment;
        Fragment hide = isOrg ? mPersonFragment : mOrgFragment;
        transaction.show(show).hide(hide).commit();
        updateTabs(isOrg);
    }

    private void updateTabs(boolean isOrg) {
        // The two calls mirror each other, so exactly one tab carries the active color at any
        // time.
        tv_tab_org.setTextColor(isOrg ? Color.parseColor("#ff9815") : Color.parseColor("#666666"));
        tv_tab_person.setTextColor(isOrg ? Color.parseColor("#666666") : Color.parseColor("#ff9815"));
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_org:
                showPage(true);
                break;
            case R.id.tv_tab_person:
                showPage(false);
                break;
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Only the certification query (88) is handled; result code 1 means a reply arrived and 2
        // means no network.
        if (actionId == 88) {
            if (requestResultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    GetInvestorAuthenticationInfo info = (GetInvestorAuthenticationInfo) resultInfoList.get(0);
                    // error -1 marks success; any other value toasts the server's msg and leaves
                    // the default page.
                    if (info.error == -1) {
                        CMLog.i(TAG, "investor certType=" + info.certType + " status=" + info.status);
                        // Any certType other than 2, including the organization value 1, leaves
                        // the organization page showing.
                        if (info.certType == CERT_TYPE_PERSON) {
                            showPage(false);
                        }
                        // status 0：审核中 1：通过 2：驳回
                        if (info.status == 2) {
                            // Only a rejected status opens the dialog; pending and approved
                            // certifications leave the page without a prompt.
                            CMDialogUtil.showDialog(this, "认证被驳回", info.verifyDesc, null, null, false);
                        }
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), info.msg, Toast.LENGTH_LONG).show();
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
