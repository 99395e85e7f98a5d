/*
 * Runs a two-tab login screen. A ViewPager holds a verification-code page and a password page, and
 * mSelectedIndex, updated by the page listener, decides which fields userLogin reads and which
 * DaoControler request it sends. Replies arrive in onResponseResult. A successful LoginInfo either
 * opens the phone-binding screen or goes straight to saveAndFinish, which stores the result and
 * the account in CurrentUserLoginData, notifies onUserLoginObservable and closes the screen. The
 * activity also observes three other screens' observables, registered in onCreate and initView and
 * removed in onDestroy, and finishes or saves when they report success.
 */
package com.evvinor.pedata.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.AutoUserLoginControler;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.view.PagerSlidingTabStrip;
import com.evvinor.pedata.ui.view.SmsButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class LoginActivity extends BaseActivity {
    /**
     * Static, so its observers are shared across instances; saveAndFinish posts
     * TAG_ON_USER_LOGIN_SUCCESS here.
     */
    public static BaseObservable onUserLoginObservable = new BaseObservable();
    public static final String TAG_ON_USER_LOGIN_SUCCESS = "TAG_ON_USER_LOGIN_SUCCESS";
    public static final String TAG_ON_USER_LOGIN_FAILED = "TAG_ON_USER_LOGIN_FAILED";

    private Button bt_login;
    private EditText et_phone_mail;
    private EditText et_pwd;
    private EditText et_login_phone_code;
    private EditText et_login_code;
    private SmsButton bt_get_verification;
    private TextView tv_forget_pwd;
    /**
     * Account saved by saveAndFinish. The code button, code login and password login all write it,
     * so it holds whichever was set last: asking for a code for one number and then logging in by
     * password with another account saves the second.
     */
    private String phoneOfCode;

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerStrip;
    private MyViewPagerAdapter mMyViewPagerAdapter;
    List<View> viewPagerViewList;
    List<View> viewPagerViewListAdvertise;
    View viewPagerViewListView1;
    View viewPagerViewListView2;
    /**
     * Index of the shown tab, 0 for the code page and 1 for the password page, matching the add
     * order in initView; set by MyOnPageChangeListener and starting at 0 like setCurrentItem(0).
     */
    int mSelectedIndex = 0;
    /**
     * Tab labels read by getPageTitle by position, so their order must match viewPagerViewList.
     */
    String[] titles = new String[]{"验证码登录", "密码登录"};

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_verification:
                phoneOfCode = et_login_phone_code.getText().toString().trim();
                // The code request goes out only when the trimmed number is non-empty and passes
                // isChinaPhoneNo. An empty field and a malformed number get different toasts, and
                // the button state changes only on the valid path.
                if (!CMTextUtils.isEmpty(phoneOfCode)) {
                    if (CMStringFormat.isChinaPhoneNo(phoneOfCode)) {
                        bt_get_verification.setState(3);
                        DaoControler.getInstance(this).getMobileCode(phoneOfCode);
                    } else {
                        ToastUtil.show("请输入有效的手机号");
                    }
                } else {
                    ToastUtil.show("请输入手机号");
                }
                break;
            case R.id.bt_login:
                userLogin();
                break;
            case R.id.bt_register:
                BaseApplication.getInstance().startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                BaseApplication.getInstance().startActivity(FindPwdActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so pressing back does not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last LoginInfo received. saveAndFinish stores it, including when it is called later from the
     * bind-phone callback, so a successful reply must have set it first.
     */
    LoginInfo resultBaseInfo;

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Actions 1 and 123 are handled the same way. Result code 1 with error equal to
        // 0xFFFFFFFF, which is -1 as an int, counts as success. Any other error shows the server
        // message with the Chinese full stop removed, and result code 2 shows a no-network toast.
        if (actionId == 1) {
            if (requestResultCode == 1) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    resultBaseInfo = (LoginInfo) resultBase;
                    if (resultBaseInfo.error == 0xFFFFFFFF) {
                        // An isBindMobile of "0" defers saving: the bind screen opens, and
                        // saveAndFinish runs only when its observable reports TAG_ON_SUCCESS in
                        // update.
                        if (resultBaseInfo.isBindMobile.equals("0")) {
                            BaseApplication.getInstance().startActivity(BindPhoneActivity.class);
                        } else {
                            saveAndFinish();
                        }
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg.replace("。", ""), Toast.LENGTH_LONG).show();
                    }
                }

            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");

            }
        }else if (actionId == 123) {
            if (requestResultCode == 1) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    resultBaseInfo = (LoginInfo) resultBase;
                    if (resultBaseInfo.error == 0xFFFFFFFF) {
                        if (resultBaseInfo.isBindMobile.equals("0")) {
                            BaseApplication.getInstance().startActivity(BindPhoneActivity.class);
                        } else {
                            saveAndFinish();
                        }
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg.replace("。", ""), Toast.LENGTH_LONG).show();
                    }
                }

            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");

            }

        } else if (actionId == 45) {
            if (requestResultCode == 1) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // This local is a MobileCodeInfo and shadows the field, so a code-request
                        // reply only toasts whether the code was sent and leaves the stored login
                        // result unchanged.
                        MobileCodeInfo resultBaseInfo = (MobileCodeInfo) resultBase;
                        if (resultBaseInfo.error == 0xFFFFFFFF) {
                            ToastUtil.show("已发送验证码，请查收");
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBaseInfo.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (requestResultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // One update method serves all three subscriptions, so each branch checks both the payload
        // type and which observable fired. The code-login screen's tag is compared against this
        // class's TAG_ON_USER_LOGIN_SUCCESS.
        if (data instanceof String && observable == LoginCodeActivity.onUserLoginObservable) {

            String tag = (String) data;
            if (tag.equals(LoginActivity.TAG_ON_USER_LOGIN_SUCCESS)) {
                finish();
            }
        } else if (data instanceof String && observable == RegisterActivity.onRegisterOK) {

            String tag = (String) data;
            if (tag.equals(RegisterActivity.ON_REGISTER_OK_TAG)) {
                finish();
            }
        } else if (data instanceof String && observable == BindPhoneActivity.onBindPhoneActivityObservable) {//绑定手机界面的回调
            // Bind success completes the login with the resultBaseInfo and phoneOfCode kept from
            // the earlier response.
            if (((String) data).equals("TAG_ON_SUCCESS")) {
                saveAndFinish();
            }
        }
    }

    //登录点击直接调用
    private void userLogin() {
        // Tab 0 sends the phone and SMS code, and tab 1 sends the phone or mail and the password.
        // Both check only for empty input. The password path copies the account into phoneOfCode
        // before the request so that saveAndFinish stores it.
        if(mSelectedIndex==0) {
            phoneOfCode = et_login_phone_code.getText().toString().trim();
            String pwd = et_login_code.getText().toString().trim();
            if (TextUtils.isEmpty(phoneOfCode)) {
                ToastUtil.show("请输入电话号码");
            } else if (CMTextUtils.isEmpty(pwd)) {
                ToastUtil.show("请输入验证码");
            } else {
                DaoControler.getInstance(this).userLoginBySMSCode(phoneOfCode, pwd);
            }
        }else{
            String phone = et_phone_mail.getText().toString().trim();
            String pwd = et_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入电话号码或者邮箱");
            } else if (CMTextUtils.isEmpty(pwd)) {
                ToastUtil.show("请输入密码");
            } else {
                phoneOfCode = phone;
                DaoControler.getInstance(this).userLogin(phone, pwd);
            }
        }
    }

    @Override
    protected void initView() {
        // Two of the three subscriptions are made here; the bind-phone one is made in onCreate,
        // and onDestroy removes all three.
        RegisterActivity.onRegisterOK.addObserver(this);
        LoginCodeActivity.onUserLoginObservable.addObserver(this);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPagerViewList = new ArrayList<View>();

        LayoutInflater inflater = this.getLayoutInflater();
        // Both pages are inflated once and kept in viewPagerViewList. The adapter reuses these
        // same View objects, so the page fields below are looked up through these references
        // rather than through the activity layout.
        viewPagerViewListView1 = inflater.inflate(R.layout.vp_login_code, null);
        viewPagerViewListView2 = inflater.inflate(R.layout.vp_login_pwd, null);

        viewPagerViewList.add(viewPagerViewListView1);
        viewPagerViewList.add(viewPagerViewListView2);


        mMyViewPagerAdapter = new MyViewPagerAdapter(viewPagerViewList);

        mViewPager.setAdapter(mMyViewPagerAdapter);
        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        mPagerStrip = (PagerSlidingTabStrip) findViewById(R.id.viewPagerStrip);
        // The strip is bound after the adapter is set. The calls after it style the indicator and
        // tab text, with the 3 dp height and 18 dp text size converted to pixels.
        mPagerStrip.setViewPager(mViewPager);
        mPagerStrip.setShouldExpand(true);
        mPagerStrip.setIndicatorColor(Color.parseColor("#3f89ed"));
        mPagerStrip.setIndicatorHeight(CMDensityUtil.dip2px(this, 3));
        mPagerStrip.setDividerColorResource(R.color.white);
        mPagerStrip.setTextColor(Color.parseColor("#999999"));
        mPagerStrip.setSelectedTextColor(Color.parseColor("#333333"));
        mPagerStrip.setTextSize(CMDensityUtil.dip2px(this, 18));

        bt_login = (Button) findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);

        findViewById(R.id.bt_register).setOnClickListener(this);

        // view1
        bt_get_verification = (SmsButton) viewPagerViewListView1.findViewById(R.id.bt_get_verification);
        et_login_phone_code = (EditText) viewPagerViewListView1.findViewById(R.id.et_login_phone_code);
        // Both account fields are prefilled from the login phone or mail held by
        // CurrentUserLoginData.
        et_login_phone_code.setText(CurrentUserLoginData.getInstance().getLoginPhoneOrMail());

        et_login_code = (EditText) viewPagerViewListView1.findViewById(R.id.et_login_code);
        bt_get_verification.setOnClickListener(this);

        // view2
        et_phone_mail = (EditText) viewPagerViewListView2.findViewById(R.id.et_phone_mail);
        et_phone_mail.setText(CurrentUserLoginData.getInstance().getLoginPhoneOrMail());
        et_pwd = (EditText) viewPagerViewListView2.findViewById(R.id.et_pwd);
        tv_forget_pwd = (TextView) viewPagerViewListView2.findViewById(R.id.tv_forget_pwd);
        tv_forget_pwd.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BindPhoneActivity.onBindPhoneActivityObservable.addObserver(this);

        CurrentUserLoginData.getInstance().clearCurrentUserLoginData();//进入本界面时清空老的登录用户数据
        // The layout must be set before initView, whose findViewById calls read it.
        setContentView(R.layout.activity_login_all);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from all three static observables so they no longer reach it after
        // it is destroyed.
        RegisterActivity.onRegisterOK.deleteObserver(this);
        LoginCodeActivity.onUserLoginObservable.deleteObserver(this);
        BindPhoneActivity.onBindPhoneActivityObservable.deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Stores the login result and account first, then notifies observers of success, then starts
     * the background login, then finishes. resultBaseInfo and phoneOfCode must already hold the
     * successful reply and account.
     */
    void saveAndFinish() {
        CurrentUserLoginData.getInstance().saveLoginResultInfo(resultBaseInfo);
        CurrentUserLoginData.getInstance().saveLoginPhoneOrMail(phoneOfCode);
        onUserLoginObservable.notifyObservers(TAG_ON_USER_LOGIN_SUCCESS);

        //在后台自动登录到环信
        AutoUserLoginControler.getInstance().loginEasemobInBackground();

        finish();

    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view at this position; the View itself stays in mListViews for
            // reuse.
            container.removeView(mListViews.get(position));
        }


        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View v = mListViews.get(position);
            // A cached view may still be attached from an earlier instantiation. removeAllViews
            // clears every child of that old parent, so the view can be added again without an
            // already-has-parent error.
            ViewGroup vp = (ViewGroup) v.getParent();

            //先从原来的父布局中移除
            if (vp != null) {

                vp.removeAllViews();
            }

            container.addView(v, 0);


            // Returns the View itself as the page key, which isViewFromObject matches by identity.
            return mListViews.get(position);
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int index) {
            // Keeps the index that userLogin uses to choose the login path.
            mSelectedIndex = index;
        }

    }
}
