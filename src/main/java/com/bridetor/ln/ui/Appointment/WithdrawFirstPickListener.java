package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

/**
 * Opens the account picker titled "预约取款" (flag 8); the pick comes back as 1333.
 */
final class WithdrawFirstPickListener implements OnClickListener {
	final ActivityWithdrawFirst activity;

	WithdrawFirstPickListener(ActivityWithdrawFirst owner) {
		activity = owner;
	}

	public final void onClick(View view) {
		if(CommonUtils.isDoubleClick())
			return;
		activity.openAccountList(activity.context, 8);
	}
}
