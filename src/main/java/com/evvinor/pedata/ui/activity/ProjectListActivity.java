/*
 * Shows a paged, pull-to-refresh list of projects with three dropdown filters and a two-column
 * filter popup, fetching everything through DaoControler. onCreate builds the views, then asks for
 * the filter dictionary and the first unfiltered page. Answers arrive asynchronously in
 * onResponseResult, keyed by action id, which fills the filter adapters or replaces or appends
 * list rows. Refresh, load more and getData share mCurPage, isLoading, mIsAll and mIsChanged, so a
 * filter change restarts at page 0 and makes the next list answer replace rows rather than append
 * them. The popup keeps pending choices in selectIndexArray until OK turns them into query values
 * in getData.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.ui.activity.search.SearchActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.DicProjectListAdapter;
import com.evvinor.pedata.ui.adapter.FilterProjectAdapter;
import com.evvinor.pedata.ui.adapter.ProjectListAdapter;
import com.evvinor.pedata.ui.adapter.TagAdapter;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Registered as the XListView listener, so a pull-down calls onRefresh and a pull-up calls
 * onLoadMore; taps on the filter headers and popup buttons reach onClickView.
 */
public class ProjectListActivity extends BaseActivity implements XListView.IXListViewListener
{
   
    /**
     * Set while a refresh or load-more request is in flight; both skip their work while it is set,
     * and the list answer clears it. getData neither checks nor sets it.
     */
    private boolean isLoading;
    private ProjectListAdapter mAdapter;
    private BackgroundDarkPopupWindow mFilterPopupWindow;
    private View mFilterView;
    /**
     * Zero-based page index sent with every list request; load more raises it, refresh and filter
     * changes reset it to 0, and a failed answer steps it back.
     */
    private int mCurPage = 0;
    FilterProjectListInfo mFilterProjectListInfo;
    private List<BaseInfo> mFilterProjectList;
    private FilterProjectAdapter mFilterProjectAdapter;
    /**
     * Filter list as edited in the one-column popup through FilterProjectAdapter; it replaces
     * mFilterProjectList only when OK is tapped.
     */
    private List<BaseInfo>mFilterProjectListForUIJust;
    /**
     * Set by getData when a filter changes, so the next list answer replaces all rows and an empty
     * answer shows the no-data state even if old rows are on screen; reset after a successful
     * replace.
     */
    private boolean mIsChanged;
    private FillListPopupWindow mListPopupWindow1;
    private FillListPopupWindow mListPopupWindow2;
    private FillListPopupWindow mListPopupWindow3;
    private DicProjectListAdapter<FilterListInfo> mAdapterDic1;
    private DicProjectListAdapter<FilterListInfo> mAdapterDic2;
    private DicProjectListAdapter<FilterListInfo> mAdapterDic3;
    private TextView tv_find_org_select1;
    private TextView tv_find_org_select2;
    private TextView tv_find_org_select3;
    View tv_find_org_select4;
    View pop_base_line;
    /**
     * Current choice of each dropdown, starting as an empty FilterListInfo; the dicIds go into
     * filtered requests with the third one first, then the first and second.
     */
    private FilterListInfo mSelectedInfo1 = new FilterListInfo();
    private FilterListInfo mSelectedInfo2 = new FilterListInfo();
    private FilterListInfo mSelectedInfo3 = new FilterListInfo();
    /**
     * True until getData sends the first filtered request; while true, refresh and load more ask
     * for "all" with every filter value empty.
     */
    private boolean mIsAll = true;
    private XListView mXListView;
    /**
     * Total row count taken from the first item of the latest non-empty list answer; load more
     * compares it against pages of 10.
     */
    private int mTotal = 0;
    private ErrorStateView mErrorView = null;
    
    String mHasNeed = "";
    String mTagId = "";
    String mSetupDate = "";
    /**
     * Popup state: slot 0 is the highlighted left-column category (0, 1 or 2), and slots 1 to 3
     * hold the chosen row in needFilterList, tagFilterList and setupFilterList, with -1 meaning no
     * row chosen.
     */
    int[] selectIndexArray = new int[] { 0, -1, -1, -1 };
    ListView lv_filter;
    ListView lv_filter_left;
    ListView lv_filter_right;
    TagAdapter tagAdapterLeft = new TagAdapter();
    TagAdapter tagAdapterRight = new TagAdapter();
    TextView tv_clear_all;
    TextView tv_ok;
    ListView mNoScrollListView;
    View mPopFooterView;
    FilterListInfo minfo;

    public ProjectListActivity()
    {
        super();
    }

    /**
     * Treats each page as 10 rows. With mTotal 25: on page 0, 10 < 25 so page 1 loads; on page 1,
     * 20 < 25 so page 2 loads; on page 2, 30 >= 25 so the "all loaded" toast and the no-data
     * footer appear instead. The page is raised before the request so the answer is appended, and
     * is stepped back if the answer fails.
     */
    @Override
    public void onLoadMore()
    {
        CMLog.i(TAG, "onLoadMore"+" mTotal="+mTotal);
        if (!isLoading)
        {
            if (mTotal <= (mCurPage + 1) * 10)
            {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            }
            else
            {
                isLoading = true;
                mCurPage++;
                if (mIsAll)
                {
                    DaoControler.getInstance(ProjectListActivity.this).getProjectList(-1, mCurPage, "all",
                            "",
                            "",
                            "",
                            "", "");
                }
                else
                {
                    // Same argument order as onRefresh and getData: third dropdown's dicId, then
                    // the first and second, then the need, tag and setup values.
                    DaoControler.getInstance(ProjectListActivity.this).getProjectList(-1, mCurPage,
                            mSelectedInfo3.dicId,
                            mSelectedInfo1.dicId,
                            mSelectedInfo2.dicId,
                            mHasNeed, mTagId, mSetupDate);
                }
            }
        }
    }

    /**
     * Reloads page 0 in the current mode; the answer replaces the rows because mCurPage is 0. A
     * pull-down while another request is loading is ignored, and that request's answer stops the
     * refresh indicator through onLoadOver.
     */
    @Override
    public void onRefresh()
    {
        if (!isLoading)
        {
            isLoading = true;
            mCurPage = 0;
            if (mIsAll)
            {
                DaoControler.getInstance(ProjectListActivity.this).getProjectList(-1, mCurPage, "all",
                        "", "", "",
                        "", "");
            }
            else
            {
                DaoControler.getInstance(ProjectListActivity.this).getProjectList(-1, mCurPage,
                        mSelectedInfo3.dicId,
                        mSelectedInfo1.dicId,
                        mSelectedInfo2.dicId,
                        mHasNeed, mTagId, mSetupDate);
            }
        }
    }

    /**
     * One callback for every DaoControler request from this screen; actionId selects the branch,
     * resultCode 1 is treated as success and 2 as the no-data or no-network case.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag)
    {
        BaseInfo resultBase = null;
        // Dictionary answer: the first item carries all filter lists as a FilterProjectListInfo
        // and is pushed into the dropdown and popup adapters. A failed or empty answer leaves
        // mFilterProjectListInfo null, which keeps the popup from opening.
        if (actionId == 183)
        {
            if (resultCode == 1 && resultInfoList != null && resultInfoList.size() >= 1)
            {
                mFilterProjectList=resultInfoList;
                resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    mFilterProjectListInfo = (FilterProjectListInfo) resultBase;
                    
                    setFilterPopupWindow();
                }
            }
        }
        else if (actionId == 184)
        {
            // List answer: loading is cleared and both indicators stopped before anything else,
            // whatever the outcome, so a new refresh or load more can start.
            isLoading = false;
            onLoadOver();
            // A failed answer undoes the increment from onLoadMore so the next attempt asks for
            // the same page; page 0 is never stepped below.
            if (resultCode != 1 && mCurPage > 0)
            {
                mCurPage--;
            }
            if (resultCode == 1)
            {
              
                if (resultInfoList.size() > 0)
                {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                    resultBase = resultInfoList.get(0);
                    mTotal = resultBase.total;
                    // An error of -1 marks good data. A filter change or page 0 replaces rows, and
                    // any later page appends them; after getData both mIsChanged and page 0 lead
                    // to refreshAll, and mIsChanged is reset so the next load more appends.
                    if (resultBase.error == -1)
                    {
                        if (mIsChanged)
                        {
                            mAdapter.refreshAll(resultInfoList);
                            mIsChanged = false;
                        }
                        else if (!mIsChanged)
                        {
                            if (mCurPage == 0)
                            {
                                mAdapter.refreshAll(resultInfoList);
                            }
                            else
                            {
                                mAdapter.addResultListAtLast(resultInfoList);
                            }
                        }
                        
                    }
                    else
                    {
                        // Server-reported error: its msg is shown and the page increment undone,
                        // leaving the current rows in place.
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        if (mCurPage > 0)
                        {
                            mCurPage--;
                        }
                    }
                }
                else
                {
                    // Empty answer: the no-data state replaces the list only when nothing is shown
                    // yet or the filters just changed; an empty later page keeps the rows already
                    // loaded.
                    if (mAdapter.getCount() < 1 || mIsChanged)
                    {
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                        mAdapter.clearAll();
                        mXListView.setFooterStateNoData();
                    }
                }
            }
            else if (resultCode == 2)
            {
                if (mAdapter.getCount() < 1 || mIsChanged)
                {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                    mAdapter.clearAll();
                    mXListView.setFooterStateNoData();
                }
            }
            
        }
        else if (actionId == 65)
        {
            // Answer to addCollect: the first item's msg is shown whether or not it reports an
            // error, and code 2 shows a no-network toast.
            if (resultCode == 1)
            {
                resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    if (resultBase.error == -1)
                    {
                        AddCollectInfo addCollectInfo = (AddCollectInfo) resultBase;
                        Toast.makeText(CMApplication.getApplicationContext(), addCollectInfo.msg, Toast.LENGTH_LONG)
                                .show();
                    }
                    else
                    {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
            else if (resultCode == 2)
            {
                ToastUtil.show("网络异常，当前无可用网络");
            }
        }
    }

    /**
     * Observable callback; does nothing on this screen.
     */
    @Override
    public void update(Observable observable, Object data)
    {

    }

    /**
     * Sends a collect request for the given id with the "机构" category; the outcome is shown from
     * onResponseResult.
     */
    private void addCollect(String id)
    {
        DaoControler.getInstance(this).addCollect(id, "机构");
    }

    /**
     * Runs from onCreate after setContentView, since every findViewById here needs the inflated
     * layout. Wires the four filter headers, title bar, list, error view and both kinds of popup.
     */
    @Override
    protected void initView()
    {
        // Fills the left popup column with its three category labels before the popup lists are
        // attached.
        init3rdTagAdapterFilter();
        tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
        tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
        tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
        tv_find_org_select4 = findViewById(R.id.tv_find_org_select4);
        pop_base_line = findViewById(R.id.pop_base_line);
        tv_find_org_select1.setOnClickListener(this);
        tv_find_org_select2.setOnClickListener(this);
        tv_find_org_select3.setOnClickListener(this);
        tv_find_org_select4.setOnClickListener(this);
        

        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // 初始化顶部的自定义标题。
        titleView.initSubView("项目库", R.drawable.title_bar_back_img, R.drawable.search_icon,
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        finish();// 这里完成对activity的关闭。

                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent();
                        intent.setClass(ProjectListActivity.this, SearchActivity.class);
                        intent.putExtra("ACTION_NAME", "itjuzi");// 传递数据
                        intent.putExtra("sort", "项目");
                        startActivity(intent);

                    }
                });
        
        mAdapter = new ProjectListAdapter();
        
        mAdapterDic1 = new DicProjectListAdapter<FilterListInfo>();
        mAdapterDic2 = new DicProjectListAdapter<FilterListInfo>();
        mAdapterDic3 = new DicProjectListAdapter<FilterListInfo>();

        mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
        mXListView.setAdapter(mAdapter);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener()
        {
            @Override
            public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo tmpInfo)
            {
                switch (view.getId())
                {
                    // Taps on the collect icon do nothing; any other tap opens DetailActivity with
                    // the row's project id.
                    case R.id.iv_collect:
                        break;
                    default:
                        ProjectListInfo info = (ProjectListInfo)tmpInfo;
                        String tid=info.project;
                        Intent intent = new Intent();
                        intent.setClass(ProjectListActivity.this, DetailActivity.class);
                        intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW");
                        intent.putExtra("ACTION_NAME_EVENT_ID", tid);
                        intent.putExtra("ACTION_NAME_TYPE_TITLE", "项目详情");
                        startActivity(intent);
                        break;
                }
            }
        });

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        // The retry action shows the loading state and reloads page 0 through onRefresh.
        mErrorView.initErrorView(mXListView, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });

        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
        //1
        mListPopupWindow1 = new FillListPopupWindow(ProjectListActivity.this);
        mListPopupWindow1.setAdapter(mAdapterDic1);
        mListPopupWindow1.setAnchorView(tv_find_org_select1);
        // The choice is stored and getData runs before the header text changes. getData compares
        // the header text with the new choice's name, so the still-old text counts as a change and
        // a request goes out; setting the text first would make an unchanged popup filter end in
        // the "没有修改条件" toast.
        mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
            {
                FilterListInfo info = (FilterListInfo) mAdapterDic1.getItem(position);
                mSelectedInfo1 = info;
                getData();
                tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + "▼");
                mListPopupWindow1.dismiss();
            }
        });
        //2
        mListPopupWindow2 = new FillListPopupWindow(ProjectListActivity.this);
        mListPopupWindow2.setAdapter(mAdapterDic2);
        mListPopupWindow2.setAnchorView(tv_find_org_select2);
        // Same order as the first dropdown: getData has to see the old header text to detect the
        // new choice.
        mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
            {
                FilterListInfo info = (FilterListInfo) mAdapterDic2.getItem(position);
                mSelectedInfo2 = info;
                getData();
                tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + "▼");
                mListPopupWindow2.dismiss();
            }
        });
        //3
        mListPopupWindow3 = new FillListPopupWindow(ProjectListActivity.this);
        mListPopupWindow3.setAdapter(mAdapterDic3);
        mListPopupWindow3.setAnchorView(tv_find_org_select3);
        // Same order again; this choice's dicId is sent as the first filter argument.
        mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
            {
                FilterListInfo info = (FilterListInfo) mAdapterDic3.getItem(position);
                mSelectedInfo3 = info;
                getData();
                tv_find_org_select3.setText(mSelectedInfo3.dicNameCn + "▼");
                mListPopupWindow3.dismiss();
            }
        });
        //4
        initFilterPopupWindowList();
        mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterPopupWindow.setFocusable(true);
        // 点击空白部分窗口消失
        mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }
    

    /**
     * Header taps toggle their own dropdown; the fourth header opens the filter popup.
     */
    @Override
    protected void onClickView(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_find_org_select1:
                if (!mListPopupWindow1.isShowing()){
                    mListPopupWindow1.show();
                }else{
                    mListPopupWindow1.dismiss();
                }
                break;
            case R.id.tv_find_org_select2:
                if (!mListPopupWindow2.isShowing()){
                    mListPopupWindow2.show();
                }else{
                    mListPopupWindow2.dismiss();
                }
                break;
            case R.id.tv_find_org_select3:
                if (!mListPopupWindow3.isShowing()){
                    mListPopupWindow3.show();
                }else{
                    mListPopupWindow3.dismiss();
                }
                break;
            case R.id.tv_find_org_select4:
                showFilterPopupWindow();
                break;
            // OK commits the edited list and lets getData turn selectIndexArray into query values;
            // a request goes out only if some value or header differs.
            case R.id.tv_ok:
                mFilterProjectList = mFilterProjectListForUIJust;
                getData();
                mFilterPopupWindow.dismiss();
                break;
            // Clear returns the popup to the first category with no row chosen anywhere, but sends
            // no request; the old filter stays in force until OK is tapped.
            case R.id.tv_clear_all:
                selectIndexArray[0] = 0;
                selectIndexArray[1] = -1;
                selectIndexArray[2] = -1;
                selectIndexArray[3] = -1;
                tagAdapterRight.refreshAll(mFilterProjectListInfo.needFilterList);
                tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
                tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the filter dictionary and the first unfiltered page back to back; the list answer
     * does not depend on the dictionary, but getData and the popup do.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
        initView();
        DaoControler.getInstance(this).getDicProjectfilter();
        DaoControler.getInstance(ProjectListActivity.this).getProjectList(-1, 0, "all",
                "",
                "",
                "",
                "", "");
    }

    /**
     * Routes a dictionary list by id: 18 fills the first dropdown and rebuilds its list view, 20
     * fills the second, and any other id is ignored.
     */
    private void addDicResult(int id,List<BaseInfo> resultInfoList)
    {
        if(id == 18){
            mAdapterDic1.refreshAll(resultInfoList);
            mListPopupWindow1.initListView();
        }else if(id == 20){
            mAdapterDic2.refreshAll(resultInfoList);
        }
    }

    /**
     * Needs mFilterProjectListInfo set by the dictionary answer, since getItemListInfo reads its
     * lists. With selectIndexArray {1, -1, 3, -1}, need is empty, tag is the dicId of
     * tagFilterList item 3 and setup is empty.
     */
    private void getData()
    {
        String newHasNeed = "";//融资需求
        String newTagId = "";//标签
        String newSetupDate = "";//成立时间
        
        
        newHasNeed = getSelectedParamOfList(getItemListInfo(0), selectIndexArray[1]);
        newTagId = getSelectedParamOfList(getItemListInfo(1), selectIndexArray[2]);
        newSetupDate = getSelectedParamOfList(getItemListInfo(2), selectIndexArray[3]);
        // A category with no choice yields null, which becomes "" so the equals checks and the
        // request never see null.
        if(CMTextUtils.isEmpty(newTagId))
        {
            newTagId = "";
        }
        if(CMTextUtils.isEmpty(newHasNeed))
        {
            newHasNeed = "";
        }
        if(CMTextUtils.isEmpty(newSetupDate))
        {
            newSetupDate = "";
        }
        
        boolean isFilterNotChanged = mTagId.equals(newTagId)  && mHasNeed.equals(newHasNeed) && newSetupDate.equals(mSetupDate);
        if(!isFilterNotChanged)
        {
            
            mHasNeed = newHasNeed;
            mTagId = newTagId;
            mSetupDate = newSetupDate;
        }
        // Nothing changed when all three popup values equal the stored ones and each header still
        // shows its current choice's name followed by ▼; then no request is sent.
        if(isFilterNotChanged && tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn + "▼")
                && tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn + "▼")
                && tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn + "▼"))
        {
            ToastUtil.show("没有修改条件");
            return;
        }else{
            // A change switches to filtered mode, restarts at page 0 and marks mIsChanged so the
            // answer replaces all rows.
            mIsChanged = true;
            mIsAll = false;
            mCurPage = 0;
            DaoControler.getInstance(ProjectListActivity.this)
                    .getProjectList(-1, mCurPage, mSelectedInfo3.dicId,
                            mSelectedInfo1.dicId, mSelectedInfo2.dicId,
                            mHasNeed, mTagId, mSetupDate);
        }
    }

    /**
     * Maps a category position to its list: 0 need, 1 tag, 2 setup, and any other value gives
     * null. The positions match the left column order and selectIndexArray slots 1 to 3.
     */
    private List<BaseInfo> getItemListInfo(int i)
    {
        List<BaseInfo> list = null;
        switch (i)
        {
        //融资需求
        case 0:
            list = mFilterProjectListInfo.needFilterList;
            break;
        //项目标签
        case 1:
            list = mFilterProjectListInfo.tagFilterList;
            break;
        //成立时间
        case 2:
            list = mFilterProjectListInfo.setupFilterList;
            
            break;
        default:
            break;
        }
        return list;
    }

    /**
     * Returns the dicId of the first item flagged isSelected, skipping null items, or null when
     * none is flagged.
     */
    private String getSelectedParam(List<BaseInfo> list)
    {
        String id = null;
        for (int j = 0; j < list.size(); j++)
        {
            FilterListInfo info = (FilterListInfo) list.get(j);
            if (info != null && info.isSelected)
            {
                id = info.dicId;
                break;
            }
        }
        return id;
    }
    
    /**
     * A negative index returns null, which is how a -1 slot means "no choice" in getData;
     * otherwise returns the dicId at that position, or null if that item is null.
     */
    private String getSelectedParamOfList(List<BaseInfo> list,int index)
    {
        String id = null;
        if(index<0)
        {
            return id;
        }
            FilterListInfo info = (FilterListInfo) list.get(index);
            if (info != null)
            {
                id = info.dicId;
            }
        return id;
    }

    /**
     * Fills the third dropdown with three fixed labels instead of dictionary data.
     */
    @Deprecated
    private void init3rdTagAdapter()
    {
        List<BaseInfo> listFilter = new ArrayList<BaseInfo>();

        for (int i = 0; i < 3; i++)
        {
            FilterListInfo info = new FilterListInfo();
            if (i == 0)
            {
                info.dicNameCn = "投资案例数";
            }
            else if (i == 1)
            {
                info.dicNameCn = "投资时间";
            }
            else if (i == 2)
            {
                info.dicNameCn = "成立时间";
            }
            listFilter.add(info);
        }

        mAdapterDic3.refreshAll(listFilter);
    }
    /**
     * Left-column category items; each call of init3rdTagAdapterFilter appends three more, so a
     * second call would show six.
     */
    List<BaseInfo> listFilter = new ArrayList<BaseInfo>();

    /**
     * Builds the three categories in the order getItemListInfo and the left-click handler rely on:
     * position 0 pairs with needFilterList, 1 with tagFilterList, 2 with setupFilterList.
     */
    private void init3rdTagAdapterFilter()
    {
        for (int i = 0; i < 3; i++)
        {
            FilterListInfo info = new FilterListInfo();
            if (i == 0)
            {
                info.dicNameCn = "融资需求";
            }
            else if (i == 1)
            {
                info.dicNameCn = "行业";
            }
            else if (i == 2)
            {
                info.dicNameCn = "成立时间";
            }
            listFilter.add(info);
        }

        tagAdapterLeft.refreshAll(listFilter);
    }

    /**
     * One-column popup variant: inflates the filter layout, attaches the clear and OK footer, and
     * keeps mFilterProjectListForUIJust in step with edits from FilterProjectAdapter.
     */
    private void initFilterPopupWindow()
    {
        mFilterView = LayoutInflater.from(this).inflate(R.layout.layout_pop_filter_org, null);
        mPopFooterView = LayoutInflater.from(this).inflate(R.layout.footer_pop_filter_org, null);
        mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
        mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
        mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterPopupWindow.setFocusable(true);
        // 点击空白部分窗口消失
        mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        
        mNoScrollListView=(ListView)mFilterView.findViewById(R.id.lv_filter);
        // The footer is added only if the list has none yet, so repeated setup does not duplicate
        // it.
        if(mNoScrollListView.getFooterViewsCount()<1)
        {
            mNoScrollListView.addFooterView(mPopFooterView);
        }
       
        mFilterProjectAdapter=new FilterProjectAdapter();
        mFilterProjectAdapter.setOnItemChangedListener(new FilterProjectAdapter.OnItemChangedListener()
        {
            
            @Override
            public void onItemChanged(List<BaseInfo> newChangedList)
            {
                mFilterProjectListForUIJust = newChangedList;
                refreshFilterItems(mFilterProjectListForUIJust);
            }
        });
        mNoScrollListView.setAdapter(mFilterProjectAdapter);
    }
    /**
     * Two-column popup used by initView: the left column picks a category, the right shows that
     * category's options, and the footer lives inside the inflated layout.
     */
    private void initFilterPopupWindowList()
    {
        mFilterView = LayoutInflater.from(this).inflate(R.layout.layout_pop_filter_list_org, null);
        mPopFooterView = mFilterView.findViewById(R.id.layout_footer);
        mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
        mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);
        
        lv_filter_left = (ListView)mFilterView.findViewById(R.id.lv_filter_left);
        lv_filter_right = (ListView)mFilterView.findViewById(R.id.lv_filter_right);
        tagAdapterLeft.setItemSelectedBackgroundColor(Color.parseColor("#f2f2f4"));
        tagAdapterLeft.setItemUnSelectedBackgroundColor(Color.WHITE);
        // Color 0 is fully transparent, so a chosen right row shows the view behind it while
        // unchosen rows are grey.
        tagAdapterRight.setItemSelectedBackgroundColor(0);
        tagAdapterRight.setItemUnSelectedBackgroundColor(Color.parseColor("#f2f2f4"));
        lv_filter_left.setAdapter(tagAdapterLeft);
        lv_filter_right.setAdapter(tagAdapterRight);
        tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
        tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
        lv_filter_left.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Tapping the category already highlighted returns early so the right column is
                // not reloaded.
                int prePosition = selectIndexArray[0];
                if(prePosition == position){
                    return;
                }
                selectIndexArray[0] = position;
                tagAdapterLeft.setSelectedPosition(selectIndexArray[0]);
                {
                    // The right column swaps to the category's list and re-highlights the row
                    // saved for it, so choices survive switching categories.
                    if(position == 0)
                    {
                        tagAdapterRight.refreshAll(mFilterProjectListInfo.needFilterList);
                        tagAdapterRight.setSelectedPosition(selectIndexArray[1]);
                    }
                    else if(position == 1)
                    {
                        tagAdapterRight.refreshAll(mFilterProjectListInfo.tagFilterList);
                        tagAdapterRight.setSelectedPosition(selectIndexArray[2]);
                    }
                    else if(position == 2)
                    {
                        tagAdapterRight.refreshAll(mFilterProjectListInfo.setupFilterList);
                        tagAdapterRight.setSelectedPosition(selectIndexArray[3]);
                    }
                }
            }
        });
        lv_filter_right.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The slot is the left position plus one: with left at 2, tapping row 5 stores 5
                // in selectIndexArray[3]. Each category keeps at most one chosen row.
                int pre = selectIndexArray[0];
                selectIndexArray[pre + 1] = position;
                tagAdapterRight.setSelectedPosition(selectIndexArray[pre + 1]);
            }
        });
    }

    /**
     * Both indicators are stopped because the same list answer ends either kind of request. After
     * a first-page answer the list scrolls to the top so the replaced rows start from their first
     * item.
     */
    private void onLoadOver()
    {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        CMLog.d(TAG, "onLoadOver()");
        if (mCurPage == 0)
        {
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    mXListView.smoothScrollToPosition(0);
                }
            });
        }
    }
    private  void refreshFilterItems(List<BaseInfo> list)
    {
        mFilterProjectAdapter.refreshAll(list);
    }
    /**
     * Loads the dictionary lists: sort into the third dropdown, area into the first, round into
     * the second, and the need list into the right column, since the left column starts on
     * category 0.
     */
    private void setFilterPopupWindow()
    {
        if(mFilterProjectListInfo!=null)
        {
            //1
            mAdapterDic3.refreshAll(mFilterProjectListInfo.sortFilterList);
            mAdapterDic1.refreshAll(mFilterProjectListInfo.areaFilterList);
            mAdapterDic2.refreshAll(mFilterProjectListInfo.roundFilterList);
            //2
            tagAdapterRight.refreshAll(mFilterProjectListInfo.needFilterList);
        }
        
    }
    /**
     * Does nothing until the dictionary answer has set mFilterProjectListInfo; then darkens the
     * area below pop_base_line with semi-transparent black and drops the popup from that same
     * line.
     */
    private void showFilterPopupWindow()
    {
        if(mFilterProjectListInfo!=null)
        {
            mFilterPopupWindow.setDarkStyle(-1);
            mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mFilterPopupWindow.resetDarkPosition();
            mFilterPopupWindow.darkBelow(pop_base_line);
            mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
        }
    }
}
