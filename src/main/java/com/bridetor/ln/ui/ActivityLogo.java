/*
 * Startup screen that shows a centered text logo and stores itself in both static fields. It then
 * starts the login screen at once, which stays above it while this screen remains below in the
 * back stack.
 */
package com.bridetor.ln.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 启动界面：显示标志后打开登录界面，并留在其下，登录提示框显示在它上面
 */
public class ActivityLogo extends Activity {
	/** 当前显示的界面 */
	public static Activity currentActivity;
	/**
	 * Keeps this startup screen. currentActivity, by contrast, is replaced by
	 * ActivityBase.onResume as other screens come forward.
	 */
	public static Activity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		currentActivity = this;
		TextView logo = new TextView(this);
		logo.setText("手机银行");
		logo.setTextSize(28);
		logo.setGravity(Gravity.CENTER);
		setContentView(logo);
		startActivity(new Intent(this, ActivityLogin11.class));
	}
}
