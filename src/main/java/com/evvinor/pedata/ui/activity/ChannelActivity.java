/*
 * Shows a two-grid menu of data and research tiles and routes each tap to a list activity, a
 * hosted fragment or a web page. init2List turns the two title arrays into tile lists, keeping
 * only titles whose numbered drawable exists. initView then fills the grids' adapters and attaches
 * click handlers that dispatch on the tapped tile's title string. The title bar's right button
 * opens a data-customization web page. Because routing is by title text, each array entry and its
 * matching equals branch must stay identical.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.ChannelGridInfo;
import com.evvinor.pedata.ui.activity.news.NewsListActivity;
import com.evvinor.pedata.ui.activity.wiki.WikiListActivity;
import com.evvinor.pedata.ui.adapter.ChannelQKAdapter;
import com.evvinor.pedata.ui.view.NoScrollGridView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 投研数据
 */

public class ChannelActivity extends BaseActivity {

    NoScrollGridView gv_database;
    NoScrollGridView gv_research;

    //数据
    List<BaseInfo> mDatabaseList = new ArrayList<BaseInfo>();
    /**
     * Holds only tiles whose icon was found, so its indexes can be smaller than the title array's.
     */
    List<BaseInfo> mResearchList = new ArrayList<BaseInfo>();

    //名字
    String[] mDatabaseListTitle = {"投资机构", "投资人", "基金", "政府引导金", "投资事件", "并购事件", "上市事件", "退出事件", "项目库", "融资需求", "认证投资人", "创业百科", "新闻资讯", "企业专辑"};

    /**
     * Titles serve both as tile labels and as routing keys in the research click handler.
     */
    String[] mResearchListTitle = {"清科报告", "清科榜单", "清科数据", "清科观察", "投资学院"};

    //图片
    List<Integer> mDatabaseListResId = new ArrayList<Integer>();
    /**
     * Records every lookup, including 0 for a missing drawable, so index i lines up with title i
     * rather than with grid position.
     */
    List<Integer> mResearchListResId = new ArrayList<Integer>();

    /**
     * Each grid gets its own adapter, and the click handlers read items back from the same adapter
     * by position.
     */
    ChannelQKAdapter mAdapterDatabase = new ChannelQKAdapter();
    ChannelQKAdapter mAdapterResearch = new ChannelQKAdapter();


    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * For title index i it looks up the drawable named with suffix i+1. Example: the first data
     * title pairs with database_list_res_id_1. getIdentifier returns 0 when no such drawable
     * exists, and the resId > 0 test then drops that tile. If research_list_res_id_3 were missing,
     * the research grid would show four tiles and every later tile would shift down one position.
     */
    private void init2List() {

        Resources res = getResources();

        //构造Database数据,按序号获得 database_list_res_id_N
        for (int i = 0; i < mDatabaseListTitle.length; i++) {
            String name = "database_list_res_id_" + (i + 1);
            int resId = res.getIdentifier(name, "drawable", getPackageName());
            mDatabaseListResId.add(resId);

            if (resId > 0) {                //说明有这个图片
                ChannelGridInfo info = new ChannelGridInfo();
                info.title = mDatabaseListTitle[i];
                info.resId = resId;
                mDatabaseList.add(info);
            }

        }

        //构造Research数据,按序号获得 research_list_res_id_N
        for (int i = 0; i < mResearchListTitle.length; i++) {
            String name = "research_list_res_id_" + (i + 1);
            int resId = res.getIdentifier(name, "drawable", getPackageName());
            mResearchListResId.add(resId);

            if (resId > 0) {                //说明有这个图片
                ChannelGridInfo info = new ChannelGridInfo();
                info.title = mResearchListTitle[i];
                info.resId = resId;
                mResearchList.add(info);
            }

        }

    }

    @Override
    protected void initView() {

        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView(
                "投研数据",
                R.drawable.top_left_black_arrows,
                R.drawable.shujudingzhi,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each tap appends the current millisecond time as a "dt" query parameter,
                        // so each request uses a different URL.
                        String url = "http://app.example/APP_BACK/pages/events/data_custom.html";
                        long random = System.currentTimeMillis();
                        url = url + "?dt=" + random;
                        String title = "数据定制";
                        // 数据定制
                        Intent intent = new Intent();
                        intent.setClass(ChannelActivity.this,
                                DetailActivity.class);
                        // The same four extras (display type, URL, title, unOpenUrl=1) are used
                        // for every web page opened from this screen.
                        intent.putExtra(
                                "ACTION_NAME_TYPE",
                                "ACTION_NAME_TYPE_SHOW_JUST");
                        intent.putExtra("ACTION_NAME_EVENT_ID", url);
                        intent.putExtra("ACTION_NAME_TYPE_TITLE",
                                title);
                        intent.putExtra("unOpenUrl", 1);
                        startActivity(intent);
                    }
                }
        );

        gv_database = (NoScrollGridView) findViewById(R.id.gv_database);
        gv_research = (NoScrollGridView) findViewById(R.id.gv_research);

        gv_database.setAdapter(mAdapterDatabase);
        gv_research.setAdapter(mAdapterResearch);

        // The lists are already built because onCreate runs init2List first, and grid positions
        // match list indexes.
        mAdapterDatabase.refreshAll(mDatabaseList);
        mAdapterResearch.refreshAll(mResearchList);

        gv_database.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile is fetched from the adapter at the tapped position and routed by exact
                // title match; an empty title does nothing.
                ChannelGridInfo info = (ChannelGridInfo) mAdapterDatabase.getItem(position);
                String title = info.title;
                if (!CMTextUtils.isEmpty(title)) {

                    if (title.equals("投资机构")) {
                        BaseApplication.getInstance().startActivity(FindOrgnizationActivity.class, "P", "S");
                    } else if (title.equals("投资人")) {
                        BaseApplication.getInstance().startActivity(InvestorListActivity.class);
                    } else if (title.equals("基金")) {
                        BaseApplication.getInstance().startActivity(FindFundActivity.class, "P", "S");
                    } else if (title.equals("政府引导金")) {
                        BaseApplication.getInstance().startActivity(GovermentFundActivity.class, "P", "S");
                    } else if (title.equals("投资事件")) {
                        BaseApplication.getInstance().startActivity(EventInvestActivity.class, "P", "S");
                    } else if (title.equals("并购事件")) {
                        BaseApplication.getInstance().startActivity(EventMaActivity.class, "P", "S");
                    } else if (title.equals("上市事件")) {
                        BaseApplication.getInstance().startActivity(EventIpoActivity.class, "P", "S");
                    } else if (title.equals("退出事件")) {
                        BaseApplication.getInstance().startActivity(EventQuitActivity.class, "P", "S");
                    } else if (title.equals("项目库")) {
                        BaseApplication.getInstance().startActivity(ProjectListActivity.class);
                    } else if (title.equals("融资需求")) {
                        // The extra value must equal the string BlackFragmentActivity checks for
                        // its financing page, or that page gets no fragment or title.
                        BaseApplication.getInstance().startActivity(BlackFragmentActivity.class,
                                "fragment_type",
                                "InvestmentFinancingFragment");
                    } else if (title.equals("认证投资人")) {
                        BaseApplication.getInstance().startActivity(InvestorAuthedListActivity.class);
                    } else if (title.equals("创业百科")) {
                        BaseApplication.getInstance().startActivity(WikiListActivity.class);
                    } else if (title.equals("新闻资讯")) {

                        //新闻资讯
                        BaseApplication.getInstance().startActivity(NewsListActivity.class,
                                "INTENT_ACTION_KEY_TYPE",
                                2);

                    } else if (title.equals("企业专辑")) {

                        //企业专辑
                        String url = UrlUtil.getUrlofH5("pages/ep_topic/ep_special_list.html");
                        // The enterprise-album page is opened in DetailActivity with a URL built
                        // by UrlUtil from an H5 path, and the tile title is used as the page
                        // title.
                        Intent intent = new Intent();
                        intent.setClass(ChannelActivity.this,
                                DetailActivity.class);
                        intent.putExtra(
                                "ACTION_NAME_TYPE",
                                "ACTION_NAME_TYPE_SHOW_JUST");
                        intent.putExtra("ACTION_NAME_EVENT_ID", url);
                        intent.putExtra("ACTION_NAME_TYPE_TITLE",
                                title);
                        intent.putExtra("unOpenUrl", 1);
                        startActivity(intent);

                    }
                }

            }
        });

        gv_research.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Research routing works the same way. Two tiles open BlackFragmentActivity with
                // the report and season-report fragment types. One opens NewsListActivity with
                // type 0, where the data grid's news tile uses 2. The other two open web pages.
                ChannelGridInfo info = (ChannelGridInfo) mAdapterResearch.getItem(position);
                String title = info.title;
                if (!CMTextUtils.isEmpty(title)) {
                    if (title.equals("清科报告")) {
                        BaseApplication.getInstance().startActivity(BlackFragmentActivity.class,
                                "fragment_type",
                                "ReportQKFragment");
                    } else if (title.equals("清科榜单")) {

                        // Builds the ranking page from a fixed H5 path and gives it a literal
                        // title instead of the tile title.
                        String url = UrlUtil.getUrlofH5("pages/events/qk_rank_2017.html");
                        String titleT = "清科榜单";
                        Intent intent = new Intent();
                        intent.setClass(ChannelActivity.this,
                                DetailActivity.class);
                        intent.putExtra(
                                "ACTION_NAME_TYPE",
                                "ACTION_NAME_TYPE_SHOW_JUST");
                        intent.putExtra("ACTION_NAME_EVENT_ID", url);
                        intent.putExtra("ACTION_NAME_TYPE_TITLE",
                                titleT);
                        intent.putExtra("unOpenUrl", 1);
                        startActivity(intent);

                    } else if (title.equals("清科数据")) {
                        BaseApplication.getInstance().startActivity(BlackFragmentActivity.class,
                                "fragment_type",
                                "SeasonReportFragment");
                    } else if (title.equals("清科观察")) {

                        //清科观察
                        BaseApplication.getInstance().startActivity(NewsListActivity.class,
                                "INTENT_ACTION_KEY_TYPE",
                                0);

                    } else if (title.equals("投资学院")) {

                        // The academy page path has no .html suffix, unlike the other H5 paths
                        // here.
                        String url = UrlUtil.getUrlofH5("academy/list");
                        String titleT = "投资学院";
                        Intent intent = new Intent();
                        intent.setClass(ChannelActivity.this,
                                DetailActivity.class);
                        intent.putExtra(
                                "ACTION_NAME_TYPE",
                                "ACTION_NAME_TYPE_SHOW_JUST");
                        intent.putExtra("ACTION_NAME_EVENT_ID", url);
                        intent.putExtra("ACTION_NAME_TYPE_TITLE",
                                titleT);
                        intent.putExtra("unOpenUrl", 1);
                        startActivity(intent);
                    }
                }


            }
        });

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView so the tile lists are full when the adapters are refreshed. It only
        // needs resources, so it can run before setContentView.
        init2List();
        setContentView(R.layout.activity_channel);
        initView();
    }
}
