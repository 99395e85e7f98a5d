/*
 * Shows the comments of one event, posts a new comment and sends likes or dislikes. Each of these
 * is a DaoControler request, and each answer comes back later in onResponseResult, keyed by action
 * id. onCreate reads the event id and type, builds the views, then asks for the list. A successful
 * post (60) asks for the list again. A grade answer (61) is copied into the row object kept in
 * mGradeInfo, and then the list is redrawn. The nested adapter turns a tap on a row's like or
 * dislike text into a call to the activity's item click listener, and that listener starts the
 * grade request.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.CommentListInfo;
import com.evvinor.pedata.info.CommentSupportInfo;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 评论：一个事件（"eventId"，类型 "eventType"，如 DetailActivity 的 1–11、免费报告 6、付费报告 7）的评论列表，
 * 发表评论，给评论点赞或点踩
 */
public class CommentActivity extends BaseActivity {

    /** 点赞 */
    private static final int GRADE_SUPPORT = 1;
    /** 点踩 */
    private static final int GRADE_UN_SUPPORT = 2;

    /**
     * Both are read from the launching Intent and stay null if it has no such extras. Every list
     * request and post request passes them along unchanged.
     */
    private String mEventId;
    private String mEventType;

    private ListView lv_comment;
    private TextView tv_no_comment;
    private EditText et_comment;
    private CommentListAdapter mAdapter;

    /** 正在点赞或点踩的评论，61 的结果写回它 */
    private CommentListInfo mGradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        Intent intent = getIntent();
        if (intent != null) {
            mEventId = intent.getStringExtra("eventId");
            mEventType = intent.getStringExtra("eventType");
        }
        // initView runs before the first request so that mAdapter and tv_no_comment exist by the
        // time the list answer is handled.
        initView();
        getCommentList();
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.initSubView("评论", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        lv_comment = (ListView) findViewById(R.id.lv_comment);
        tv_no_comment = (TextView) findViewById(R.id.tv_no_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        // The activity itself is the listener; the tap on tv_send is handled in onClickView.
        findViewById(R.id.tv_send).setOnClickListener(this);

        mAdapter = new CommentListAdapter();
        // The adapter passes the tapped like or dislike TextView as v, so its id picks the grade.
        // The tapped row's info becomes the single shared target for the next grade answer.
        mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void itemClick(AdapterView<?> parent, View v, int position, long id, BaseInfo info) {
                mGradeInfo = (CommentListInfo) info;
                // Tapping tv_support sends grade 1. Any other view, which here is tv_unsupport,
                // sends 2.
                int grade = v.getId() == R.id.tv_support ? GRADE_SUPPORT : GRADE_UN_SUPPORT;
                DaoControler.getInstance(CommentActivity.this).addCommentSupport(grade, mGradeInfo.udId);
            }
        });
        lv_comment.setAdapter(mAdapter);
    }

    /**
     * Asks for the whole list of the current event. The answer arrives as action 59 and replaces
     * all rows in the adapter.
     */
    private void getCommentList() {
        DaoControler.getInstance(this).getCommentList(mEventId, mEventType);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The text is trimmed, so input of only spaces gets the prompt and no request is
                // sent.
                String content = et_comment.getText().toString().trim();
                if (CMTextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入评论内容");
                    return;
                }
                // 直接评论事件，不回复某人
                DaoControler.getInstance(this).addComment(mEventId, mEventType, content, 1, "");
                break;
        }
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult actionId=" + actionId + " resultCode=" + resultCode);
        // Action 59 is the list. A null or empty list empties the adapter. If the first entry has
        // error -1, the whole list becomes the new rows. Any other error keeps the old rows and
        // shows the server message.
        if (actionId == 59) {
            if (resultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        mAdapter.refreshAll(resultInfoList);
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mAdapter.clearAll();
                }
                // This runs after every resultCode 1 answer, so the empty hint always matches what
                // the adapter now holds, including old rows kept after a server error.
                tv_no_comment.setVisibility(mAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            } else if (resultCode == 2) {
                // resultCode 2 means there is no network. Any other code is ignored without
                // feedback.
                ToastUtil.show("网络异常，当前无可用网络");
            }
        } else if (actionId == 60) {
            // Action 60 is the post. On success the server message is shown and the input is
            // cleared. The new comment only appears after the answer to the list request sent
            // next.
            if (resultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        ToastUtil.show(resultBase.msg);
                        et_comment.setText("");
                        // 重新取列表，新评论在最前
                        getCommentList();
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (resultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络");
            }
        } else if (actionId == 61) {
            if (resultCode == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase.error == -1) {
                        // The first entry is cast to CommentSupportInfo. Its like total, dislike
                        // total and the user's current grade replace the row's values in place.
                        CommentSupportInfo supportInfo = (CommentSupportInfo) resultBase;
                        // mGradeInfo is null if no grade has been tapped on this page; in that
                        // case the answer is dropped.
                        if (mGradeInfo != null) {
                            mGradeInfo.supports = supportInfo.supports;
                            mGradeInfo.unSupports = supportInfo.unSupports;
                            mGradeInfo.myGrade = supportInfo.myGrade;
                            // The rows are redrawn from the same objects, so the new counts and
                            // highlight show up without another list request.
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (resultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络");
            }
        }
    }

    /**
     * Left empty: this page only reacts to request answers.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    /**
     * 一行一条评论：头像、用户名、时间、内容（回复时带被回复人），赞和踩的数目；自己赞过或踩过的高亮
     */
    class CommentListAdapter extends CommonAdapter {

        @Override
        public View getViewCommon(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_comment, null);
                holder = new ViewHolder();
                holder.iv_portrait = (ImageView) convertView.findViewById(R.id.iv_portrait);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_support = (TextView) convertView.findViewById(R.id.tv_support);
                holder.tv_unsupport = (TextView) convertView.findViewById(R.id.tv_unsupport);
                holder.tv_support.setOnClickListener(this);
                holder.tv_unsupport.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position tags are rewritten on every bind. A recycled row would otherwise still
            // carry the position it showed before, and onClick would act on the wrong item.
            holder.tv_support.setTag(position);
            holder.tv_unsupport.setTag(position);

            CommentListInfo info = (CommentListInfo) getItem(position);
            if (info != null) {
                // Each item must carry both a udUser and a replyUser object. Only replyUser's
                // username decides whether the content is shown as a reply.
                BaseApplication.getInstance().displayWebImage(info.udUser.portrait, holder.iv_portrait);
                holder.tv_name.setText(info.udUser.username);
                holder.tv_time.setText(info.udCreatetime);
                // Example: replyUser name A and content ok are shown as 回复 A：ok. If the name is
                // empty, just ok is shown.
                if (CMTextUtils.isNotEmpty(info.replyUser.username)) {
                    holder.tv_content.setText("回复 " + info.replyUser.username + "：" + info.udContent);
                } else {
                    holder.tv_content.setText(info.udContent);
                }
                holder.tv_support.setText("赞 " + info.supports);
                holder.tv_unsupport.setText("踩 " + info.unSupports);
                // At most one of the two texts is highlighted. myGrade 1 colours the like text and
                // 2 colours the dislike text. Any other value leaves both texts in the normal
                // colour.
                holder.tv_support.setTextColor(info.myGrade == GRADE_SUPPORT ? Color.parseColor("#ff9815") : Color.parseColor("#666666"));
                holder.tv_unsupport.setTextColor(info.myGrade == GRADE_UN_SUPPORT ? Color.parseColor("#ff9815") : Color.parseColor("#666666"));
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (mItemClickListener != null) {
                mItemClickListener.itemClick(null, v, position, 0, (BaseInfo) getItem(position));
            }
        }

        class ViewHolder {
            ImageView iv_portrait;
            TextView tv_name;
            TextView tv_time;
            TextView tv_content;
            TextView tv_support;
            TextView tv_unsupport;
        }
    }
}
