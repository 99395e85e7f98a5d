/*
 * Shows a fixed list of reports that arrives through the Intent as a serialized
 * ReportTopicListInfo stored under the key "Serializable". initView takes the title bar text and
 * the list contents from that object, and no request is made from this screen. Tapping a row opens
 * the free or the paid report detail screen, chosen by the report's type.
 */
package com.evvinor.pedata.ui.activity.report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportTopicListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.adapter.TopicReportListAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ReportTopicActivity extends BaseActivity implements RequestResultListener, Observer {

    private final static String TAG = "ReportTopicActivity";
    private ListView mXListView;
    private ProgressDialog mProgressDialog;
    private final static int pageFlag = 0x00000012;
    private boolean isLoading;
    private int mCurPage = 0;
    private int mTotal = 0;
    ReportTopicListInfo reportTopicListInfo;
    private TopicReportListAdapter mAdapter;

    @Override
    public void onDestroy() {
        // Unregisters from DaoControler, even though this screen itself issues no requests.
        super.onDestroy();
        DaoControler.removeListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_topic);
        // Must be read before initView, which dereferences reportTopicListInfo for both its title
        // and its list.
        reportTopicListInfo = (ReportTopicListInfo) this.getIntent().getSerializableExtra(
                "Serializable");
        initView();
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
            int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(reportTopicListInfo.title, R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

        mXListView = (ListView) findViewById(R.id.lv_find_second_listview);
        mAdapter = new TopicReportListAdapter();
        mXListView.setAdapter(mAdapter);
        // A null or empty reportList leaves the adapter empty, and the list simply shows no rows.
        if (reportTopicListInfo.reportList != null && reportTopicListInfo.reportList.size() > 0) {
            mAdapter.refreshAll(reportTopicListInfo.reportList);

        }
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // A plain ListView with no header, so the row position maps directly to the
                // adapter index.
                ReportHotListInfo reportListInfo = (ReportHotListInfo) mAdapter.getItem(pos);
                if (null != reportListInfo) {
                    // Type "1" opens the free detail screen and "2" opens the paid one; any other
                    // type is ignored, so the tap does nothing.
                    if (reportListInfo.reportType.equals("1")) {
                        Intent intent = new Intent(ReportTopicActivity.this,
                                ReportDetailsActivity.class);
                        intent.putExtra("reportId", reportListInfo.reportId);
                        startActivity(intent);
                    }else if (reportListInfo.reportType.equals("2")) {
                        Intent intent = new Intent(ReportTopicActivity.this,
                                ReportPayDetailsActivity.class);
                        intent.putExtra("reportId", reportListInfo.reportId);
                        startActivity(intent);

                    }

                }
            }
        });

    }
}
