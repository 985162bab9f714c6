package com.bridetor.ln.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 账户管理：主菜单“账户管理”打开的界面
 */
public class ActivityAccountManageFirst extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		((TextView) findViewById(R.id.plain_title)).setText("账户管理");
	}
}
