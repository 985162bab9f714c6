/*
 * Shows the shared plain layout with its title set to mobile top-up; it adds no other content or
 * handling.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 手机充值：主菜单“手机充值”打开的界面
 */
public class ActivityMobileRechargeCheck extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		((TextView) findViewById(R.id.plain_title)).setText("手机充值");
	}
}
