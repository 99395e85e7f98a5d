/*
 * Shows a paged list of organizations fetched through DaoControler and lets the user open an
 * item's details or collect it. Each request goes out with the current page and filter fields and
 * comes back on onResponseResult under action 11, which replaces or extends the adapter and
 * updates the empty and error views. Pull-to-refresh, load-more, the retry views and a tag-change
 * notice from TagActivity all lead into the same request with page 0 or the next page. The
 * isLoading flag keeps a new refresh or load-more from starting while one is in flight, and
 * mCurPage, mTotal and the selection fields are shared by every request path.
 */
package com.evvinor.pedata.ui.fragment.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.TagActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.DicListAdapter;
import com.evvinor.pedata.ui.adapter.FilterOrgAdapter;
import com.evvinor.pedata.ui.adapter.FindOrgAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.BackgroundDarkPopupWindow;
import com.evvinor.pedata.ui.view.ErrorStateView;
import com.evvinor.pedata.ui.view.FillListPopupWindow;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrgnizationFragment extends Fragment implements XListView.IXListViewListener, RequestResultListener,
        Observer, View.OnClickListener {

    /**
     * Set in onAttach and used as the context for inflating the filter views, for starting
     * DetailActivity and for posting the scroll-to-top.
     */
    private MainTabActivity parentAcitivity;
    /**
     * Inflated once and kept across view re-creation, so initView runs only on the first
     * onCreateView.
     */
    private View mainView;
    private FindOrgAdapter mAdapter;
    private FilterOrgAdapter mFilterOrgAdapter;
    private List<BaseInfo> mFilterOrgList = null;
    private List<BaseInfo> mFilterOrgListForUIJust = null;
    View mPopFooterView;
    View layout_no_data;
    View pop_base_line;
    TextView tv_clear_all, tv_ok, tv_no_data;
    ImageView iv_no_data;
    ListView mNoScrollListView;

    FilterOrgListInfo mFilterOrgListInfo;
    private View mFilterView;
    ListView lv_filter;
    FilterListInfo minfo;
    private XListView mXListView;
    /**
     * Set just before a refresh or load-more request and cleared when action 11 answers, so pull
     * gestures made meanwhile are ignored.
     */
    private boolean isLoading; // 互斥使用
    /**
     * Zero-based page index. Page 0 replaces the list and any higher page is appended.
     */
    private int mCurPage = 0; //页码
    private DicListInfo mSelectedInfo1 = new DicListInfo();
    private DicListInfo mSelectedInfo2 = new DicListInfo();
    private DicListInfo mSelectedInfo3 = new DicListInfo();
    /**
     * When true, requests send -1 in the second parameter instead of mSelectedInfo2.dicId; getData
     * sets it false.
     */
    private boolean mIsAll = true;
    private boolean mIsChanged;
    /**
     * Total item count reported in the first element of the latest successful response; onLoadMore
     * compares it against pages of 10.
     */
    private int mTotal = 0;
    private BackgroundDarkPopupWindow mFilterPopupWindow;
    private FillListPopupWindow mListPopupWindow1, mListPopupWindow2, mListPopupWindow3;
    private DicListAdapter mAdapterDic1, mAdapterDic2, mAdapterDic3;
    private ErrorStateView mErrorView = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentAcitivity = (MainTabActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can only have one parent, so a reused mainView is detached from its old container
        // before being returned again.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_org, null);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        }
        // java.util.Observable ignores an observer already registered, so repeated onCreateView
        // calls do not cause duplicate updates.
        TagActivity.onTagActivityObservable.addObserver(this);
        mCurPage = 0;
        // Fetches the first page with no filters; the answer arrives in onResponseResult under
        // action 11.
        DaoControler.getInstance(this).getOrgListAttend(0, -1, 0, "", 0, "", "", "", "", "");

        return mainView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the static observable so it does not keep calling this fragment after
        // destruction.
        TagActivity.onTagActivityObservable.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
        if (isLoading) {
            return;
        }

        // Pages hold 10 items, so everything is loaded once the pages fetched so far cover mTotal.
        // With mTotal = 25, mCurPage = 1 gives 20 < 25 and page 2 is requested; at mCurPage = 2,
        // 30 >= 25 stops further loading.
        if (mTotal <= (mCurPage + 1) * 10) {
            ToastUtil.show("已加载全部");
            mXListView.setFooterStateNoData();
        } else {
            isLoading = true;
            // The page is advanced before the answer arrives; a failed answer with items already
            // shown steps it back in onResponseResult.
            mCurPage++;
            if (mIsAll) {
                DaoControler.getInstance(this).getOrgListAttend(mCurPage, -1, 0, "", mSelectedInfo1.dicId, "",
                        mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
            } else {
                DaoControler.getInstance(this).getOrgListAttend(mCurPage, mSelectedInfo2.dicId, 0, "",
                        mSelectedInfo1.dicId, "", mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
            }

        }

    }

    @Override
    public void onRefresh() {

        if (isLoading) {
            return;
        }

        isLoading = true;

        // Refresh always restarts from page 0 so the response replaces the whole list and scrolls
        // to the top.
        mCurPage = 0;

        if (mIsAll) {
            DaoControler.getInstance(this).getOrgListAttend(mCurPage, -1, 0, "", mSelectedInfo1.dicId, "",
                    mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
        } else {
            DaoControler.getInstance(this).getOrgListAttend(mCurPage, mSelectedInfo2.dicId, 0, "",
                    mSelectedInfo1.dicId, "", mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);
        }
    }

    private static final String TAG = "FindOrgnizationFragment";

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // Defaults to true and is only recomputed in the empty or failed branches.
        boolean isError = true;

        // Only action 11, the organization list, is handled here; any other action id is ignored.
        if (actionId == 11) {
            // Cleared before any result checks, so a failed or empty answer still lets the next
            // refresh or load-more start.
            isLoading = false;
            onLoadOver();

            if (resultCode == 1) {
                if (resultInfoList.size() > 0) {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,null);
                    BaseInfo tmpInfo = resultInfoList.get(0);
                    // The first element carries the server total and error code for the whole
                    // response.
                    mTotal = tmpInfo.total;
                    // An error value of -1 means success; any other value shows the element's
                    // message and leaves the list unchanged.
                    if (tmpInfo.error == -1) {
                        if (mCurPage == 0) {
                            mAdapter.refreshAll(resultInfoList);
                        } else {
                            mAdapter.addResultListAtLast(resultInfoList);
                        }
                        layout_no_data.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), tmpInfo.msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An empty answer counts as "no data" when it is for the first page or nothing
                    // is listed yet; an empty later page keeps the rows already shown.
                    isError = mAdapter.getCount() < 1 || mCurPage == 0;
                    if (isError) {
                        layout_no_data.setVisibility(View.VISIBLE);
                        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,null);
                        mAdapter.clearAll();
                        mXListView.setFooterStateNoData();
                    }
                }

            } else if (resultCode == 2) {
                // A failure shows the no-data state the same way; otherwise the page counter is
                // stepped back so the next load-more asks for the same page again.
                isError = mAdapter.getCount() < 1 || mCurPage == 0;
                if (isError) {
                    layout_no_data.setVisibility(View.VISIBLE);
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,null);
                    mAdapter.clearAll();
                    mXListView.setFooterStateNoData();
                } else {
                    mCurPage--;
                }
            }

        }
    }

    @Override
    public void update(Observable observable, Object data) {

        if (data instanceof String) {
            if (observable == TagActivity.onTagActivityObservable) {
                // TagActivity posts this string when tags change, and the list reloads from page 0
                // with the current filters.
                if (((String) data).equals("TAG_ON_CHANGED")) {
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The no-data hint text opens TagActivity; tapping the surrounding no-data area
            // retries the load.
            case R.id.tv_no_data:
                BaseApplication.getInstance().startActivity(TagActivity.class);
                break;
            case R.id.layout_no_data:
                onRefresh();
                break;

        }
    }

    private void addCollect(String collectContentId) {

        // Sends the organization id with a fixed category label for organizations.
        DaoControler.getInstance(this).addCollect(collectContentId, "机构");

    }

    private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {

        // Action 18 fills the first dictionary dropdown and rebuilds its list view; action 20
        // fills the second.
        if (actionId == 18) {

            mAdapterDic1.refreshAll(resultInfoList);
            mListPopupWindow1.initListView();

        } else if (actionId == 20) {

            mAdapterDic2.refreshAll(resultInfoList);
        }

    }

    /**
     * Current filter ids sent as the last three request arguments; empty means no filter on that
     * field.
     */
    String mTagId = "";
    String mStageId = "";
    String mSetupDate = "";

    /**
     * Reads the selected id from the tag, stage and setup-date filter groups, with an empty string
     * for a group with nothing selected. It then sets mIsAll false and restarts at page 0 with
     * those values.
     */
    private void getData() {
        String _tagId = getSelectedParam(getItemListInfo(0));
        String _stageId = getSelectedParam(getItemListInfo(1));
        String _setupId = getSelectedParam(getItemListInfo(2));

        if (CMTextUtils.isEmpty(_tagId))
            _tagId = "";
        if (CMTextUtils.isEmpty(_stageId))
            _stageId = "";
        if (CMTextUtils.isEmpty(_setupId))
            _setupId = "";

        CMLog.i(TAG, "newTagId=" + _tagId + " newStageId=" + _stageId + " newSetupDate=" + _setupId);

        boolean isSame = mTagId.equals(_tagId) && mStageId.equals(_stageId) && _setupId.equals(mSetupDate);
        if (!isSame) {
            mTagId = _tagId;
            mStageId = _stageId;
            mSetupDate = _setupId;
        }

        mIsChanged = true;
        mIsAll = false;
        mCurPage = 0;

        DaoControler.getInstance(this)
                .getOrgListAttend(mCurPage, mSelectedInfo2.dicId, 0, "", mSelectedInfo1.dicId, "",
                        mSelectedInfo3.sort,mSetupDate,mTagId,mStageId);

    }

    /**
     * Maps 0, 1 and 2 to the tag, stage and setup-date filter lists; any other position returns
     * null.
     */
    private List<BaseInfo> getItemListInfo(int position) {
        List<BaseInfo> selectedList = null;

        switch (position) {
            case 0:
                /**标签*/
                selectedList = mFilterOrgListInfo.tagFilterList;
                break;
            case 1:
                selectedList = mFilterOrgListInfo.stageFilterList;
                break;

            case 2:
                selectedList = mFilterOrgListInfo.setupFilterList;
                break;
        }
        return selectedList;
    }

    /**
     * Returns the dicId of the first item marked selected, skipping null entries, or null if none
     * is selected; getData turns that null into an empty string.
     */
    private String getSelectedParam(List<BaseInfo> itemListInfo) {
        String selectedParam = null;

        for (int i = 0; i < itemListInfo.size(); i++) {
            FilterListInfo minfo = (FilterListInfo) itemListInfo.get(i);
            if (minfo != null) {
                if (minfo.isSelected) {
                    selectedParam = minfo.dicId;
                    break;
                }
            }
        }

        return selectedParam;
    }

    /**
     * Builds the three sort choices (investment case count, investment time, setup date); the sort
     * key of the chosen one reaches requests through mSelectedInfo3.sort.
     */
    private void init3rdTagAdapter() {
        List<BaseInfo> dic3rdList = new ArrayList<BaseInfo>();

        for (int i = 0; i < 3; i++) {
            DicListInfo info = new DicListInfo();

            if (i == 0) {
                info.sort = "invest_count";
                info.dicNameCn = "投资案例数";
            } else if (i == 1) {
                info.sort = "event_date";
                info.dicNameCn = "投资时间";
            } else if (i == 2) {
                info.sort = "setup_date";
                info.dicNameCn = "成立时间";
            }
            dic3rdList.add(info);
        }

        mAdapterDic3.refreshAll(dic3rdList);
    }

    private void initFilterPopupWindow() {
        mFilterView = LayoutInflater.from(parentAcitivity).inflate(R.layout.layout_pop_filter_org, null);
        mPopFooterView = LayoutInflater.from(parentAcitivity).inflate(R.layout.footer_pop_filter_org, null);
        mPopFooterView.findViewById(R.id.tv_clear_all).setOnClickListener(this);
        mPopFooterView.findViewById(R.id.tv_ok).setOnClickListener(this);

        mFilterPopupWindow = new BackgroundDarkPopupWindow(mFilterView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterPopupWindow.setFocusable(true);
        // A background drawable together with focusable lets the popup be dismissed by touching
        // outside it.
        mFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFilterPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        mNoScrollListView = (ListView) mFilterView.findViewById(R.id.lv_filter);

        // The guard keeps a second footer from being added if this setup runs again on the same
        // list.
        if (mNoScrollListView.getFooterViewsCount() < 1) {
            mNoScrollListView.addFooterView(mPopFooterView);
        }

        mFilterOrgAdapter = new FilterOrgAdapter();
        // Each change in the filter list is stored and redrawn at once, so the popup always shows
        // the latest selection state.
        mFilterOrgAdapter.setOnItemChangedListener(new FilterOrgAdapter.OnItemChangedListener() {
            @Override
            public void onItemChanged(List<BaseInfo> lists) {
                mFilterOrgListForUIJust = lists;
                refreshFilterItems(mFilterOrgListForUIJust);
            }
        });
        mNoScrollListView.setAdapter(mFilterOrgAdapter);
    }

    private void onLoadOver() {
        // Both indicators are stopped because the same response path serves refresh and load-more.
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        CMLog.d(TAG, "onLoadOver()");
        if (mCurPage == 0) {
            // The scroll is posted to the UI thread; only first-page results jump back to the top.
            parentAcitivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mXListView.smoothScrollToPosition(0);
                }
            });
        }

    }

    /**
     * 筛选项
     */
    private void refreshFilterItems(List<BaseInfo> listsForUIJust) {
        mFilterOrgAdapter.refreshAll(listsForUIJust);
    }

    private void setFilterPopupWindow() {
        if (mFilterOrgListInfo != null) {
            // Shows the stored filter list, but only once filter data is present.
            refreshFilterItems(mFilterOrgList);
        }
    }

    private void showFilterPopupWindow() {
        // Without filter data there is nothing to show, so the popup is not opened.
        if (mFilterOrgListInfo != null) {
            mFilterPopupWindow.setDarkStyle(-1);
            // Semi-transparent black is used to dim the screen area under the anchor line while
            // the popup drops down below it.
            mFilterPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mFilterPopupWindow.resetDarkPosition();
            mFilterPopupWindow.darkBelow(pop_base_line);// "暗化"pop_base_line下方的屏幕
            mFilterPopupWindow.showAsDropDown(pop_base_line, 0, 0);
        }

    }

    protected void initView() {
        layout_no_data = mainView.findViewById(R.id.layout_no_data);
        iv_no_data = (ImageView) mainView.findViewById(R.id.iv_no_data);
        tv_no_data = (TextView) mainView.findViewById(R.id.tv_no_data);
        tv_no_data.setOnClickListener(this);
        layout_no_data.setOnClickListener(this);
        tv_no_data.setText(Html.fromHtml("<font color='#c5c5c5'>此处应有</font>" + "<font color='#3d89eb'>推荐</font>"
                + "<font color='#c5c5c5'>，然而并没有<br></font>"));
        // Hidden until a response reports no data.
        layout_no_data.setVisibility(View.GONE);

        mAdapter = new FindOrgAdapter();

        mXListView = (XListView) mainView.findViewById(R.id.lv_find_second_listview);
        mXListView.setAdapter(mAdapter);
        // Enables the pull-up footer that drives onLoadMore.
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo tmpInfo) {
                switch (view.getId()) {
                    // The collect icon adds the organization to the collection; a tap anywhere
                    // else on the row opens its detail screen.
                    case R.id.iv_collect:
                        FindSecondOrgInfo collectInfo = (FindSecondOrgInfo) tmpInfo;
                        addCollect(collectInfo.orgId);
                        break;

                    default:
                        FindSecondOrgInfo orgInfo = (FindSecondOrgInfo) tmpInfo;
                        String orgId = orgInfo.orgId;
                        CMLog.i(TAG, "\n orgId=" + orgId);
                        Intent intent = new Intent();
                        // DetailActivity reads these extras to know it is showing an organization,
                        // which id to load and the title to show.
                        intent.setClass(parentAcitivity, DetailActivity.class);
                        intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
                        intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
                        intent.putExtra("ACTION_NAME_TYPE_TITLE", "机构详情");
                        startActivity(intent);
                        break;
                }
            }
        });

        mErrorView = (ErrorStateView) mainView.findViewById(R.id.error_view_id);
        // The error view's retry button returns it to the loading state and reloads from page 0.
        mErrorView.initErrorView(mXListView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,null);
                onRefresh();
            }
        });
        // Starts in the loading state until the first response switches it to no-error or no-data.
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,"努力加载中");
    }

}
