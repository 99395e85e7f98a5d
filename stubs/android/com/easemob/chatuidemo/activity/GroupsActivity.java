// Stand-in for the Easemob chat demo UI: the group list screen, listing the in-memory groups; its static instance is refreshed through onResume.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

public class GroupsActivity extends Activity {

    /** The group screen now open, or null. */
    public static GroupsActivity instance;

    private TextView tvGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tvGroups = new TextView(this);
        tvGroups.setPadding(pad, pad, pad, pad);
        ScrollView root = new ScrollView(this);
        root.addView(tvGroups);
        setContentView(root);
    }

    /**
     * Public because the main screen calls it to refresh the list when groups change.
     */
    @Override
    public void onResume() {
        super.onResume();
        StringBuilder text = new StringBuilder();
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            text.append(group.getGroupName() != null ? group.getGroupName() : group.getGroupId()).append('\n');
        }
        tvGroups.setText(text);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
