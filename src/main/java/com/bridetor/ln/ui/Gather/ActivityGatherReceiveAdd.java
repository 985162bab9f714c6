/*
 * Collects one receiver's name and phone. The confirm button and a second button, button_T, hand
 * their actions to listener classes given this activity. A posted runnable acts on the scroll view
 * once layout has run, and result codes 11 and MainActivity.resultCode close the screen and pass
 * the result back.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

public class ActivityGatherReceiveAdd extends ActivityBase {
	Context context = this;
	ScrollView scrollView;
	EditText nameEdit, phoneEdit;
	Button okButton, pickButton;
	Bundle extras;
	/**
	 * ActivityGatherReceiveNext compares incoming result codes against this value to recognise a
	 * single name and phone coming back.
	 */
	public static int requestCode = 890;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		// Unlike code 11, this result also forwards the Intent, so the caller receives the extras
		// from the screen that produced it.
		if (resultCode == MainActivity.resultCode) {
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_add);
		Intent intent = getIntent();
		// getExtras returns null when the launching Intent carried no extras.
		extras = intent.getExtras();
		nameEdit = (EditText) findViewById(R.id.name);
		phoneEdit = (EditText) findViewById(R.id.phone);
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new ReceiveAddConfirmClickListener(this));
		pickButton = (Button) findViewById(R.id.button_T);
		pickButton.setOnClickListener(new ReceiveAddPickClickListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollow);
		scrollView.post(new ReceiveAddScrollRunnable(this));
	}
}
