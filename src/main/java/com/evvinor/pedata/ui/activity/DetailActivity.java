/*
 * Shows one detail page in a WebFragment above a bottom bar whose buttons are shown or hidden by a
 * type string from the launching Intent. onCreate reads the type, id, title and unOpenUrl extras.
 * initView adds the fragment and wires the buttons, then initBottomView may take the id and type
 * from the fragment before setting visibility. Share and message clicks go to the fragment;
 * comment opens CommentActivity with a numeric event type; purchase opens DataBuyActivity; the
 * finance row opens this activity again on a fixed H5 page. Network results for action ids 65, 66
 * and 68 become toasts, and 66 also collects data ids.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.ShareInfo;
import com.evvinor.pedata.ui.activity.buy.DataBuyActivity;
import com.evvinor.pedata.ui.fragment.home.WebFragment;
import com.evvinor.pedata.util.ShareContentUtil;
import com.evvinor.pedata.util.UrlUtil;

import java.util.List;
import java.util.Observable;

public class DetailActivity extends BaseActivity {
    public static final String TAG = "DetailActivity";


    /**
     * Keys of the launching Intent's extras; for the finance row the id key carries a full H5 URL
     * rather than a record id.
     */
    public static final String ACTION_NAME_TYPE = "ACTION_NAME_TYPE";
    public static final String ACTION_NAME_EVENT_BARCODE_IMAGE = "ACTION_NAME_EVENT_BARCODE_IMAGE";
    public static final String ACTION_NAME_EVENT_ID = "ACTION_NAME_EVENT_ID";
    public static final String ACTION_NAME_TYPE_TITLE = "ACTION_NAME_TYPE_TITLE";
    public static final String ACTION_NAME_TYPE_IPO = "ACTION_NAME_TYPE_IPO";

    /**
     * Values of the type extra; initBottomView and goToCommentActivity compare them with equals,
     * except the OPENORGBASIC...INFOVIEW ones, which the report-tab check matches with contains,
     * so any type string that includes one of them also hides that tab.
     */
    public static final String ACTION_NAME_TYPE_EXIT = "ACTION_NAME_TYPE_EXIT";
    public static final String ACTION_NAME_TYPE_INVEST = "ACTION_NAME_TYPE_INVEST";
    public static final String ACTION_NAME_TYPE_MA = "ACTION_NAME_TYPE_MA";
    public static final String ACTION_NAME_TYPE_FINANCING = "ACTION_NAME_TYPE_FINANCING";
    public static final String ACTION_NAME_TYPE_PROJECT = "ACTION_NAME_TYPE_PROJECT";
    public static final String ACTION_NAME_TYPE_QCC = "ACTION_NAME_TYPE_QCC";
    public static final String ACTION_NAME_TYPE_EP = "ACTION_NAME_TYPE_EP";
    public static final String ACTION_NAME_TYPE_SP = "ACTION_NAME_TYPE_SP";
    public static final String ACTION_NAME_TYPE_LP = "ACTION_NAME_TYPE_LP";
    public static final String ACTION_NAME_TYPE_APP = "ACTION_NAME_TYPE_APP";
    public static final String ACTION_NAME_TYPE_EP_NEED = "ACTION_NAME_TYPE_EP_NEED";
    public static final String ACTION_NAME_TYPE_ORG = "ACTION_NAME_TYPE_ORG";
    public static final String ACTION_NAME_TYPE_PERSON = "ACTION_NAME_TYPE_PERSON";
    public static final String ACTION_NAME_TYPE_FUND = "ACTION_NAME_TYPE_FUND";
    public static final String ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW = "ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW";

    public static final String ACTION_NAME_TYPE_ITCOMPANY = "ACTION_NAME_TYPE_ITCOMPANY";
    public static final String ACTION_NAME_TYPE_ITJUZI_INVEST = "ACTION_NAME_TYPE_ITJUZI_INVEST";
    public static final String ACTION_NAME_TYPE_OPENORGBASICVIEW = "ACTION_NAME_TYPE_OPENORGBASICVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW";
    public static final String ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW = "ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW";
    public static final String ACTION_NAME_TYPE_SHOW_JUST = "ACTION_NAME_TYPE_SHOW_JUST";
    public static final String ACTION_NAME_TYPE_SHOW_JUST_WEB_PAY = "ACTION_NAME_TYPE_SHOW_JUST_WEB_PAY";
    public static final String ACTION_NAME_TYPE_FUND_GOVERMENT = "ACTION_NAME_TYPE_FUND_GOVERMENT";
    public static final String ACTION_NAME_TYPE_P2P = "ACTION_NAME_TYPE_P2P";


    /**
     * Stays null until setShareInfo is called, and showShareDialog does nothing while it is null.
     */
    private ShareInfo mShareInfo = null;
    /**
     * Created only in addFragment; the click handlers, initBottomView and onKeyDown all call into
     * it.
     */
    WebFragment fragment;
    private View ib_share2;
    private View ib_comment;
    private String mType;
    private String mId;

    /**
     * Comma-separated data ids appended by action 66; it is never cleared, so each later response
     * of that action adds to the same string.
     */
    private String myCollects ="";
    private CollectListInfo collectInfo;
    /**
     * Kept as a field, so when no branch in goToCommentActivity matches, the code from an earlier
     * call, or null on the first call, is sent.
     */
    private String type;
    private int i;
    private int clickFlag=1;
    private int stateInfo;
    private String dataIdInfo;
    /**
     * onCreate replaces this default with the title extra whenever an Intent is present, and
     * getStringExtra gives null when that extra is absent.
     */
    private String mTitle = "详情";

    /**
     * Read from the int extra "unOpenUrl" with default 0; the finance row launches with 1.
     */
    private int mUnOpenUrl;

    private View ib_purchase;

    private View ib_message;
    private View rl_report_tab;

    View layout_finance;

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    public int getUnOpenUrl(){
        return mUnOpenUrl;
    }

    public String getInfoType() {
        return mType;
    }

    public String getInfoId() {
        return mId;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    public String getBarTitle() {
        return mTitle;
    }

    public void setBarTitle(String title) {
        this.mTitle = title;
    }

    /**
     * FragmentTransaction.commit only schedules the add, but the fragment object is assigned at
     * once, so its methods can be called straight after this returns.
     */
    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fragment = new WebFragment();
        transaction.add(R.id.ll_fragment_id, fragment);
        transaction.commit();
    }

    /**
     * Only the five views registered in initView have this activity as their listener, so only
     * their ids reach this switch.
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ib_share2:
                // Only asks the fragment for its share data; this class shows the dialog only
                // through showShareDialog once mShareInfo has been set.
                fragment.getJSData();
                break;
            case R.id.ib_message:
                fragment.getChatMessageByJS();
                break;
            case R.id.ib_comment:
                goToCommentActivity();
                break;
            case R.id.ib_purchase:
                Intent intent = new Intent();
                intent.setClass(this, DataBuyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Sends the current id and type, which initBottomView may already have replaced
                // with the fragment's values.
                intent.putExtra("dataId", mId);
                intent.putExtra("dataType", mType);
                startActivity(intent);
                break;

            case R.id.layout_finance :
                // The relative page path is turned into a full URL by UrlUtil.getUrlofH5 and sent
                // as the event id; with type SHOW_JUST the new instance hides its report tab, and
                // unOpenUrl is set to 1.
                final String urlFinanceCustom = "pages/events/ep_finance_custom.html";
                Intent next = new Intent();
                next.setClass(this, DetailActivity.class);
                next.putExtra(ACTION_NAME_TYPE, ACTION_NAME_TYPE_SHOW_JUST);
                next.putExtra(ACTION_NAME_EVENT_ID,
                        UrlUtil.getUrlofH5(urlFinanceCustom));
                next.putExtra(ACTION_NAME_TYPE_TITLE, "企业财务数据");
                next.putExtra("unOpenUrl",1);
                startActivity(next);
                break;
        }
    }

    @Override
    protected void initView() {
        // The fragment must exist before initBottomView runs, which onCreate calls right after
        // this method.
        addFragment();

        layout_finance = findViewById(R.id.layout_finance);
        ib_comment = findViewById(R.id.ib_comment);
        ib_purchase = findViewById(R.id.ib_purchase);
        ib_share2 = findViewById(R.id.ib_share2);

        ib_message = findViewById(R.id.ib_message);
        rl_report_tab = findViewById(R.id.rl_report_tab);

        // This activity is the listener for all five views, so each click goes through
        // onClickView.
        layout_finance.setOnClickListener(this);
        ib_purchase.setOnClickListener(this);
        ib_comment.setOnClickListener(this);
        ib_message.setOnClickListener(this);
        ib_share2.setOnClickListener(this);
    }

    /**
     * Maps mType to the numeric type code CommentActivity expects, e.g. ACTION_NAME_TYPE_IPO gives
     * "1" and both FINANCING and EP_NEED give "11"; mType must be non-null here.
     */
    public void goToCommentActivity() {
        Intent intent = new Intent(CMApplication.getApplicationContext(), CommentActivity.class);
        if (mType.equals(ACTION_NAME_TYPE_IPO)) {
            type = "1";
        } else if (mType.equals(ACTION_NAME_TYPE_EXIT)) {
            type = "2";
        } else if (mType.equals(ACTION_NAME_TYPE_INVEST)) {
            type = "3";
        } else if (mType.equals(ACTION_NAME_TYPE_MA)) {
            type = "4";
        } else if (mType.equals(ACTION_NAME_TYPE_MA)) {
            type = "5";
        } else if (mType.equals(ACTION_NAME_TYPE_ORG)) {
            type = "8";
        } else if (mType.equals(ACTION_NAME_TYPE_PERSON)) {
            type = "9";
        } else if (mType.equals(ACTION_NAME_TYPE_FUND)) {
            type = "10";
        } else if (mType.equals(ACTION_NAME_TYPE_FINANCING)||mType.equals(ACTION_NAME_TYPE_EP_NEED)) {
            type = "11";
        }
        intent.putExtra("eventId", mId);
        intent.putExtra("eventType", type);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the bottom-bar views by id.
        setContentView(R.layout.activity_detail);

        Intent intent = getIntent();
        // The type extra is needed, because initBottomView calls equals and contains on mType with
        // no null check.
        if (intent != null) {
            mType = intent.getStringExtra(ACTION_NAME_TYPE);
            mId = intent.getStringExtra(ACTION_NAME_EVENT_ID);
            mTitle = intent.getStringExtra(ACTION_NAME_TYPE_TITLE);
            mUnOpenUrl=intent.getIntExtra("unOpenUrl",0);
        }
        initView();
        initBottomView();
    }

    /**
     * Decides each bottom-bar control from mType; for example, type EP keeps the report tab
     * visible, hides the message, purchase and comment buttons, and shows the finance row.
     */
    public void initBottomView() {
        // Non-null values reported by the fragment override the id and type taken from the Intent,
        // and every later click and visibility decision uses them.
        if (fragment.getDetailId() != null) {
            mId = fragment.getDetailId();
        }

        if (fragment.getDetailType() != null) {
            mType = fragment.getDetailType();
        }

        if ((mType.contains(ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW) || mType.contains(ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW)
                || mType.contains(ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW) || mType.contains(ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW)
                || mType.contains(ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW) ||mType.contains(ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW)
                || mType.contains(ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW) || mType.contains(ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW)
                || mType.equals(ACTION_NAME_TYPE_SHOW_JUST) ||mType.equals(ACTION_NAME_TYPE_FUND_GOVERMENT))
        ) {
            rl_report_tab.setVisibility(View.GONE);
        } else {
            rl_report_tab.setVisibility(View.VISIBLE);
        }

        // Hidden first and then shown again only for EP_NEED, so every other type leaves the
        // message button hidden.
        ib_message.setVisibility(View.GONE);
        if (mType.equals(ACTION_NAME_TYPE_EP_NEED)) {
            ib_message.setVisibility(View.VISIBLE);
        }

        // The purchase button is shown only for organisation and person details.
        if (mType.equals(ACTION_NAME_TYPE_ORG) || mType.equals(ACTION_NAME_TYPE_PERSON)) {
            ib_purchase.setVisibility(View.VISIBLE);
        } else {
            ib_purchase.setVisibility(View.GONE);
        }

        // Comment is hidden for the project, company and org-basic types listed here and shown for
        // every other type.
        if (mType.equals(ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW) || mType.equals(ACTION_NAME_TYPE_OPENORGBASICVIEW) ||
                mType.equals(ACTION_NAME_TYPE_QCC) || mType.equals(ACTION_NAME_TYPE_EP) || mType.equals(ACTION_NAME_TYPE_SP)
                || mType.equals(ACTION_NAME_TYPE_LP) ||mType.equals(ACTION_NAME_TYPE_APP) ||mType.equals(ACTION_NAME_TYPE_PROJECT)) {
            ib_comment.setVisibility(View.GONE);
        } else {
            ib_comment.setVisibility(View.VISIBLE);
        }

        // The finance row is shown for just three types: OPENORGBASICVIEW, QCC and EP.
        if (mType.equals(ACTION_NAME_TYPE_OPENORGBASICVIEW) ||
                mType.equals(ACTION_NAME_TYPE_QCC) || mType.equals(ACTION_NAME_TYPE_EP) ){
            layout_finance.setVisibility(View.VISIBLE);
        } else {
            layout_finance.setVisibility(View.GONE);
        }

    }

    /**
     * The share text comes from ShareContentUtil built from the share data stored by setShareInfo.
     */
    public void showShareDialog() {
        if (mShareInfo != null) {
            CMShareDialog.showAlert(DetailActivity.this, ShareContentUtil.getShareContentFromJSShareInfo(mShareInfo), null);
        }
    }

    /**
     * Every key goes to the fragment while it exists, and the method then returns true so default
     * key handling is skipped; any key for which the fragment returns false finishes the activity.
     * With no fragment it returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bProcessed = false;
        if (fragment instanceof WebFragment) {
            bProcessed = true;
            boolean canGoBack = fragment.onKeyDown(keyCode, event);
            if (!canGoBack) {
                finish();
            }
        }
        return bProcessed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object arg) {
    }

    /**
     * For each action, state 1 is a finished request whose first item carries error and msg, and
     * state 2 is no network; other states are ignored.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultState, int flag) {
        if (actionId == 65) {
            if (requestResultState == 1) {
                // Reads index 0 without a size or null check, so action 65 needs a non-empty list.
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    // error -1 is the success branch and its msg goes through ToastUtil; any other
                    // error shows msg as a long system Toast.
                    if (resultBase.error == -1) {
                        AddCollectInfo addInfo = (AddCollectInfo) resultBase;
                        ToastUtil.show(resultBase.msg);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestResultState == 2) {
                ToastUtil.show("网络异常，当前无可用网络");
            }

        } else if (actionId == 68) {
            if (requestResultState == 1) {
                // Unlike action 65, this branch checks for a null or empty list before reading the
                // first item.
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            AddCollectInfo addInfo = (AddCollectInfo) resultBase;
                            ToastUtil.show(addInfo.msg);
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }

            } else if (requestResultState == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }

        } else if (actionId == 66) {
            if (requestResultState == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            // Every item is cast to CollectListInfo and its dataId appended with a
                            // trailing comma, e.g. ids 12 and 34 make "12,34,".
                            for (BaseInfo info : resultInfoList) {
                                collectInfo = (CollectListInfo) info;
                                myCollects += collectInfo.dataId + ",";
                            }
                            // Takes the state of the last item in the list; return skips the error
                            // toast below.
                            stateInfo = collectInfo.state;
                            return;
                        }
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }

            } else if (requestResultState == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }
}
