/*
 * Shows the paged feed of timeline posts and lets the user like, comment on, retweet and delete
 * them. Requests go out through DaoControler, and every answer comes back through
 * onResponseResult, which sorts the answers by actionId. The list action replaces or appends a
 * page, the detail actions fill mDiscussMap and mPraiseMap keyed by post id, and the edit actions
 * change the cached post's counters before reloading its detail. Every per-post request carries
 * the post's adapter index as otherFlag, so each result is applied to whatever post sits at that
 * index when the answer arrives. mRequestPage is set before each list request and is copied to
 * mCurPage only when that page arrives.
 */
package com.evvinor.pedata.ui.activity.timeline;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.DynamicDiscussListInfo;
import com.evvinor.pedata.info.DynamicDynListInfo;
import com.evvinor.pedata.info.DynamicPraListInfo;
import com.evvinor.pedata.info.TimelineInnerImageInfo;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.main.MainTabActivity;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.ui.view.xlistview.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 我的圈子：全部动态
 * <p>
 * 动态列表分页取自 getDynamicDynList（106）。每条动态可以赞或取消赞（113 / 114）、评论（110）、转发
 * （TimelineRetweetActivity）；自己的动态可以删除（108）。点一条动态取它的评论（109）和点赞的人（112），
 * 显示在动态下面，点自己的评论可删除（111）。针对某条动态的请求以它的位置作 otherFlag，结果据此找回那条动态。
 * 发表、转发成功（105）时和回到本页时重取第一页。
 */
public class TimelineActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Number of rows asked for in each list, comment and liker request; a list page shorter than
     * this marks the end of the feed.
     */
    private static final int PAGE_SIZE = 10;

    private XListView lv_timeline;
    private TimelineAdapter mAdapter;
    /**
     * The last list page that arrived successfully; onLoadMore asks for the page after it, so once
     * pages 0 and 1 have loaded the next request is page 2.
     */
    private int mCurPage = 0;
    /**
     * 最近一次请求的页，结果到达时据此决定替换还是追加
     */
    private int mRequestPage = 0;

    /**
     * 已取到的评论和点赞的人，按动态 id
     */
    private Map<String, List<BaseInfo>> mDiscussMap = new HashMap<String, List<BaseInfo>>();
    private Map<String, List<BaseInfo>> mPraiseMap = new HashMap<String, List<BaseInfo>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before onRefresh so that lv_timeline and mAdapter exist before any result
        // reaches onResponseResult.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        initView();
        onRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 0 whenever the screen returns after being stopped, for example from the
        // publish or retweet screens; when that page arrives, the cached comments and likers are
        // cleared.
        onRefresh();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // The left icon closes this screen and the right icon opens the publish screen.
        titleView.initSubView("我的圈子", R.drawable.top_left_black_arrows,
                R.drawable.database_more_btn_img_add_timeline, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseApplication.getInstance().startActivity(TimelinePublishActivity.class);
                    }
                });

        lv_timeline = (XListView) findViewById(R.id.lv_timeline);
        // The myText view is shown while the adapter has no rows.
        lv_timeline.setEmptyView(findViewById(R.id.myText));
        lv_timeline.setPullLoadEnable(true);
        lv_timeline.setXListViewListener(this);
        mAdapter = new TimelineAdapter();
        lv_timeline.setAdapter(mAdapter);
        lv_timeline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有头部，位置要换回适配器中的位置
                int index = position - lv_timeline.getHeaderViewsCount();
                // Taps on the header or footer fall outside the adapter range and are ignored.
                if (index >= 0 && index < mAdapter.getCount()) {
                    loadDetail(index);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the answer replace the whole list and clear the detail caches
        // instead of appending.
        mRequestPage = 0;
        DaoControler.getInstance(this).getDynamicDynList(mRequestPage, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // Based on mCurPage rather than mRequestPage, so a failed load-more asks for the same page
        // again next time.
        mRequestPage = mCurPage + 1;
        DaoControler.getInstance(this).getDynamicDynList(mRequestPage, PAGE_SIZE);
    }

    /**
     * Returns null for an index outside the adapter's current rows; the result handler relies on
     * this to drop answers for posts that are no longer listed.
     */
    private DynamicDynListInfo getDynamic(int index) {
        if (index < 0 || index >= mAdapter.getCount()) {
            return null;
        }
        return (DynamicDynListInfo) mAdapter.getItem(index);
    }

    /**
     * Both requests ask for the first page and carry the post's index, so their answers land in
     * the maps under this post's id.
     */
    private void loadDetail(int index) {
        DynamicDynListInfo info = getDynamic(index);
        DaoControler.getInstance(this).getDynamicDisList(index, info.d_id, 0, PAGE_SIZE);
        DaoControler.getInstance(this).getDynamicPraList(index, info.d_id, 0, PAGE_SIZE);
    }

    private void praise(int index) {
        DynamicDynListInfo info = getDynamic(index);
        // An is_pra of "1" means the user already likes the post, so the tap removes the like
        // (114); any other value adds one (113).
        if ("1".equals(info.is_pra)) {
            DaoControler.getInstance(this).dynamicDeletePra(index, info.d_id);
        } else {
            DaoControler.getInstance(this).dynamicSavePra(index, info.d_id);
        }
    }

    private void showDiscussDialog(final int index) {
        final EditText et_discuss = new EditText(this);
        et_discuss.setHint("说点什么...");
        new AlertDialog.Builder(this).setTitle("评论").setView(et_discuss)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Blank or whitespace-only text shows a toast and sends nothing; the
                        // dialog still closes, because AlertDialog buttons dismiss it.
                        String content = et_discuss.getText().toString().trim();
                        if (CMTextUtils.isEmpty(content)) {
                            ToastUtil.show("请输入评论内容");
                            return;
                        }
                        // The post is looked up by index again at send time, after the user has
                        // typed.
                        DaoControler.getInstance(TimelineActivity.this)
                                .dynamicSaveDiscuss(index, getDynamic(index).d_id, content);
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void retweet(int index) {
        DynamicDynListInfo info = getDynamic(index);
        // Passes the post id, content and author name; TimelineRetweetActivity only shows the
        // author and content, and sends the id.
        Intent intent = new Intent(this, TimelineRetweetActivity.class);
        intent.putExtra("DSId", info.d_id);
        intent.putExtra("content", info.d_content);
        intent.putExtra("userName", info.user_name);
        startActivity(intent);
    }

    private void deleteDynamic(final int index) {
        CMDialogUtil.showDialog(this, "提示", "确定要删除这条动态吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the user confirms, from the post that is at this index at
                // that moment.
                DaoControler.getInstance(TimelineActivity.this).delDynamic(index, getDynamic(index).d_id);
            }
        }, null, true);
    }

    private void deleteDiscuss(final int index, final DynamicDiscussListInfo discuss) {
        CMDialogUtil.showDialog(this, "提示", "确定要删除这条评论吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the post index so that the result can lower that post's comment count
                // and reload its comments.
                DaoControler.getInstance(TimelineActivity.this).dynamicDeleteDiscuss(index, discuss.d_dis_id);
            }
        }, null, true);
    }

    /**
     * Counts arrive as strings; null or non-numeric values count as 0, so "12" gives 12 and "abc"
     * gives 0.
     */
    private static int count(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
                                 int otherFlag) {
        // A successful 105 (publish or retweet) reloads the list; this check comes before the
        // range filter below because 105 lies outside that range.
        if (actionId == 105 && requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0
                && resultInfoList.get(0).error == -1) {
            onRefresh();
        }
        // Drops every action this screen does not handle, including 107, which lies inside the
        // range.
        if (actionId < 106 || actionId > 114 || actionId == 107) {
            return;
        }
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + requestResultCode);
        if (actionId == 106) {
            // Stops both indicators on every list answer, including the network failure handled
            // next, so they do not keep spinning.
            lv_timeline.stopRefresh();
            lv_timeline.stopLoadMore();
        }
        // Result code 2 is the no-network case; for a list answer the page counters stay as they
        // were.
        if (requestResultCode == 2) {
            ToastUtil.show("网络异常，当前无可用网络。");
            return;
        }
        if (actionId == 106) {// 动态列表，没有记录时为空
            // A null or empty list is a valid empty page; only a first item whose error is not -1
            // counts as a failure.
            if (resultInfoList != null && resultInfoList.size() > 0 && resultInfoList.get(0).error != -1) {
                Toast.makeText(CMApplication.getApplicationContext(), resultInfoList.get(0).msg,
                        Toast.LENGTH_LONG).show();
                return;
            }
            // mCurPage is updated only on success, so a failed load-more leaves it where it was.
            mCurPage = mRequestPage;
            if (mCurPage == 0) {
                // Page 0 replaces every row, so the comments and likers fetched for the old rows
                // are dropped with them.
                mDiscussMap.clear();
                mPraiseMap.clear();
                mAdapter.refreshAll(resultInfoList);
            } else {
                mAdapter.addResultListAtLast(resultInfoList);
            }
            // Fewer rows than PAGE_SIZE means there are no more pages, for example 7 rows on page
            // 2; a full page of 10 does not mark the end.
            if (resultInfoList == null || resultInfoList.size() < PAGE_SIZE) {
                lv_timeline.setFooterStateNoData();
            }
            return;
        }

        // otherFlag is the adapter index sent with the request; if no row sits at that index now,
        // the answer is dropped.
        DynamicDynListInfo info = getDynamic(otherFlag);
        if (info == null) {
            return;
        }
        BaseInfo resultBase = resultInfoList != null && resultInfoList.size() > 0 ? resultInfoList.get(0) : null;
        // A null or empty list is stored as it is, so the row shows no likers or comments; an
        // error answer leaves the earlier cached list in place.
        if (actionId == 109 || actionId == 112) {// 评论、点赞的人，没有时为空
            if (resultBase != null && resultBase.error != -1) {
                return;
            }
            (actionId == 109 ? mDiscussMap : mPraiseMap).put(info.d_id, resultInfoList);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The edit actions read success from the first item, so an empty answer does nothing.
        if (resultBase == null) {
            return;
        }
        if (resultBase.error != -1) {
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
            return;
        }
        switch (actionId) {
            case 108:// 删除动态
                ToastUtil.show("删除成功");
                // Reloads from page 0 so that the deleted post leaves the list and the later rows
                // get their new indices.
                onRefresh();
                break;
            case 110:// 评论
                ToastUtil.show("评论成功");
                // The count is changed locally instead of being refetched, for example "4" becomes
                // "5"; loadDetail then refetches the comments and likers.
                info.dis_count = String.valueOf(count(info.dis_count) + 1);
                loadDetail(otherFlag);
                break;
            case 111:// 删除评论
                ToastUtil.show("删除成功");
                // Clamped at 0, so a count of "0" stays "0".
                info.dis_count = String.valueOf(Math.max(0, count(info.dis_count) - 1));
                loadDetail(otherFlag);
                break;
            case 113:// 赞
                // Setting the liked flag makes the next tap on the button remove the like.
                info.is_pra = "1";
                info.pra_count = String.valueOf(count(info.pra_count) + 1);
                loadDetail(otherFlag);
                break;
            case 114:// 取消赞
                info.is_pra = "0";
                info.pra_count = String.valueOf(Math.max(0, count(info.pra_count) - 1));
                loadDetail(otherFlag);
                break;
            default:
                break;
        }
        // Redraws the rows at once with the new counts; the comments and likers redraw again when
        // the loadDetail answers arrive.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 动态的一行：作者、时间、内容、第一张小图，赞、评论、转发、删除，以及已取到的点赞的人和评论
     */
    class TimelineAdapter extends CommonAdapter {

        @Override
        public View getViewCommon(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when there is no recycled view; the holder keeps its
                // views, and the four buttons get the adapter as their click listener only here.
                convertView = mInflater.inflate(R.layout.item_timeline_dynamic, null);
                holder = new ViewHolder();
                holder.iv_portrait = (ImageView) convertView.findViewById(R.id.iv_portrait);
                holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
                holder.tv_publish_time = (TextView) convertView.findViewById(R.id.tv_publish_time);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
                holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
                holder.tv_discuss = (TextView) convertView.findViewById(R.id.tv_discuss);
                holder.tv_retweet = (TextView) convertView.findViewById(R.id.tv_retweet);
                holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
                holder.tv_praise_users = (TextView) convertView.findViewById(R.id.tv_praise_users);
                holder.layout_discuss = (LinearLayout) convertView.findViewById(R.id.layout_discuss);
                holder.tv_praise.setOnClickListener(this);
                holder.tv_discuss.setOnClickListener(this);
                holder.tv_retweet.setOnClickListener(this);
                holder.tv_delete.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position is tagged again on every bind because a recycled row may now show a
            // different post; onClick reads the tag back.
            holder.tv_praise.setTag(position);
            holder.tv_discuss.setTag(position);
            holder.tv_retweet.setTag(position);
            holder.tv_delete.setTag(position);

            final DynamicDynListInfo info = (DynamicDynListInfo) getItem(position);
            // The portrait path gets MainTabActivity.DOWNLOAD_URL in front of it, while the
            // picture path below is used as it comes.
            BaseApplication.getInstance().displayWebImage(MainTabActivity.DOWNLOAD_URL + info.portrait_url, holder.iv_portrait);
            holder.tv_user_name.setText(info.user_name);
            holder.tv_publish_time.setText(info.d_publish_time);
            holder.tv_content.setText(info.d_content);
            // Only the first small image is shown; a post without one hides the picture view.
            if (info.dyn_mini_img_list != null && info.dyn_mini_img_list.size() > 0) {
                holder.iv_picture.setVisibility(View.VISIBLE);
                BaseApplication.getInstance().displayWebImage(
                        ((TimelineInnerImageInfo) info.dyn_mini_img_list.get(0)).file_path, holder.iv_picture);
            } else {
                holder.iv_picture.setVisibility(View.GONE);
            }
            holder.tv_praise.setText(("1".equals(info.is_pra) ? "已赞 " : "赞 ") + count(info.pra_count));
            holder.tv_discuss.setText("评论 " + count(info.dis_count));
            holder.tv_retweet.setText("转发 " + count(info.tran_count));
            // 只能删除自己的动态
            boolean isMine = CMTextUtils.isNotEmpty(info.user_id)
                    && info.user_id.equals(CurrentUserLoginData.getInstance().getUserId());
            holder.tv_delete.setVisibility(isMine ? View.VISIBLE : View.GONE);

            List<BaseInfo> praises = mPraiseMap.get(info.d_id);
            // The liker names are joined with "、", so likers A and B show as "赞：A、B"; when no
            // likers have been fetched, the line is hidden.
            if (praises != null && praises.size() > 0) {
                String names = "";
                for (BaseInfo praise : praises) {
                    names += (names.length() > 0 ? "、" : "") + ((DynamicPraListInfo) praise).user_name;
                }
                holder.tv_praise_users.setText("赞：" + names);
                holder.tv_praise_users.setVisibility(View.VISIBLE);
            } else {
                holder.tv_praise_users.setVisibility(View.GONE);
            }

            // Cleared on every bind so that a recycled row does not keep another post's comments.
            holder.layout_discuss.removeAllViews();
            List<BaseInfo> discusses = mDiscussMap.get(info.d_id);
            if (discusses != null) {
                // The position is copied into a final local so the click listeners below can use
                // it.
                final int index = position;
                for (BaseInfo item : discusses) {
                    final DynamicDiscussListInfo discuss = (DynamicDiscussListInfo) item;
                    TextView tv = new TextView(TimelineActivity.this);
                    tv.setText(discuss.user_name + "：" + discuss.dis_content);
                    tv.setTextColor(0xff333333);
                    // 点自己的评论可删除
                    if (CMTextUtils.isNotEmpty(discuss.user_id)
                            && discuss.user_id.equals(CurrentUserLoginData.getInstance().getUserId())) {
                        // Comments by other users get no listener, so tapping them does nothing.
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDiscuss(index, discuss);
                            }
                        });
                    }
                    holder.layout_discuss.addView(tv);
                }
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag set in getViewCommon, and the view id chooses the
            // action.
            int index = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.tv_praise:
                    praise(index);
                    break;
                case R.id.tv_discuss:
                    showDiscussDialog(index);
                    break;
                case R.id.tv_retweet:
                    retweet(index);
                    break;
                case R.id.tv_delete:
                    deleteDynamic(index);
                    break;
                default:
                    break;
            }
        }

        class ViewHolder {
            ImageView iv_portrait;
            TextView tv_user_name;
            TextView tv_publish_time;
            TextView tv_content;
            ImageView iv_picture;
            TextView tv_praise;
            TextView tv_discuss;
            TextView tv_retweet;
            TextView tv_delete;
            TextView tv_praise_users;
            LinearLayout layout_discuss;
        }
    }
}
