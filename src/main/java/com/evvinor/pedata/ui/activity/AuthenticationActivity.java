/*
 * Shows the user's real-name and investor verification states and opens the matching verification
 * screen on tap. onCreate copies both status strings from the CurrentUserLoginData singleton
 * before initView maps each to an icon. The values are read once, so a change while this screen is
 * open appears only after it is recreated. Clicks on the two image buttons reach onClickView
 * through this activity as listener.
 */
package com.evvinor.pedata.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 我的认证
 */
public class AuthenticationActivity extends BaseActivity {
    private ImageButton ib_autonym_authentication;
    private ImageButton ib_investor_authentication;
    private TextView tv_status_autonym;
    private TextView tv_status_investor;
    private ImageView iv_status_autonym;
    private ImageView iv_status_investor;
    private String statusInvestment;
    private String statusRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        // Must run before initView, which reads these fields to choose icons.
        statusInvestment = CurrentUserLoginData.getInstance().getStatusInvestment();
        statusRealName = CurrentUserLoginData.getInstance().getStatusRealname();
        CurrentUserLoginData.getInstance().getEasemobId();

        initView();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    protected void initView() {

        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("我的认证", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);

        ib_autonym_authentication = (ImageButton) findViewById(R.id.ib_autonym_authentication);
        ib_investor_authentication = (ImageButton) findViewById(R.id.ib_investor_authentication);
        tv_status_autonym = (TextView) findViewById(R.id.tv_status_autonym);
        tv_status_investor = (TextView) findViewById(R.id.tv_status_investor);
        iv_status_autonym = (ImageView) findViewById(R.id.iv_status_autonym);
        iv_status_investor = (ImageView) findViewById(R.id.iv_status_investor);
        // Registering the activity as listener routes both taps to onClickView.
        ib_autonym_authentication.setOnClickListener(this);
        ib_investor_authentication.setOnClickListener(this);

        //statusRealname 和 statusInvestment 0：审核中 1：通过 2：驳回
        tv_status_autonym.setVisibility(View.GONE);
        // Both status labels are hidden and both icons shown, so the text set below stays
        // invisible and the icon alone conveys the state.
        tv_status_investor.setVisibility(View.GONE);
        iv_status_autonym.setVisibility(View.VISIBLE);
        iv_status_investor.setVisibility(View.VISIBLE);

        // Example: "2" sets icon auth_2. An unknown value such as "3" empties the label and hides
        // the icon. An empty status skips this block, leaving the icon visible with its layout
        // image.
        if (CMTextUtils.isNotEmpty(statusRealName)) {
            if (statusRealName.equals("0")) {
                tv_status_autonym.setText("审核中");
                iv_status_autonym.setImageResource(R.drawable.auth_0);
            } else if (statusRealName.equals("1")) {
                tv_status_autonym.setText("已认证");
                iv_status_autonym.setImageResource(R.drawable.auth_1);
            } else if (statusRealName.equals("2")) {
                tv_status_autonym.setText("驳回");
                iv_status_autonym.setImageResource(R.drawable.auth_2);
            } else {
                tv_status_autonym.setText("");
                iv_status_autonym.setVisibility(View.GONE);
            }
        }
        // The investor status uses the same mapping on its own label and icon.
        if (CMTextUtils.isNotEmpty(statusInvestment)) {
            if (statusInvestment.equals("0")) {
                tv_status_investor.setText("审核中");
                iv_status_investor.setImageResource(R.drawable.auth_0);
            } else if (statusInvestment.equals("1")) {
                tv_status_investor.setText("已认证");
                iv_status_investor.setImageResource(R.drawable.auth_1);
            } else if (statusInvestment.equals("2")) {
                tv_status_investor.setText("驳回");
                iv_status_investor.setImageResource(R.drawable.auth_2);
            } else {
                tv_status_investor.setText("");
                iv_status_investor.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onClickView(View v) {
        // Dispatches by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.ib_autonym_authentication:
                // Opened through BaseApplication's startActivity taking a class, not this
                // activity's own startActivity.
                BaseApplication.getInstance().startActivity(AutonymAuthenticationActivity.class);
                break;
            case R.id.ib_investor_authentication:
                BaseApplication.getInstance().startActivity(InvestorAuthenticationActivity.class);
                break;
            default:
                break;
        }
    }
}
