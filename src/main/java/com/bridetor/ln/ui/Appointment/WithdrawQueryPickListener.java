package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

final class WithdrawQueryPickListener implements OnClickListener {
	final ActivityWithdrawQueryFirst activity;

    WithdrawQueryPickListener(ActivityWithdrawQueryFirst owner) {
        activity = owner;
    }

    public final void onClick(View view) {
    	// The shared flag keeps a second request from starting while one is pending
    	if (!CommonUtils.dialogShowing) {
			// The flag is set before querying; the account-list reply clears it.
			CommonUtils.dialogShowing = true;
			activity.queryAccounts();
		}
    }
}
