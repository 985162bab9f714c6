/*
 * Welcome screen filled from extras of the login response: customer name, reserved message, last
 * logon time and logon count. It also shows the welcome text from SessionState.userInfo. The
 * button only closes it.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.CommonUtils;

/**
 * 欢迎界面：显示登录应答带来的客户名、预留信息、上次登录时间和登录次数
 */
public class ActivityWelcome extends ActivityBase implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		// The intent must carry extras, because the bundle is used without a null check.
		Bundle bundle = getIntent().getExtras();
		((TextView) findViewById(R.id.welcome_cust)).setText(bundle.getString("custNm"));
		((TextView) findViewById(R.id.welcome_cust_msg)).setText(bundle.getString("remMsg"));
		String time = bundle.getString("lastLogonDate");
		// An empty last-logon time is not formatted and leaves that view as the layout sets it.
		if (!CommonUtils.isEmpty(time))
			((TextView) findViewById(R.id.welcome_cust_time)).setText(CommonUtils.formatTimestamp(time));
		((TextView) findViewById(R.id.welcome_cust_times)).setText(bundle.getString("logonCount"));
		((TextView) findViewById(R.id.welcome_text)).setText(SessionState.userInfo.welcomeText);
		findViewById(R.id.welcome_button).setOnClickListener(this);
	}

	public void onClick(View v) {
		finish();
	}
}
