/*
 * Shows another user's profile and work experience, and lets the viewer add that user as a chat
 * contact or open a chat. onCreate inflates the layout and binds the views. Each onResume reads
 * the "userid" extra and sends two DaoControler requests. Their answers arrive in
 * onResponseResult: action 91 fills the profile fields and action 76 fills the experience list,
 * each handled on its own.
 */
package com.evvinor.pedata.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.GetOtherUserInfoInfo;
import com.evvinor.pedata.info.UpdateGetExperienceInfo;
import com.evvinor.pedata.ui.adapter.MyExperienceAdapter;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.MyListView;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;
import java.util.Observable;

public class OtherUserInfoActitvity extends BaseActivity {

	private ImageView iv_user_head_portrait;
	private TextView tv_my_name;
	private TextView nickname;
	private TextView tv_company;
	private TextView tv_position;
	private TextView tv_add_friend;
	private TextView tv_send_message;
	private MyListView lv_experience;
	private MyExperienceAdapter mAdapter;
	/**
	 * Prefix joined directly to the returned filePath to form the portrait address.
	 */
	private static final String DOWNLOAD_URL = "https://pic.app.example/images/";
	/**
	 * Set from the intent in onResume and used by both buttons and both requests.
	 */
	private String userId;


	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("好友资料", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);


		iv_user_head_portrait = (ImageView) findViewById(R.id.iv_user_head_portrait);
		tv_my_name = (TextView) findViewById(R.id.tv_my_name);
		nickname = (TextView) findViewById(R.id.nickname);
		tv_company = (TextView) findViewById(R.id.tv_company);
		tv_position = (TextView) findViewById(R.id.tv_position);
		tv_add_friend = (TextView) findViewById(R.id.tv_add_friend);
		tv_send_message = (TextView) findViewById(R.id.tv_send_message);

		// The activity handles both buttons, and onClickView branches on their ids.
		tv_add_friend.setOnClickListener(this);
		tv_send_message.setOnClickListener(this);


		lv_experience = (MyListView) findViewById(R.id.lv_experience);
		// attach the view to the list view for when it is empty.
		lv_experience.setEmptyView(findViewById(R.id.myText));

		mAdapter = new MyExperienceAdapter();
		lv_experience.setAdapter(mAdapter);
	}

	@Override
	public void update(Observable observable, Object o) {

	}

	@Override
	protected void onClickView(View v) {
		// userid is the friend's chat (Easemob) user name, as AddContactActivity passes it.
		switch (v.getId()) {
			case R.id.tv_add_friend:
				// The confirmation toast is shown as soon as addContact returns.
				EMContactManager.getInstance().addContact(userId, StringFormatUtil.setReasonAddFriend(""));
				ToastUtil.show("已添加好友");
				break;
			case R.id.tv_send_message:
				Intent intent = new Intent(this, ChatActivity.class);
				intent.putExtra("userId", userId);
				// Passes the displayed nickname text, so the chat gets the placeholder text when
				// the user has no username.
				intent.putExtra("nickName", nickname.getText().toString());
				intent.putExtra("chatType", 1);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,
	                             int otherFlag) {
		CMLog.i(TAG,
				"onResponseResult resultCode=" + requestResultCode);

		// Only the first element is read. error == -1 is the branch that fills the views; any
		// other value shows that element's msg instead. Empty text fields get placeholder text.
		if (actionId == 91) {
			if (requestResultCode == 1) {

				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						GetOtherUserInfoInfo info = (GetOtherUserInfoInfo) resultBase;
						if (resultBase.error == -1) {
							String portraitUrl = DOWNLOAD_URL + info.filePath;
							if (!CMTextUtils.isEmpty(portraitUrl)) {

								BaseApplication.getInstance()
										.displayWebImage(portraitUrl, iv_user_head_portrait);
								CMLog.i("portrait---------" + info.filePath);
							}
							// The real name is set only when userAdditions is present; otherwise
							// tv_my_name keeps its current text.
							if (info.userAdditions != null) {
								if (CMTextUtils.isEmpty(info.surnameCn)) {
									tv_my_name.setText("未认证");
								} else {
									tv_my_name.setText(info.surnameCn);
								}
							}
							if (CMTextUtils.isEmpty(info.username)) {
								nickname.setText("未填写");
							} else {
								nickname.setText(info.username);
							}
							if (CMTextUtils.isEmpty(info.companyname)) {
								tv_company.setText("未填写");
							} else {
								tv_company.setText(info.companyname);
							}
							if (CMTextUtils.isEmpty(info.dutyname)) {
								tv_position.setText("未填写");
							} else {
								tv_position.setText(info.dutyname);
							}

						} else {
							Toast.makeText(CMApplication.getApplicationContext(), info.msg, Toast.LENGTH_LONG).show();
						}

					}
				}

			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}

		}


		CMLog.i(TAG,
				"onResponseResult resultCode=" + requestResultCode);

		// 获取指定用户的工作经历

		if (actionId == 76) {
			if (requestResultCode == 1) {

				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						UpdateGetExperienceInfo mInfo = (UpdateGetExperienceInfo) resultBase;
						if (resultBase.error == -1) {

							mAdapter.refreshAll(resultInfoList);
							ToastUtil.show(mInfo.msg);

						} else {
							Toast.makeText(CMApplication.getApplicationContext(), mInfo.msg, Toast.LENGTH_LONG).show();
						}

					}
				}

			} else if (requestResultCode == 2) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otherpage_info);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Intent intent = getIntent();
		// Read on every resume, so returning to this screen fetches the profile and the experience
		// again, and the two answers may arrive in either order.
		userId = intent.getStringExtra("userid");
		CMLog.i("---------------reuid" + userId);
		DaoControler.getInstance(this).getOtherUserInfo(userId);
		DaoControler.getInstance(this).updateGetExperience(userId);

	}


}
