// Stand-in for the Easemob chat demo UI: the one-to-one chat screen, showing the in-memory messages with the user in the "userId" extra.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

/**
 * Extras: "userId" (the chat user), "nickName", "KNeedTitle", "portrait", "chatType". There is no
 * chat server here, so the screen only lists the messages kept in memory and marks them read.
 */
public class ChatActivity extends Activity {

    /** The chat screen now open, or null. */
    public static ChatActivity activityInstance = null;

    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        String nickName = getIntent().getStringExtra("nickName");
        String title = getIntent().getStringExtra("KNeedTitle");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView tvName = new TextView(this);
        tvName.setTextSize(18);
        tvName.setText(!TextUtils.isEmpty(nickName) ? nickName : toChatUsername);
        root.addView(tvName);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(this);
            tvTitle.setText(title);
            root.addView(tvTitle);
        }

        TextView tvMessages = new TextView(this);
        tvMessages.setPadding(0, pad, 0, 0);
        StringBuilder text = new StringBuilder();
        EMConversation conversation = toChatUsername != null
                ? EMChatManager.getInstance().getConversation(toChatUsername) : null;
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                text.append(message.getFrom()).append(": ")
                        .append(message.getBody() != null ? message.getBody().getMessage() : "").append('\n');
            }
            conversation.resetUnreadMsgCount();
        }
        tvMessages.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(tvMessages);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
