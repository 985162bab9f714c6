/*
 * Forwards a tap on the next control of ActivityWithdrawFirst to its goNext method, first dropping
 * taps that CommonUtils.isDoubleClick reports as repeats.
 */
package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

final class WithdrawFirstNextListener implements OnClickListener {
	 final ActivityWithdrawFirst activity;

	    WithdrawFirstNextListener(ActivityWithdrawFirst owner) {
	        activity = owner;
	    }

	    public final void onClick(View view) {
	    	if(CommonUtils.isDoubleClick())
	    		return;
	        activity.goNext();
	    }
}
