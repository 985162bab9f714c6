/*
 * Settings screen with one entry, which opens the phone-unbind screen for a result. When that
 * screen returns 11, this one also sets 11 and closes, so the code keeps travelling back up the
 * chain of screens.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.R;
import com.bridetor.ln.util.CommonUtils;

/**
 * 设置：解除手机绑定
 */
public class ActivitySetting extends ActivityBase implements View.OnClickListener {
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		findViewById(R.id.setting_release).setOnClickListener(this);
	}

	public void onClick(View view) {
		if (CommonUtils.isDoubleClick()) return;
		// Request code 10, the same one the other screens use.
		startActivityForResult(new Intent(context, ActivityRelease.class), 10);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
