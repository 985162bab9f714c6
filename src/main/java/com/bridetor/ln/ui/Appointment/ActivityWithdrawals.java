/*
 * Menu for withdrawal bookings with two items, one opening the booking screen and the other the
 * booking query. Each item uses a WithdrawalsItemListener given its target class. Result 11 from
 * either flow is passed back, and the menu closes.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 预约取款菜单：预约取款、预约查询
 */
public class ActivityWithdrawals extends ActivityBase {
	Context context = this;
	RelativeLayout bookItem;
	RelativeLayout queryItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawals);
		bookItem = findViewById(R.id.withdraw_menu_book);
		queryItem = findViewById(R.id.withdraw_menu_query);
		bookItem.setOnClickListener(new WithdrawalsItemListener(this, ActivityWithdrawFirst.class));
		queryItem.setOnClickListener(new WithdrawalsItemListener(this, ActivityWithdrawQueryFirst.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 11: the chain is done, back to the main menu
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
