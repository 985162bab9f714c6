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

		setContentView(R.layout.outer_transfer);
		outerTitleView = (TextView) findViewById(R.id.outer_transfer_title);
		outerTitleView.setText("跨行转账");
	}

}
