/*
 * Shows a title bar, a list of hot reports and a set of image tiles, each tile opening
 * DetailActivity with its own fixed page address, while the "more" text opens ReportGoodsActivity.
 * The view is inflated and wired once per fragment instance and reused by later onCreateView
 * calls. Each onCreateView sends two DaoControler requests, and onResponseResult fills the list
 * adapter from the reply for action 165. Rows open ReportDetailsActivity or
 * ReportPayDetailsActivity depending on the report type. The host must be a MainTabActivity,
 * because onAttach casts to it.
 */
package com.evvinor.pedata.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.activity.report.ReportGoodsActivity;
import com.evvinor.pedata.ui.adapter.RecoReportListAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 精品资源
 */
public class ReportGoodsFragment extends Fragment implements View.OnClickListener, RequestResultListener,
        Observer {
    protected String TAG = "ReportGoodsFragment";
    /**
     * Set in onAttach and used as the Intent context in gotoDetailActivity and for the title bar's
     * menu and invest actions. It is null until the fragment is attached.
     */
    private MainTabActivity parentAcitivity;
    private View mainView;
    private RecoReportListAdapter mRecoReportListAdapter;
    private ListView mListView;
    TextView tv_more;
    private int mCurPage = 0;
    /**
     * Taken from the first element of the latest accepted action-165 reply.
     */
    private int mTotal = 0;
    /**
     * Reset to false whenever an action-165 reply arrives, whatever its result code.
     */
    private boolean isLoading;
    ImageView iv1, iv2, iv3, iv4, iv5, iv6;
    ImageView iv_pc_auth, iv_ep_report;
    /**
     * Page addresses, one per tile, passed through onClick to gotoDetailActivity; every one except
     * urlReport gets a timestamp query appended there.
     */
    String url1 = "http://app.service.example/APP_BACK/pages/member/member2.html";
    String url3 = "http://app.service.example/APP_BACK/pages/member/member1_1.html";
    String url5 = "http://app.service.example/APP_BACK/pages/member/member3.html";
    String url2 = "http://app.service.example/APP_BACK/pages/events/industry_data_custom.html";
    String url4 = "http://app.service.example/APP_BACK/pages/events/ep_finance_custom.html";
    String url6 = "http://app.service.example/APP_BACK/pages/events/data_custom.html";
    String urlPc = "https://app.service.example/APP_BACK/pages/expand/apply_pc_permission.html";
    String urlReport = "https://app.service.example/APP_BACK/pages/events/ep_custom.html";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentAcitivity = (MainTabActivity) activity;
    }

    /**
     * Routes by view id. Every tile and tv_more is registered with this listener in initView, and
     * an unmatched id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                Intent mIntent = new Intent(parentAcitivity, ReportGoodsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv1:
                gotoDetailActivity(url1, "数据报告VIP");
                break;
            case R.id.iv2:
                gotoDetailActivity(url2, "行业研究简报");
                break;
            case R.id.iv3:
                gotoDetailActivity(url3, "精品报告VIP");
                break;
            case R.id.iv4:
                gotoDetailActivity(url4, "企业财务数据");
                break;
            case R.id.iv5:
                gotoDetailActivity(url5, "数据报告+精品报告VIP");
                break;
            case R.id.iv6:
                gotoDetailActivity(url6, "数据定制");
                break;
            case R.id.iv_ep_report:
                gotoDetailActivity(urlReport, "企业数据报告");
                break;
            case R.id.iv_pc_auth:
                gotoDetailActivity(urlPc, "私募通PC客户端低价专享");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building the view only once keeps initView, and so every listener registration, from
        // running more than once for the same view.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_report_goods, null);

            initView();
        } else {
            // A reused view can still be attached to the container from the previous call, and a
            // view can have only one parent. It has to be detached before it is returned, or
            // adding it again would fail.
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        // Both requests go out on every onCreateView, including when the cached view is reused, so
        // the list is fetched again each time. This fragment is handed to the controller, and the
        // replies come back through onResponseResult.
        DaoControler.getInstance(this).getSearchKeys(0);
        DaoControler.getInstance(this).getPaymentHotReportList(1);
        return mainView;

    }

    /**
     * Only action 165 changes state; the reply for any other action id is ignored.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        switch (actionId) {
            // payment hot report list
            case 165:
                isLoading = false;
                // A result code other than 1, or a null or empty list, leaves the adapter
                // untouched. Otherwise the first element carries the total and the error code:
                // error -1 accepts the list, and any other value shows that element's msg as a
                // long toast.
                if (requestResultCode == 1) {
                    if (resultInfoList != null && resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        mTotal = resultBase.total;
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                // The whole list goes to the adapter, including the first element
                                // that carried total and error.
                                mRecoReportListAdapter.refreshAll(resultInfoList);
                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void update(Observable observable, Object object) {
    }

    /**
     * Except for urlReport, the current time in milliseconds is appended as a dt query. For
     * example, a click at 123456 ms turns url into url + "?dt=123456", so every open uses a
     * different address. The title and two fixed flag extras travel with it.
     */
    private void gotoDetailActivity(String url, String title) {
        long random = System.currentTimeMillis();
        if (!url.equals(urlReport)) {
            url = url + "?dt=" + random;
        }
        Intent intent = new Intent();
        intent.setClass(parentAcitivity, DetailActivity.class);
        intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
        intent.putExtra("ACTION_NAME_EVENT_ID", url);
        intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
        intent.putExtra("unOpenUrl", 1);
        startActivity(intent);
    }

    /**
     * Must run after mainView is assigned, because every lookup below goes through it.
     */
    private void initView() {
        TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);
        // The left button toggles the host's menu, and only when a host is attached. The right
        // button forwards to the host's handleInvestClick.
        titleView.initSubView("精品资源", R.drawable.database_head_img, R.drawable.just_invest,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (parentAcitivity != null) {
                            parentAcitivity.toggleMenu();
                        }
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        parentAcitivity.handleInvestClick();
                    }
                });

        mListView = (ListView) mainView.findViewById(R.id.lv_report_goods);
        mRecoReportListAdapter = new RecoReportListAdapter();
        mListView.setAdapter(mRecoReportListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // The adapter item is cast to ReportHotListInfo. A reportType of "1" opens
                // ReportDetailsActivity, and any other value opens ReportPayDetailsActivity; both
                // receive the reportId.
                ReportHotListInfo info = (ReportHotListInfo) mRecoReportListAdapter.getItem(pos);
                if (info != null) {
                    if (info.reportType.equals("1")) {
                        Intent intent = new Intent(getActivity().getApplicationContext(),
                                ReportDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity().getApplicationContext(),
                                ReportPayDetailsActivity.class);
                        intent.putExtra("reportId", info.reportId);
                        startActivity(intent);
                    }

                }

            }
        });
        // All eight tiles and tv_more share this fragment as their click listener and are routed
        // by id in onClick.
        tv_more = (TextView) mainView.findViewById(R.id.tv_more);
        iv1 = (ImageView) mainView.findViewById(R.id.iv1);
        iv2 = (ImageView) mainView.findViewById(R.id.iv2);
        iv3 = (ImageView) mainView.findViewById(R.id.iv3);
        iv4 = (ImageView) mainView.findViewById(R.id.iv4);
        iv5 = (ImageView) mainView.findViewById(R.id.iv5);
        iv6 = (ImageView) mainView.findViewById(R.id.iv6);
        iv_pc_auth = (ImageView) mainView.findViewById(R.id.iv_pc_auth);
        iv_ep_report = (ImageView) mainView.findViewById(R.id.iv_ep_report);
        iv_ep_report.setOnClickListener(this);
        iv_pc_auth.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        tv_more.setOnClickListener(this);

    }

}
