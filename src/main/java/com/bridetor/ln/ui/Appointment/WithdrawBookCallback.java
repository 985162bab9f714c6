/*
 * Handles the server reply to a withdrawal booking. It hides the progress dialog, then branches on
 * the result code into a success screen, the session dialog or a failure screen. The success
 * screen is built from the booking account and amount held on the owning activity.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.ui.ActivityInnerTransferFail;
import com.bridetor.ln.util.CommonUtils;

/**
 * Booking reply: success opens ActivitywithdrawOK, "401" the relogin dialog, anything else the
 * failure screen titled "取款预约" (fail_msg 10).
 */
final class WithdrawBookCallback implements ResponseListener {
	final ActivityWithdrawFirst activity;

	WithdrawBookCallback(ActivityWithdrawFirst owner) {
		activity = owner;
	}

	@Override
	public final void onResponse(QueryResponse response) {
		CommonUtils.dismissProgress();
		// Success is tested before "401", so the session dialog is reached only by that exact
		// code. Every other non-success code falls through to the failure screen with the server's
		// message.
		if(response.resultCode.equals(ResultCodes.SUCCESS))
		{
			Bundle bundle = new Bundle();
			bundle.putString("acct", activity.bookAccount);
			bundle.putString("tranAmt", activity.bookAmount);
			// the booking's draw number and time, as in the booking records
			bundle.putString("resid", (String) response.params.get("resid"));
			bundle.putString("expr", (String) response.params.get("expr"));
			Intent intent = new Intent(activity.context, ActivitywithdrawOK.class);
			intent.putExtras(bundle);
			// Both the success and failure screens use request code 10, so the owner sees either
			// outcome under the same request code.
			activity.startActivityForResult(intent, 10);
		} else
		if(response.resultCode.equals("401"))
		{
			CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", response.message);
		} else
		{
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.message);
			bundle.putInt("fail_msg", 10);
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		}
	}
}
