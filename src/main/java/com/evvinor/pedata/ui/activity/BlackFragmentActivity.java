/*
 * Hosts one full-screen fragment chosen by the "fragment_type" intent extra. onCreate reads the
 * extra, and initView calls setDefaultFragment, which picks the fragment and its title. initView
 * then builds the title bar with that title. The right title-bar button appears and acts only for
 * the financing type, where it checks the user's real-name status before allowing a new financing
 * entry.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.common.util.CMDialogUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.ui.activity.report.SeasonReportFragment;
import com.evvinor.pedata.ui.fragment.home.InvestmentFinancingFragmentSB;
import com.evvinor.pedata.ui.fragment.home.WebFragment10;
import com.evvinor.pedata.ui.fragment.home.WebFragment11;
import com.evvinor.pedata.ui.fragment.report.ReportQKFragment;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 根据 fragment_type 承载不同Fragment的Activity
 */

public class BlackFragmentActivity extends BaseActivity {

    /**
     * mType comes from the intent in onCreate. mTitle is filled by setDefaultFragment and must be
     * set before the title bar reads it.
     */
    String mType;
    String mTitle;
    FragmentManager manager;
    Fragment fragment = null;

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Maps each of the five recognized type strings to a new fragment and title, then puts that
     * fragment into ll_fragment_id with a single replace-and-commit transaction.
     */
    private void setDefaultFragment() {

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (mType.equals("InvestmentFinancingFragment")) {                  //融资需求
            fragment = new InvestmentFinancingFragmentSB();
            mTitle = "融资需求";
        } else if (mType.equals("DataRankFragment_0")) {
            fragment = new WebFragment10();
            mTitle = "行业数据统计";
        } else if (mType.equals("DataRankFragment_1")) {
            fragment = new WebFragment11();
            mTitle = "投资数据统计";
        } else if (mType.equals("SeasonReportFragment")) {
            fragment = new SeasonReportFragment();
            mTitle = "清科数据";
        } else if (mType.equals("ReportQKFragment")) {
            fragment = new ReportQKFragment();
            mTitle = "清科报告";
        }

        transaction.replace(R.id.ll_fragment_id, fragment);

        transaction.commit();

    }

    /**
     * Only a real-name status of exactly "1" counts as authenticated. That case opens
     * AddFinancingActivity; any other value shows the authentication prompt.
     */
    public void handleInvestClick() {
        String statusInvestment = CurrentUserLoginData.getInstance().getStatusInvestment();
        String statusRealname = CurrentUserLoginData.getInstance().getStatusRealname();
        boolean isAuthed = statusRealname.equals("1");
        if (!isAuthed) {
            // 未认证用户
            showAuthDialog(statusInvestment, statusRealname);
        } else {
            // 已认证用户
            BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
        }
    }

    private void showAuthDialog(String statusInvestment, String statusRealname) {
        // Confirming opens AutonymAuthenticationActivity. The cancel listener is null, so
        // cancelling only closes the dialog.
        CMDialogUtil.showDialog(this, "未进行企业认证的用户不能发布融资哦，请先认证", "去认证吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlackFragmentActivity.this, AutonymAuthenticationActivity.class);
                startActivity(intent);
            }
        }, null, true);
    }

    @Override
    protected void initView() {

        // Must run before the title bar is built, because it sets mTitle.
        setDefaultFragment();

        //右上角的按钮只有在融资需求页面显示
        int rightRes = -1;
        // rightRes stays -1 for every other type, so only the financing page gets a right-hand
        // icon.
        if (mType.equals("InvestmentFinancingFragment")) {
            rightRes = R.drawable.just_invest;
        }

        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(
                mTitle,
                R.drawable.top_left_black_arrows,
                rightRes,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same type check guards the click, so the right button does nothing
                        // on the other pages.
                        if (mType.equals("InvestmentFinancingFragment")) {
                            handleInvestClick();
                        }
                    }
                }
        );

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which branches on mType with equals.
        mType = getIntent().getStringExtra("fragment_type");
        setContentView(R.layout.activity_black);
        initView();
    }

    @Override
    protected void onDestroy() {
        fragment = null;
        super.onDestroy();
    }
}
