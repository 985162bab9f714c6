/*
 * Entry screen that takes a receive amount and hands the next step to
 * ReceiveFirstNextClickListener. Result codes 11 and 1321 close it and are passed back to the
 * caller.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

public class ActivityGatherReceiveFirst extends ActivityBase {
	Context context = this;
	EditText moneyEdit;
	Button okButton;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		// Handled the same way as code 11; a result matching neither code leaves the screen open.
		if (resultCode == 1321) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_first);
		moneyEdit = (EditText) findViewById(R.id.receive_money);
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new ReceiveFirstNextClickListener(this));
	}
}
