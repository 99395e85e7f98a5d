/*
 * Edits a free-text address detail, prefilled from the "addressDetails" Intent extra. On the title
 * bar's save button it writes non-empty text to the "myinfo" preferences under "addressDetail" and
 * closes.
 */
package com.evvinor.pedata.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class UpdateMyInfoAddressDetaillActivity extends BaseActivity {
	private EditText et_update;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_address_detail_edit);
		initView();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("修改地址", R.drawable.top_left_black_arrows, R.drawable.text_save_button, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String addressDetail = et_update.getText().toString();
				// Empty input only shows a toast and keeps the screen open.
				if (CMTextUtils.isEmpty(addressDetail)) {
					ToastUtil.show("请填写后保存");
				} else {
					SharedPreferences mySharedPreferences = getSharedPreferences("myinfo", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = mySharedPreferences.edit();
					editor.putString("addressDetail", addressDetail);
					// commit writes synchronously, so the value is stored before finish runs and
					// the previous screen resumes.
					editor.commit();
					finish();
				}
			}
		});
		et_update = (EditText) findViewById(R.id.et_update);
		 // A null extra leaves the field empty; note that this extra key is not the same as the
		 // preference key written on save.
		 if (getIntent().getStringExtra("addressDetails") != null) {
			 et_update.setText(getIntent().getStringExtra("addressDetails"));
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	public void update(Observable observable, Object data) {

	}

}
