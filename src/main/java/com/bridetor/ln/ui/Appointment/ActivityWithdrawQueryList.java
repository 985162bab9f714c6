/*
 * Shows the booking records as a list. onCreate reads a count and five string arrays (amount, draw
 * number, time, status and memo) from extras into fields, then sets a WithdrawListAdapter built
 * with this screen. Result 11 from a later screen closes this one and passes 11 back.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 预约记录列表：每条显示金额、取款号、时间、状态、附言
 */
public class ActivityWithdrawQueryList extends ActivityBase {
	Context context = this;
	ListView listView;
	int count;
	String[] amounts, drawNums, times, stts, memos;
	/** WithdrawListAdapter fills these for each row it builds */
	TextView amtView, drawNumView, timeView, sttView, memoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_query_list);
		Bundle extras = getIntent().getExtras();
		// The count comes from "length", separate from the arrays. Index i of every array belongs
		// to the same record, so each array should hold at least count items. getStringArray
		// returns null for a missing key.
		count = extras.getInt("length");
		amounts = extras.getStringArray("tranAmt");
		drawNums = extras.getStringArray("resid");
		times = extras.getStringArray("expr");
		stts = extras.getStringArray("stt");
		memos = extras.getStringArray("memo");
		listView = findViewById(R.id.withdraw_list);
		listView.setAdapter(new WithdrawListAdapter(this, context));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passing 11 on lets the whole booking chain close back to the menu.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
