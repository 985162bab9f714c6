/*
 * Phone-unbind screen. The button opens a confirmation dialog, and the confirm choice is handled
 * by ReleaseConfirmListener with this screen. The password field and a ReleaseResultListener bound
 * to this screen are kept as fields on it.
 */
package com.bridetor.ln.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.util.CommonUtils;

/**
 * 解除手机绑定：输入交易密码，确认后发送 MBS0000360
 */
public class ActivityRelease extends ActivityBase implements View.OnClickListener {
	Context context = this;
	EditText payPwdEdit;
	ResponseListener listener = new ReleaseResultListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release);
		payPwdEdit = (EditText) findViewById(R.id.release_pwd);
		findViewById(R.id.release_button).setOnClickListener(this);
	}

	public void onClick(View view) {
		// A tap that CommonUtils.isDoubleClick reports as a repeat opens no dialog.
		if (CommonUtils.isDoubleClick()) return;
		// Cancel has a null listener, so choosing it only closes the dialog.
		new AlertDialog.Builder(context).setTitle("提示").setMessage("确定解除手机绑定？")
				.setPositiveButton("确定", new ReleaseConfirmListener(this))
				.setNegativeButton("取消", null).show();
	}
}
