/*
 * Builds a title-only screen: after the base activity's setup it loads the shared plain layout and
 * writes a fixed title into the title view, which it also keeps in a field.
 */
package com.bridetor.ln.ui.phonetrans;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 手机号转账
 */
public class ActivityPhoneTransfer extends ActivityBase {
	TextView phoneTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.plain_screen);
		phoneTitleView = (TextView) findViewById(R.id.plain_title);
		phoneTitleView.setText("手机号转账");
	}

}
