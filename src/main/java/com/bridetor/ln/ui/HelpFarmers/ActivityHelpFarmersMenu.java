/*
 * Shows the generic plain_screen layout with the help-farmers title; the code sets nothing else on
 * the screen.
 */
package com.bridetor.ln.ui.HelpFarmers;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 助农取款：主菜单“助农取款”打开的界面
 */
public class ActivityHelpFarmersMenu extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		((TextView) findViewById(R.id.plain_title)).setText("助农取款");
	}
}
