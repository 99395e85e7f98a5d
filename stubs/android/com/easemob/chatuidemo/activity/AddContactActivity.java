// Stand-in for the Easemob chat demo UI: the add-friend screen; the name typed is added to the in-memory contacts.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.easemob.chat.EMContactManager;

public class AddContactActivity extends Activity {

    private EditText etUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        etUsername = new EditText(this);
        etUsername.setSingleLine(true);
        etUsername.setHint("用户名");
        root.addView(etUsername);

        Button btnAdd = new Button(this);
        btnAdd.setText("添加好友");
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = etUsername.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    return;
                }
                EMContactManager.getInstance().addContact(username, "");
                finish();
            }
        });
        root.addView(btnAdd);

        setContentView(root);
    }
}
