/*
 * Click handler for one withdrawal menu entry. After the double-click guard it asks the owning
 * activity to open the target class fixed at construction, passing no extras.
 */
package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

/**
 * Opens the screen of one menu item (request code 10).
 */
final class WithdrawalsItemListener implements OnClickListener {
	final ActivityWithdrawals activity;
	final Class target;

	WithdrawalsItemListener(ActivityWithdrawals owner, Class target) {
		activity = owner;
		this.target = target;
	}

	public final void onClick(View view) {
		if(CommonUtils.isDoubleClick())
			return;
		activity.openActivity(activity.context, target, null);
	}
}
