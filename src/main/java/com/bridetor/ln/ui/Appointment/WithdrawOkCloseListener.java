/*
 * Closes ActivitywithdrawOK on a tap, after a repeat-tap check, and reports result code 11. The
 * Gather screens shown here react to 11 by finishing with it too.
 */
package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

final class WithdrawOkCloseListener implements OnClickListener {
	final ActivitywithdrawOK activity;
	WithdrawOkCloseListener(ActivitywithdrawOK activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View view) {
		if(CommonUtils.isDoubleClick())
			return;
		activity.setResult(11);
		activity.finish();
	}
}
