/*
 * Handles a tap on the balance control of ActivityWithdrawFirst. It drops taps that
 * CommonUtils.isDoubleClick flags, shows an error while the account view still holds a fixed
 * unselected string, and otherwise calls queryBalance.
 */
package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

final class WithdrawFirstBalanceListener implements OnClickListener {
	 final ActivityWithdrawFirst activity;

	    WithdrawFirstBalanceListener(ActivityWithdrawFirst owner) {
	        activity = owner;
	    }

	    public final void onClick(View view) {
	    	if(CommonUtils.isDoubleClick())
	    		return;
	        if(activity.accountView.getText().toString().equals("请选择预约账户"))
	            CommonUtils.showErrorDialog(activity.context, "提示", "请选择账号");
	        else
	            activity.queryBalance();
	    }
}
