/*
 * Shows the shared plain layout titled for interbank transfer. The title view is kept in a field,
 * and nothing else is done with it.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 跨行转账
 */
public class ActivityOuterTransfer extends ActivityBase {
	TextView outerTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.plain_screen);
		outerTitleView = (TextView) findViewById(R.id.plain_title);
		outerTitleView.setText("跨行转账");
	}

}
