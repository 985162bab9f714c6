/*
 * Builds a screen with no content of its own: after the base activity's setup it loads the shared
 * plain layout and puts a fixed title into its title view.
 */
package com.bridetor.ln.ui.inner_outer;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 理财业务：主菜单“理财业务”打开的界面
 */
public class ActivityFinancailMenu extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		((TextView) findViewById(R.id.plain_title)).setText("理财业务");
	}
}
