/*
 * Shows a paged list of paid reports filtered by the report type, date, language and special
 * values passed in the launching Intent. Each page is requested from DaoControler with this
 * screen's pageFlag, and the result comes back through onResponseResult, which replaces the
 * adapter on page 0 and appends to it on later pages. Pull-to-refresh and load-more share the
 * isLoading, mCurPage and mTotal state. The activity also observes a timeline refresh and three
 * payment observables, and it drops all of these registrations in onDestroy.
 */
package com.evvinor.pedata.ui.activity.report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.controller.PayAliControler;
import com.evvinor.pedata.controller.PayLianLianControler;
import com.evvinor.pedata.controller.PayWeiXinControler;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.timeline.TimelineRetweetActivity;
import com.evvinor.pedata.ui.adapter.ReportListPayAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * @description 精品报告Activity
 */
public class ReportGoodsActivity extends BaseActivity implements RequestResultListener, Observer,
        XListView.IXListViewListener {

    private final static String TAG = "ReportGoodsActivity";
    private XListView mXListView;
    private ProgressDialog mProgressDialog;

    private ReportListPayAdapter mAdapter;
    /**
     * Zero-based index of the page last requested. onLoadMore raises it before asking, and
     * onResponseResult lowers it again when that request fails, so the next load-more retries the
     * same page.
     */
    private int mCurPage = 0;
    /**
     * Total item count taken from the first result of each successful response. Until then it is
     * 0, and with 0 the bound check in onLoadMore (0 <= 10) always reports that everything is
     * loaded.
     */
    private int mTotal = 0;
    /**
     * Sent with every list request from this screen; onResponseResult only acts on responses whose
     * otherFlag is 0 or this value.
     */
    private final static int pageFlag = 0x00000011;
    /**
     * Set when a refresh or load-more request goes out and cleared when a matching response
     * arrives; while it is set, further pull gestures are ignored.
     */
    private boolean isLoading;

    private String title = "精品报告";
    private String repType = "2483";
    private String publishDate;
    private String langue;
    private String special;

    @Override
    public void onDestroy() {
        super.onDestroy();
        DaoControler.removeListener(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
        PayAliControler.onPayAliControlerObservable.deleteObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_goods);
        // getStringExtra returns null for a missing extra, so these lines replace the field
        // defaults even when the caller sends nothing.
        repType = this.getIntent().getStringExtra("repType");
        title = this.getIntent().getStringExtra("title");
        publishDate = this.getIntent().getStringExtra("publishDate");
        langue = this.getIntent().getStringExtra("langue");
        special = this.getIntent().getStringExtra("special");
        initView();
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
        PayAliControler.onPayAliControlerObservable.addObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);

        // First load of page 0. The 10 matches the page size used in the bound checks of
        // onLoadMore and onResponseResult.
        DaoControler.getInstance(this).getPaymentReportListMine(0, 10, pageFlag, repType, publishDate, langue, special);
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        if (!isLoading) {
            // Stops when the pages loaded so far already cover mTotal. For example, with mTotal 25
            // and mCurPage 1, 25 > 20, so page 2 is requested; at mCurPage 2, 25 <= 30, so the
            // footer switches to no data.
            if (mTotal <= (mCurPage + 1) * 10) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                isLoading = true;
                mCurPage++;

                DaoControler.getInstance(this).getPaymentReportListMine(mCurPage, 10, pageFlag, repType, publishDate, langue, special);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 0, so the response goes to the refreshAll branch and replaces the list.
        if (!isLoading) {
            isLoading = true;
            mCurPage = 0;

            DaoControler.getInstance(this).getPaymentReportListMine(mCurPage, 10, pageFlag, repType, publishDate, langue, special);
        }
    }

    @Override
    protected void onClickView(View v) {
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
            int otherFlag) {
        if (actionId == 124) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            // Any other otherFlag belongs to a different screen's request through the shared
            // controller and is skipped.
            if (otherFlag == 0 || otherFlag == pageFlag) {
                isLoading = false;
                onLoadOver();
                // On failure the page counter is rolled back so that it still names the last page
                // actually shown.
                if (requestResultCode != 1 && mCurPage > 0) {
                    mCurPage--;
                }
                if (requestResultCode == 1) {
                    if (resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        // The first element carries the total, the error code and the message for
                        // the whole response.
                        mTotal = resultBase.total;
                        if (null != resultBase) {
                            // An error of -1 is the only case that updates the list; any other
                            // value shows resultBase.msg instead.
                            if (resultBase.error == -1) {
                                if (mCurPage == 0) {
                                    mAdapter.refreshAll(resultInfoList);
                                } else {
                                    mAdapter.addResultListAtLast(resultInfoList);
                                }
                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // A response with fewer than 10 items is a short last page.
                    if (resultInfoList.size() < 10) {
                        refreshFooterView(false);
                    }
                } else if (requestResultCode == 2) {
                    ToastUtil.show("网络异常，当前无可用网络。");
                }
            }
        }

    }

    /**
     * @param isHasMoreData
     *            是否有更多数据
     */
    private void refreshFooterView(boolean isHasMoreData) {
        if ((!isHasMoreData) && mXListView.getFooterViewsCount() > 0) {
        }
    }

    private void onLoadOver() {
        // Ends both the refresh and the load-more animations, because the same response handler
        // serves both gestures.
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
        CMLog.d(TAG, "onLoadOver()");
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(title, R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        // The adapter starts empty and is filled only by onResponseResult.
        mAdapter = new ReportListPayAdapter();
        mXListView.setAdapter(mAdapter);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // position 0 is the list header
                ReportPaymentListInfo report = (ReportPaymentListInfo) mAdapter.getItem(pos - 1);
                if (null != report) {
                    Intent intent = new Intent(ReportGoodsActivity.this, ReportPayDetailsActivity.class);
                    intent.putExtra("reportId", report.repId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // A refresh from the timeline screen reloads page 0. This is a separate if rather than
        // part of the chain below, so it does not depend on the type of data.
        if (observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity) {
            mCurPage = 0;
            DaoControler.getInstance(this).getPaymentReportListMine(mCurPage, 10, pageFlag, repType, publishDate, langue, special);

        }

        if (data instanceof String && observable == PayAliControler.onPayAliControlerObservable) {

            // A successful Alipay check closes this screen instead of reloading it.
            if (((String) data).equals("TAG_ON_PAY_ALI_PAY_CHECK_SUCCESS")) {
                finish();
            }
        } else if (data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable) {

            // WeiXin and LianLian payment successes reload page 0 so the list reflects the new
            // purchase.
            if (((String) data).equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
                mCurPage = 0;
                DaoControler.getInstance(this).getPaymentReportListMine(mCurPage, 10, pageFlag, repType, publishDate, langue, special);

            }
        } else if (data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable) {
            if (((String) data).equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
                mCurPage = 0;
                DaoControler.getInstance(this).getPaymentReportListMine(mCurPage, 10, pageFlag, repType, publishDate, langue, special);

            }
        }
    }
}
