/*
 * Drives the search screen through three panels, only one visible at a time: hot-key tags when the
 * box is empty, a suggestion list while typing, and paged results after a search. Text changes
 * call getSearchMatching. A submit, a suggestion tap or a tag tap calls search, which resets
 * paging and asks for page 0 through requestPage, and onLoadMore asks for the next page. All
 * replies come back through onResponseResult, keyed by action id. mIsShowingResult, isLoading and
 * mDropNextReply together keep late suggestion replies and replies for an old keyword off the
 * screen.
 */
package com.evvinor.pedata.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.info.SearchMatchInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.ui.activity.DetailActivity;
import com.evvinor.pedata.ui.activity.ReportDetailsActivity;
import com.evvinor.pedata.ui.activity.ReportPayDetailsActivity;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.InvestFinancingSearchAdapter;
import com.evvinor.pedata.ui.adapter.SearchResultListAdapter;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.xlistview.XListView;
import com.evvinor.pedata.util.DensityUtil;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 搜索
 * <p>
 * 调用者用 "ACTION_NAME" 限定搜索的范围（org、person、itjuzi、invest、ma、ipo、exit、epneed、report 或“报告”、ep、
 * title；没有时搜全部），"sort" 是范围的中文名，"ACTION_NAME_SEARCH_KEY" 有值时打开即搜。
 * <p>
 * 输入为空时显示热词（120，“换一批”翻页）；输入时显示联想词（121）；搜索结果（80，融资需求为 49）分页显示，点一条打开详情。
 */
public class SearchActivity extends BaseActivity implements XListView.IXListViewListener {

    /** 每页条数 */
    private static final int PAGE_SIZE = 10;
    /** 热词的页数（同首页），翻过最后一页回到第一页 */
    private static final int HOT_KEY_PAGES = 10;

    /** 搜索范围，交给 search/search6 的 param1；空为全部 */
    private String mFlag;
    /** 融资需求走 epneed/list，其余走 search/search6 */
    private boolean mIsEpNeed;

    private EditText et_search;
    private View layout_hot_keys;
    private FlowLayout flow_layout_hot_keys;
    private ListView lv_match;
    private XListView lv_result;
    private TextView tv_no_result;

    private ArrayAdapter<String> mMatchAdapter;
    /**
     * Chosen in initView: InvestFinancingSearchAdapter for epneed, SearchResultListAdapter
     * otherwise.
     */
    private CommonAdapter mResultAdapter;

    /**
     * Keyword of the current result list; onRefresh and onLoadMore do nothing while it is empty.
     */
    private String mSearchKey;
    /**
     * Zero-based result page. It is raised before a load-more request and stepped back if that
     * request fails.
     */
    private int mCurPage = 0;
    /**
     * Next hot-key page to request, cycling from 0 to HOT_KEY_PAGES - 1.
     */
    private int mHotKeyPage = 0;
    /**
     * True from requestPage until a result reply arrives. A search started in the meantime waits
     * instead of sending a second request.
     */
    private boolean isLoading;
    /** 显示结果时不再用联想词覆盖 */
    private boolean mIsShowingResult;
    /** 上一个关键词的请求还没回来时，丢掉它的回复再请求新关键词 */
    private boolean mDropNextReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Intent intent = getIntent();
        String actionName = intent.getStringExtra("ACTION_NAME");
        // Examples: null or title searches everything with an empty flag, 报告 becomes report, and
        // org is passed on unchanged.
        if (CMTextUtils.isEmpty(actionName) || actionName.equals("title")) {
            mFlag = "";
        } else if (actionName.equals("报告")) {
            mFlag = "report";
        } else {
            mFlag = actionName;
        }
        // Must be set before initView, which picks the result adapter from it.
        mIsEpNeed = mFlag.equals("epneed");
        initView();
        String sort = intent.getStringExtra("sort");
        if (CMTextUtils.isNotEmpty(sort)) {
            et_search.setHint("搜索" + sort);
        }

        String key = intent.getStringExtra("ACTION_NAME_SEARCH_KEY");
        if (CMTextUtils.isNotEmpty(key)) {
            // setText triggers afterTextChanged, which asks for suggestions and clears
            // mIsShowingResult. search runs afterwards and sets the flag again, so the suggestion
            // reply is ignored.
            et_search.setText(key);
            search(key);
        } else {
            showHotKeys();
        }
        // Hot keys are fetched even when the screen opens straight into a search, so the tags are
        // ready if the box is cleared.
        getHotKeys();
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_change_hot_keys).setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        layout_hot_keys = findViewById(R.id.layout_hot_keys);
        flow_layout_hot_keys = (FlowLayout) findViewById(R.id.flow_layout_hot_keys);
        tv_no_result = (TextView) findViewById(R.id.tv_no_result);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard search action or a hardware Enter; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(et_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Any edit leaves result mode, so the next suggestion reply can be shown again.
                mIsShowingResult = false;
                if (CMTextUtils.isEmpty(key)) {
                    showHotKeys();
                } else {
                    DaoControler.getInstance(SearchActivity.this).getSearchMatching(key);
                }
            }
        });

        lv_match = (ListView) findViewById(R.id.lv_match);
        mMatchAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_match.setAdapter(mMatchAdapter);
        lv_match.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = mMatchAdapter.getItem(position);
                // The text is set before search for the same reason as in onCreate: the edit
                // resets mIsShowingResult and search sets it back. The cursor is also moved to the
                // end.
                et_search.setText(key);
                et_search.setSelection(key.length());
                search(key);
            }
        });

        lv_result = (XListView) findViewById(R.id.lv_result);
        mResultAdapter = mIsEpNeed ? new InvestFinancingSearchAdapter() : new SearchResultListAdapter();
        lv_result.setAdapter(mResultAdapter);
        lv_result.setPullLoadEnable(true);
        lv_result.setXListViewListener(this);
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 跳过列表头
                openDetail((BaseInfo) mResultAdapter.getItem(position - 1));
            }
        });
    }

    private void getHotKeys() {
        DaoControler.getInstance(this).getSearchKeys(mHotKeyPage);
        // Requests the current page, then advances with wrap-around: after page 9 the next request
        // is page 0.
        mHotKeyPage = (mHotKeyPage + 1) % HOT_KEY_PAGES;
    }

    private void showHotKeys() {
        layout_hot_keys.setVisibility(View.VISIBLE);
        lv_match.setVisibility(View.GONE);
        lv_result.setVisibility(View.GONE);
        tv_no_result.setVisibility(View.GONE);
    }

    private void showMatches() {
        layout_hot_keys.setVisibility(View.GONE);
        lv_match.setVisibility(View.VISIBLE);
        lv_result.setVisibility(View.GONE);
        tv_no_result.setVisibility(View.GONE);
    }

    private void showResults() {
        layout_hot_keys.setVisibility(View.GONE);
        lv_match.setVisibility(View.GONE);
        lv_result.setVisibility(View.VISIBLE);
        // The no-result text appears only when the adapter holds nothing.
        tv_no_result.setVisibility(mResultAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 搜第一页
     */
    private void search(String key) {
        // An empty keyword only shows a toast; the current panel and list are left as they are.
        if (CMTextUtils.isEmpty(key)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        hideSoftInput();
        mSearchKey = key;
        mIsShowingResult = true;
        mCurPage = 0;
        // Clearing first, and hiding the no-result text afterwards, keeps the empty list from
        // claiming there are no results while page 0 is still loading.
        mResultAdapter.clearAll();
        // Ends the pull-down animation when search was reached from onRefresh.
        lv_result.stopRefresh();
        showResults();
        tv_no_result.setVisibility(View.GONE);
        // A request for an older keyword is still pending, so no second request is sent. Instead,
        // the next result reply is discarded and triggers requestPage for mSearchKey.
        if (isLoading) {
            mDropNextReply = true;
        } else {
            requestPage();
        }
    }

    private void requestPage() {
        isLoading = true;
        // epneed uses its own list call with an explicit page size. Other scopes send mFlag, the
        // page as text and the keyword.
        if (mIsEpNeed) {
            DaoControler.getInstance(this).getInvestFinancingSearchList(mCurPage, mSearchKey, PAGE_SIZE);
        } else {
            DaoControler.getInstance(this).getSearchResult(mFlag, mCurPage + "", "", mSearchKey);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down restarts at page 0 by going through search.
        if (!isLoading && CMTextUtils.isNotEmpty(mSearchKey)) {
            search(mSearchKey);
        }
    }

    @Override
    public void onLoadMore() {
        if (!isLoading && CMTextUtils.isNotEmpty(mSearchKey)) {
            // The page is raised before the request; onResponseResult steps it back on an error or
            // no-network reply.
            mCurPage++;
            requestPage();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view has focus and is attached to a window.
        if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打开一条结果的详情：报告进报告详情，融资需求和其余类型进 DetailActivity
     */
    private void openDetail(BaseInfo baseInfo) {
        // Epneed results are checked first and always open DetailActivity with the epneed type.
        if (baseInfo instanceof InvestFinancingInfo) {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EP_NEED");
            intent.putExtra("ACTION_NAME_EVENT_ID", ((InvestFinancingInfo) baseInfo).epNeedId);
            intent.putExtra("ACTION_NAME_TYPE_TITLE", "融资需求");
            startActivity(intent);
        } else if (baseInfo instanceof SearchResultInfo) {
            SearchResultInfo info = (SearchResultInfo) baseInfo;
            if (info.type.equals("report")) {
                // Example: type report with entityType paymentReport opens
                // ReportPayDetailsActivity, and any other report opens ReportDetailsActivity; both
                // receive reportId.
                Class<?> cls = "paymentReport".equals(info.entityType) ? ReportPayDetailsActivity.class
                        : ReportDetailsActivity.class;
                Intent intent = new Intent(this, cls);
                intent.putExtra("reportId", info.id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, DetailActivity.class);
                // Other types are mapped to a DetailActivity type through
                // StringFormatUtil.getSearchDetailType, and the result title is used as the screen
                // title.
                intent.putExtra("ACTION_NAME_TYPE", StringFormatUtil.getSearchDetailType(info.type));
                intent.putExtra("ACTION_NAME_EVENT_ID", info.id);
                intent.putExtra("ACTION_NAME_TYPE_TITLE", info.title);
                startActivity(intent);
            }
        }
    }

    /**
     * 热词排成可点的标签，点一个就搜它
     */
    private void refreshHotKeys(List<BaseInfo> keys) {
        // Each batch replaces the tags shown before.
        flow_layout_hot_keys.removeAllViews();
        // 6 dp converted to pixels, used both as the inner padding and as the margin around each
        // tag.
        int padding = DensityUtil.dip2px(this, 6);
        for (BaseInfo baseInfo : keys) {
            // Every item is cast to SearchKeysInfo. The key is final so the click listener can
            // capture it.
            final String key = ((SearchKeysInfo) baseInfo).key;
            TextView tv = new TextView(this);
            tv.setText(key);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.shape_pop_tag_bg_grey);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText(key);
                    et_search.setSelection(key.length());
                    search(key);
                }
            });
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(padding, padding, padding, padding);
            flow_layout_hot_keys.addView(tv, p);
        }
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search(et_search.getText().toString().trim());
                break;
            case R.id.tv_change_hot_keys:
                // Each tap fetches the next hot-key page; the tags change only when reply 120
                // succeeds.
                getHotKeys();
                break;
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + resultCode);
        // 120 is the hot-key reply; any failure keeps the tags already shown.
        if (actionId == 120) {
            if (resultCode == 1 && resultInfoList != null && resultInfoList.size() > 0
                    && resultInfoList.get(0).error == -1) {
                refreshHotKeys(resultInfoList);
            }
        } else if (actionId == 121) {
            // 已经在看结果（或输入又被清空）时来的联想词不再显示
            if (mIsShowingResult || CMTextUtils.isEmpty(et_search.getText().toString().trim())) {
                return;
            }
            // Only items with error -1 become suggestions. The list is shown even when none
            // remain, and a failed reply shows it empty.
            mMatchAdapter.clear();
            if (resultCode == 1 && resultInfoList != null) {
                for (BaseInfo info : resultInfoList) {
                    if (info.error == -1) {
                        mMatchAdapter.add(((SearchMatchInfo) info).key);
                    }
                }
            }
            showMatches();
        } else if (actionId == 80 || (actionId == 49 && mIsEpNeed)) {
            // Loading ends on every result reply, before the drop check, so that requestPage can
            // start a new request.
            isLoading = false;
            lv_result.stopLoadMore();
            if (mDropNextReply) {
                // The discarded reply belongs to the previous keyword. The page for the current
                // keyword is requested now, with mCurPage already reset to 0 by search.
                mDropNextReply = false;
                requestPage();
                return;
            }
            if (resultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        mResultAdapter.addResultListAtLast(resultInfoList);
                        // A short page ends paging: with PAGE_SIZE 10, a reply of 7 items is
                        // appended and the footer shows no more data.
                        if (resultInfoList.size() < PAGE_SIZE) {
                            lv_result.setFooterStateNoData();
                        }
                    } else if (mCurPage == 0) {
                        // “没有记录”
                        lv_result.setFooterStateNoData();
                    } else {
                        // Steps back so the next load-more asks for the same page again.
                        mCurPage--;
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A successful reply with no items is treated as the end of the list.
                    lv_result.setFooterStateNoData();
                }
            } else if (resultCode == 2) {
                // Page 0 is never stepped below zero.
                if (mCurPage > 0) {
                    mCurPage--;
                }
                ToastUtil.show("网络异常，当前无可用网络");
            }
            // Refreshes the no-result text for the new adapter count, unless the user went back to
            // typing in the meantime.
            if (mIsShowingResult) {
                showResults();
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
